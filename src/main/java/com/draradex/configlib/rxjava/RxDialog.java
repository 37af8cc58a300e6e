/*
 * Builds a two-button confirmation dialog as an Observable<Boolean>. Nothing is shown until
 * subscription, and each subscription creates and shows its own CustomAlertDialog on the
 * subscribing thread. The positive button emits true; the negative button, a cancel or an allowed
 * back press emits false. Each of these is followed by onCompleted. The text is read from the msg
 * field at subscribe time, so showOKAndCancelDialog and setMsg both affect what appears.
 */
package com.draradex.configlib.rxjava;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.rxassist.RxAssist;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

public class RxDialog
{
    /**
     * Read when the dialog is built at subscription, not when the Observable is made.
     * showOKAndCancelDialog overwrites it with its content argument, so calling setMsg before
     * subscribing replaces that text. Every Observable from one instance shows the latest value.
     */
    private String msg;

    public void setMsg(String msg)
    {
        this.msg = msg;
    }
    /**
     * Convenience overload in which neither touching outside nor the back key cancels the dialog.
     */
    public Observable<Boolean> showOKAndCancelDialog(final Activity activity, final String title,
                                                     String contet, final String posBtnStr, final String negaBtnStr)
    {
        return showOKAndCancelDialog(activity, false, false, title, contet, posBtnStr, negaBtnStr);
    }

    public Observable<Boolean> showOKAndCancelDialog(final Activity activity,final boolean canceledOnTouchOutside,
                                                      final boolean CanceledOnBack, final String title,
                                                     String contet, final String posBtnStr, final String negaBtnStr)
    {
        // Stored eagerly, but the builder reads msg only at subscribe time, so any later change
        // still takes effect.
        msg=contet;
        return Observable.create(new Observable.OnSubscribe<Boolean>()
        {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber)
            {
                CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(msg)
                        .setCancelOnTouchOutSide(canceledOnTouchOutside)
                        .setCancelByBackKey(CanceledOnBack);

                // A null label leaves that button out. If both labels are null and both cancel
                // flags are false, the subscriber never receives a value.
                if (posBtnStr != null) {
                    builder = builder.setPositiveButton(posBtnStr, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // The isUnsubscribed check keeps later clicks or cancels from emitting
                            // to a subscriber that has already unsubscribed.
                            if (!subscriber.isUnsubscribed())
                            {
                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            }
                        }
                    });
                }
                if (negaBtnStr != null){
                    builder = builder.setNegativeButton(negaBtnStr, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            if (!subscriber.isUnsubscribed())
                            {
                                subscriber.onNext(false);
                                subscriber.onCompleted();
                            }
                        }
                    });
                }
                Dialog dialog = builder.create();
                // Cancellation, allowed by the two flags passed to the builder, reports false, the
                // same as the negative button.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                {
                    @Override
                    public void onCancel(DialogInterface dialog)
                    {
                        if (!subscriber.isUnsubscribed())
                        {
                            subscriber.onNext(false);
                            subscriber.onCompleted();
                        }
                    }
                });
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
                {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
                    {
                        // Back emits false when back-key cancel is enabled, and returns false so the dialog still handles the key
                        // itself. Every other key returns true, which consumes it.
                        if (keyCode == KeyEvent.KEYCODE_BACK)
                        {
                            if (CanceledOnBack && !subscriber.isUnsubscribed())
                            {
                                subscriber.onNext(false);
                                subscriber.onCompleted();
                            }
                            return false;
                        }
                        return true;
                    }
                });
                subscriber.add(RxAssist.unsubscribeInUiThread(new Action0()
                {
                    @Override
                    public void call()
                    {

                    }
                }));
                // Shown only after every listener is attached, so each user action has a handler.
                dialog.show();
            }
        });
    }
}
