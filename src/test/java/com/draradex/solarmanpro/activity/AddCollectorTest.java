package com.draradex.solarmanpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.draradex.apistub.ApiStub;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.okhttp.retBean.ChildDeviceListRetBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a collector to a plant by its typed serial number, through the real screens, against the
 * API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AddCollectorTest {

    private ApiStub stub;

    @Before
    public void setUp() throws Exception {
        stub = ApiStub.shared();
        String token = stub.state().issueToken(stub.state().addUser("adder", "secret1"));
        // The issued token is stored as the logged-in user so the app's requests carry it.
        UserDao.getInStance().createOrUpdate(new UserBean("adder", "secret1", "bearer", token, "r", null, null, null, null, null));
        stub.state().table("plants").add(new JSONObject().fluentPut("id", "p-add").fluentPut("name", "Roof"));
        collector("0511110002", "p-other", "someone");
        collector("0511110003", "p-add", "adder");
    }

    /**
     * Device id is "id" plus the serial; siteId gets the same value as plantId, and boundBy names
     * the account that bound it.
     */
    private void collector(String sn, String plantId, String boundBy) {
        stub.state().table("devices").add(new JSONObject().fluentPut("id", "id" + sn).fluentPut("deviceSn", sn)
                .fluentPut("deviceType", "COLLECTOR").fluentPut("autoDiscovery", true)
                .fluentPut("plantId", plantId).fluentPut("siteId", plantId).fluentPut("boundBy", boundBy));
    }

    /**
     * Opens the input screen in add-to-plant mode for p-add and confirms the typed serial. It then
     * polls up to 50 times, 100 ms apart, until the screen starts an activity or a toast appears.
     * peek leaves the intent in place, so the intent returned is the one started, or null if the
     * serial was refused.
     */
    private Intent typeSn(String sn) throws InterruptedException {
        Intent intent = new Intent(MyApplication.getAppContext(), InputCollectorActivity.class)
                .putExtra("plantId", "p-add")
                .putExtra("actionType", ScanCollectorActivity.ActionType.ADD_COLLECTOR_TO_PLANT)
                .putExtra("plantTimezone", TimeZone.getDefault());
        InputCollectorActivity input = Robolectric.buildActivity(InputCollectorActivity.class, intent).setup().get();
        input.etSn.setText(sn);
        input.btnConfirm.performClick();
        for (int i = 0; i < 50 && shadowOf(input).peekNextStartedActivity() == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(input).getNextStartedActivity();
    }

    @Test
    public void aDeviceChosenBeforeASearchStaysChosen() throws Exception {
        // Two inverters under collector 0511110003, with serials made unique by the nextId suffix.
        String id = String.valueOf(stub.state().nextId());
        for (String sn : new String[]{"INV-A" + id, "INV-B" + id}) {
            stub.state().table("devices").add(new JSONObject().fluentPut("id", "id" + sn).fluentPut("deviceSn", sn)
                    .fluentPut("deviceType", "INVERTER").fluentPut("gatewaySn", "0511110003"));
        }
        // INV-A is passed in as already chosen.
        ChildDeviceListRetBean.DataBean chosen = new ChildDeviceListRetBean.DataBean();
        chosen.setDeviceId("idINV-A" + id);
        chosen.setDeviceSn("INV-A" + id);
        Intent intent = new Intent(MyApplication.getAppContext(), DeviceAddChooseActivity.class)
                .putExtra("plantId", "p-add").putExtra("collectorSn", "0511110003")
                .putParcelableArrayListExtra("childDeviceList", new ArrayList<>(Collections.singletonList(chosen)));
        DeviceAddChooseActivity choose = Robolectric.buildActivity(DeviceAddChooseActivity.class, intent).setup().get();
        ListView rows = choose.lvList.getRefreshableView();
        // The count excludes header and footer views, so 2 means both inverters are listed.
        OrgJobsTest.waitUntil(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 2);
        choose.etSearch.setText("INV-B" + id);
        choose.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search narrows the list to INV-B, which hides the chosen INV-A.
        OrgJobsTest.waitUntil(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 1);

        OrgJobsTest.armButterKnife();
        OrgJobsTest.click(choose.tvConfirm);
        // Confirming must return exactly the earlier choice: INV-A only, with INV-B not added by
        // the search.
        List<ChildDeviceListRetBean.DataBean> result = shadowOf(choose).getResultIntent().getParcelableArrayListExtra("childDeviceList");
        assertEquals(1, result.size());
        assertEquals("INV-A" + id, result.get(0).getDeviceSn());
    }

    @Test
    public void unknownOrBoundSerialNumbersShowWhyTheyCannotBeAdded() throws Exception {
        // An unknown serial is refused: no activity starts and the invalid-serial toast shows.
        assertNull(typeSn("0599999999"));
        assertEquals("The serial number is not valid.", ShadowToast.getTextOfLatestToast());
        // Resetting is needed because typeSn stops polling as soon as any toast exists; a stale
        // toast would end the next wait at once.
        ShadowToast.reset();
        // A collector bound by another account is refused with its own message; 0511110003,
        // already in p-add, gets a different one.
        assertNull(typeSn("0511110002"));
        assertEquals("This collector has been added by another account", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertNull(typeSn("0511110003"));
        assertEquals("This collector is already in the plant", ShadowToast.getTextOfLatestToast());
    }
}
