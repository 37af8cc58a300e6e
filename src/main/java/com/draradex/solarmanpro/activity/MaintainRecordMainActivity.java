/*
 * Shows one maintenance record. It reads the record id and name from the launching Bundle, fetches
 * the details through OperationServiceImpl, and fills text views plus two WebViews that hold the
 * HTML content and remarks. On success the fetch stores recordInfoRetBean and calls updateUI,
 * which posts delayed messages to SafeHandler. The handler then calls updateContent or
 * updateRemark to load the HTML. The more button opens a bottom popup with edit and delete
 * entries, each added only when the user holds its permission code. EventBus events trigger a
 * refetch, and a successful delete posts its own event before closing the screen.
 */
package com.draradex.solarmanpro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.pop.GridPopEntity;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.event.DeleteDeviceEvent;
import com.draradex.solarmanpro.event.DeletePlantEvent;
import com.draradex.solarmanpro.event.EditMaintainRecordEvent;
import com.draradex.solarmanpro.event.EditPlantEvent;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.help.ServerErrorHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.MaintainRecordInfoRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.OperationServiceImpl;
import com.draradex.solarmanpro.pop.GridPop;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy, so the subscriber methods
 * below receive events only between those two calls.
 */
public class MaintainRecordMainActivity extends AbstractActivity {

