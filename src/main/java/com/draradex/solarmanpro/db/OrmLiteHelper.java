/*
 * Provides the app's single SQLite database through OrmLite. getInstance lazily builds one helper
 * on the application context. The framework calls onCreate on first open, and calls onUpgrade when
 * the stored version is below DATABASE_VERSION. onUpgrade alters or drops tables by version range
 * and then always runs onCreate, which recreates any missing table, so both paths end with the
 * same seven tables. getDao and getDao_ hand out Dao objects cached by entity simple name.
 */
package com.draradex.solarmanpro.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.bean.db.AlertSearchHistoryItemBean;
import com.draradex.solarmanpro.bean.db.DeviceSearchHistoryItemBean;
import com.draradex.solarmanpro.bean.db.MaintainRecordSearchHistoryItemBean;
import com.draradex.solarmanpro.bean.db.MapAddressSearchHistoryItemBean;
import com.draradex.solarmanpro.bean.db.PlantSearchHistoryItemBean;
import com.draradex.solarmanpro.bean.db.PlantSearchInsideHistoryItemBean;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class OrmLiteHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "solarmanpro.db";
    /**
     * Raising this number makes Android call onUpgrade on databases still at a lower number, so
     * each schema change needs a matching branch there.
     */
    private static final int DATABASE_VERSION = 10;

    /**
     * Dao cache keyed by Class.getSimpleName(), filled by getDao and getDao_ and guarded by their
     * synchronized modifier, since HashMap is not thread-safe.
     */
    private Map<String, Dao> daos = new HashMap<String, Dao>();

    private static OrmLiteHelper mInstance = null;


    private OrmLiteHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
    }

    public synchronized static OrmLiteHelper getInstance(Context context) {
        // The application context keeps the singleton from holding an Activity or other
        // short-lived context for the life of the process.
        context = context.getApplicationContext();
        if (mInstance == null) {
            synchronized (OrmLiteHelper.class) {
                if (mInstance == null) {
                    mInstance = new OrmLiteHelper(context);

                }
            }
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // createTableIfNotExists leaves existing tables and their rows alone, which lets onUpgrade
        // call this after dropping only some tables. An exception on one table skips the rest of
        // the list and goes to ExceptionUtil instead of failing the open.
        try {
            /**
             * 创建表(如果不存在的话 表)
             */
            TableUtils.createTableIfNotExists(connectionSource, UserBean.class);
            TableUtils.createTableIfNotExists(connectionSource, PlantSearchHistoryItemBean.class);
            TableUtils.createTableIfNotExists(connectionSource, PlantSearchInsideHistoryItemBean.class);
            TableUtils.createTableIfNotExists(connectionSource, AlertSearchHistoryItemBean.class);
            TableUtils.createTableIfNotExists(connectionSource, DeviceSearchHistoryItemBean.class);
            TableUtils.createTableIfNotExists(connectionSource, MaintainRecordSearchHistoryItemBean.class);
            TableUtils.createTableIfNotExists(connectionSource, MapAddressSearchHistoryItemBean.class);
        } catch (SQLException e) {
            ExceptionUtil.handleException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

        // Adds the columns that UserDao's permission and organisation methods read and write. It
        // runs before the drop branches below. Example, upgrading 7 to 10: the columns are added,
        // then the map address and maintain record tables are dropped. Device history is kept
        // because oldVersion is not 6. onCreate then recreates the two dropped tables empty.
        if (oldVersion < 10) {
            // 用户表新增权限及组织相关字段
            {
                String permissionStr = "ALTER TABLE user_info ADD COLUMN permissionStr TEXT";
                database.execSQL(permissionStr);
                String viewPermissionStr = "ALTER TABLE user_info ADD COLUMN viewPermissionStr TEXT";
                database.execSQL(viewPermissionStr);
                String dataPermissionStr = "ALTER TABLE user_info ADD COLUMN dataPermissionStr TEXT";
                database.execSQL(dataPermissionStr);
                String orgId = "ALTER TABLE user_info ADD COLUMN orgId TEXT";
                database.execSQL(orgId);
                String orgAreaId = "ALTER TABLE user_info ADD COLUMN orgAreaId TEXT";
                database.execSQL(orgAreaId);
                String orgTimeZoneStr = "ALTER TABLE user_info ADD COLUMN orgTimeZoneStr TEXT";
                database.execSQL(orgTimeZoneStr);
            }

        }


        /**
         * 版本修改，清空对应的表 地址搜索记录
         * <9 -> >=9
         */
        if (oldVersion < 9 && newVersion >= 9) {
            try {
                TableUtils.dropTable(connectionSource, MapAddressSearchHistoryItemBean.class, true);

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        /**
         * 版本修改，清空对应的表 维修记录
         * <8 -> >=8
         */
        if (oldVersion < 8 &&
                newVersion >= 8) {
            try {
                TableUtils.dropTable(connectionSource, MaintainRecordSearchHistoryItemBean.class, true);

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        /**
         * 版本修改，清空对应的表 设备搜索记录
         * 6 -> >=7
         */
        if (oldVersion == 6 &&
                newVersion >= 7) {
            try {
                TableUtils.dropTable(connectionSource, DeviceSearchHistoryItemBean.class, true);

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        /**
         * 版本修改，清空旧版本的表
         */
        if (oldVersion < 6) {
            try {
                TableUtils.dropTable(connectionSource, UserBean.class, true);
                TableUtils.dropTable(connectionSource, PlantSearchHistoryItemBean.class, true);
                TableUtils.dropTable(connectionSource, PlantSearchInsideHistoryItemBean.class, true);
                TableUtils.dropTable(connectionSource, AlertSearchHistoryItemBean.class, true);
                TableUtils.dropTable(connectionSource, DeviceSearchHistoryItemBean.class, true);

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // Runs on every upgrade, restoring whatever was dropped above and leaving kept tables as
        // they are.
        onCreate(database, connectionSource);
    }

    /**
     * 按类名缓存获取Dao
     */
    @Override
    @SuppressWarnings("rawtypes")
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();

        // An absent key and a key mapped to null both fall through to the base helper, whose Dao
        // is then stored for later calls.
        if (daos.containsKey(className)) {
            dao = daos.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daos.put(className, dao);
        }
        return dao;
    }

    /**
     * Same cache lookup as getDao, but the generic return type gives callers a typed Dao without a
     * cast; the raw cached value is returned through an unchecked conversion.
     */
    public synchronized <M, N> Dao<M, N> getDao_(Class<M> clazz) throws SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();

        if (daos.containsKey(className)) {
            dao = daos.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daos.put(className, dao);
        }
        return dao;
    }

    /**
     * 释放资源
     */
    @Override
    public void close() {
        super.close();

        for (String key : daos.keySet()) {
            Dao dao = daos.get(key);
        }
    }
}
