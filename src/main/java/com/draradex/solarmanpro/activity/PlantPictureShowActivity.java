/*
 * Full-screen pager that shows a plant's pictures one per page, with title, description and a
 * position counter, and lets permitted users edit or delete the current picture. startFrom packs
 * the index, plant id, picture list and permission data into extras, and onCreate reads them back
 * before initView builds the pager. curIndex is the shared cursor: page swipes update it, and
 * updateUI, edit, delete and the returned edit result all read the picture at that index. A delete
 * that succeeds posts an event and closes the screen, while a returned edit result patches the
 * list in place and rebuilds the pager.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.bean.pop.GridPopEntity;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.event.EditPlantPictureEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.UploadPlantPictureReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPictureListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.photo.PhotoView;
import com.draradex.solarmanpro.pop.GridPop;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 图片查看、删除、编辑（无分享）
 * 联网：图片删除
 */

public class PlantPictureShowActivity extends AbstractActivity {
    @BindView(R.id.tvIndex)
    SubTextView tvIndex;
    @BindView(R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.btnMore)
    SubImageButton btnMore;
    @BindView(R.id.customViewPager)
    ViewPager customViewPager;
    @BindView(R.id.tvDescribe)
    SubTextView tvDescribe;
    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Id of the plant the pictures belong to; edit and delete do nothing while it is null or
     * empty.
     */
    private String plantId;
    /**
     * Permission inputs that checkIsCanEdit passes to PermissionHelper, both taken from the
     * launching extras.
     */
    private RelationEntity relationEntity;
    private List<RoleCodeItemEntity> roleCodeList;
    /**
     * Pictures being shown, in pager order; null or empty leaves the pager without an adapter and
     * the counter at its initial text.
     */
    private List<PlantPictureListRetBean.DataBean> pictureListRetBean;
    /**
     * Position of the shown picture within pictureListRetBean, kept in range by initView,
     * updatePictureView and onPageSelected.
     */
    private int curIndex=0;

    private PlantServiceImpl plantService;
    /**
     * Page views indexed by adapter position, filled by instantiateItem so destroyItem can remove
     * the matching view; recreated at the list's size on each updatePictureView.
     */
    private PhotoView[] photoViews;

    private GridPop mGridPop;
    /**
     * False only between the start of a drag and the next settle or idle state, so an idle state
     * reached with it false means the drag did not change page.
     */
    private boolean flag = true;


    /**
     * The lists are cast to ArrayList to fit the Bundle API, so callers must pass ArrayList
     * instances or the casts throw ClassCastException.
     */
    public static void startFrom(Activity activity, int curIndex, String plantId,
                                 List<PlantPictureListRetBean.DataBean> pictureInfoList,
                                 RelationEntity relationEntity, List<RoleCodeItemEntity> roleCodeList){
        Bundle bundle = new Bundle();
        bundle.putInt("curIndex",curIndex);
        bundle.putString("plantId",plantId);
        bundle.putParcelableArrayList("pictureInfoList",(ArrayList) pictureInfoList);
        bundle.putParcelable("relationEntity",relationEntity);
        bundle.putParcelableArrayList("roleCodeList",(ArrayList<RoleCodeItemEntity>) roleCodeList);
        AppUtil.startActivity_(activity,PlantPictureShowActivity.class,bundle);//无监听返回，故用startActivity
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SYSTEM_UI_FLAG_VISIBLE is applied only from API 23 up, clearing any earlier system UI
        // flags so the status and navigation bars show.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        setContentView(R.layout.plant_picture_show_activity);
        // ButterKnife.bind fills the @BindView fields and the btnMore click through
        // PlantPictureShowActivity_ViewBinding, so it must run after setContentView and before
        // initView touches any view.
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);

