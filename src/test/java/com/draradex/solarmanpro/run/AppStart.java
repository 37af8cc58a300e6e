/*
 * Walks the app from its launcher activity through each activity that the current screen starts,
 * inside one Robolectric test that draws with native graphics. It then prints the final screen's
 * visible texts and writes a PNG of it. Before any activity exists, the shared ApiStub state gets
 * a user and an organisation, so screens that call the API find an account. The main looper is
 * then drained repeatedly so queued work can finish before the view tree is read.
 */
package com.draradex.solarmanpro.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draradex.apistub.ApiStub;
import com.draradex.apistub.LoginApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app's launcher with the API stand-in running (account demo/demo123), follows the
 * screens it opens, prints the texts the last one shows and saves it as target/app-start.png.
 * Run by AppStartRun (not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiStub stub = ApiStub.shared();
        // Runs before the first activity is built, so the account already exists when the
        // launcher's first requests reach ApiStub; addUser's return value goes straight into
        // addOrg.
        LoginApi.addOrg(stub.state(), stub.state().addUser("demo", "demo123"), "Demo Solar", "1");
        System.out.println("API stand-in at " + stub.url());

        // The launch intent comes from the manifest's launcher entry, so the walk starts wherever
        // the app itself starts.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The component's class is loaded by name so that any launcher activity works; asSubclass
        // throws ClassCastException if it is not an Activity.
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Each screen is fully set up and then asked for the next intent it started, and the loop
        // ends at a screen that started nothing. Only the first intent a screen started is
        // followed.
        for (Intent next = shadowOf(screen).getNextStartedActivity(); next != null; next = shadowOf(screen).getNextStartedActivity()) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // Fifty rounds of idling with a 20 ms sleep give about one second for other threads to
        // post results back to the main thread. Activities started during this wait are not
        // followed.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        View decor = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(decor);
        // A decor view that was never laid out has zero width or height, and createBitmap then
        // throws.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws.
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth-first in child order. An INVISIBLE or GONE view is skipped with its whole subtree, and
     * a TextView with empty text prints its hint instead, or nothing when both are empty.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("| " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
