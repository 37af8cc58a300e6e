/*
 * Drives the local-mode screens against a LoggerStandIn whose port setUp publishes as system
 * properties and tearDown clears. Each test writes holding registers into the logger, opens the
 * module from a scanned serial and clicks an entry in the panel's list. It then polls the
 * resulting list until its rows show the expected texts. The settings tests also pick a choice,
 * save it and poll the logger's register. All waiting goes through waitFor, which alternates
 * checks with idling the main looper.
 */
package com.draradex.dylocalmode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draradex.dylocalmode.view.CtrlPannelActivity;
import com.draradex.dylocalmode.view.DirectoryActivity;
import com.draradex.dylocalmode.view.RTActivity;
import com.draradex.localmodelib.LocalModeRoutes;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import standin.logger.LoggerStandIn;

@RunWith(RobolectricTestRunner.class)
public class DylocalmodeJobsTest {

    private static final String SN = "1700012345";

    private LoggerStandIn logger;

    @Before
    public void setUp() throws Exception {
        logger = new LoggerStandIn(SN, "5407");
        System.setProperty("sinengbusiness.logger.host", "127.0.0.1");
        // The value start returns is what the app is given as the logger's port.
        System.setProperty("sinengbusiness.logger.port", String.valueOf(logger.start(0)));
    }

    @After
    public void tearDown() throws Exception {
        logger.stop();
        // Cleared so a later test class does not reach a logger that has stopped.
        System.clearProperty("sinengbusiness.logger.host");
        System.clearProperty("sinengbusiness.logger.port");
    }

    /**
     * A tall screen makes the ListView lay out enough rows, since rows past the bottom have no
     * child view to check.
     */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void realTimePageShowsTheLoggersValues() throws Exception {
        logger.registers().writeHolding(96, (short) 4, (short) 1);
        logger.registers().writeHolding(109, (short) 2345);
        logger.registers().writeHolding(166, (short) 300);
        logger.registers().writeHolding(186, (short) 1500);
        logger.registers().writeHolding(235, (short) 2);
        logger.registers().writeHolding(59, (short) 2);
        logger.registers().writeHolding(90, (short) 1253);
        logger.registers().writeHolding(175, (short) -500);
        logger.registers().writeHolding(84, (short) 12, (short) 7, (short) 1);
        logger.registers().writeHolding(157, (short) 2305);
        logger.registers().writeHolding(178, (short) 250);
        RTActivity rt = openEntry(openModule(), 0, RTActivity.class);

        // Pairs of row and expected text, with rows counted after the list's header views; the
        // list is looked up afresh on every check, so the tab clicks below are read from the list
        // then showing.
        waitForValues(rt, 0, "1500W", 2, "234.5V", 7, "6554.0kWh", 8, "300W");
        rt.findViewById(R.id.dy_tab_inverter).performClick();
        waitForValues(rt, 0, "Normal", 1, "-500.0W", 6, "25.3℃");
        rt.findViewById(R.id.dy_tab_smart_load).performClick();
        waitForValues(rt, 0, "250.0W", 3, "230.5V", 4, "1.2kWh", 5, "6554.3kWh");
    }

