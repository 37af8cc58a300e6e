/*
 * Drives the home screen end to end: each test logs in through the real launcher and log-in
 * screens against ApiStub, then works the tabs, the Me page, profile editing, password change,
 * phone area lookup and logout. setUp gives every test its own role and account in the shared stub
 * state and clears stored users and permissions first. The screens are built by hand from the
 * intents each one starts, because Robolectric does not launch the next activity on its own. Most
 * checks go through LoginJobTest.waitFor, which idles the main looper and polls until a value is
 * ready.
 */
package com.draradex.solarmanpro.activity;

import static com.draradex.solarmanpro.activity.LoginJobTest.agreeAndWaitForHome;
import static com.draradex.solarmanpro.activity.LoginJobTest.launchToLogin;
import static com.draradex.solarmanpro.activity.LoginJobTest.logIn;
import static com.draradex.solarmanpro.activity.LoginJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draradex.apistub.ApiStub;
import com.draradex.apistub.LoginApi;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.fragment.MineFragment;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.jalvofen.tab.FragmentTabHost;
import com.jalvofen.tab.TabView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Home tabs, profile, password and logout, from the log-in screen against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Shared ApiStub whose state tables are also seen by the other test classes, which is why rows
     * here use fresh ids.
     */
    private ApiStub stub;
    /**
     * Unique per test, so a user added in one test never collides with another in the shared
     * state.
     */
    private String account;

    @Before
    public void setUp() throws Exception {
        stub = ApiStub.shared();
        // Removing stored users makes the launcher go to the log-in screen instead of straight
        // home.
        UserDao.getInStance().deleteAll();
        // An empty permission list clears anything left by earlier tests, so only what this log-in
        // grants decides the tabs.
        PermissionHelper.getInstance().insert2PermissionList(new ArrayList<>());
        String roleId = "apps" + stub.state().nextId();
        // The role carries the codes this account gets, each with isOn 2; the tabs test expects
        // exactly Apps, Messages and Me from it.
        stub.state().table("roles").add(JSON.parseObject("{\"roleId\":\"" + roleId + "\",\"roleName\":\"INNER_USER_DEFAULT\","
                + "\"codeList\":[{\"code\":\"C\",\"isOn\":2},{\"code\":\"C/A/A100\",\"isOn\":2}]}"));
        account = "home" + stub.state().nextId() + "@example.com";
        // Attaches the new user to an organisation named Home Solar under the role just added,
        // which the log-in flow needs in order to reach home.
        LoginApi.addOrg(stub.state(), stub.state().addUser(account, "secret1"), "Home Solar", roleId);
    }

    /**
     * Logs in with the given password, accepts the terms if asked, asserts the next screen is
     * MainActivity and builds it from that very intent so it sees the same extras.
     */
    private MainActivity logInToHome(String password) throws Exception {
        LoginActivity login = launchToLogin();
        logIn(login, account, password);
        Intent home = agreeAndWaitForHome(login);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, home).setup().get();
    }

    /**
     * Depth-first walk that collects every TabView in layout order; it does not look inside a
     * TabView, so nested views are never counted twice.
     */
    private static List<TabView> tabs(View view, List<TabView> found) {
        if (view instanceof TabView) {
            found.add((TabView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tabs(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Reads the label text shown inside a tab.
     */
    private static String label(TabView tab) {
        return ((TextView) tab.findViewById(R.id.tv)).getText().toString();
    }

    /**
     * Opens the last tab, which the tabs test shows is Me, and waits until the host holds a
     * MineFragment with a created view.
     */
    private static MineFragment openMine(MainActivity main) throws Exception {
        final FragmentTabHost host = main.findViewById(R.id.fragment_tabhost);
        List<TabView> tabs = tabs(main.getWindow().getDecorView(), new ArrayList<TabView>());
        tabs.get(tabs.size() - 1).performClick();
        // The callable returns null until the fragment is ready, which tells waitFor to keep
        // polling.
        return (MineFragment) waitFor(() -> host.findFragmentByIndex(tabs.size() - 1) instanceof MineFragment
                && host.findFragmentByIndex(tabs.size() - 1).getView() != null ? host.findFragmentByIndex(tabs.size() - 1) : null);
    }

    @Test
    public void homeShowsTheTabsThePermissionsAllowWithTheAlertCount() throws Exception {
        stub.state().table("messages").add(JSON.parseObject("{\"alertId\":\"m" + stub.state().nextId()
                + "\",\"alertName\":\"Grid lost\",\"stationName\":\"Roof\",\"msgType\":\"ALERT\",\"msgNum\":2,\"createDate\":1700000000}"));
        // Unread count is summed over the whole messages table, not just the row added here,
        // because the shared table may still hold messages from other tests. With only this row it
        // is 2, so the badge should read 2.
        int unread = 0;
        for (JSONObject m : stub.state().table("messages")) {
            unread += m.getIntValue("msgNum");
        }
        MainActivity main = logInToHome("secret1");

        List<TabView> tabs = tabs(main.getWindow().getDecorView(), new ArrayList<TabView>());
        List<String> labels = new ArrayList<>();
        for (TabView tab : tabs) {
            labels.add(label(tab));
        }
        // The order of the labels follows the order of the tabs in the layout.
        assertEquals("[Apps, Messages, Me]", labels.toString());
        // Index 1 is the Messages tab, whose tvRed badge shows the unread count.
        final TextView badge = tabs.get(1).findViewById(R.id.tvRed);
        // Counts above 99 are expected to be capped; for example 150 unread gives 99+.
        final String expected = unread > 99 ? "99+" : String.valueOf(unread);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && expected.contentEquals(badge.getText()));

        MineFragment mine = openMine(main);
        final TextView name = mine.getView().findViewById(R.id.tvName);
        // startsWith allows the name line to show more than the bare account.
        waitFor(() -> name.getText().toString().startsWith(account));
    }

    @Test
    public void editingTheNameIsSavedByTheStandInAndShown() throws Exception {
        MainActivity main = logInToHome("secret1");
        openMine(main).getView().findViewById(R.id.btnEdit).performClick();
        // Tapping Edit only records the started intent; the test builds the next screen from it.
        Intent infoIntent = shadowOf(main).getNextStartedActivity();
        final PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class, infoIntent).setup().get();
        waitFor(() -> ((TextView) info.findViewById(R.id.tvName)).getText().length() > 0);

        info.findViewById(R.id.lyName).performClick();
        Intent editIntent = shadowOf(info).getNextStartedActivity();
        final EditUserNameActivity edit = Robolectric.buildActivity(EditUserNameActivity.class, editIntent).setup().get();
        ((EditText) edit.findViewById(R.id.etName)).setText("Ann Lee");
        edit.findViewById(R.id.tvSave).performClick();
        // The edit screen finishing means the save request has come back.
        waitFor(edit::isFinishing);

        String saved = null;
        // Scans the stub's profiles table for the row whose id matches this user's id as a string;
        // if there are several, the last one read wins.
        for (JSONObject p : stub.state().table("profiles")) {
            if (String.valueOf(stub.state().user(account).id).equals(p.getString("id"))) {
                saved = p.getString("name");
            }
        }
        assertEquals("Ann Lee", saved);
        // Robolectric does not pass results between hand-built activities, so the edit screen's
        // result is delivered to the info screen by hand to trigger its refresh.
        shadowOf(info).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitFor(() -> "Ann Lee".contentEquals(((TextView) info.findViewById(R.id.tvName)).getText()));
    }

    @Test
    public void aChangedPasswordLogsInAgain() throws Exception {
        MainActivity main = logInToHome("secret1");
        openMine(main).getView().findViewById(R.id.btnEdit).performClick();
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        info.findViewById(R.id.lyPassword).performClick();
        final ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        ((EditText) change.findViewById(R.id.etOldPsw)).setText("secret1");
        ((EditText) change.findViewById(R.id.etNewPsw)).setText("secret2");
        ((EditText) change.findViewById(R.id.etAgain)).setText("secret2");
        change.findViewById(R.id.tvSave).performClick();

        // After a password change the app is expected to go back to the log-in screen.
        Intent next = waitFor(() -> shadowOf(change).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A null stored token shows the old session was dropped.
        assertNull(UserDao.getInStance().getWholeAccessToken());
        // Logging in again with the new password passes only if the stub took the change, since
        // logInToHome asserts that home opens.
        logInToHome("secret2");
    }

    @Test
    public void editingThePhoneLooksUpItsAreaOnce() throws Exception {
        final AtomicInteger lookups = new AtomicInteger();
        // An anonymous subclass that counts each getString call for phonePrefix, so the test can
        // see how many times the country list was read for area codes.
        JSONObject counted = new JSONObject() {
            @Override
            public String getString(String key) {
                if ("phonePrefix".equals(key)) {
                    lookups.incrementAndGet(); // once per phone-prefix list served
                }
                return super.getString(key);
            }
        };
        // The counted row gets an unusual code and prefix so it cannot be mistaken for a real
        // country the screen shows.
        counted.fluentPut("id", "counted").fluentPut("code", "ZZ").fluentPut("name", "Counted").fluentPut("phonePrefix", "999");
        stub.state().table("countries").add(counted);
        try {
            // Starts the email/phone edit screen directly with a phone number and area code 49, in
            // the form the profile screen would send.
            Intent intent = new Intent(MyApplication.getAppContext(), EditUserEmailPhoneActivity.class)
                    .putExtra("emailPhone", "1701234567").putExtra("phoneAreaCode", "49").putExtra("requestCode", 25);
            final EditUserEmailPhoneActivity edit = Robolectric.buildActivity(EditUserEmailPhoneActivity.class, intent).setup().get();
            // The phone area label shows a country name and code once the lookup has finished.
            waitFor(() -> "(Germany+49)".contentEquals(edit.tvPhone.getText()));
            // Keeps idling for about a second after the label appears, so any second lookup has
            // time to run and be counted before the assertion.
            for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, lookups.get());
        } finally {
            // Removed in finally so the shared countries table is left as it was even when the
            // assertion fails.
            stub.state().table("countries").remove(counted);
        }
    }

    @Test
    public void logoutReturnsToLogIn() throws Exception {
        final MainActivity main = logInToHome("secret1");
        openMine(main).getView().findViewById(R.id.btnLogout).performClick();
        // Logout first asks for confirmation in a dialog.
        Dialog dialog = waitFor(() -> ShadowDialog.getLatestDialog());
        // The positive button id comes from the rxwidget library's resources, not from the app's
        // own R.
        dialog.findViewById(com.draradex.rxwidget.R.id.btnPositive).performClick();

        Intent next = waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A null stored token confirms the session was cleared on logout.
        assertNull(UserDao.getInStance().getWholeAccessToken());
    }
}
