package com.draradex.solarmanpro.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.bean.db.PlantSearchHistoryItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The logged-in user row the token is read from, and the search history the search screens keep.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class UserDaoTest {

    @Test
    public void reLoginReplacesTheTokenAndLogoutKeepsOnlyTheAccount() {
        UserDao dao = UserDao.getInStance();
        dao.createOrUpdate(new UserBean("first", "p1", "bearer", "t1", "r1", null, null, null, null, null));
        assertEquals("bearer t1", dao.getWholeAccessToken());

        dao.createOrUpdate(new UserBean("second", "p2", "bearer", "t2", "r2", null, null, null, null, null));
        assertEquals("bearer t2", dao.getWholeAccessToken());
        assertEquals("second", dao.getAccount());

        dao.doLogout();
        assertNull(dao.getWholeAccessToken());
        assertEquals("second", dao.getAccount());
    }

    @Test
    public void searchHistoryKeepsOneRowPerKey() {
        SearchPlantHistoryDao dao = new SearchPlantHistoryDao(MyApplication.getAppContext(), PlantSearchHistoryItemBean.class);
        dao.deleteAll();
        for (String key : new String[]{"north", "it's", "north"}) {
            dao.deleteRecordByKey(key);
            dao.add(new PlantSearchHistoryItemBean("2024-05-01 10:00:00", key));
        }
        assertEquals(2, dao.queryAllRecord().size());

        dao.deleteAll();
        assertEquals(0, dao.queryAllRecord().size());
    }
}
