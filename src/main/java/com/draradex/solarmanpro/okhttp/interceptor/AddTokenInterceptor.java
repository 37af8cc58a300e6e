/*
 * Adds an authorization header holding the stored access token to outgoing OkHttp requests, except
 * for URLs matching an entry of a fixed path list, which pass through untouched. intercept checks
 * the URL with isNeedVerify, reads the token through UserDao.getInStance(), and throws instead of
 * sending when the token is empty. The other private helpers add a uid to the query or body,
 * compute a short digest signature, or render a body or URL as text.
 */
package com.draradex.solarmanpro.okhttp.interceptor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.exception.TokenInvalideException;
import com.draradex.solarmanpro.util.EncryptUtils;

import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AddTokenInterceptor implements Interceptor {

	private final String key = "YOUR_SIGN_KEY";

	/**
	 * 不需要认证的访问链接
	 */
	private final String[] WHITE_LIST = {
			"oauth/token",//刷新token
			"region-s/dict/",//区域信息
			"region-s/ip/",
			"region-s/area/",
			"acc/user/email",
			"acc/user/phone-number",
			"announcement-s/announcement/content",
			"announcement-s/app/upgrade/latest-version",
			"announcement-s/app/upgrade/add-version"
	};

	private Context ctx;
	/**
	 * Set to the construction time in milliseconds and raised by one on each formSign call.
	 */
	private long time;

	public AddTokenInterceptor(Context ctx) {
		this.ctx = ctx;
		time=System.currentTimeMillis();
	}

	@Override
	public Response intercept(@NonNull Chain chain)
			throws IOException {
		Request oldRequest = chain.request();

		if (!isNeedVerify(oldRequest.url().toString())) {
			return chain.proceed(oldRequest);
		}
		String wholeAccessToken = UserDao.getInStance().getWholeAccessToken();
		// A null or empty token aborts the call, and nothing is sent.
		if (TextUtils.isEmpty(wholeAccessToken)) {
			throw new TokenInvalideException("igen token is null");
		}
		Request request = formNewRequest(oldRequest,wholeAccessToken);

		return chain.proceed(request);
	}

	/**
	 * 是否需要进行认证
	 */
	private boolean isNeedVerify(String url) {
		// A null or empty URL falls through to true. Example: a URL ending in oauth/token?x=1
		// contains the first entry, so the result is false.
		if (url != null
				&& !url.equals("")) {
			if (WHITE_LIST != null && WHITE_LIST.length > 0) {
				for (String item : WHITE_LIST) {
					if (url.contains(item)) {
						return false;
					}
				}
			}
		}
		return true;
	}

	private synchronized Request formNewRequestAddParameter(Request oldRequest) {
		Request oldURLRequest =oldRequest;
		UserBean userBean = UserDao.getInStance().getUserBean();
		// No stored user gives -1, and a uid of 0 is also sent as -1; a uid of 42 is sent as 42.
		long uid = userBean == null ? -1 : userBean.getUid();
		HttpUrl url = oldURLRequest.url().newBuilder().addQueryParameter("uid", uid == 0 ? "-1" : uid+"").build();
		Request.Builder builder = oldRequest.newBuilder().url(url);
		Request copy = builder.build();

		return copy;
	}

	private synchronized Request formNewRequestAddParameterToFormBody(Request oldRequest) {
		StringBuilder oldUrl = new StringBuilder();
		String oldURLRequest =oldRequest.url().toString();
		UserBean userBean = UserDao.getInStance().getUserBean();
		long uid = userBean == null ? -1 : userBean.getUid();
		FormBody.Builder builder = new FormBody.Builder();
		// Assumes the body is a FormBody. uid comes first, then each original pair in order,
		// copied in encoded form so it is not encoded twice.
		FormBody formBody = ((FormBody) oldRequest.body());
		builder.add("uid", uid == 0 ? "-1" : uid+"");
		oldUrl.append(oldURLRequest);
		oldUrl.append("?");
		oldUrl.append("uid="+ (uid == 0 ? "-1" : uid + ""));
		for (int i = 0; i < formBody.size(); i++) {
			String encodedName = formBody.encodedName(i);
			String encodedValue = formBody.encodedValue(i);
			builder.addEncoded(encodedName, encodedValue);
			oldUrl.append("&");
			oldUrl.append(formBody.name(i));
			oldUrl.append("=");
			oldUrl.append(formBody.value(i));
		}
		FormBody body = builder.build();
		Request.Builder requestBuilder = oldRequest.newBuilder().url(oldRequest.url());
		Request request = requestBuilder.method(oldRequest.method(), body).build();
		return request;
	}

	private synchronized Request formNewRequestAddParameterToMultipartBody(Request oldRequest) {
		UserBean userBean = UserDao.getInStance().getUserBean();
		long uid = userBean == null ? -1 : userBean.getUid();
		MultipartBody.Builder builder = new MultipartBody.Builder();
		// Assumes the body is a MultipartBody. uid becomes the first form-data part, and the
		// original parts follow in order.
		MultipartBody multipartBody = ((MultipartBody) oldRequest.body());
		builder.addFormDataPart("uid", uid == 0 ? "-1" : uid + "");
		for (int i = 0; i < multipartBody.size(); i++) {
			builder.addPart(multipartBody.part(i));
		}
		MultipartBody body = builder.build();
		Request.Builder requestBuilder = oldRequest.newBuilder().url(oldRequest.url());
		Request request = requestBuilder.method(oldRequest.method(), body).build();
		return request;
	}


	private synchronized Request formNewRequest(Request oldRequest,String igenAccessToken) {
		// addHeader appends rather than replaces, so a request that already has an authorization
		// header ends up with two.
		Request copy = oldRequest.newBuilder().addHeader("authorization", igenAccessToken).build();
		return copy;
	}

	private String formSign(String oldUrl, String time)
	{
		// The digest input is the time argument, the incremented counter, the URL and the key,
		// joined as text.
		this.time++;
		// 生成Md5
		String md5 = EncryptUtils.encryptMD5ToString(time + new BigDecimal(this.time + "").toPlainString() + oldUrl + key);
		// Keeps 12 characters. For a 32-character digest these are indices 0-3, 16-19 and 28-31.
		String signStr = md5.substring(0, 4) + md5.substring(md5.length() / 2, md5.length() / 2 + 4)
				+ md5.substring(md5.length() - 4, md5.length());
		return signStr;
	}

	/**
	 * Returns a readable representation of {@code requestBody}.
	 */
	private  String convertRequestBodyToString(RequestBody requestBody) {
		StringBuffer buffer = new StringBuffer();
		// Any other body type gives an empty string.
		if(requestBody instanceof FormBody) {
			FormBody _formBody = (FormBody) requestBody;
			for (int i = 0; i < _formBody.size(); ++i) {
				if (i > 0)
					buffer.append("&");
				buffer.append(_formBody.encodedName(i));
				buffer.append('=');
				buffer.append(_formBody.encodedValue(i));
			}
		}
		return buffer.toString();
	}

	private String clipUrlDropSchemeAndHostAndPort(HttpUrl httpUrl){
		// The prefix is removed only when the URL text shows the port; HttpUrl omits a default
		// port such as 443.
		return httpUrl.toString().replace(httpUrl.scheme() + "://" + httpUrl.host() + ":" + httpUrl.port(), "");
	}
}
