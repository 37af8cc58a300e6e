/*
 * Maps each permission result either to itself or to one of two refusal errors, then lets
 * retryWhen turn every refusal into a dialog whose answer decides what happens next. An item
 * emitted by the dialog's Observable makes retryWhen resubscribe to the upstream, so the
 * permission is requested again. An error from the dialog ends the whole stream with the original
 * exception. Errors of any other type pass through unchanged, with no dialog.
 */
package com.draradex.ultrapermission.transformer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.ultrapermission.exception.PermissionRefuseException;
import com.draradex.ultrapermission.exception.PermissionRefusedNeverAskException;
import com.tbruyelle.rxpermissions.Permission;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Turns a refused permission of RxPermissions.requestEach into an error, after asking the user:
 * a plain refusal shows (refuseTitle, refuseMessage) whose retry button asks again; a refusal with
 * "don't ask again" shows (neverAskTitle, neverAskMessage) whose settings button opens the app's
 * settings page. Cancelling either ends the stream with the error and shows refusedToast.
 */
public class PermissionTransformer {

    /**
     * Callers must pass neverAskMessage before neverAskTitle, the reverse of the refusal pair;
     * both are plain strings, so swapped arguments still compile and show the wrong text.
     */
    public static <T extends Permission> Observable.Transformer<T, T> retryTransformer(
            final Activity activity, final String refuseTitle, final String refuseMessage, final String retryText,
            final String neverAskMessage, final String neverAskTitle, final String refusedToast,
            final String cancelText, final String settingsText, final String packageName) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable
                        .flatMap(new Func1<T, Observable<T>>() {
                            @Override
                            public Observable<T> call(T permission) {
                                // A granted permission passes through. A refusal for which the
                                // system would still show a rationale counts as the plain refusal;
                                // any other refusal is taken as "don't ask again".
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
                                // Each error gets its own dialog. Resubscribing repeats whatever
                                // the upstream emits, so results that came before the refused one
                                // can arrive again.
                                return errors.flatMap(new Func1<Throwable, Observable<?>>() {
                                    @Override
                                    public Observable<?> call(Throwable e) {
                                        if (e instanceof PermissionRefuseException) {
                                            // A null package turns the positive button into a
                                            // retry.
                                            return ask(activity, refuseTitle, refuseMessage, retryText, cancelText, refusedToast, null, e);
                                        } else if (e instanceof PermissionRefusedNeverAskException) {
                                            return ask(activity, neverAskTitle, neverAskMessage, settingsText, cancelText, refusedToast, packageName, e);
                                        }
                                        return Observable.error(e);
                                    }
                                });
                            }
                        });
            }
        };
    }

    /**
     * The positive button asks again, or, with a package name, opens that app's settings and ends
     * the stream; cancelling ends it too, after refusedToast if there is one.
     */
    public static Observable<Object> ask(final Activity activity, final String title, final String message,
                                          final String positiveText, final String cancelText, final String refusedToast,
                                          final String settingsPackage, final Throwable e) {
        // Observable.create shows a new dialog for each subscription, and subscribeOn makes that
        // happen on the main thread whatever thread subscribes.
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {
                // Back cannot close the dialog: a dialog closed without a button would leave the
                // subscriber with neither an item nor an error, and retryWhen would wait forever.
                new CustomAlertDialog.Builder(activity).setCancelByBackKey(false)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (settingsPackage == null) {
                                    // Emitting the error as an item is what triggers the retry;
                                    // retryWhen does not use the item's value.
                                    subscriber.onNext(e);
                                } else {
                                    // Opens the system details page for settingsPackage; the
                                    // stream still ends with e, so the caller must request again
                                    // after the user returns.
                                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", settingsPackage, null)));
                                    subscriber.onError(e);
                                }
                            }
                        })
                        .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (refusedToast != null) {
                                    ToastUtil.showShort(activity, refusedToast);
                                }
                                subscriber.onError(e);
                            }
                        }).create().show();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
