/*
 * Logs in through the launcher and LoginActivity's real views against ApiStub's shared state, then
 * checks which screen opens next and what UserDao keeps. launchToLogin, logIn and
 * agreeAndWaitForHome are meant to run in that order. waitFor polls, idling the main looper,
 * because replies come back off the main thread. Each case seeds the users and organisations it
 * needs in the stub before launching.
 */
package com.draradex.solarmanpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.draradex.apistub.ApiState;
import com.draradex.apistub.ApiStub;
import com.draradex.apistub.LoginApi;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.dialog.ServicePrivacyAgreementDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Log-in from the launcher through the real views against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private ApiStub stub;

    @Before
    public void setUp() throws Exception {
        stub = ApiStub.shared();
        // With no stored user, the launcher routes to LoginActivity rather than home.
        UserDao.getInStance().deleteAll();
    }

    static LoginActivity launchToLogin() {
        // The launcher's started intent must target LoginActivity; the login screen is built from
        // it.
        StartUpPageActivity start = Robolectric.buildActivity(StartUpPageActivity.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    static void logIn(LoginActivity login, String account, String password) {
        ((android.widget.EditText) login.findViewById(R.id.etName)).setText(account);
        ((android.widget.EditText) login.findViewById(R.id.etPsw)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /**
     * Returns the first polled value that is non-null and not FALSE, so one helper serves Boolean,
     * Intent and String polls; throws AssertionError after ten seconds.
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

    /** Accepts the terms when the screen asks, and returns the screen opened after log-in. */
    static Intent agreeAndWaitForHome(final LoginActivity login) throws Exception {
        return waitFor(new Callable<Intent>() {
            public Intent call() {
                // On each poll, accepts the terms dialog if it is showing; getNextStartedActivity
                // consumes intents, so this returns null until the app starts the next screen.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog instanceof ServicePrivacyAgreementDialog && dialog.isShowing()) {
                    dialog.findViewById(R.id.btnPrivacyPositive).performClick();
                }
                return shadowOf(login).getNextStartedActivity();
            }
        });
    }

    @Test
    public void anAccountTheServerHoldsLogsInToTheHomeScreen() throws Exception {
        // One organisation for the user, so log-in is expected to go straight to MainActivity.
        LoginApi.addOrg(stub.state(), stub.state().addUser("ann@example.com", "secret1"), "Ann Solar", "1");
        final LoginActivity login = launchToLogin();
        logIn(login, "ann@example.com", "secret1");

        Intent home = agreeAndWaitForHome(login);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The access token and account are stored through UserDao.
        assertNotNull(UserDao.getInStance().getWholeAccessToken());
        assertEquals("ann@example.com", UserDao.getInStance().getAccount());
    }

    @Test
    public void theLauncherOpensHomeWhileAUserIsLoggedIn() {
        // A stored user with a token makes the launcher skip log-in.
        UserDao.getInStance().createOrUpdate(new UserBean("ann@example.com", "secret1", "bearer", "token-1", null,
                null, "ann@example.com", null, null, new Date()));
        StartUpPageActivity start = Robolectric.buildActivity(StartUpPageActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        stub.state().addUser("bob@example.com", "secret1");
        final LoginActivity login = launchToLogin();
        logIn(login, "bob@example.com", "wrong-one");

        String toast = waitFor(new Callable<String>() {
            public String call() {
                return ShadowToast.getTextOfLatestToast();
            }
        });
        // The toast is expected to be the abshttpresponselistener_2 string, with no screen started
        // and the login activity not finishing.
        assertEquals(MyApplication.getAppContext().getString(R.string.abshttpresponselistener_2), toast);
        assertFalse(login.isFinishing());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aFailedUserInfoRequestAfterChoosingTheBusinessIsShown() throws Exception {
        ApiState.User dan = stub.state().addUser("dan@example.com", "secret1");
        LoginApi.addOrg(stub.state(), dan, "Dan Solar", "1");
        // Two organisations, so log-in opens the business chooser instead of home.
        LoginApi.addOrg(stub.state(), dan, "Dan Wind", "1");
        final LoginActivity login = launchToLogin();
        logIn(login, "dan@example.com", "secret1");
        Intent next = agreeAndWaitForHome(login);
        assertEquals(ChooseBusinessUser2LoginActivity.class.getName(), next.getComponent().getClassName());
        final ChooseBusinessUser2LoginActivity choose = Robolectric.buildActivity(ChooseBusinessUser2LoginActivity.class, next).setup().get();
        // The chooser's button becomes enabled only after its data loads; clicking earlier would
        // not test the request.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return choose.findViewById(R.id.btnLogin).isEnabled();
            }
        });

        // The stub is shared between cases, so finally clears the failing path even if the wait
        // times out.
        stub.setFailingPath("user-s/acc/org/login-user");
        try {
            choose.findViewById(R.id.btnLogin).performClick();
            // The expected toast is commonsubscriber_8 formatted with 500.
            final String shown = String.format(MyApplication.getAppContext().getString(R.string.commonsubscriber_8), 500);
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return shown.equals(ShadowToast.getTextOfLatestToast());
                }
            });
        } finally {
            stub.setFailingPath(null);
        }
    }
}
