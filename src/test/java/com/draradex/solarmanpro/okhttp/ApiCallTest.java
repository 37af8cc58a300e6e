package com.draradex.solarmanpro.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.draradex.apistub.ApiStub;
import com.draradex.solarmanpro.exception.RetryableApiException;
import com.draradex.solarmanpro.exception.TokenInvalideException;
import com.draradex.solarmanpro.help.BaseUrlHelper;
import com.draradex.solarmanpro.okhttp.adapter.IgenFastJsonConverterFactory;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.LoginRetBean;
import com.draradex.solarmanpro.okhttp.service.LoginService;
import com.draradex.solarmanpro.rxjava.retryfun.ApiFailedRetryFun;
import com.draradex.solarmanpro.rxjava.retryfun.TokenInvalidRetryFun;
import com.draradex.solarmanpro.util.EncryptUtils;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.functions.Func0;

/**
 * Log-in through LoginService and the fastjson converters against the API stand-in, and the error
 * paths the retry functions and CommonSubscriber handle.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallTest {

    private ApiStub stub;

    @Before
    public void setUp() throws Exception {
        stub = ApiStub.startOnFreePort();
        stub.state().addUser("installer", "secret1");
        System.setProperty("sinengbusiness.api.url", stub.url());
    }

    @After
    public void tearDown() {
        stub.stop();
        System.clearProperty("sinengbusiness.api.url");
    }

    private LoginService loginService(long readTimeoutMillis) {
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS).build();
        return new Retrofit.Builder().client(client)
                .addConverterFactory(IgenFastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BaseUrlHelper.formatBaseUrl())
                .build().create(LoginService.class);
    }

    @Test
    public void logInParsesTheTokenIntoTheRetBean() {
        LoginRetBean bean = loginService(5000).login("password", "installer",
                EncryptUtils.getSHA256Digest("secret1"), "secret1", "test", 1).toBlocking().single();
        assertEquals("bearer", bean.getToken_type());
        assertNotNull(stub.state().userByAuthorization(bean.getToken_type() + " " + bean.getAccess_token()));
    }

    @Test
    public void serverErrorsComeAsHttpCodesWithTheBusinessCode() throws Exception {
        LoginService service = loginService(5000);
        HttpException wrongPassword = (HttpException) service.login("password", "installer",
                EncryptUtils.getSHA256Digest("wrong"), "wrong", "test", 1).materialize().toBlocking().single().getThrowable();
        assertEquals(412, wrongPassword.code());
        assertEquals("AUTH_INVALID_USERNAME_OR_PASSWORD",
                JSON.parseObject(wrongPassword.response().errorBody().string(), BaseRetBean.class).getCode());

        HttpException expired = (HttpException) service.getUserPermissionList("r1")
                .materialize().toBlocking().single().getThrowable();
        assertEquals(401, expired.code());
    }

    @Test
    public void retryFunsRetryTimeOutsAndMissingTokensOnly() {
        stub.setDelayMillis(400);
        Throwable timeout = loginService(100).login("password", "installer", "x", "x", "test", 1)
                .retryWhen(new ApiFailedRetryFun(0, 2, null)).materialize().toBlocking().single().getThrowable();
        assertTrue(timeout instanceof SocketTimeoutException);

        assertEquals(3, attemptsUntilEnd(new ApiFailedRetryFun(0, 2, null), new RetryableApiException("busy")));
        assertEquals(1, attemptsUntilEnd(new ApiFailedRetryFun(0, 2, null), new IllegalStateException()));
        assertEquals(4, attemptsUntilEnd(new TokenInvalidRetryFun(null), new TokenInvalideException("no token")));
        assertEquals(1, attemptsUntilEnd(new TokenInvalidRetryFun(null), new SocketTimeoutException()));
    }

    private int attemptsUntilEnd(ApiFailedRetryFun retryFun, final Throwable error) {
        final AtomicInteger attempts = new AtomicInteger();
        Observable.defer(new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                attempts.incrementAndGet();
                return Observable.error(error);
            }
        }).retryWhen(retryFun).materialize().toBlocking().last();
        return attempts.get();
    }
}
