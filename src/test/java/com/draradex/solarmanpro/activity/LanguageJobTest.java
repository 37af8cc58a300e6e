/*
 * Switches the app's language from the log-in screen: the test taps the language label, picks
 * Chinese from SupportedLanguageListActivity and checks that a new log-in screen opens marked as a
 * language switch, with Chinese text and the Chinese language name shown.
 */
package com.draradex.solarmanpro.activity;

import static com.draradex.solarmanpro.activity.LoginJobTest.launchToLogin;
import static com.draradex.solarmanpro.activity.RegisterJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.draradex.apistub.ApiStub;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.constant.SupportedLanguageType;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.help.LanguageHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Switch the app's language from the log-in screen: the log-in screen starts again in it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageJobTest {

    @Test
    public void choosingChineseRestartsLogInInChinese() throws Exception {
        // Called only for its side effect; the return value is not used.
        ApiStub.shared();
        // No stored user means the launcher opens the log-in screen.
        UserDao.getInStance().deleteAll();
        LoginActivity login = launchToLogin();
        // English text on the log-in button is the baseline that the switch must change.
        assertEquals("Log in", ((TextView) login.findViewById(R.id.btnLogin)).getText().toString());

        login.findViewById(R.id.tvLanguage).performClick();
        SupportedLanguageListActivity languages = open(login, SupportedLanguageListActivity.class);
        ListView list = (ListView) languages.findViewById(R.id.lvList);
        List<SupportedLanguageType> types = LanguageHelper.getSupportedLanguageTypes();
        // The list order comes from LanguageHelper, so the position of ZH is looked up rather than
        // fixed.
        int zh = types.indexOf(SupportedLanguageType.ZH);
        // The adapter's view for that position is passed in, and the position is used as the item
        // id too.
        list.performItemClick(list.getAdapter().getView(zh, null, list), zh, zh);
        // Idles so the work queued by the click runs before the next started screen is read.
        shadowOf(Looper.getMainLooper()).idle();

        LoginActivity restarted = open(languages, LoginActivity.class);
        // The restarted log-in screen must carry isSwitchLanguage set to true.
        assertTrue(restarted.getIntent().getBooleanExtra("isSwitchLanguage", false));
        assertEquals("登录", ((TextView) restarted.findViewById(R.id.btnLogin)).getText().toString());
        assertEquals(SupportedLanguageType.ZH.getTypeValue(), ((TextView) restarted.findViewById(R.id.tvLanguage)).getText().toString());
    }
}
