/*
 * Drives the plant list, plant search and plant main screens under Robolectric against plant
 * records seeded into the shared ApiStub state. setUp registers a fresh user, stores a token for
 * it through UserDao, grants four permission codes with PERMISSION_ALL, and adds two plants whose
 * names end with the same generated roofId. Each test builds a real activity and then polls with
 * waitFor until the expected rows or texts appear. waitFor idles the main looper between checks so
 * that callbacks posted by finished requests run.
 */
package com.draradex.solarmanpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draradex.apistub.ApiState;
import com.draradex.apistub.ApiStub;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.constant.PlantMainPageType;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Browse, search and filter plants, and open a plant, through the real screens against the API
 * stand-in's plants.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PlantJobsTest {

    /**
     * ApiStub.shared() holds state across tests, so records from other tests may also be present.
     * For that reason every name seeded here carries an id suffix.
     */
    private ApiStub stub;
    /**
     * Id of the first seeded plant, and also the suffix on both plant names, so assertions match
     * only the records this setUp added.
     */
    private String roofId;

    @Before
    public void setUp() throws Exception {
        stub = ApiStub.shared();
        ApiState state = stub.state();
        // nextId makes the username unique, because users added by earlier tests stay in the
        // shared state.
        ApiState.User user = state.addUser("plants" + state.nextId() + "@example.com", "secret1");
        // The token comes from issueToken on the same state, so it belongs to the user just added.
        UserDao.getInStance().createOrUpdate(new UserBean(user.username, "secret1", "bearer", state.issueToken(user),
                null, null, user.username, null, null, new java.util.Date()));
        List<RoleCodeItemEntity> codes = new ArrayList<>();
        // All four codes are granted in full before any screen is built, since setUp runs before
        // each test's setup() call.
        for (String code : new String[]{"A/B/A2", "A/B/A6", "A/B/A12", "B/A/A5"}) {
            RoleCodeItemEntity item = new RoleCodeItemEntity();
            item.setCode(code);
            item.setIsOn(PermissionHelper.PERMISSION_ALL);
            codes.add(item);
        }
        PermissionHelper.getInstance().insert2PermissionList(codes);
        // roofId is drawn from nextId before the second plant's own id, so the two plant ids
        // differ while both names share roofId as suffix.
        roofId = String.valueOf(state.nextId());
        state.table("plants").add(plant(roofId, "Roof Alpha " + roofId, "NORMAL"));
        state.table("plants").add(plant(String.valueOf(state.nextId()), "Field Beta " + roofId, "ALL_OFFLINE"));
    }

    /**
     * Only id, name and networkStatus vary between the two plants. The numbers are strings except
     * lastUpdateTime, which is a long, and generationValue 12.5 is what the main page test later
     * expects inside tvDayProduction.
     */
    private static JSONObject plant(String id, String name, String networkStatus) {
        JSONObject p = new JSONObject();
        p.put("id", id);
        p.put("name", name);
        p.put("type", "HOUSE_ROOF");
        p.put("networkStatus", networkStatus);
        p.put("warningStatus", "NORMAL");
        p.put("installedCapacity", "8.4");
        p.put("generationPower", "3200");
        p.put("generationValue", "12.5");
        p.put("generationTotal", "4321");
        p.put("lastUpdateTime", 1700000000L);
        return p;
    }

    /**
     * Polls value for up to 10 seconds. Each round idles the main looper, then accepts any result
     * that is neither null nor Boolean.FALSE, so a list condition signals not yet with null and a
     * boolean condition with false. The 20 ms sleep gives background request threads time to
     * finish. On timeout it throws AssertionError, and it is package-private static because other
     * tests import it.
     */
    static <T> T waitFor(Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.call();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Reads names through the adapter, building each row with getView(i, null, list), so rows that
     * are not laid out on screen still count. Rows without a tvName view are skipped.
     */
    private static List<String> shownNames(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView name = row.findViewById(R.id.tvName);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void browsingListsTheStandInsPlantsAndSearchingNarrowsThem() throws Exception {
        // setup() runs create, start and resume, and the list must then fill from its own load
        // because the test triggers no refresh.
        final PlantListActivity list = Robolectric.buildActivity(PlantListActivity.class).setup().get();
        final ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lvPlant)).getRefreshableView();
        // The wait ends only once Field Beta is shown; the first plant is then checked against
        // that same snapshot.
        List<String> names = waitFor(new Callable<List<String>>() {
            public List<String> call() {
                List<String> n = shownNames(rows);
                return n.contains("Field Beta " + roofId) ? n : null;
            }
        });
        assertTrue(names.contains("Roof Alpha " + roofId));

        // The search screen is built from an Intent made here rather than from a click on the
        // list, so the toWhat mode extra has to be set by hand.
        Intent toSearch = new Intent(list, PlantSearchActivity.class);
        toSearch.putExtra("toWhat", PlantSearchActivity.ToWhat.PLANT_LIST);
        PlantSearchActivity search = Robolectric.buildActivity(PlantSearchActivity.class, toSearch).setup().get();
        ((EditText) search.findViewById(R.id.etSearch)).setText("Roof Alpha " + roofId);
        // The full, suffixed name is typed so that exactly one record can match, which is what the
        // size check below relies on.
        search.findViewById(R.id.tvSearch).performClick();
        final ListView found = ((PullToRefreshListView) search.findViewById(R.id.lvList)).getRefreshableView();
        List<String> hits = waitFor(new Callable<List<String>>() {
            public List<String> call() {
                List<String> n = shownNames(found);
                // An empty result counts as not yet, so the wait ends at the first non-empty list.
                return n.isEmpty() ? null : n;
            }
        });
        assertEquals(1, hits.size());
        assertEquals("Roof Alpha " + roofId, hits.get(0));
    }

    @Test
    public void openingAPlantShowsItsNameAndProductionAndSwitchesPages() throws Exception {
        // Only the plantId extra is passed, so the name and production must come from the screen's
        // own fetch of the plant.
        Intent open = new Intent(MyApplication.getAppContext(), PlantMainNewActivity.class);
        open.putExtra("plantId", roofId);
        final PlantMainNewActivity plant = Robolectric.buildActivity(PlantMainNewActivity.class, open).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // This can pass only after the fetched record is applied, because the Intent
                // carries no name.
                return ("Roof Alpha " + roofId).equals(((TextView) plant.findViewById(R.id.tvPlantName)).getText().toString());
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A null view counts as not ready instead of failing the test.
                TextView day = plant.findViewById(R.id.tvDayProduction);
                return day != null && day.getText().toString().contains("12.5");
            }
        });

        ViewGroup tabs = plant.findViewById(R.id.lyTabs);
        // There must be at least two tabs for switching between the first and the last to mean
        // anything.
        assertTrue(tabs.getChildCount() > 1);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        // Idling runs whatever the click posted before the page type is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only leaving DETAIL is checked, not which page the last tab maps to.
        assertTrue(plant.getCurrentPageType() != PlantMainPageType.DETAIL);
        tabs.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first tab brings the page back to DETAIL.
        assertEquals(PlantMainPageType.DETAIL, plant.getCurrentPageType());
    }
}
