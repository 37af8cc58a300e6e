/*
 * Shows an organization's name and logo and lets the user replace the logo with a gallery image or
 * a camera photo. onCreate calls initView, which sets fixed file paths and calls doGet; the
 * fetched UserOrgInfoRetBean is kept in orgInfoRetBean and rendered by updateUI. Replacing the
 * logo passes a permission-code check, a storage permission request, a two-item popup, then a
 * picker or camera result in onActivityResult, which saves a resampled original and opens the crop
 * screen. A returned crop starts a chain: upload the original, then the crop, then send both URLs
 * to modifyUserOrgLogoInfo. The chain's steps run asynchronously and share the path fields, so
 * those paths must stay fixed while it runs.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.bean.user.UserOrgNameListBean;
import com.draradex.solarmanpro.constant.Constant;
import com.draradex.solarmanpro.cropimage.CropImageActivity;
import com.draradex.solarmanpro.event.EditBusinessEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UploadFileRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserOrgInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserOrgLogoInfoReqBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.CommonServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.pop.AddImagePop;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.BitmapUtil;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.FileUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 类描述：企业信息
 */

public class BusinessInformationActivity extends AbstractActivity {
    /**
     * Quality on a 0-100 scale, used both when re-encoding the saved original and as the crop
     * screen's output quality.
     */
    private static final int IMAGE_QUALITY = 70;//图片显示的质量，0-100

    private AddImagePop addImagePop;
    private String logoUrl = "";
    /**
     * Set to 1 (gallery) or 2 (camera) by addImagePre just before the chosen source is started.
     */
    private int curAddImageType = 0;//0：默认，1：本地相册，2：拍照
    /**
     * Read once per activity instance, when fields are initialized.
     */
    private String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Empty until initView runs; the three file paths below are built from it, e.g. imagePath
     * becomes imageBasePath + "/business_logo.jpg".
     */
    private String imageBasePath = "";//图片的根目录
    private String imagePath = "";//图片的路径：拍照保存
    /**
     * Holds either the camera output URI or the content URI the gallery returned; reset to null
     * before each new pick.
     */
    private Uri imageUri = null;//图片的URI
    private String imageCropPath = "";//图片的裁剪路径：打开裁剪界面前
    private String imageOriginalPath = "";//原图片的路径：打开裁剪界面前
    /**
     * Assigned only in cropImage; the request-1004 branch does nothing while it is null.
     */
    private Uri imageCropUri = null;//图片的裁剪URI：裁剪后跳转时

    private CommonServiceImpl commonService;
    private UserServiceImpl userService;
    /**
     * Latest successful doGet result; null until the first response arrives, and handed as-is to
     * the register and contact screens.
     */
    private UserOrgInfoRetBean orgInfoRetBean;

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;//标题
    @BindView(R.id.lyRegisterInfo)
    LinearLayout lyRegisterInfo;//注册信息
    @BindView(R.id.lyContactInfo)
    LinearLayout lyContactInfo;//联系人信息

    /**
     * Shows the default icon, the remote logo, or the freshly cropped local file.
     */
    @BindView(R.id.ivBusiness)
    CircleImageView ivBusiness;
    @BindView(R.id.lyLogo)
    LinearLayout lyLogo;//企业Logo

    /**
     * Anchor view for the image-source popup.
     */
    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;

    //--------------------------------------------------------------Start Of Base Method

