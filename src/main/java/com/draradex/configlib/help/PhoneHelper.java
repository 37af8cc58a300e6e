/*
 * Gets the CALL_PHONE permission through RxPermissions and, once it is let through, opens the
 * dialer with a given number. The permission request passes through a retry transformer built from
 * the activity's strings, then switches to the main thread before the error handler and subscriber
 * run. A refusal shows a short toast and is then passed on as an error, which the final error
 * action only prints.
 */
package com.draradex.configlib.help;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.configlib.R;
import com.draradex.ultrapermission.exception.PermissionRefuseException;
import com.draradex.ultrapermission.exception.PermissionRefusedNeverAskException;
import com.draradex.ultrapermission.transformer.PermissionTransformer;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class PhoneHelper {


    /**
     * Each call builds a new RxPermissions bound to the given activity, so the activity must be
     * alive when this is called.
     */
    public static void callPhone(final AbstractActivity ctx, final String phone) {
        RxPermissions rxPermissions = new RxPermissions(ctx);
        rxPermissions
                .requestEach(Manifest.permission.CALL_PHONE)
                .compose(PermissionTransformer.retryTransformer(ctx,
                        ctx.getString(R.string.configlib_phone_1),
                        ctx.getString(R.string.configlib_phone_2),
                        ctx.getString(R.string.configlib_phone_3),
                        ctx.getString(R.string.configlib_phone_4),
                        ctx.getString(R.string.configlib_phone_1),
                        ctx.getString(R.string.configlib_phone_5),
                        ctx.getString(R.string.configlib_phone_6),
                        ctx.getString(R.string.configlib_phone_7),
                        ctx.getApplication().getPackageName()
                ))
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends Permission>>() {
                    @Override
                    public Observable<? extends Permission> call(Throwable throwable) {
                        // A toast is shown only for the two refusal exceptions; any other error
                        // skips the toast but still goes through the same path below.
                        if (throwable instanceof PermissionRefuseException
                                || throwable instanceof PermissionRefusedNeverAskException) {
                            ToastUtil.showViewToastShort(ctx, ctx.getString(R.string.configlib_phone_8), -1);
                        }
                        // The error is re-emitted rather than swallowed, so the subscriber's error
                        // action below still receives it and no dial intent is started.
                        return Observable.error(throwable);
                    }
                })
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        // Runs on the main thread for each Permission the transformer lets
                        // through; ACTION_DIAL only fills the dialer with the number, it does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        // Sets the new-task flag so the dialer opens as its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ctx.startActivity(intent);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

    }
}
