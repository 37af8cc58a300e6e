/*
 * Checks the bound-user picker that the plant list's associated-user filter opens. The shared
 * ApiStub is seeded with an org, its admin, a customer user and an entity relation linking them.
 * The picker is opened as the plant list would open it, and the user's name is tapped with a down
 * and an up touch sent through the window. The row is found by polling the list's laid-out
 * children, so the touch lands on coordinates that exist on screen. The picker must then finish
 * with RESULT_OK and a filter entity holding the relation id and the user's name.
 */
package com.draradex.solarmanpro.activity;

import static com.draradex.solarmanpro.activity.PlantMainJobsTest.codes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.draradex.apistub.ApiState;
import com.draradex.apistub.ApiStub;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.bean.ListConditionFilterEntity;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The plant list's "associated user" filter: a finger's tap on a user's row (a real touch, which
 * the list takes only when no button in the row holds focus) picks that user for the filter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BoundUserPickTest {

    @Test
    public void aTapOnABoundUserRowPicksTheUserForThePlantFilter() throws Exception {
        ApiStub stub = ApiStub.shared();
        String orgId = String.valueOf(stub.state().nextId());
        ApiState.User admin = stub.state().addUser("pick" + orgId, "secret1");
        admin.orgId = orgId;
        stub.state().table("orgs").add(JSON.parseObject("{\"org\":{\"id\":\"" + orgId + "\",\"name\":\"Noon Solar\",\"type\":\"1\",\"category\":\"1\"}}"));
        UserDao.getInStance().createOrUpdate(new UserBean("pick" + orgId, "secret1", "bearer",
                stub.state().issueToken(admin), "r", null, null, null, null, null));
        UserDao.getInStance().setOrgInfo(orgId, null, null);
        PermissionHelper.getInstance().insert2PermissionList(codes("D/D/A6"));
        String userId = "8" + orgId;
        stub.state().table("c_users").add(JSON.parseObject("{\"userInfo\":{\"id\":\"" + userId + "\",\"name\":\"Gus " + orgId + "\",\"email\":\"gus@example.com\"}}"));
        // The relation id is 7 plus the org id; the picked filter's key must be this id, not the
        // user id 8 plus the org id.
        stub.state().table("entity_rels").add(JSON.parseObject("{\"id\":\"7" + orgId + "\",\"orgId\":\"" + orgId
                + "\",\"roleId\":\"5" + orgId + "\",\"targetEntityId\":\"" + userId + "\",\"targetEntityType\":2}"));

        // A plain Activity is enough to launch from; the intent it starts is read back from its
        // shadow.
        Activity plants = Robolectric.buildActivity(Activity.class).setup().get();
        AssociateAlreadyBindedUserActivity.startFromPlantList(plants);
        Activity users = Robolectric.buildActivity(AssociateAlreadyBindedUserActivity.class,
                shadowOf(plants).getNextStartedActivity()).setup().get();
        ListView list = ((PullToRefreshListView) users.findViewById(R.id.lvUser)).getRefreshableView();
        // Polls for up to 8 seconds, idling the looper so the stub's answer is applied and rows
        // are laid out.
        long end = System.currentTimeMillis() + 8000;
        View name = null;
        while (name == null) {
            if (System.currentTimeMillis() > end) {
                fail("the user's row never showed");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            // Searches laid-out children, not the adapter, because the touch needs a view with
            // real window coordinates.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView tv = list.getChildAt(i).findViewById(R.id.tvName);
                if (tv != null && tv.isShown() && tv.getText().toString().equals("Gus " + orgId)) {
                    name = tv;
                }
            }
        }
        int[] at = new int[2];
        name.getLocationInWindow(at);
        assertTrue(name.getWidth() > 0 && name.getHeight() > 0);
        // The touch point is the name's center in window coordinates: at (20, 300) with size 200
        // by 40 it is (120, 320).
        float x = at[0] + name.getWidth() / 2f;
        float y = at[1] + name.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Events go to the decor view, so the window's normal touch dispatch decides which view in
        // the row gets them.
        View window = users.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances 50 ms between down and up, matching the events' times, so the pair reads as a
        // short tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The longer idle lets the list run its click and the picker finish before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertTrue("the tap closes the picker", users.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(users).getResultCode());
        ListConditionFilterEntity picked = shadowOf(users).getResultIntent().getParcelableExtra("filterEntity");
        assertEquals("7" + orgId, picked.getKey());
        assertEquals("Gus " + orgId, picked.getText());
    }
}
