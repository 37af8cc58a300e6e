/*
 * Turns a single-shot AMap location request into an RxJava Observable. Each subscription creates
 * its own client in call and starts it. On the first callback the listener stops and destroys that
 * client, then emits either the location followed by completion, or an error. A subscriber that
 * has already unsubscribed receives nothing.
 */
package com.draradex.gis.location.amap;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.draradex.gis.exception.LocationFailedException;

import rx.Observable;
import rx.Subscriber;

/**
 * One position fix from the AMap location client as an Observable: emits the location and
 * completes, or fails with LocationFailedException when the client reports an error.
 */
public class OnSubscribeAmapLocation implements Observable.OnSubscribe<AMapLocation> {

    private final Context context;

    private OnSubscribeAmapLocation(Context context) {
        // Only the application context is kept, so neither this object nor its clients hold the
        // Activity it was created from.
        this.context = context.getApplicationContext();
    }

    public static Observable<AMapLocation> createObservable(Context context) {
        return Observable.create(new OnSubscribeAmapLocation(context));
    }

    @Override
    public void call(final Subscriber<? super AMapLocation> subscriber) {
        final AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Once-location mode has the client deliver a single result, matching the single onNext
        // per subscription.
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // The client is stopped and destroyed before the subscriber is checked, so it is
                // released even when no one is listening any more.
                client.stopLocation();
                client.onDestroy();
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // Only error code 0 counts as success; a null location or any other code goes to
                // onError.
                if (location != null && location.getErrorCode() == 0) {
                    subscriber.onNext(location);
                    subscriber.onCompleted();
                } else {
                    // A null location is reported as code -1 with the text "no location".
                    subscriber.onError(new LocationFailedException(location == null ? -1 : location.getErrorCode(),
                            location == null ? "no location" : location.getErrorInfo()));
                }
            }
        });
        client.startLocation();
    }
}
