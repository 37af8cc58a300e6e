package com.draradex.dylocalmode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draradex.dylocalmode.view.DirectoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import standin.logger.LoggerStandIn;

@RunWith(RobolectricTestRunner.class)
public class DirectoryActivityTest {

    private LoggerStandIn logger;

    @Before
    public void setUp() throws Exception {
        logger = new LoggerStandIn("1700012345", "5407");
        System.setProperty("sinengbusiness.logger.host", "127.0.0.1");
        System.setProperty("sinengbusiness.logger.port", String.valueOf(logger.start(0)));
    }

    @After
    public void tearDown() throws Exception {
        logger.stop();
        System.clearProperty("sinengbusiness.logger.host");
        System.clearProperty("sinengbusiness.logger.port");
    }

    @Test
    public void basicSettingsShowTheLoggersValuesAndWriteAChoice() throws Exception {
        logger.registers().writeHolding(44, (short) 1);
        logger.registers().writeHolding(283, (short) 2);
        logger.registers().writeHolding(22, (short) 0x1805, (short) 0x0607, (short) 0x0809);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirectoryActivity.class)
                .putExtra("sn", "1700012345").putExtra(DirectoryActivity.EXTRA_MENU, 4);
        ActivityController<DirectoryActivity> controller = Robolectric.buildActivity(DirectoryActivity.class, intent).setup();
        final ListView lv = controller.get().findViewById(R.id.dy_lv_items);

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lv.getChildCount() == 3 && "2024-5-6\t7:8:9".equals(value(lv, 2));
            }
        });
        assertEquals("Enable", value(lv, 0));
        assertEquals("Clear", value(lv, 1));

        lv.performItemClick(lv.getChildAt(0), 0, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView choices = popup.getContentView().findViewById(R.id.lvItems);
        shadowOf(choices).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().findViewById(R.id.dy_btn_save).performClick();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Disable".equals(value(lv, 0)) && logger.registers().readHolding(44, 1)[0] == 0;
            }
        });
    }

    private static String value(ListView lv, int row) {
        return ((TextView) lv.getChildAt(row).findViewById(R.id.dy_tv_value)).getText().toString();
    }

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
