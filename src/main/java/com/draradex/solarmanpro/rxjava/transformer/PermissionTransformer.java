/*
 * Applied with compose to the stream of requestEach. flatMap turns each refusal into an error, and
 * retryWhen maps that error to a dialog whose answer decides whether the request is subscribed to
 * again or the error ends the stream. ask passes the titles, messages, the platform's OK and
 * Cancel labels and an optional package name on to the ultrapermission library.
 */
package com.draradex.solarmanpro.rxjava.transformer;

import android.app.Activity;

import com.draradex.solarmanpro.exception.PermissionRefuseException;
import com.draradex.solarmanpro.exception.PermissionRefusedNeverAskException;
import com.tbruyelle.rxpermissions.Permission;

import rx.Observable;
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
                                // A grant is passed on unchanged. Otherwise the rationale flag
                                // tells a refusal that may be asked again apart from one marked
                                // "don't ask again", for which the system reports the flag as
                                // false.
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
                                // A one-element array, because the anonymous class can capture
                                // only effectively final locals. There is one counter per
                                // retryWhen subscription.
                                final int[] asked = {0};
                                return errors.flatMap(new Func1<Throwable, Observable<?>>() {
                                    @Override
                                    public Observable<?> call(Throwable e) {
                                        // instanceof is checked first, so only askable refusals
                                        // use up the count. With retryCount 2, the first two
                                        // refusals get a dialog, and the third (2 < 2 is false)
                                        // ends the stream with the error.
                                        if (e instanceof PermissionRefuseException && asked[0]++ < retryCount) {
                                            return ask(activity, refuseTitle, refuseMessage, null, e);
                                        } else if (e instanceof PermissionRefusedNeverAskException) {
                                            // Never-ask refusals have no limit; passing the
                                            // package name makes the dialog lead to this app's
                                            // settings.
                                            return ask(activity, neverAskTitle, neverAskMessage, activity.getPackageName(), e);
                                        }
                                        // Any other error, or an askable refusal past the limit,
                                        // ends the stream.
                                        return Observable.error(e);
                                    }
                                });
                            }
                        });
            }
        };
    }

    /** With a package name, the positive button opens that app's settings instead of asking again. */
    private static Observable<Object> ask(Activity activity, String title, String message, String settingsPackage, Throwable e) {
        // The button labels come from the platform's OK and Cancel strings; settingsPackage and
        // the error are passed through unchanged.
        return com.draradex.ultrapermission.transformer.PermissionTransformer.ask(activity, title, message,
                activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel), null,
                settingsPackage, e);
    }
}
