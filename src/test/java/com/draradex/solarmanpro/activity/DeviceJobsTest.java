/*
 * Tests the device screens as a logged-in user against the shared ApiStub. setUp seeds its devices
 * table with one inverter that has real-time fields, a history day and a CT config, under fresh
 * plant and device ids. Each test builds a screen from an intent and waits for the stub's answer
 * to reach the views, using waitUntil or the local waitFor. It then acts on the views and checks
 * either the views or the device row the stub updated, which device() finds again. text, findText
 * and rowOf walk laid-out view trees, so lists must have real children, not just adapter items.
 */
package com.draradex.solarmanpro.activity;

import static org.junit.Assert.assertEquals;
import static com.draradex.solarmanpro.activity.OrgJobsTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draradex.apistub.ApiStub;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.constant.DeviceType;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.fragment.DeviceHistoryFragment;
import com.draradex.solarmanpro.fragment.DeviceRealTimeFragment;
import com.draradex.solarmanpro.fragment.PlantDeviceListFragment;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.view.DeviceRealTimeItemView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The device jobs against the API stand-in, as a logged-in user: a device's real-time values and a
 * history day, renaming it, configuring a meter, the Business › Devices list, a plant device list's
 * meter row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class DeviceJobsTest {

    private ApiStub stub;
    /**
     * Ids from nextId are new for each test, so rows left by earlier tests in the shared tables
     * never match them.
     */
    private String plantId;
    private String deviceId;

    @Before
    public void setUp() throws Exception {
        stub = ApiStub.shared();
        plantId = String.valueOf(stub.state().nextId());
        deviceId = String.valueOf(stub.state().nextId());
        UserDao.getInStance().createOrUpdate(new UserBean("dev" + deviceId, "secret1", "bearer",
                stub.state().issueToken(stub.state().addUser("dev" + deviceId, "secret1")), "r", null, null, null, null, null));
        // One inverter with a Grid category holding Grid voltage 230.5 V, an Output power param,
        // and one history day of two points; the real-time and history test reads these values.
        stub.state().table("devices").add(JSON.parseObject("{\"id\":\"" + deviceId + "\",\"siteId\":\"" + plantId + "\","
                + "\"siteName\":\"North roof\",\"name\":\"Inverter A\",\"deviceSn\":\"SN" + deviceId + "\",\"deviceState\":\"1\","
                + "\"type\":\"INVERTER\",\"productId\":\"P" + deviceId + "\",\"timeZone\":\"UTC\",\"collectionTime\":1714564800,"
                + "\"ctConfig\":\"CT3\","
                + "\"paramCategoryList\":[{\"name\":\"Grid\",\"serialNumber\":\"1\",\"tag\":\"grid\",\"fieldList\":"
                + "[{\"key\":\"Grid voltage\",\"storageName\":\"AV1\",\"unit\":\"V\",\"value\":\"230.5\"}]}],"
                + "\"params\":[{\"name\":\"Output power\",\"storageName\":\"APo_t1\",\"unit\":\"W\"}],"
                + "\"dayStats\":{\"2024-05-01\":[{\"storageName\":\"APo_t1\",\"detailList\":"
                + "[{\"collectionTime\":1714550400,\"value\":\"800\"},{\"collectionTime\":1714564800,\"value\":\"1500\"}]}]}}"));
    }

    @Test
    public void openingADeviceShowsItsRealTimeValuesAndAHistoryDay() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("plantId", plantId);
        extras.putString("deviceId", deviceId);
        extras.putSerializable("deviceType", DeviceType.INVERTER);
        extras.putSerializable("sourcePage", DeviceMainNewActivity.SOURCEPAGE.PLANT);
        // The pages are laid out (and their fragments attached) before the device detail answers.
        ApiStub.shared().setDelayMillis(300);
        DeviceMainNewActivity device = Robolectric.buildActivity(DeviceMainNewActivity.class,
                new Intent().putExtras(extras)).setup().get();
        // Idles while the delayed answer is still pending, so the pages are laid out first, then
        // clears the delay so later requests answer at once.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        ApiStub.shared().setDelayMillis(0);

        // The header is filled once it shows the seeded serial, SN followed by the device id.
        waitUntil(() -> "SN".concat(deviceId).equals(((TextView) device.findViewById(R.id.tvDeviceSn)).getText().toString()));
        assertEquals("Inverter A", ((TextView) device.findViewById(com.draradex.rxwidget.R.id.tvTitle)).getText().toString());
        DeviceRealTimeFragment realTime = fragment(device, DeviceRealTimeFragment.class);
        LinearLayout module = realTime.getView().findViewById(R.id.lyModule);
        // One module child per parameter category; the seed has a single category, Grid.
        waitUntil(() -> module.getChildCount() == 1);
        GridView grid = ((DeviceRealTimeItemView) module.getChildAt(0)).findViewById(R.id.gridView);
        // The first grid cell is built from the adapter and must contain the seeded voltage.
        assertEquals(true, text(grid.getAdapter().getView(0, null, grid)).contains("230.5"));

        ((ViewPager) device.findViewById(R.id.customViewPager)).setCurrentItem(1);
        // Page 1 holds the history fragment; fragment() waits until that fragment has a view.
        DeviceHistoryFragment history = fragment(device, DeviceHistoryFragment.class);
        // History is taken as loaded once its first unit label reads kW; the date label must then
        // show the seeded day.
        waitUntil(() -> "kW".equals(((TextView) history.getView().findViewById(R.id.tvUnit1)).getText().toString()));
        assertEquals("2024/05/01", ((TextView) history.getView().findViewById(R.id.tvDate)).getText().toString());
    }

    @Test
    public void renamingADeviceIsSavedByTheStandIn() throws Exception {
        Intent intent = new Intent().putExtra("plantId", plantId).putExtra("systemId", plantId)
                .putExtra("deviceId", deviceId).putExtra("deviceName", "Inverter A");
        DeviceEditMainActivity edit = Robolectric.buildActivity(DeviceEditMainActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.etName)).setText("West inverter");
        edit.findViewById(R.id.tvSave).performClick();
        // The edit screen finishes after the stub has accepted the new name.
        waitUntil(edit::isFinishing);

        // device() re-reads the stub's row, so the name is checked where it was saved.
        assertEquals("West inverter", device().getString("name"));
    }

    @Test
    public void aConfiguredMeterShowsItsNewPosition() throws Exception {
        Intent intent = new Intent().putExtra("plantId", plantId).putExtra("meterId", deviceId)
                .putExtra("meterSn", "SN" + deviceId).putExtra("meterName", "Meter A");
        MeterConfigMainActivity meter = Robolectric.buildActivity(MeterConfigMainActivity.class, intent).setup().get();
        ViewGroup rows = meter.findViewById(R.id.lyConfigList);
        // For the seeded ctConfig CT3 the screen must build three config rows, the first with
        // position Generation.
        waitUntil(() -> rows.getChildCount() == 3);
        TextView position = rows.getChildAt(0).findViewById(R.id.tvPosition);
        assertEquals("Generation", position.getText().toString());

        position.performClick();
        // The position list is a popup, read through the application shadow's latest popup window.
        PopupWindow pop = shadowOf(meter.getApplication()).getLatestPopupWindow();
        ListView list = pop.getContentView().findViewById(R.id.lvList);
        // The assertion below shows that item 3 of the popup list is Consumption.
        list.performItemClick(null, 3, 3);
        assertEquals("Consumption", ((TextView) rows.getChildAt(0).findViewById(R.id.tvPosition)).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        meter.findViewById(R.id.tvSave).performClick();
        waitUntil(meter::isFinishing);
        JSONObject config = device().getJSONObject("meterConfig");
        // The saved type is SINGLE_PHASE; ct1's purpose comes from the pick above and ct2 is
        // expected as UTILITY.
        assertEquals("SINGLE_PHASE", config.getString("type"));
        assertEquals("CONSUMPTION", config.getJSONObject("ct1").getString("purpose"));
        assertEquals("UTILITY", config.getJSONObject("ct2").getString("purpose"));
    }

    @Test
    public void aCommunicationCheckOfACollectorShowsTheStandInsResult() throws Exception {
        // A collector on the same plant whose serial, LG plus the device id, is what the check
        // screen is opened with.
        stub.state().table("devices").add(JSON.parseObject("{\"id\":\"" + stub.state().nextId() + "\",\"siteId\":\"" + plantId
                + "\",\"deviceSn\":\"LG" + deviceId + "\",\"deviceState\":\"1\",\"type\":\"COLLECTOR\",\"timeZone\":\"UTC\","
                + "\"collectionTime\":1714564800,\"communicateMode\":\"WIFI\"}"));
        Intent intent = new Intent().putExtra("collectorSn", "LG" + deviceId)
                .putExtra("actionType", ScanCollectorActivity.ActionType.COMM_CHECK);
        CommQualityCheckMainActivity check = Robolectric.buildActivity(CommQualityCheckMainActivity.class, intent).setup().get();
        TextView title = check.findViewById(R.id.tvResultTitle);
        waitUntil(() -> "Communication normal".equals(title.getText().toString()));
    }

    @Test
    public void theDeviceListShowsTheStandInsDevicesAndOpensOne() throws Exception {
        // the newest device comes first; an older one follows it
        String olderId = String.valueOf(stub.state().nextId());
        // The older device has collectionTime 4000000000 and the main device is set to 4100000000
        // below, so the main device is the newest.
        stub.state().table("devices").add(JSON.parseObject("{\"id\":\"" + olderId + "\",\"siteId\":\"" + plantId
                + "\",\"deviceSn\":\"OLD" + olderId + "\",\"deviceState\":\"3\",\"type\":\"INVERTER\",\"collectionTime\":4000000000}"));
        device().put("collectionTime", 4100000000L);
        Activity business = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceListActivity.startFrom(business);
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class,
                shadowOf(business).getNextStartedActivity()).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lvDevice)).getRefreshableView();
        // rowOf climbs from the serial's text view to the list child that holds it, and waitFor
        // repeats until that row is laid out.
        View row = waitFor(() -> rowOf(rows, findText(rows, R.id.tvSn, "SN" + deviceId)));
        assertEquals(true, text(row).contains("Inverter"));
        waitFor(() -> findText(rows, R.id.tvSn, "OLD" + olderId));

        assertEquals(true, row.getVisibility() == View.VISIBLE && row.getHeight() > 0);
        // getPositionForView gives the row's adapter position, header rows included, which is the
        // position the click must carry.
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(DeviceMainNewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(deviceId, open.getStringExtra("deviceId"));
    }

    @Test
    public void aMeterInAPlantDeviceListIsAMeterRowWhoseConfigIsSaved() throws Exception {
        String meterId = String.valueOf(stub.state().nextId());
        stub.state().table("devices").add(JSON.parseObject("{\"id\":\"" + meterId + "\",\"siteId\":\"" + plantId
                + "\",\"name\":\"Meter " + meterId + "\",\"serialNumber\":\"MT" + meterId + "\",\"deviceSn\":\"MT" + meterId
                + "\",\"deviceType\":\"METER\",\"type\":\"METER\",\"deviceState\":\"1\",\"ctConfig\":\"CT3\"}"));
        Activity business = Robolectric.buildActivity(Activity.class).setup().get();
        PlantDeviceListActivity.startFrom(business);
        PlantDeviceListActivity devices = Robolectric.buildActivity(PlantDeviceListActivity.class,
                shadowOf(business).getNextStartedActivity()).setup().get();
        // The tab label is taken from DeviceHelper, the source the app names device types from, so
        // the test does not hard-code it.
        String meterTab = DeviceHelper.getDeviceTypeNameByDeviceType(devices, DeviceType.METER);
        // id 0 matches any text view; once the meter tab's label is laid out, it is clicked.
        waitFor(() -> findText(devices.findViewById(R.id.tabLayout), 0, meterTab)).performClick();

        // Looks through every attached PlantDeviceListFragment that has a view, because the shown
        // tab's fragment is not known by index.
        View row = waitFor(() -> {
            for (Fragment f : devices.getSupportFragmentManager().getFragments()) {
                if (f instanceof PlantDeviceListFragment && f.getView() != null) {
                    ListView rows = ((PullToRefreshListView) f.getView().findViewById(R.id.lvDevice)).getRefreshableView();
                    View found = rowOf(rows, findText(rows, R.id.tvSn, "MT" + meterId));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        });
        // The row's class shows that the meter was given the meter row type.
        assertEquals("MeterLvItem", row.getClass().getSimpleName());
        TextView config = row.findViewById(R.id.tvConfig);
        // The config link must be shown, have a width and carry text before it is clicked.
        assertEquals(true, config.isShown() && config.getWidth() > 0 && config.getText().length() > 0);
        config.performClick();
        Intent open = shadowOf(devices).getNextStartedActivity();
        assertEquals(MeterConfigMainActivity.class.getName(), open.getComponent().getClassName());

        MeterConfigMainActivity meter = Robolectric.buildActivity(MeterConfigMainActivity.class, open).setup().get();
        ViewGroup ctRows = meter.findViewById(R.id.lyConfigList);
        waitUntil(() -> ctRows.getChildCount() == 3);
        meter.findViewById(R.id.tvSave).performClick();
        waitUntil(meter::isFinishing);
        JSONObject saved = null;
        for (JSONObject d : stub.state().table("devices")) {
            // Keeps the meterConfig of the last row with the meter's id; if none matches, saved
            // stays null and the assertion throws.
            saved = meterId.equals(d.getString("id")) ? d.getJSONObject("meterConfig") : saved;
        }
        assertEquals("SINGLE_PHASE", saved.getString("type"));
    }

    /**
     * Finds the row for deviceId in the stub's devices table, or returns null; the list test
     * changes collectionTime through the returned object.
     */
    private JSONObject device() {
        for (JSONObject d : stub.state().table("devices")) {
            if (deviceId.equals(d.getString("id"))) {
                return d;
            }
        }
        return null;
    }

    private static <T extends Fragment> T fragment(DeviceMainNewActivity activity, Class<T> type) throws Exception {
        // Waits until a fragment of the type has a view, then returns the first fragment of that
        // type.
        waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static String text(View view) {
        // Gathers the text of every TextView below view, depth first, each followed by a space, so
        // contains can match anywhere in a row.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(text(((ViewGroup) view).getChildAt(i))).append(' ');
            }
        }
        return sb.toString();
    }

    /** The first text view below view (with the id, unless 0) that shows text, as laid out. */
    private static TextView findText(View view, int id, String text) {
        // A TextView matches when id is 0 or equal to its id and its text is exactly the wanted
        // string; children are searched in order.
        if (view instanceof TextView && (id == 0 || view.getId() == id) && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View rowOf(ListView list, View inner) {
        // Climbs parents until reaching a direct child of list; the result is null if inner is
        // null or is not under list.
        while (inner != null && inner.getParent() != list) {
            inner = inner.getParent() instanceof View ? (View) inner.getParent() : null;
        }
        return inner;
    }

    private static <T> T waitFor(Callable<T> value) throws Exception {
        // Unlike AlertJobTest's waitFor, this one stops only on non-null and gives up after 8
        // seconds; it advances the looper 20 ms per try, so posted delays run.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            T v = value.call();
            if (v != null) {
                return v;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
