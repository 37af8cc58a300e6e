package com.draradex.localmode.fsy.view;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.draradex.localmode.fsy.R;
import com.draradex.localmodelib.LocalModeRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import standin.logger.LoggerStandIn;

import static android.os.Looper.getMainLooper;
import static com.draradex.localmode.invt.view.INVTMainActivityTest.texts;
import static com.draradex.localmode.invt.view.INVTMainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FSYMainActivityTest {

    private static final String SN = "2345678901";
    /**
     * Assigned inside the test itself and stopped after every test by stopLogger.
     */
    private LoggerStandIn logger;

    @After
    public void stopLogger() throws Exception {
        logger.stop();
    }

    @Test
    public void listsTheLoggersValuesAndWritesAParameterAfterThePassword() throws Exception {
        logger = new LoggerStandIn(SN, "0110");
        System.setProperty("sinengbusiness.logger.host", "127.0.0.1");
        System.setProperty("sinengbusiness.logger.port", String.valueOf(logger.start(0)));
        // Seeded values and what the screens must make of them: 256..258 hold 512, -150 and 87,
        // which must appear as 51.2V, -1.50A and 87%, i.e. tenths of a volt and hundredths of an
        // amp.
        logger.registers().writeHolding(3, (short) 2);
        // Fills two consecutive registers: 32 gets 3 and 33 gets 100, which the parameters list
        // shows as 100Ah.
        logger.registers().writeHolding(32, (short) 3, (short) 100);
        logger.registers().writeHolding(64, (short) 2);
        logger.registers().writeHolding(256, (short) 512, (short) -150, (short) 87);

        // The route returns the module already built and set up, so fragment 0 (the real-time
        // view) exists at once.
        FSYMainActivity activity = (FSYMainActivity) LocalModeRoutes.openModuleFromScan(SN);
        final View realTime = activity.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String texts = texts(realTime);
                return texts.contains("51.2V") && texts.contains("-1.50A") && texts.contains("87%");
            }
        });

        // The parameters entry asks for a password before it opens anything, so its dialog is the
        // latest one shown.
        activity.findViewById(R.id.layoutParameters).performClick();
        Dialog identity = ShadowDialog.getLatestDialog();
        ((EditText) identity.findViewById(R.id.etInput)).setText("123");
        identity.findViewById(R.id.btnPositive).performClick();
        // Idling lets the fragment transaction run, so fragment index 1 exists before it is
        // fetched.
        shadowOf(getMainLooper()).idle();
        final View parameters = activity.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list takes taps again once every value is read.
                return texts(parameters).contains("100Ah") && parameters.findViewById(R.id.layoutRefresh).isEnabled();
            }
        });
        RecyclerView lvItemList = (RecyclerView) parameters.findViewById(R.id.lvItemList);
        lvItemList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etInput)).setText("200");
        input.findViewById(R.id.btnPositive).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(parameters).contains("200Ah");
            }
        });
        // Reads one register at 33; the value shown as 100Ah before the edit must now be 200.
        assertEquals(200, logger.registers().readHolding(33, 1)[0]);
    }
}
