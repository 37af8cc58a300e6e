package com.draradex.dylocalmode.task;

import android.os.AsyncTask;

import com.draradex.dylocalmode.presenter.base.ICallback;
import com.draradex.dylocalmode.util.HexadecimalUtil;
import com.draradex.dylocalmode.util.TextUtil;
import com.draradex.solarmanprotocol.LoggerAddress;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

/**
 * Sends one hex request to the logger on a new connection and returns its reply cut into hex
 * bytes.
 */
public class TCPTask extends AsyncTask<String, String, String> {

    private final static String IP = "10.10.100.254";
    private final static int PORT = 8899;
    private final static int TIME_OUT = 5000;

    private Socket mSocket;
    private OutputStream mOutputStream;
    private InputStream mInputStream;
    private boolean mConnected;
    private ICallback<String[]> mICallback;

    public TCPTask(ICallback<String[]> mICallback){
        this.mICallback = mICallback;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            connect();
            write(params[0]);
            return read();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            releaseWrite();
            releaseRead();
            releaseSocket();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if(mICallback == null) return;
        if(TextUtil.isEmpty(s)){
            mICallback.onFail();
        } else {
            String[] data = TextUtil.split(s, 2);
            mICallback.onSuccess(data);
        }

        mICallback.onComplete();
    }

    private void connect() throws IOException {
        if(mConnected) return;

        mSocket = new Socket();
        SocketAddress socketAddress = new InetSocketAddress(LoggerAddress.host(IP), LoggerAddress.port(PORT));
        mSocket.connect(socketAddress, TIME_OUT);
        mSocket.setSoTimeout(TIME_OUT);

        mConnected = mSocket.isConnected();
    }

    private void write(String in) throws IOException {
        byte[] bytes = HexadecimalUtil.hexadecimalToBytes(in);
        if (bytes == null) return;

        mOutputStream = mSocket.getOutputStream();
        mOutputStream.write(bytes);
        mOutputStream.flush();
    }

    private String read() throws IOException {
        mInputStream = mSocket.getInputStream();
        byte[] buffer = new byte[1];
        StringBuilder stringBuilder = new StringBuilder();
        while(mInputStream.read(buffer) != -1){
            stringBuilder.append(HexadecimalUtil.bytesToHexadecimal(buffer));
            if(mInputStream.available() <= 0) break;
        }

        return new String(stringBuilder).trim();
    }

    private void releaseWrite(){
        if(mOutputStream == null) return;

        try {
            mOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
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