        Bundle bundle = getIntent().getExtras();
        // With no extras every field keeps its default, so the list stays null and the screen
        // shows only the "0 of 0" counter.
        if(bundle!=null){
            curIndex = bundle.getInt("curIndex",0);
            plantId = bundle.getString("plantId","");
            relationEntity=bundle.getParcelable("relationEntity");
            roleCodeList=bundle.getParcelableArrayList("roleCodeList");
            pictureListRetBean=bundle.getParcelableArrayList("pictureInfoList");
        }

        initView();
    }

    private void initView(){
        plantService = new PlantServiceImpl(mPActivity);
        // A negative index from the caller is clamped to 0 here; an index past the end is reset in
        // updatePictureView once the list size is known.
        if(curIndex<0){
            curIndex=0;
        }
        // Counter starts at 0 of 0 and stays that way if the list turns out empty, because
        // updatePictureView and updateUI both return early then.
        tvIndex.setText(String.format(getResources().getString(R.string.plant_picture_show_text1),
                0,0));
        tvTitle.setText("");
        // INVISIBLE rather than GONE keeps the button's container taking up space, so the header
        // layout looks the same either way.
        if(checkIsCanEdit()){
            ((View) btnMore.getParent()).setVisibility(View.VISIBLE);
        }else{
            ((View) btnMore.getParent()).setVisibility(View.INVISIBLE);
        }
        scrollView.setVisibility(View.GONE);
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // curIndex moves only when the position exists in the list, but updateUI runs
                // either way.
                if(pictureListRetBean!=null&&pictureListRetBean.size()>position){
                    curIndex=position;
                }
                updateUI();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When the user is on the last or first page and drags outward, the pager neither
                // moves nor settles. It goes from DRAGGING straight to IDLE with flag still false,
                // and the code then jumps to the other end without animation. Example with 3
                // pictures: dragging past page 3 lands on page 1, and dragging back past page 1
                // lands on page 3.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (customViewPager != null && customViewPager.getAdapter() != null && customViewPager.getAdapter().getCount() > 0) {
                            if (customViewPager.getCurrentItem() == customViewPager.getAdapter().getCount() - 1 && !flag) {
                                customViewPager.setCurrentItem(0, false);
                            } else if (customViewPager.getCurrentItem() == 0 && !flag) {
                                customViewPager.setCurrentItem(customViewPager.getAdapter().getCount() - 1, false);
                            }
                        }
                        flag = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        flag = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        flag = true;
                        break;
                }
            }
        });
        // Must come after the listener is added so that setCurrentItem and a later adapter rebuild
        // report page changes through it.
        updatePictureView();
    }

    /**
     * Builds a fresh adapter over the current list each time, so calling it again redraws every
     * page; onActivityResult relies on this after an edit.
     */
    private void updatePictureView(){
        if(pictureListRetBean==null||pictureListRetBean.isEmpty()){
            return;
        }
        int count=pictureListRetBean.size();
        // An index from the extras that is past the end falls back to the first picture, e.g.
        // curIndex 5 with 3 pictures becomes 0.
        if(curIndex>=count){
            curIndex=0;
        }
        photoViews = new PhotoView[count];
        customViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictureListRetBean==null?0:pictureListRetBean.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                // Each page starts with the load-fail image and keeps it if the entry is null or
                // has no URL; otherwise Glide replaces it and falls back to the same image on
                // error.
                PhotoView photoView = new PhotoView(mPActivity);
                photoView.setImageResource(R.mipmap.ic_img_load_fail);
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A single tap anywhere on a picture closes the screen.
                        AppUtil.finish_(mPActivity);
                    }
                });

                if(checkIsCanEdit()){
                    photoView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showGridPopPre();
                            // Returning false leaves the long press unconsumed after the menu is
                            // shown.
                            return false;
                        }
                    });
                }

                if(pictureListRetBean!=null&&pictureListRetBean.size()>position
                        &&pictureListRetBean.get(position)!=null){
                    if(pictureListRetBean.get(position).getUrl()!=null &&
                            !pictureListRetBean.get(position).getUrl().equals("")){
                        Glide.with(mAppContext).load(pictureListRetBean.get(position).getUrl())
                                .placeholder(R.mipmap.ic_img_load_fail).error(R.mipmap.ic_img_load_fail)
                                .into(photoView);
                    }else{
                        photoView.setImageResource(R.mipmap.ic_img_load_fail);
                    }
                }

                photoView.enable();
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                photoViews[position] = photoView;
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(photoViews[position]); // 删除页卡
            }
        });
        // Selects the starting page before updateUI reads curIndex, so the counter and texts match
        // the page shown.
        customViewPager.setCurrentItem(curIndex);
        updateUI();
    }

    /**
     * Title is cleared first so a null entry shows no stale title, though the description keeps
     * its last text in that case.
     */
    private void updateUI(){
        tvTitle.setText("");
        if(pictureListRetBean==null||pictureListRetBean.isEmpty()){
            return;
        }
        int count=pictureListRetBean.size();
        // Counter is one-based: curIndex 0 of 4 pictures formats as 1 and 4.
        tvIndex.setText(String.format(getResources().getString(R.string.plant_picture_show_text1),
                curIndex+1,count));

        PlantPictureListRetBean.DataBean bean=pictureListRetBean.get(curIndex);
        if(bean!=null){
            tvTitle.setText(StringUtil.formatStr(bean.getName(),""));
            // The description panel is hidden when the text is null or empty, so an empty scroll
            // area is never shown.
            if(bean.getDescription()==null || bean.getDescription().equals("")){
                scrollView.setVisibility(View.GONE);
            }else{
                scrollView.setVisibility(View.VISIBLE);
            }
            tvDescribe.setText(StringUtil.formatStr(bean.getDescription(),""));
        }
    }

    /**
     * Single gate for the more button, the long-press menu and both menu entries; it combines
     * relationEntity and roleCodeList with the two fixed codes.
     */
    private boolean checkIsCanEdit(){
        return PermissionHelper.getInstance().checkIsHasInnerAndOuterPermission(
                "A/B/A3",
                relationEntity, roleCodeList,
                "OP/A1");
    }


    /**
     * Any menu already on screen is dismissed before a new one is built, so repeated taps or long
     * presses never stack two menus.
     */
    private void showGridPopPre() {
        if (mGridPop != null && mGridPop.isShowing()) {
            mGridPop.dismiss();
        }
        showGridPop();
    }

    private void showGridPop() {
        // Entry types 1 (edit) and 2 (delete) are the values toItemClick switches on; when the
        // permission check fails the list stays empty and no menu opens.
        final List<GridPopEntity> dataList = new ArrayList<>();
        if(checkIsCanEdit()){
            dataList.add(new GridPopEntity(1,getResources().getString(R.string.plant_picture_show_more_pop_text1),R.mipmap.ic_plant_edit));
        }
        if(checkIsCanEdit()){
            dataList.add(new GridPopEntity(2,getResources().getString(R.string.plant_picture_show_more_pop_text2),R.mipmap.ic_plant_delete));
        }
        if(dataList.isEmpty()){
            return;
        }

        mGridPop = new GridPop(mPActivity, dataList, -1, true,
                new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position indexes the same final dataList the menu was built from, so the
                        // clicked entry maps back to its type.
                        if (dataList != null && dataList.size() > position) {
                            toItemClick(dataList.get(position).getType());
                        }
                        mGridPop.dismiss();
                    }
                },
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mGridPop.dismiss();
                    }
                });
        // Shown at the bottom of the root layout; the second listener dismisses it without taking
        // any action.
        mGridPop.showAtLocation(lyRoot, Gravity.BOTTOM, 0, 0);
    }

    private void toItemClick(int type) {
        switch (type) {
            case 1:
                // 编辑图片信息
                if(plantId!=null&&!plantId.equals("")
                        &&pictureListRetBean!=null&&pictureListRetBean.size()>curIndex
                        &&pictureListRetBean.get(curIndex)!=null){
                    PlantPictureEditMainActivity.startFromEdit(mPActivity,plantId,pictureListRetBean.get(curIndex));
                }
                break;
            case 2:
                // 删除图片
                showDeleteDialog();
                break;
        }
    }

    private void showDeleteDialog(){
        // Same guards as deletePlantPicture, so the confirmation dialog never appears for a
        // picture that cannot be deleted.
        if(plantId==null||plantId.equals("")
                ||pictureListRetBean==null||pictureListRetBean.size()<=curIndex
                ||pictureListRetBean.get(curIndex)==null){
            return;
        }
        new CustomAlertDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.plant_picture_show_delete_dialog_title))
                .setMessage(getResources().getString(R.string.plant_picture_show_delete_dialog_message))
                .setPositiveButton(getResources().getString(R.string.plant_picture_show_delete_dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button starts the delete; the negative button just
                        // lets the dialog close.
                        deletePlantPicture();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.plant_picture_show_delete_dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create()
                .show();
    }

    private void deletePlantPicture(){
        if(plantId==null||plantId.equals("")
                ||pictureListRetBean==null||pictureListRetBean.size()<=curIndex
                ||pictureListRetBean.get(curIndex)==null){
            return;
        }
        String pictureId=pictureListRetBean.get(curIndex).getId();

        // The server call needs the picture's id, so an entry without one is silently skipped.
        if (pictureId == null || pictureId.equals("")) {
            return;
        }
        // Recreated if missing so the delete can still run when initView has not set the field.
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        plantService.deletePlantPicture(pictureId, true)
                .subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(BaseRetBean data) {
                        // 发送编辑电站图片事件（删除）
                        EventBus.getDefault().post(new EditPlantPictureEvent(plantId,""));
                        AppUtil.finish_(mPActivity);
                    }

                    @Override
                    protected void onErrorReturn(int code, BaseRetBean retBean) {
                        // Errors are left to CommonSubscriber's default handling and the screen
                        // stays open.
                        super.onErrorReturn(code, retBean);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK){
            switch (requestCode){
                // Request code 78 carries the edited picture as a parcelable "pictureInfo".
                case 78: //图片编辑完成（编辑）
                    if(data!=null){
                        Bundle bundle=data.getExtras();
                        if(bundle!=null){
                            bundle.getString("pictureId");
                            UploadPlantPictureReqBean uploadPlantPictureReqBean=bundle.getParcelable("pictureInfo");
                            // The result is applied only when it has a non-null id and a non-empty
                            // name and curIndex still points at a non-null entry.
                            if(uploadPlantPictureReqBean!=null&&uploadPlantPictureReqBean.getId()!=null&&uploadPlantPictureReqBean.getName()!=null&&!uploadPlantPictureReqBean.getName().equals("")
                                    &&pictureListRetBean!=null&&pictureListRetBean.size()>curIndex&&pictureListRetBean.get(curIndex)!=null) {
                                // Fields are copied into the existing list entry so the same
                                // object, and its position in the pager, is kept.
                                pictureListRetBean.get(curIndex).setId(uploadPlantPictureReqBean.getId());
                                pictureListRetBean.get(curIndex).setPowerStationId(uploadPlantPictureReqBean.getPowerStationId());
                                pictureListRetBean.get(curIndex).setName(uploadPlantPictureReqBean.getName());
                                pictureListRetBean.get(curIndex).setDescription(uploadPlantPictureReqBean.getDescription());
                                pictureListRetBean.get(curIndex).setUrl(uploadPlantPictureReqBean.getUrl());
                                // Rebuilds the adapter so the page reloads the possibly new URL
                                // and updateUI shows the new name and description.
                                updatePictureView();
                            }
                        }
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.btnMore)
    void onMore(){
        showGridPopPre();
    }

}
