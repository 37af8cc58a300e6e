/*
 * Stand-in for RxActivityResult (RxJava 1): starts an intent for a result from a headless support
 * fragment of the activity and emits the Result when the started activity returns.
 */
package rx_activity_result;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import rx.Observable;
import rx.Subscriber;

public class RxActivityResult {

    private static final int REQUEST_CODE = 43;

    /** The activity must be a FragmentActivity (all of the app's screens are). */
    public static <T extends Activity> Builder<T> on(T activity) {
        return new Builder<>(activity);
    }

    public static class Builder<T extends Activity> {
        private final T activity;

        Builder(T activity) {
            this.activity = activity;
        }

        /**
         * Needs no RxActivityResult.register(Application) call beforehand, unlike the library,
         * which must be registered with the Application before it can start an intent.
         */
        public Observable<Result<T>> startIntent(final Intent intent) {
            return Observable.create(new Observable.OnSubscribe<Result<T>>() {
                @Override
                public void call(Subscriber<? super Result<T>> subscriber) {
                    ResultFragment<T> fragment = new ResultFragment<>();
                    fragment.target = activity;
                    fragment.subscriber = subscriber;
                    ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                            .add(fragment, null).commitNowAllowingStateLoss();
                    fragment.startActivityForResult(intent, REQUEST_CODE);
                }
            });
        }
    }

    /** Receives the result, emits it and removes itself. */
    public static class ResultFragment<T extends Activity> extends Fragment {
        T target;
        Subscriber<? super Result<T>> subscriber;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE || subscriber == null) {
                return;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            subscriber.onNext(new Result<>(target, resultCode, data));
            subscriber.onCompleted();
        }
    }
}
