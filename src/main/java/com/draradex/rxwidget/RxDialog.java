/*
 * Each call creates a new configlib RxDialog and delegates to it, so callers need no instance; the
 * Observable's values and threading are whatever that class gives.
 */
package com.draradex.rxwidget;

import android.app.Activity;

import rx.Observable;

/**
 * Static front of configlib's RxDialog: a confirm dialog as an Observable of the chosen button.
 */
public class RxDialog {

    public static Observable<Boolean> showOKAndCancelDialog(Activity activity, String title, String content,
                                                           String posBtnStr, String negaBtnStr) {
        return new com.draradex.configlib.rxjava.RxDialog()
                .showOKAndCancelDialog(activity, title, content, posBtnStr, negaBtnStr);
    }
}
