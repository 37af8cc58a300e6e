/*
 * Passes each request through unchanged and returns the downstream response. The private
 * parseRespose helper sends the request itself, buffers the whole response body, and decodes a
 * copy as text. It uses the charset from the Content-Type header and defaults to UTF-8.
 */
package com.draradex.solarmanpro.okhttp.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class PreprocessInterceptor implements Interceptor {
	private boolean isFirst = true;

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();

		return chain.proceed(request);
	}

	private String parseRespose(Chain chain) throws IOException {
		Response response = chain.proceed(chain.request());
		ResponseBody responseBody = response.body();
		BufferedSource source = responseBody.source();
		// Requesting Long.MAX_VALUE bytes loads the full body. Decoding a clone leaves the
		// buffered bytes in place for whoever reads the body later.
		source.request(Long.MAX_VALUE);
		Buffer buffer = source.buffer();
		Charset charset = Charset.forName("UTF8");
		MediaType contentType = responseBody.contentType();
		if (contentType != null) {
			charset = contentType.charset(charset);
		}
		return buffer.clone().readString(charset);

	}
}
