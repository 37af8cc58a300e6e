/*
 * Forwards every request to the next interceptor unchanged and returns its response; the
 * constructor only keeps the given Context.
 */
package com.draradex.solarmanpro.okhttp.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class IdentityInterceptor implements Interceptor {

	private Context ctx;

	private final String[] methodNeedVerfy = new String[]{
	};

	public IdentityInterceptor(Context ctx)
	{
		this.ctx = ctx;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {

		return chain.proceed(chain.request());
	}

}
