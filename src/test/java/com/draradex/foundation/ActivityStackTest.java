/*
 * Checks ActivityManager's stack manager with screens that push themselves onto it when created.
 * popTopActivitys finishes every screen above a screen of the given class, or every live screen
 * when that class is absent, and popAllActivitys finishes the rest. Tests end by emptying the
 * stack.
 */
package com.draradex.foundation;

import android.os.Bundle;
import android.view.KeyEvent;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.solarmanpro.base.AbstractActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    public static class ListScreen extends AbstractActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Pushed after super.onCreate, so each built screen joins the stack in build order.
            ActivityManager.getStackManager().pushActivity(this);
        }
    }

    /**
     * An empty subclass gives popTopActivitys a class of its own to aim at, and only list is one.
     */
    public static class FlowScreen extends ListScreen {
    }

    @After
    public void emptyStack() {
        // The stack is reached statically and outlives a test, so emptying it keeps one test's
        // screens out of the next.
        ActivityManager.getStackManager().popAllActivitys();
    }

    @Test
    public void popTopClosesScreensAboveTheTargetAndPopAllClosesEverything() {
        ListScreen home = Robolectric.buildActivity(ListScreen.class).setup().get();
        FlowScreen list = Robolectric.buildActivity(FlowScreen.class).setup().get();
        ListScreen step1 = Robolectric.buildActivity(ListScreen.class).setup().get();
        ListScreen step2 = Robolectric.buildActivity(ListScreen.class).setup().get();

        // home, list, step1 and step2 were built in that order, so step1 and step2 sit above list.
        ActivityManager.getStackManager().popTopActivitys(FlowScreen.class);
        assertTrue(step1.isFinishing());
        assertTrue(step2.isFinishing());
        assertFalse(list.isFinishing());
        assertFalse(home.isFinishing());

        ActivityManager.getStackManager().popAllActivitys();
        assertTrue(list.isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void destroyedScreenLeavesTheStackAndBackKeyFinishes() {
        ListScreen home = Robolectric.buildActivity(ListScreen.class).setup().get();
        ActivityController<ListScreen> detail = Robolectric.buildActivity(ListScreen.class).setup();
        detail.pause().stop().destroy();

        // A destroyed screen is no longer on the stack, so popping to a missing class only
        // finishes the live ones.
        ActivityManager.getStackManager().popTopActivitys(FlowScreen.class);
        assertTrue(home.isFinishing());
        assertFalse(detail.get().isFinishing());

        ListScreen other = Robolectric.buildActivity(ListScreen.class).setup().get();
        // onKeyDown is called directly with a back press, with no window key dispatch.
        other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
    }
}
