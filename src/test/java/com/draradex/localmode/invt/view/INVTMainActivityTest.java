/*
 * Opens the INVT module the way a scan does, then checks its real-time and parameter screens
 * against a LoggerStandIn listening on loopback, including one parameter edit written back to the
 * registers. Each case points the app at the logger through two system properties. It then polls
 * the screen with waitFor, which idles the main looper while replies arrive on socket threads. The
 * static port is chosen free by whichever case runs first and reused by the next, so stopLogger
 * must release it before another case binds it. texts flattens a fragment's view tree into one
 * string for those polls.
 */
package com.draradex.localmode.invt.view;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.draradex.localmode.invt.R;
import com.draradex.localmodelib.LocalModeRoutes;
import com.draradex.localmodelib.SplitReplyRelay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import standin.logger.AsciiSnFrameResponder;
import standin.logger.LoggerStandIn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class INVTMainActivityTest {

    private static final String SN = "1700123456";
    /** SocketTask reads the logger's port once, so every case here serves the app on one port. */
    private static int port;
    private LoggerStandIn logger;
    private SplitReplyRelay relay;

    /**
     * JUnit builds a fresh instance for each case, so relay is null unless that case created one;
     * logger is set by every case.
     */
    @After
    public void stopLogger() throws Exception {
        logger.stop();
        if (relay != null) {
            relay.stop();
        }
    }

    @Test
    public void listsTheLoggersValuesAndWritesAParameter() throws Exception {
        logger = new LoggerStandIn(SN, "8401");
        logger.addResponder(new AsciiSnFrameResponder());
        System.setProperty("sinengbusiness.logger.host", "127.0.0.1");
        // port starts at 0, so the first case to run gets a free port and keeps it in the static
        // field for the next case.
        port = logger.start(port);
        System.setProperty("sinengbusiness.logger.port", String.valueOf(port));
        logger.registers().writeHolding(0x1001, (short) 1);
        // The screens are expected to show -56 as -5.6°C and 2500 as 250.0V, one decimal place,
        // and 80 as 80%.
        logger.registers().writeHolding(0x1002, (short) -56);
        logger.registers().writeHolding(0x1300, (short) 2500, (short) 1800, (short) 80);

        final INVTMainActivity activity = (INVTMainActivity) LocalModeRoutes.openModuleFromScan(SN);
        assertEquals(SN, ((TextView) activity.findViewById(R.id.tvLoggerSN)).getText().toString());
        // Fragment 0 is the screen shown on opening; its view is held and re-read because values
        // fill in asynchronously.
        final View realTime = activity.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String texts = texts(realTime);
                return texts.contains("Normal") && texts.contains("-5.6°C");
            }
        });

        activity.findViewById(R.id.layoutParameterSettings).performClick();
        // Idling runs the fragment transaction the click posted, so fragment 1 exists before it is
        // looked up.
        shadowOf(getMainLooper()).idle();
        final View parameters = activity.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String texts = texts(parameters);
                return texts.contains("250.0V") && texts.contains("80%");
            }
        });
        ListView lvItemList = (ListView) parameters.findViewById(R.id.lvItemList);
        // Tapping the first row opens the input dialog, whose positive button sends the typed
        // value to the logger.
        lvItemList.performItemClick(null, 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.etInput)).setText("240");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(parameters).contains("240V");
            }
        });
        // The typed 240 lands in the register as 2400, the same tenths scale that showed 2500 as
        // 250.0V.
        assertEquals(2400, logger.registers().readHolding(0x1300, 1)[0]);
    }

    @Test
    public void readsAReplyThatArrivesInTwoParts() throws Exception {
        logger = new LoggerStandIn(SN, "8401");
        logger.addResponder(new AsciiSnFrameResponder());
        // The logger takes a free port and the app talks only to the relay, so the reading appears
        // only if the app joins a reply that arrives in two pieces.
        relay = new SplitReplyRelay(logger.start(0));
        port = relay.start(port);
        System.setProperty("sinengbusiness.logger.host", "127.0.0.1");
        System.setProperty("sinengbusiness.logger.port", String.valueOf(port));
        logger.registers().writeHolding(0x1002, (short) -56);

        INVTMainActivity activity = (INVTMainActivity) LocalModeRoutes.openModuleFromScan(SN);
        final View realTime = activity.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(realTime).contains("-5.6°C");
            }
        });
    }

    /**
     * Each TextView's text gets a trailing newline, so contains never matches across two
     * neighbouring views; groups are walked depth first, and other views or null add nothing.
     */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.append(texts(group.getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /**
     * Runs the main looper until the condition holds; the logger answers on other threads.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline; each pass idles the looper, checks, then sleeps 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // The latest toast text is put in the failure message to show what the app last reported.
        assertTrue("timed out " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), condition.call());
    }
}
