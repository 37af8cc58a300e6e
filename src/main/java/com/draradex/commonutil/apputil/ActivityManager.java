/*
 * Keeps one shared stack of live activities: callers push on create and remove on destroy, and the
 * pop methods finish screens from the top down.
 */
package com.draradex.commonutil.apputil;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open screens: each screen pushes itself when created and leaves when destroyed,
 * so a flow can close every screen (log out) or the screens above one (back to a list).
 */
public class ActivityManager {

    /**
     * Created eagerly, once per process; every caller gets this same instance.
     */
    private static final ActivityManager STACK_MANAGER = new ActivityManager();

    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getStackManager() {
        return STACK_MANAGER;
    }

    public void pushActivity(Activity activity) {
        // Removing first keeps each activity on the stack only once, so pushing one already
        // present moves it to the top.
        activityStack.remove(activity);
        activityStack.push(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every screen on the stack.
     */
    public void popAllActivitys() {
        while (!activityStack.isEmpty()) {
            // The activity leaves the stack before finish() is called, so the stack always shrinks
            // and the loop ends.
            activityStack.pop().finish();
        }
    }

    /**
     * Finishes the screens above the topmost one of the given class, which stays open; when none
     * is on the stack, all are finished.
     */
    public void popTopActivitys(Class<? extends Activity> cls) {
        // isInstance also matches subclasses; the matching screen is only peeked, never popped, so
        // it stays.
        while (!activityStack.isEmpty() && !cls.isInstance(activityStack.peek())) {
            activityStack.pop().finish();
        }
    }
}
