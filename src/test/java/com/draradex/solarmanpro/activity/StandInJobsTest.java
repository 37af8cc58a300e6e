/*
 * Runs longer user jobs against rows placed directly into the tables of ApiStub's shared state:
 * plants, devices, areas, tags and alerts. setUp creates a fresh user and org keyed by nextId,
 * saves its session through UserDao and grants permissions, so screens can be built directly as
 * that user. Views are found by walking view trees with find and withText, or list adapters with
 * shown and position. Pickers are built from recorded intents and their results are handed back
 * with receiveResult. Each expected outcome is polled with waitFor. Names carry the id suffix, so
 * rows that other tests left in the shared state never match.
 */
package com.draradex.solarmanpro.activity;

import static com.draradex.solarmanpro.activity.PlantMainJobsTest.codes;
import static com.draradex.solarmanpro.activity.LoginJobTest.agreeAndWaitForHome;
import static com.draradex.solarmanpro.activity.LoginJobTest.launchToLogin;
import static com.draradex.solarmanpro.activity.LoginJobTest.logIn;
import static com.draradex.solarmanpro.activity.LoginJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draradex.apistub.ApiState;
import com.draradex.apistub.ApiStub;
import com.draradex.apistub.LoginApi;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.constant.DeviceType;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.fragment.DeviceAlertFragment;
import com.draradex.solarmanpro.fragment.PlantChildDeviceFragment;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.view.ListConditionFilterAreaView;
import com.draradex.solarmanpro.view.ListConditionFilterTabView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvofen.tab.TabView;
import com.linearlistview.LinearListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Jobs that hang on what the API stand-in holds and honours: the README's demo account's home,
 * a plant's Devices tab, the plant list's region and tag filters, a device's alerts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class StandInJobsTest {

    /**
     * All three are reset in setUp before every test. id is the suffix that keeps this test's
     * user, org, plants and names apart from other rows in the shared tables.
     */
    private ApiState state;
    private ApiState.User user;
    private String id;

    @Before
    public void setUp() throws Exception {
        // Called from OrgJobsTest before any activity in this class is built.
        OrgJobsTest.armButterKnife();
        state = ApiStub.shared().state();
        id = String.valueOf(state.nextId());
        user = state.addUser("jobs" + id + "@example.com", "secret1");
        // The org id is set on the user directly. Plant rows with this orgId belong to the user,
        // while a row with any other orgId, like Delta's in the filter test, does not.
        user.orgId = "org" + id;
        // After clearing, only this user is saved, so activities built without logging in use its
        // freshly issued token.
        UserDao.getInStance().deleteAll();
        UserDao.getInStance().createOrUpdate(new UserBean(user.username, "secret1", "bearer", state.issueToken(user),
                null, null, user.username, null, null, new Date()));
        // Grants the listed permission codes, passed through codes exactly as written.
        PermissionHelper.getInstance().insert2PermissionList(codes("A/B/A1", "A/B/A6", "A/B/A7", "B/A/A3", "B/A/A5"));
    }

    /**
     * Fills a fixed plant template with the id, name, org and a region holding only nationId. It
     * adds one tag named "Tag " plus tagId when tagId is not null, then appends the row to the
     * plants table. The stored object is returned so a caller can still change it, as the area
     * test does by adding region.level1.
     */
    private JSONObject plant(String plantId, String name, String orgId, String nationId, String tagId) {
        JSONObject p = JSON.parseObject("{\"type\":\"HOUSE_ROOF\",\"networkStatus\":\"NORMAL\",\"warningStatus\":\"NORMAL\","
                + "\"installedCapacity\":\"8.4\",\"generationValue\":\"12.5\",\"lastUpdateTime\":1700000000,\"tags\":[]}");
        p.put("id", plantId);
        p.put("name", name);
        p.put("orgId", orgId);
        p.put("region", new JSONObject().fluentPut("nationId", nationId));
        if (tagId != null) {
            p.getJSONArray("tags").add(new JSONObject().fluentPut("id", tagId).fluentPut("name", "Tag " + tagId));
        }
        state.table("plants").add(p);
        return p;
    }

    /**
     * Runs everything queued on the main looper, such as updates posted after a click or a
     * delivered result.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the given view id in the list's rows (header rows have none). */
    private static List<String> shown(ListView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView is called without a recycled view, so every adapter row is inflated and
            // read, including rows off screen.
            TextView t = list.getAdapter().getView(i, null, list).findViewById(textId);
            if (t != null) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }

    /**
     * Returns the adapter position of the first row whose textId view reads exactly text, or -1.
     * The position is in list.getAdapter(), the same numbering performItemClick takes, so header
     * rows are counted.
     */
    private static int position(ListView list, int textId, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView t = list.getAdapter().getView(i, null, list).findViewById(textId);
            if (t != null && text.contentEquals(t.getText())) {
                return i;
            }
        }
        return -1;
    }

    /** Opens the plant list's filter and taps its area row; returns the picker's intent. */
    private static Intent openAreaPicker(PlantListActivity list) {
        list.findViewById(R.id.lyFilter).performClick();
        idle();
        // get(0) expects at least one area view inside the opened filter panel, and its tvArea row
        // is the one tapped.
        find(list.findViewById(R.id.lyFilterList), ListConditionFilterAreaView.class,
                new ArrayList<ListConditionFilterAreaView>()).get(0).findViewById(R.id.tvArea).performClick();
        // The picker is not launched. Its intent is returned so the caller can build the picker
        // and later pass the same intent to receiveResult.
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * Depth-first walk that adds every view of the given type to found and returns that list. A
     * matching view's children are not searched, so a view of the type nested inside another match
     * is not collected.
     */
    private static <T> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * Returns the first TextView in tree order whose text equals text exactly, or null. That makes
     * it usable both as a waitFor condition and as a direct lookup.
     */
    static TextView withText(View root, String text) {
        for (TextView t : find(root, TextView.class, new ArrayList<TextView>())) {
            if (text.contentEquals(t.getText())) {
                return t;
            }
        }
        return null;
    }

    static <T extends Fragment> T fragment(Activity activity, Class<T> type) throws Exception {
        return waitFor(() -> {
            // Only fragments whose view has been created count, so getView() on the returned
            // fragment is not null. The activity must be a FragmentActivity for this cast.
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return type.cast(f);
                }
            }
            return null;
        });
    }

    /**
     * Unlike shown, this reads only the children the LinearListView has already added, so names
     * appear only once the rows are built. Children without textId are skipped.
     */
    private static List<String> rowNames(LinearListView list, int textId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(textId) != null) {
                names.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
            }
        }
        return names;
    }

    @Test
    public void theDemoAccountLogsInToEveryHomeTab() throws Exception {
        // The demo user gets its own org with the owner role, and saved users are cleared so it
        // signs in through the form, not with setUp's session.
        String demo = "demo" + id;
        LoginApi.addOrg(state, state.addUser(demo, "demo123"), "Demo Solar", LoginApi.OWNER_ROLE);
        UserDao.getInStance().deleteAll();
        LoginActivity login = launchToLogin();
        // Selects the user-name option before logIn fills the form, since the demo name is not an
        // e-mail address.
        login.findViewById(R.id.rBtnUserName).performClick();
        logIn(login, demo, "demo123");
        // agreeAndWaitForHome returns the intent the log-in screen started, and the home activity
        // is built from it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, agreeAndWaitForHome(login)).setup().get();

        List<String> labels = new ArrayList<>();
        // Labels are collected in tree order, and the comparison below requires exactly the five
        // strings in the listed order.
        for (TabView tab : find(main.getWindow().getDecorView(), TabView.class, new ArrayList<TabView>())) {
            labels.add(((TextView) tab.findViewById(R.id.tv)).getText().toString());
        }
        List<String> all = new ArrayList<>();
        for (int res : new int[]{R.string.main_page_type_business, R.string.main_page_type_application,
                R.string.main_page_type_management, R.string.main_page_type_message, R.string.main_page_type_mine}) {
            all.add(main.getString(res));
        }
        assertEquals(all, labels);
        // Waits for the business page's second type label to appear, then checks that it is
        // visible and that the first type label is present too.
        View business = waitFor(() -> withText(main.getWindow().getDecorView(), main.getString(R.string.business_page_type_2)));
        assertEquals(View.VISIBLE, business.getVisibility());
        assertTrue(withText(main.getWindow().getDecorView(), main.getString(R.string.business_page_type_1)) != null);
    }

    @Test
    public void aPlantsDevicesTabListsItsDevices() throws Exception {
        // Three devices: one tied by plantId with deviceType and serialNumber, one tied to the
        // same plant by siteId with type and deviceSn, and one under the plant id q plus id. Only
        // the first two are expected in the tab.
        String plantId = "p" + id;
        plant(plantId, "Roof " + id, user.orgId, null, null);
        state.table("devices").add(JSON.parseObject("{\"id\":\"e" + id + "\",\"plantId\":\"" + plantId + "\",\"deviceType\":\"INVERTER\","
                + "\"serialNumber\":\"SNE" + id + "\",\"status\":\"NORMAL\",\"name\":\"East inverter\"}"));
        state.table("devices").add(JSON.parseObject("{\"id\":\"w" + id + "\",\"siteId\":\"" + plantId + "\",\"type\":\"INVERTER\","
                + "\"deviceSn\":\"SNW" + id + "\",\"deviceState\":\"3\",\"name\":\"West inverter\"}"));
        state.table("devices").add(JSON.parseObject("{\"id\":\"x" + id + "\",\"plantId\":\"q" + id + "\",\"deviceType\":\"INVERTER\","
                + "\"serialNumber\":\"SNX" + id + "\",\"name\":\"Elsewhere\"}"));

        PlantListActivity list = Robolectric.buildActivity(PlantListActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lvPlant)).getRefreshableView();
        // The lambda yields null until the plant row is present, so waitFor keeps polling.
        // position is computed again to return the found index.
        int row = waitFor(() -> position(rows, R.id.tvName, "Roof " + id) >= 0 ? position(rows, R.id.tvName, "Roof " + id) : null);
        // The row's own view is passed, so the click listener receives a real view for that
        // position.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, 0);
        PlantMainNewActivity plant = Robolectric.buildActivity(PlantMainNewActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The Devices tab is found by its label inside lyTabs, and idling afterwards lets the
        // fragment switch happen.
        withText(plant.findViewById(R.id.lyTabs), plant.getString(R.string.plant_main_page_type_2)).performClick();
        idle();

        LinearListView devices = fragment(plant, PlantChildDeviceFragment.class).getView().findViewById(R.id.lvDevice);
        // Waiting for exactly two rows means both expected devices are drawn before names are
        // read. If the third device were listed, the count would never settle at two.
        List<String> names = waitFor(() -> devices.getChildCount() == 2 ? rowNames(devices, R.id.tvName) : null);
        assertEquals("[East inverter, West inverter]", names.toString());
    }

    @Test
    public void theRegionAndTagFiltersNarrowThePlantList() throws Exception {
        // Four plants: Alpha has this nation and the tag, Beta the nation only, Gamma the tag in
        // another nation, and Delta the nation and tag under another org. Delta never shows. The
        // area filter leaves Alpha and Beta, and the tag then leaves only Alpha.
        String nation = "n" + id;
        state.table("areas").add(JSON.parseObject("{\"id\":\"" + nation + "\",\"parentId\":\"0\",\"level\":\"1\",\"totalLevel\":\"1\","
                + "\"code\":\"XY\",\"name\":\"Land " + id + "\"}"));
        state.table("tags").add(JSON.parseObject("{\"id\":\"" + id + "\",\"orgId\":\"" + user.orgId + "\",\"name\":\"Carport " + id + "\"}"));
        plant("a" + id, "Alpha " + id, user.orgId, nation, id);
        plant("b" + id, "Beta " + id, user.orgId, nation, null);
        plant("c" + id, "Gamma " + id, user.orgId, "elsewhere", id);
        plant("d" + id, "Delta " + id, "other" + id, nation, id);

        PlantListActivity list = Robolectric.buildActivity(PlantListActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lvPlant)).getRefreshableView();
        // Waiting until Gamma shows proves the unfiltered list has loaded before any filter is
        // applied.
        List<String> before = waitFor(() -> shown(rows, R.id.tvName).contains("Gamma " + id) ? shown(rows, R.id.tvName) : null);
        assertTrue(before.contains("Alpha " + id) && before.contains("Beta " + id) && !before.contains("Delta " + id));

        Intent toArea = openAreaPicker(list);
        AdministrativeAreaSelectActivity areas = Robolectric.buildActivity(AdministrativeAreaSelectActivity.class, toArea).setup().get();
        ListView countries = areas.findViewById(R.id.lvList);
        int country = waitFor(() -> position(countries, R.id.tvSelected, "Land " + id) >= 0 ? position(countries, R.id.tvSelected, "Land " + id) : null);
        // A null view is passed, so the position alone selects the country.
        countries.performItemClick(null, country, 0);
        // The picker's result is delivered under the intent that started it, and tvConfirm then
        // applies the panel's choices to the list.
        shadowOf(list).receiveResult(toArea, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        idle();
        list.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> shown(rows, R.id.tvName).equals(Arrays.asList("Alpha " + id, "Beta " + id)));

        list.findViewById(R.id.lyFilter).performClick();
        idle();
        for (ListConditionFilterTabView tab : find(list.findViewById(R.id.lyFilterList), ListConditionFilterTabView.class,
                new ArrayList<ListConditionFilterTabView>())) {
            // Only the filter tab with this getCurType value gets its first chip tapped, which
            // starts the tag picker.
            if (tab.getCurType() == 12) {
                ((TagFlowLayout) tab.findViewById(R.id.tagFlowLayout)).getChildAt(0).performClick();
            }
        }
        Intent toTags = shadowOf(list).getNextStartedActivity();
        TagListSelectActivity tags = Robolectric.buildActivity(TagListSelectActivity.class, toTags).setup().get();
        ((EditText) tags.findViewById(R.id.etSearch)).setText("Carport " + id);
        // The search is run for this test's tag name, so tags from other tests do not appear first
        // in the results.
        tags.findViewById(R.id.tvSearch).performClick();
        ListView tagRows = ((PullToRefreshListView) tags.findViewById(R.id.lvTag)).getRefreshableView();
        int tag = waitFor(() -> position(tagRows, R.id.tvName, "Carport " + id) >= 0 ? position(tagRows, R.id.tvName, "Carport " + id) : null);
        tagRows.performItemClick(null, tag, 0);
        shadowOf(list).receiveResult(toTags, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        idle();
        list.findViewById(R.id.tvConfirm).performClick();
        // The tag is applied on top of the earlier area choice, so the list narrows from Alpha and
        // Beta to Alpha alone.
        waitFor(() -> shown(rows, R.id.tvName).equals(Collections.singletonList("Alpha " + id)));
    }

    @Test
    public void anAreaTakenBackInThePickerNoLongerNarrowsThePlantList() throws Exception {
        // Here the nation has two levels with a shire beneath it. Alpha's region also carries
        // level1 set to the shire, while Beta lies in another nation.
        String nation = "n" + id;
        state.table("areas").add(JSON.parseObject("{\"id\":\"" + nation + "\",\"parentId\":\"0\",\"level\":\"1\",\"totalLevel\":\"2\","
                + "\"code\":\"XY\",\"name\":\"Land " + id + "\"}"));
        state.table("areas").add(JSON.parseObject("{\"id\":\"s" + id + "\",\"parentId\":\"" + nation + "\",\"level\":\"2\",\"totalLevel\":\"2\","
                + "\"code\":\"XS\",\"name\":\"Shire " + id + "\"}"));
        // plant returns the stored row, so adding level1 here changes what the table holds.
        plant("a" + id, "Alpha " + id, user.orgId, nation, null).getJSONObject("region").put("level1", "s" + id);
        plant("b" + id, "Beta " + id, user.orgId, "elsewhere", null);

        PlantListActivity list = Robolectric.buildActivity(PlantListActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lvPlant)).getRefreshableView();
        waitFor(() -> shown(rows, R.id.tvName).contains("Beta " + id));
        Intent toArea = openAreaPicker(list);
        AdministrativeAreaSelectActivity areas = Robolectric.buildActivity(AdministrativeAreaSelectActivity.class, toArea).setup().get();
        ListView places = areas.findViewById(R.id.lvList);
        // Each row is waited for in turn, and the shire is looked up only after the country has
        // been clicked.
        for (String place : new String[]{"Land " + id, "Shire " + id}) {
            int at = waitFor(() -> position(places, R.id.tvSelected, place) >= 0 ? position(places, R.id.tvSelected, place) : null);
            places.performItemClick(null, at, 0);
        }
        shadowOf(list).receiveResult(toArea, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        idle();
        list.findViewById(R.id.tvConfirm).performClick();
        // With both the country and the shire chosen, only Alpha remains.
        waitFor(() -> shown(rows, R.id.tvName).equals(Collections.singletonList("Alpha " + id)));

        // Reopened, the picker steps back to the country, which drops both areas, and completes.
        toArea = openAreaPicker(list);
        areas = Robolectric.buildActivity(AdministrativeAreaSelectActivity.class, toArea).setup().get();
        areas.findViewById(R.id.lyCountry).performClick();
        idle();
        areas.findViewById(R.id.tvComplete).performClick();
        shadowOf(list).receiveResult(toArea, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        idle();
        list.findViewById(R.id.tvConfirm).performClick();
        // Both plants showing again proves the earlier area choice was dropped, not kept alongside
        // the country.
        waitFor(() -> shown(rows, R.id.tvName).equals(Arrays.asList("Alpha " + id, "Beta " + id)));
    }

    @Test
    public void aDevicesAlertPageListsOnlyItsAlerts() throws Exception {
        // at is the device's collectionTime. The alerts below are timed at at plus 10 and at minus
        // 86400.
        long at = 1714564800L;
        String deviceId = String.valueOf(state.nextId());
        state.table("devices").add(JSON.parseObject("{\"id\":\"" + deviceId + "\",\"siteId\":\"p" + id + "\",\"name\":\"Inverter A\","
                + "\"deviceSn\":\"SN" + deviceId + "\",\"deviceState\":\"2\",\"type\":\"INVERTER\",\"productId\":\"P" + id + "\","
                + "\"timeZone\":\"UTC\",\"collectionTime\":" + at + "}"));
        // Two alerts belong to this device, one after at and one before it. The third belongs to a
        // device id formed by putting 9 in front of this one.
        String[][] alerts = {{deviceId, "Grid lost " + id, String.valueOf(at + 10)}, {deviceId, "Old fault " + id, String.valueOf(at - 86400)},
                {"9" + deviceId, "Other fault " + id, String.valueOf(at + 10)}};
        for (String[] a : alerts) {
            state.table("alerts").add(JSON.parseObject("{\"alertId\":\"a" + state.nextId() + "\",\"ruleId\":\"r" + id + "\",\"deviceId\":\""
                    + a[0] + "\",\"showName\":\"" + a[1] + "\",\"level\":1,\"influence\":0,\"type\":1,\"alertTime\":" + a[2] + "}"));
        }
        // The extras name the plant, the device, its type and the page it came from, so the device
        // screen is built directly without going through a plant page.
        Bundle extras = new Bundle();
        extras.putString("plantId", "p" + id);
        extras.putString("deviceId", deviceId);
        extras.putSerializable("deviceType", DeviceType.INVERTER);
        extras.putSerializable("sourcePage", DeviceMainNewActivity.SOURCEPAGE.PLANT);
        DeviceMainNewActivity device = Robolectric.buildActivity(DeviceMainNewActivity.class, new Intent().putExtras(extras)).setup().get();
        // Waiting for the serial number shows the device details have loaded before the alerts tab
        // is opened.
        waitFor(() -> ("SN" + deviceId).contentEquals(((TextView) device.findViewById(R.id.tvDeviceSn)).getText()));
        withText(device.findViewById(R.id.tab), device.getString(R.string.device_main_page_type_3)).performClick();
        idle();

        LinearListView rows = fragment(device, DeviceAlertFragment.class).getView().findViewById(R.id.lvAlert);
        List<String> names = waitFor(() -> rows.getChildCount() > 0 ? rowNames(rows, R.id.tvAlertName) : null);
        // Only this device's alert timed after at is listed. The earlier alert and the other
        // device's alert must not appear.
        assertEquals(Collections.singletonList("Grid lost " + id), names);
    }
}
