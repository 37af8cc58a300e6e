/*
 * Shows the message history of one alert, named by the alertId and alertName extras that startFrom
 * puts in the launch bundle. initView wires a pull-to-refresh list to doGet: a pull from the end
 * reloads page 1, and a pull from the start prepends the next, older page of 20 messages.
 * pageIndex is the state shared across these calls. Each page arrives newest-first and is
 * reversed, so the list reads oldest at the top and newest at the bottom. After the first load and
 * after every reload, doReadAlertMessage marks the alert as read and posts a ReadMessageEvent.
 * Tapping a row opens AlertMainNewActivity with a chosen time zone.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.adapter.MessageAlertDetailAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.constant.MessageType;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.event.ReadMessageEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.ReadMessageReqBean;
import com.draradex.solarmanpro.okhttp.retBean.AlertMessageDetailListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.MessageServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class MessageAlertDetailListActivity extends AbstractActivity {

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.lvMessage)
    PullToRefreshListView lvMessage;
    @BindView(R.id.btnRefresh)
    SubImageButton btnRefresh;

    /**
     * Holds the rows on screen; doGet reads its current list and replaces it with setDatas.
     */
    private MessageAlertDetailAdapter mAdapter;

    private MessageServiceImpl messageService;

    private String alertId;
    private String alertName;

    /**
     * Next page to request when loading older messages; a reload resets it so that after any
     * successful load it is one past the last page fetched.
     */
    private int pageIndex = 1;

    public static void startFrom(Activity activity, String alertId, String alertName) {
        Bundle bundle = new Bundle();
        bundle.putString("alertId", alertId);
        bundle.putString("alertName", alertName);
        // The bundle keys must match the ones onCreate reads, or alertId stays empty and nothing
        // loads.
        AppUtil.startActivity_(activity, MessageAlertDetailListActivity.class,
                bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_alert_detail_list_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // A missing key yields an empty string; with no bundle at all the ids stay null, and
            // doGet and doReadAlertMessage both return early on either case.
            alertId = bundle.getString("alertId", "");
            alertName = bundle.getString("alertName", "");
        }

        initView();
    }

    private void initView() {
        // Fills the message_alert_list_text3 format with the alert name and the alert id, each
        // passed through StringUtil.formatStr first.
        tvTitle.setText(String.format(getResources().getString(R.string.message_alert_list_text3), StringUtil.formatStr(alertName, getResources().getString(R.string.message_alert_detail_list_text1)),
                StringUtil.formatStr(alertId)));

        messageService = new MessageServiceImpl(mPActivity);

        mAdapter = new MessageAlertDetailAdapter(mPActivity, new MessageAlertDetailAdapter.OnMessageAlertDetailItemClickListener() {
            @Override
            public void onItemClick(AlertMessageDetailListRetBean.DataBean bean) {
                // The permission check comes first, so a user without it gets a toast even on rows
                // that carry no ids.
                if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/D/A2")) {
                    ToastUtil.showShort(mPActivity, getResources().getString(R.string.no_permission_to_access));
                    return;
                }
                // Rows without both a device id and an alert id are ignored silently.
                if (bean == null || bean.getDeviceId() == null || bean.getDeviceId().equals("") || bean.getAlertId() == null || bean.getAlertId().equals(""))
                    return;
                TimeZone timeZone=null;
                // The row's own zone is tried first; TimeZone.getTimeZone maps an unrecognized id
                // to GMT instead of returning null.
                if(StringUtil.isStringValueValid(bean.getTimeZone())){
                    timeZone=TimeZone.getTimeZone(bean.getTimeZone());
                }
                if(timeZone==null){
                    // Without a usable row zone, the stored BUSINESS_TIMEZONE preference is used,
                    // and failing that the device default.
                    String timeZoneId =SharedPrefUtil.getString(mAppContext,SharedPreKey.BUSINESS_TIMEZONE,"");
                    if(StringUtil.isStringValueValid(timeZoneId)){
                        timeZone=TimeZone.getTimeZone(timeZoneId);
                    }else{
                        timeZone=TimeZone.getDefault();
                    }
                    if(timeZone==null){
                        timeZone=TimeZone.getDefault();
                    }
                }
                AlertMainNewActivity.startFromAlert(mPActivity, bean.getDeviceId(), bean.getAlertId(), bean.getShowName(), StringUtil.getLongValue(bean.getAlertTime()),timeZone);
                TCAgent.onEvent(mAppContext, "A17-点击消息", "A29-点击打开报警详情");
            }
        });

        // BOTH enables pulls from either end; the listener below decides what each direction
        // loads.
        lvMessage.setMode(PullToRefreshBase.Mode.BOTH);

        ListEmptyView listEmptyView = ListEmptyView.build(mPActivity, ListEmptyView.class);
        // build may return null, and then the list simply has no empty-state view.
        if (listEmptyView != null) {
            listEmptyView.updateTv(getResources().getString(R.string.message_fragment_text3));
            lvMessage.getRefreshableView().setEmptyView(listEmptyView);
        }

        lvMessage.setAdapter(mAdapter);
        lvMessage.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull from the top loads an older page and prepends it, because the oldest rows
                // sit at the top.
                doGet(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull from the bottom, where the newest rows are, reloads page 1 and replaces
                // the whole list.
                doGet(true);
            }
        });

        // Starts the first load through the list's own refreshing state, so the spinner and
        // onRefreshComplete stay paired.
        gotoRefresh();

        doReadAlertMessage();
    }

    private void doGet(final boolean isRefresh) {
        if (alertId == null || alertId.equals(""))
            return;
        if (messageService == null) {
            messageService = new MessageServiceImpl(mPActivity);
        }
        // A reload always asks for page 1; otherwise pageIndex is used. Pages hold 20 items,
        // sorted descending by created_date.
        messageService.getAlertMessageDetailList(alertId, isRefresh ? 1 : pageIndex, 20,
                "DESC", "created_date", AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<AlertMessageDetailListRetBean>(mPActivity) {

                    @Override
                    protected void onRightReturn(AlertMessageDetailListRetBean model) {
                        List<AlertMessageDetailListRetBean.DataBean> list = new ArrayList<>();
                        if (mAdapter != null) {
                            list = mAdapter.getDatas();
                        }
                        // A null body returns before pageIndex changes, so the same page is asked
                        // for again next time.
                        if (model == null || model.getData() == null) {
                            return;
                        }
                        if (isRefresh) {
                            // Example: on a reload, page 1 is fetched and pageIndex goes from 1 to
                            // 2, so the next pull from the top asks for page 2.
                            pageIndex = 1;
                        }
                        pageIndex++;
                        List<AlertMessageDetailListRetBean.DataBean> retList = model.getData();
                        //数据按时间倒序显示，顺序要正好相反
                        Collections.reverse(retList);
                        // Taken before the list is merged, this is the number of rows just added
                        // and is used for the scroll position below.
                        int size = retList.size();
                        if (isRefresh) {
                            list = retList;
                        } else {
                            if (mAdapter != null) {
                                list = mAdapter.getDatas();
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                if (model.getData().isEmpty()) {
                                    ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                                } else {
                                    // Older rows go in at index 0 so the list stays oldest to
                                    // newest from top to bottom.
                                    list.addAll(0, retList);
                                }
                            }
                        }
                        if (mAdapter != null) {
                            mAdapter.setDatas(list);
                        }
                        if (list != null && !list.isEmpty()
                                && lvMessage.getRefreshableView() != null) {
                            // Example: 20 older rows prepended gives position 20, so the selection
                            // lands at 21, keeping the rows the user was viewing near the top
                            // instead of jumping to the start.
                            scrollToOriginalPosition(size);
                        }
                        if (isRefresh) {
                            doReadAlertMessage();
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();

                        // Runs in onFinish so the pull indicator is reset whether or not data came
                        // back.
                        lvMessage.onRefreshComplete();
                    }
                });
    }

    private void scrollToOriginalPosition(final int position) {
        // Posted so the selection is applied after the list has processed the new adapter data.
        lvMessage.post(new Runnable() {
            @Override
            public void run() {
                lvMessage.getRefreshableView().setSelectionFromTop(position + 1, MeasureUtil.dip2px(mAppContext, 35));
            }
        });
    }

    private void doReadAlertMessage() {
        // The id must also parse to a positive long, because the read request carries it as a
        // number.
        if (alertId == null || alertId.equals("") || StringUtil.getLongValue(alertId) <= 0)
            return;
        if (messageService == null) {
            messageService = new MessageServiceImpl(mPActivity);
        }
        ReadMessageReqBean req = new ReadMessageReqBean(StringUtil.getLongValue(alertId), MessageType.ALERT.getKey());
        messageService.readMessage(req, true)
                .subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(BaseRetBean model) {
                        // Posted only on a successful response, so listeners hear of the read
                        // state only after the server accepted it.
                        EventBus.getDefault().post(new ReadMessageEvent(alertId, alertName));
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void gotoRefresh() {
        // Any refresh still running is completed first so that setRefreshing starts a new one.
        if (lvMessage.isRefreshing()) {
            lvMessage.onRefreshComplete();
        }
        // Setting the end mode before setRefreshing makes the list fire onPullUpToRefresh, which
        // means a full reload through doGet(true).
        lvMessage.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lvMessage.setRefreshing();
    }

    @OnClick(R.id.btnRefresh)
    void onRefresh() {
        gotoRefresh();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }
}
