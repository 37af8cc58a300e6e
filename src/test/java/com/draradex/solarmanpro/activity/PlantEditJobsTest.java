/*
 * Drives plant creation, plant editing, tag adding and picture upload and rename through the real
 * activities under Robolectric, against records held in the shared ApiStub state. Each setUp saves
 * a logged-in user, stores four permission codes and seeds one area and one plant keyed by a fresh
 * plantId. Tests move between screens by taking the next started intent from an activity's shadow,
 * building the target with open, and handing the target's result intent back through
 * receiveResult. Waits on asynchronous loading and saving go through PlantJobsTest.waitFor.
 * Outcomes are checked both on screen and in the ApiState tables.
 */
package com.draradex.solarmanpro.activity;

import static com.draradex.solarmanpro.activity.PlantJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.lib.WheelView;
import com.draradex.apistub.ApiState;
import com.draradex.apistub.ApiStub;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.bean.UserBean;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoByLatLonRetBean;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating a plant, editing its name, tags and pictures, through the real screens against the API
 * stand-in, as a user whose role carries the plant, tag and picture permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class PlantEditJobsTest {

    /**
     * One ApiStub shared by every test, so records added by earlier tests can still be in its
     * tables.
     */
    private ApiStub stub;
    /**
     * Id of the plant seeded in setUp; names and ids built from it keep this test's records apart
     * from older ones in the shared tables.
     */
    private String plantId;
    /**
     * The seeded area record; aCreatedPlantIsListed finds its row by its id.
     */
    private JSONObject nation;

    @Before
    public void setUp() throws Exception {
        stub = ApiStub.shared();
        ApiState state = stub.state();
        // The account is made with the password that is also written into the saved UserBean
        // below.
        ApiState.User user = state.addUser("editor" + state.nextId(), "secret1");
        // The saved UserBean carries a token issued by the ApiState for this account, so the
        // screens' requests are made as this user.
        UserDao.getInStance().createOrUpdate(new UserBean(user.username, "secret1", "bearer", state.issueToken(user),
                "r", null, null, null, null, null));
        List<RoleCodeItemEntity> codes = new ArrayList<>();
        // Each of the four codes is switched on with PERMISSION_ALL, and the list is stored before
        // any activity is built in the tests.
        for (String code : new String[]{"A/B/A2", "A/B/A3", "D/B/A1", "D/B/A2"}) {
            RoleCodeItemEntity item = new RoleCodeItemEntity();
            item.setCode(code);
            item.setIsOn(PermissionHelper.PERMISSION_ALL);
            codes.add(item);
        }
        PermissionHelper.getInstance().insert2PermissionList(codes);
        plantId = String.valueOf(state.nextId());
        // The area id is plantId followed by "0", the same value as the seeded plant's
        // region.nationId, and its defaultCurrency is EUR; the create and edit screens are later
        // awaited until their currency label reads Euro.
        nation = JSONObject.parseObject("{\"parentId\":\"0\",\"name\":\"Germany\",\"level\":\"1\",\"longitude\":\"10.4\","
                + "\"latitude\":\"51.1\",\"defaultCurrency\":\"EUR\"}").fluentPut("id", plantId + "0");
        state.table("areas").add(nation);
        // The plant is named "Barn " plus plantId and carries region, location, finance and
        // metering objects, which the information and edit screens load from.
        state.table("plants").add(JSONObject.parseObject("{\"id\":\"" + plantId + "\",\"name\":\"Barn " + plantId
                + "\",\"type\":\"HOUSE_ROOF\",\"installedCapacity\":\"5\",\"gridInterconnectionType\":\"DISTRIBUTED_FULLY\","
                + "\"region\":{\"nationId\":\"" + plantId + "0\",\"timezone\":\"Europe/Berlin\"},"
                + "\"location\":{\"address\":\"Field Road 1\",\"lng\":\"13.4\",\"lat\":\"52.5\"},"
                + "\"finance\":{\"currency\":\"EUR\"},\"metering\":{}}"));
    }

    /**
     * Runs the tasks queued on the main looper, so a click that posts work, such as showing a
     * picker dialog or starting an activity, has taken effect before the test reads its result.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails at once if the intent targets a different class than expected, then builds the
     * activity from that intent and runs it through setup into the resumed state.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Enters the create form the way a user does, from the plant list's add button.
     */
    private PlantCreateMainActivity openCreate() {
        PlantListActivity list = Robolectric.buildActivity(PlantListActivity.class).setup().get();
        list.findViewById(R.id.btnAdd).performClick();
        return open(PlantCreateMainActivity.class, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aCreatedPlantIsListed() throws Exception {
        final PlantCreateMainActivity create = openCreate();
        final String name = "Hill " + plantId;
        ((EditText) create.findViewById(R.id.etName)).setText(name);
        ((EditText) create.findViewById(R.id.etAddr)).setText("Hill Street 2");
        ((EditText) create.findViewById(R.id.etCapacity)).setText("12.5");
        // The type screen is never built: its result, a code and a display name, is handed
        // straight back to the form.
        create.findViewById(R.id.lyType).performClick();
        idle();
        Intent toType = shadowOf(create).getNextStartedActivity();
        shadowOf(create).receiveResult(toType, Activity.RESULT_OK,
                new Intent().putExtra("code", "GROUND").putExtra("displayName", "Ground"));

        create.findViewById(R.id.lyRegion).performClick();
        idle();
        Intent toRegion = shadowOf(create).getNextStartedActivity();
        AdministrativeAreaSelectActivity region = open(AdministrativeAreaSelectActivity.class, toRegion);
        final ListView areas = region.findViewById(R.id.lvList);
        // The callable returns null until a row with the seeded area's id is in the adapter, and
        // waitFor hands back that row's index.
        int row = waitFor(new Callable<Integer>() {
            public Integer call() {
                for (int i = 0; i < areas.getAdapter().getCount(); i++) {
                    if (nation.getString("id").equals(((AreaInfoByLatLonRetBean.CommonBean) areas.getAdapter().getItem(i)).getId())) {
                        return i;
                    }
                }
                return null;
            }
        });
        // Position and id are both the row index; choosing the area sets the region screen's
        // result intent, which is forwarded to the form next.
        areas.performItemClick(null, row, row);
        shadowOf(create).receiveResult(toRegion, Activity.RESULT_OK, shadowOf(region).getResultIntent());

        create.findViewById(R.id.lyTimezone).performClick();
        idle();
        Intent toZone = shadowOf(create).getNextStartedActivity();
        final TimeZoneListActivity zones = open(TimeZoneListActivity.class, toZone);
        final ListView rows = zones.findViewById(R.id.lvTimezone);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rows.getAdapter().getCount() > 1;
            }
        });
        // Row 1 is picked, hence the wait for more than one row; picking finishes the screen right
        // away, as asserted.
        rows.performItemClick(null, 1, 1);
        assertTrue(zones.isFinishing());
        shadowOf(create).receiveResult(toZone, Activity.RESULT_OK, shadowOf(zones).getResultIntent());
        // Saving is only tried once the currency label reads Euro.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) create.findViewById(R.id.tvCurrency)).getText().toString().equals("Euro");
            }
        });

        create.findViewById(R.id.tvSave).performClick();
        // Saving is asynchronous, so the test waits until the form starts its next activity and
        // then checks that it is the success screen.
        Intent done = waitFor(new Callable<Intent>() {
            public Intent call() {
                return shadowOf(create).getNextStartedActivity();
            }
        });
        open(PlantCreateSuccessActivity.class, done);

        // A new list screen is built so it loads the plants again after the save; each row is
        // rendered with getView and its tvName compared with the new name.
        PlantListActivity list = Robolectric.buildActivity(PlantListActivity.class).setup().get();
        final ListView plants = ((PullToRefreshListView) list.findViewById(R.id.lvPlant)).getRefreshableView();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < plants.getAdapter().getCount(); i++) {
                    TextView shown = plants.getAdapter().getView(i, null, plants).findViewById(R.id.tvName);
                    if (shown != null && name.equals(shown.getText().toString())) {
                        return true;
                    }
                }
                return false;
            }
        });
        // Only a record whose name matches is checked; with type GROUND, capacity 12.5, timezone
        // Europe/Berlin and address Hill Street 2 the joined fields read "GROUND 12.5
        // Europe/Berlin Hill Street 2".
        for (JSONObject p : stub.state().table("plants")) {
            if (name.equals(p.getString("name"))) {
                assertEquals("GROUND 12.5 Europe/Berlin Hill Street 2", p.getString("type") + " " + p.getString("installedCapacity")
                        + " " + p.getJSONObject("region").getString("timezone") + " " + p.getString("locationAddress"));
            }
        }
    }

    @Test
    public void aPlantWithoutANameIsRefused() throws Exception {
        // Only the capacity is filled in, so saving must stop at the missing name and show the
        // first create tip as a toast.
        final PlantCreateMainActivity create = openCreate();
        ((EditText) create.findViewById(R.id.etCapacity)).setText("3");
        create.findViewById(R.id.tvSave).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return create.getString(R.string.plant_create_main_activity_tip1).equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void theCreateFormKeepsWhatIsEntered() throws Exception {
        PlantCreateMainActivity create = openCreate();
        EditText capacity = create.findViewById(R.id.etCapacity);
        // Ten digits are typed one by one; the field keeps nine, drops the tenth and leaves the
        // cursor at 9.
        for (char c : "1234567890".toCharArray()) {
            capacity.append(String.valueOf(c));
        }
        assertEquals("123456789", capacity.getText().toString());
        assertEquals(9, capacity.getSelectionStart());
        // Inserting "0" at index 9, just before the point, would give "1234567890.5" with ten
        // digits before the point, and the field refuses it, leaving the text as it was.
        capacity.setText("123456789.5");
        capacity.getText().insert(9, "0");
        assertEquals("123456789.5", capacity.getText().toString());

        create.findViewById(R.id.lyLongitude).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // item 180 of the degree wheel, after -180..-1, is "-0"; with 30 minutes it is half a degree west
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(180);
        ((WheelView) picker.findViewById(R.id.options2)).setCurrentItem(30);
        picker.findViewById(R.id.tv_finish).performClick();
        // The chosen wheel items reach the form as the label text in degrees, minutes and seconds.
        assertEquals("Longitude -0°30'0\"", ((TextView) create.findViewById(R.id.tvLongitude)).getText().toString());
    }

    /** The plant's information screen and, opened from its edit button, the loaded edit screen. */
    private PlantEditMainActivity openEditor(PlantInformationActivity info) throws Exception {
        // The information screen loads the plant asynchronously, so its edit button is awaited
        // until visible before it is clicked.
        final View edit = info.findViewById(R.id.tvEdit);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return edit.getVisibility() == View.VISIBLE;
            }
        });
        edit.performClick();
        final PlantEditMainActivity editor = open(PlantEditMainActivity.class, shadowOf(info).getNextStartedActivity());
        // The editor counts as loaded once its currency label reads Euro.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) editor.findViewById(R.id.tvCurrency)).getText().toString().equals("Euro");
            }
        });
        return editor;
    }

    /**
     * Opens the information screen for the plant seeded in setUp.
     */
    private PlantInformationActivity openInfo() {
        return Robolectric.buildActivity(PlantInformationActivity.class, new Intent().putExtra("plantId", plantId)).setup().get();
    }

    @Test
    public void aNewNameAndANewTagShowOnThePlant() throws Exception {
        final PlantInformationActivity info = openInfo();
        PlantEditMainActivity editor = openEditor(info);
        ((EditText) editor.findViewById(R.id.etName)).setText("Stable " + plantId);
        // The information screen stays alive behind the editor, so the wait below checks that it
        // shows the new name after the save.
        editor.findViewById(R.id.tvSave).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ("Stable " + plantId).equals(((TextView) info.findViewById(R.id.tvName)).getText().toString());
            }
        });

        // The tags screen is built directly for the seeded plant; with no tags yet it holds one
        // child, whose click starts the tag add screen.
        final PlantTagsEditMainActivity tags = Robolectric.buildActivity(PlantTagsEditMainActivity.class,
                new Intent().putExtra("plantId", plantId)).setup().get();
        final ViewGroup plantTags = tags.findViewById(R.id.flPlantTag);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return plantTags.getChildCount() == 1;
            }
        });
        plantTags.getChildAt(0).performClick();
        Intent toAdd = shadowOf(tags).getNextStartedActivity();
        final TagAddMainActivity add = open(TagAddMainActivity.class, toAdd);
        ((EditText) add.findViewById(R.id.etName)).setText("South " + plantId);
        add.findViewById(R.id.tvSave).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return add.isFinishing();
            }
        });
        // The add screen's result is forwarded by hand; afterwards two children are expected, the
        // new tag first.
        shadowOf(tags).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return plantTags.getChildCount() == 2 && ((TextView) plantTags.getChildAt(0).findViewById(R.id.tvTag))
                        .getText().toString().equals("South " + plantId);
            }
        });
    }

    @Test
    public void aNewLocationShowsOnThePlant() throws Exception {
        final PlantInformationActivity info = openInfo();
        PlantEditMainActivity editor = openEditor(info);
        // The location screen is built from the editor's intent, and its result is returned to the
        // editor before the address is changed and saved.
        editor.findViewById(R.id.lyLocation).performClick();
        idle();
        Intent toMap = shadowOf(editor).getNextStartedActivity();
        PlantLocationNewActivity map = open(PlantLocationNewActivity.class, toMap);
        map.findViewById(R.id.lyLatitude).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(48);
        picker.findViewById(R.id.tv_finish).performClick();
        map.findViewById(R.id.btnComplete).performClick();
        idle();
        shadowOf(editor).receiveResult(toMap, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        ((EditText) editor.findViewById(R.id.etAddr)).setText("Mill Lane 3");
        editor.findViewById(R.id.tvSave).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Mill Lane 3".equals(((TextView) info.findViewById(R.id.tvAddr)).getText().toString())
                        && ((TextView) info.findViewById(R.id.tvLocation)).getText().toString().endsWith("latitude 48°30'0\"");
            }
        });
    }

    @Test
    public void aPictureUploadedFromAFileIsListed() throws Exception {
        // A plain 40 by 30 PNG in the app's cache directory is the picture that the album pick
        // returns.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "roof.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        final PlantPictureListActivity list = Robolectric.buildActivity(PlantPictureListActivity.class,
                new Intent().putExtra("plantId", plantId)).setup().get();
        // Both storage permissions are granted on the application before the add button is
        // clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        idle();
        list.findViewById(R.id.btnAdd).performClick();
        idle();
        // The add button opens a popup list of sources; each row is rendered to read its label.
        ListView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lvList);
        // Keeps the last row whose label contains "album"; if none does it stays -1.
        int album = -1;
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            TextView label = choices.getAdapter().getView(i, null, choices).findViewById(R.id.tvListText);
            if (label.getText().toString().toLowerCase().contains("album")) {
                album = i;
            }
        }
        choices.performItemClick(null, album, album);
        Intent pick = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick is answered with the PNG's file URI, after which the list starts the picture
        // editor.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        PlantPictureEditMainActivity editor = open(PlantPictureEditMainActivity.class,
                shadowOf(list).getNextStartedActivity());
        ((EditText) editor.findViewById(R.id.etTitle)).setText("Roof view");
        editor.findViewById(R.id.tvSave).performClick();
        final GridView grid = list.findViewById(R.id.gvPic);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The grid must be visible and hold exactly one picture titled as entered; the
                // title view's id comes from the rxwidget module's R.
                return grid.getVisibility() == View.VISIBLE && grid.getAdapter().getCount() == 1 && "Roof view".equals(((TextView)
                        grid.getAdapter().getView(0, null, grid).findViewById(com.draradex.rxwidget.R.id.tvTitle)).getText().toString());
            }
        });
    }

    /** Native graphics, since the legacy ones decode any bytes into a picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPictureThatCannotBeReadIsNotSavedAsTheOneBefore() throws Exception {
        // One readable PNG and one file holding only text bytes, which no image decoder can read.
        File shed = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shed.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", shed);
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png");
        Files.write(broken.toPath(), "not a picture".getBytes("UTF-8"));
        // A plain activity serves only as the context from which the static starter launches the
        // editor.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The first pick is left without saving.
        PlantPictureEditMainActivity.startFromAddByAlbum(host, plantId, Uri.fromFile(shed));
        open(PlantPictureEditMainActivity.class, shadowOf(host).getNextStartedActivity());

        PlantPictureEditMainActivity.startFromAddByAlbum(host, plantId, Uri.fromFile(broken));
        PlantPictureEditMainActivity editor = open(PlantPictureEditMainActivity.class, shadowOf(host).getNextStartedActivity());
        ((EditText) editor.findViewById(R.id.etTitle)).setText("Unreadable " + plantId);
        editor.findViewById(R.id.tvSave).performClick();
        // Nothing on screen changes to wait for, so the looper is idled 50 times with 20 ms
        // sleeps, about one second, to let any save run.
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
        // No stored picture may carry the title given to the unreadable pick.
        for (JSONObject picture : stub.state().table("pictures")) {
            assertTrue(!("Unreadable " + plantId).equals(picture.getString("name")));
        }
    }

    @Test
    public void aRenamedPictureShowsItsNewTitleInTheViewer() throws Exception {
        // Seeds a picture with id plantId followed by "7", linked to the seeded plant and with an
        // empty url.
        stub.state().table("pictures").add(new JSONObject().fluentPut("id", plantId + "7").fluentPut("powerStationId", plantId)
                .fluentPut("name", "Old shed").fluentPut("url", ""));
        PlantPictureListActivity list = Robolectric.buildActivity(PlantPictureListActivity.class,
                new Intent().putExtra("plantId", plantId)).setup().get();
        final GridView grid = list.findViewById(R.id.gvPic);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The adapter may still be null while the list loads, hence the null check before
                // counting.
                return grid.getAdapter() != null && grid.getAdapter().getCount() == 1;
            }
        });
        grid.performItemClick(null, 0, 0);
        PlantPictureShowActivity viewer = open(PlantPictureShowActivity.class, shadowOf(list).getNextStartedActivity());
        final TextView title = viewer.findViewById(R.id.tvTitle);
        assertEquals("Old shed", title.getText().toString());
        viewer.findViewById(R.id.btnMore).performClick();
        idle();
        // The viewer's more button opens a popup grid whose first item starts the picture editor.
        GridView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gvList);
        menu.performItemClick(null, 0, 0);
        Intent toEdit = shadowOf(viewer).getNextStartedActivity();
        final PlantPictureEditMainActivity editor = open(PlantPictureEditMainActivity.class, toEdit);
        ((EditText) editor.findViewById(R.id.etTitle)).setText("New shed");
        editor.findViewById(R.id.tvSave).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return editor.isFinishing();
            }
        });
        // The editor's result is forwarded by hand; the viewer must then show the new title, and
        // the stored record must hold it too.
        shadowOf(viewer).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("New shed", title.getText().toString());
        assertEquals("New shed", stub.state().record("pictures", plantId + "7").getString("name"));
    }
}
