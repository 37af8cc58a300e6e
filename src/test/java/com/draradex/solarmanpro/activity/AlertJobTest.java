/*
 * Drives the alert and message screens through Robolectric against the shared ApiStub, whose
 * alerts and messages tables setUp empties and refills with two alerts on device 77 of plant 5,
 * each with one message. Each test builds an activity and lets the stub's answer arrive through
 * waitFor, which idles the main looper. It then reads views or the stub's tables. A screen that a
 * tap would start is read from the shadow's next started intent and built as the next activity.
 * Tests that set a stub delay rely on tearDown to put it back to zero, because the stub and its
 * delay are shared by every test in the run.
 */
package com.draradex.solarmanpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.draradex.apistub.ApiStub;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.bean.device.DeviceBaseBean;
import com.draradex.solarmanpro.bean.plant.PlantBaseBean;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.widget.DistributionHorizontalChartView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;

/**
 * Alerts and their messages against the API stand-in: the alert list and its level filter, an
 * alert's detail with its timeline (also when the answer comes before the page), the alert
 * screen's actions, reading a message (whose failed refresh doubles no row), and a tapped push
 * opening its alert.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertJobTest {

    /**
     * The one shared ApiStub; its tables and delay outlive a test, so setUp clears the tables it
     * counts and tearDown resets the delay.
     */
    private ApiStub stub;
    /**
     * Seconds since the epoch, taken at setUp; the seeded times are offsets from it, and the push
     * test rebuilds one of them from the same value.
     */
    private long now;

    @Before
    public void setUp() throws Exception {
        stub = ApiStub.shared();
        // The account name carries nextId, so repeated setUps never register the same user twice
        // in the shared state; the issued token goes into the stored user below.
        String token = stub.state().issueToken(stub.state().addUser("alerts" + stub.state().nextId() + "@example.com", "secret1"));
        UserBean user = new UserBean("alerts@example.com", "secret1", "bearer", token, null, null, null, null, null, new Date());
        // deleteAll before createOrUpdate leaves this user as the only stored one, so no token
        // from an earlier test is left in UserDao.
        UserDao.getInStance().deleteAll();
        UserDao.getInStance().createOrUpdate(user);
        // the permission map is static and may hold another test's user's permissions
        PermissionHelper.getInstance().insert2PermissionList(JSON.parseArray("[{\"code\":\"A/D/A2\",\"isOn\":2}]", RoleCodeItemEntity.class));
        // Emptying both tables leaves exactly the two alerts and two messages added below, which
        // every row count of 2 depends on.
        stub.state().table("alerts").clear();
        stub.state().table("messages").clear();
        now = System.currentTimeMillis() / 1000;
        // Grid overvoltage gets two times, now-60 then now-3600, so its alertTime is now-60 and
        // its timeline holds two entries; Fan fault gets one, now-120.
        addAlert("9101", "Grid overvoltage", 1, now - 60, now - 3600);
        addAlert("9102", "Fan fault", 2, now - 120);
    }

    @After
    public void tearDown() {
        // A test that slowed the stub leaves the delay set; zeroing it here keeps later tests from
        // waiting on every request.
        stub.setDelayMillis(0);
    }

    private void addAlert(String id, String name, int level, long... times) {
        // The shorter form always uses device 77 and plant 5, the values the push test's payload
        // also carries.
        addAlert(id, "77", "5", name, level, times);
    }

    /**
     * Adds one alert row and a matching message row. times must hold at least one value: times[0]
     * is both alertTime and createDate, so an empty varargs throws ArrayIndexOutOfBoundsException.
     */
    private void addAlert(String id, String deviceId, String plantId, String name, int level, long... times) {
        JSONObject a = new JSONObject();
        a.put("alertId", id);
        a.put("ruleId", id);
        a.put("deviceId", deviceId);
        a.put("deviceSn", "SN" + deviceId);
        a.put("deviceType", "INVERTER");
        a.put("plantId", plantId);
        a.put("stationName", "Roof plant");
        a.put("showName", name);
        a.put("level", level);
        a.put("influence", 1);
        a.put("type", 1);
        a.put("alertTime", times[0]);
        a.put("timezone", TimeZone.getDefault().getID());
        a.put("description", name + " on the inverter");
        // Every given time is copied in order, so (now-60, now-3600) becomes a two-element times
        // array.
        JSONArray all = new JSONArray();
        for (long t : times) {
            all.add(t);
        }
        a.put("times", all);
        stub.state().table("alerts").add(a);
        JSONObject m = new JSONObject();
        m.put("alertId", id);
        m.put("alertName", name);
        m.put("stationName", "Roof plant");
        m.put("msgType", "ALERT");
        // msgNum starts at 1; the reading test expects the stub to drop it to 0 for the alert that
        // was opened.
        m.put("msgNum", 1);
        m.put("createDate", times[0]);
        stub.state().table("messages").add(m);
    }

    /**
     * Polls value until it yields something other than null or Boolean.FALSE. Before each try it
     * idles the main looper so callbacks posted by the stub's answers run, and it sleeps 20 ms
     * between tries. After 10 seconds it throws AssertionError.
     */
    static <T> T waitFor(Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.call();
            // Both TRUE and any non-null object end the wait, so a Callable returning an Intent
            // ends at the first screen that was started.
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static ListView rows(android.app.Activity a, int id) {
        // The pull-to-refresh widget wraps the real ListView, and the helpers below work on that
        // inner list's adapter and header counts.
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    private static Callable<Boolean> rowCount(final ListView lv, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Counts data rows only, because the adapter's count includes header and footer
                // views. With one header and one footer, two alerts give getCount 4 and a result
                // of 2.
                return lv.getAdapter() != null && lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() == n;
            }
        };
    }

    private static String rowText(ListView lv, int row, int id) {
        // Builds a fresh row from the adapter at the data position, shifted past the headers, so
        // the row need not be laid out on screen.
        Object item = lv.getAdapter().getView(row + lv.getHeaderViewsCount(), null, lv).findViewById(id);
        return ((TextView) item).getText().toString();
    }

    @Test
    public void theAlertListShowsTheServersAlertsAndTheLevelFilterNarrowsThem() throws Exception {
        // setup runs create, start, resume and visible, so the list has asked the stub for alerts
        // before the wait below.
        PlantAlertListActivity list = Robolectric.buildActivity(PlantAlertListActivity.class).setup().get();
        ListView lv = rows(list, R.id.lvAlert);
        waitFor(rowCount(lv, 2));
        assertEquals("Grid overvoltage", rowText(lv, 0, R.id.tvAlertName));

        list.findViewById(R.id.lyFilter).performClick();
        // The first child of the filter panel holds the level tags; the assertion below shows that
        // the fourth tag, index 3, leaves only the level-2 alert.
        android.view.ViewGroup levels = (android.view.ViewGroup) ((android.view.ViewGroup) list.findViewById(R.id.lyFilterList)).getChildAt(0).findViewById(R.id.tagFlowLayout);
        levels.getChildAt(3).performClick();
        // Idles so the tag's selection is applied before Confirm reads it.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.tvConfirm).performClick();
        waitFor(rowCount(lv, 1));
        assertEquals("Fan fault", rowText(lv, 0, R.id.tvAlertName));
    }

    @Test
    public void anAlertsDetailShowsItsDescriptionAndTimeline() throws Exception {
        PlantAlertListActivity list = Robolectric.buildActivity(PlantAlertListActivity.class).setup().get();
        ListView lv = rows(list, R.id.lvAlert);
        waitFor(rowCount(lv, 2));
        // Position getHeaderViewsCount is the first data row, Grid overvoltage; the click is sent
        // with a null view.
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        // Robolectric records the started intent instead of starting it, so the detail screen is
        // built from it below, with its extras.
        Intent next = shadowOf(list).getNextStartedActivity();
        // as on a network, the reply comes after the first layout has added the detail page
        stub.setDelayMillis(300);
        final AlertMainNewActivity detail = Robolectric.buildActivity(AlertMainNewActivity.class, next).setup().get();
        // Advances 50 ms, well under the 300 ms delay, so the detail page is laid out before any
        // reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        // waitFor keeps idling until the delayed reply has filled the description.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Grid overvoltage on the inverter".equals(((TextView) detail.findViewById(R.id.tvDesc)).getText().toString());
            }
        });
        final DistributionHorizontalChartView timeline = (DistributionHorizontalChartView) detail.findViewById(R.id.distributionHorizontalChartView);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A non-empty times array shows that the alert's timeline reached the chart, not
                // just the text fields.
                return timeline.getOriginalTimes() != null && timeline.getOriginalTimes().length > 0;
            }
        });
        assertEquals("Roof plant", ((TextView) detail.findViewById(R.id.tvPlant)).getText().toString());
    }

    @Test
    public void anAlertsDetailIsFilledWhenTheAnswerComesBeforeThePage() throws Exception {
        PlantAlertListActivity list = Robolectric.buildActivity(PlantAlertListActivity.class).setup().get();
        ListView lv = rows(list, R.id.lvAlert);
        waitFor(rowCount(lv, 2));
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        // Only create runs, so the page has no layout yet while the reply comes in.
        ActivityController<AlertMainNewActivity> controller = Robolectric.buildActivity(AlertMainNewActivity.class, shadowOf(list).getNextStartedActivity()).create();
        final AlertMainNewActivity detail = controller.get();
        // the header shows the answer while the detail page is not yet laid out
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Roof plant".equals(((TextView) detail.findViewById(R.id.tvPlant)).getText().toString());
            }
        });
        // The rest of the lifecycle runs only after the reply; the description must still be shown
        // once the page is laid out.
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Grid overvoltage on the inverter", ((TextView) detail.findViewById(R.id.tvDesc)).getText().toString());
    }

    @Test
    public void eachActionOfAnAlertOpensItsScreenForThatAlert() throws Exception {
        // Fresh ids keep this plant and device apart from other tests' rows in the shared plants
        // and devices tables.
        String plantId = String.valueOf(stub.state().nextId());
        String deviceId = String.valueOf(stub.state().nextId());
        // The plant row supplies the phone and location read by the dial and navigation actions;
        // lat and lng are stored as strings but must arrive as doubles.
        stub.state().table("plants").add(JSON.parseObject("{\"id\":\"" + plantId + "\",\"name\":\"Hill " + plantId
                + "\",\"contactPhone\":\"5550" + plantId + "\",\"location\":{\"lat\":\"30.5\",\"lng\":\"114.25\"}}"));
        stub.state().table("devices").add(JSON.parseObject("{\"id\":\"" + deviceId + "\",\"siteId\":\"" + plantId
                + "\",\"siteName\":\"Hill " + plantId + "\",\"deviceSn\":\"SN" + deviceId + "\",\"type\":\"INVERTER\"}"));
        // A third alert, the newest at now-30, tied to this plant and device; the list then shows
        // three rows, and row 0 clicked below is this alert.
        addAlert(String.valueOf(stub.state().nextId()), deviceId, plantId, "Low insulation", 1, now - 30);

        PlantAlertListActivity list = Robolectric.buildActivity(PlantAlertListActivity.class).setup().get();
        ListView lv = rows(list, R.id.lvAlert);
        waitFor(rowCount(lv, 3));
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        final AlertMainNewActivity alert = Robolectric.buildActivity(AlertMainNewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();

        // the plant's phone and position come after the alert; tap until the location screen opens
        Intent nav = waitFor(new Callable<Intent>() {
            public Intent call() {
                return tap(alert, R.id.lyNav);
            }
        });
        assertEquals(PlantLocationActivity.class.getName(), nav.getComponent().getClassName());
        // lng 114.25 travels as the lon extra and lat 30.5 as lat, compared within 1e-9.
        assertEquals(114.25, nav.getDoubleExtra("lon", 0), 1e-9);
        assertEquals(30.5, nav.getDoubleExtra("lat", 0), 1e-9);

        Intent dial = tap(alert, R.id.lyPhone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial uri is tel: followed by the plant's contactPhone, 5550 plus the plant id.
        assertEquals(Uri.parse("tel:5550" + plantId), dial.getData());

        Intent plant = tap(alert, R.id.lyPlant);
        assertEquals(PlantMainNewActivity.class.getName(), plant.getComponent().getClassName());
        assertEquals(plantId, plant.getStringExtra("plantId"));

        Intent device = tap(alert, R.id.lyDevice);
        assertEquals(DeviceMainNewActivity.class.getName(), device.getComponent().getClassName());
        assertEquals(deviceId, device.getStringExtra("deviceId"));

        Intent record = tap(alert, R.id.btnAdd);
        assertEquals(MaintainRecordEditMainActivity.class.getName(), record.getComponent().getClassName());
        // The record screen receives plant and device as parcelable lists whose entry at index 0
        // is this alert's plant and device.
        assertEquals(plantId, record.<PlantBaseBean>getParcelableArrayListExtra("plantInfoList").get(0).getId());
        assertEquals(deviceId, record.<DeviceBaseBean>getParcelableArrayListExtra("deviceInfoList").get(0).getId());
    }

    /** Taps a shown view of the alert screen; returns the screen it opened, if any. */
    private static Intent tap(AlertMainNewActivity alert, int id) {
        View v = alert.findViewById(id);
        // A view that is hidden or has zero height fails the test here rather than being clicked.
        assertTrue(v.isShown() && v.getHeight() > 0);
        v.performClick();
        // lets ButterKnife's debounce take clicks again (it is static: other tests' taps too)
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each tap sees only the screen
        // it started.
        return shadowOf(alert).getNextStartedActivity();
    }

    @Test
    public void readingAnAlertsMessagesMarksThemReadOnTheServer() throws Exception {
        MessageAlertListActivity messages = Robolectric.buildActivity(MessageAlertListActivity.class).setup().get();
        ListView lv = rows(messages, R.id.lvMessage);
        waitFor(rowCount(lv, 2));
        // Clicks the second data row; the checks below expect it to be the message stored second
        // in the table, Fan fault's.
        lv.performItemClick(null, lv.getHeaderViewsCount() + 1, 0);
        Intent next = shadowOf(messages).getNextStartedActivity();
        MessageAlertDetailListActivity detail = Robolectric.buildActivity(MessageAlertDetailListActivity.class, next).setup().get();

        // The detail list holds the one message seeded for that alert.
        waitFor(rowCount(rows(detail, R.id.lvMessage), 1));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The read mark reaches the stub in the background, so it is polled; the first
                // message still at 1 shows that only the opened alert was marked.
                return stub.state().table("messages").get(1).getIntValue("msgNum") == 0;
            }
        });
        assertEquals(1, stub.state().table("messages").get(0).getIntValue("msgNum"));
    }

    @Test
    public void aFailedRefreshOfAnAlertsMessagesShowsNoneOfThemTwice() throws Exception {
        // Opens the detail screen directly, with the extras the message list would pass, for alert
        // 9101.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MessageAlertDetailListActivity.class)
                .putExtra("alertId", "9101").putExtra("alertName", "Grid overvoltage");
        MessageAlertDetailListActivity detail = Robolectric.buildActivity(MessageAlertDetailListActivity.class, open).setup().get();
        final PullToRefreshListView list = detail.findViewById(R.id.lvMessage);
        waitFor(rowCount(list.getRefreshableView(), 1));
        // True once the list stops refreshing, whether the refresh succeeded or failed.
        Callable<Boolean> done = new Callable<Boolean>() {
            public Boolean call() {
                return !list.isRefreshing();
            }
        };

        // An alert whose time is no number makes the stand-in answer with a server error.
        JSONObject broken = new JSONObject();
        broken.put("alertId", "9199");
        broken.put("alertTime", "soon");
        stub.state().table("alerts").add(broken);
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.btnRefresh).performClick();
        waitFor(done);
        // The broken row is removed right after the failed refresh, so it affects that refresh
        // only.
        stub.state().table("alerts").remove(broken);

        // A pull down asks for the older messages.
        list.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // setRefreshing starts a refresh as a pull from the start would, and waitFor(done) waits
        // for it to finish.
        list.setRefreshing();
        waitFor(done);
        // After the failed refresh and the pull, the single message must still be exactly one row.
        assertTrue(rowCount(list.getRefreshableView(), 1).call());
    }

    @Test
    public void aTappedPushOpensTheAlertItCarries() throws Exception {
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        // EXTRA_EXTRA carries the push payload as JSON: the alert id, its device, its name and the
        // alert's time as a string.
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"notifyType\":\"ALERT\",\"alertId\":\"9102\",\"deviceID\":\"77\",\"alertName\":\"Fan fault\",\"alertTime\":\"" + (now - 120) + "\"}");
        // The delay makes the detail reply arrive after the page built below has been laid out.
        stub.setDelayMillis(300);
        push.addCategory("com.draradex.sinengbusiness");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // Idling delivers the broadcast to the app's receiver, which starts the alert screen.
        shadowOf(Looper.getMainLooper()).idle();

        // The screen is started from the application, not an activity, so the intent is read from
        // the application's shadow.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlertMainNewActivity.class.getName(), opened.getComponent().getClassName());
        final AlertMainNewActivity detail = Robolectric.buildActivity(AlertMainNewActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Fan fault on the inverter".equals(((TextView) detail.findViewById(R.id.tvDesc)).getText().toString());
            }
        });
        final DistributionHorizontalChartView timeline = (DistributionHorizontalChartView) detail.findViewById(R.id.distributionHorizontalChartView);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Fan fault was seeded with one time, so exactly one timeline entry is expected.
                return timeline.getOriginalTimes() != null && timeline.getOriginalTimes().length == 1;
            }
        });
        // The assertion treats the chart's times as offsets from getStartTime, so start plus the
        // first offset must give back now-120.
        assertEquals(now - 120, timeline.getStartTime() + timeline.getOriginalTimes()[0]);
    }
}
