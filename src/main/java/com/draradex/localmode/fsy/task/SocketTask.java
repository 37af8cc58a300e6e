/*
 * Sends one request frame to the logger over a fresh TCP connection on a background thread, then
 * hands the hex of the reply to a callback on the main thread. doInBackground connects, writes the
 * bytes and reads one frame, closing the socket in every case; any I/O failure becomes a null
 * result. onPostExecute then calls success with a non-empty hex string, or fail otherwise. Each
 * instance opens its own socket, and as an AsyncTask it can be executed only once.
 */
package com.draradex.localmode.fsy.task;

import android.os.AsyncTask;

import com.draradex.localmodelibrary.util.NumericUtil;
import com.draradex.localmodelibrary.util.TextUtil;
import com.draradex.solarmanprotocol.LoggerAddress;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public final class SocketTask extends AsyncTask<String, String, String> {
    private static final String IP = LoggerAddress.host("10.10.100.254");
    private static final int PORT = LoggerAddress.port(8899);
    /**
     * Applies to connecting and to each read, so read() gives up when the device stays silent.
     */
    private static final int TIME_OUT = 5 * 1000;

    /**
     * Complete request frame, written as given.
     */
    private byte[] bytes;
    private Socket socket;
    private TaskCallback callback;

    public SocketTask(byte[] bytes, TaskCallback callback) {
        this.bytes = bytes;
        this.callback = callback;
    }


    @Override
    protected String doInBackground(String... strings) {
        try {
            connect();
            write();
            return read();
        } catch (IOException e) {
            e.printStackTrace();
            // A connect or read timeout arrives here as an IOException, so the callback sees fail.
            return null;
        } finally {
            // The socket is closed whether the exchange succeeded or threw.
            close();
        }
    }

    @Override
    protected void onPostExecute(final String result) {
        super.onPostExecute(result);
        if (callback == null) {
            return;
        }
        // Both a null result (after an exception) and an empty reply count as failure.
        if (!TextUtil.isEmpty(result)) {
            callback.success(result);
        } else {
            callback.fail();
        }
    }

    private void connect() throws IOException {
        socket = new Socket();
        SocketAddress remoteAddress = new InetSocketAddress(IP, PORT);
        socket.connect(remoteAddress, TIME_OUT);
    }

    private void write() throws IOException {
        OutputStream outputStream = socket.getOutputStream();
        outputStream.write(bytes);
        outputStream.flush();
    }

    /**
     * Reads one byte at a time until the whole frame has arrived: 13 bytes plus the data field
     * length in the 2 bytes after the head (low byte first).
     */
    private String read() throws IOException {
        socket.setSoTimeout(TIME_OUT);
        InputStream inputStream = socket.getInputStream();
        byte[] buffer = new byte[1];
        StringBuilder builder = new StringBuilder();
        // If the peer closes early, the partial hex read so far is returned, and only an empty
        // result is reported as failure.
        while (inputStream.read(buffer) != -1) {
            builder.append(NumericUtil.bytesToHex(buffer));
            // Each byte adds two hex characters, so at 6 characters bytes 1 and 2 are known, and
            // they are swapped to put the high byte first before decoding. Example: bytes 0x0A
            // 0x00 give "000A" = 10, so reading stops at 23 bytes.
            if (builder.length() >= 6 && builder.length() / 2 >= 13 + NumericUtil.hexToDec_Unsigned(builder.substring(4, 6) + builder.substring(2, 4))) {
                break;
            }
        }
        return builder.toString().replaceAll(" ", "");
    }

    private void close() {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
