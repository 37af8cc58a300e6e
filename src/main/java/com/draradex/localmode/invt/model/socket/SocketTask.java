/*
 * Runs one request and reply exchange with the logger on a background thread. doInBackground
 * connects, writes the hex command as bytes, reads one framed reply as hex text, and always closes
 * the streams and socket; any IOException makes it return null. onPostExecute then runs on the
 * main thread. It splits the reply into pieces and calls requestSuccess, or calls requestFail when
 * the reply is null, empty or splits into nothing. Each instance serves a single execute call, as
 * AsyncTask requires.
 */
package com.draradex.localmode.invt.model.socket;

import android.os.AsyncTask;
import android.util.Log;

import com.draradex.localmode.invt.util.HexadecimalUtil;
import com.draradex.localmode.invt.util.TextUtil;
import com.draradex.solarmanprotocol.LoggerAddress;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Description: 发送命令到服务器任务
 */
public final class SocketTask extends AsyncTask<String, String, String> {

	/**
	 * Host and port come from LoggerAddress, which is given the defaults shown.
	 */
	private static final String IP = LoggerAddress.host("10.10.100.254");
	private static final int PORT = LoggerAddress.port(8899);

	/**
	 * Applies to the connect step and to each read, so read() gives up when the device stays
	 * silent.
	 */
	private static final int TIME_OUT = 5000;

	private Socket socket;
	private OutputStream outputStream;
	private InputStream inputStream;

	private TaskCallback callback;

	public SocketTask(TaskCallback callback) {
		this.callback = callback;
	}

	@Override
	protected String doInBackground(String... param) {
		try {
			// A timed-out connect or read throws an IOException, so it ends as a null result and
			// then requestFail.
			connect();

			Log.i("发送：", param[0]);
			write(param[0]);

			String read =  read();
			Log.i("应答：", read);
			return read;

		} catch (IOException e) {
			e.printStackTrace();

		} finally {
			// Streams are closed before the socket. Each release skips a null field, for example
			// when connect failed before any stream was opened.
			releaseWrite();
			releaseRead();
			releaseSocket();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String read) {
		super.onPostExecute(read);
		// With no callback the reply is dropped.
		if (callback == null) {
			return;
		}
		if (TextUtil.isEmpty(read)) {
			callback.requestFail();
			return;
		}

		String[] marks = TextUtil.split(read, 2);
		if (TextUtil.isEmpty(marks)) {
			callback.requestFail();
		} else {
			callback.requestSuccess(marks);
		}

	}

	/**
	 * 连接服务器
	 */
	private void connect() throws IOException {
		socket = new Socket();

		InetSocketAddress socketAddress = new InetSocketAddress(IP, PORT);

		socket.connect(socketAddress, TIME_OUT);
		socket.setSoTimeout(TIME_OUT);
	}

	/**
	 * 写数据
	 */
	private void write(String data) throws IOException {
		byte[] bytes = HexadecimalUtil.hexadecimalToBytes(data);
		// If the command text cannot be turned into bytes, nothing is sent, but read still waits
		// for a reply until the timeout.
		if (bytes == null) {
			return;
		}
		outputStream = socket.getOutputStream();

		outputStream.write(bytes);
		outputStream.flush();
	}

	/**
	 * 读应答数据
	 */
	private String read() throws IOException {
		inputStream = socket.getInputStream();

		byte[] bytes = new byte[1];
		StringBuilder stringBuilder = new StringBuilder();

		// Reads one byte at a time until the whole frame has arrived: the 2 bytes after the head
		// give the length of the whole frame.
		while (inputStream.read(bytes) != -1) {

			stringBuilder.append(HexadecimalUtil.bytesToHexadecimal(bytes));

			// Example: if the first three bytes end in 00 20, the length is 0x0020 = 32, so the
			// loop stops once 32 bytes (64 hex characters) have arrived. If the stream ends first,
			// the partial text is returned.
			if (stringBuilder.length() >= 6 && stringBuilder.length() / 2 >= HexadecimalUtil.hexadecimalToDecimalismUnsigned(stringBuilder.substring(2, 6))) {
				break;
			}

		}

		return new String(stringBuilder).trim();
	}

	/**
	 * 写操作：关闭输出流
	 */
	private void releaseWrite() {
		if (outputStream == null) {
			return;
		}

		try {
			outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读操作：关闭输入流
	 */
	private void releaseRead() {
		if (inputStream == null) {
			return;
		}

		try {
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 关闭Socket连接
	 */
	private void releaseSocket() {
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
