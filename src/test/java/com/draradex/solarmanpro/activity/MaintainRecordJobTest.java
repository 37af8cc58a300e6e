/*
 * Drives the maintenance-record screens under Robolectric against the shared ApiStub, with a
 * freshly signed-in user and a granted set of permission codes for each test. Robolectric only
 * records the activities a screen starts, so each test takes the Intent with
 * getNextStartedActivity, builds that activity itself, and returns results with receiveResult.
 * Replies arrive off the main thread, so waitUntil alternates running the main looper with short
 * sleeps until the screen shows what the stub holds. The click helper idles the looper after every
 * tap so that the next tap is not ignored.
 */
package com.draradex.solarmanpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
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
import com.draradex.solarmanpro.bean.plant.PlantBaseBean;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Maintenance records from their list against the API stand-in, as a logged-in user: a record made
 * with a person, an object and a remark in bold is listed and its detail shows the same; a record
 * without an object is refused; a search's next page that failed is asked for again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MaintainRecordJobTest {

    /**
     * One stub is shared by all tests through ApiStub.shared(), so every test draws ids from
     * nextId() to keep its users and records apart from those of other tests.
     */
    private ApiStub stub;
    /**
     * A number from nextId() used as text: it is the plant id returned by choosePlant and the
     * suffix that makes each record name unique in the shared tables.
     */
    private String plantId;

    @Before
    public void setUp() throws Exception {
        stub = ApiStub.shared();
        // A new, numbered user per test, so repeated setUp calls never reuse a username in the
        // shared state.
        ApiState.User user = stub.state().addUser("dana" + stub.state().nextId(), "secret1");
        plantId = String.valueOf(stub.state().nextId());
        // The profile row is keyed by the new user's id; the edit screen's person field later
        // shows its name, and the tests wait for that name before typing.
        stub.state().table("profiles").add(JSON.parseObject("{\"id\":\"" + user.id + "\",\"name\":\"Dana Smith\"}"));
        // Stores the user locally with a token issued by the stub, so the app's requests carry
        // this user's authorisation without going through a login screen.
        UserDao.getInStance().createOrUpdate(new UserBean(user.username, "secret1", "bearer",
                stub.state().issueToken(user), "r", null, null, null, null, null));
        List<RoleCodeItemEntity> codes = new ArrayList<>();
        // Every listed code is switched on with PERMISSION_ALL and stored through PermissionHelper
        // before any activity is built, since the screens are created only after setUp returns.
        for (String code : new String[]{"C/A/A4", "C/A/A5", "C/A/A6", "C/A/A7", "A/B/A1"}) {
            RoleCodeItemEntity item = new RoleCodeItemEntity();
            item.setCode(code);
            item.setIsOn(PermissionHelper.PERMISSION_ALL);
            codes.add(item);
        }
        PermissionHelper.getInstance().insert2PermissionList(codes);
    }

    @After
    public void tearDown() {
        // Drains main-looper work left over from the test, so posts queued by one test do not run
        // during the next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordWithPersonObjectAndBoldRemarkIsListedAndShownInDetail() throws Exception {
        Activity list = Robolectric.buildActivity(MaintainRecordListActivity.class).setup().get();
        // The list starts the edit screen, but only the start is recorded; the Intent is taken and
        // the edit activity is built from it by hand.
        click(list, R.id.btnAdd);
        Activity edit = Robolectric.buildActivity(MaintainRecordEditMainActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The person field fills only after the initial load returns, so the test waits for the
        // profile's name before it changes any field.
        waitUntil(() -> text(edit, R.id.tvPerson).startsWith("Dana Smith"));

        ((EditText) edit.findViewById(R.id.etName)).setText("Inverter check " + plantId);
        ((EditText) edit.findViewById(R.id.richEditText)).setText("Fan replaced");
        choosePlant(edit);

        // The object types appear in a popup window, so the list is found through the
        // application's latest popup and not through the activity.
        click(edit, R.id.tvObjectType);
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lvList);
        // Picks the entry at position 1, passing that position as the id as well.
        types.performItemClick(null, 1, 1);
        click(edit, R.id.lyObject);
        Intent objectIntent = shadowOf(edit).getNextStartedActivity();
        Activity object = Robolectric.buildActivity(MaintainRecordObjectActivity.class, objectIntent).setup().get();
        ((EditText) object.findViewById(R.id.etObject)).setText("Cooling fan");
        // Saving sets the object screen's result; it is delivered to the edit screen together with
        // the original request Intent so that the request code matches.
        click(object, R.id.tvSave);
        shadowOf(edit).receiveResult(objectIntent, Activity.RESULT_OK, shadowOf(object).getResultIntent());

        click(edit, R.id.tvRemark);
        Intent remarkIntent = shadowOf(edit).getNextStartedActivity();
        Activity remark = Robolectric.buildActivity(MaintainRecordRemarkActivity.class, remarkIntent).setup().get();
        EditText remarkText = remark.findViewById(R.id.richEditText);
        remarkText.setText("Bearing worn");
        // Selects characters 0 to 7, the first word of the remark, so the bold button styles only
        // that word, which later shows as <b>…</b> in the detail view.
        remarkText.setSelection(0, 7);
        click(remark, R.id.tvBold);
        click(remark, R.id.tvSave);
        shadowOf(edit).receiveResult(remarkIntent, Activity.RESULT_OK, shadowOf(remark).getResultIntent());

        click(edit, R.id.tvSave);
        // The edit screen finishing is the sign that the stub accepted the record.
        waitUntil(edit::isFinishing);

        // The list built at the start of the test is reused; waitUntil keeps running the looper
        // until the new record's row appears.
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lvRecord)).getRefreshableView();
        waitUntil(() -> row(rows, "Inverter check " + plantId) >= 0);
        int position = row(rows, "Inverter check " + plantId);
        // The row view is built fresh through the adapter, so the checks work whether or not the
        // row is laid out on screen.
        View item = rows.getAdapter().getView(position, null, rows);
        assertEquals("Cooling fan", ((TextView) item.findViewById(R.id.tvObject)).getText().toString());
        assertEquals("Dana Smith and 1 person(s)", ((TextView) item.findViewById(R.id.tvPerson)).getText().toString());

        // The click goes through the list's item listener, which starts the detail screen from the
        // list activity.
        rows.performItemClick(item, position, position);
        Activity detail = Robolectric.buildActivity(MaintainRecordMainActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitUntil(() -> text(detail, R.id.tvObject).equals("Cooling fan"));
        // Moves the main looper's clock forward 300 ms, so delayed posts run before the remaining
        // fields and the WebView loads are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("Dana Smith and 1 person(s)", text(detail, R.id.tvPerson));
        assertEquals("Solar Farm " + plantId, text(detail, R.id.tvSystem));
        // The remark keeps the bold span as HTML, while the plain content comes back wrapped in a
        // single paragraph.
        assertEquals("<p><b>Bearing</b> worn</p>",
                shadowOf((WebView) detail.findViewById(R.id.wbRemark)).getLastLoadDataWithBaseURL().data);
        assertEquals("<p>Fan replaced</p>",
                shadowOf((WebView) detail.findViewById(R.id.wbContent)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void savingWithoutAnObjectIsRefused() throws Exception {
        // Built without the list, since this test never looks at the list.
        Activity edit = Robolectric.buildActivity(MaintainRecordEditMainActivity.class).setup().get();
        waitUntil(() -> text(edit, R.id.tvPerson).startsWith("Dana Smith"));
        ((EditText) edit.findViewById(R.id.etName)).setText("No object " + plantId);
        ((EditText) edit.findViewById(R.id.richEditText)).setText("Checked");
        choosePlant(edit);

        // The save is tried with a name, content and plant set but with no object chosen.
        click(edit, R.id.tvSave);

        // A refusal shows the text24 toast, keeps the screen open, and leaves no record of that
        // name in the stub's table.
        assertEquals(edit.getString(R.string.maintain_record_edit_main_text24), ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());
        for (JSONObject record : stub.state().table("maintain_records")) {
            assertTrue(!record.getString("name").equals("No object " + plantId));
        }
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() throws Exception {
        String key = "Paged " + plantId;
        // Seeds 25 records with lastModifiedDate 0 to 24; the test expects record 5 on the first
        // page and record 0 only after another page has loaded.
        for (int i = 0; i < 25; i++) {
            stub.state().table("maintain_records").add(JSON.parseObject("{\"id\":\"" + plantId + "-" + i + "\",\"name\":\""
                    + key + " " + i + "\",\"lastModifiedDate\":" + i + "}"));
        }
        Activity search = Robolectric.buildActivity(MaintainRecordSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.etSearch)).setText(key);
        click(search, R.id.tvSearch);
        PullToRefreshListView list = search.findViewById(R.id.lvList);
        ListView rows = list.getRefreshableView();
        waitUntil(() -> row(rows, key + " 5") >= 0);

        // A record without a name makes the stand-in answer the next page with a server error.
        JSONObject broken = JSON.parseObject("{\"id\":\"" + plantId + "-x\"}");
        stub.state().table("maintain_records").add(broken);
        // Setting PULL_FROM_END and then calling setRefreshing requests the next page, just as a
        // pull-up gesture would.
        list.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_END);
        list.setRefreshing();
        // Waits for the failed load to end the refresh, so the list is idle before the retry.
        waitUntil(() -> !list.isRefreshing());
        // With the nameless record gone, the repeated request can succeed.
        stub.state().table("maintain_records").remove(broken);

        list.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_END);
        list.setRefreshing();
        // Record 0 is missing from the first page, so it shows only once the next page has loaded
        // after the failure.
        waitUntil(() -> row(rows, key + " 0") >= 0);
    }

    /** The plant search screen (plants area) answers the system choice with one plant. */
    private void choosePlant(Activity edit) {
        // The plant search screen is never built; its Intent is taken, and a single PlantBaseBean
        // is returned under the extra key plantInfoBean.
        click(edit, R.id.lySystem);
        Intent search = shadowOf(edit).getNextStartedActivity();
        shadowOf(edit).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("plantInfoBean", new PlantBaseBean(plantId, "Solar Farm " + plantId)));
        // Confirms the edit screen applied the result before the test continues.
        assertEquals("Solar Farm " + plantId, text(edit, R.id.tvSystem));
    }

    /** ButterKnife takes one click per main-looper turn: the turn runs after each click. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // Casts to TextView, so a view id of any other type throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int row(ListView rows, String name) {
        // Skips header views, among them the pull-to-refresh header, and allows for an adapter
        // that is not set yet; rows are built through getView, so rows off screen are found too.
        for (int i = rows.getHeaderViewsCount(); rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
            TextView tvName = rows.getAdapter().getView(i, null, rows).findViewById(R.id.tvName);
            // contentEquals compares the CharSequence directly, so styled text matches on its
            // characters alone.
            if (tvName != null && name.contentEquals(tvName.getText())) {
                return i;
            }
        }
        // Returns -1 when no row matches, which callers test with >= 0.
        return -1;
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Runs at most 250 rounds of idle plus a 20 ms sleep, about five seconds, then asserts the
        // condition once more so that a timeout fails the test.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }
}
