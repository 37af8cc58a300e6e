/*
 * Checks that the plant list's map button starts the map screen and that this screen lays out with
 * room for the map. A user is added to ApiStub's shared state and saved through UserDao with a
 * token issued for it, so both activities can be built directly. The intent the tap recorded is
 * used to build the map activity. After the main looper is idled, the web view's measured height
 * and the sizes of the map buttons are asserted.
 */
package com.draradex.solarmanpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.draradex.apistub.ApiState;
import com.draradex.apistub.ApiStub;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.db.UserDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The plant list's map button opens the map of plants; the map gets most of the screen (a bare
 * divider sized wrap_content used to take all of it) and its buttons can be tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PlantMapLayoutTest {

    /**
     * Both checks are needed. isShown only looks at visibility up the parent chain, so a view laid
     * out at zero width or height would pass it and still be impossible to tap.
     */
    private static void assertShownWithSize(View view) {
        assertTrue(view.isShown());
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
    }

    @Test
    public void theMapFromThePlantListHasHeightAndItsButtonsASize() throws Exception {
        ApiState state = ApiStub.shared().state();
        // nextId gives each run its own address in the shared state, so this user does not collide
        // with a row left by another test.
        ApiState.User user = state.addUser("map" + state.nextId() + "@example.com", "secret1");
        // Saves the user locally with the token just issued by the state, so the list screen below
        // starts with a stored session.
        UserDao.getInStance().createOrUpdate(new UserBean(user.username, "secret1", "bearer", state.issueToken(user),
                null, null, user.username, null, null, new java.util.Date()));

        PlantListActivity list = Robolectric.buildActivity(PlantListActivity.class).setup().get();
        View toMap = list.findViewById(R.id.btnMap);
        assertShownWithSize(toMap);
        toMap.performClick();
        // Robolectric only records the started intent and does not launch it, so the map activity
        // is built from that intent on the next step.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PlantListMapModeActivity.class.getName(), next.getComponent().getClassName());

        PlantListMapModeActivity map = Robolectric.buildActivity(PlantListMapModeActivity.class, next).setup().get();
        // Idling runs work posted to the main looper, such as pending layout passes, before any
        // sizes are read.
        shadowOf(Looper.getMainLooper()).idle();
        View web = map.findViewById(R.id.webview);
        // Robolectric's WebView keeps a 0x0 frame, so the height its layout measured is checked.
        int screen = ((View) web.getParent()).getHeight();
        assertTrue(web.isShown());
        // Example: with a parent 1000 tall the map must measure more than 500. Because of integer
        // division, a parent 1001 tall also needs more than 500.
        assertTrue("map is " + web.getMeasuredHeight() + " of " + screen, web.getMeasuredHeight() > screen / 2);

        for (int id : new int[]{R.id.btnCondition, R.id.btnLocation, R.id.tvZoomBig, R.id.tvZoomSmall}) {
            assertShownWithSize(map.findViewById(id));
        }
    }
}
