/*
 * Base RxJava subscriber for the app's HTTP calls. Each successful item goes straight to the
 * subclass through onRightReturn. Network failures only show a toast. An HTTP status error has its
 * error body parsed into the same response type and passed to onErrorReturn, which picks the
 * message by status code. Every error is also reported through ExceptionUtil, and a 401 opens a
 * dialog that logs the user out and restarts at the login screen. Either terminal event ends in
 * onFinish, which stops an attached pull-to-refresh view.
 */
package com.draradex.solarmanpro.okhttp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.LoginActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.exception.ApiException;
import com.draradex.solarmanpro.help.ServerErrorHelper;
import com.draradex.solarmanpro.jpush.JpushUtil;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Subscriber;

public abstract class CommonSubscriber<T extends BaseRetBean> extends Subscriber<T> {

    /**
     * Activity used for strings, the re-login dialog and the login intent. It stays null with the
     * pull-to-refresh-only constructor; then strings come from the application context and a 401
     * shows no dialog.
     */
    private Activity ctx;

    // Concrete response type, read from the subclass's generic superclass
    private Class<T> clazz;

    /**
     * When false, every toast in onError and onErrorReturn is suppressed, but errors are still
     * reported and onFinish still runs.
     */
    private boolean isShowToast = true;

    /**
     * Optional; when set, onFinish calls onRefreshComplete on it.
     */
    private PullToRefreshBase pulltoRefreshBase;

