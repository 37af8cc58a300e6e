/*
 * Lets the user crop an image, taken either from an album content URI or from a photo file path,
 * inside a round crop view, then writes the cropped bitmap to a path the caller supplies and
 * returns that path. The two static starters pack the source, destination path and quality into
 * the intent and launch this screen for a result with request code 1003. onCreate binds the views,
 * registers the activity with the stack manager, then initView reads the extras and asks for
 * storage permissions before any image is loaded. onCrop ends the screen with RESULT_OK and
 * onBackKey with RESULT_CANCELED.
 */
package com.draradex.solarmanpro.cropimage;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.BitmapUtil;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class CropImageActivity extends AbstractActivity {

    @BindView(R.id.likeView)
    LikeQQCropView likeView;
    @BindView(com.draradex.localmode.fsy.R.id.tvCancel)
    SubTextView tvCancel;
    @BindView(R.id.tvCrop)
    SubTextView tvCrop;

    /**
     * Album source; when non-null it wins over imagePath at load time.
     */
    private Uri imageUri;
    private String imagePath;
    private String imageCropPath;
    /**
     * Quality passed to BitmapUtil.saveBitmap; it is 100 when the extra is absent.
     */
    private int imageQuality;

    public static void startFromAlbum(Activity activity, Uri uri, String imageCropPath, int imageQuality) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.setDataAndType(uri, "image/*");
        Bundle bundle = new Bundle();
        bundle.putString("imageCropPath", imageCropPath);
        bundle.putInt("imageQuality", imageQuality);
        intent.putExtras(bundle);
        AppUtil.startActivityForResult_(activity, intent, 1003);
    }

    /**
     * The photo path goes in the extras, leaving the intent data null so requestPermissionsSuccess
     * falls through to the path branch.
     */
    public static void startFromTakePhoto(Activity activity, String imagePath, String imageCropPath, int imageQuality) {
        Bundle bundle = new Bundle();
        bundle.putString("imagePath", imagePath);
        bundle.putString("imageCropPath", imageCropPath);
        bundle.putInt("imageQuality", imageQuality);
        AppUtil.startActivityForResult_(activity, CropImageActivity.class, bundle, 1003);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        imageUri = intent.getData();
        imagePath = intent.getStringExtra("imagePath");
        imageCropPath = intent.getStringExtra("imageCropPath");
        imageQuality = intent.getIntExtra("imageQuality", 100);
        // Loading waits for this subscriber; RxPermissions emits a single true only when both
        // storage permissions are granted.
        new RxPermissions(mPActivity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            requestPermissionsSuccess();
                        } else {
                            requestPermissionsFailure();
                        }
                    }
                });
    }

    private void requestPermissionsSuccess() {
        // Crop diameter is the shorter screen side minus a 20 dp margin on each side; e.g. on a
        // 1080×1920 screen at 3 px per dp, 1080 − 120 = 960 px, so the radius is 480.
        int cropsize = Math.min(MeasureUtil.getScreenWidth(mAppContext), MeasureUtil.getScreenHeight(mAppContext))
                - MeasureUtil.dip2px(mAppContext, 2 * 20);
        likeView.setMaxScale(8f);
        likeView.setRadius(cropsize / 2);
        // A load failure from either source is handed to ExceptionUtil instead of ending the
        // activity.
        try {
            if (imageUri != null) {
                ContentResolver cr = this.getContentResolver();
                likeView.setBitmapForWidth(imageUri, cr, null, cropsize);
            } else if (imagePath != null && !imagePath.equals("")) {
                likeView.setBitmapForWidth(imagePath, cropsize);
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * On denial only a toast is shown; the activity stays open with no image loaded.
     */
    private void requestPermissionsFailure() {
        ToastUtil.showShort(MyApplication.getAppContext(), getResources().getString(R.string.crop_image_activity_tips1));
    }

    @OnClick(R.id.tvCrop)
    void onCrop() {
        Bitmap bitmap = null;
        if (likeView != null) {
            bitmap = likeView.clip();
        }
        Intent intent = new Intent();
        // RESULT_OK is still sent when nothing was saved, so callers must check for the
        // imageCropPath extra to know a file was written.
        if (bitmap != null && imageCropPath != null) {
            BitmapUtil.saveBitmap(imageCropPath, bitmap, imageQuality);
            intent.putExtra("imageCropPath", imageCropPath);
        }
        setResult(RESULT_OK, intent);
        AppUtil.finish_(mPActivity);
    }

    @OnClick(com.draradex.localmode.fsy.R.id.tvCancel)
    void onCancel() {
        onBackKey();
    }

    @Override
    public void onBackKey() {
        // Set before the base back handling runs, so the caller receives a cancel.
        setResult(RESULT_CANCELED);
        super.onBackKey();
    }
}
