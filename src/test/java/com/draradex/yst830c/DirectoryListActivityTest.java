/*
 * Robolectric tests of the general settings reached through DirectoryListActivity, run against a
 * LoggerStandIn on a local port. setUp passes the host and port to the app through the
 * sinengbusiness.logger.* system properties, and tearDown stops the logger and clears them for the
 * next test. enterVoltage seeds a holding register, opens the settings and enters a value through
 * the row's dialog. Each test then checks the screen and the register, and one test runs the write
 * through a SplitReplyRelay.
 */
package com.draradex.yst830c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.draradex.localmodelib.LocalModeRoutes;
import com.draradex.localmodelib.SplitReplyRelay;
import com.draradex.yst830c.view.DirectoryListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.logger.LoggerStandIn;

@RunWith(RobolectricTestRunner.class)
public class DirectoryListActivityTest {

    private LoggerStandIn logger;

    @Before
    public void setUp() throws Exception {
        // The logger is given the same id that openModule later scans.
        logger = new LoggerStandIn("1700054321", "830c");
        System.setProperty("sinengbusiness.logger.host", "127.0.0.1");
        // start(0) returns the port the logger listens on, and the app reads that port from this
        // property.
        System.setProperty("sinengbusiness.logger.port", String.valueOf(logger.start(0)));
    }

    @After
    public void tearDown() throws Exception {
        logger.stop();
        System.clearProperty("sinengbusiness.logger.host");
        System.clearProperty("sinengbusiness.logger.port");
    }

    /** Opens general settings, waits for the logger's 264V and enters the given value in its dialog. */
    private ListView enterVoltage(String typed) throws Exception {
        // Written before the module opens, so the first read finds it. The asserts show the
        // register is in tenths of a volt: 2640 shows as 264V, and 250 typed is stored as 2500.
        logger.registers().writeHolding(0x2104, (short) 2640);
        final ListView lv = openModule().findViewById(R.id.yst_lv);

        // Clicking row 0 refills the same list with the settings rows, which is why the wait is
        // for more than one child and for row 1 to read 264V.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lv.getChildCount() > 1 && "264V".equals(value(lv, 1));
            }
        });
        assertEquals("Italy", value(lv, 0));

        lv.performItemClick(lv.getChildAt(1), 1, 1);
        // The latest dialog is the one that the click on row 1 opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText(typed);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return lv;
    }

    @Test
    public void generalSettingsShowTheLoggersValuesAndWriteOne() throws Exception {
        final ListView lv = enterVoltage("250");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "250V".equals(value(lv, 1)) && logger.registers().readHolding(0x2104, 1)[0] == 2500;
            }
        });
    }

    @Test
    public void aValueOutsideTheRangeShowsTheRange() throws Exception {
        enterVoltage("300");
        // Running the main looper's queued work lets the toast that rejects the value be shown
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Enter a value within 230~280V", ShadowToast.getTextOfLatestToast());
        // 300 lies outside 230~280, so nothing is written and the register keeps the value seeded
        // in enterVoltage.
        assertEquals(2640, logger.registers().readHolding(0x2104, 1)[0]);
    }

    @Test
    public void aReplyInTwoPartsIsReadWhole() throws Exception {
        // The relay is given the logger's port, read back from the property set in setUp. The
        // property then points at the relay's own port, so the app talks to the logger through the
        // relay.
        SplitReplyRelay relay = new SplitReplyRelay(Integer.getInteger("sinengbusiness.logger.port"));
        System.setProperty("sinengbusiness.logger.port", String.valueOf(relay.start(0)));
        // The whole write test runs again with every reply going through the relay.
        generalSettingsShowTheLoggersValuesAndWriteOne();
        relay.stop();
    }

    private DirectoryListActivity openModule() throws Exception {
        return (DirectoryListActivity) LocalModeRoutes.openModuleFromScan("1700054321");
    }

    private static String value(ListView lv, int row) {
        return ((TextView) lv.getChildAt(row).findViewById(R.id.yst_tv_value)).getText().toString();
    }

    /**
     * Searches depth-first in child order and returns the first EditText found. It returns null
     * when the tree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Polls every 20 ms for up to 10 seconds and runs the main looper's queued work each round, so
     * the updates the app posts take effect. A condition already true returns at once without
     * sleeping.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
