/*
 * Runs organisation, staff and customer screens against shared ApiStub tables as a logged-in
 * administrator. setUp seeds an organisation, an area, a plant and an admin user, all keyed by a
 * fresh orgId, and stores the login and permissions in the app. Cases then tap through the
 * screens: each started intent is taken from the current activity's shadow and built into the
 * next. Picker screens are replaced by receiveResult, and rows or credentials are read back from
 * the stub's tables. click idles after each tap, and waitUntil polls while replies arrive.
 */
package com.draradex.solarmanpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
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
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.bean.user.UserOrgNameListBean;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.fragment.CreateNewClientUserByEmailFragment;
import com.draradex.solarmanpro.fragment.ManagementFragment;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.retBean.RolesRetBean;
import com.draradex.solarmanpro.util.EncryptUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvofen.tab.FragmentTabHost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The organisation jobs against the API stand-in, as a logged-in administrator, from the launcher's
 * home (Management tab) and from a plant's screen: the organisation's information, its staff and
 * the plants assigned to them, and customers associated with plants.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class OrgJobsTest {

    private ApiStub stub;
    private String orgId;

    /** ButterKnife ignores taps until a main-looper post re-arms it; a tap on an unattached view
     * elsewhere in the run never re-arms it. */
    static void armButterKnife() throws Exception {
        java.lang.reflect.Field armed = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        armed.setAccessible(true);
        armed.setBoolean(null, true);
    }

    @Before
    public void setUp() throws Exception {
        armButterKnife();
        stub = ApiStub.shared();
        // nextId gives each case its own orgId. Other ids are orgId with a prefix, so rows left in
        // the shared tables by earlier cases never match.
        orgId = String.valueOf(stub.state().nextId());
        ApiState.User admin = stub.state().addUser("admin" + orgId, "secret1");
        admin.orgId = orgId;
        // The org's areaId, the areas row and setOrgInfo all use the same "7" + orgId.
        stub.state().table("orgs").add(JSON.parseObject("{\"org\":{\"id\":\"" + orgId + "\",\"name\":\"Sunrise Solar\",\"type\":\"1\","
                + "\"category\":\"1\",\"areaId\":\"7" + orgId + "\"},\"adminName\":\"Ann\",\"nameList\":[{\"language\":\"en\",\"name\":\"Sunrise Solar\"}]}"));
        // A stored UserBean carrying a token issued by the stub makes the app treat the admin as
        // logged in.
        UserDao.getInStance().createOrUpdate(new UserBean("admin" + orgId, "secret1", "bearer",
                stub.state().issueToken(admin), "r", null, null, null, null, null));
        stub.state().table("areas").add(JSON.parseObject("{\"id\":\"7" + orgId + "\",\"parentId\":\"0\",\"level\":\"1\",\"code\":\"DE\",\"name\":\"Germany\",\"longitude\":10.4,\"latitude\":51.1}"));
        UserDao.getInStance().setOrgInfo(orgId, "7" + orgId, null);
        List<RoleCodeItemEntity> codes = new ArrayList<>();
        for (String code : new String[]{"D", "D/C/A1", "D/C/A2", "D/A/A2", "D/A/A10", "A/B/A1", "A/B/A13", "A/B/A14", "A/B/A17", "A/B/A18", "D/D/A7", "D/D/A10"}) {
            RoleCodeItemEntity item = new RoleCodeItemEntity();
            item.setCode(code);
            // Every listed code is switched fully on.
            item.setIsOn(PermissionHelper.PERMISSION_ALL);
            codes.add(item);
        }
        PermissionHelper.getInstance().insert2PermissionList(codes);
        // The plant id, "9" + orgId, is what cases pass as the plantId extra.
        stub.state().table("plants").add(JSON.parseObject("{\"id\":\"9" + orgId + "\",\"name\":\"Roof " + orgId + "\",\"type\":\"HOUSE_ROOF\",\"orgId\":\"" + orgId + "\"}"));
    }

    /** From the launcher to home, whose first tab is Management for these permissions; taps one of its rows. */
    private static Intent fromManagement(int row) throws Exception {
        // setUp stored a user, so the launcher's next intent is MainActivity.
        Activity start = Robolectric.buildActivity(StartUpPageActivity.class).setup().get();
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        FragmentTabHost host = main.findViewById(R.id.fragment_tabhost);
        // Waits until the first tab's fragment is a ManagementFragment and its view exists, since
        // rows are found inside that view.
        waitUntil(() -> host.findFragmentByIndex(0) instanceof ManagementFragment && host.findFragmentByIndex(0).getView() != null);
        click(host.findFragmentByIndex(0).getView().findViewById(row));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void editingTheOrganisationIsSavedByTheStandIn() throws Exception {
        Activity info = Robolectric.buildActivity(BusinessInformationActivity.class, fromManagement(R.id.lyBusinessInfo)).setup().get();
        click(info.findViewById(R.id.lyRegisterInfo));
        Activity register = Robolectric.buildActivity(BusinessRegisterInformationActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        click(register.findViewById(R.id.tvEdit));
        Activity edit = Robolectric.buildActivity(BusinessInfoEditMainActivity.class,
                shadowOf(register).getNextStartedActivity()).setup().get();
        // The first draw is the passed-in record; the area's name shows once the reload (which a save needs) is done.
        waitUntil(() -> "Germany".contentEquals(((TextView) edit.findViewById(R.id.tvBusinessArea)).getText()));
        // "Sunrise Solar" has 13 characters; the screen is expected to keep the first ten and add
        // "...".
        assertEquals("Sunrise So...", ((TextView) edit.findViewById(R.id.tvBusinessNamePre)).getText().toString());

        click(edit.findViewById(R.id.lyBusinessCategory));
        Intent choose = shadowOf(edit).getNextStartedActivity();
        // Stands in for the category picker returning type 3.
        shadowOf(edit).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("type", 3));
        click(edit.findViewById(R.id.tvSave));
        // The edit screen finishing marks the save as done.
        waitUntil(edit::isFinishing);

        // Only the org row with this orgId is checked; its category must now be "3".
        for (JSONObject org : stub.state().table("orgs")) {
            if (org.containsKey("org") && orgId.equals(org.getJSONObject("org").getString("id"))) {
                assertEquals("3", org.getJSONObject("org").getString("category"));
            }
        }
    }

    @Test
    @Config(qualifiers = "h1000dp") // the group levels above the list take a small screen's height
    public void staffMemberShowsThePlantsAssignedToThem() throws Exception {
        stub.state().table("groups").add(JSON.parseObject("{\"orgId\":\"" + orgId + "\",\"id\":\"g" + orgId + "\",\"name\":\"Head office\",\"parentId\":\"0\"}"));
        stub.state().table("org_users").add(JSON.parseObject("{\"orgId\":\"" + orgId + "\",\"groupId\":\"g" + orgId + "\",\"groupName\":\"Head office\","
                + "\"roleName\":\"INNER_USER_DEFAULT\",\"userInfo\":{\"id\":\"31\",\"name\":\"Bob Lee\",\"username\":\"bob\",\"email\":\"bob@example.com\"}}"));
        stub.state().table("plant_members").add(JSON.parseObject("{\"plantId\":\"9" + orgId + "\",\"userId\":\"31\"}"));

        Activity list = Robolectric.buildActivity(GroupMemberSelectActivity.class, fromManagement(R.id.lyGroupMember)).setup().get();
        // PullToRefreshListView wraps the ListView whose children hold the rows.
        ListView lv = ((PullToRefreshListView) list.findViewById(R.id.lvMember)).getRefreshableView();
        waitUntil(() -> rowWith(lv, "Bob Lee") != null);
        click(rowWith(lv, "Bob Lee").findViewById(R.id.lyItem));

        Activity detail = Robolectric.buildActivity(GroupMemberMainActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitUntil(() -> "bob@example.com".contentEquals(((TextView) detail.findViewById(R.id.tvEmail)).getText()));
        assertEquals("Head office", ((TextView) detail.findViewById(R.id.tvGroup)).getText().toString());
        click(detail.findViewById(R.id.lyPlantList));

        Activity plants = Robolectric.buildActivity(PlantListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ListView rows = ((PullToRefreshListView) plants.findViewById(R.id.lvPlant)).getRefreshableView();
        waitUntil(() -> rowWith(rows, "Roof " + orgId) != null);
        // Subtracting header and footer views leaves the data rows: Bob is linked to exactly one
        // plant.
        assertEquals(1, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    @Test
    public void newCustomerUserIsAssociatedWithThePlant() throws Exception {
        stub.state().table("roles").add(JSON.parseObject("{\"roleId\":\"5" + orgId + "\",\"roleName\":\"OUTER_USER_OWNER\"}"));
        PlantMainNewActivity plant = Robolectric.buildActivity(PlantMainNewActivity.class,
                new Intent().putExtra("plantId", "9" + orgId)).setup().get();
        ViewGroup tabs = plant.findViewById(R.id.lyTabs);
        // The last tab holds the relations list; its rows appear after loading.
        click(tabs.getChildAt(tabs.getChildCount() - 1));
        waitUntil(() -> plant.findViewById(R.id.lyRelation) != null && ((ViewGroup) plant.findViewById(R.id.lyRelation)).getChildCount() > 0);
        click(((ViewGroup) plant.findViewById(R.id.lyRelation)).getChildAt(0).findViewById(R.id.lyRoot)); // its users
        ActivityController<PlantAssociatedUserListActivity> users = Robolectric.buildActivity(PlantAssociatedUserListActivity.class,
                shadowOf(plant).getNextStartedActivity()).setup();
        click(users.get().findViewById(R.id.btnAdd));
        Activity choose = Robolectric.buildActivity(AssociateRelationTypeChooseActivity.class,
                shadowOf(users.get()).getNextStartedActivity()).setup().get();
        // The user list is paused and stopped as the system would once another screen covers it,
        // so started can bring it back.
        users.pause().stop();
        ((ListView) choose.findViewById(R.id.lvList)).performItemClick(null, 1, 0); // create a new user
        Activity create = Robolectric.buildActivity(CreateNewClientUserActivity.class,
                shadowOf(choose).getNextStartedActivity()).setup().get();
        // The phone form comes first; the org's area being outside China brings up the e-mail one.
        waitUntil(() -> form(create, CreateNewClientUserByEmailFragment.class) != null);
        View form = form(create, CreateNewClientUserByEmailFragment.class);
        ((EditText) form.findViewById(R.id.etName)).setText("Carol");
        ((EditText) form.findViewById(R.id.etEmail)).setText("carol@example.com");
        ((EditText) form.findViewById(R.id.etAccount)).setText("carol");

        click(form.findViewById(R.id.tvRole));
        Intent roleIntent = shadowOf(create).getNextStartedActivity();
        Activity role = Robolectric.buildActivity(AssociateRoleActivity.class, roleIntent).setup().get();
        ListView roles = role.findViewById(R.id.lvPlant);
        // Waits until the role list holds the seeded role, then clicks its current position.
        waitUntil(() -> position(roles, "5" + orgId) >= 0);
        roles.performItemClick(null, position(roles, "5" + orgId), 0);
        // The role screen's result intent is handed to the create screen as if it had returned.
        shadowOf(create).receiveResult(roleIntent, Activity.RESULT_OK, shadowOf(role).getResultIntent());

        // tvMore comes from the sensor module's R, since the create screen's layout takes it from
        // there.
        click(create.findViewById(com.draradex.sensor.R.id.tvMore));
        waitUntil(create::isFinishing);
        // Returns the user list as the system would present it after the create screen finishes.
        Activity front = started(users, shadowOf(create).getNextStartedActivity());
        ListView lv = ((PullToRefreshListView) front.findViewById(R.id.lvUser)).getRefreshableView();
        waitUntil(() -> rowWith(lv, "Carol") != null);
        // The account is created with the initial password the form shows in its password field.
        String shown = String.valueOf(((TextView) form.findViewById(R.id.etPWD)).getHint());
        // The hint ends with the password after its last space; the stub must hold that password's
        // SHA-256 digest, not the fixed default's.
        assertEquals(EncryptUtils.getSHA256Digest(shown.substring(shown.lastIndexOf(' ') + 1)), credentialOf("carol@example.com"));
        assertNotEquals(EncryptUtils.getSHA256Digest("123456"), credentialOf("carol@example.com"));
        // Every relation row for this org must carry the new role's id.
        for (JSONObject rel : stub.state().table("entity_rels")) {
            if (orgId.equals(rel.getString("orgId"))) {
                assertEquals("5" + orgId, rel.getString("roleId"));
            }
        }
    }

    @Test
    public void aNewBusinessAccountIsCreatedWithThePasswordItsScreenShows() throws Exception {
        // The e-mail includes orgId, so each case creates a new account.
        String email = "dora" + orgId + "@example.com";
        Activity create = Robolectric.buildActivity(CreateNewBusinessActivity.class).setup().get();
        // The org's area (Germany) settles the e-mail form, then brings its phone prefix.
        waitUntil(() -> ((TextView) create.findViewById(R.id.tvPhone)).getText().toString().contains("49"));
        ((EditText) create.findViewById(R.id.etName)).setText("Dora");
        ((EditText) create.findViewById(R.id.etEmailPhone)).setText(email);
        click(create.findViewById(R.id.lyBusinessName));
        ArrayList<UserOrgNameListBean> names = new ArrayList<>();
        names.add(new UserOrgNameListBean("en", "Dora Solar"));
        // The name and role pickers are replaced by result intents delivered straight to the
        // screen.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("nameListBeanList", names));
        click(create.findViewById(R.id.lyRole));
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("roleID", "7"));
        click(create.findViewById(R.id.tvSave));
        // Waits until the stub's c_users table holds the new account.
        waitUntil(() -> credentialOf(email) != null);
        String shown = ((TextView) create.findViewById(R.id.tvPassword)).getText().toString();
        assertEquals(EncryptUtils.getSHA256Digest(shown.substring(shown.lastIndexOf(' ') + 1)), credentialOf(email));
        assertNotEquals(EncryptUtils.getSHA256Digest("123456"), credentialOf(email));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void aMemberAddedToAPlantShowsInThePlantsStaffListBroughtBack() throws Exception {
        stub.state().table("groups").add(JSON.parseObject("{\"orgId\":\"" + orgId + "\",\"id\":\"g" + orgId + "\",\"name\":\"Head office\",\"parentId\":\"0\"}"));
        stub.state().table("org_users").add(JSON.parseObject("{\"orgId\":\"" + orgId + "\",\"groupId\":\"g" + orgId + "\",\"groupName\":\"Head office\","
                + "\"roleName\":\"INNER_USER_DEFAULT\",\"userInfo\":{\"id\":\"4" + orgId + "\",\"name\":\"Dana Fox\",\"username\":\"dana" + orgId + "\"}}"));
        PlantMainNewActivity plant = Robolectric.buildActivity(PlantMainNewActivity.class,
                new Intent().putExtra("plantId", "9" + orgId)).setup().get();
        ViewGroup tabs = plant.findViewById(R.id.lyTabs);
        click(tabs.getChildAt(tabs.getChildCount() - 1));
        waitUntil(() -> plant.findViewById(R.id.lyRelation) != null && ((ViewGroup) plant.findViewById(R.id.lyRelation)).getChildCount() > 2);
        click(((ViewGroup) plant.findViewById(R.id.lyRelation)).getChildAt(2).findViewById(R.id.lyRoot)); // its staff
        ActivityController<PlantAssociatedMemberListActivity> staff = Robolectric.buildActivity(PlantAssociatedMemberListActivity.class,
                shadowOf(plant).getNextStartedActivity()).setup();
        click(staff.get().findViewById(R.id.btnAdd));
        Activity select = Robolectric.buildActivity(GroupMemberSelectActivity.class, shadowOf(staff.get()).getNextStartedActivity()).setup().get();
        staff.pause().stop();
        ListView lv = ((PullToRefreshListView) select.findViewById(R.id.lvMember)).getRefreshableView();
        waitUntil(() -> rowWith(lv, "Dana Fox") != null);
        click(rowWith(lv, "Dana Fox").findViewById(R.id.lyItem));
        // peekNextStartedActivity leaves the intent in place, so started still receives it.
        waitUntil(() -> shadowOf(select).peekNextStartedActivity() != null);
        Activity front = started(staff, shadowOf(select).getNextStartedActivity());
        ListView members = ((PullToRefreshListView) front.findViewById(R.id.lvMember)).getRefreshableView();
        waitUntil(() -> rowWith(members, "Dana Fox") != null);
    }

    @Test
    public void staffOfAnOrganisationWithoutGroupsStopRefreshing() throws Exception {
        Activity select = Robolectric.buildActivity(GroupMemberSelectActivity.class, fromManagement(R.id.lyGroupMember)).setup().get();
        PullToRefreshListView lv = select.findViewById(R.id.lvMember);
        // Nothing marks the end here, so the looper is idled for 1.5 s and the list must then have
        // stopped refreshing.
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(lv.isRefreshing());
    }

    /**
     * The list screen the intent opens, as the system starts it over the stopped list: a singleTask
     * screen already in the task takes the intent, else a new one opens.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T started(ActivityController<T> list, Intent intent) throws Exception {
        // The intent must reopen the same list class the controller holds.
        assertEquals(list.get().getClass().getName(), intent.getComponent().getClassName());
        if (list.get().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // For singleTask, the stopped instance takes the intent and is restarted and resumed;
            // otherwise a fresh instance is built from the intent.
            return list.newIntent(intent).restart().resume().get();
        }
        return Robolectric.buildActivity((Class<T>) list.get().getClass(), intent).setup().get();
    }

    /** The form of the given kind once it is on screen, else null. */
    private static View form(Activity create, Class<? extends Fragment> kind) {
        // Only fragments already visible count, so the result stays null while the form is still
        // switching.
        for (Fragment f : ((FragmentActivity) create).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.isVisible()) {
                return f.getView();
            }
        }
        return null;
    }

    private static int position(ListView roles, String roleId) {
        // The adapter is re-checked every round and may be null before loading, which yields -1.
        for (int i = 0; roles.getAdapter() != null && i < roles.getAdapter().getCount(); i++) {
            if (roleId.equals(((RolesRetBean.RoleListEntity) roles.getAdapter().getItem(i)).getRoleId())) {
                return i;
            }
        }
        return -1;
    }

    /** The list's row on screen whose name shows the given text, or null. */
    static View rowWith(ListView lv, String name) {
        // Only children currently laid out are searched, so rows scrolled off screen are not
        // found.
        for (int i = 0; i < lv.getChildCount(); i++) {
            TextView tv = lv.getChildAt(i).findViewById(R.id.tvName);
            if (tv != null && tv.getText().toString().contains(name)) {
                return lv.getChildAt(i);
            }
        }
        return null;
    }

    /** The password digest the stand-in keeps for the new account with that e-mail, or null. */
    private String credentialOf(String email) {
        // Returns the credential of the first c_users row whose userInfo e-mail matches.
        for (JSONObject c : stub.state().table("c_users")) {
            if (email.equals(c.getJSONObject("userInfo").getString("email"))) {
                return c.getString("credential");
            }
        }
        return null;
    }

    /** Taps a view and lets the main looper run: ButterKnife ignores taps until its post re-arms it. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks before each idle, fails after eight seconds, and otherwise idles the main looper and
     * sleeps 20 ms.
     */
    static void waitUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
