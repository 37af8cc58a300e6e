/*
 * Shows the pictures of one plant in a grid and lets users with the right permission add new ones
 * from the gallery or the camera. The plant id and permission data come in through the launching
 * bundle. The list is loaded from the plant service and the grid is rebuilt from it. Adding passes
 * through a storage-permission check, a source popup and, for the camera, a camera-permission
 * check. The picked image then goes to the edit screen, and an EditPlantPictureEvent for the same
 * plant reloads the list.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.adapter.PlantPictureInfoGridAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.SingleGridEntity;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.constant.Constant;
import com.draradex.solarmanpro.event.EditPlantPictureEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.PlantPictureListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.pop.AddImagePop;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.FileUtil;
import com.draradex.solarmanpro.widget.NoScrollGridView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PlantPictureListActivity extends AbstractActivity {

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.btnAdd)
    SubImageButton btnAdd;
    @BindView(R.id.tvNoPic)
    SubTextView tvNoPic;
    @BindView(R.id.gvPic)
    NoScrollGridView gvPic;
    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;

    private PlantServiceImpl plantService;
    private PlantPictureInfoGridAdapter gridAdapter;
    /**
     * Last list returned by the server. It stays null until the first successful load and drives
     * the empty state, the grid and the 50-picture limit in onAdd.
     */
    private List<PlantPictureListRetBean.DataBean> pictureListRetBean;
    private String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Set in initView. The camera always writes to the single fixed file in imagePath under this
     * folder, so each new photo replaces the last one.
     */
    private String imageBasePath = "";
    private String imagePath = "";
    /**
     * For gallery picks this holds the returned content URI. For the camera it holds the output
     * URI handed to the camera app.
     */
    private Uri imageUri = null;
    private String plantId;
    private RelationEntity relationEntity;
    private List<RoleCodeItemEntity> roleCodeList;
    private AddImagePop addImagePop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_picture_list_activity);
        ButterKnife.bind(this);
        // EventBus registration is paired with the unregister in onDestroy. Without that
        // unregister, the destroyed activity would keep getting events.
        ActivityManager.getStackManager().pushActivity(this);
        EventBus.getDefault().register(this);
        // Without extras plantId stays null. Loading, opening a picture and adding then all return
        // early.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plantId = bundle.getString("plantId", "");
            relationEntity = bundle.getParcelable("relationEntity");
            roleCodeList = bundle.getParcelableArrayList("roleCodeList");
        }
        initView();
    }

    private void initView() {
        // Permission is checked once here only to show or hide the add controls. onAdd checks it
        // again, because tvNoPic stays clickable.
        if(checkIsCanAdd()){
            ((View) btnAdd.getParent()).setVisibility(View.VISIBLE);
            tvNoPic.setText(getResources().getString(R.string.plant_picture_list_text2));
            tvNoPic.setVisibility(View.VISIBLE);
        }else{
            ((View) btnAdd.getParent()).setVisibility(View.INVISIBLE);
            tvNoPic.setText(getResources().getString(R.string.plant_picture_list_text3));
            tvNoPic.setVisibility(View.INVISIBLE);
        }
        // The service is built here before the first load. getPlantPicture also creates it lazily
        // if it is still null.
        plantService = new PlantServiceImpl(this.mPActivity);
        imageBasePath = basePath + "/sinengbusiness";
        imagePath = imageBasePath + "/plant_picture.jpg";
        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            //扩展：点击某图片之后查看大图
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen gets the whole list and the clicked grid position, so it can
                // page through all the pictures of this plant.
                if(plantId == null || plantId.equals("")){
                    return;
                }
                if(pictureListRetBean == null || pictureListRetBean.isEmpty()){
                    return;
                }
                PlantPictureShowActivity.startFrom(mPActivity, position, plantId, pictureListRetBean,
                        relationEntity, roleCodeList);
            }
        });
        gridAdapter = new PlantPictureInfoGridAdapter(mPActivity);
        gvPic.setAdapter(gridAdapter);
        getPlantPicture();
    }

    private boolean checkIsCanAdd(){
        // The two permission code strings are passed unchanged to PermissionHelper together with
        // the relation and role data from the bundle.
        return PermissionHelper.getInstance().checkIsHasInnerAndOuterPermission("A/B/A3",
                relationEntity, roleCodeList, "OP/A1");
    }

    /**
     * Public so it can be called again to reload, as the edit event does.
     */
    public void getPlantPicture(){
        if(plantId == null || plantId.equals("")){
            return;
        }
        if(plantService == null){
            plantService = new PlantServiceImpl(this.mPActivity);
        }
        // Asks for page 1 with up to 50 items, newest id first. Only this first page is ever
        // requested, which is why onAdd caps the count at 50.
        plantService.getPlantPictureList(plantId, 1, 50,
                "DESC", "id", true).subscribe(new CommonSubscriber<PlantPictureListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantPictureListRetBean retBean) {
                // A null response body leaves the previous list in place, and so does the error
                // callback.
                if(retBean != null) {
                    pictureListRetBean = retBean.getData();
                }
            }

            @Override
            protected void onErrorReturn(int code, PlantPictureListRetBean errorRetBean) {
                super.onErrorReturn(code, errorRetBean);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // The grid is refreshed from onFinish, not from the success callback, so it is
                // rebuilt from whatever list is current.
                updatePicInfo();
            }
        });
    }

    private void updatePicInfo(){
        // An empty or missing list shows tvNoPic, with the add prompt or the no-picture text
        // chosen in initView, and hides the grid.
        if(pictureListRetBean == null || pictureListRetBean.isEmpty()){
            tvNoPic.setVisibility(View.VISIBLE);
            gvPic.setVisibility(View.GONE);
            return;
        }else{
            tvNoPic.setVisibility(View.GONE);
            gvPic.setVisibility(View.VISIBLE);
        }
        List<SingleGridEntity> gridEntities = new ArrayList<>();
        // Null entries are skipped, but each kept entity keeps its index in the server list. For a
        // list [a, null, c], the entities get indices 0 and 2.
        for(int i = 0; i < pictureListRetBean.size(); i++){
            PlantPictureListRetBean.DataBean picData = pictureListRetBean.get(i);
            if(picData == null){
                continue;
            }
            SingleGridEntity gridEntity = new SingleGridEntity(i, picData.getId(), picData.getName(),
                    picData.getDescription(), picData.getUrl());
            gridEntities.add(gridEntity);
        }
        // This guards against the adapter being missing, in which case it is created again before
        // the data is set.
        if(gridAdapter == null){
            gridAdapter = new PlantPictureInfoGridAdapter(mPActivity);
            gvPic.setAdapter(gridAdapter);
        }
        gridAdapter.setDatas(gridEntities);
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @OnClick({R.id.btnAdd, R.id.tvNoPic})
    void onAdd(){
        // This handler also fires from tvNoPic. The plant id and permission are checked again
        // here, because the view can be clicked while the add button is hidden.
        if(plantId == null || plantId.equals("")){
            return;
        }
        if(!checkIsCanAdd()){
            return;
        }
        // The limit matches the page size of 50 used in getPlantPicture. For example, with 50
        // pictures loaded, a toast built from the tips1 format with 50 is shown and no popup
        // opens.
        if(pictureListRetBean != null && pictureListRetBean.size() >= 50){
            ToastUtil.showShort(mAppContext, String.format(
                    getResources().getString(R.string.plant_picture_list_tips1),
                    50));
            return;
        }
        showListPopPre();
    }

    private void showListPopPre(){
        //检测存储权限是否受限
        RxPermissions rxPermissions = new RxPermissions(mPActivity); // where this is an Activity instance
        // With several permissions, RxPermissions.request emits true only when all of them are
        // granted. A single denial shows the storage toast.
        rxPermissions.request(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            showListPop();
                        } else {
                            ToastUtil.showShort(MyApplication.getAppContext(),
                                    getResources().getString(R.string.crop_image_activity_tips1));
                        }
                    }
                });
    }

    private void showListPop(){
        // An earlier popup that is still showing is dismissed before a new one is built, so only
        // one is on screen.
        if(addImagePop != null && addImagePop.isShowing()){
            addImagePop.dismiss();
        }
        List<SingleListEntity> entities = new ArrayList<>();
        // The types are what addImagePre switches on: 1 opens the gallery, 2 opens the camera.
        SingleListEntity albulListEntity = new SingleListEntity(1,
                getResources().getString(R.string.add_image_pop_text1));
        SingleListEntity takeListEntity = new SingleListEntity(2,
                getResources().getString(R.string.add_image_pop_text2));
        entities.add(albulListEntity);
        entities.add(takeListEntity);
        if(entities.isEmpty()){
            return;
        }
        addImagePop = new AddImagePop(this.mPActivity, entities, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes straight into entities, so the order of the list
                // above decides which action each row starts. The popup is closed after any tap.
                if(entities != null && entities.size() > position){
                    SingleListEntity listEntity = entities.get(position);
                    if(listEntity != null){
                        addImagePre(listEntity.getType());
                    }
                }
                if(addImagePop != null && addImagePop.isShowing()){
                    addImagePop.dismiss();
                }
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(addImagePop != null && addImagePop.isShowing()){
                    addImagePop.dismiss();
                }
            }
        });
        addImagePop.showAtLocation(lyRoot, Gravity.BOTTOM, 0, 0);
    }

    private void addImagePre(int type){
        // Any type other than 1 or 2 is ignored.
        switch (type){
            case 1:
                startPickImage();
                break;
            case 2:
                startTakePhoto();
                break;
        }
    }

    private void startPickImage(){
        //文件夹如果不存在则创建文件
        File pathFile = new File(imageBasePath);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        // Cleared so that no URI from an earlier camera run is left over. onActivityResult sets it
        // again from the gallery result.
        imageUri = null;

        //进入图片库选图
        Intent intent = new Intent();
        // From API 19, ACTION_PICK with EXTRA_MIME_TYPES limits the choice to the supported image
        // types. Older versions fall back to ACTION_GET_CONTENT with a generic image filter.
        if (Build.VERSION.SDK_INT >= 19) {
            intent.setType("image/*");

            intent.putExtra(Intent.EXTRA_MIME_TYPES, Constant.SUPPORTED_IMAGE_MIME_TYPES);

            intent.setAction(Intent.ACTION_PICK);
        } else {
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }
        try {
            // Request code 1001 marks a gallery result in onActivityResult. If no app can handle
            // the intent, a toast is shown.
            startActivityForResult(intent, 1001);
        } catch (ActivityNotFoundException e) {
            ExceptionUtil.handleException(e);

            ToastUtil.showShort(mAppContext, getResources().getString(R.string.personal_information_activity_tips1));
            return;
        }
    }

    private void startTakePhoto() {
        //检测摄像头是否受限
        RxPermissions rxPermissions = new RxPermissions(mPActivity); // where this is an Activity instance
        rxPermissions.request(android.Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            requestCameraPermissionsSuccess();
                        } else {
                            requestCameraPermissionsFailure();
                        }
                    }
                });
    }

    private void requestCameraPermissionsSuccess() {
        //文件夹如果不存在则创建文件
        File pathFile = new File(imageBasePath);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }

        //删除上次的拍照文件
        FileUtil.deleteFile(imagePath);

        //进入拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        imageUri = null;
        if (Build.VERSION.SDK_INT >= 24) {
            //通过FileProvider生成拍照输出文件的uri
            imageUri = FileProvider.getUriForFile(mPActivity, "com.draradex.sinengbusiness.fileProvider", new File(imagePath));
        } else {
            //直接使用拍照输出文件的uri
            imageUri = Uri.fromFile(new File(imagePath));
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        try {
            // Request code 1002 marks a camera result. The photo is then read from imagePath, not
            // from the returned intent.
            startActivityForResult(intent, 1002);
        } catch (ActivityNotFoundException e) {
            ExceptionUtil.handleException(e);

            ToastUtil.showShort(mAppContext, getResources().getString(R.string.personal_information_activity_tips3));
            return;
        }
    }

    private void requestCameraPermissionsFailure() {
        ToastUtil.showViewToastShort(mAppContext,getResources().getString(R.string.personal_information_activity_tips2),
                -1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, does nothing for both request codes.
        if (resultCode != RESULT_OK) {
            //取消操作什么也不用处理
            return;
        }
        switch (requestCode) {
            case 1001:
                if(data == null || data.getData() == null){
                    return;
                }
                // The gallery returns the picked image as the intent's data URI, which goes to the
                // editor in album mode.
                imageUri = data.getData();
                if(imageUri != null) {
                    PlantPictureEditMainActivity.startFromAddByAlbum(mPActivity, plantId, imageUri);
                }
                break;
            case 1002:
                // With EXTRA_OUTPUT set, the camera writes to imagePath and may return null data,
                // so the fixed path goes to the editor.
                PlantPictureEditMainActivity.startFromAddByTake(mPActivity, plantId, imagePath);
                break;
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEditPlantPictureEvent(EditPlantPictureEvent event) {
        // Only events carrying this screen's plant id start a reload. Events for other plants are
        // ignored.
        if(event != null && event.getId() != null && event.getId().equals(plantId)){
            getPlantPicture();
        }
    }

    //启动当前Activity
    public static void startFrom(Activity activity, String plantId, RelationEntity relationEntity,
                List<RoleCodeItemEntity> roleCodeList) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putParcelable("relationEntity", relationEntity);
        // roleCodeList is cast to ArrayList, so callers must pass an ArrayList or null, otherwise
        // a ClassCastException is thrown.
        bundle.putParcelableArrayList("roleCodeList", (ArrayList<? extends Parcelable>) roleCodeList);
        AppUtil.startActivity_(activity, PlantPictureListActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
