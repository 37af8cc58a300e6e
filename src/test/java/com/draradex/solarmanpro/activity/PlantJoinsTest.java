/*
 * Robolectric tests that open PlantMainNewActivity for one plant and check what its tab pages show
 * and hand on to other pages and screens. setUp seeds the shared ApiStub's state with a new
 * organisation, an admin user whose token is stored through UserDao, permission codes and a plant.
 * Each test then adds its pictures, devices or relations to the same state before openPage builds
 * the activity, because the pages ask the stub for them once they open. The tests wait on
 * conditions with waitUntil before they assert.
 */
package com.draradex.solarmanpro.activity;

import static com.draradex.solarmanpro.activity.OrgJobsTest.click;
import static com.draradex.solarmanpro.activity.OrgJobsTest.rowWith;
import static com.draradex.solarmanpro.activity.OrgJobsTest.started;
import static com.draradex.solarmanpro.activity.OrgJobsTest.waitUntil;
import static com.draradex.solarmanpro.activity.PlantMainJobsTest.codes;
import static com.draradex.solarmanpro.activity.StandInJobsTest.fragment;
import static com.draradex.solarmanpro.activity.StandInJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.draradex.apistub.ApiState;
import com.draradex.apistub.ApiStub;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.constant.DeviceType;
import com.draradex.solarmanpro.constant.PlantMainPageType;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.event.AddDeviceEvent;
import com.draradex.solarmanpro.fragment.PlantChildDeviceFragment;
import com.draradex.solarmanpro.fragment.PlantInformationFragment;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A plant's screen and what its pages hand on: the About page's pictures, the Overview's device
 * counts to the Devices page, and the business list that a linked business comes back to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PlantJoinsTest {

    private ApiState state;
    private String orgId;
    private String plantId;
    private PlantMainNewActivity plant;

    @Before
    public void setUp() throws Exception {
        OrgJobsTest.armButterKnife();
        // shared() starts the stub only once and keeps its state across tests, so every record
        // below takes its id from state.nextId() to stay apart from other tests' records.
        state = ApiStub.shared().state();
        orgId = String.valueOf(state.nextId());
        // The username is built from the new id, so each run of setUp adds a distinct account.
        ApiState.User admin = state.addUser("joins" + orgId, "secret1");
        admin.orgId = orgId;
        // OrgApi finds the logged-in user's organisation by matching org.id against the user's
        // orgId, so this id must equal admin.orgId set just above.
        state.table("orgs").add(JSON.parseObject("{\"org\":{\"id\":\"" + orgId + "\",\"name\":\"Dawn Solar\",\"type\":\"1\"}}"));
        // The stored token is the one the stub issued for admin. On a route that is not open, the
        // stub looks the caller up by the authorization header and answers 401 when it finds no
        // user.
        UserDao.getInStance().createOrUpdate(new UserBean(admin.username, "secret1", "bearer", state.issueToken(admin),
                "r", null, null, null, null, null));
        UserDao.getInStance().setOrgInfo(orgId, null, null);
        PermissionHelper.getInstance().insert2PermissionList(codes("A/B/A6", "A/B/A7", "A/B/A12", "A/B/A13", "A/B/A19", "D/D/A2", "D/D/A3"));
        // Prefixed digits keep the ids made from one orgId apart: for orgId 42 the plant is 942,
        // and the last test adds business 642, relation 742 and role 542.
        plantId = "9" + orgId;
        state.table("plants").add(JSON.parseObject("{\"id\":\"" + plantId + "\",\"name\":\"Barn\",\"type\":\"HOUSE_ROOF\",\"orgId\":\"" + orgId + "\"}"));
    }

    /**
     * A title of 0 leaves the activity on the page it opens with; any other string resource clicks
     * the tab in lyTabs whose text is that string.
     */
    private void openPage(int title) {
        // setup() takes the activity through create, start and resume with the plantId extra it
        // reads.
        plant = Robolectric.buildActivity(PlantMainNewActivity.class, new Intent().putExtra("plantId", plantId)).setup().get();
        if (title != 0) {
            click(withText(plant.findViewById(R.id.lyTabs), plant.getString(title)));
        }
    }

    @Test
    public void theAboutPageShowsThePlantsPicturesAndOneAddedAfterAPull() throws Exception {
        // Both pictures are in the table before the page opens, so its first load must list
        // exactly these two.
        picture("Roof");
        picture("Yard");
        openPage(R.string.plant_main_page_type_4);
        View about = fragment(plant, PlantInformationFragment.class).getView();
        GridView grid = about.findViewById(R.id.gvPic);
        PullToRefreshBase<?> info = about.findViewById(R.id.mSvInfo);
        // The page's own refresh on opening must be over, or the pull below is taken as part of it.
        waitUntil(() -> grid.isShown() && grid.getAdapter().getCount() == 2 && !info.isRefreshing());
        // Added only after the first load has finished, so the count can reach 3 only through the
        // pull that follows.
        picture("Shed");
        info.setRefreshing();
        waitUntil(() -> grid.getAdapter().getCount() == 3);
    }

    private void picture(String name) {
        // The id joins the name and plantId so that each picture is distinct, and powerStationId
        // is what ties the picture to this plant.
        state.table("pictures").add(JSON.parseObject("{\"id\":\"" + name + plantId + "\",\"powerStationId\":\"" + plantId
                + "\",\"name\":\"" + name + "\",\"url\":\"\"}"));
    }

    @Test
    public void theMeterCountOnTheOverviewOpensTheDevicesPageOnItsMeters() throws Exception {
        // One device of each type, so the Overview's meter count is 1 and the Devices page
        // filtered to meters has one row.
        for (String type : new String[]{"INVERTER", "METER"}) {
            state.table("devices").add(JSON.parseObject("{\"id\":\"" + type + plantId + "\",\"plantId\":\"" + plantId
                    + "\",\"deviceType\":\"" + type + "\",\"serialNumber\":\"SN" + type + plantId + "\",\"name\":\"" + type + " one\"}"));
        }
        openPage(0);
        waitUntil(() -> withText(plant.getWindow().getDecorView(), "Meter: 1") != null);
        // The click goes to the view two levels above the "Meter: 1" text, not to the text itself.
        click((View) withText(plant.getWindow().getDecorView(), "Meter: 1").getParent().getParent());
        assertEquals(PlantMainPageType.DEVICE, plant.getCurrentPageType());
        View devices = fragment(plant, PlantChildDeviceFragment.class).getView().findViewById(R.id.lvDevice);
        waitUntil(() -> withText(devices, "METER one") != null);
        // A single child proves the inverter was filtered out, not just that the meter was listed.
        assertEquals(1, ((ViewGroup) devices).getChildCount());
    }

    @Test
    public void aLoadMoreAfterTheTypeChangedListsOnlyThatTypesDevices() throws Exception {
        // Names run from 10 + i, so the inverter is "INVERTER 10" and the meters are "METER 11" to
        // "METER 31".
        for (int i = 0; i <= 21; i++) { // one inverter, then 21 meters: two pages
            String type = i == 0 ? "INVERTER" : "METER";
            state.table("devices").add(JSON.parseObject("{\"id\":\"" + type + i + plantId + "\",\"plantId\":\"" + plantId
                    + "\",\"deviceType\":\"" + type + "\",\"serialNumber\":\"SN" + i + plantId + "\",\"name\":\"" + type + " " + (10 + i) + "\"}"));
        }
        openPage(R.string.plant_main_page_type_2);
        PlantChildDeviceFragment page = fragment(plant, PlantChildDeviceFragment.class);
        ViewGroup devices = page.getView().findViewById(R.id.lvDevice);
        // The list has loaded under its first type before the type is changed.
        waitUntil(() -> withText(devices, "INVERTER 10") != null);
        page.setCurDeviceType(DeviceType.METER);
        page.doGet(false);
        // "METER 31" is the 21st and last meter. Once it shows, the list must hold that one row
        // and no inverter.
        waitUntil(() -> withText(devices, "METER 31") != null);
        assertEquals(1, devices.getChildCount());
    }

    @Test
    public void aDeviceAddedBeforeTheDevicesPageWasOpenedRaisesNoFaultThere() throws Exception {
        openPage(0);
        // Looking the fragment up makes sure it exists before the event is posted.
        fragment(plant, PlantChildDeviceFragment.class); // made by the pager, not yet shown
        Faults faults = new Faults();
        // Faults is registered only around this post, so it counts exceptions from handling this
        // event and no other.
        EventBus.getDefault().register(faults);
        EventBus.getDefault().post(new AddDeviceEvent(plantId, "", ""));
        EventBus.getDefault().unregister(faults);
        assertEquals(0, faults.count);
    }

    /** Counts the exceptions that subscribers threw (the bus catches them). */
    public static class Faults {
        int count;

        @Subscribe
        public void onFault(SubscriberExceptionEvent event) {
            count++;
        }
    }

    @Test
    public void aLinkedBusinessShowsInThePlantsBusinessListBroughtBack() throws Exception {
        // A second organisation for the search to find. Its id starts with 6, not with orgId, so
        // the stub's list of organisations does not drop it as the user's own.
        state.table("orgs").add(JSON.parseObject("{\"org\":{\"id\":\"6" + orgId + "\",\"name\":\"Dusk Energy\",\"type\":\"1\"}}"));
        // targetEntityType 1 makes this a business relation from the user's organisation to Dusk
        // Energy, so the search row carries entityRel.
        state.table("entity_rels").add(JSON.parseObject("{\"id\":\"7" + orgId + "\",\"orgId\":\"" + orgId + "\",\"roleId\":\"5" + orgId
                + "\",\"targetEntityId\":\"6" + orgId + "\",\"targetEntityType\":1}"));
        openPage(R.string.plant_main_page_type_5);
        // The wait ends once lyRelation holds more than one child, because the click below uses
        // the child at index 1.
        waitUntil(() -> ((ViewGroup) plant.findViewById(R.id.lyRelation)).getChildCount() > 1);
        click(((ViewGroup) plant.findViewById(R.id.lyRelation)).getChildAt(1).findViewById(R.id.lyRoot)); // its businesses
        // The list is built from the intent the plant screen just started. The same is done for
        // each screen that follows.
        ActivityController<PlantAssociatedBusinessListActivity> list = Robolectric.buildActivity(PlantAssociatedBusinessListActivity.class,
                shadowOf(plant).getNextStartedActivity()).setup();
        click(list.get().findViewById(R.id.btnAdd));
        Activity choose = Robolectric.buildActivity(AssociateRelationTypeChooseActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        // The list is paused and stopped, as Android does when another activity covers it, so the
        // way back must work on a stopped activity.
        list.pause().stop();
        ((ListView) choose.findViewById(R.id.lvList)).performItemClick(null, 0, 0); // an existing business
        Activity existed = Robolectric.buildActivity(AssociateAlreadyExistedBusinessActivity.class,
                shadowOf(choose).getNextStartedActivity()).setup().get();
        ((EditText) existed.findViewById(R.id.etSearch)).setText("Dusk");
        click(existed.findViewById(R.id.tvSearch));
        ListView found = ((PullToRefreshListView) existed.findViewById(R.id.lvBusiness)).getRefreshableView();
        waitUntil(() -> rowWith(found, "Dusk Energy") != null);
        // performItemClick takes an adapter position, so the row's child index is shifted by the
        // first visible position.
        found.performItemClick(rowWith(found, "Dusk Energy"), found.indexOfChild(rowWith(found, "Dusk Energy")) + found.getFirstVisiblePosition(), 0);
        // Selecting the business starts the next activity only after a reply from the stub, hence
        // the wait.
        waitUntil(() -> shadowOf(existed).peekNextStartedActivity() != null);

        Activity back = started(list, shadowOf(existed).getNextStartedActivity());
        ListView rows = ((PullToRefreshListView) back.findViewById(R.id.lvBusiness)).getRefreshableView();
        // The stub lists a plant's businesses only from plant_rels records of kind business. Dusk
        // Energy can show here only if choosing it linked the relation to this plant.
        waitUntil(() -> rowWith(rows, "Dusk Energy") != null);
        click(back.findViewById(R.id.btnAdd));
        // The list that was brought back must still know its plant, as the intent its add button
        // starts carries the same plantId.
        assertEquals(plantId, shadowOf(back).getNextStartedActivity().getStringExtra("plantId"));
        click(back.findViewById(R.id.btnBack));
        assertTrue(back.isFinishing());
    }
}