    public static void startFrom(Activity activity) {
        // The target screen needs no extras, so an empty bundle is passed.
        Bundle bundle = new Bundle();
        AppUtil.startActivity_(activity, BusinessInformationActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout must be set before ButterKnife.bind so the bound views can be found.
        setContentView(R.layout.business_information_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        // Registration lets onEditBusinessEvent receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Both services are tied to mPActivity, which the base class provides.
        userService = new UserServiceImpl(mPActivity);
        commonService = new CommonServiceImpl(mPActivity);

        imageBasePath = basePath + "/sinengbusiness";
        imagePath = imageBasePath + "/business_logo.jpg";
        imageCropPath = imageBasePath + "/business_logo_crop.jpg";
        imageOriginalPath = imageBasePath + "/business_logo_original.jpg";

        // The screen's content comes only from this request; nothing is shown from local storage
        // first.
        doGet();
    }

    /**
     * 底层网络请求方法
     */
    private void doGet() {
        // Service is recreated if null; the upload and update methods use the same guard.
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }

        String language = AppUtil.getLan(mPActivity);
        userService.getUserOrgInfo(language, false)
                .subscribe(new CommonSubscriber<UserOrgInfoRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(UserOrgInfoRetBean result) {
                        // Only a successful response replaces orgInfoRetBean, so a failed request
                        // leaves the previous data and UI untouched.
                        orgInfoRetBean = result;
                        updateUI();
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 刷新视图
     */
    private void updateUI() {
        // Reset to the default first so a missing org or empty logo never leaves a stale image.
        ivBusiness.setImageResource(R.mipmap.ic_org_logo_default);

        if (orgInfoRetBean != null) {
            if (orgInfoRetBean.getOrg() != null) {
                // Org name is the fallback title; the localized loop below may override it.
                tvTitle.setText(StringUtil.formatStr(orgInfoRetBean.getOrg().getName()));
                // Glide shows the default icon while loading and if the remote logo fails.
                if (orgInfoRetBean.getOrg().getLogo() != null && !orgInfoRetBean.getOrg().getLogo().equals("")) {
                    Glide.with(mAppContext)
                            .load(orgInfoRetBean.getOrg().getLogo())
                            .placeholder(R.mipmap.ic_org_logo_default)
                            .error(R.mipmap.ic_org_logo_default)
                            .into(ivBusiness);
                } else {
                    ivBusiness.setImageResource(R.mipmap.ic_org_logo_default);
                }
            }

            //国际化处理
            String language = AppUtil.getLan(mPActivity);
            // The first entry whose language equals getLan's value replaces the title; with no
            // match the org name above stays. This also runs when getOrg() is null.
            if (orgInfoRetBean.getNameList() != null && !orgInfoRetBean.getNameList().isEmpty()) {
                for (UserOrgNameListBean item : orgInfoRetBean.getNameList()) {
                    if (item != null && item.getLanguage() != null && item.getLanguage().equals(language)) {
                        tvTitle.setText(StringUtil.formatStr(item.getName()));
                        break;
                    }
                }
            }
        }
    }

    //--------------------------------------------------------------End Of Base Method

    //--------------------------------------------------------------Start Of Local Method

    private void showListPopPre() {
        // RxPermissions emits one Boolean for the whole request, true only if both storage
        // permissions are granted.
        RxPermissions rxPermissions = new RxPermissions(mPActivity);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            showListPop();
                        } else {
                            // On denial the popup is not shown.
                            ToastUtil.showShort(MyApplication.getAppContext(), getResources().getString(R.string.crop_image_activity_tips1));
                        }
                    }
                });
    }

