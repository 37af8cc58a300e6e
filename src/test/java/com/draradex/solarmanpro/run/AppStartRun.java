/*
 * Runs AppStart outside the test suite through JUnitCore, prints the first failure's stack trace,
 * and exits with 1 on any failure or 0 on success.
 */
package com.draradex.solarmanpro.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** Starts the app under Robolectric (see AppStart and the README). */
public class AppStartRun {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        if (!result.wasSuccessful()) {
            System.out.println(result.getFailures().get(0).getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
