/*
 * A process-wide singleton wrapping one OkHttpClient with a 15 s connect and 30 s read time-out;
 * every request is an asynchronous GET. The two-argument method sends no token, while the
 * three-argument one can add the logged-in user's access token as an authorization header. Results
 * go to a MyNetCall, and the response is closed as soon as success returns, so its body must be
 * read inside success.
 */
package com.draradex.solarmanpro.help;

import android.support.annotation.Nullable;

import com.draradex.solarmanpro.db.UserDao;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET requests to outside services (map search, IP lookup) that are not part of the API;
 * the callbacks run on OkHttp's thread.
 */
public class OkHttpHelper {

    private static final OkHttpHelper INSTANCE = new OkHttpHelper();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static OkHttpHelper getInstance() {
        return INSTANCE;
    }

    public void getDataAsynFromNet(String url, final MyNetCall myNetCall) {
        getDataAsynFromNet(url, myNetCall, false);
    }

    /** needToken: send the logged-in user's token, as API calls do (outside services: false). */
    public void getDataAsynFromNet(String url, final MyNetCall myNetCall, boolean needToken) {
        Request.Builder builder = new Request.Builder().url(url).get();
        if (needToken) {
            // The token is read when the request is built, so each call uses the token current at
            // that moment.
            builder.header("authorization", UserDao.getInStance().getWholeAccessToken());
        }
        Request request = builder.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                myNetCall.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The finally closes the response even when success throws, releasing the
                // connection, so success must not keep the response for later use.
                try {
                    myNetCall.success(call, response);
                } finally {
                    response.close();
                }
            }
        });
    }

    public interface MyNetCall {
        void success(Call call, @Nullable Response response) throws IOException;

        void failed(Call call, IOException e);
    }
}
