/*
 * Drives account registration from the log-in screen. The code step reads the code back from the
 * captchas table in ApiStub's state. The account, business and success steps are panels of one
 * activity, so each is reached by waiting for its layout to become visible. The business name and
 * area pickers are built from their recorded intents, and their results are handed back by hand.
 * ResetPasswordJobTest also uses the open and sentCode helpers.
 */
package com.draradex.solarmanpro.activity;

import static com.draradex.solarmanpro.activity.LoginJobTest.launchToLogin;
import static com.draradex.solarmanpro.activity.LoginJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.draradex.apistub.ApiState;
import com.draradex.apistub.ApiStub;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.db.UserDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

/**
 * Register an account from the log-in screen through its four steps, then log in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    /**
     * Set in setUp from ApiStub.shared(), so this test and the helpers read the same shared state.
     */
    private ApiStub stub;

    @Before
    public void setUp() throws Exception {
        stub = ApiStub.shared();
        // Clears saved users so no session from another test carries into this flow.
        UserDao.getInStance().deleteAll();
    }

    /**
     * Scans the captchas table in stored order and returns the code of the first row for the
     * account. It returns null when none is stored yet, so a caller can poll it until the send
     * request has been handled. If an account was sent several codes, the earliest stored one
     * wins.
     */
    static String sentCode(ApiStub stub, String account) {
        for (JSONObject captcha : stub.state().table("captchas")) {
            if (account.equals(captcha.getString("account"))) {
                return captcha.getString("code");
            }
        }
        return null;
    }

    /** Starts the screen the activity opened last (checked by its class). */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // Checking the class name makes the test fail at the tap that started the wrong screen,
        // not later at a confusing lookup.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the returned activity is ready for views to be
        // found and clicked.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Delivers the picker's result code and result intent to the opener, matched by the intent
     * that started the picker, then idles the looper so work posted while handling the result
     * runs. Call it only after the picker has set its result, for example after its save tap or
     * item click.
     */
    static void returnResult(Activity from, Activity picker) {
        ShadowActivity picked = shadowOf(picker);
        shadowOf(from).receiveResult(picker.getIntent(), picked.getResultCode(), picked.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRegisteredAccountCanLogIn() throws Exception {
        final String email = "carol@example.com";
        LoginActivity login = launchToLogin();
        login.findViewById(R.id.tvRegister).performClick();
        final RegisterActivity register = open(login, RegisterActivity.class);

        ((EditText) register.findViewById(R.id.etName)).setText(email);
        register.findViewById(R.id.btnSend).performClick();
        // The code the screen sends is read back from ApiStub's records, so the test never needs a
        // real mailbox.
        String code = waitFor(new Callable<String>() {
            public String call() {
                return sentCode(stub, email);
            }
        });
        ((EditText) register.findViewById(R.id.etCode)).setText(code);
        ((CheckBox) register.findViewById(R.id.cbStatement)).setChecked(true);
        // The same Next button advances whichever panel is current, so each press is followed by a
        // wait for the next panel.
        register.findViewById(R.id.btnNext).performClick();

        // Registration stays in one activity, so progress is seen as lyAccount becoming visible,
        // not as a new screen being started.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return register.findViewById(R.id.lyAccount).getVisibility() == View.VISIBLE;
            }
        });
        ((EditText) register.findViewById(R.id.etNickName)).setText("Carol");
        ((EditText) register.findViewById(R.id.etPsw)).setText("secret1");
        register.findViewById(R.id.btnNext).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return register.findViewById(R.id.lyBusiness).getVisibility() == View.VISIBLE;
            }
        });

        register.findViewById(R.id.lyBusinessName).performClick();
        BusinessNameListNewActivity names = open(register, BusinessNameListNewActivity.class);
        // Only the first row of the name list gets a value before saving.
        LinearLayout rows = (LinearLayout) names.findViewById(R.id.lyNameList);
        ((EditText) rows.getChildAt(0).findViewById(R.id.etName)).setText("Carol Solar");
        names.findViewById(R.id.tvSave).performClick();
        returnResult(register, names);

        register.findViewById(R.id.lyBusinessArea).performClick();
        final SingleCheckedListActivity countries = open(register, SingleCheckedListActivity.class);
        final ListView list = (ListView) countries.findViewById(R.id.lvList);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() > 0;
            }
        });
        // Waiting for a non-zero count first makes sure the country list has loaded and has a
        // first child to pass to the click.
        list.performItemClick(list.getChildAt(0), 0, 0);
        returnResult(register, countries);

        register.findViewById(R.id.btnNext).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return register.findViewById(R.id.tvSuccess).getVisibility() == View.VISIBLE;
            }
        });
        // A password on the user stored for the address shows the account step reached the state.
        ApiState.User user = stub.state().user(email);
        assertNotNull(user.password);

        // Next on the success panel leads to a new log-in screen, where the new account must get
        // through to MainActivity.
        register.findViewById(R.id.btnNext).performClick();
        final LoginActivity again = open(register, LoginActivity.class);
        LoginJobTest.logIn(again, email, "secret1");
        assertEquals(MainActivity.class.getName(), LoginJobTest.agreeAndWaitForHome(again).getComponent().getClassName());
    }
}
