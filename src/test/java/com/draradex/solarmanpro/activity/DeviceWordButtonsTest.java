/*
 * Checks that two image buttons on the device screen, the history page's legend button and the
 * alert page's range tips button, are shown with a real size and a nearby word, and that tapping
 * them opens the right dialog. setUp seeds one user, a permission list and one inverter row in the
 * shared ApiStub state, then launches DeviceMainNewActivity for that device. Each test switches
 * the pager, finds the laid-out fragment view with page, and taps through tapWithWord. The dialog
 * is then read back with ShadowDialog.getLatestDialog.
 */
package com.draradex.solarmanpro.activity;

import static com.draradex.solarmanpro.activity.PlantMainJobsTest.codes;
import static org.junit.Assert.assertTrue;
import static com.draradex.solarmanpro.activity.OrgJobsTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.draradex.apistub.ApiStub;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.constant.DeviceType;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.dialog.ChooseLegendBottomDialog;
import com.draradex.solarmanpro.fragment.DeviceAlertFragment;
import com.draradex.solarmanpro.fragment.DeviceHistoryFragment;
import com.draradex.solarmanpro.help.PermissionHelper;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The device screen's image-only buttons that had no size (a wrap_content image with no art):
 * the history's legend button and the alert range tips button, each shown with a size and a word
 * and doing its job when tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class DeviceWordButtonsTest {

    /**
     * Activity built fresh in setUp for each test and used by both the tests and page.
     */
    private DeviceMainNewActivity device;

    @Before
    public void setUp() throws Exception {
        ApiStub stub = ApiStub.shared();
        // Plant and device ids come from the stub's counter, so each run gets rows that don't
        // clash with other tests sharing the same stub state.
        String plantId = String.valueOf(stub.state().nextId());
        String deviceId = String.valueOf(stub.state().nextId());
        // Stores a logged-in user whose access token is issued by the stub for a newly added
        // account, so the activity's requests carry a token the stub knows.
        UserDao.getInStance().createOrUpdate(new UserBean("words" + deviceId, "secret1", "bearer",
                stub.state().issueToken(stub.state().addUser("words" + deviceId, "secret1")), "r", null, null, null, null, null));
        // Grants the permission codes this screen needs before the activity is built; tearDown
        // resets the list so later tests don't inherit them.
        PermissionHelper.getInstance().insert2PermissionList(codes("B/A/A3"));
        // Seeds the device with a single parameter, Output power (storageName APo_t1), and one day
        // of history for it, which is what the legend chooser is expected to list.
        stub.state().table("devices").add(JSON.parseObject("{\"id\":\"" + deviceId + "\",\"siteId\":\"" + plantId + "\","
                + "\"siteName\":\"East roof\",\"name\":\"Inverter W\",\"deviceSn\":\"SN" + deviceId + "\",\"deviceState\":\"1\","
                + "\"type\":\"INVERTER\",\"productId\":\"P" + deviceId + "\",\"timeZone\":\"UTC\",\"collectionTime\":1714564800,"
                + "\"params\":[{\"name\":\"Output power\",\"storageName\":\"APo_t1\",\"unit\":\"W\"}],"
                + "\"dayStats\":{\"2024-05-01\":[{\"storageName\":\"APo_t1\",\"detailList\":"
                + "[{\"collectionTime\":1714550400,\"value\":\"800\"}]}]}}"));
        // The extras name the seeded plant and device and the inverter type, so the activity loads
        // exactly the row added above.
        Bundle extras = new Bundle();
        extras.putString("plantId", plantId);
        extras.putString("deviceId", deviceId);
        extras.putSerializable("deviceType", DeviceType.INVERTER);
        extras.putSerializable("sourcePage", DeviceMainNewActivity.SOURCEPAGE.PLANT);
        device = Robolectric.buildActivity(DeviceMainNewActivity.class, new Intent().putExtras(extras)).setup().get();
        // The device serial is filled in only after the device details have loaded, so a non-empty
        // tvDeviceSn marks the screen as ready.
        waitUntil(() -> ((TextView) device.findViewById(R.id.tvDeviceSn)).getText().length() > 0);
    }

    @After
    public void tearDown() {
        // Resets the shared permission list after each test by passing it codes() with no
        // arguments.
        PermissionHelper.getInstance().insert2PermissionList(codes());
    }

    @Test
    public void theHistoryLegendButtonOpensTheParameterChooser() throws Exception {
        ((ViewPager) device.findViewById(R.id.customViewPager)).setCurrentItem(1);
        // Pager index 1 is the history page; page returns only once that fragment's view has been
        // laid out with a width.
        final View page = page(DeviceHistoryFragment.class);
        // Legend entries are built from the loaded parameters, so the test waits for at least one
        // before tapping the legend button.
        waitUntil(() -> ((ViewGroup) page.findViewById(R.id.lyLegends)).getChildCount() > 0);

        tapWithWord(page.findViewById(R.id.ivLegend), "Legend");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChooseLegendBottomDialog && dialog.isShowing());
        // Output power is the seeded parameter's name, so finding it in the dialog's text shows
        // the chooser was filled from this device's data.
        assertTrue(DeviceJobsTest.text(dialog.getWindow().getDecorView()).contains("Output power"));
    }

    @Test
    public void theAlertRangeTipsButtonExplainsTheRange() throws Exception {
        ((ViewPager) device.findViewById(R.id.customViewPager)).setCurrentItem(2);
        // Pager index 2 is the alert page.
        View page = page(DeviceAlertFragment.class);

        tapWithWord(page.findViewById(R.id.ivTips), "Help");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // The dialog must contain the app's own range tips text, read through the activity so it
        // matches the current locale.
        assertTrue(DeviceJobsTest.text(dialog.getWindow().getDecorView()).contains(device.getString(R.string.alert_time_range_tips_dialog_text1)));
    }

    /** Taps the button as a finger would: it must be shown with a size and carry the word. */
    private static void tapWithWord(View button, String word) {
        // Idling first runs pending layout passes, so the width and height checked next are
        // measured values rather than zero.
        shadowOf(Looper.getMainLooper()).idle();
        // A view with zero width or height can still take performClick, so these checks are what
        // prove a finger could actually reach the button.
        assertTrue(button.isShown() && button.getWidth() > 0 && button.getHeight() > 0);
        // The word is looked for in the button's parent, so a label beside the button counts as
        // well as text on the button itself.
        assertTrue(DeviceJobsTest.text((View) button.getParent()).contains(word));
        button.performClick();
        // Idles again so a dialog shown from posted work is open before the caller reads the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the view of the first-seen fragment of the given class across all fragments the
     * activity holds, as soon as it has a width.
     */
    private View page(final Class<? extends Fragment> type) throws Exception {
        // A one-slot array lets the lambda hand back the view, because it cannot assign a local
        // variable.
        final View[] found = new View[1];
        waitUntil(() -> {
            for (Fragment f : device.getSupportFragmentManager().getFragments()) {
                // A null view or zero width means the fragment has not been created or laid out
                // yet, so it is passed over on this round.
                if (type.isInstance(f) && f.getView() != null && f.getView().getWidth() > 0) {
                    found[0] = f.getView();
                }
            }
            // Stays false until a matching view is found, which keeps waitUntil going.
            return found[0] != null;
        });
        return found[0];
    }
}
