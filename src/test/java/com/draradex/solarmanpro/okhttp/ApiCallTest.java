/*
 * Exercises the network layer from end to end on Robolectric. Requests are built by ServiceFactory
 * and their replies are handled by CommonSubscriber on the main looper. The tests cover a server
 * error code, an expired token, a read timeout and the loading dialog after the activity is
 * recreated. ApiStub.shared() holds the users, tables and tokens that the tests seed and change.
 * logIn must run before any call that needs a token, because that token is read from the user row
 * UserDao keeps. The retry functions are counted on their own, using a failing observable built by
 * defer.
 */
package com.draradex.solarmanpro.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.alibaba.fastjson.JSONObject;
import com.draradex.apistub.ApiStub;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.exception.RetryableApiException;
import com.draradex.solarmanpro.exception.TokenInvalideException;
import com.draradex.solarmanpro.help.BaseUrlHelper;
import com.draradex.solarmanpro.okhttp.adapter.IgenFastJsonConverterFactory;
import com.draradex.solarmanpro.okhttp.retBean.LoginRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserPermissionListRetBean;
import com.draradex.solarmanpro.okhttp.service.LoginService;
import com.draradex.solarmanpro.rxjava.retryfun.ApiFailedRetryFun;
import com.draradex.solarmanpro.rxjava.retryfun.TokenInvalidRetryFun;
import com.draradex.solarmanpro.rxjava.transformer.ApiTransformer;
import com.draradex.solarmanpro.util.EncryptUtils;

import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.functions.Func0;

/**
 * Calls through ServiceFactory (token added by AddTokenInterceptor) and CommonSubscriber against
 * the API stand-in, and the error paths CommonSubscriber and the retry functions handle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ApiCallTest {

    public static class Screen extends AbstractActivity {
    }

    /**
     * Shared server state that each test seeds; setUp adds the account that logIn uses.
     */
    private ApiStub stub;
    private Screen screen;
    /**
     * A one-slot array lets the anonymous subscribers hand back their result; it stays null when
     * onRightReturn is never called.
     */
    private final Object[] received = new Object[1];

    @Before
    public void setUp() throws Exception {
        stub = ApiStub.shared();
        stub.state().addUser("installer", "secret1");
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    /**
     * Logs in with the SHA-256 digest of the password, then saves the returned token type and
     * token in UserDao, so that later calls can take their token from there.
     */
    private void logIn() {
        LoginRetBean login = ServiceFactory.instanceLoginService().login("password", "installer",
                EncryptUtils.getSHA256Digest("secret1"), "secret1", "test", 1).toBlocking().single();
        UserDao.getInStance().createOrUpdate(new UserBean("installer", "secret1", login.getToken_type(),
                login.getAccess_token(), login.getRefresh_token(), null, null, null, null, null));
    }

    /**
     * Subscribes, then drains the main looper so that the subscriber's callbacks and toasts have
     * run before the caller's assertions.
     */
    private <T extends com.draradex.solarmanpro.okhttp.retBean.BaseRetBean> void keep(Observable<T> call, CommonSubscriber<T> subscriber) {
        call.subscribe(subscriber);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aLoggedInCallCarriesTheTokenAndParsesTheBody() {
        JSONObject role = new JSONObject();
        role.put("roleId", "r7");
        // The role goes into the server's roles table so that the permission call for "r7" has a
        // code list to return.
        role.put("codeList", Arrays.asList(new JSONObject().fluentPut("code", "plant_view").fluentPut("isOn", 1)));
        stub.state().table("roles").add(role);
        logIn();

        keep(ServiceFactory.instanceLoginService().getUserPermissionList("r7"), new CommonSubscriber<UserPermissionListRetBean>(screen) {
            @Override
            protected void onRightReturn(UserPermissionListRetBean bean) {
                received[0] = bean;
            }
        });
        assertEquals("plant_view", ((UserPermissionListRetBean) received[0]).getCodeList().get(0).getCode());
    }

    @Test
    public void serverCodesShowTheirMessageAndAnExpiredTokenAsksToLogInAgain() {
        // A wrong password must never reach onRightReturn; the server's message is shown as a
        // toast instead.
        keep(ServiceFactory.instanceLoginService().login("password", "installer", "wrong", "wrong", "test", 1),
                new CommonSubscriber<LoginRetBean>(screen) {
                    @Override
                    protected void onRightReturn(LoginRetBean bean) {
                        received[0] = bean;
                    }
                });
        assertNull(received[0]);
        assertEquals("Wrong account or password.", ShadowToast.getTextOfLatestToast());

        logIn();
        // Expiring the stored access token on the server makes the next authenticated call fail,
        // and CommonSubscriber is expected to answer with a dialog that asks the user to log in
        // again.
        stub.state().expireToken(UserDao.getInStance().getAccessToken());
        keep(ServiceFactory.instanceLoginService().getUserPermissionList("r7"), new CommonSubscriber<UserPermissionListRetBean>(screen) {
            @Override
            protected void onRightReturn(UserPermissionListRetBean bean) {
                received[0] = bean;
            }
        });
        Dialog relogin = ShadowDialog.getLatestDialog();
        assertTrue(relogin != null && relogin.isShowing());
    }

    @Test
    public void timeOutsToastAndRetryFunsRetryOnlyWhatMayPass() {
        // The server waits 400 ms while the client's read timeout is 100 ms, so the call is sure
        // to time out.
        stub.setDelayMillis(400);
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(100, TimeUnit.MILLISECONDS).build();
        // A separate Retrofit uses the same converter, call adapter and base URL and differs only
        // in the short timeout, so the shared factory's client is left unchanged.
        LoginService slow = new Retrofit.Builder().client(client)
                .addConverterFactory(IgenFastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BaseUrlHelper.formatBaseUrl())
                .build().create(LoginService.class);
        keep(slow.login("password", "installer", "x", "x", "test", 1),
                new CommonSubscriber<LoginRetBean>(screen) {
                    @Override
                    protected void onRightReturn(LoginRetBean bean) {
                        received[0] = bean;
                    }
                });
        assertEquals("The request timed out.", ShadowToast.getTextOfLatestToast());

        // With arguments 0 and 2, ApiFailedRetryFun gives 3 attempts on a RetryableApiException
        // and 1 on any other error; TokenInvalidRetryFun gives 4 attempts on a token exception and
        // 1 on a timeout.
        assertEquals(3, attemptsUntilEnd(new ApiFailedRetryFun(0, 2, null), new RetryableApiException("busy")));
        assertEquals(1, attemptsUntilEnd(new ApiFailedRetryFun(0, 2, null), new IllegalStateException()));
        assertEquals(4, attemptsUntilEnd(new TokenInvalidRetryFun(null), new TokenInvalideException("no token")));
        assertEquals(1, attemptsUntilEnd(new TokenInvalidRetryFun(null), new SocketTimeoutException()));
    }

    @Test
    public void theLoadingDialogOfARequestDoesNotComeBackWithARecreatedScreen() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        // An observable that never ends keeps the loading dialog from apiTransformer open, and the
        // test finds that dialog by its fragment tag.
        Observable.never().compose(ApiTransformer.apiTransformer(controller.get())).subscribe();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("FragmentDialog") != null);

        // After recreation, the new activity's fragment manager must not bring the dialog fragment
        // back.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("FragmentDialog"));
    }

    /**
     * defer builds the failing observable again on every resubscription, so attempts counts the
     * first try plus each retry; materialize turns the final error into a notification, so
     * toBlocking().last() returns instead of throwing.
     */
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
