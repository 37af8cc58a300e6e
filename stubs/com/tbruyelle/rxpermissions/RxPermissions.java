/*
 * Stand-in for RxPermissions (RxJava 1): asks the activity for runtime permissions through a
 * headless support fragment and emits the answers. Permissions already granted are answered
 * at once; the rest go to the system's request (so the device, or Robolectric, grants or denies).
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final FragmentActivity mActivity;

    /** The activity must be a FragmentActivity (all of the app's screens are). */
    public RxPermissions(Activity activity) {
        // A plain Activity that is not a FragmentActivity throws ClassCastException here, while
        // the library's RxPermissions accepts any Activity.
        mActivity = (FragmentActivity) activity;
    }

    /** Emits true when every permission is granted, false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Func1<List<Permission>, Boolean>() {
            @Override
            public Boolean call(List<Permission> answers) {
                for (Permission answer : answers) {
                    if (!answer.granted) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /** Emits one Permission per name, in the order asked. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Permission>() {
            @Override
            public void call(Subscriber<? super Permission> subscriber) {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        missing.add(permission);
                    }
                }
                // With no names given, this stub completes without asking, so request emits true.
                // The library's RxPermissions throws IllegalArgumentException when given no
                // permission.
                if (missing.isEmpty()) {
                    emit(subscriber, permissions, new String[0], new int[0]);
                    return;
                }
                PermissionsFragment fragment = new PermissionsFragment();
                fragment.owner = RxPermissions.this;
                fragment.permissions = permissions;
                fragment.subscriber = subscriber;
                mActivity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
                fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            }
        });
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Answers each permission from the system's results where it was asked, else from its state. */
    private void emit(Subscriber<? super Permission> subscriber, String[] permissions, String[] asked, int[] results) {
        for (String permission : permissions) {
            boolean granted = isGranted(permission);
            for (int i = 0; i < asked.length && i < results.length; i++) {
                if (asked[i].equals(permission)) {
                    granted = results[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            subscriber.onNext(new Permission(permission, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)));
        }
        subscriber.onCompleted();
    }

    /** Receives the system's answer and emits it; it removes itself afterwards. */
    public static class PermissionsFragment extends Fragment {
        RxPermissions owner;
        String[] permissions;
        Subscriber<? super Permission> subscriber;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || owner == null) {
                return;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            owner.emit(subscriber, permissions, names, grantResults);
        }
    }
}
