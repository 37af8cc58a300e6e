/*
 * Drives local-mode screens under Robolectric against a LoggerStandIn started on a free loopback
 * port for each case. It also exercises the Netty FinalDecoder, the connect screen's help dialog
 * across a rotation and SubToolbar's attribute handling. Screen flows move from one activity to
 * the next through next, which takes the intent the previous screen started and builds the target
 * with it. Register values are seeded before a screen opens, and results are read back from the
 * registers or from the UI after waitFor has idled the main looper.
 */
package com.draradex.localmodelib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draradex.commonwidget.widget.SubToolbar;
import com.draradex.localmodelib.constant.Command;
import com.draradex.localmodelib.net.netty.handler.FinalDecoder;
import com.draradex.localmodelib.net.netty.responselistener.NettyResponseListener;
import com.draradex.localmodelib.ui.DataLoggerConnectActivity;
import com.draradex.localmodelib.ui.GeneralSettingsActivity;
import com.draradex.localmodelib.ui.InputCommandActivity;
import com.draradex.localmodelib.ui.InvertorCtrlPanelActivity;
import com.draradex.localmodelib.ui.ItalySelfTestActivity;
import com.draradex.localmodelib.ui.ItalySelfTestResultActivity;
import com.draradex.localmodelib.ui.ItalySelfTestReportActivity;
import com.draradex.localmodelib.ui.SelectorCommandActivity;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.handler.codec.embedder.DecoderEmbedder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.logger.LoggerStandIn;
import standin.logger.Registers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalModeTest {
    private static final String SN = "1700012345";

    private LoggerStandIn logger;
    private Application app;

    /**
     * Every case gets its own logger on a free port, and the host and port properties point the
     * app at it; tearDown clears them again.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        logger = new LoggerStandIn(SN, "8306");
        System.setProperty("sinengbusiness.logger.host", "127.0.0.1");
        System.setProperty("sinengbusiness.logger.port", String.valueOf(logger.start(0)));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("sinengbusiness.logger.host");
        System.clearProperty("sinengbusiness.logger.port");
        logger.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The condition is checked before each idle; after up to 500 rounds of 20 ms, about ten
     * seconds plus idling time, a final assertion decides.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    /**
     * Idling first flushes a pending startActivity; getNextStartedActivity consumes that intent,
     * and the target is built from it so its extras arrive.
     */
    private <T extends Activity> T next(Class<T> type) {
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Asks the adapter for a new row with no convert view, so the text reflects current adapter
     * data even for rows the ListView has not laid out.
     */
    private static String rowText(ListView listView, int position, int textId) {
        View row = listView.getAdapter().getView(position, null, listView);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    @Test
    public void theControlPanelReadsAParameterAndWritesANewValue() throws Exception {
        logger.registers().writeHolding(Command.GENERAL_SWITCH.getAddress(), (short) 0x00AE);
        InvertorCtrlPanelActivity panel = (InvertorCtrlPanelActivity) LocalModeRoutes.openModuleFromTypedSn(SN);
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Android keeps a configured SSID wrapped in double quotes, hence the quotes around AP_
        // plus the serial.
        assertEquals("\"AP_" + SN + "\"", wifiManager.getConfiguredNetworks().get(0).SSID);

        panel.findViewById(R.id.lyCommonSet).performClick();
        idle();
        DialogFragment password = (DialogFragment) panel.getSupportFragmentManager()
                .findFragmentByTag("CustomCommandPasswordDialog");
        ((EditText) password.getDialog().findViewById(R.id.etPassword)).setText("123456");
        password.getDialog().findViewById(R.id.btnPositive).performClick();
        // The positive button is expected to start GeneralSettingsActivity, which next asserts.
        GeneralSettingsActivity settings = next(GeneralSettingsActivity.class);

        settings.findViewById(R.id.lyCommon2).performClick();
        final SelectorCommandActivity selector = next(SelectorCommandActivity.class);
        final ListView rows = (ListView) selector.findViewById(R.id.lvList);

        // Selects the first row and sends; the wait passes once row 0's value shows command_24.
        shadowOf(rows).performItemClick(0);
        idle();
        selector.findViewById(R.id.btnSend).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return selector.getString(R.string.localmode_command_24).equals(rowText(rows, 0, R.id.tvValue));
            }
        });

        shadowOf(rows).performItemClick(1);
        idle();
        // Tapping the second row opens a popup list of choices; its first entry is expected to be
        // command_23.
        PopupWindow choices = shadowOf(app).getLatestPopupWindow();
        ListView choiceList = (ListView) choices.getContentView().findViewById(R.id.lvList);
        assertEquals(selector.getString(R.string.localmode_command_23), rowText(choiceList, 0, R.id.tvListText));
        shadowOf(choiceList).performItemClick(0);
        idle();
        selector.findViewById(R.id.btnSend).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return selector.getString(R.string.localmode_common_default_1).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // After both sends the register differs from its seeded 0x00AE only in the lowest bit,
        // giving 0x00AF.
        assertEquals(0x00AF, logger.registers().readHolding(Command.GENERAL_SWITCH.getAddress(), 1)[0]);
    }

    @Test
    public void theItalySelfTestReportShowsWhatTheInverterRecorded() throws Exception {
        Registers registers = logger.registers();
        registers.writeInput(60, (short) 0x494E, (short) 0x5630, (short) 0x3030, (short) 0x3100);
        registers.writeInput(44, (short) 0x5631, (short) 0x2E30, (short) 0x3200);
        short[] limits = new short[33];
        limits[0] = 0x00AA;
        limits[1] = 1955;
        limits[2] = 200;
        registers.writeInput(4000, limits);
        short[] report = new short[27];
        report[0] = 0x1806;
        report[1] = 0x0708;
        report[2] = 0x090A;
        // Words 3 and 4 here, 1950 and 180, are expected on row 1 as 195.0V and 180ms; limits[1]
        // is 1955, which would read 195.5V.
        report[3] = 1950;
        report[4] = 180;
        report[5] = 1;
        registers.writeInput(4100, report);

        Activity panel = LocalModeRoutes.openModuleFromScan(SN);
        panel.findViewById(R.id.lyzijian).performClick();
        next(ItalySelfTestActivity.class).findViewById(R.id.lyItaly2).performClick();
        // the result screen's toolbar button (its last widget) opens the report
        ViewGroup toolbar = (ViewGroup) ((ViewGroup) next(ItalySelfTestResultActivity.class).findViewById(R.id.toolbar)).getChildAt(0);
        toolbar.getChildAt(toolbar.getChildCount() - 1).performClick();
        final ItalySelfTestReportActivity activity = next(ItalySelfTestReportActivity.class);
        final TextView tvSn = (TextView) activity.findViewById(R.id.tvSn);
        final TextView tvDate = (TextView) activity.findViewById(R.id.tvDate);
        // SN and date fill in only after the logger answers, so both are polled together.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tvSn.getText().toString().endsWith("INV0001")
                        && tvDate.getText().toString().endsWith("2024-06-07 08:09:10");
            }
        });
        assertTrue(((TextView) activity.findViewById(R.id.tvVersion)).getText().toString().endsWith("V1.02"));
        final ListView list = (ListView) activity.findViewById(R.id.lvList);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for an adapter with more than two rows, so the header and the row checked
                // below both exist.
                return list.getAdapter() != null && list.getAdapter().getCount() > 2;
            }
        });
        // row 0 is the header
        assertEquals("27.S1  0.85Un  Volt", rowText(list, 1, R.id.tv1));
        // The separator is a full-width colon, so a plain colon would not match.
        assertEquals("Trip Value：195.0V----180ms", rowText(list, 1, R.id.tv3));
        assertEquals("Step Result：" + activity.getString(R.string.localmode_italy_step_pass), rowText(list, 1, R.id.tv4));
    }

    @Test
    public void aFractionForAWholeNumberCommandIsRefusedWithAToast() throws Exception {
        // The activity is built straight from an intent here, so the routes are initialised with
        // the application first.
        LocalModeRoutes.init(app);
        Intent intent = new Intent(app, InputCommandActivity.class).putExtra("command", Command.COUNTRY_SWITCH_DELAY)
                .putExtra("sn", SN).putExtra("titleStr", "");
        InputCommandActivity input = Robolectric.buildActivity(InputCommandActivity.class, intent).setup().get();
        // Row 1 is selected before typing; the entry 1.5 is expected to be refused with error_2 as
        // a toast.
        shadowOf((ListView) input.findViewById(R.id.lvList)).performItemClick(1);
        ((EditText) input.findViewById(R.id.tvInput)).setText("1.5");
        input.findViewById(R.id.btnSend).performClick();
        idle();
        assertEquals(input.getString(R.string.localmode_error_2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLastDecoderHandsOnOnlyTheBuffersReadableBytes() {
        final List<Byte[]> received = new ArrayList<>();
        // as ModbusService puts it in its pipeline
        new DecoderEmbedder<ChannelBuffer>(new FinalDecoder(new NettyResponseListener() {
            @Override
            public void handleRecv(Byte[] bytes) {
                received.add(bytes);
            }

            @Override
            public void handleException(Throwable throwable) {
            }
        }) {
        }).offer(ChannelBuffers.wrappedBuffer(new byte[]{9, 1, 3, 0, 9}, 1, 3));
        // The buffer wraps bytes 1 to 3 of {9, 1, 3, 0, 9}, so only 1, 3, 0 are readable; the
        // listener must get exactly those, not the whole backing array.
        assertArrayEquals(new Byte[]{1, 3, 0}, received.get(0));
    }

    @Test
    public void theConnectScreensHelpDialogIsShownAgainAfterARotation() {
        LocalModeRoutes.init(app);
        ActivityController<DataLoggerConnectActivity> connect = Robolectric.buildActivity(DataLoggerConnectActivity.class,
                new Intent(app, DataLoggerConnectActivity.class).putExtra("sn", SN)).setup();
        TextView tvTip = (TextView) connect.get().findViewById(R.id.tvTip);
        Spanned tip = (Spanned) tvTip.getText();
        // The tip's first clickable span opens the help dialog.
        tip.getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tvTip);
        idle();

        // recreate destroys and rebuilds the activity; the dialog fragment tagged FragmentDialog
        // must come back with its title and content rebuilt.
        connect.recreate();
        idle();
        View help = ((DialogFragment) connect.get().getSupportFragmentManager().findFragmentByTag("FragmentDialog")).getView();
        assertEquals(app.getString(R.string.localmode_config_dialog_23), ((TextView) help.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(((TextView) help.findViewById(R.id.tvContent)).getText().toString().startsWith(app.getString(R.string.localmode_connect_device_2)));
    }

    @Test
    public void theToolbarTakesItsTitleSizeFromXmlAndFillsItsParent() {
        SubToolbar toolbar = new SubToolbar(app, Robolectric.buildAttributeSet()
                .addAttribute(com.draradex.commonwidget.R.attr.midTextSize, "30px").build());
        FrameLayout parent = new FrameLayout(app);
        parent.addView(toolbar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(96, View.MeasureSpec.EXACTLY));
        // Expected size is exactly 30 px (delta 0), read from the second child of the toolbar's
        // first child.
        assertEquals(30f, ((TextView) ((ViewGroup) toolbar.getChildAt(0)).getChildAt(1)).getTextSize(), 0f);
        // With MATCH_PARENT inside an EXACTLY 96 px parent, the toolbar must measure 96 px high.
        assertEquals(96, toolbar.getMeasuredHeight());
    }
}
