/*
 * Shows the signed-in user's profile (avatar, name, email, phone, masked password, username)
 * fetched from the user service, and lets the user change the avatar or open editors for the other
 * fields. Changing the avatar runs in this order: storage permission, a popup with album or
 * camera, the picker or camera intent, then onActivityResult saves a downscaled copy to the
 * original path and launches CropImageActivity. A crop result of 1003 displays the crop and starts
 * a chain of uploads: the original file, then the cropped file, then both URLs go to the user
 * service. On success the local files are deleted, an EditUserEvent is posted and the profile is
 * fetched again. Results 22 to 25 from the field editors update one label and also refetch. The
 * three file paths built in initView and the cached userInfoRetBean are shared by all of these
 * steps.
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
import com.draradex.solarmanpro.bean.user.UserInfoBean;
import com.draradex.solarmanpro.constant.Constant;
import com.draradex.solarmanpro.cropimage.CropImageActivity;
import com.draradex.solarmanpro.event.EditUserEvent;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.EditUserInfoReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UploadFileRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserInfoRetBean;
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

import rx.functions.Action1;

public class PersonalInformationActivity extends AbstractActivity {

    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;

    @BindView(R.id.btnBack)
    SubImageButton btnBack;

    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;

    @BindView(R.id.tvName)
    SubTextView tvName;

    @BindView(R.id.tvEmail)
    SubTextView tvEmail;

    @BindView(R.id.tvPhone)
    SubTextView tvPhone;

    @BindView(R.id.tvPassword)
    SubTextView tvPassword;

    @BindView(R.id.tvUserName)
    SubTextView tvUserName;

    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;

    @BindView(R.id.lyAvatar)
    LinearLayout lyAvatar;

    @BindView(R.id.lyName)
    LinearLayout lyName;

    @BindView(R.id.lyEmail)
    LinearLayout lyEmail;

    @BindView(R.id.lyPhone)
    LinearLayout lyPhone;

    @BindView(R.id.lyPassword)
    LinearLayout lyPassword;

    @BindView(R.id.lyUserName)
    LinearLayout lyUserName;

    /**
     * Holds the photo URL from the last profile that was drawn; updateUI sets it just before
     * loading it into ivAvatar.
     */
    private String avatarUrl = "";

    /**
     * the add image pop
     */
    private AddImagePop addImagePop = null;

    /**
     * cur add image type
     */
    private int curAddImageType = 0; // 1:album 2:take photo

    /**
     * base path
     */
    private String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * image path
     */
    private String imageBasePath = "";
    /**
     * The camera writes its full-size photo to this path through EXTRA_OUTPUT. Like the other
     * paths it stays empty until initView builds it under imageBasePath.
     */
    private String imagePath = "";
    /**
     * Points at the current source image; it is reset to null before each pick or capture, and on
     * album results it holds the picker's returned uri.
     */
    private Uri    imageUri  = null;
    /**
     * The cropper writes its output here, and this file is the second of the two uploads.
     */
    private String imageCropPath = "";
    /**
     * Holds a downscaled, re-encoded copy of the source image; it is the first upload, and the
     * chain stops quietly if this file is missing.
     */
    private String imageOriginalPath = "";
    /**
     * Only cropImage assigns it; the 1004 result branch requires it to be non-null.
     */
    private Uri imageCropUri = null;

    /**
     * image quality
     */
    private final static int IMAGE_QUALITY = 70;

    /**
     * Created in initView; each upload method re-creates it if it is still null.
     */
    private CommonServiceImpl commonService;

    /**
     * Used for both the profile fetch and the avatar update, and re-created on demand in the same
     * way as commonService.
     */
    private UserServiceImpl userService;

    /**
     * Holds the last successful profile response; the row click handlers read it to prefill the
     * editors and fall back to empty strings while it is null.
     */
    private UserInfoRetBean userInfoRetBean;

    /**
     * Opens this screen with an empty extras bundle.
     */
    public static void startFrom(Activity activity) {
        AppUtil.startActivity_(activity, PersonalInformationActivity.class, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_information_activity);
        // Views must be bound before initView, because doGet's callback writes into them through
        // updateUI.
        ButterKnife.bind(this);
        // Registers the activity with the shared stack manager.
        ActivityManager.getStackManager().pushActivity(this);

        initView();
    }

    private void initView() {
        userService = new UserServiceImpl(mPActivity);
        commonService = new CommonServiceImpl(mPActivity);
        // For example, if external storage is /storage/emulated/0, imagePath becomes
        // /storage/emulated/0/sinengbusiness/user_portrait.jpg, and the crop and original files
        // sit beside it.
        imageBasePath = basePath + "/sinengbusiness";
        imagePath = imageBasePath + "/user_portrait.jpg";
        imageCropPath = imageBasePath + "/user_portrait_crop.jpg";
        imageOriginalPath = imageBasePath + "/user_portrait_original.jpg";

        // Loads the profile as soon as the screen opens; the labels keep their layout text until
        // that response arrives.
        doGet();
    }

    private void doGet() {
        // Guards against a call made before initView has run.
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }

        // The language comes from AppUtil.getLan. A null success result keeps the previously
        // cached profile, but updateUI is still called, so the screen redraws from the old data.
        userService.getUserInfo(AppUtil.getLan(mPActivity), true).subscribe(new CommonSubscriber<UserInfoRetBean>(mPActivity) {

            @Override
            protected void onRightReturn(UserInfoRetBean result) {
                if (result != null) {
                    userInfoRetBean = result;
                }
                updateUI();
            }

            @Override
            protected void onErrorReturn(int ret, UserInfoRetBean result) {
                // Failures fall back to CommonSubscriber's default handling, and the screen keeps
                // whatever it last showed.
                super.onErrorReturn(ret, result);
            }
        });
    }

    private void updateUI() {
        // When no profile has loaded yet, nothing is touched.
        if (userInfoRetBean != null && userInfoRetBean.getUserInfo() != null) {
            UserInfoBean userInfo = userInfoRetBean.getUserInfo();

            avatarUrl = userInfo.getPhoto();

            // The same portrait drawable is used while loading and on failure, so an empty or
            // broken URL still shows the default icon.
            Glide.with(mPActivity).load(avatarUrl).placeholder(R.mipmap.ic_mine_portrait).error(R.mipmap.ic_mine_portrait).centerCrop().into(ivAvatar);

            // Each label passes the shared default text string to StringUtil.formatStr as its
            // second argument.
            tvName.setText(StringUtil.formatStr(userInfo.getName(), getResources().getString(R.string.personal_information_activity_default_text)));
            tvEmail.setText(StringUtil.formatStr(userInfo.getEmail(), getResources().getString(R.string.personal_information_activity_default_text)));

            String countryCode = userInfo.getCountryCode();
            // A null country code is turned into an empty string so the concatenation below never
            // produces the text "null".
            countryCode = countryCode == null ? "" : countryCode;
            // The "+" prefix is only added when the number is valid. For example, code "86" and
            // number "13800000000" give "+8613800000000", and a null code with "555" gives "+555".
            if (StringUtil.isStringValueValid(userInfo.getPhoneNumber())) {
                tvPhone.setText(StringUtil.formatStr("+" + countryCode + userInfo.getPhoneNumber(), getResources().getString(R.string.personal_information_activity_default_text)));
            } else {
                tvPhone.setText(StringUtil.formatStr(userInfo.getPhoneNumber(), getResources().getString(R.string.personal_information_activity_default_text)));
            }

            // The password is never shown; a fixed mask of eight asterisks is always displayed.
            tvPassword.setText("********");
            tvUserName.setText(StringUtil.formatStr(userInfo.getUsername(), getResources().getString(R.string.personal_information_activity_default_text)));
        }
    }

    private void showListPopPre() {
        // Both storage permissions are requested before the popup because the pick and capture
        // flows read and write files under imageBasePath. RxPermissions emits true only when every
        // requested permission is granted.
        new RxPermissions(mPActivity).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if(aBoolean) {
                    showListPop();
                } else {
                    //不允许授权
                    ToastUtil.showShort(MyApplication.getAppContext(), getResources().getString(R.string.crop_image_activity_tips1));
                }
            }
        });
    }

    // show list pop
    private void showListPop() {
        // Dismisses any popup that is still open, so a second tap does not stack two popups.
        if ((addImagePop != null) && (addImagePop.isShowing())) {
            addImagePop.dismiss();
        }

        final List<SingleListEntity> entities = new ArrayList<>();

        // The ids 1 and 2 given here are the cases that addImagePre switches on: 1 means album and
        // 2 means camera.
        entities.add(new SingleListEntity(1, getResources().getString(R.string.add_image_pop_text1)));
        entities.add(new SingleListEntity(2, getResources().getString(R.string.add_image_pop_text2)));

        if(entities.isEmpty()) {
            return;
        }

        addImagePop = new AddImagePop(mPActivity, entities, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is bounds-checked before indexing the entity list.
                if ((entities != null) && (entities.size() > position)) {
                    SingleListEntity entity = entities.get(position);
                    if (entity != null) {
                        int type = entity.getType();

                        addImagePre(type);
                    }
                }

                // The popup closes after any item tap, even when the tap did not match an entity.
                if ((addImagePop != null) && (addImagePop.isShowing())) {
                    addImagePop.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second listener only dismisses the popup, so cancelling leaves all state as
                // it was.
                if ((addImagePop != null) && (addImagePop.isShowing())) {
                    addImagePop.dismiss();
                }
            }
        });

        // The popup is anchored to the bottom of the root layout.
        addImagePop.showAtLocation(lyRoot, Gravity.BOTTOM, 0, 0);
    }

    private void addImagePre(int type) {
        // Any type other than 1 or 2 does nothing, and curAddImageType keeps its previous value.
        switch (type) {
            case 1: // from album
                curAddImageType = 1;
                startPickImage();
                break;
            case 2: // take photo
                curAddImageType = 2;
                startTakePhoto();
                break;
            default:
                break;
        }
    }

    // start pick image
    private void startPickImage() {
        // Creates the folder if it is missing. Stale crop and original files are deleted so that
        // the existence checks in the upload chain cannot pick up an image from an earlier
        // attempt.
        File temp = new File(imageBasePath);
        if (!temp.exists()) {
            temp.mkdirs();
        }
        FileUtil.deleteFile(imageCropPath);
        FileUtil.deleteFile(imageOriginalPath);

        imageUri = null;
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, Constant.SUPPORTED_IMAGE_MIME_TYPES);
            intent.setAction(Intent.ACTION_PICK);
        } else {
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }

        try {
            // The result comes back to onActivityResult under 1001.
            startActivityForResult(intent, 1001);
        } catch (ActivityNotFoundException e) {
            ExceptionUtil.handleException(e);

            // If no app can handle the intent, the user sees a toast and no state changes.
            ToastUtil.showShort(mAppContext, this.getResources().getString(R.string.personal_information_activity_tips1));
        }
    }

    // start take photo
    private void startTakePhoto() {
        //申请相机权限
        new RxPermissions(mPActivity).request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if(aBoolean) {
                    //允许授权
                    requestCameraPermissionsSuccess();
                } else {
                    //不允许授权
                    requestCameraPermissionsFailure();
                }
            }
        });
    }

    private void requestCameraPermissionsSuccess() {
        File temp = new File(imageBasePath);
        if (!temp.exists()) {
            temp.mkdirs();
        }
        // All three files are deleted so the camera writes a fresh photo and no old crop or
        // original can leak into the upload.
        FileUtil.deleteFile(imagePath);
        FileUtil.deleteFile(imageCropPath);
        FileUtil.deleteFile(imageOriginalPath);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(mPActivity, "com.draradex.sinengbusiness.fileProvider", new File(imagePath));
        } else {
            imageUri = Uri.fromFile(new File(imagePath));
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

        try {
            // The result comes back under 1002.
            startActivityForResult(intent, 1002);
        } catch (ActivityNotFoundException e) {
            ExceptionUtil.handleException(e);

            ToastUtil.showShort(mAppContext, this.getResources().getString(R.string.personal_information_activity_tips3));
        }
    }

    private void requestCameraPermissionsFailure() {
        ToastUtil.showViewToastShort(mAppContext, getResources().getString(R.string.personal_information_activity_tips2), -1);
    }

    /**
     * Starts the upload chain. It returns without any message when the original copy is missing,
     * for example when saveOriginalImage failed to decode the source.
     */
    private void uploadOriginalImage() {
        if ((imageOriginalPath == null) || (imageOriginalPath.equals(""))) {
            return;
        } else {
            if(!FileUtil.isExistsFile(imageOriginalPath)) {
                return;
            }
        }

        if(commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }

        File file = new File(imageOriginalPath);
        // The file is sent as a multipart part named "file", under the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        commonService.uploadFile(body, true).subscribe(new CommonSubscriber<UploadFileRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(UploadFileRetBean result) {
                if(result != null) {
                    // Only a non-null result moves the chain on; its URL becomes orgPhoto for the
                    // second upload.
                    uploadCropImage(result.getUrl());
                }
            }

            @Override
            protected void onErrorReturn(int ret, UploadFileRetBean result) {
                super.onErrorReturn(ret, result);
            }
        });
    }

    /**
     * Second step of the chain: it needs both the crop file on disk and the URL from the first
     * upload, and stops otherwise.
     */
    private void uploadCropImage(final String orgPhoto) {
        if ((imageCropPath == null) || (imageCropPath.equals(""))) {
            return;
        } else {
            if(!FileUtil.isExistsFile(imageCropPath)) {
                return;
            }
        }

        if((orgPhoto == null) || (orgPhoto.equals(""))) {
            return;
        }

        if(commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }

        File file = new File(imageCropPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        commonService.uploadFile(body, true).subscribe(new CommonSubscriber<UploadFileRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(UploadFileRetBean result) {
                if(result != null) {
                    // Passes the original URL and the cropped URL on to the profile update.
                    updateUserAvatar(orgPhoto, result.getUrl());
                }
            }

            @Override
            protected void onErrorReturn(int ret, UploadFileRetBean result) {
                super.onErrorReturn(ret, result);
            }
        });
    }

    /**
     * Final step: sends both uploaded URLs to the user service, then cleans up and refreshes.
     */
    private void updateUserAvatar(String orgPhoto, String photo) {
        if((orgPhoto == null) || (orgPhoto.equals(""))) {
            return;
        }

        if((photo == null) || (photo.equals(""))) {
            return;
        }

        if(userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }

        // The request bean is built from the original and cropped URLs and sent through
        // modifyUserName.
        EditUserInfoReqBean reqBean = new EditUserInfoReqBean(orgPhoto, photo);
        userService.modifyUserName(reqBean, true).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(BaseRetBean result) {
                // delete image from sdcard
                FileUtil.deleteFile(imagePath);
                FileUtil.deleteFile(imageCropPath);
                FileUtil.deleteFile(imageOriginalPath);

                // update
                EditUserEvent editUserEvent = new EditUserEvent("", photo);
                // Posts the new cropped URL, with an empty first argument, so other subscribers
                // can refresh. doGet then reloads this screen from the server.
                EventBus.getDefault().post(editUserEvent);

                doGet();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored, so a cancelled pick, capture or crop leaves
        // everything unchanged.
        if(resultCode == RESULT_OK) {
            // The returned name is shown at once, and the refetch that follows overwrites it with
            // server data.
            if(requestCode == 22) { // edit name
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String name = bundle.getString("userName", "");
                        if((name != null) && (!name.equals(""))) {
                            tvName.setText(StringUtil.formatStr(name));
                        }
                    }
                }
                doGet();
            } else if(requestCode == 23) { // edit user name
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String userName = bundle.getString("userName", "");
                        if((userName != null) && (!userName.equals(""))) {
                            tvUserName.setText(StringUtil.formatStr(userName));
                        }
                    }
                }
                doGet();
            } else if(requestCode == 24) { // edit email
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The email editor and the phone editor both return their value under the
                        // key "emailPhone".
                        String email = bundle.getString("emailPhone", "");
                        if((email != null) && (!email.equals(""))) {
                            tvEmail.setText(StringUtil.formatStr(email));
                        }
                    }
                }
                doGet();
            } else if(requestCode == 25) { // edit phone
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String phone = bundle.getString("emailPhone", "");
                        String phoneAreaCode = bundle.getString("phoneAreaCode", "");
                        if((phone != null) && (!phone.equals(""))) {
                            // Shows the bare number without the "+code" prefix; the refetch below
                            // redraws it through updateUI with the prefix.
                            tvPhone.setText(StringUtil.formatStr(phone));
                        }
                    }
                }
                doGet();
            } else if(requestCode == 26) { // edit password
            } else  if(requestCode == 1001) { // 相册
                // Album results need a data uri. The downscaled original is saved before the crop
                // screen opens, so both files exist by the time the crop result arrives.
                if ((data != null) && (data.getData() != null)) {
                    imageUri = data.getData();
                    if(imageUri != null) {
                        saveOriginalImage(imageUri);
                        CropImageActivity.startFromAlbum(mPActivity, imageUri, imageCropPath, IMAGE_QUALITY);
                    }
                }
            } else if(requestCode == 1002) { // 相机
                // The camera result carries no image in data, because the photo was written to
                // imagePath through EXTRA_OUTPUT, so the file path is used directly.
                saveOriginalImage(imagePath);
                CropImageActivity.startFromTakePhoto(mPActivity, imagePath, imageCropPath, IMAGE_QUALITY);
            } else if(requestCode == 1003) { // 裁剪图片
                // CropImageActivity returns its output path under "imageCropPath". Memory and disk
                // caching are turned off because the same path is reused on every edit, and a
                // cached bitmap would show the previous crop.
                if(data != null) {
                    Bundle bundle = data.getExtras();
                    if(bundle != null) {
                        String dataPath = bundle.getString("imageCropPath");
                        if((dataPath != null) && FileUtil.isExistsFile(dataPath)) {
                            Glide.with(mPActivity).
                                    load(dataPath).
                                    skipMemoryCache(true).
                                    diskCacheStrategy(DiskCacheStrategy.NONE).
                                    centerCrop().
                                    into(ivAvatar);

                            //上传图片
                            uploadOriginalImage();
                        }
                    }
                }
            } else if (requestCode == 1004) { // 裁剪图片
                // Handles results from the crop intent built in cropImage, which writes to
                // imageCropPath through imageCropUri.
                if((data != null) && (imageCropUri != null)) {
                    if((imageCropPath != null) && FileUtil.isExistsFile(imageCropPath)) {
                        Glide.with(mPActivity).
                                load(imageCropPath).
                                skipMemoryCache(true).
                                diskCacheStrategy(DiskCacheStrategy.NONE).
                                centerCrop().
                                into(ivAvatar);

                        //上传图片
                        uploadOriginalImage();
                    }
                }
            }
        }
    }

    private void saveOriginalImage(Uri imageUri) {
        // Returns early on a null uri or an empty target path, so no original file is written.
        if ((imageUri == null) || (imageOriginalPath == null) || (imageOriginalPath.equals(""))) {
            return;
        }

        // save the picture
        ContentResolver resolver = getContentResolver();
        try {
            // Decodes a sampled bitmap from the uri, saves it as the original copy at quality 70,
            // then recycles it to free its memory. A FileNotFoundException is only logged, which
            // leaves no original file and stops the upload chain later.
            Bitmap photoBmp = BitmapUtil.decodeSampledBitmapFromUri(imageUri, resolver);
            if (photoBmp != null) {
                BitmapUtil.saveBitmap(imageOriginalPath, photoBmp, IMAGE_QUALITY);
                photoBmp.recycle();
            }
        } catch (FileNotFoundException e) {
            ExceptionUtil.handleException(e);
        }
    }

    private void saveOriginalImage(String imagePath) {
        if ((imagePath == null) || (imagePath.equals(""))
                || (imageOriginalPath == null) || (imageOriginalPath.equals(""))) {
            return;
        }

        try {
            // Same as the uri overload, but decodes from the camera's file path.
            Bitmap photoBmp = BitmapUtil.decodeSampledBitmapFromFile(imagePath);
            if (photoBmp != null) {
                BitmapUtil.saveBitmap(imageOriginalPath, photoBmp, IMAGE_QUALITY);
                photoBmp.recycle();
            }
        } catch (FileNotFoundException e) {
            ExceptionUtil.handleException(e);
        }
    }

    //裁剪图片
    private void cropImage(Uri imageUri) {
        // Asks an external cropper for a square 1:1 crop scaled to 500 by 500 JPEG, written to
        // imageCropUri rather than returned as a bitmap, with the result arriving under 1004.
        imageCropUri = formatCropImageUri();
        // 该uri就是我们想要裁剪的大图的所在
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1); // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 500); // 输出图片大小
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", false); // 是否需要bitmap返回
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageCropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//图片格式
        intent.putExtra("noFaceDetection", false); // 是否需要人脸识别
        try {
            startActivityForResult(intent, 1004);
        } catch (ActivityNotFoundException e) {
            ExceptionUtil.handleException(e);
        }
    }

    // 格式化裁剪完成后的照片Uri
    private Uri formatCropImageUri() {
        return Uri.fromFile(new File(imageCropPath));
    }

    @OnClick(R.id.lyAvatar)
    void toModifyAvatar() {
        // A tap on the avatar row starts the permission-then-popup flow.
        showListPopPre();
    }

    @OnClick(R.id.lyName)
    void toModifyName() {
        String name = "";
        // Each editor is prefilled from the cached profile, or with an empty string if none has
        // loaded yet.
        if ((userInfoRetBean != null) && (userInfoRetBean.getUserInfo() != null)) {
            name = userInfoRetBean.getUserInfo().getName();
        }
        EditUserNameActivity.startFromEditName(mPActivity, name);
    }

    @OnClick(R.id.lyUserName)
    void toModifyUserName() {
        String userName = "";
        if ((userInfoRetBean != null) && (userInfoRetBean.getUserInfo() != null)) {
            userName = userInfoRetBean.getUserInfo().getUsername();
        }
        EditUserNameActivity.startFromEditUserName(mPActivity, userName);
    }

    @OnClick(R.id.lyEmail)
    void toModifyEmail() {
        String email = "";
        if ((userInfoRetBean != null) && (userInfoRetBean.getUserInfo() != null)) {
            email = userInfoRetBean.getUserInfo().getEmail();
        }
        EditUserEmailPhoneActivity.startFromEditEmail(mPActivity, email);
    }

    @OnClick(R.id.lyPhone)
    void toModifyPhone() {
        String phone = "";
        String code = "";
        if ((userInfoRetBean != null) && (userInfoRetBean.getUserInfo() != null)) {
            code = userInfoRetBean.getUserInfo().getCountryCode();
            phone = userInfoRetBean.getUserInfo().getPhoneNumber();
        }
        // The phone number and the country code are passed to the editor separately.
        EditUserEmailPhoneActivity.startFromEditPhone(mPActivity, phone, code);
    }

    @OnClick(R.id.lyPassword)
    void toModifyPassword() {
        ChangePasswordActivity.startFrom(mPActivity);
    }

    @OnClick(R.id.btnBack)
    void onBack () {
        // Delegates to the base class's back handling.
        onBackKey();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
