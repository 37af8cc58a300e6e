/*
 * Sends one hex-encoded request over a new TCP connection on a background thread and hands the hex
 * reply to a callback on the UI thread. doInBackground runs connect, write and read in that order,
 * and its finally block closes the output stream, input stream and socket on every path, so each
 * execution opens and drops its own connection. A reply is read until the length announced in its
 * own header is reached. An IOException or an empty reply leads to onFail; otherwise the reply is
 * split and passed to onSuccess, and onComplete follows either way.
 */
package com.draradex.yst830c.task;

import android.os.AsyncTask;

import com.draradex.yst830c.presenter.base.ICallback;
import com.draradex.yst830c.util.HexadecimalUtil;
import com.draradex.yst830c.util.TextUtil;
import com.draradex.solarmanprotocol.LoggerAddress;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class TCPTask extends AsyncTask<String, String, String> {

    private final static String IP = "10.10.100.254";
    private final static int PORT = 8899;
    /**
     * Milliseconds, used both as the connect timeout and as the socket read timeout, so a silent
     * peer ends the read with an IOException after 5 s.
     */
    private final static int TIME_OUT = 5000;

    private Socket mSocket;
    private OutputStream mOutputStream;
    private InputStream mInputStream;
    /**
     * Set from the socket after connecting and reset to false in releaseSocket, so every execution
     * connects afresh.
     */
    private boolean mConnected;
    private ICallback<String[]> mICallback;

    public TCPTask(ICallback<String[]> mICallback){
        this.mICallback = mICallback;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            connect();
            // Only the first argument is used, as a hex string of the request frame.
            write(params[0]);
            return read();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            releaseWrite();
            releaseRead();
            releaseSocket();
        }

        // Reached only after an IOException, which onPostExecute reports as a failure.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Without a callback the result is dropped.
        if(mICallback == null) return;

        if(TextUtil.isEmpty(s)){
            mICallback.onFail();
        } else {
            // The reply is passed to TextUtil.split with 2, and the resulting array goes to the
            // callback.
            String[] data = TextUtil.split(s, 2);
            mICallback.onSuccess(data);
        }

        mICallback.onComplete();
    }

    private void connect() throws IOException {
        // Skips reconnecting if a socket is already open.
        if(mConnected) return;

        mSocket = new Socket();
        SocketAddress socketAddress = new InetSocketAddress(LoggerAddress.host(IP), LoggerAddress.port(PORT));
        mSocket.connect(socketAddress, TIME_OUT);
        mSocket.setSoTimeout(TIME_OUT);

        mConnected = mSocket.isConnected();
    }

    private void write(String in) throws IOException {
        byte[] bytes = HexadecimalUtil.hexadecimalToBytes(in);
        // If the hex text cannot be converted, nothing is sent; read then waits until data arrives
        // or the 5 s timeout fires.
        if (bytes == null) return;

        mOutputStream = mSocket.getOutputStream();
        mOutputStream.write(bytes);
        mOutputStream.flush();
    }

    private String read() throws IOException {
        mInputStream = mSocket.getInputStream();
        // A one-byte buffer lets the loop stop exactly at the end of the frame without taking
        // bytes beyond it.
        byte[] buffer = new byte[1];
        StringBuilder stringBuilder = new StringBuilder();
        // 逐字节读取，直到整帧到达：帧长为13加上帧头后2字节（低位在前）的数据域长度
        while(mInputStream.read(buffer) != -1){
            stringBuilder.append(HexadecimalUtil.bytesToHexadecimal(buffer));
            // The length check needs at least three bytes (6 hex characters). Bytes 2 and 1 are
            // swapped before conversion; if that value is 15, the loop stops once 28 bytes (56
            // characters) have arrived.
            if(stringBuilder.length() >= 6 && stringBuilder.length() / 2 >= 13 + HexadecimalUtil.hexadecimalToDecimalismUnsigned(stringBuilder.substring(4, 6) + stringBuilder.substring(2, 4))) break;
        }

        // If the stream ends before a full frame, whatever was collected is returned.
        return new String(stringBuilder).trim();
    }

    private void releaseWrite(){
        if(mOutputStream == null) return;

        try {
            mOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Nulling the field makes a repeated release call a no-op.
            mOutputStream = null;
        }
    }

    private void releaseRead(){
        if(mInputStream == null) return;

        try {
            mInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mInputStream = null;
        }
    }

    private void releaseSocket(){
        if(mSocket == null) return;

        try {
            mSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mSocket = null;
            mConnected = false;
        }
    }
}
