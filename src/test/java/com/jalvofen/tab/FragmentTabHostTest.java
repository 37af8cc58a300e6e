/*
 * Puts a FragmentTabHost with two empty pages on a bare FragmentActivity and checks tab switching.
 * The first page shows at start. Clicking the second tab adds and shows its fragment, hides the
 * first without removing it, and moves the selected state to the second tab. Clicking the current
 * tab again reports a double click rather than a change. Both listeners append to one list, so the
 * final string proves the order of events.
 */
package com.jalvofen.tab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentTabHostTest {

    /**
     * Public and static so that the fragment manager can create it by class through its
     * no-argument constructor.
     */
    public static class PageA extends Fragment {
    }

    public static class PageB extends Fragment {
    }

    @Test
    public void clickingATabShowsItsPageAndDoubleClickIsReportedApart() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentTabHost host = new FragmentTabHost(activity, null);
        host.setup(activity, activity.getSupportFragmentManager());
        TabView tabA = new TabView(activity);
        TabView tabB = new TabView(activity);
        host.addFragment(0, PageA.class, tabA, null);
        host.addFragment(1, PageB.class, tabB, null);
        final List<String> events = new ArrayList<>();
        // Registered before the host is attached, so it also records the 0->0 change fired when
        // tab 0 is first selected.
        host.setOnTabChangedListener(new FragmentTabHost.OnTabChangedListener() {
            @Override
            public void onTabChanged(int oldIndex, int newIndex) {
                events.add("changed " + oldIndex + "->" + newIndex);
            }
        });
        host.setOnTabDoubleClickedListener(new FragmentTabHost.OnTabDoubleClickedListener() {
            @Override
            public void onTabDoubleClicked(int tabIndex) {
                events.add("double " + tabIndex);
            }
        });
        activity.setContentView(host);
        assertEquals(0, host.getCurrentTab());
        assertTrue(host.findFragmentByIndex(0) instanceof PageA);

        tabB.performClick();
        // Fragment transactions are committed asynchronously, so the main looper must run before
        // the new page can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, host.getCurrentTab());
        assertTrue(host.findFragmentByIndex(1) instanceof PageB);
        assertTrue(host.findFragmentByIndex(1).isAdded());
        assertFalse(host.findFragmentByIndex(1).isHidden());
        assertTrue(host.findFragmentByIndex(0).isHidden());
        assertTrue(tabB.isSelected());
        assertFalse(tabA.isSelected());

        // A second click on the already current tab produces only "double 1" and no further change
        // event.
        tabB.performClick();
        assertEquals("[changed 0->0, changed 0->1, double 1]", events.toString());
    }
}
