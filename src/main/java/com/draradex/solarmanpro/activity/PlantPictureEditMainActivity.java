/*
 * Lets the user add or edit a plant picture with a title and description, saves it to the server
 * and hands the result back to the caller. One of three static launchers sets requestCode (76
 * camera, 77 album, 78 edit) and addImageType in the extras. initView reads them, and updateUI
 * either fills the form or shows a scaled preview while writing a recompressed copy to
 * imageOriginalPath. Tapping the image picks or shoots a replacement. Saving uploads that copy
 * when a new image exists, then calls add or edit, and on success finishes with the picture id and
 * request bean.
 */
package com.draradex.solarmanpro.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.constant.Constant;
import com.draradex.solarmanpro.cropimage.CropViewUtils;
import com.draradex.solarmanpro.event.EditPlantPictureEvent;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.UploadPlantPictureReqBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPictureListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UploadFileRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.CommonServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.pop.AddImagePop;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.BitmapUtil;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.FileUtil;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class PlantPictureEditMainActivity extends AbstractActivity {

    @BindView(R.id.tvBack)
    SubTextView tvBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvSave)
    SubTextView tvSave;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.etTitle)
    SubEditText etTitle;
    @BindView(R.id.etDescribe)
    SubEditText etDescribe;
    @BindView(R.id.ivPlant)
    ImageView ivPlant;
    @BindView(R.id.tvReLoad)
    SubTextView tvReLoad;
    @BindView(R.id.flPicture)
    FrameLayout flPicture;
    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;

    /**
     * Root of shared external storage; the working folder and both temp JPEG paths are built under
     * it in initView.
     */
    private String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    private String imageBasePath = "";
    /**
     * Camera output target written by the capture app; it is deleted before each shot and after a
     * successful save.
     */
    private String imagePath = "";
    private Uri imageUri = null;
    /**
     * Recompressed copy of whichever image was chosen last; it is the only file toLoadImage
     * uploads, so a new image must reach this path before saving.
     */
    private String imageOriginalPath = "";
    /**
     * JPEG quality (0-100) passed to BitmapUtil.saveBitmap when writing imageOriginalPath.
     */
    private static final int IMAGE_QUALITY = 70;

    private AddImagePop addImagePop;

    private String plantId;
    //0:编辑 1：从相册添加 2：从拍照添加
    private int curAddImageType = 0;
    /**
     * Launch code from the extras (76, 77 or 78). Unlike curAddImageType it is not changed after
     * initView, so toUpLoadPicture still chooses edit after a new image replaces the original in
     * edit mode.
     */
    private int requestCode;
    private Uri curImageUri;
    private String curImagePath;
    /**
     * Existing picture supplied by startFromEdit; both add launches leave it null, which makes
     * editPlantPicture return without sending a request.
     */
    private PlantPictureListRetBean.DataBean picInfoBean;
    private PlantServiceImpl plantService;
    private CommonServiceImpl commonService;

    /**
     * Camera launch passes the captured file path as a string extra; initView reads it into
     * curImagePath and updateUI takes the addImageType 2 branch.
     */
    public static void startFromAddByTake(Activity activity, String plantId, String imagePath) {
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 76);
        bundle.putInt("addImageType", 2);
        bundle.putString("plantId", plantId);
        bundle.putString("imagePath", imagePath);
        AppUtil.startActivityForResult_(activity, PlantPictureEditMainActivity.class, bundle, 76);
    }

    /**
     * Album launch carries the picked content Uri in the Intent data rather than the bundle, which
     * is why initView reads curImageUri from getData().
     */
    public static void startFromAddByAlbum(Activity activity, String plantId, Uri data) {
        Intent intent = new Intent(activity, PlantPictureEditMainActivity.class);
        intent.setDataAndType(data, "image/*");
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 77);
        bundle.putInt("addImageType", 1);
        bundle.putString("plantId", plantId);
        intent.putExtras(bundle);
        AppUtil.startActivityForResult_(activity, intent, 77);
    }

    /**
     * Edit launch: requestCode 78 together with addImageType 0 is the only pairing that makes
     * updateUI fill the form from picInfoBean instead of showing a local bitmap.
     */
    public static void startFromEdit(Activity activity, String plantId, PlantPictureListRetBean.DataBean data) {
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 78);
        bundle.putInt("addImageType", 0);
        bundle.putString("plantId", plantId);
        bundle.putParcelable("picInfoBean", data);
        AppUtil.startActivityForResult_(activity, PlantPictureEditMainActivity.class, bundle, 78);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_picture_edit_main_activity);
        ButterKnife.bind(this);
        // ButterKnife.bind must run before initView, because updateUI writes to the bound views.
        ActivityManager.getStackManager().pushActivity(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        curImageUri = intent.getData();
        plantId = intent.getStringExtra("plantId");
        requestCode = intent.getIntExtra("requestCode", 0);
        curAddImageType = intent.getIntExtra("addImageType", 0);
        curImagePath = intent.getStringExtra("imagePath");
        picInfoBean = intent.getParcelableExtra("picInfoBean");
        // All three temp locations share one folder, so startPickImage and
        // requestCameraPermissionsSuccess only need to create imageBasePath.
        imageBasePath = basePath + "/sinengbusiness";
        imagePath = imageBasePath + "/plant_picture.jpg";
        imageOriginalPath = imageBasePath + "/plant_picture_original.jpg";
        // Services are built here. toLoadImage and addPlantPicture recreate them if they are null,
        // while editPlantPicture uses plantService as set here.
        commonService = new CommonServiceImpl(mPActivity);
        plantService = new PlantServiceImpl(mPActivity);
        updateUI();
    }

    private void updateUI() {
        Bitmap pBitmap = null;
        // Preview target width from a dimension resource; compressBitmapForWidth receives it
        // truncated to int.
        float width = getResources().getDimension(R.dimen.plant_picture_size);
        // Both conditions are needed. After a new image is chosen in edit mode, curAddImageType
        // becomes 1 or 2 while requestCode stays 78, so the local-bitmap branch below runs and the
        // picked image is previewed.
        if (requestCode == 78 && curAddImageType == 0) {//编辑

            // Without picInfoBean the form and image are left untouched. With it, the image is
            // loaded from the server URL and no local copy is written.
            if (picInfoBean != null) {
                int titleLength = getResources().getInteger(R.integer.edit_text_pic_title_input_max_length);
                //标题
                if (picInfoBean.getName() != null) {
                    String str = picInfoBean.getName();
                    // Cuts the text to the input's limit. For example, a 40-character name with a
                    // limit of 30 keeps characters 0 to 29.
                    if (str.length() > titleLength) {
                        str = str.substring(0, titleLength);
                    }
                    etTitle.setText(StringUtil.formatStr(str, ""));
                }
                int describeLength = getResources().getInteger(R.integer.edit_text_pic_describe_input_max_length);
                //描述
                if (picInfoBean.getDescription() != null) {
                    String str = picInfoBean.getDescription();
                    if (str.length() > describeLength) {
                        str = str.substring(0, describeLength);
                    }
                    etDescribe.setText(StringUtil.formatStr(str, ""));
                }
                //图片
                Glide.with(mPActivity).load(picInfoBean.getUrl())
                        .placeholder(R.mipmap.ic_img_load_fail)
                        .error(R.mipmap.ic_img_load_fail)
                        .centerCrop()
                        .into(ivPlant);
            }
        } else {
            if (curAddImageType == 1) {//从相册添加
                if (curImageUri != null) {
                    ContentResolver cr = getContentResolver();
                    pBitmap = CropViewUtils.compressBitmapForWidth(curImageUri, cr, null, ((int) width));
                    // Besides the preview, this writes a recompressed copy to imageOriginalPath;
                    // that copy, not the source Uri, is what gets uploaded on save.
                    saveOriginalImage(curImageUri);
                }
            } else if (curAddImageType == 2) {//从拍照添加
                if (curImagePath != null && !curImagePath.equals("")) {
                    pBitmap = CropViewUtils.compressBitmapForWidth(curImagePath, ((int) width));
                    // The camera path follows the same preview-then-copy order as the album
                    // branch.
                    saveOriginalImage(curImagePath);
                }
            }

            // A null bitmap covers a failed decode as well as a missing Uri or path.
            if (pBitmap == null) {
                ivPlant.setImageResource(R.mipmap.ic_img_load_fail);
            } else {
                ivPlant.setImageBitmap(pBitmap);
            }
        }
    }

    private void saveOriginalImage(final Uri uri) {
        // Guards are needed because the Uri can be absent; nothing is deleted or written in that
        // case.
        if (uri == null || imageOriginalPath == null || imageOriginalPath.equals("")) {
            return;
        }
        ContentResolver cr = getContentResolver();
        try {
            // Removes the earlier copy first, so a failed decode leaves no stale file; toLoadImage
            // then finds nothing and skips the upload.
            FileUtil.deleteFile(imageOriginalPath);
            // Decodes a sampled bitmap through the ContentResolver; it is recycled right after
            // saving because only the file is kept.
            Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromUri(uri, cr);
            if (bitmap != null) {
                BitmapUtil.saveBitmap(imageOriginalPath, bitmap, IMAGE_QUALITY);
                bitmap.recycle();
            }
        } catch (FileNotFoundException e) {
            // A missing source is passed to ExceptionUtil and the method ends with no copy on
            // disk.
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * File-path counterpart of the Uri overload, used for camera shots, with the same delete,
     * decode, save and recycle order.
     */
    private void saveOriginalImage(final String curPath) {
        if (curPath == null || curPath.equals("") || imageOriginalPath == null || imageOriginalPath.equals("")) {
            return;
        }
        try {
            FileUtil.deleteFile(imageOriginalPath);
            Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromFile(curPath);
            if (bitmap != null) {
                BitmapUtil.saveBitmap(imageOriginalPath, bitmap, IMAGE_QUALITY);
                bitmap.recycle();
            }
        } catch (FileNotFoundException e) {
            ExceptionUtil.handleException(e);
        }
    }

    private void showListPopPre() {
        RxPermissions rxPermissions = new RxPermissions(mPActivity);
        // Storage access is requested before either source is offered, because both write into
        // imageBasePath; a denial shows a toast and no menu.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    showListPop();
                } else {
                    ToastUtil.showShort(MyApplication.getAppContext(), getResources().getString(R.string.crop_image_activity_tips1));
                }
            }
        });
    }

    private void showListPop() {
        // Dismisses a menu that is still showing, so two popups never stack.
        if (addImagePop != null && addImagePop.isShowing()) {
            addImagePop.dismiss();
        }
        final List<SingleListEntity> entities = new ArrayList<>();
        // Types 1 and 2 are the values addImagePre switches on; the click position selects the
        // entity, and the entity supplies the type.
        SingleListEntity entity = new SingleListEntity(1, getResources().getString(R.string.add_image_pop_text1));
        entities.add(entity);
        SingleListEntity entity2 = new SingleListEntity(2, getResources().getString(R.string.add_image_pop_text2));
        entities.add(entity2);
        if (entities.isEmpty()) {
            return;
        }
        addImagePop = new AddImagePop(mPActivity, entities, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (entities != null && entities.size() > position) {
                    SingleListEntity entity = entities.get(position);
                    if (entity != null) {
                        addImagePre(entity.getType());
                    }
                }
                if (addImagePop != null && addImagePop.isShowing()) {
                    addImagePop.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addImagePop != null && addImagePop.isShowing()) {
                    addImagePop.dismiss();
                }
            }
        });
        // Anchored to the root layout at the bottom of the window.
        addImagePop.showAtLocation(lyRoot, Gravity.BOTTOM, 0, 0);
    }

    private void addImagePre(int type) {
        // Type 1 opens the gallery and type 2 the camera; any other value does nothing.
        switch (type) {
            case 1://选择相册图片
                startPickImage();
                break;
            case 2://拍照
                startTakePhoto();
                break;
            default:
                break;
        }
    }

    /**
     * 选择相册图片
     */
    private void startPickImage() {
        // Creates the working folder ahead of time, so saveOriginalImage can write there once a
        // picture comes back.
        File file = new File(imageBasePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        imageUri = null;
        Intent intent = new Intent();
        // From KitKat on, ACTION_PICK is narrowed by EXTRA_MIME_TYPES to
        // Constant.SUPPORTED_IMAGE_MIME_TYPES; older releases use ACTION_GET_CONTENT with any
        // image type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, Constant.SUPPORTED_IMAGE_MIME_TYPES);
            intent.setAction(Intent.ACTION_PICK);
        } else {
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }
        try {
            // The result comes back to onActivityResult under code 1001.
            startActivityForResult(intent, 1001);
        } catch (ActivityNotFoundException e) {
            ExceptionUtil.handleException(e);
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.personal_information_activity_tips1));
        }
    }

    private void startTakePhoto() {
        RxPermissions rxPermissions = new RxPermissions(mPActivity);
        // Camera permission is asked on its own, after the storage grant that led to this menu.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    requestCameraPermissionsSuccess();
                } else {
                    requestCameraPermissionsFailure();
                }
            }
        });
    }

    private void requestCameraPermissionsSuccess() {
        File file = new File(imageBasePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Clears the previous shot before the capture app writes a new one to imagePath.
        FileUtil.deleteFile(imagePath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageUri = null;
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(mPActivity, "com.draradex.sinengbusiness.fileProvider", new File(imagePath));
        } else {
            imageUri = Uri.fromFile(new File(imagePath));
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        try {
            // Handled under code 1002 in onActivityResult, which then reads imagePath.
            startActivityForResult(intent, 1002);
        } catch (ActivityNotFoundException e) {
            ExceptionUtil.handleException(e);
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.personal_information_activity_tips3));
        }
    }

    private void requestCameraPermissionsFailure() {
        ToastUtil.showViewToastShort(mAppContext, getResources().getString(R.string.personal_information_activity_tips2), -1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current image and mode unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // requestCode here is the callback parameter (1001 or 1002), not the field set from the
        // launch extras.
        if (requestCode == 1001) {//相册
            if (data != null && data.getData() != null) {
                imageUri = data.getData();
                if (imageUri != null) {
                    curAddImageType = 1;
                    curImageUri = imageUri;
                }
                updateUI();
            }
        } else if (requestCode == 1002) {//拍照
            // EXTRA_OUTPUT was set, so the photo is read from the known imagePath rather than from
            // the returned intent.
            curAddImageType = 2;
            curImagePath = imagePath;
            updateUI();
        }
    }

    //返回一级窗口
    @OnClick(R.id.tvBack)
    void onBack() {
        onBackKey();
    }

    //重新加载图片
    @OnClick(R.id.ivPlant)
    void onReload() {
        showListPopPre();
    }

    /**
     * The title is required; the description may be empty.
     */
    private void onSavePre() {
        String title = etTitle.getText().toString().trim();
        if (title == null || title.equals("")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.plant_picture_edit_main_tips1));
            return;
        }
        toLoadImagePre();
    }

    private void toLoadImagePre() {
        // Mode 0 means the image was never replaced, so the existing URL is reused and nothing is
        // uploaded.
        if (curAddImageType == 0) {//编辑返回
            editPlantPicture("");
        } else if (curAddImageType == 1) {//相册加载
            toLoadImage();
        } else if (curAddImageType == 2) {//重新拍照
            toLoadImage();
        }
    }

    private void toLoadImage() {
        // If the recompressed copy is not on disk, the save does nothing.
        if (imageOriginalPath == null || imageOriginalPath.equals("") || !FileUtil.isExistsFile(imageOriginalPath)) {
            return;
        }
        if (commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }
        File file = new File(imageOriginalPath);
        // Sends the copy as multipart part "file"; the URL returned by the server feeds
        // toUpLoadPicture.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        commonService.uploadFile(part, true).subscribe(new CommonSubscriber<UploadFileRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(UploadFileRetBean retBean) {
                if (retBean != null) {
                    toUpLoadPicture(retBean.getUrl());
                }
            }

            @Override
            protected void onErrorReturn(int errorCode, UploadFileRetBean retBean) {
                super.onErrorReturn(errorCode, retBean);
            }
        });
    }

    private void toUpLoadPicture(String pictureUrl) {
        // Decides by the launch requestCode rather than curAddImageType, so edit mode with a
        // replaced image updates the existing record with the new URL.
        if (requestCode == 78) {//编辑
            editPlantPicture(pictureUrl);
        } else {//添加
            addPlantPicture(pictureUrl);
        }
    }

    private void addPlantPicture(String pictureUrl) {
        // Needs both a plant id and an uploaded URL.
        if (plantId == null || plantId.equals("") || pictureUrl == null || pictureUrl.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        String title = etTitle.getText().toString().trim();
        String describe = etDescribe.getText().toString().trim();
        final UploadPlantPictureReqBean reqBean = new UploadPlantPictureReqBean(plantId, title, describe, pictureUrl);
        plantService.addPlantPicture(reqBean, true).subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(CommonStringRetBean retBean) {
                // Temp files are removed only after the server accepts the record, so a failed
                // request keeps them for another attempt.
                FileUtil.deleteFile(imagePath);//删除
                FileUtil.deleteFile(imageOriginalPath);//删除
                //更新监听
                EventBus.getDefault().post(new EditPlantPictureEvent(plantId, ""));
                // The response's common field is taken as the picture id; a null body gives an
                // empty id.
                String pictureId = retBean == null ? "" : retBean.getCommon();
                handleOkResult(pictureId, reqBean);
            }

            @Override
            protected void onErrorReturn(int errorCode, CommonStringRetBean retBean) {
                super.onErrorReturn(errorCode, retBean);
            }
        });
    }

    private void editPlantPicture(String pictureUrl) {
        // Only proceeds when launched with an existing picture that has an id.
        if (plantId == null || plantId.equals("") || picInfoBean == null || picInfoBean.getId() == null) {
            return;
        }
        String title = etTitle.getText().toString().trim();
        String describe = etDescribe.getText().toString().trim();
        String pictureId = picInfoBean.getId();
        // An empty pictureUrl means there was no new upload; for example, editPlantPicture("")
        // from toLoadImagePre keeps picInfoBean's URL.
        String url = (pictureUrl == null || pictureUrl.equals("")) ? picInfoBean.getUrl() : pictureUrl;
        final UploadPlantPictureReqBean reqBean = new UploadPlantPictureReqBean(pictureId, plantId, title, describe, url);
        plantService.editPlantPicture(pictureId, reqBean, true).subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(CommonStringRetBean retBean) {
                FileUtil.deleteFile(imagePath);//删除
                FileUtil.deleteFile(imageOriginalPath);//删除
                //更新监听
                EventBus.getDefault().post(new EditPlantPictureEvent(plantId, ""));
                // The id is read the same way as in add; handleOkResult copies it into reqBean
                // only when reqBean has none.
                String pictureId = retBean == null ? "" : retBean.getCommon();
                handleOkResult(pictureId, reqBean);
            }

            @Override
            protected void onErrorReturn(int errorCode, CommonStringRetBean retBean) {
                super.onErrorReturn(errorCode, retBean);
            }
        });
    }

    private void handleOkResult(String pictureId, UploadPlantPictureReqBean reqBean) {
        // Copies the server id into the bean only when the bean has no id, so a bean that already
        // carries an id keeps it.
        if (pictureId != null && !pictureId.equals("")) {//添加
            if (reqBean != null && (reqBean.getId() == null || reqBean.getId().equals(""))) {
                reqBean.setId(pictureId);
            }
        }
        // The caller receives the id and the whole bean under the extras "pictureId" and
        // "pictureInfo".
        Intent intent = new Intent();
        intent.putExtra("pictureId", pictureId);
        intent.putExtra("pictureInfo", reqBean);
        setResult(RESULT_OK, intent);
        AppUtil.finish_(mPActivity);
    }

    //保存
    @OnClick(R.id.tvSave)
    void onSave() {
        onSavePre();
        // The keyboard is hidden once the save starts, whether or not the title check passed.
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
    }

    @Override
    public void onBackKey() {
        // Marks the result as cancelled before the base class handles the back navigation.
        setResult(RESULT_CANCELED);
        super.onBackKey();
    }
}
