/*
 * Lets the user view and edit the tags attached to one plant, identified by the plantId passed in
 * through startFrom. Loading is chained: doGetPlantTags fetches the plant's tags, rebuilds the
 * upper flow layout, and only then calls doGetAllTags. That order matters because updateAllTags
 * marks each available tag as read-only by comparing it against plantTagListRetBean. Tapping an
 * attached tag removes it, tapping an available tag adds it, the "+" tile opens
 * TagAddMainActivity, and tvClear removes every attached tag after confirmation. Each successful
 * add or delete posts an EditPlantTagEvent and reloads the whole chain.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SpanUtils;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.TagBean;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.event.EditPlantTagEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantTagListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.TagListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.TagServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;
import com.draradex.solarmanpro.widget.TagItemView;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlantTagsEditMainActivity extends AbstractActivity {

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvClear)
    SubTextView tvClear;
    @BindView(R.id.flPlantTag)
    TagFlowLayout flPlantTag;
    @BindView(R.id.lyPlantTags)
    LinearLayout lyPlantTags;
    @BindView(R.id.flAllTag)
    TagFlowLayout flAllTag;
    @BindView(R.id.lyAllTags)
    LinearLayout lyAllTags;
    @BindView(R.id.tvTagsNum)
    SubTextView tvTagsNum;

    /**
     * Stays null when the activity is started without extras, and becomes "" when the extras lack
     * the key; every network method returns early in both cases.
     */
    private String plantId;

    private TagServiceImpl tagService;
    private PlantServiceImpl plantService;

    /**
     * Latest plant-tag response. It is read by updatePlantTags, updateAllTags and
     * clearPlantTagPre, and is only replaced when onRightReturn runs.
     */
    private PlantTagListRetBean plantTagListRetBean;
    private TagListRetBean tagListRetBean;

    /**
     * Display list behind flPlantTag, so click positions index straight into it. It may end with a
     * single add placeholder, which updateTagNum leaves out of the count.
     */
    private List<TagBean> plantTagBeans;
    private List<TagBean> allTagBeans;

    private TagAdapter planTagAdapter;
    private TagAdapter allTagAdapter;


    /**
     * The "plantId" key written here must match the one onCreate reads back.
     */
    public static void startFrom(Activity activity, String plantId) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        AppUtil.startActivity_(activity, PlantTagsEditMainActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_tags_edit_main_activity);
        ButterKnife.bind(this);

        // Registers this screen with the app-wide activity stack manager.
        ActivityManager.getStackManager().pushActivity(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plantId = bundle.getString("plantId", "");
        }

        initView();
    }

    private void initView() {
        plantService = new PlantServiceImpl(mPActivity);
        tagService = new TagServiceImpl(mPActivity);

        // The position is bounds-checked because the adapter and the list are rebuilt after each
        // reload. The placeholder tile opens the add screen, and any other tile deletes that tag
        // right away, with no confirmation.
        flPlantTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (plantTagBeans != null && plantTagBeans.size() > position) {
                    TagBean tagBean = plantTagBeans.get(position);
                    if (tagBean != null) {
                        if (tagBean.isAdd()) {
                            toAddTag();
                        } else {
                            deletePlantTagPre(tagBean.getId());
                        }
                    }
                }
                return false;
            }
        });

        // Tags marked read-only are already attached, so tapping them only records the analytics
        // event and does not send a request.
        flAllTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (allTagBeans != null && allTagBeans.size() > position) {
                    TCAgent.onEvent(mAppContext, "A21-编辑所属标签", "A2104-选择任意标签");
                    TagBean tagBean = allTagBeans.get(position);
                    if(tagBean!=null){
                        if(!tagBean.isReadOnly()){
                            addPlantTag(tagBean.getId());
                        }
                    }
                }
                return false;
            }
        });

        // Uses the same permission check as doGetAllTags, so the all-tags section is hidden
        // whenever that request would be refused.
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("D/B/A1")) {
            lyAllTags.setVisibility(View.VISIBLE);
        } else {
            lyAllTags.setVisibility(View.GONE);
        }

        // Runs before any data has loaded, so plantTagBeans is still null and the counter shows
        // "0/50" with tvClear invisible.
        updateTagNum();
        doGetPlantTags();
    }

    private void doGetPlantTags() {
        if (plantId == null || plantId.equals("")) {
            return;
        }

        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        // The subscriber stores the response in onRightReturn and does the UI work in onFinish.
        plantService.getPlantTagList(plantId, true)
                .subscribe(new CommonSubscriber<PlantTagListRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantTagListRetBean retBean) {
                        plantTagListRetBean = retBean;
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();

                        // Rebuilds from the field rather than from retBean, so if onRightReturn
                        // did not run the previous response is shown again. doGetAllTags starts
                        // only after the plant tags are in place.
                        updatePlantTags();
                        doGetAllTags();
                    }
                });
    }

    /**
     * Rebuilds the attached-tag list from scratch on every call, including after each add or
     * delete.
     */
    private void updatePlantTags() {
        plantTagBeans = new ArrayList<>();
        // One list instance holding the type 1 is shared by every TagBean built here.
        List<Integer> adaptObjectTypeList = new ArrayList<>();
        adaptObjectTypeList.add(1);
        TagBean tagBean;
        if (plantTagListRetBean != null && plantTagListRetBean.getCommon() != null && !plantTagListRetBean.getCommon().isEmpty()) {
            int size = plantTagListRetBean.getCommon().size();
            // Shows at most 50 tags. For example, a response with 57 entries displays the first 50
            // in response order.
            if (size > 50) {
                size = 50;
            }

            for (int i = 0; i < size; i++) {
                PlantTagListRetBean.CommonBean commonBean = plantTagListRetBean.getCommon().get(i);
                tagBean = new TagBean(commonBean.getId(), commonBean.getOrgId(), commonBean.getName(), commonBean.getAdaptObject(), commonBean.getDescription(), adaptObjectTypeList);
                plantTagBeans.add(tagBean);
            }
        }

        // The "+" tile is added only with the edit permission and only while fewer than 50 tags
        // are shown. With 50 tags there is no placeholder, so the count stays at 50.
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("D/B/A2")) {
            if (plantTagBeans.size() < 50) {
                tagBean = new TagBean(adaptObjectTypeList, true);
                plantTagBeans.add(tagBean);
            }
        }

        planTagAdapter = new TagAdapter<TagBean>(plantTagBeans) {
            @Override
            public View getView(FlowLayout parent, int position, TagBean tagBean) {
                if (tagBean != null) {
                    TagItemView tagItemView = new TagItemView(mAppContext);
                    if (tagBean.isAdd()) {
                        // The placeholder tile shows a full-width plus sign instead of a name.
                        tagItemView.updateTag(TagItemView.TagStyle.ADD, "\uff0b");
                    } else {
                        tagItemView.updateTag(TagItemView.TagStyle.SELECTED, tagBean.getName());
                    }
                    return tagItemView;
                } else {
                    return null;
                }
            }
        };
        flPlantTag.setAdapter(planTagAdapter);

        updateTagNum();
    }

    /**
     * Counts real tags by dropping the last entry when it is the add placeholder. For example, 3
     * tags plus the "+" tile gives a size of 4, so num is 3 and the text reads "3/50".
     */
    private void updateTagNum() {
        int num = 0;
        if (plantTagBeans != null && !plantTagBeans.isEmpty()) {
            num = plantTagBeans.size();
            TagBean checkTagBean = plantTagBeans.get(num - 1);
            if (checkTagBean != null) {
                if (checkTagBean.isAdd()) {
                    num = num - 1;
                }
            }
        }

        // INVISIBLE rather than GONE, so the header layout keeps its space when there is nothing
        // to clear.
        if (num > 0) {
            tvClear.setVisibility(View.VISIBLE);
        } else {
            tvClear.setVisibility(View.INVISIBLE);
        }

        // Builds a styled string in which the count uses the title colour and "/50" is grey, all
        // at size 13.
        SpanUtils spanUtils = new SpanUtils(mPActivity)
                .append(String.valueOf(num))
                .setForegroundColor(ContextCompat.getColor(mAppContext, com.draradex.configlib.R.color.title_bg_color))
                .setFontSize(13, true)
                .append("/")
                .setForegroundColor(ContextCompat.getColor(mAppContext, com.draradex.richtextlib.R.color.title_text_gray))
                .setFontSize(13, true)
                .append(String.valueOf(50))
                .setForegroundColor(ContextCompat.getColor(mAppContext, com.draradex.richtextlib.R.color.title_text_gray))
                .setFontSize(13, true);
        tvTagsNum.setText(spanUtils.create());
    }

    /**
     * Without the permission this shows a toast and returns, leaving allTagBeans at its earlier
     * value, or null if nothing has loaded yet.
     */
    private void doGetAllTags() {
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("D/B/A1")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            return;
        }

        if (tagService == null) {
            tagService = new TagServiceImpl(mPActivity);
        }

        // Requests type 1 tags, sorted by id in descending order, on page 1 with a page size of
        // 1000. updateAllTags then shows at most 50 of them.
        tagService.getTagListByType(1, "DESC", "id", 1, 1000, true)
                .subscribe(new CommonSubscriber<TagListRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(TagListRetBean retBean) {
                        tagListRetBean = retBean;
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();

                        updateAllTags();
                    }
                });
    }

    /**
     * Rebuilds the available-tag list. Each entry is compared by id with every tag in the full
     * plant response, not only the 50 displayed, which costs one scan of the plant tags per
     * available tag.
     */
    private void updateAllTags() {
        allTagBeans = new ArrayList<>();
        TagBean tagBean;
        if (tagListRetBean != null && tagListRetBean.getData() != null && !tagListRetBean.getData().isEmpty()) {
            int size = tagListRetBean.getData().size();
            // Same 50-entry display cap as the attached list.
            if (size > 50) {
                size = 50;
            }
            for (int i = 0; i < size; i++) {
                TagListRetBean.DataBean dataBean = tagListRetBean.getData().get(i);
                // Tags already attached to the plant are shown read-only
                boolean isChecked = false;
                if (plantTagListRetBean != null && plantTagListRetBean.getCommon() != null && !plantTagListRetBean.getCommon().isEmpty()) {
                    for (PlantTagListRetBean.CommonBean commonBean : plantTagListRetBean.getCommon()) {
                        if (commonBean != null) {
                            if (commonBean.getId() != null) {
                                if (commonBean.getId().equals(dataBean.getId())) {
                                    isChecked = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                // isChecked goes in as the last argument; the adapter below reads isReadOnly to
                // choose the style.
                tagBean = new TagBean(dataBean.getId(), dataBean.getOrgId(),
                        dataBean.getName(), dataBean.getAdaptObject(), dataBean.getDescription(),
                        dataBean.getAdaptObjectTypeList(),
                        false, isChecked);
                allTagBeans.add(tagBean);
            }
        }

        allTagAdapter = new TagAdapter<TagBean>(allTagBeans) {
            @Override
            public View getView(FlowLayout parent, int position, TagBean tagBean) {
                if (tagBean != null) {
                    TagItemView tagItemView = new TagItemView(mAppContext);
                    // Attached tags are drawn in the read-only style, and all others in the
                    // not-added style.
                    if (tagBean.isReadOnly()) {
                        tagItemView.updateTag(TagItemView.TagStyle.READ_ONLY, tagBean.getName());
                    } else {
                        tagItemView.updateTag(TagItemView.TagStyle.ADDED_NOT, tagBean.getName());
                    }
                    return tagItemView;
                } else {
                    return null;
                }
            }
        };
        flAllTag.setAdapter(allTagAdapter);
    }

    /**
     * Validates a single id before wrapping it in a list. An empty id, or one for which
     * getLongValue with a default of -1 gives a negative value, is dropped without a request.
     */
    private void deletePlantTag(String tagId) {
        if (plantId == null || plantId.equals("")) {
            return;
        }

        if (tagId == null || tagId.equals("")) {
            return;
        }

        if (StringUtil.getLongValue(tagId, -1L) < 0) {
            return;
        }

        List<Long> tagIds = new ArrayList<>();
        tagIds.add(StringUtil.getLongValue(tagId));
        deletePlantTag(tagIds);
    }

    /**
     * Shared by single-tag deletion and clear-all. An empty list returns without sending a
     * request.
     */
    private void deletePlantTag(List<Long> tagIds) {
        if (plantId == null || plantId.equals("")) {
            return;
        }

        if (tagIds == null || tagIds.isEmpty()) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        plantService.deleteTag2Plant(plantId, tagIds, true)
                .subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
                    // Only a successful response notifies other screens and reloads, which also
                    // refreshes the read-only marks in the all-tags section.
                    @Override
                    protected void onRightReturn(BaseRetBean retBean) {
                        EventBus.getDefault().post(new EditPlantTagEvent(plantId, ""));
                        doGetPlantTags();
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * The analytics event is recorded before the plantId check, so it fires even when navigation
     * is skipped.
     */
    private void toAddTag() {
        TCAgent.onEvent(mAppContext, "A21-编辑所属标签", "A2102-点击+添加标签");

        if (plantId == null || plantId.equals("")) {
            return;
        }

        // Blocks navigation and shows a toast with the number 50 formatted in when the
        // available-tag list already holds 50 or more entries.
        if (allTagBeans != null && allTagBeans.size() >= 50) {
            ToastUtil.showShort(mAppContext, String.format(getResources().getString(R.string.plant_tags_edit_main_tips9), 50));
            return;
        }

        TagAddMainActivity.startFromPlant(mPActivity, plantId);
    }

    /**
     * Applies the same id validation as deletePlantTag(String) and sends a one-element list. On
     * success it posts the event and reloads in the same way as a delete.
     */
    private void addPlantTag(String tagId) {
        if (plantId == null || plantId.equals("")) {
            return;
        }

        if (tagId == null || tagId.equals("")) {
            return;
        }

        if (StringUtil.getLongValue(tagId, -1L) < 0) {
            return;
        }

        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        List<Long> tagIds = new ArrayList<>();
        tagIds.add(StringUtil.getLongValue(tagId));
        plantService.addTag2Plant(plantId, tagIds, true)
                .subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(BaseRetBean retBean) {
                        EventBus.getDefault().post(new EditPlantTagEvent(plantId, ""));
                        doGetPlantTags();
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void deletePlantTagPre(String tagId) {
        deletePlantTag(tagId);
    }

    /**
     * Collects ids from the full latest plant response, including any beyond the 50 shown, and
     * keeps only ids that parse above 0. Here an id of 0 is skipped, whereas the single-delete
     * path accepts it.
     */
    private void clearPlantTagPre() {
        List<Long> tagIds = new ArrayList<>();
        if (plantTagListRetBean != null && plantTagListRetBean.getCommon() != null && !plantTagListRetBean.getCommon().isEmpty()) {
            for (PlantTagListRetBean.CommonBean commonBean : plantTagListRetBean.getCommon()) {
                if (commonBean != null) {
                    if (StringUtil.getLongValue(commonBean.getId(), -1L) > 0) {
                        tagIds.add(StringUtil.getLongValue(commonBean.getId()));
                    }
                }
            }
        }

        // No dialog appears when there is nothing to clear. Confirming sends every collected id in
        // one delete call, and the negative button only closes the dialog.
        if (!tagIds.isEmpty()) {
            CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(mPActivity);
            builder.setTitle(getResources().getString(R.string.plant_tags_edit_main_tips5))
                    .setMessage(getResources().getString(R.string.plant_tags_edit_main_tips6))
                    .setPositiveButton(getResources().getString(R.string.plant_tags_edit_main_tips7), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deletePlantTag(tagIds);
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.plant_tags_edit_main_tips8), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Handles only successful results for request code 60 that carry a "tagId" extra. addPlantTag
     * then validates the id, so a missing value is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 60) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String tagId = bundle.getString("tagId");
                        addPlantTag(tagId);
                    }
                }
            }
        }
    }

    @OnClick(R.id.tvClear)
    void onClear() {
        clearPlantTagPre();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Records the screen-shown analytics event on every resume, not only on first display.
        TCAgent.onEvent(mAppContext, "A21-编辑所属标签", "A2101-显示编辑所属标签界面");
    }
}
