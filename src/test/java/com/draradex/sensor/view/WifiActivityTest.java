/*
 * Checks that WifiActivity reports a logger that cannot be reached. The test points the app at a
 * local port where nothing listens. It then waits for the state text to show the no-answer
 * message, and the screen must stay open with its retry button enabled.
 */
package com.draradex.sensor.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.draradex.sensor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiActivityTest {

    @After
    public void tearDown() throws Exception {
        System.clearProperty("sinengbusiness.logger.host");
        System.clearProperty("sinengbusiness.logger.port");
    }

    /**
     * The host and port are read by the app from system properties; tearDown clears them after
     * each test.
     */
    private static void pointAt(int port) {
        System.setProperty("sinengbusiness.logger.host", "127.0.0.1");
        System.setProperty("sinengbusiness.logger.port", String.valueOf(port));
    }

    private static Activity start(String sn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiActivity.class).putExtra("sn", sn);
        return Robolectric.buildActivity(WifiActivity.class, intent).setup().get();
    }

    /**
     * 500 tries 20 ms apart, idling the main looper between them, then a final assert.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    @Test
    public void aLoggerThatDoesNotAnswerShowsTheMessage() throws Exception {
        // Binding port 0 obtains a free port; closing it right after leaves nothing listening
        // there.
        ServerSocket closed = new ServerSocket(0);
        pointAt(closed.getLocalPort());
        closed.close();

        final Activity activity = start("1700012345");
        final TextView tvState = (TextView) activity.findViewById(R.id.tvState);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.getString(R.string.sensor_wifi_no_answer).equals(tvState.getText().toString());
            }
        });
        // The failure must leave the screen open with retry available, instead of finishing with a
        // result.
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.btnRetry).isEnabled());
    }
}
