/*
 * Shows the alert message categories in a pull-to-refresh list that loads 50 entries per page from
 * MessageServiceImpl. After binding, initView sets up the adapter and listeners and then starts a
 * pull-down, which calls doGet(true) to load page 1 and replace the rows. Pulling up calls
 * doGet(false), which requests pageIndex and appends to the rows. pageIndex is the state shared
 * between the two paths. Tapping a row opens the detail list for that alert id, and a
 * ReadMessageEvent reloads the list from page 1 through gotoRefresh.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.constant.MessageType;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.event.ReadMessageEvent;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.AlertMessageListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.MessageServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageAlertListActivity extends AbstractActivity {

    @BindView(R.id.btnBack)
    SubImageButton btnBack;

    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;

    @BindView(R.id.btnDoubt)
    SubImageButton btnDoubt;

    @BindView(R.id.lvMessage)
    PullToRefreshListView lvMessage;

    private Adapter mAdapter;

    /**
     * Page number the next pull-up asks for. A successful refresh sets it to 2. For example, page
     * 1 loads and it becomes 2, then a pull-up loads page 2 and it becomes 3.
     */
    private int pageIndex = 1;

    private MessageServiceImpl messageService;

    /**
     * The screen takes no extras, so an empty Bundle is passed.
     */
    public static void startFrom(Activity activity) {
        Bundle bundle = new Bundle();
        AppUtil.startActivity_(activity, MessageAlertListActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_alert_list_activity);
        // Views must be bound before initView, which dereferences lvMessage.
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        // Paired with the unregister in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        messageService = new MessageServiceImpl(mPActivity);
        mAdapter = new Adapter(mPActivity);
        // BOTH enables pull-down, which reloads, and pull-up, which loads more. gotoRefresh
        // narrows the current mode when it starts a reload.
        lvMessage.setMode(PullToRefreshBase.Mode.BOTH);
        ListEmptyView listEmptyView = ListEmptyView.build(mPActivity, ListEmptyView.class);
        // The empty view, with its message_fragment_text3 text, is set only if build returned one.
        if (listEmptyView != null) {
            listEmptyView.updateTv(getResources().getString(R.string.message_fragment_text3));
            lvMessage.getRefreshableView().setEmptyView(listEmptyView);
        }
        lvMessage.setAdapter(mAdapter);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //列表带刷新头部，所以位置要减一
                if (mAdapter != null && mAdapter.getItem(position - 1) != null) {
                    AlertMessageListRetBean.MessageCapsuleBean entity = (AlertMessageListRetBean.MessageCapsuleBean) mAdapter.getItem(position - 1);
                    if (entity != null) {
                        // The alert id is passed as the type argument. toAlertMessageDetailList
                        // ignores ids that are not positive numbers.
                        toAlertMessageDetailList(entity.getAlertId(), entity.getAlertName());
                    }
                }
            }
        });
        lvMessage.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull down always fetches the first page and replaces the list.
                doGet(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Loads page pageIndex and appends it to the current rows.
                doGet(false);
            }
        });

        // Triggers the first load by starting a pull-down programmatically.
        gotoRefresh();

    }

    /**
     * isRefresh true requests page 1 and replaces the rows. isRefresh false requests pageIndex and
     * appends. Page size is 50, and the language comes from AppUtil.getLan.
     */
    private void doGet(boolean isRefresh) {
        if (messageService == null) {
            messageService = new MessageServiceImpl(mPActivity);
        }

        messageService.getAlertMessageList(MessageType.ALERT.getKey(),
                        isRefresh ? 1 : pageIndex,
                        50,
                        AppUtil.getLan(mPActivity),
                        false)
                .subscribe(new CommonSubscriber<AlertMessageListRetBean>(mPActivity) {


                    @Override
                    protected void onRightReturn(AlertMessageListRetBean result) {

                        // Starting from the adapter's current rows means a null result or a null
                        // capsule list still ends with setDatas on the rows already shown.
                        List<AlertMessageListRetBean.MessageCapsuleBean> list = new ArrayList<>();
                        if (mAdapter != null) {
                            list = mAdapter.getDatas();
                        }

                        if (result != null
                                && result.getMessageCapsule() != null) {
                            // Resetting to 1 and then incrementing leaves pageIndex at 2 after a
                            // refresh. A load-more only increments, and that happens before the
                            // empty check below, so an empty page also advances it.
                            if (isRefresh) {
                                pageIndex = 1;
                            }
                            pageIndex++;
                            if (isRefresh) {
                                // A refresh replaces the rows with the returned page as a whole.
                                list = result.getMessageCapsule();
                            } else {
                                if (mAdapter != null) {
                                    list = mAdapter.getDatas();
                                }

                                if (list == null) {
                                    list = new ArrayList<>();
                                }

                                // An empty page shows a no-data toast and leaves the rows
                                // unchanged.
                                if (result.getMessageCapsule().isEmpty()) {
                                    ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                                } else {
                                    list.addAll(result.getMessageCapsule());
                                }

                            }
                        }

                        if (mAdapter != null) {
                            // Runs for every successful response, including one with no capsule
                            // list.
                            mAdapter.setDatas(list);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // Ends the pull indicator when the request finishes, so the list can be
                        // pulled again.
                        lvMessage.onRefreshComplete();
                    }
                });
    }

    /**
     * 根据消息跳转
     *
     * @param msgType
     */
    private void toAlertMessageDetailList(String msgType, String msgName) {

        // The analytics event is recorded on every tap, before the id is checked.
        TCAgent.onEvent(mAppContext, "A17-点击消息", "A1703-点击任意报警id消息分类");
        // The id must be non-null, non-empty, and give a long value above zero from
        // StringUtil.getLongValue. For example, "0" returns here without opening anything.
        if (msgType == null || msgType.equals("")
                || StringUtil.getLongValue(msgType) <= 0) {
            return;
        }

        MessageAlertDetailListActivity.startFrom(mPActivity, msgType, msgName);
    }

    /**
     * Each row is an LvItem inflated from message_alert_lv_item_layout.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<AlertMessageListRetBean.MessageCapsuleBean, MessageAlertListActivity> {
        public Adapter(Activity host) {
            super(host, LvItem.class, R.layout.message_alert_lv_item_layout);
        }
    }

    static class LvItem extends AbsLvItemView<AlertMessageListRetBean.MessageCapsuleBean, MessageAlertListActivity> {

        @BindView(R.id.tvType)
        SubTextView tvType;

        @BindView(R.id.tvDescribe)
        SubTextView tvDescribe;

        @BindView(R.id.tvDate)
        SubTextView tvDate;

        @BindView(R.id.tvNum)
        SubTextView tvNum;

        @BindView(R.id.dividerLine)
        View dividerLine;

        public LvItem(Context context, int itemLayout) {
            super(context, itemLayout);
        }


        @Override
        public void updateUi(int position, List<? extends AlertMessageListRetBean.MessageCapsuleBean> dataList) {
            // Runs the base update first. The lines below read entity, which is declared in
            // AbsLvItemView.
            super.updateUi(position, dataList);

            // Fills message_alert_list_text3 with the alert name first and the alert id second.
            tvType.setText(String.format(getResources()
                    .getString(R.string.message_alert_list_text3), StringUtil.formatStr(entity.getAlertName())
                    , StringUtil.formatStr(entity.getAlertId())));

            if (AppUtil.getLanInt(mPActivity) == 1
                    || AppUtil.getLanInt(mPActivity) == 13) {
                //这两种语言下电站名在前
                tvDescribe.setText(String.format(getResources().getString(R.string.message_fragment_text2),
                        StringUtil.formatStr(entity.getStationName()), StringUtil.formatStr(entity.getAlertName())));//电站名 报警。
            } else {
                // Every other language fills the same format string with the alert name first.
                tvDescribe.setText(String.format(getResources().getString(R.string.message_fragment_text2),
                        StringUtil.formatStr(entity.getAlertName()), StringUtil.formatStr(entity.getStationName())));//报警 电站名。
            }


            tvDate.setText(DateTimeUtil.parseSecond2DateStr4Message(entity.getCreateDate()));

            int num = entity.getMsgNum();
            // INVISIBLE hides the badge but keeps its space, so row layouts stay aligned.
            if (num <= 0) {
                tvNum.setVisibility(View.INVISIBLE);
            } else {
                tvNum.setVisibility(View.VISIBLE);

                // Counts cap at "99+". For example, 7 shows "7" on the circle shape, 42 shows "42"
                // on the rounded shape, and 150 shows "99+" on the rounded shape.
                tvNum.setText(num > 99 ? "99+" : String.valueOf(num));

                // Counts with two or more digits get the wider rounded background, and 1 to 9 get
                // the circle.
                if (num > 9) {
                    tvNum.setBackgroundResource(R.drawable.shape_round_red_stroke_white);
                } else {
                    tvNum.setBackgroundResource(R.drawable.shape_circle_red_stroke_white);
                }
            }

        }

    }

    @OnClick(R.id.btnDoubt)
    void showTipsDialog() {

        // The OK button's listener is empty, so pressing it runs no further action from this
        // screen.
        new CustomAlertDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.message_alert_tip_dialog_title))
                .setMessage(getResources().getString(R.string.message_alert_tip_dialog_message))
                .setPositiveButton(getResources().getString(R.string.message_alert_tip_dialog_ok)
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                .create()
                .show();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        // Uses the inherited back handling from AbstractActivity.
        onBackKey();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because gotoRefresh touches the list view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onReadMessageEvent(ReadMessageEvent event) {
        // Events without an id are ignored. Any other read event reloads page 1, so counts and
        // rows reflect the read state.
        if (event == null
                || event.getId() == null) {
            return;
        }

        gotoRefresh();
    }

    /**
     * An in-progress refresh is completed first so setRefreshing can start a new one from the top,
     * which runs onPullDownToRefresh and fetches page 1.
     */
    private void gotoRefresh() {
        if (lvMessage.isRefreshing()) {
            lvMessage.onRefreshComplete();
        }
        // Needed because the list is in BOTH mode. This mode decides which of the two refresh
        // callbacks setRefreshing runs.
        lvMessage.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvMessage.setRefreshing();
    }
}