    @BindView(R.id.btnBack)
    SubImageButton btnBack;

    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.btnMore)
    SubImageButton btnMore;

    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;

    @BindView(R.id.tvSystem)
    SubTextView tvSystem;
    @BindView(R.id.tvPerson)
    SubTextView tvPerson;
    @BindView(R.id.tvObject)
    SubTextView tvObject;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.lyInfo)
    LinearLayout lyInfo;

    @BindView(R.id.tvNoContent)
    SubTextView tvNoContent;
    @BindView(R.id.lyContent)
    LinearLayout lyContent;
    @BindView(R.id.tvNoRemark)
    SubTextView tvNoRemark;
    @BindView(R.id.lyRemark)
    LinearLayout lyRemark;
    @BindView(R.id.wbContent)
    WebView wbContent;
    @BindView(R.id.wbRemark)
    WebView wbRemark;

    /**
     * Rebuilt on every press of the more button; any popup still showing is dismissed before a new
     * one is made.
     */
    private GridPop mGridPop;
    /**
     * Entries in display order, where type 1 is edit and type 2 is delete as read by toItemClick.
     * The popup's item listener indexes this same list by position.
     */
    private List<GridPopEntity> gridPopEntities = new ArrayList<>();


    /**
     * Created in initView; doGet and deleteRecord recreate it if it is still null.
     */
    private OperationServiceImpl operationService;

    /**
     * The Bundle keys written here must match the ones read in onCreate.
     */
    public static void startFrom(Activity activity, String recordId, String recordName) {
        Bundle bundle = new Bundle();
        bundle.putString("recordId", recordId);
        bundle.putString("recordName", recordName);
        AppUtil.startActivity_(activity, MaintainRecordMainActivity.class, bundle);
    }

    /**
     * Both default to an empty string when the extra is absent, and stay null when the Intent has
     * no extras. Every server call and navigation returns early when recordId is empty.
     */
    private String recordId;
    private String recordName;
    /**
     * Holds the last successful detail response and is null until the first fetch succeeds. It is
     * handed to the edit and info screens, so they receive null if opened before loading ends.
     */
    private MaintainRecordInfoRetBean recordInfoRetBean;

    /**
     * doGet resets this to true, the error callback may set it false, and onFinish closes the
     * screen when it is false.
     */
    private boolean isHasPermission2Detail = true;
    /**
     * System type id from the last response; updateUI resets it to an empty string before reading
     * it.
     */
    private String systemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintain_record_main_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        // Must be paired with the unregister in onDestroy; EventBus rejects a second registration
        // of the same object.
        EventBus.getDefault().register(this);

        // getExtras returns null when nothing was put in the Intent; the fields then stay null,
        // which the isEmpty checks treat the same as empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recordId = bundle.getString("recordId", "");
            recordName = bundle.getString("recordName", "");
        }

        // Runs after the extras are read, because initView sets the title from recordName and
        // doGet needs recordId.
        initView();
    }

    private void initView() {
        // The handler must exist before doGet, since updateUI posts the WebView loads only when
        // mHandler is non-null.
        mHandler = new SafeHandler(this);
        operationService = new OperationServiceImpl(mPActivity);
        tvTitle.setText(StringUtil.formatStr(recordName,""));

        // Sets btnMore visibility from the current permissions; showGridPopPre checks them again
        // when the popup opens.
        checkMoreAction();

        initWebView();

        doGet();
    }

    private void initWebView() {
        initWebView(wbContent);
        initWebView(wbRemark);
    }

    /**
     * Applies the same settings to either WebView: JavaScript and DOM storage on, zoom off, no
     * access from file URLs to other files or origins, single-column layout, and SubWebViewClient
     * for link handling.
     */
    @SuppressLint("NewApi")
    private void initWebView(WebView webView) {
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // Images load automatically only on API 19 and above; on older versions they are held
        // back.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // WebView中添加https和http混合模式的处理和兼容
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new SubWebViewClient());
        // Gives each WebView at least 300 dp of height, converted to pixels for the screen
        // density.
        webView.setMinimumHeight(MeasureUtil.dip2px(mAppContext, 300));
    }

    /**
     * On success, replaces recordInfoRetBean and redraws the screen. An error that
     * ServerErrorHelper classifies as missing operation permission makes onFinish close the
     * screen. The EventBus handlers call this again, so it can run several times for one screen.
     */
    private void doGet() {
        // Reset on every call so that only this request's result decides whether the screen
        // closes.
        isHasPermission2Detail = true;
        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }
        operationService.getMaintainRecordInfo(recordId, true).subscribe(new CommonSubscriber<MaintainRecordInfoRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(MaintainRecordInfoRetBean maintainRecordInfoRetBean) {
                recordInfoRetBean = maintainRecordInfoRetBean;
                updateUI();
            }

            @Override
            protected void onErrorReturn(int errorCode, MaintainRecordInfoRetBean response) {
                super.onErrorReturn(errorCode, response);
                // The base error handling runs first. Then both the numeric error code and the
                // response's own code are checked, with null passed as the code when the response
                // is null.
                isHasPermission2Detail = ServerErrorHelper.checkIsHasOperationPermission(errorCode, response == null ? null : response.getCode());
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Closes the screen only when the error callback found that the permission is
                // missing.
                if (!isHasPermission2Detail) {
                    AppUtil.finish_(mPActivity);
                }
            }
        });
    }

    /**
     * Refreshes every field from recordInfoRetBean. The object and person texts start as "--" and
     * are replaced only when their lists hold data, so a null response leaves them at "--" and
     * sets only the title.
     */
    private void updateUI() {
        systemId = "";
        tvObject.setText("--");
        if (recordInfoRetBean != null) {
            if (!TextUtils.isEmpty(recordInfoRetBean.getName())) {
                // A non-empty name from the server replaces the name passed at launch; it is used
                // for the title and for later navigation.
                recordName = recordInfoRetBean.getName();
            }

            systemId = recordInfoRetBean.getSystemTypeId();
            tvSystem.setText(StringUtil.formatStr(recordInfoRetBean.getSystemTypeName()));

            tvObject.setText("--");
            // When the object type parses to 1, the first device's label and serial number go into
            // the format string together with the size of the device list. For example, three
            // devices show the first device and the count 3. Any other type shows only the first
            // name in the object name list.
            if (StringUtil.getIntValue(recordInfoRetBean.getObjectType()) == 1) {
                //显示第一个设备，并附上设备总数
                if (recordInfoRetBean.getDeviceDetailList() != null && !recordInfoRetBean.getDeviceDetailList().isEmpty()) {
                    MaintainRecordInfoRetBean.DeviceDetailListBean item = recordInfoRetBean.getDeviceDetailList().get(0);
                    String deviceName = StringUtil.formatStr(item.getName(), DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, item.getType()));
                    tvObject.setText(String.format(getResources().getString(R.string.maintain_record_main_text4), StringUtil.formatStr(deviceName + " " + StringUtil.formatStr(item.getSerialNumber())), recordInfoRetBean.getDeviceDetailList().size()));
                }
            } else {
                //显示第一个对象
                if (recordInfoRetBean.getObjectNameList() != null && !recordInfoRetBean.getObjectNameList().isEmpty()) {
                    tvObject.setText(StringUtil.formatStr(recordInfoRetBean.getObjectNameList().get(0)));
                }
            }

            tvPerson.setText("--");
            //显示第一个人，并附上总人数
            if (recordInfoRetBean.getPersonIds() != null && !recordInfoRetBean.getPersonIds().isEmpty() && recordInfoRetBean.getPersonNames() != null && !recordInfoRetBean.getPersonNames().isEmpty()) {
                tvPerson.setText(String.format(getResources().getString(R.string.maintain_record_main_text5), StringUtil.formatStr(recordInfoRetBean.getPersonNames().get(0)), recordInfoRetBean.getPersonIds().size()));
            }

            // Empty content shows the placeholder text and hides the WebView.
            if (TextUtils.isEmpty(recordInfoRetBean.getContent())) {
                tvNoContent.setText("--");
                tvNoContent.setVisibility(View.VISIBLE);
                wbContent.setVisibility(View.GONE);
            } else {
                tvNoContent.setVisibility(View.GONE);
                wbContent.setVisibility(View.VISIBLE);

                // The HTML is not loaded here. A message with what 0 is sent to SafeHandler 200 ms
                // later, and the handler calls updateContent. If the activity has been collected
                // by then, the weak reference yields null and nothing loads.
                if (mHandler != null) {
                    //在要执行的方法中new一个Message
                    Message msg = mHandler.obtainMessage();
                    //任意定义一个整型的参数做为Message的标识
                    msg.what = 0;
                    //延迟200毫秒
                    mHandler.sendMessageDelayed(msg, 200);
                }
            }

            // Same pattern as the content, using what 1 to reach updateRemark. Here the no-remark
            // text is left as laid out rather than set to "--".
            if (TextUtils.isEmpty(recordInfoRetBean.getRemarks())) {
                tvNoRemark.setVisibility(View.VISIBLE);
                wbRemark.setVisibility(View.GONE);
            } else {
                tvNoRemark.setVisibility(View.GONE);
                wbRemark.setVisibility(View.VISIBLE);

                if (mHandler != null) {
                    //在要执行的方法中new一个Message
                    Message msg = mHandler.obtainMessage();
                    //任意定义一个整型的参数做为Message的标识
                    msg.what = 1;
                    //延迟200毫秒
                    mHandler.sendMessageDelayed(msg, 200);
                }
            }
        }
        // Set last so that a name taken from the response is the one shown.
        tvTitle.setText(StringUtil.formatStr(recordName,""));
    }

    /**
     * Rebuilds the menu from the current permission codes: entry 1 (edit) needs one code and entry
     * 2 (delete) another. With neither, btnMore becomes INVISIBLE and still keeps its space in the
     * layout.
     */
    private void checkMoreAction() {
        if (gridPopEntities == null) {
            gridPopEntities = new ArrayList<>();
        }
        gridPopEntities.clear();
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("C/A/A7")) {
            gridPopEntities.add(new GridPopEntity(1, getResources().getString(R.string.maintain_record_main_more_pop_text1), R.mipmap.ic_plant_edit));
        }
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("C/A/A6")) {
            gridPopEntities.add(new GridPopEntity(2, getResources().getString(R.string.maintain_record_main_more_pop_text2), R.mipmap.ic_plant_delete));
        }
        if (gridPopEntities != null && !gridPopEntities.isEmpty()) {
            btnMore.setVisibility(View.VISIBLE);
        } else {
            btnMore.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Dismisses any popup still showing and rebuilds the entries so that current permissions
     * apply. It then shows a new popup at the bottom of lyRoot, or hides the button when no
     * entries remain.
     */
    private void showGridPopPre() {
        if (mGridPop != null && mGridPop.isShowing()) {
            mGridPop.dismiss();
        }

        checkMoreAction();

        if (gridPopEntities != null && !gridPopEntities.isEmpty()) {

            mGridPop = new GridPop(mPActivity,
                    gridPopEntities,
                    -1,
                    true,
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The bounds check skips positions the list no longer has. The popup
                            // is dismissed whether or not an action ran.
                            if (gridPopEntities != null && gridPopEntities.size() > position) {
                                toItemClick(gridPopEntities.get(position).getType());
                            }
                            mGridPop.dismiss();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mGridPop.dismiss();
                        }
                    });
            mGridPop.showAtLocation(lyRoot, Gravity.BOTTOM, 0, 0);
        } else {
            btnMore.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Types 1 and 2 match those set in checkMoreAction; any other type is ignored.
     */
    private void toItemClick(int type) {
        switch (type) {
            case 1:
                toEditRecord();
                break;
            case 2:
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the edit permission again before opening the editor and shows a toast when it is
     * missing. The cached response is passed along and may be null.
     */
    private void toEditRecord() {
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("C/A/A7")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            return;
        }

        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        MaintainRecordEditMainActivity.startFromByEdit(mPActivity, recordId, recordName, recordInfoRetBean);
    }

    /**
     * Only the positive button calls deleteRecord; the negative button just closes the dialog.
     */
    private void showDeleteDialog() {
        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        new CustomAlertDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.maintain_record_main_delete_dialog_title))
                .setMessage(getResources().getString(R.string.maintain_record_main_delete_dialog_message))
                .setPositiveButton(getResources().getString(R.string.maintain_record_main_delete_dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteRecord();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.maintain_record_main_delete_dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create().show();
    }

    /**
     * On success, posts EditMaintainRecordEvent with the delete flag set and then closes the
     * screen. This instance's own onEditMaintain ignores that event because it skips deletes.
     * Errors are left to the base subscriber.
     */
    private void deleteRecord() {
        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }
        operationService.deleteMaintainRecord(recordId, true).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(BaseRetBean baseRetBean) {
                EventBus.getDefault().post(new EditMaintainRecordEvent(recordId, recordName, true));
                AppUtil.finish_(mPActivity);
            }

            @Override
            protected void onErrorReturn(int errorCode, BaseRetBean response) {
                super.onErrorReturn(errorCode, response);

            }
        });
    }

    @OnClick(R.id.lyInfo)
    void onInfo() {
        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        // Passes the cached response, which is null if no fetch has succeeded yet.
        MaintainRecordInfoActivity.startFrom(mPActivity, recordId, recordName, recordInfoRetBean);
    }

    @OnClick(R.id.btnMore)
    void onMore() {
        showGridPopPre();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        AppUtil.finish_(mPActivity);
    }

    /**
     * Runs from SafeHandler message 0. It rechecks the response because a refetch may have
     * replaced it between posting and handling, and it skips the load when the content is now
     * empty.
     */
    private void updateContent() {
        if (recordInfoRetBean == null) {
            return;
        }
        if (TextUtils.isEmpty(recordInfoRetBean.getContent())) {
            return;
        }
        wbContent.loadDataWithBaseURL("", recordInfoRetBean.getContent(), "text/html", "UTF-8", null);
    }

    /**
     * Counterpart of updateContent for message 1 and the remarks HTML.
     */
    private void updateRemark() {
        if (recordInfoRetBean == null) {
            return;
        }
        if (TextUtils.isEmpty(recordInfoRetBean.getRemarks())) {
            return;
        }
        wbRemark.loadDataWithBaseURL("", recordInfoRetBean.getRemarks(), "text/html", "UTF-8", null);
    }

    /**
     * Created in initView; onDestroy removes its pending messages.
     */
    private SafeHandler mHandler;

    /**
     * Static, so it holds no implicit reference to the activity, only a WeakReference. Messages
     * that arrive after the activity has been collected are dropped.
     */
    private static class SafeHandler extends Handler {
        private WeakReference<MaintainRecordMainActivity> ref;

        public SafeHandler(MaintainRecordMainActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MaintainRecordMainActivity activity = ref.get();
            if (activity == null || msg == null) {
                return;
            }
            // what 0 loads the content WebView and what 1 the remarks WebView, matching the values
            // sent by updateUI.
            switch (msg.what) {
                case 0:
                    activity.updateContent();
                    break;
                case 1:
                    activity.updateRemark();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending 200 ms load messages so they cannot reach the WebViews after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Refetches only for this record and only when it was edited rather than deleted. EventBus
     * priority orders the subscribers of one event type, not these four methods against each
     * other.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEditMaintain(EditMaintainRecordEvent event) {
        if (event == null || event.getId() == null) {
            return;
        }
        if (event.getId().equals(recordId) && !event.isDelete()) {
            doGet();
        }
    }

    /**
     * Any plant edit with a non-null id triggers a refetch, whichever plant it names.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onEditPlantEvent(EditPlantEvent event) {
        if (event == null || event.getId() == null) {
            return;
        }
        doGet();
    }

    /**
     * Any plant deletion with a non-null id triggers a refetch, whichever plant it names.
     */
    @Subscribe(priority = 3, threadMode = ThreadMode.MAIN)
    public void onDeletePlantEvent(DeletePlantEvent event) {
        if (event == null || event.getId() == null) {
            return;
        }
        doGet();
    }

    @Subscribe(priority = 4, threadMode = ThreadMode.MAIN)
    public void onDeleteDeviceEvent(DeleteDeviceEvent event) {
        if (event == null || event.getSystemId() == null) {
            return;
        }
        if (systemId != null && systemId.equals(event.getPlantId())) {
            doGet();
        }
    }

    /**
     * Every non-empty link opens in WebViewActivity with a close button, and returning true keeps
     * the record's own WebViews on the loaded HTML. The page callbacks only call the base class.
     */
    private class SubWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putBoolean("shouldShowClose", true);
                AppUtil.startActivity_(mPActivity, WebViewActivity.class, bundle);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        /**
         * 收到SSL错误，提示并终止链接
         */
        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            // Both buttons cancel the load and cancelling with the back key is turned off. The
            // handler is therefore always answered through a button, and a page with a certificate
            // error never loads.
            new CustomAlertDialog.Builder(mPActivity)
                    .setCancelByBackKey(false)
                    .setTitle(getResources().getString(R.string.webview_ssl_error_tip_dialog_title))
                    .setMessage(getResources().getString(R.string.webview_ssl_error_tip_dialog_message))
                    .setPositiveButton(getResources().getString(R.string.webview_ssl_error_tip_dialog_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();//终止加载页面
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.webview_ssl_error_tip_dialog_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();//终止加载页面
                        }
                    })
                    .create().show();
        }

    }
}
