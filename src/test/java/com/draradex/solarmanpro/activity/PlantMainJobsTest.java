/*
 * Exercises the plant main screen's header actions end to end against a plant seeded into the
 * shared ApiStub state. It covers following, the tab chooser, tag editing, dialling and location,
 * the outer-access tips, the full add-collector flow, deletion from the More menu, in-plant
 * search, and an energy flow widget after it is detached. setUp creates a user with a token,
 * grants header permission codes, and adds a plant with a phone, a location and one tag, all
 * suffixed with plantId. openPlant starts the screen the way a caller does and waits for its basic
 * info. tap, next and build then step from screen to screen, building each started Intent into a
 * real activity, while the checks read back the ApiStub tables.
 */
package com.draradex.solarmanpro.activity;

import static com.draradex.solarmanpro.activity.PlantJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draradex.apistub.ApiState;
import com.draradex.apistub.ApiStub;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.constant.PlantMainPageType;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.widget.PlantEnergyFlowWidget;
import com.draradex.solarmanpro.widget.PlantEnergyFlowWidget.FlowStatus;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The plant screen's header buttons (follow, tabs, tags, call, navigate, outer access, add, search) for a
 * plant the API stand-in holds, each through the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PlantMainJobsTest {

    /**
     * Kept so tests can seed and read tables such as follows, devices and plants.
     */
    private ApiState state;
    /**
     * Its id is what follows rows are matched against, and deletion changes its orgId.
     */
    private ApiState.User user;
    private String plantId;

    @Before
    public void setUp() throws Exception {
        state = ApiStub.shared().state();
        // nextId keeps the username unique in the shared state.
        user = state.addUser("header" + state.nextId(), "secret1");
        UserDao.getInStance().createOrUpdate(new UserBean(user.username, "secret1", "bearer", state.issueToken(user),
                "r", null, null, null, null, null));
        // Baseline grants; some tests add more codes before opening the screen.
        PermissionHelper.getInstance().insert2PermissionList(codes("A/B/A2", "A/B/A6", "A/B/A8", "A/B/A12", "D/B/A1", "D/B/A2"));
        plantId = String.valueOf(state.nextId());
        // Every visible value carries plantId, so texts checked later cannot match records left by
        // other tests. The call, navigate and tag tests check contactPhone, location lng and lat,
        // and the tag name.
        state.table("plants").add(JSONObject.parseObject("{\"id\":\"" + plantId + "\",\"name\":\"Hill " + plantId
                + "\",\"type\":\"HOUSE_ROOF\",\"contactPhone\":\"+4930123" + plantId + "\",\"region\":{\"timezone\":\"Europe/Berlin\"},"
                + "\"location\":{\"address\":\"Hill Road 2\",\"lng\":\"13.4\",\"lat\":\"52.5\"},"
                + "\"tags\":[{\"id\":\"" + plantId + "1\",\"name\":\"South " + plantId + "\"}]}"));
    }

    /**
     * Wraps each code in a RoleCodeItemEntity switched on with PERMISSION_ALL, and an empty call
     * yields an empty list. Other test classes reuse it through a static import.
     */
    static List<RoleCodeItemEntity> codes(String... codes) {
        List<RoleCodeItemEntity> list = new ArrayList<>();
        for (String code : codes) {
            RoleCodeItemEntity item = new RoleCodeItemEntity();
            item.setCode(code);
            item.setIsOn(PermissionHelper.PERMISSION_ALL);
            list.add(item);
        }
        return list;
    }

    /** Opens the plant as the plant list does, and waits for its basic info. */
    private PlantMainNewActivity openPlant(RelationEntity relation, List<RoleCodeItemEntity> roles) throws Exception {
        // A bare Activity acts as the caller, so the Intent that startFrom sends can be taken from
        // its shadow and built into the plant screen with the relation and roles intact.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PlantMainNewActivity.startFrom(caller, plantId, "Hill " + plantId, relation, roles);
        final PlantMainNewActivity plant = (PlantMainNewActivity) build(shadowOf(caller).getNextStartedActivity());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Turns non-null once the fetched plant is applied, after which the header can be
                // read.
                return plant.getPlantBasicInfo() != null;
            }
        });
        return plant;
    }

    /** Taps the view and runs what the tap posts (ButterKnife's click debounce re-arms there). */
    private static void tap(View view) {
        // Checking that the view is shown and has width catches a hidden or never laid-out view,
        // which performClick alone would not catch.
        assertTrue(view.isShown() && view.getWidth() > 0);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity build(Intent intent) throws ClassNotFoundException {
        // Resolves the target class from the Intent's component, so any activity started by name
        // can be built. A class that is not an Activity makes asSubclass throw ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity starts (skipping the system's permission requests). */
    private static Intent next(Activity from) throws Exception {
        // Runs up to 100 rounds of idling and a 20 ms sleep. Intents without a component, such as
        // permission requests, are taken off the queue and skipped. If nothing arrives it returns
        // null, and a following build call then throws.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly. Because && binds tighter
     * than ||, each child either matches as a TextView or is searched as a ViewGroup.
     */
    private static boolean shows(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())
                    || child instanceof ViewGroup && shows((ViewGroup) child, text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the direct child of flow that contains the text anywhere beneath it, not the
     * TextView itself, so clicks reach the tag's container. When no child matches it returns null,
     * which waitFor treats as not ready.
     */
    private static View tagNamed(ViewGroup flow, String text) {
        for (int i = 0; i < flow.getChildCount(); i++) {
            if (flow.getChildAt(i) instanceof ViewGroup && shows((ViewGroup) flow.getChildAt(i), text)) {
                return flow.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * True while the follows table holds a row for this plant and this user, comparing plantId as
     * a string and userId as a long.
     */
    private boolean followed() {
        for (JSONObject f : state.table("follows")) {
            if (plantId.equals(f.getString("plantId")) && f.getLongValue("userId") == user.id) {
                return true;
            }
        }
        return false;
    }

    /**
     * The TextView's text is read fresh on every poll and compared exactly.
     */
    private static Callable<Boolean> wordIs(final TextView word, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(word.getText().toString());
            }
        };
    }

    @Test
    public void followingTogglesAndTheStandInHoldsIt() throws Exception {
        // A follow row is seeded so the screen opens already following; the two taps then turn it
        // off and back on.
        state.table("follows").add(new JSONObject().fluentPut("id", "f" + plantId).fluentPut("plantId", plantId).fluentPut("userId", user.id));
        PlantMainNewActivity plant = openPlant(null, null);
        TextView word = plant.findViewById(R.id.tvAttention);
        waitFor(wordIs(word, "Following"));

        tap(plant.findViewById(R.id.btnAttention));
        waitFor(wordIs(word, "Follow"));
        // The table is read after the label has changed, so the removal must already have reached
        // the ApiStub state.
        assertFalse(followed());

        tap(plant.findViewById(R.id.btnAttention));
        waitFor(wordIs(word, "Following"));
        assertTrue(followed());
    }

    @Test
    public void aTabChosenInTheTabListIsShown() throws Exception {
        PlantMainNewActivity plant = openPlant(null, null);
        tap(plant.findViewById(R.id.ivTabs));
        // The tab chooser is started for a result, with request code 59.
        ShadowActivity.IntentForResult toTabs = shadowOf(plant).getNextStartedActivityForResult();
        assertEquals(59, toTabs.requestCode);
        TabListSelectActivity tabs = (TabListSelectActivity) build(toTabs.intent);
        ViewGroup flow = tabs.findViewById(R.id.flowLayout);
        ViewGroup strip = plant.findViewById(R.id.lyTabs);
        int last = strip.getChildCount() - 1;
        // The chooser lists one entry for each tab in the strip, with the first marked as current.
        assertEquals(strip.getChildCount(), flow.getChildCount());
        assertTrue(flow.getChildAt(0).isSelected());
        String chosen = ((TextView) flow.getChildAt(last)).getText().toString();
        // Clicking an entry finishes the chooser at once with its result.
        flow.getChildAt(last).performClick();
        assertTrue(tabs.isFinishing());

        // The chooser's result code and Intent are fed back to the plant screen by hand, then the
        // looper runs the page switch.
        shadowOf(plant).receiveResult(toTabs.intent, shadowOf(tabs).getResultCode(), shadowOf(tabs).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(plant.getCurrentPageType() != PlantMainPageType.DETAIL);
        // The tab at the same index in the strip becomes selected and carries the chosen text.
        assertTrue(strip.getChildAt(last).isSelected());
        assertEquals(chosen, ((TextView) strip.getChildAt(last)).getText().toString());
    }

    @Test
    public void thePlantsTagsShowAndATagAddedInTheEditorJoinsThem() throws Exception {
        // This tag is in the tags table but not among the plant's own tags, so it can only join
        // through the editor.
        state.table("tags").add(new JSONObject().fluentPut("id", plantId + "2").fluentPut("name", "Steep " + plantId));
        final PlantMainNewActivity plant = openPlant(null, null);
        final ViewGroup strip = plant.findViewById(R.id.lyTags);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shows(strip, "South " + plantId);
            }
        });

        // Tapping the tag strip opens the editor.
        tap(strip);
        final PlantTagsEditMainActivity editor = (PlantTagsEditMainActivity) build(next(plant));
        final ViewGroup all = editor.findViewById(R.id.flAllTag);
        View steep = waitFor(new Callable<View>() {
            public View call() {
                return tagNamed(all, "Steep " + plantId);
            }
        });
        // A single click in the editor is expected to update the plant screen's strip, with no
        // save step and no result delivered by the test.
        steep.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shows(strip, "Steep " + plantId) && shows(strip, "South " + plantId);
            }
        });
    }

    @Test
    public void callAndNavigateUseThePlantsPhoneAndPosition() throws Exception {
        PlantMainNewActivity plant = openPlant(null, null);
        tap(plant.findViewById(R.id.lyPhone));
        Intent dial = shadowOf(plant).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial Intent carries the plant's contactPhone as a tel: URI.
        assertEquals("tel:+4930123" + plantId, dial.getData().toString());

        tap(plant.findViewById(R.id.lyNav));
        Intent nav = shadowOf(plant).getNextStartedActivity();
        assertEquals(PlantLocationActivity.class.getName(), nav.getComponent().getClassName());
        // Longitude and latitude arrive as doubles taken from the string lng and lat, compared
        // within 1e-9.
        assertEquals(13.4, nav.getDoubleExtra("lon", 0), 1e-9);
        assertEquals(52.5, nav.getDoubleExtra("lat", 0), 1e-9);
        PlantLocationActivity location = (PlantLocationActivity) build(nav);
        // The location screen's title is the plant's name.
        assertEquals("Hill " + plantId, ((TextView) location.findViewById(com.draradex.rxwidget.R.id.tvTitle)).getText().toString());
    }

    @Test
    public void onAPlantSharedFromOutsideTheAccessTipsMarkWhatTheRoleAllows() throws Exception {
        // Only the relation's id is set before it is passed to the screen.
        RelationEntity relation = new RelationEntity();
        relation.setId("rel" + plantId);
        // Only OP/A3 is granted, and the expected outcome is that View devices alone is marked.
        PlantMainNewActivity plant = openPlant(relation, codes("OP/A3"));
        View tips = plant.findViewById(R.id.ivOuterTips);
        assertTrue(tips.isShown());
        tap(tips);
        // The tips open a popup, found as the application's latest popup window.
        ListView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lvList);
        List<String> marked = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            // A row counts as allowed when its ivSelected icon is visible.
            if (row.findViewById(R.id.ivSelected).getVisibility() == View.VISIBLE) {
                marked.add(((TextView) row.findViewById(R.id.tvListText)).getText().toString());
            }
        }
        assertEquals(Collections.singletonList("View devices"), marked);
    }

    @Test
    public void addingACollectorFromThePlantBindsItToThePlant() throws Exception {
        // The collector serial is 05 plus plantId. It is seeded with autoDiscovery and no plantId,
        // so binding shows when plantId appears on the record.
        String sn = "05" + plantId;
        state.table("devices").add(new JSONObject().fluentPut("id", "id" + sn).fluentPut("deviceSn", sn)
                .fluentPut("deviceType", "COLLECTOR").fluentPut("autoDiscovery", true));
        PlantMainNewActivity plant = openPlant(null, null);
        tap(plant.findViewById(R.id.btnAdd));
        Intent toMethod = shadowOf(plant).getNextStartedActivity();
        // The plant's address travels to the add-method screen as the plantAddr extra.
        assertEquals("Hill Road 2", toMethod.getStringExtra("plantAddr"));
        PlantAddMethodActivity method = (PlantAddMethodActivity) build(toMethod);
        ListView devices = method.findViewById(R.id.lvDevice);
        // The first entry is picked, and the steps below expect it to lead to the collector list.
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);

        PlantCollectorListActivity list = (PlantCollectorListActivity) build(next(method));
        // btnAdd is read directly as a field of the list activity.
        tap(list.btnAdd);
        Activity scan = build(next(list));
        tap(scan.findViewById(R.id.tvInput));
        InputCollectorActivity input = (InputCollectorActivity) build(next(scan));
        ((EditText) input.findViewById(R.id.etSn)).setText(sn);
        // Confirming the typed serial moves on to the quality check screen.
        tap(input.findViewById(R.id.btnConfirm));
        final Activity check = build(next(input));
        assertEquals(CommQualityCheckMainActivity.class, check.getClass());
        // Completing the check is what binds the collector. The wait polls the device record until
        // its plantId equals this plant.
        tap(check.findViewById(R.id.tvComplete));
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return plantId.equals(state.record("devices", "id" + "05" + plantId).getString("plantId"));
            }
        });
    }

    @Test
    public void deletingThePlantFromMoreRemovesItAndTheListDropsIt() throws Exception {
        // Extra codes are added on top of setUp's. With this set, the More menu is expected to
        // hold only Delete plant.
        PermissionHelper.getInstance().insert2PermissionList(codes("A/B/A1", "A/B/A5", "A/B/A6"));
        // The user and the plant get the same new orgId before the list is built.
        user.orgId = "del" + plantId;
        state.record("plants", plantId).put("orgId", user.orgId);
        PlantListActivity list = Robolectric.buildActivity(PlantListActivity.class).setup().get();
        final ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lvPlant)).getRefreshableView();
        // Reused after deletion, where the last wait negates it to see the row leave the
        // still-open list.
        final Callable<Boolean> listed = new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                    View row = rows.getAdapter().getView(i, null, rows);
                    if (row instanceof ViewGroup && shows((ViewGroup) row, "Hill " + plantId)) {
                        return true;
                    }
                }
                return false;
            }
        };
        waitFor(listed);

        final PlantMainNewActivity plant = openPlant(null, null);
        tap(plant.findViewById(R.id.btnMore));
        GridView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gvList);
        // Exactly one menu entry under these permissions.
        assertEquals(1, menu.getAdapter().getCount());
        View entry = menu.getAdapter().getView(0, null, menu);
        assertTrue(shows((ViewGroup) entry, "Delete plant"));
        menu.performItemClick(entry, 0, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming the dialog starts the delete, and the screen is expected to finish once it is
        // done.
        confirm.findViewById(com.draradex.rxwidget.R.id.btnPositive).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return plant.isFinishing();
            }
        });
        // The plants table is checked directly once the screen is finishing.
        assertTrue(state.table("plants").stream().noneMatch(p -> plantId.equals(p.getString("id"))));
        // The earlier list activity, still alive, must drop the row.
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return !listed.call();
            }
        });
    }

    @Test
    public void searchInsideThePlantFindsAnInverterByPartOfItsSerialAndAnAlertByName() throws Exception {
        // More codes are added before the screen opens.
        PermissionHelper.getInstance().insert2PermissionList(codes("A/B/A7", "A/D/A1", "B/A/A5"));
        // Two inverters and a collector on this plant; the INV prefix picks the device type.
        for (String sn : new String[]{"INVA" + plantId, "INVB" + plantId, "COL" + plantId}) {
            state.table("devices").add(new JSONObject().fluentPut("id", "id" + sn).fluentPut("deviceSn", sn).fluentPut("name", "Unit " + sn)
                    .fluentPut("deviceType", sn.startsWith("INV") ? "INVERTER" : "COLLECTOR").fluentPut("plantId", plantId));
        }
        // An alert on the first inverter, timed one day before now in epoch seconds.
        state.table("alerts").add(new JSONObject().fluentPut("ruleId", "r" + plantId).fluentPut("deviceId", "idINVA" + plantId)
                .fluentPut("plantId", plantId).fluentPut("showName", "Grid lost " + plantId).fluentPut("alertTime", System.currentTimeMillis() / 1000 - 86400));
        PlantMainNewActivity plant = openPlant(null, null);
        tap(plant.findViewById(R.id.btnSearch));
        PlantInsideSearchActivity search = (PlantInsideSearchActivity) build(next(plant));
        // Moves the looper clock 300 ms forward before the tab strip is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) search.findViewById(R.id.tabLayout)).getChildAt(0);
        assertEquals("Inverter Collector Alerts ", DeviceJobsTest.text(tabs));
        EditText key = search.findViewById(R.id.etSearch);
        // Searching with an empty key shows a hint toast for the current tab instead of running a
        // search.
        tap(search.findViewById(R.id.tvSearch));
        assertEquals("Search Inverter by name or serial number", ShadowToast.getTextOfLatestToast());

        // With plantId 12, the key vb12 is found inside INVB12 only when case is ignored, and it
        // is not found in INVA12 or COL12, so exactly one inverter should match.
        key.setText("vb" + plantId);
        tap(search.findViewById(R.id.tvSearch));
        final ViewPager pager = search.findViewById(R.id.searchViewpager);
        // Reads the list from whichever pager page is current, so it follows tab switches.
        final Callable<PullToRefreshListView> shown = () -> ((FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem()).getView().findViewById(R.id.lvData);
        // The wrapped count leaves out header rows, and returning null keeps waitFor polling until
        // data arrives.
        final Callable<ListView> results = () -> {
            ListView list = shown.call().getRefreshableView();
            return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0 ? list : null;
        };
        ListView list = waitFor(results);
        assertEquals(1, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        // Position 1 is the first data row, because position 0 of the header-wrapped adapter is a
        // header.
        View inverter = list.getAdapter().getView(1, null, list);
        assertTrue(DeviceJobsTest.text(inverter).contains("Unit INVB" + plantId));
        list.performItemClick(inverter, 1, 0);
        Intent device = next(search);
        assertEquals(DeviceMainNewActivity.class.getName(), device.getComponent().getClassName());
        // Tapping the result opens the device screen with that inverter's id.
        assertEquals("idINVB" + plantId, device.getStringExtra("deviceId"));

        // The third tab is chosen, and its first refresh must end before the keyed search so the
        // two are not mixed.
        tap(tabs.getChildAt(2));
        waitFor(() -> !shown.call().isRefreshing());
        // Grid lost matches the start of the alert's showName.
        key.setText("Grid lost");
        tap(search.findViewById(R.id.tvSearch));
        list = waitFor(results);
        assertTrue(DeviceJobsTest.text(list.getAdapter().getView(1, null, list)).contains("Grid lost " + plantId));
    }

    @Test
    public void anEnergyFlowUpdatedAfterItsScreenClosedRunsNoFrames() throws Exception {
        // The widget is set as content and then removed from its parent at once, leaving it
        // detached.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PlantEnergyFlowWidget flow = new PlantEnergyFlowWidget(screen, null);
        screen.setContentView(flow);
        ((ViewGroup) flow.getParent()).removeView(flow);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // After a second of looper time, a next scheduled time of zero means no task is pending.
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
        // Setting six flow states on the detached widget must schedule nothing, which the second
        // check confirms by finding the queue still empty.
        flow.updateFlowStatus(FlowStatus.IN, FlowStatus.OUT, FlowStatus.IN, FlowStatus.OUT, FlowStatus.STATIC, FlowStatus.HIDE);
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }
}