    public CommonSubscriber(AbstractAppCompatActivity ctx) {
        this.ctx = ctx;
        // The cast needs this object's class to extend CommonSubscriber with T bound to a concrete
        // class, e.g. new CommonSubscriber<SomeBean>(activity) { ... }. A raw subclass, or one
        // that passes its own type variable, fails one of the casts at construction.
        clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public CommonSubscriber(AbstractAppCompatActivity ctx, boolean isShowToast) {
        this.isShowToast = isShowToast;
        this.ctx = ctx;
        clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public CommonSubscriber(AbstractAppCompatActivity ctx, PullToRefreshBase pulltoRefreshBase) {
        this.pulltoRefreshBase = pulltoRefreshBase;
        this.ctx = ctx;
        clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public CommonSubscriber(AbstractActivity ctx) {
        this.ctx = ctx;
        clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public CommonSubscriber(AbstractActivity ctx, boolean isShowToast) {
        this.isShowToast = isShowToast;
        this.ctx = ctx;
        clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public CommonSubscriber(AbstractActivity ctx, PullToRefreshBase pulltoRefreshBase) {
        this.pulltoRefreshBase = pulltoRefreshBase;
        this.ctx = ctx;
        clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * With no activity, toasts and strings fall back to the application context and a 401 never
     * opens the re-login dialog.
     */
    public CommonSubscriber(PullToRefreshBase pulltoRefreshBase) {
        this.pulltoRefreshBase = pulltoRefreshBase;
        clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @Override
    public void onCompleted() {
        // Rx delivers at most one of onCompleted and onError, so onFinish runs once per
        // subscription.
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        // Falls back to the application context when no activity was given, so getString below
        // works for every constructor.
        Context ctx = this.ctx != null ? this.ctx : MyApplication.getAppContext();

        // Order matters: SocketTimeoutException, ConnectTimeoutException and UnknownHostException
        // are all IOException subclasses. They must be tested before the general IOException
        // branch, or they would get its message instead.
        if (e instanceof SocketTimeoutException) {
            if (isShowToast)
                ToastUtil.showShort(MyApplication.getAppContext(), ctx.getString(R.string.commonsubscriber_1));
        } else if (e instanceof ConnectTimeoutException) {
            if (isShowToast)
                ToastUtil.showShort(MyApplication.getAppContext(), ctx.getString(R.string.commonsubscriber_2));
        } else if (e instanceof UnknownHostException) {
            if (isShowToast)
                ToastUtil.showShort(MyApplication.getAppContext(), ctx.getString(R.string.commonsubscriber_3));
        } else if (e instanceof IOException) {
            if (isShowToast)
                ToastUtil.showShort(MyApplication.getAppContext(), ctx.getString(R.string.commonsubscriber_4));
        } else if (e instanceof HttpException) {
            // HTTP status errors show no toast here; onErrorReturn chooses the message from the
            // code and the parsed body.
            int code = ((HttpException) e).code();
            T bean = null;
            Response response = ((HttpException) e).response();
            if (response != null) {
                ResponseBody responseBody = response.errorBody();
                if (responseBody != null) {
                    try {
                        // The error body is read once into a string. bean stays null when there is
                        // no response, no body, a read failure or JSON that fastjson rejects, and
                        // onErrorReturn is still called with the status code.
                        String resultStr = responseBody.string();
                        Logger.i(resultStr);
                        try {
                            bean = JSONObject.parseObject(resultStr, clazz);
                        } catch (JSONException e1) {
                            e.printStackTrace();
                            ExceptionUtil.handleException(e1);
                        }
                    } catch (IOException e1) {
                        ExceptionUtil.handleException(e1);
                    }
                }
            }
            onErrorReturn(code, bean);
        } else {
            if (isShowToast)
                ToastUtil.showShort(MyApplication.getAppContext(), ctx.getString(R.string.commonsubscriber_6));
        }
        // Every branch, including HTTP errors, is reported here wrapped in a new Exception, and
        // only afterwards does onFinish run.
        ExceptionUtil.handleException(new Exception(e));
        onFinish();
    }

    @Override
    public void onNext(T bean) {
        // Each emitted bean is handed straight to the subclass; its code field is not checked
        // here.
        onRightReturn(bean);
    }

    protected abstract void onRightReturn(T bean);

    /**
     * Overridable. The default shows a toast chosen by status code and then reports an
     * ApiException.
     */
    protected void onErrorReturn(int errorCode, T bean) {
        Context ctx = this.ctx != null ? this.ctx : MyApplication.getAppContext();

        // Generic message kept for 400 and for any status not listed below, for example 418.
        String toastStr = ctx.getString(R.string.abshttpresponselistener_1);

        // For 412 the server code inside the parsed body decides the text; without a body the
        // generic message remains.
        if (errorCode == 412) {
            if (bean != null) {
                toastStr = ServerErrorHelper.parseServerErrorCode(ctx, bean.getCode());
            }
        } else if (errorCode == 400) {
        } else if (errorCode == 401) {
            // Empty text means no toast. The re-login dialog takes its place, and only when an
            // activity is present.
            toastStr = "";
            if (this.ctx != null) {
                alertReLogin();
            }
        } else if (errorCode == 500) {
            // The format string receives the status, so 500, 502 and 405 show the same text with
            // their own number filled in.
            toastStr = String.format(ctx.getString(R.string.commonsubscriber_8), errorCode);
        } else if (errorCode == 502) {
            toastStr = String.format(ctx.getString(R.string.commonsubscriber_8), errorCode);
        } else if (errorCode == 403) {
            toastStr = ctx.getString(R.string.no_permission_to_access);
        } else if (errorCode == 404) {
            toastStr = "";
        } else if (errorCode == 405) {
            toastStr = String.format(ctx.getString(R.string.commonsubscriber_8), errorCode);
        }
        if (!toastStr.equals("")) {
            if (isShowToast)
                ToastUtil.showShort(ctx, toastStr);
        }

        // The body's code is appended only after the toast, so it reaches the reported
        // ApiException but never the user. For a 404 with a code, the reported message is just a
        // newline followed by that code.
        if (bean != null && !TextUtils.isEmpty(bean.getCode())) {
            toastStr += "\n" + bean.getCode();
        }
        ExceptionUtil.handleException(new ApiException(toastStr));
    }

    protected void onFinish() {
        if (pulltoRefreshBase != null)
            pulltoRefreshBase.onRefreshComplete();
    }

    private void alertReLogin() {
        // The back key cannot dismiss the dialog, so the user has to confirm and go through the
        // logout below.
        new CustomAlertDialog.Builder(ctx).setCancelByBackKey(false)
                .setTitle(ctx.getResources().getString(R.string.relogin_tip_dialog_title))
                .setMessage(ctx.getResources().getString(R.string.relogin_tip_dialog_message))
                .setPositiveButton(ctx.getResources().getString(R.string.business_plate_doubt_tips_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (ctx != null) {
                                    // Clears the session, the stored push serial, the push alias
                                    // and tags, and all notifications before closing every stacked
                                    // activity.
                                    UserDao.getInStance().doLogout();
                                    SharedPrefUtil.putString(MyApplication.getAppContext(), SharedPreKey.PUSH_SN, null);
                                    JpushUtil.deleteMyAliasAndTags(MyApplication.getAppContext());
                                    JpushUtil.clearAllNotifications(MyApplication.getAppContext());
                                    ActivityManager.getStackManager().popAllActivitys();
                                    Intent intent = new Intent(ctx, LoginActivity.class);
                                    // CLEAR_TASK together with NEW_TASK leaves LoginActivity as
                                    // the only activity in a fresh task, so back cannot return to
                                    // earlier screens.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    ctx.startActivity(intent);
                                }
                            }
                        }).create().show();
    }
}
