/*
 * Walks the add-user flow against the shared ApiStub, from a plant's associated-user list to a
 * saved relation. A fresh org, admin, plant, customer user and role are seeded under ids built
 * from nextId. Each screen is built from the intent its previous screen started, and the chosen
 * role is handed back through receiveResult as the role screen's result. The test then requires a
 * plant_rels row for this plant that points at the id of the entity_rels row created for this
 * user.
 */
package com.draradex.solarmanpro.activity;

import static com.draradex.solarmanpro.activity.PlantMainJobsTest.codes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.draradex.solarmanpro.activity.OrgJobsTest.click;
import static com.draradex.solarmanpro.activity.OrgJobsTest.rowWith;
import static com.draradex.solarmanpro.activity.OrgJobsTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draradex.apistub.ApiState;
import com.draradex.apistub.ApiStub;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.retBean.RolesRetBean;
import com.handmark.pulltorefresh.library.PullToRefreshListView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Associating an existing customer user with a plant, tapping only views a finger can reach: the
 * user search and its rows, and the role list with its button, which must keep their size once laid
 * out on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AssociateLayoutTest {

    @Test
    public void existingUserIsAssociatedThroughTheRoleList() throws Exception {
        OrgJobsTest.armButterKnife();
        ApiStub stub = ApiStub.shared();
        String orgId = String.valueOf(stub.state().nextId());
        ApiState.User admin = stub.state().addUser("assoc" + orgId, "secret1");
        // The admin's orgId is the org that each entity_rels row is matched against at the end.
        admin.orgId = orgId;
        stub.state().table("orgs").add(JSON.parseObject("{\"org\":{\"id\":\"" + orgId + "\",\"name\":\"Dawn Solar\",\"type\":\"1\",\"category\":\"1\"}}"));
        UserDao.getInStance().createOrUpdate(new UserBean("assoc" + orgId, "secret1", "bearer",
                stub.state().issueToken(admin), "r", null, null, null, null, null));
        UserDao.getInStance().setOrgInfo(orgId, null, null);
        // The permission list is static, so the codes the screens need are set here rather than
        // left from an earlier test.
        PermissionHelper.getInstance().insert2PermissionList(codes("D", "A/B/A1", "A/B/A17", "D/D/A6", "D/D/A7", "D/D/A10"));
        // Prefixing the org id gives plant and user ids unique to this run without more nextId
        // calls; org 42 gives plant 942 and user 842.
        String plantId = "9" + orgId;
        String userId = "8" + orgId;
        stub.state().table("plants").add(JSON.parseObject("{\"id\":\"" + plantId + "\",\"name\":\"Barn " + orgId + "\",\"type\":\"HOUSE_ROOF\"}"));
        stub.state().table("c_users").add(JSON.parseObject("{\"userInfo\":{\"id\":\"" + userId + "\",\"name\":\"Fay " + orgId + "\",\"email\":\"fay@example.com\"}}"));
        // Role id is 5 plus the org id; the role list is searched for that id, and its name
        // OUTER_USER_OWNER must show as Owner.
        stub.state().table("roles").add(JSON.parseObject("{\"roleId\":\"5" + orgId + "\",\"roleName\":\"OUTER_USER_OWNER\"}"));

        Activity users = Robolectric.buildActivity(PlantAssociatedUserListActivity.class, new Intent().putExtra("plantId", plantId)).setup().get();
        click(users.findViewById(R.id.btnAdd));
        Activity choose = Robolectric.buildActivity(AssociateRelationTypeChooseActivity.class,
                shadowOf(users).getNextStartedActivity()).setup().get();
        ((ListView) choose.findViewById(R.id.lvList)).performItemClick(null, 0, 0); // an existing user

        Activity existed = Robolectric.buildActivity(AssociateAlreadyExistedUserActivity.class,
                shadowOf(choose).getNextStartedActivity()).setup().get();
        ((EditText) existed.findViewById(R.id.etSearch)).setText("Fay " + orgId);
        // reachable runs before the click, so a layout that hides the search button or pushes it
        // off the window fails here.
        click(reachable(existed.findViewById(R.id.tvSearch)));
        ListView found = ((PullToRefreshListView) existed.findViewById(R.id.lvUser)).getRefreshableView();
        // The search answers asynchronously, so the row with the user's name is waited for.
        waitUntil(() -> rowWith(found, "Fay " + orgId) != null);
        click(reachable(rowWith(found, "Fay " + orgId).findViewById(R.id.btnAdd)));

        Activity edit = Robolectric.buildActivity(AssociateRelationInfoEditActivity.class,
                shadowOf(existed).getNextStartedActivity()).setup().get();
        click(reachable(edit.findViewById(R.id.lyRole)));
        Intent roleIntent = shadowOf(edit).getNextStartedActivity();
        Activity role = Robolectric.buildActivity(AssociateRoleActivity.class, roleIntent).setup().get();
        ListView roles = role.findViewById(R.id.lvPlant);
        // Waits for adapter items and for laid-out children, because the row is taken from the
        // list's children and reachable needs real sizes.
        waitUntil(() -> roles.getAdapter() != null && roles.getAdapter().getCount() > 0 && roles.getChildCount() > 0);
        // The list and the back button must both fit in the window at the same time.
        reachable(roles);
        reachable(role.findViewById(R.id.btnBack));
        // Adapter index of the seeded role; if the role is missing it stays -1, getChildAt gives
        // no row, and reachable fails.
        int at = -1;
        for (int i = 0; i < roles.getAdapter().getCount(); i++) {
            if (("5" + orgId).equals(((RolesRetBean.RoleListEntity) roles.getAdapter().getItem(i)).getRoleId())) {
                at = i;
            }
        }
        // Child index is the adapter position minus the first visible position; position 3 with
        // the list scrolled to 1 is child 2.
        View row = reachable(roles.getChildAt(at - roles.getFirstVisiblePosition()));
        roles.performItemClick(row, at, 0);
        // Delivers the role screen's result to the edit screen under the intent that started it,
        // as if the role screen had returned.
        shadowOf(edit).receiveResult(roleIntent, Activity.RESULT_OK, shadowOf(role).getResultIntent());
        assertEquals("Owner", ((TextView) edit.findViewById(R.id.tvRole)).getText().toString());

        click(edit.findViewById(R.id.tvSave));
        // Saving finishes the edit screen only after the stub has answered, so the finish is
        // waited for.
        waitUntil(edit::isFinishing);
        assertEquals("it lands on the plant's user list", PlantAssociatedUserListActivity.class.getName(),
                shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // Id of the entity relation for this org and user; that relation's roleId must be the role
        // picked above.
        String relId = null;
        for (JSONObject rel : stub.state().table("entity_rels")) {
            if (orgId.equals(rel.getString("orgId")) && userId.equals(rel.getString("targetEntityId"))) {
                assertEquals("5" + orgId, rel.getString("roleId"));
                relId = rel.getString("id");
            }
        }
        boolean associated = false;
        for (JSONObject pr : stub.state().table("plant_rels")) {
            // relId stays null if no relation was found, and equals(null) is false, so associated
            // is true only for a real link to this plant.
            associated |= plantId.equals(pr.getString("plantId")) && pr.getString("entityRelId").equals(relId);
        }
        assertTrue("the plant holds the new relation", associated);
    }

    /** The view as a finger finds it: shown, with a size, inside its window. */
    private static View reachable(View v) {
        assertTrue(v + " is shown", v.isShown());
        // A view with zero width or height cannot be hit by a touch even when shown.
        assertTrue(v + " has a size", v.getWidth() > 0 && v.getHeight() > 0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Only the bottom edge is checked: the view's top in the window plus its height must not
        // pass the root's height, so a top of 1700 and a height of 150 fail in an 1800-high
        // window.
        assertTrue(v + " lies inside the window", at[1] + v.getHeight() <= v.getRootView().getHeight());
        return v;
    }
}
