/*
 * Resets a forgotten password. A user with an org is added to ApiStub's shared state. The log-in
 * problem link opens ForgetPasswordActivity, and the code is read back with sentCode. The code,
 * password and success panels of that one activity are passed in turn by waiting on their
 * visibility. The old password is then checked to no longer match, and the new one must lead to
 * MainActivity.
 */
package com.draradex.solarmanpro.activity;

import static com.draradex.solarmanpro.activity.LoginJobTest.launchToLogin;
import static com.draradex.solarmanpro.activity.LoginJobTest.waitFor;
import static com.draradex.solarmanpro.activity.RegisterJobTest.open;
import static com.draradex.solarmanpro.activity.RegisterJobTest.sentCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.draradex.apistub.ApiState;
import com.draradex.apistub.ApiStub;
import com.draradex.apistub.LoginApi;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.util.EncryptUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * Reset a forgotten password from the log-in screen with a code sent to the e-mail address, then
 * log in with the new password.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordJobTest {

    @Test
    public void aResetPasswordReplacesTheOldOne() throws Exception {
        final ApiStub stub = ApiStub.shared();
        // Clearing saved users keeps an earlier session from being used in place of the log-in
        // form.
        UserDao.getInStance().deleteAll();
        final String email = "dave@example.com";
        ApiState.User user = stub.state().addUser(email, "oldpass1");
        // Gives the user an org, since the test ends by checking that log-in reaches the home
        // screen.
        LoginApi.addOrg(stub.state(), user, "Dave Solar", "1");

        LoginActivity login = launchToLogin();
        login.findViewById(R.id.tvLoginProblem).performClick();
        final ForgetPasswordActivity reset = open(login, ForgetPasswordActivity.class);
        ((EditText) reset.findViewById(R.id.etName)).setText(email);
        reset.findViewById(R.id.btnSend).performClick();
        String code = waitFor(new Callable<String>() {
            public String call() {
                return sentCode(stub, email);
            }
        });
        ((EditText) reset.findViewById(R.id.etCode)).setText(code);
        reset.findViewById(R.id.btnNext).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return reset.findViewById(R.id.lyPassword).getVisibility() == View.VISIBLE;
            }
        });
        ((EditText) reset.findViewById(R.id.etPassword)).setText("newpass1");
        ((EditText) reset.findViewById(R.id.etAgain)).setText("newpass1");
        // Both password fields were given the same value before this press, so the step can move
        // on to the success panel.
        reset.findViewById(R.id.btnNext).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return reset.findViewById(R.id.lySuccess).getVisibility() == View.VISIBLE;
            }
        });
        // passwordMatches is given the SHA-256 digest of the old password, so a false result shows
        // the stored credential no longer matches it.
        assertFalse(stub.state().passwordMatches(user, EncryptUtils.getSHA256Digest("oldpass1")));

        // Next on the success panel starts a fresh log-in screen, which is built from its recorded
        // intent.
        reset.findViewById(R.id.btnNext).performClick();
        LoginActivity again = open(reset, LoginActivity.class);
        LoginJobTest.logIn(again, email, "newpass1");
        assertEquals(MainActivity.class.getName(), LoginJobTest.agreeAndWaitForHome(again).getComponent().getClassName());
    }
}