    /**
     * Row 15 is laid out as a child only on this test's taller screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void theInverterTabShowsTheWorkModeOfRegisters242And244() throws Exception {
        logger.registers().writeHolding(242, (short) 1, (short) 0, (short) 1);
        RTActivity rt = openEntry(openModule(), 0, RTActivity.class);

        rt.findViewById(R.id.dy_tab_inverter).performClick();
        waitForValues(rt, 15, "Zero-Export to Load&Solar Sell");
    }

    @Test
    public void basicSettingsShowTheLoggersValuesAndWriteAChoice() throws Exception {
        logger.registers().writeHolding(44, (short) 1);
        logger.registers().writeHolding(283, (short) 2);
        logger.registers().writeHolding(22, (short) 0x1805, (short) 0x0607, (short) 0x0809);
        DirectoryActivity directory = openEntry(openModule(), 5, DirectoryActivity.class);
        final ListView lv = directory.findViewById(R.id.dy_lv_items);

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The rows are read only after three are laid out and the third shows the time
                // built from the three words written at register 22.
                return lv.getChildCount() == 3 && "2024-5-6\t7:8:9".equals(value(lv, 2));
            }
        });
        // With register 44 at 1 the first row reads Enable; choice 0 later turns it to Disable and
        // 0.
        assertEquals("Enable", value(lv, 0));
        assertEquals("Clear", value(lv, 1));

        lv.performItemClick(lv.getChildAt(0), 0, 0);
        // The click opens a popup of choices, taken here as the latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView choices = popup.getContentView().findViewById(R.id.lvItems);
        shadowOf(choices).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        directory.findViewById(R.id.dy_btn_save).performClick();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the screen and the logger must change: the row shows Disable and register
                // 44 now holds 0.
                return "Disable".equals(value(lv, 0)) && logger.registers().readHolding(44, 1)[0] == 0;
            }
        });
    }

    @Test
    public void aChoiceIsWrittenToALoggerWhoseSerialIsAboveTheIntRange() throws Exception {
        // This test needs a logger with another serial, so the one from setUp is stopped and a new
        // one is started on its own port; the host property stays as it was.
        logger.stop();
        // 3000000001 is above Integer.MAX_VALUE, 2147483647, so this serial cannot be held in an
        // int.
        logger = new LoggerStandIn("3000000001", "5407");
        System.setProperty("sinengbusiness.logger.port", String.valueOf(logger.start(0)));
        logger.registers().writeHolding(44, (short) 1);
        logger.registers().writeHolding(22, (short) 0x1805, (short) 0x0607, (short) 0x0809);
        DirectoryActivity directory = openEntry(LocalModeRoutes.openModuleFromScan("3000000001"), 5, DirectoryActivity.class);
        final ListView lv = directory.findViewById(R.id.dy_lv_items);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lv.getChildCount() == 3 && "2024-5-6\t7:8:9".equals(value(lv, 2));
            }
        });

        lv.performItemClick(lv.getChildAt(0), 0, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf((ListView) popup.getContentView().findViewById(R.id.lvItems)).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        directory.findViewById(R.id.dy_btn_save).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return logger.registers().readHolding(44, 1)[0] == 0;
            }
        });
    }

    private CtrlPannelActivity openModule() throws Exception {
        return (CtrlPannelActivity) LocalModeRoutes.openModuleFromScan(SN);
    }

    private static <T extends Activity> T openEntry(Activity panel, int position, Class<T> screen) {
        ListView entries = panel.findViewById(R.id.dy_lv_entries);
        // Clicks the child laid out at position, so the entry must be on screen.
        entries.performItemClick(entries.getChildAt(position), position, position);
        // The panel's shadow records what it started; a different screen fails the assertion here.
        Intent next = shadowOf(panel).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void waitForValues(final Activity rt, final Object... rowsAndValues) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The pull-to-refresh wrapper holds the real ListView.
                ListView lv = ((PullToRefreshListView) rt.findViewById(R.id.lv)).getRefreshableView();
                for (int i = 0; i < rowsAndValues.length; i += 2) {
                    // Rows are given without headers: with one header view, row 0 is child 1.
                    int row = (Integer) rowsAndValues[i] + lv.getHeaderViewsCount();
                    // A row not yet laid out, or one with other text, makes the check fail and
                    // polling go on.
                    if (lv.getChildCount() <= row || !rowsAndValues[i + 1].equals(
                            ((TextView) lv.getChildAt(row).findViewById(R.id.tv_2)).getText().toString())) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    private static String value(ListView lv, int row) {
        return ((TextView) lv.getChildAt(row).findViewById(R.id.dy_tv_value)).getText().toString();
    }

    /**
     * Checks first, so a condition already true returns at once; otherwise each round sleeps 20 ms
     * and idles the main looper, giving up with an AssertionError after ten seconds.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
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
