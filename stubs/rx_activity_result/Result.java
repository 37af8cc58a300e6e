/*
 * Stand-in for RxActivityResult's Result: what an activity started for a result gave back, with
 * the activity that started it.
 */
package rx_activity_result;

import android.app.Activity;
import android.content.Intent;

/**
 * Has no targetUI(), resultCode() or data() getters, unlike the library's Result, so nothing
 * outside this package can read these fields.
 */
public class Result<T extends Activity> {

    private final T targetUI;
    private final int resultCode;
    private final Intent data;

    Result(T targetUI, int resultCode, Intent data) {
        this.targetUI = targetUI;
        this.resultCode = resultCode;
        this.data = data;
    }
}
