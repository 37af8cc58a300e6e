/*
 * Produces an Observable of one AMapLocation for a screen. It requests fine-location and
 * external-storage read/write permissions through RxPermissions, passes each result through
 * PermissionTransformer's retry transformer, keeps only the last result and then starts the AMap
 * location request on an io thread. Emissions and errors are switched back to the main thread so
 * the error handler can show toasts and close the activity. Any upstream error becomes a normal
 * emission: a fixed default location when the lookup fails and the caller asked for one, otherwise
 * a single null item.
 */
package com.draradex.solarmanpro.help;

import android.Manifest;
import android.app.Activity;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.gis.exception.LocationFailedException;
import com.draradex.gis.location.amap.OnSubscribeAmapLocation;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.exception.PermissionRefuseException;
import com.draradex.solarmanpro.exception.PermissionRefusedNeverAskException;
import com.draradex.solarmanpro.rxjava.transformer.PermissionTransformer;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LocationHelper {
    /**
     * This AbstractActivity variant always finishes the activity when permission is refused;
     * isUseDefault decides whether a failed lookup yields the fallback location or null.
     */
    public static Observable<AMapLocation> locObservable(final AbstractActivity ctx, final boolean isUseDefault) {
        // last() reduces the per-permission results to one item, so only one location request
        // starts. In RxJava 1, an upstream that completes without items makes last() fail with
        // NoSuchElementException, which reaches the error handler and ends as a null item.
        return new RxPermissions(ctx)
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .compose(PermissionTransformer.retryTransformer(ctx, 1, ctx.getString(R.string.plantlocationactivity_1), ctx.getString(R.string.plantlocationactivity_2), ctx.getString(R.string.plantlocationactivity_3), ctx.getString(R.string.plantlocationactivity_4)))
                .observeOn(AndroidSchedulers.mainThread())
                .last()
                .flatMap(new Func1<Permission, Observable<AMapLocation>>() {
                    // The Permission value is not inspected; whatever item last() passes on starts
                    // the location request, so a refusal stops the chain only if it arrives as an
                    // error.
                    @Override
                    public Observable<AMapLocation> call(Permission permission) {
                        return OnSubscribeAmapLocation.createObservable(ctx).subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends AMapLocation>>() {
                    // Runs on the main thread because of the observeOn before it, which the toasts
                    // and finishing the activity need.
                    @Override
                    public Observable<? extends AMapLocation> call(Throwable throwable) {
                        // Both refusal exceptions show the same toast and close the activity
                        // through AppUtil.finish_, then fall through to emit null.
                        if (throwable instanceof PermissionRefuseException || throwable instanceof PermissionRefusedNeverAskException) {
                            ToastUtil.showShort(ctx, ctx.getString(R.string.plantlocationactivity_13));
                            AppUtil.finish_(ctx);
                        } else if (throwable instanceof LocationFailedException) {
                            ExceptionUtil.handleException((LocationFailedException) throwable);
                            if (isUseDefault) {
                                ToastUtil.showShort(ctx, ctx.getString(R.string.plantlocationactivity_17));
                                // fall back to a default location chosen by the app language
                                AMapLocation aMapLocation = new AMapLocation(LocationManager.NETWORK_PROVIDER);
                                // A getLanInt value of 1 selects the first coordinate pair and any
                                // other value the second; apart from latitude and longitude, only
                                // the address is set, to empty.
                                if (AppUtil.getLanInt(ctx) == 1) {
                                    aMapLocation.setLatitude(31.508301);
                                    aMapLocation.setLongitude(120.362177);
                                } else {
                                    aMapLocation.setLatitude(52.5200066);
                                    aMapLocation.setLongitude(13.404954);
                                }
                                aMapLocation.setAddress("");
                                return Observable.just(aMapLocation);
                            }
                        }
                        // Reached for refusals, for lookup failures without isUseDefault, and for
                        // any other error type; subscribers get one null item followed by
                        // completion and must check for null.
                        return Observable.just(null);
                    }
                });
    }

    /**
     * Runs the same chain as the AbstractActivity variant, but accepts any Activity and closes it
     * on permission refusal only when isFinish is true.
     */
    public static Observable<AMapLocation> locObservable(final Activity ctx, final boolean isFinish, final boolean isUseDefault) {
        return new RxPermissions(ctx)
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .compose(PermissionTransformer.retryTransformer(ctx, 1, ctx.getString(R.string.plantlocationactivity_1), ctx.getString(R.string.plantlocationactivity_2), ctx.getString(R.string.plantlocationactivity_3), ctx.getString(R.string.plantlocationactivity_4)))
                .observeOn(AndroidSchedulers.mainThread())
                .last()
                .flatMap(new Func1<Permission, Observable<AMapLocation>>() {
                    @Override
                    public Observable<AMapLocation> call(Permission permission) {
                        return OnSubscribeAmapLocation.createObservable(ctx).subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends AMapLocation>>() {
                    @Override
                    public Observable<? extends AMapLocation> call(Throwable throwable) {
                        if (throwable instanceof PermissionRefuseException || throwable instanceof PermissionRefusedNeverAskException) {
                            ToastUtil.showShort(ctx, ctx.getString(R.string.plantlocationactivity_13));
                            // With isFinish false the activity stays open and the subscriber gets
                            // the null item after the toast.
                            if (isFinish) {
                                AppUtil.finish_(ctx);
                            }
                        } else if (throwable instanceof LocationFailedException) {
                            ExceptionUtil.handleException((LocationFailedException) throwable);
                            if (isUseDefault) {
                                ToastUtil.showShort(ctx, ctx.getString(R.string.plantlocationactivity_17));
                                // fall back to a default location chosen by the app language
                                AMapLocation aMapLocation = new AMapLocation(LocationManager.NETWORK_PROVIDER);
                                // Uses the same fallback choice as the other variant: getLanInt
                                // equal to 1 picks the first pair, and any other value picks the
                                // second.
                                if (AppUtil.getLanInt(ctx) == 1) {
                                    aMapLocation.setLatitude(31.508301);
                                    aMapLocation.setLongitude(120.362177);
                                } else {
                                    aMapLocation.setLatitude(52.5200066);
                                    aMapLocation.setLongitude(13.404954);
                                }
                                aMapLocation.setAddress("");
                                return Observable.just(aMapLocation);
                            }
                        }
                        return Observable.just(null);
                    }
                });
    }
}
