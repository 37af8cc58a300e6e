package com.draradex.solarmanpro.rxjava.transformer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.exception.PermissionRefuseException;
import com.draradex.solarmanpro.exception.PermissionRefusedNeverAskException;
import com.tbruyelle.rxpermissions.Permission;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Turns a refused permission of RxPermissions.requestEach into an error: a refusal that may be
 * asked again (PermissionRefuseException) shows a dialog (refuseTitle, refuseMessage) whose
 * positive button asks again, at most retryCount times; a refusal with "don't ask again"
 * (PermissionRefusedNeverAskException) shows a dialog (neverAskTitle, neverAskMessage) whose
 * positive button opens the app's settings. Granted permissions pass through.
 */
public class PermissionTransformer {

    public static <T extends Permission> Observable.Transformer<T, T> retryTransformer(
            final Activity activity, final int retryCount, final String refuseTitle, final String refuseMessage,
            final String neverAskTitle, final String neverAskMessage) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable
                        .flatMap(new Func1<T, Observable<T>>() {
                            @Override
                            public Observable<T> call(T permission) {
                                if (permission.granted) {
                                    return Observable.just(permission);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    return Observable.error(new PermissionRefuseException(permission.name));
                                }
                                return Observable.error(new PermissionRefusedNeverAskException(permission.name));
                            }
                        })
                        .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                            @Override
                            public Observable<?> call(Observable<? extends Throwable> errors) {
                                final int[] asked = {0};
                                return errors.flatMap(new Func1<Throwable, Observable<?>>() {
                                    @Override
                                    public Observable<?> call(Throwable e) {
                                        if (e instanceof PermissionRefuseException && asked[0]++ < retryCount) {
                                            return askAgain(activity, refuseTitle, refuseMessage, e);
                                        } else if (e instanceof PermissionRefusedNeverAskException) {
                                            return toSettings(activity, neverAskTitle, neverAskMessage, e);
                                        }
                                        return Observable.error(e);
                                    }
                                });
                            }
                        });
            }
        };
    }

    private static Observable<Object> askAgain(final Activity activity, final String title, final String message, final Throwable e) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {
                new CustomAlertDialog.Builder(activity).setCancelByBackKey(false)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(activity.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                subscriber.onNext(e);
                            }
                        })
                        .setNegativeButton(activity.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                subscriber.onError(e);
                            }
                        }).create().show();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private static Observable<Object> toSettings(final Activity activity, final String title, final String message, final Throwable e) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {
                new CustomAlertDialog.Builder(activity).setCancelByBackKey(false)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(activity.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivity(intent);
                                subscriber.onError(e);
                            }
                        })
                        .setNegativeButton(activity.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                subscriber.onError(e);
                            }
                        }).create().show();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
