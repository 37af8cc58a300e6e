/*
 * Drives PlantListConditionFilterViewManager inside a Robolectric activity. The manager fills a
 * LinearLayout with filter cards built from an empty request bean. The tests then click tags and
 * type capacities on those cards, and read the result back through checkFilterIsValueValid and
 * getCurrentFilters. setUp builds fresh cards before each test, so no choice carries over from one
 * test to the next.
 */
package com.draradex.solarmanpro.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.ListConditionFilterEntity;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoByLatLonRetBean;
import com.draradex.solarmanpro.view.ListConditionFilterCapacityView;
import com.draradex.solarmanpro.view.ListConditionFilterView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The plant list's filter cards: what is chosen on them becomes the list request, an inverted
 * capacity range is refused, and clearing restores "all".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PlantListConditionFilterViewManagerTest {

    /**
     * An empty subclass, so that Robolectric can build a real AbstractActivity to host the views.
     */
    public static class Screen extends AbstractActivity {
    }

    private LinearLayout cards;
    private PlantListConditionFilterViewManager manager;

    @Before
    public void setUp() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // This is the container the manager fills; the helpers below search only its direct
        // children.
        cards = new LinearLayout(screen);
        // The callbacks are left empty because these tests never click an area or an add button.
        manager = new PlantListConditionFilterViewManager(screen, new PlantListConditionFilterViewManager.OnItemClickListener() {
            @Override
            public void onAreaClick(List<AreaInfoByLatLonRetBean.CommonBean> areaInfoList) {
            }

            @Override
            public void onAddClick(int tagType) {
            }
        });
        // Must run before either helper is used, since the cards exist only after this call.
        manager.manageConditionFilterCard(cards, new GetPlantListReqBean());
    }

    /**
     * Returns the first direct child that is a ListConditionFilterView of the given type; if none
     * matches, the test fails with an AssertionError that names the type, instead of getting null.
     */
    private ListConditionFilterView card(int type) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (cards.getChildAt(i) instanceof ListConditionFilterView
                    && ((ListConditionFilterView) cards.getChildAt(i)).getCurType() == type) {
                return (ListConditionFilterView) cards.getChildAt(i);
            }
        }
        throw new AssertionError("no card of type " + type);
    }

    /**
     * Writes both bounds into every capacity card among the children, finding the two fields by id
     * inside each card.
     */
    private void capacity(String min, String max) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (cards.getChildAt(i) instanceof ListConditionFilterCapacityView) {
                ((EditText) cards.getChildAt(i).findViewById(R.id.etCapacityMin)).setText(min);
                ((EditText) cards.getChildAt(i).findViewById(R.id.etCapacityMax)).setText(max);
            }
        }
    }

    @Test
    public void chosenFiltersBecomeTheListRequest() {
        ((TagFlowLayout) card(1).findViewById(R.id.tagFlowLayout)).getChildAt(2).performClick();
        ((TagFlowLayout) card(8).findViewById(R.id.tagFlowLayout)).getChildAt(1).performClick();
        capacity("5", "10");
        // The tag choice comes in through updateFilterTabInfo rather than a click; the entity's
        // "7" is expected to come out as the Long 7 in getTagIds.
        manager.updateFilterTabInfo(12, new ListConditionFilterEntity(12, "Roofs", "7", false));

        assertTrue(manager.checkFilterIsValueValid());
        // Expected: the third tag of card 1 becomes ALL_OFFLINE, the second tag of card 8 makes
        // isOperating "true", the capacities pass through as the typed strings, and the fields
        // nobody touched stay null.
        GetPlantListReqBean bean = manager.getCurrentFilters();
        assertEquals("ALL_OFFLINE", bean.getNetworkStatus());
        assertEquals("true", bean.isOperating());
        assertNull(bean.getWarningStatus());
        assertEquals("5", bean.getMinInstalledCapacity());
        assertEquals("10", bean.getMaxInstalledCapacity());
        assertEquals(Collections.singletonList(7L), bean.getTagIds());
        assertNull(bean.getExternalRelationship());
    }

    @Test
    public void aLowestCapacityAboveTheHighestIsRefusedAndClearingRestoresAll() {
        ((TagFlowLayout) card(1).findViewById(R.id.tagFlowLayout)).getChildAt(2).performClick();
        // 20 above 10 is an inverted range, so the validity check returns false and shows the
        // capacity error as a toast.
        capacity("20", "10");
        assertFalse(manager.checkFilterIsValueValid());
        assertEquals(MyApplication.getAppContext().getString(R.string.plant_list_filter_capacity_error),
                ShadowToast.getTextOfLatestToast());

        // Clearing must reset the chosen tag and both capacities to null, and leave an empty tag
        // id list rather than null.
        manager.clearFilter();
        GetPlantListReqBean bean = manager.getCurrentFilters();
        assertNull(bean.getNetworkStatus());
        assertNull(bean.getMinInstalledCapacity());
        assertNull(bean.getMaxInstalledCapacity());
        assertEquals(Arrays.<Long>asList(), bean.getTagIds());
    }
}
