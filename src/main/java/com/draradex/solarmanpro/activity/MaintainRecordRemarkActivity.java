/*
 * Lets the user edit a rich-text remark and hands it back to the calling screen as HTML. startFrom
 * passes the existing HTML in the "remark" extra, and onCreate reads it. initView parses it into
 * the RichEditText and moves the cursor to the end. Save turns the editor content back into HTML
 * and returns it with RESULT_OK, while back returns RESULT_CANCELED with no data. Adding an image
 * runs through storage permission, a gallery-or-camera popup, a re-encoded copy at
 * imageOriginalPath and an upload, and only then is the returned URL inserted into the editor.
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
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.richtextlib.bean.FontStyle;
import com.draradex.richtextlib.handle.CustomHtml;
import com.draradex.richtextlib.handle.RichEditImageGetter;
import com.draradex.richtextlib.view.FontStylePanel;
import com.draradex.richtextlib.view.RichEditText;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.constant.Constant;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.UploadFileRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.CommonServiceImpl;
import com.draradex.solarmanpro.pop.AddImagePop;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.BitmapUtil;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.FileUtil;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;

public class MaintainRecordRemarkActivity extends AbstractActivity implements FontStylePanel.OnFontPanelListener,
        RichEditText.OnSelectChangeListener {

    /**
     * These limits are handed to the editor in initView, and insertImg also checks
     * MAX_IMAGE_LENGTH before any picker opens.
     */
    private static final int MAX_CONTENT_LENGTH = 2500;
    private static final int MAX_IMAGE_LENGTH = 25;
    /**
     * Quality value passed to BitmapUtil.saveBitmap whenever a picked or captured image is
     * re-saved to imageOriginalPath.
     */
    private static final int IMAGE_QUALITY = 70;

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvSave)
    SubTextView tvSave;
    @BindView(R.id.richEditText)
    RichEditText richEditText;
    @BindView(R.id.fontStylePanel)
    FontStylePanel fontStylePanel;
    @BindView(R.id.lyRoot)
    RelativeLayout lyRoot;

    /**
     * Holds the incoming HTML; it stays empty when the extra is missing, and the editor then
     * starts blank.
     */
    private String remark = "";
    private int requestCode;
    private int contentLength = 0;
    /**
     * Mirrors the editor's image count as reported through onContentImageChange; insertImg
     * compares it with MAX_IMAGE_LENGTH.
     */
    private int imageLength = 0;

    private CommonServiceImpl commonService;
    private AddImagePop addImagePop;
    /**
     * Read once when the object is built; initView derives imageBasePath and both image file paths
     * from it.
     */
    private String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    private String imageBasePath = "";
    /**
     * Output target for the camera app; onActivityResult reads this file for request 1002 instead
     * of using the returned Intent.
     */
    private String imagePath = "";
    /**
     * The re-encoded copy is the only file that gets uploaded, and both the gallery and camera
     * flows write to it.
     */
    private String imageOriginalPath = "";

    /**
     * Opens the editor for a result with request code 86 and also puts that code in the bundle;
     * the caller receives the edited HTML under the same "remark" key.
     */
    public static void startFrom(Activity activity,String remark){
        Bundle bundle = new Bundle();
        bundle.putString("remark",remark);
        bundle.putInt("requestCode",86);
        AppUtil.startActivityForResult_(activity,MaintainRecordRemarkActivity.class,bundle,86);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintain_record_remark_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);

        // Extras can be absent, in which case remark stays empty and requestCode stays 0.
        Bundle bundle = getIntent().getExtras();
        if(null != bundle) {
            remark = bundle.getString("remark", "");
            requestCode = bundle.getInt("requestCode",0);
        }

        initView();
    }

    /**
     * The paths must be set here before any image flow runs, because startPickImage,
     * requestCameraPermissionsSuccess and both saveOriginalImage overloads read them.
     */
    private void initView(){
        commonService = new CommonServiceImpl(mPActivity);
        imageBasePath = basePath + "/sinengbusiness";
        imagePath = imageBasePath + "/maintain_remark_picture.jpg";
        imageOriginalPath = imageBasePath + "/maintain_remark_picture_original.jpg";

        fontStylePanel.setOnFontPanelListener(this);
        fontStylePanel.setImagePanelEnabled(true);
        fontStylePanel.setFontStylePanelVisibility(View.INVISIBLE);

        richEditText.setOnSelectChangeListener(this);
        richEditText.setContentMaxLength(MAX_CONTENT_LENGTH);//设置最大文字数
        richEditText.setImageMaxLength(MAX_IMAGE_LENGTH);//设置最大图片数

        //设置编辑内容
        if(!TextUtils.isEmpty(remark)){
            // The image getter is given the editor so that images referenced in the stored HTML
            // can be loaded into it.
            Spanned span = CustomHtml.fromHtml(remark, Html.FROM_HTML_MODE_LEGACY, new RichEditImageGetter(this, richEditText), null);
            richEditText.setText(span);
        }else {
            richEditText.setText("");
        }

        // Putting the cursor at the end lets typing continue after the existing content.
        if(richEditText.getText() != null) {
            //设置光标位置
            richEditText.setSelection(richEditText.getText().length());
        }
    }

    @OnClick(R.id.tvSave)
    void onSave(){
        // Serializes the current content back to HTML and returns it under the same "remark" key
        // it arrived in, so the caller can feed it back into startFrom later.
        String html = CustomHtml.toHtml(richEditText.getEditableText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
        Intent intent = new Intent();
        intent.putExtra("remark",html);
        setResult(Activity.RESULT_OK,intent);
        AppUtil.finish_(mPActivity);
    }

    @OnClick(R.id.btnBack)
    void onBack(){
        onBackKey();
    }

    /**
     * Both the hardware back key and btnBack end here, so leaving without Save discards every
     * edit.
     */
    @Override
    public void onBackKey() {
        setResult(Activity.RESULT_CANCELED);
        AppUtil.finish_(mPActivity);
    }

    /**
     * 点击插入图片按钮
     */
    private void showListPopPre(){
        // The keyboard is hidden before the permission prompt and the bottom popup, so the popup
        // is not covered.
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, getCurrentFocus());
        RxPermissions rxPermissions = new RxPermissions(mPActivity);
        // The callback receives true only when both storage permissions are granted; a denial
        // shows just a toast and no popup.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    showListPop();
                }else{
                    ToastUtil.showShort(MyApplication.getAppContext(), getResources().getString(R.string.crop_image_activity_tips1));
                }
            }
        });
    }

    /**
     * Any popup that is still showing is dismissed before a new one is built, so two are never on
     * screen at once.
     */
    private void showListPop(){
        if(addImagePop != null && addImagePop.isShowing()){
            addImagePop.dismiss();
        }

        final List<SingleListEntity> entities = new ArrayList<>();
        // The entity types 1 and 2 are the values addImagePre switches on: 1 opens the gallery and
        // 2 opens the camera.
        entities.add(new SingleListEntity(1, getResources().getString(R.string.add_image_pop_text1)));
        entities.add(new SingleListEntity(2, getResources().getString(R.string.add_image_pop_text2)));
        if(entities.isEmpty()){
            return;
        }

        addImagePop = new AddImagePop(mPActivity, entities, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards the position against the list size before using the chosen entry's type.
                if(entities != null && entities.size() > position){
                    SingleListEntity singleListEntity = entities.get(position);
                    if(singleListEntity != null) {
                        addImagePre(singleListEntity.getType());
                    }
                }

                // The popup closes after any item tap, whether or not an action started.
                if(addImagePop != null && addImagePop.isShowing()){
                    addImagePop.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(addImagePop != null && addImagePop.isShowing()){
                    addImagePop.dismiss();
                }
            }
        });
        // The popup is anchored to the bottom of the root layout.
        addImagePop.showAtLocation(lyRoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * @param type 1-系统图库选择；2-拍照
     */
    private void addImagePre(int type){
        // Any other type does nothing.
        switch (type){
            case 1:
                startPickImage();
                break;
            case 2:
                startTakePhoto();
                break;
            default:
                break;
        }
    }

    /**
     * 启动图库
     */
    private void startPickImage(){
        // Creates the folder so that the later save into imageOriginalPath has a parent directory.
        File path = new File(imageBasePath);
        if (!path.exists()) {
            path.mkdirs();
        }

        // Deleting the old files first means that if this attempt fails to save,
        // uploadOriginalImage finds no file and shows a toast instead of uploading a leftover
        // image.
        FileUtil.deleteFile(imagePath);
        FileUtil.deleteFile(imageOriginalPath);

        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.MIME_TYPES", Constant.SUPPORTED_IMAGE_MIME_TYPES);
            intent.setAction(Intent.ACTION_PICK);
        } else {
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }

        try {
            // The picked image comes back to onActivityResult under request code 1001.
            startActivityForResult(intent, 1001);
        } catch (ActivityNotFoundException e) {
            ExceptionUtil.handleException(e);
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.personal_information_activity_tips1));
        }
    }

    /**
     * 启动摄像头
     */
    private void startTakePhoto() {
        RxPermissions rxPermissions = new RxPermissions(mPActivity);
        // Camera permission is asked for only when the camera option is chosen, after the storage
        // permissions were already granted in showListPopPre.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    requestCameraPermissionsSuccess();
                }else{
                    requestCameraPermissionsFailure();
                }
            }
        });
    }

    private void requestCameraPermissionsSuccess(){
        File path = new File(imageBasePath);
        if (!path.exists()) {
            path.mkdirs();
        }

        FileUtil.deleteFile(imagePath);
        FileUtil.deleteFile(imageOriginalPath);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri;

        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(mPActivity, "com.draradex.sinengbusiness.fileProvider", new File(imagePath));
        }else{
            imageUri = Uri.fromFile(new File(imagePath));
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

        try {
            // The camera writes straight to imagePath, and the result arrives under request code
            // 1002.
            startActivityForResult(intent, 1002);
        } catch (ActivityNotFoundException e) {
            ExceptionUtil.handleException(e);
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.personal_information_activity_tips3));
        }
    }

    private void requestCameraPermissionsFailure(){
        ToastUtil.showViewToastShort(mAppContext, getResources().getString(R.string.personal_information_activity_tips2), -1);
    }

    /**
     * 保存原图
     */
    private void saveOriginalImage(Uri imageUri){
        if(imageUri == null || imageOriginalPath == null || imageOriginalPath.equals("")){
            return;
        }

        ContentResolver contentResolver = getContentResolver();
        Bitmap bitmap;
        try {
            bitmap = BitmapUtil.decodeSampledBitmapFromUri(imageUri, contentResolver);
            if (bitmap != null) {
                BitmapUtil.saveBitmap(imageOriginalPath, bitmap, IMAGE_QUALITY);
                // The bitmap is recycled right after saving, so it must not be used past this
                // point.
                bitmap.recycle();
            }
        } catch (FileNotFoundException e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * 保存原图
     */
    private void saveOriginalImage(String path){
        if(path == null || path.equals("") || imageOriginalPath == null || imageOriginalPath.equals("")){
            return;
        }

        Bitmap bitmap;
        try {
            bitmap = BitmapUtil.decodeSampledBitmapFromFile(path);
            if (bitmap != null) {
                BitmapUtil.saveBitmap(imageOriginalPath, bitmap, IMAGE_QUALITY);
                bitmap.recycle();
            }
        } catch (FileNotFoundException e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * 上传原图
     */
    private void uploadOriginalImage(){
        // A missing file means the save step wrote nothing, so the user gets a toast and no
        // request is made.
        if(imageOriginalPath == null || imageOriginalPath.equals("") || !FileUtil.isExistsFile(imageOriginalPath)){
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.personal_information_activity_tips4));
            return;
        }

        // Rebuilds the service if it is null, so an upload can still run if initView has not set
        // it.
        if(commonService == null){
            commonService = new CommonServiceImpl(mPActivity);
        }

        File file = new File(imageOriginalPath);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body1 = MultipartBody.Part.createFormData("file", file.getName(), body);
        commonService.uploadFile(body1, true).subscribe(new CommonSubscriber<UploadFileRetBean>(mPActivity){
            @Override
            protected void onRightReturn(UploadFileRetBean uploadFileRetBean) {
                if(uploadFileRetBean != null && !TextUtils.isEmpty(uploadFileRetBean.getUrl())) {
                    FileUtil.deleteFile(imagePath);
                    FileUtil.deleteFile(imageOriginalPath);
                    // The server URL, not the local file, goes into the editor, so the HTML
                    // returned by onSave points at the uploaded image.
                    toAddImage4RichText(uploadFileRetBean.getUrl());
                }
            }

            @Override
            protected void onErrorReturn(int code, UploadFileRetBean uploadFileRetBean) {
                super.onErrorReturn(code, uploadFileRetBean);
            }
        });
    }

    /**
     * Ignores an empty URL, and also skips insertion if the editor view has already been unbound.
     */
    private void toAddImage4RichText(String filePath){
        if(TextUtils.isEmpty(filePath)){
            return;
        }

        if(richEditText != null) {
            richEditText.setImgByUrl(filePath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        saveOriginalImage(uri);
                        uploadOriginalImage();
                    }
                }
            } else if (requestCode == 1002) {
                saveOriginalImage(imagePath);
                uploadOriginalImage();
            }
        }
    }

    /** FontStylePanel.OnFontPanelListener start **/
    @Override
    public void setBold(boolean value) {
        if(richEditText != null) {
            richEditText.setBold(value);
        }
    }

    @Override
    public void setItalic(boolean value) {
        if(richEditText != null) {
            richEditText.setItalic(value);
        }
    }

    @Override
    public void setUnderline(boolean value) {
        if(richEditText != null) {
            richEditText.setUnderline(value);
        }
    }

    @Override
    public void setStreak(boolean value) {
        if(richEditText != null) {
            richEditText.setStreak(value);
        }
    }

    @Override
    public void insertImg() {
        // Example: once the editor reports 25 images, the toast shows the limit formatted into the
        // message and no picker opens.
        if(imageLength >= MAX_IMAGE_LENGTH){
            ToastUtil.showShort(mPActivity, String.format(getResources().getString(R.string.maintain_record_remark_text4), MAX_IMAGE_LENGTH));
            return;
        }

        showListPopPre();
    }

    @Override
    public void setFontSize(int type) {
        if(richEditText != null) {
            richEditText.setFontSize(type);
        }
    }

    @Override
    public void setFontColor(int color) {
        if(richEditText != null) {
            richEditText.setFontColor(color);
        }
    }

    @Override
    public void setFontBgColor(int color) {
        if(richEditText != null) {
            richEditText.setFontBgColor(color);
        }
    }
    /** FontStylePanel.OnFontPanelListener end **/

    /** RichEditText.OnSelectChangeListener start**/
    @Override
    public void onSelect(int selStart, int selEnd) {

    }

    /**
     * Keeps the panel's toggle states in step with the style reported at the cursor.
     */
    @Override
    public void onFontStyleChange(FontStyle style) {
        if (fontStylePanel != null) {
            fontStylePanel.initFontStyle(style);
        }
    }

    @Override
    public void onContentImageChange(int count, int imgCount) {
        contentLength = count;
        imageLength = imgCount;
    }
    /** RichEditText.OnSelectChangeListener end**/
}
