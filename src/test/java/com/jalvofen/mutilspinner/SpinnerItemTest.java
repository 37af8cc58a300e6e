/*
 * Builds a SpinnerItem with no XML attributes and clicks it. The first click both chooses and
 * opens it, a second click closes it while it stays chosen, and setChoosed(false) clears the
 * choice. Each flag is checked through its getter and again in the drawable state that selectors
 * read. It also checks that app_name resolves in the test application.
 */
package com.jalvofen.mutilspinner;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpinnerItemTest {

    /**
     * Linear scan of the current drawable-state array for one attribute id.
     */
    private static boolean hasState(SpinnerItem item, int state) {
        for (int s : item.getDrawableState()) {
            if (s == state) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void clickChoosesAndTogglesOpenWithDrawableStates() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Solar Business", context.getString(com.draradex.sinengbusiness.R.string.app_name));

        SpinnerItem item = new SpinnerItem(context, null);
        assertFalse(item.getIsChoosed());

        item.performClick();
        assertTrue(item.getIsChoosed());
        assertTrue(item.getIsOpened());
        assertTrue(hasState(item, R.attr.state_choosed));
        assertTrue(hasState(item, R.attr.state_opened));

        item.performClick();
        assertTrue(item.getIsChoosed());
        assertFalse(item.getIsOpened());
        assertFalse(hasState(item, R.attr.state_opened));

        item.setChoosed(false);
        assertFalse(hasState(item, R.attr.state_choosed));
    }
}
