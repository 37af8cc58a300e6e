package com.draradex.solarmanpro.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A button that turns into a busy spinner while its request runs: enableProgress locks the
 * button and spins the image, disableProgress stops it and gives the button back its text.
 */
public class ProgressUtil {

    public static void enableProgress(TextView button, ImageView progress) {
        button.setEnabled(false);
        // The text is cleared so the spinner shows alone; it is not saved, which is why
        // disableProgress takes the text again.
        button.setText("");
        progress.setVisibility(View.VISIBLE);
        // The pivot is half the image's own width and height, so it turns about its centre, once a
        // second, without end and at even speed because of the linear interpolator.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        progress.startAnimation(rotate);
    }

    public static void disableProgress(TextView button, ImageView progress, String text) {
        // clearAnimation stops the endless rotation before the image is hidden.
        progress.clearAnimation();
        progress.setVisibility(View.GONE);
        button.setText(text);
        button.setEnabled(true);
    }
}