    /**
     * 显示列表弹框
     */
    private void showListPop() {
        // Any previous popup is dismissed before building a new one so two are never stacked.
        if (addImagePop != null && addImagePop.isShowing()) {
            addImagePop.dismiss();
        }

        final List<SingleListEntity> entities = new ArrayList<>();
        // Entity types 1 and 2 are the cases addImagePre handles; list position selects the
        // entity.
        entities.add(new SingleListEntity(1, getResources().getString(R.string.add_image_pop_text1)));
        entities.add(new SingleListEntity(2, getResources().getString(R.string.add_image_pop_text2)));
        if (entities.isEmpty()) {
            return;
        }

        addImagePop = new AddImagePop(mPActivity, entities, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is bounds-checked against the list before reading it.
                if (entities != null && entities.size() > position) {
                    SingleListEntity entity = entities.get(position);
                    if (entity != null) {
                        addImagePre(entity.getType());
                    }
                }

                // Popup closes after any item tap, whether or not a type was handled.
                if (addImagePop != null && addImagePop.isShowing()) {
                    addImagePop.dismiss();
                }
            }
        }, new View.OnClickListener() {
            // Second listener only dismisses the popup.
            @Override
            public void onClick(View v) {
                if (addImagePop != null && addImagePop.isShowing()) {
                    addImagePop.dismiss();
                }
            }
        });
        // Shown at the bottom of lyRoot's window with no offset.
        addImagePop.showAtLocation(lyRoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Types other than 1 and 2 are ignored and leave curAddImageType unchanged.
     */
    private void addImagePre(int type) {
        switch (type) {
            case 1://图库
                curAddImageType = 1;
                startPickImage();
                break;
            case 2://拍照
                curAddImageType = 2;
                startTakePhoto();
                break;
        }
    }

    private void startPickImage() {
        // Directory is created so later writes to the crop and original paths have a parent.
        File file1 = new File(imageBasePath);
        if (!file1.exists()) {
            file1.mkdirs();
        }

        // Leftover crop and original files are deleted so the later existence checks cannot pick
        // up a previous attempt's images.
        FileUtil.deleteFile(imageCropPath);
        FileUtil.deleteFile(imageOriginalPath);
        imageUri = null;

        Intent intent = new Intent();
        // From KitKat on, ACTION_PICK narrowed by the MIME types in Constant; older versions use
        // ACTION_GET_CONTENT with any image type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, Constant.SUPPORTED_IMAGE_MIME_TYPES);
            intent.setAction(Intent.ACTION_PICK);
        } else {
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }

        try {
            // Request code 1001 is matched in onActivityResult.
            startActivityForResult(intent, 1001);
        } catch (ActivityNotFoundException ex) {
            ExceptionUtil.handleException(ex);
            // No app can handle the intent; the user gets a toast instead of a crash.
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.personal_information_activity_tips1));
        }
    }

    /**
     * 开始拍照
     */
    private void startTakePhoto() {
        // Camera permission is requested on its own; storage permissions were already granted
        // before the popup.
        RxPermissions rxPermissions = new RxPermissions(mPActivity);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            BusinessInformationActivity.this.requestCameraPermissionsSuccess();
                        } else {
                            BusinessInformationActivity.this.requestCameraPermissionsFailure();
                        }
                    }
                });
    }

    private void requestCameraPermissionsSuccess() {
        File file1 = new File(imageBasePath);
        if (!file1.exists()) {
            file1.mkdirs();
        }

        // All three files are removed so the camera writes a fresh image and no stale original or
        // crop can be uploaded.
        FileUtil.deleteFile(imagePath);
        FileUtil.deleteFile(imageCropPath);
        FileUtil.deleteFile(imageOriginalPath);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本是否在7.0以上
            imageUri = FileProvider.getUriForFile(mPActivity, "com.draradex.sinengbusiness.fileProvider", new File(imagePath));
        } else {
            imageUri = Uri.fromFile(new File(imagePath));
        }
        // Camera writes the full image to imagePath, which is why the 1002 branch reads that path
        // and ignores the returned data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

        try {
            // Request code 1002 is matched in onActivityResult.
            startActivityForResult(intent, 1002);
        } catch (ActivityNotFoundException ex) {
            ExceptionUtil.handleException(ex);
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.personal_information_activity_tips3));
        }
    }

    private void requestCameraPermissionsFailure() {
        ToastUtil.showViewToastShort(mAppContext, getResources().getString(R.string.personal_information_activity_tips2), -1);
    }

    /**
     * 上传原图
     */
    private void uploadOriginalImage() {
        // Returns silently when the original was never saved, e.g. when decoding failed in
        // saveOriginalImage.
        if (imageOriginalPath == null || imageOriginalPath.equals("")) {
            return;
        }

        if (!FileUtil.isExistsFile(imageOriginalPath)) {
            return;
        }

        if (commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }

        // Whole file is sent as a multipart part named "file" under its own name, e.g.
        // "business_logo_original.jpg".
        final File file = new File(imageOriginalPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        commonService.uploadFile(body, true)
                .subscribe(new CommonSubscriber<UploadFileRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(UploadFileRetBean result) {
                        // Original's URL is passed on, so the original is always uploaded before
                        // the crop.
                        if (result != null) {
                            uploadCropImage(result.getUrl());
                        }
                    }

                    @Override
                    protected void onErrorReturn(int code, UploadFileRetBean result) {
                        // On error the chain stops here and the temporary files stay on disk.
                        super.onErrorReturn(code, result);
                    }
                });
    }

    /**
     * 上传裁剪图
     */
    private void uploadCropImage(final String orgPhoto) {
        // Any missing input (path, original URL or crop file) ends the chain without a message.
        if (imageCropPath == null || imageCropPath.equals("")) {
            return;
        }

        if (orgPhoto == null || orgPhoto.equals("")) {
            return;
        }

        if (!FileUtil.isExistsFile(imageCropPath)) {
            return;
        }

        if (commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }

        final File file = new File(imageCropPath);
        // create RequestBody instance from file
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        commonService.uploadFile(body, true)
                .subscribe(new CommonSubscriber<UploadFileRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(UploadFileRetBean result) {
                        if (result != null) {
                            // orgPhoto is the original's URL and result.getUrl() the crop's; they
                            // arrive as updateBusinessLogo's orgLogo and photo.
                            updateBusinessLogo(orgPhoto, result.getUrl());
                        }
                    }

                    @Override
                    protected void onErrorReturn(int code, UploadFileRetBean result) {
                        super.onErrorReturn(code, result);
                    }
                });
    }

    /**
     * 更新企业Logo
     *
     * @param orgLogo 上传的StaticServer静态资源地址：原图
     * @param photo   上传的StaticServer静态资源地址：裁剪图
     */
    private void updateBusinessLogo(String orgLogo, final String photo) {
        if (orgLogo == null || orgLogo.equals("")) {
            return;
        }

        if (photo == null || photo.equals("")) {
            return;
        }

        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }

        // Crop URL goes first and original URL second in the constructor call.
        UserOrgLogoInfoReqBean reqBean = new UserOrgLogoInfoReqBean(photo, orgLogo);
        userService.modifyUserOrgLogoInfo(reqBean, true)
                .subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(BaseRetBean result) {
                        // Temporary files are deleted only after the server accepts the new logo.
                        FileUtil.deleteFile(imagePath);
                        FileUtil.deleteFile(imageCropPath);
                        FileUtil.deleteFile(imageOriginalPath);
                        //数据处理
                        EventBus.getDefault().post(new EditBusinessEvent("", photo));
                        doGet();
                    }

                    @Override
                    protected void onErrorReturn(int code, BaseRetBean result) {
                        super.onErrorReturn(code, result);
                        // On failure the view is redrawn from orgInfoRetBean, replacing the local
                        // crop preview with the previously loaded logo.
                        updateUI();
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {//图库
                if (data != null && data.getData() != null) {
                    // Original is saved before cropping so both files exist when the upload chain
                    // starts.
                    imageUri = data.getData();
                    if (imageUri != null) {
                        saveOriginalImage(imageUri);
                        CropImageActivity.startFromAlbum(mPActivity, imageUri, imageCropPath, IMAGE_QUALITY);
                    }
                }
            } else if (requestCode == 1002) {//拍照
                // Camera branch relies on the file written through EXTRA_OUTPUT, not on data.
                saveOriginalImage(imagePath);
                CropImageActivity.startFromTakePhoto(mPActivity, imagePath, imageCropPath, IMAGE_QUALITY);
            } else if (requestCode == 1003) {//裁剪界面
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // Crop screen must return its output path under the "imageCropPath" extra;
                        // if it is missing or the file is absent nothing happens.
                        String cropImagePath = bundle.getString("imageCropPath");
                        if (cropImagePath != null && FileUtil.isExistsFile(cropImagePath)) {
                            // Memory and disk caches are skipped because the crop path is reused
                            // each time, so a cached bitmap could show the previous crop.
                            Glide.with(mPActivity)
                                    .load(cropImagePath)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .centerCrop()
                                    .into(ivBusiness);

                            // Upload chain starts only after a crop file exists.
                            uploadOriginalImage();
                        }
                    }
                }
            } else if (requestCode == 1004) {//系统裁剪
                // Relies on cropImage having set imageCropUri and the crop app having written to
                // imageCropPath.
                if (data != null && imageCropUri != null) {
                    if (imageCropPath != null && FileUtil.isExistsFile(imageCropPath)) {
                        Glide.with(mPActivity)
                                .load(imageCropPath)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .centerCrop()
                                .into(ivBusiness);

                        uploadOriginalImage();
                    }
                }
            }
        }
    }

    /**
     * 保存原图
     *
     * @param uri 原图的uri
     */
    private void saveOriginalImage(Uri uri) {
        // Gallery overload: decodes from a content URI through the ContentResolver.
        if (uri == null) {
            return;
        }

        if (imageOriginalPath == null || imageOriginalPath.equals("")) {
            return;
        }

        ContentResolver resolver = getContentResolver();
        try {
            // Downsampled bitmap is re-encoded at IMAGE_QUALITY, then recycled to free its memory;
            // a FileNotFoundException is only logged, so no original exists and
            // uploadOriginalImage later returns early.
            Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromUri(uri, resolver);
            if (bitmap != null) {
                BitmapUtil.saveBitmap(imageOriginalPath, bitmap, IMAGE_QUALITY);
                bitmap.recycle();
            }
        } catch (FileNotFoundException e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * 保存原图
     *
     * @param originalImagePath 原图的路径
     */
    private void saveOriginalImage(String originalImagePath) {
        // Camera overload: same steps, but decodes directly from a file path.
        if (originalImagePath == null || originalImagePath.equals("")) {
            return;
        }

        if (imageOriginalPath == null || imageOriginalPath.equals("")) {
            return;
        }

        try {
            Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromFile(originalImagePath);
            if (bitmap != null) {
                BitmapUtil.saveBitmap(imageOriginalPath, bitmap, IMAGE_QUALITY);
                bitmap.recycle();
            }
        } catch (FileNotFoundException e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * Builds a crop intent with a 1:1 aspect, 500x500 output and return-data false, so the result
     * is written to imageCropUri rather than returned in the intent.
     */
    private void cropImage(Uri originalUri) {
        imageCropUri = formatCropImageUri();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(originalUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageCropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);
        try {
            startActivityForResult(intent, 1004);
        } catch (ActivityNotFoundException ex) {
            ExceptionUtil.handleException(ex);
        }
    }

    /**
     * 格式化裁剪图片的Uri
     */
    private Uri formatCropImageUri() {
        return Uri.fromFile(new File(imageCropPath));
    }

    //--------------------------------------------------------------End Of Local Method

    //--------------------------------------------------------------Start Of Click Method

    /**
     * 注册信息
     */
    @OnClick(R.id.lyRegisterInfo)
    void onRegisterInfo() {
        // orgInfoRetBean may still be null if doGet has not returned yet.
        BusinessRegisterInformationActivity.startFrom(mPActivity, orgInfoRetBean);
    }

    /**
     * 联系人信息
     */
    @OnClick(R.id.lyContactInfo)
    void onContactInfo() {
        BusinessContactInformationActivity.startFrom(mPActivity, orgInfoRetBean);
    }

    /**
     * 修改企业Logo
     */
    @OnClick(R.id.lyLogo)
    void toModifyLogo() {
        // Popup opens only when the permission helper grants this code; otherwise a toast explains
        // the refusal.
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("D/C/A2")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            return;
        }

        showListPopPre();
    }

    /**
     * 返回
     */
    @OnClick(R.id.btnBack)
    void onBack() {
        // Back button behaves like the back key handling in the base class.
        onBackKey();
    }

    //--------------------------------------------------------------End Of Click Method

    //--------------------------------------------------------------Start Of Event Bus

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 企业信息编辑事件
     *
     * @param event
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEditBusinessEvent(EditBusinessEvent event) {
        // Any non-null event refetches, including the ones this activity posts itself.
        if (event != null) {
            doGet();
        }
    }

    //--------------------------------------------------------------End Of Event Bus
}
