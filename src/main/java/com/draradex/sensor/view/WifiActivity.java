/*
 * Connects to the logger's open access point, then on an io thread opens a TCP socket to the
 * logger, sends one request frame and checks one answer frame before returning its text. join runs
 * from onCreate and again from the retry button, which stays disabled until a read fails. The
 * caller receives the kind through setResult as the activity finishes, and onDestroy drops the
 * pending subscription.
 */
package com.draradex.sensor.view;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.draradex.sensor.R;
import com.draradex.solarmanprotocol.LoggerAddress;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Joins the Wi-Fi of data logger "sn" (network AP_ followed by the serial number), asks the logger
 * its kind and returns it as the result extra "sensor" (e.g. "8306"), which picks the local-mode
 * module. A logger that does not answer leaves the screen open with a message and a retry button.
 */
public class WifiActivity extends AppCompatActivity {
    /**
     * Fixed endpoint on the logger's own network; both values pass through LoggerAddress before
     * use.
     */
    private static final String LOGGER_HOST = "10.10.100.254";
    private static final int LOGGER_PORT = 8899;
    /**
     * Bounds both the socket connect and every blocking read; a read that waits longer throws
     * SocketTimeoutException, an IOException that ends in the error callback.
     */
    private static final int TIMEOUT_MILLIS = 5000;

    private String sn;
    private TextView tvState;
    private Button btnRetry;
    /**
     * Holds the latest read; each join replaces it, which is possible only after the previous read
     * has failed.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sensor_wifi_activity);
        // A missing extra gives the SSID "AP_null" and makes readKind throw NumberFormatException,
        // which shows as no answer.
        sn = getIntent().getStringExtra("sn");
        ((TextView) findViewById(R.id.tvSsid)).setText(getString(R.string.sensor_wifi_ssid, "AP_" + sn));
        tvState = (TextView) findViewById(R.id.tvState);
        btnRetry = (Button) findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                join();
            }
        });
        join();
    }

    private void join() {
        tvState.setText(R.string.sensor_wifi_joining);
        // The button stays off while a read is pending, so two reads never run at once.
        btnRetry.setEnabled(false);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"AP_" + sn + "\"";
        // KeyMgmt.NONE configures the access point as open, with no password.
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        // The read starts right away and does not wait for the join; if the phone is not on the
        // network yet, the connect fails within the timeout and the retry button comes back.
        wifiManager.enableNetwork(wifiManager.addNetwork(config), true);
        subscription = Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return readKind(sn);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String kind) {
                        // The kind travels back to the caller as the "sensor" extra with
                        // RESULT_OK.
                        setResult(RESULT_OK, new Intent().putExtra("sensor", kind));
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        tvState.setText(R.string.sensor_wifi_no_answer);
                        btnRetry.setEnabled(true);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps a late answer from calling setResult or touching views of a
        // destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Asks the logger its kind with the logger frame of control code 0x4110 and an empty data
     * field (0xA5, length, control, transfer number, serial number, checksum, 0x15, little-endian);
     * the answer, control 0x1110, carries the kind in ASCII.
     */
    static String readKind(String sn) throws IOException {
        // The serial must be decimal; values above 2147483647 keep their low 32 bits, which is all
        // the 4-byte field holds.
        int loggerSn = (int) Long.parseLong(sn);
        ByteBuffer request = ByteBuffer.allocate(13).order(ByteOrder.LITTLE_ENDIAN);
        // Layout of the 13 bytes: start byte at 0, zero data length at 1-2, control at 3-4,
        // transfer number 1 at 5-6, serial at 7-10; the checksum and end byte are added at 11 and
        // 12.
        request.put((byte) 0xA5).putShort((short) 0).putShort((short) 0x4110).putShort((short) 1).putInt(loggerSn);
        byte[] bytes = request.array();
        // The checksum covers indices 1 to 10, i.e. everything between the start byte and the
        // checksum itself.
        bytes[11] = checkSum(bytes, 1, 11);
        bytes[12] = 0x15;
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(LoggerAddress.host(LOGGER_HOST), LoggerAddress.port(LOGGER_PORT)),
                    TIMEOUT_MILLIS);
            socket.setSoTimeout(TIMEOUT_MILLIS);
            socket.getOutputStream().write(bytes);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] head = new byte[11];
            // readFully blocks until all 11 header bytes arrive, and throws EOFException if the
            // logger closes the connection first.
            in.readFully(head);
            ByteBuffer header = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
            // The data length is read unsigned, so values up to 65535 stay positive.
            int length = header.getShort(1) & 0xFFFF;
            // The rest is the data plus checksum and end byte: a length of 4 reads 6 bytes, giving
            // a 17-byte frame with the checksum at index 15 and 0x15 at 16.
            byte[] rest = new byte[length + 2];
            in.readFully(rest);
            byte[] frame = new byte[11 + rest.length];
            System.arraycopy(head, 0, frame, 0, 11);
            System.arraycopy(rest, 0, frame, 11, rest.length);
            // Start byte, answer control code, the same serial that was asked for, end byte and
            // checksum over indices 1 to length-3 must all match, or the answer is rejected.
            if (head[0] != (byte) 0xA5 || (header.getShort(3) & 0xFFFF) != 0x1110 || header.getInt(7) != loggerSn
                    || frame[frame.length - 1] != 0x15 || checkSum(frame, 1, frame.length - 2) != frame[frame.length - 2]) {
                throw new IOException("not the logger's answer");
            }
            // Only the data field becomes the kind text; the checksum and end byte are left out.
            return new String(rest, 0, length, StandardCharsets.US_ASCII);
        } finally {
            // The socket is closed on every path, including timeouts and rejected answers.
            socket.close();
        }
    }

    /**
     * Sums the unsigned bytes from index from up to, but not including, index to, and keeps the
     * low 8 bits: 0xFF + 0x02 = 0x101 gives 0x01.
     */
    private static byte checkSum(byte[] bytes, int from, int to) {
        int sum = 0;
        for (int i = from; i < to; i++) {
            sum += bytes[i] & 0xFF;
        }
        return (byte) sum;
    }
}
