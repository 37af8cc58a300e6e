/*
 * Shows a list of message categories, keeps only alert-type entries, and sets the main page's
 * message badge to the sum of their counts. The list loads when the view is created, on onUpdate,
 * and when a ReadMessageEvent with an id arrives. Every successful reply goes through updateUI,
 * which replaces the adapter data and the badge together. Tapping an alert row opens the alert
 * list screen. The EventBus subscription lasts from onCreate to onDestroy.
 */
package com.draradex.solarmanpro.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.MainActivity;
import com.draradex.solarmanpro.activity.MessageAlertListActivity;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.solarmanpro.constant.MainPageType;
import com.draradex.solarmanpro.constant.MessageType;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.event.ReadMessageEvent;
import com.draradex.solarmanpro.help.MessageHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.MessageListRetBean;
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

public class MessageFragment extends AbstractFragment {
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.lvMessage)
    ListView lvMessage;
    @BindView(R.id.lvContainer)
    FrameLayout lvContainer;
    /**
     * Created in initView; updateUI uses it without a null check, so it relies on initView having
     * run first.
     */
    private Adapter mAdapter;
    /**
     * Created in initView and created again on demand by doGetMessageList.
     */
    private MessageServiceImpl messageService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.message_fragment, container, false);
        // Binding must come before initView, which uses lvMessage and lvContainer straight away.
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    private void initView() {
        messageService = new MessageServiceImpl(mPActivity);

        mAdapter = new Adapter(mPActivity);
        lvMessage.setAdapter(mAdapter);

        // build may return null, and then the list has no placeholder. Otherwise only the
        // background image is shown, because the text is hidden. The view is added to lvContainer
        // because ListView shows an empty view only when that view is in the view hierarchy.
        ListEmptyView emptyView = ListEmptyView.build(mPActivity, ListEmptyView.class);
        if (emptyView != null) {
            emptyView.updateTv(getResources().getString(R.string.message_fragment_text3));
            emptyView.setTvVisibility(View.GONE);
            emptyView.setBgRes(R.mipmap.ic_message_list_empty);
            lvContainer.addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            lvMessage.setEmptyView(emptyView);
        }
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The bounds check skips a click whose position is outside the current data. Rows
                // that are not alerts do nothing, although updateUI keeps only alerts anyway.
                if (mAdapter != null && mAdapter.getDatas() != null && mAdapter.getDatas().size() > i) {
                    MessageListRetBean.CommonBean bean = mAdapter.getDatas().get(i);
                    if (bean != null) {
                        if (MessageType.ALERT.getKey().equals(bean.getMsgType())) {
                            toAlertMessageList();
                        }
                    }
                }
            }
        });
        // First load of the list, followed by an analytics event for showing this screen.
        doGetMessageList();
        TCAgent.onEvent(mAppContext, "A17-点击消息", "A1701-显示消息界面");
    }

    /**
     * 获取消息列表
     */
    public void doGetMessageList() {
        if (null == messageService) {
            messageService = new MessageServiceImpl(mPActivity);
        }
        // The language code goes with the request. A successful reply goes to updateUI, and
        // onFinish only defers to the base subscriber.
        messageService.getMessageList(AppUtil.getLan(mPActivity), false).subscribe(new CommonSubscriber<MessageListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(MessageListRetBean bean) {
                updateUI(bean);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * The badge updates only when the host is a MainActivity; with any other host the count is
     * dropped.
     */
    private void setMessageNum(int num) {
        if (mPActivity != null && mPActivity instanceof MainActivity) {
            ((MainActivity) mPActivity).setRedViewNum(MainPageType.MESSAGE.getType(), num);
        }
    }


    /**
     * Builds a fresh list each time, so a null reply or an empty common list gives no rows and a
     * badge of 0. Null items and items that are not alerts are skipped. Example: alerts with
     * msgNum 3 and 5 plus one other type give two rows and a badge of 8.
     */
    private void updateUI(MessageListRetBean bean) {
        List<MessageListRetBean.CommonBean> datas = new ArrayList<>();

        int totalNum = 0;

        if (bean != null) {
            List<MessageListRetBean.CommonBean> dataBeans = bean.getCommon();

            if (dataBeans != null && !dataBeans.isEmpty()) {
                for (MessageListRetBean.CommonBean item : dataBeans) {
                    if (item != null) {
                        if (MessageType.ALERT.getKey().equals(item.getMsgType())) {//加入报警消息
                            totalNum += item.getMsgNum();

                            datas.add(item);
                        }
                    }
                }
            }
        }

        // The badge is set even when nothing matched, which resets it to 0.
        setMessageNum(totalNum);

        mAdapter.setDatas(datas);
    }

    /**
     * Rows are built from LvItem with message_lv_item_layout, both passed to the base adapter.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<MessageListRetBean.CommonBean, MainActivity> {


        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.message_lv_item_layout);
        }
    }

    /**
     * A single list row whose view fields are filled by MessageFragment$LvItem_ViewBinding.
     */
    static class LvItem extends AbsLvItemView<MessageListRetBean.CommonBean, MainActivity> {
        @BindView(R.id.ivType)
        ImageView ivType;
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

        public LvItem(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void updateUi(int position, List<? extends MessageListRetBean.CommonBean> datas) {
            // The base call comes first; entity, read below, comes from the base class.
            super.updateUi(position, datas);

            int parseDrawableRes = MessageHelper.parseMessageTypeDrawableRes(entity.getMsgType());
            // A value of -1 means this message type has no drawable, so the image is left
            // unchanged.
            if (parseDrawableRes != -1) {
                ivType.setImageResource(parseDrawableRes);
            }

            tvType.setText(StringUtil.formatStr(MessageHelper.parseMessageTypeStr(mPActivity, entity.getMsgType())));
            // languages 1 and 13 put the station name before the alert name
            int currentLanguage = AppUtil.getLanInt(mPActivity);
            // Both branches use the same message_fragment_text2 format; only the order of its two
            // arguments changes.
            if (currentLanguage == 1 || currentLanguage == 13) {
                tvDescribe.setText(String.format(getResources().getString(R.string.message_fragment_text2), StringUtil.formatStr(entity.getStationName()), StringUtil.formatStr(entity.getAlertName())));
            } else {
                tvDescribe.setText(String.format(getResources().getString(R.string.message_fragment_text2), StringUtil.formatStr(entity.getAlertName()), StringUtil.formatStr(entity.getStationName())));
            }

            tvDate.setText(DateTimeUtil.parseSecond2DateStr4Message(entity.getCreateDate()));

            int num = entity.getMsgNum();
            // A zero or negative count hides the badge with INVISIBLE, so it still takes up its
            // space in the row layout.
            if (num <= 0) {
                tvNum.setVisibility(View.INVISIBLE);
            } else {
                tvNum.setVisibility(View.VISIBLE);

                // Counts above 99 are capped for display: 150 shows "99+", while 42 shows "42".
                tvNum.setText(num > 99 ? "99+" : String.valueOf(num));

                // Two or more characters get the rounded shape and one digit gets the circle: 7
                // gets the circle, while 12 and 150 get the rounded shape.
                if (num > 9) {
                    tvNum.setBackgroundResource(R.drawable.shape_round_red_stroke_white);
                } else {
                    tvNum.setBackgroundResource(R.drawable.shape_circle_red_stroke_white);
                }
            }
        }
    }

    //跳转报警消息列表
    private void toAlertMessageList() {
        // Opens the alert list and records the click as an analytics event.
        MessageAlertListActivity.startFrom(mPActivity);
        TCAgent.onEvent(mAppContext, "A17-点击消息", "A1702-点击报警消息");
    }

    /**
     * The dialog appears only when notifications are turned off for the app.
     */
    private void checkIsNotificationEnabled() {
        if (!AppUtil.isNotificationEnabled(mPActivity)) {
            showOpenNotificationDialog();
        }
    }

    private void showOpenNotificationDialog() {
        // The positive button opens the system notification settings; the negative button only
        // closes the dialog.
        new CustomAlertDialog.Builder(mPActivity).setTitle(getResources().getString(R.string.open_notification_dialog_title)).setMessage(getResources().getString(R.string.open_notification_dialog_message)).setPositiveButton(getResources().getString(R.string.open_notification_dialog_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtil.gotoSetNotification(mPActivity);
                    }
                }).setNegativeButton(getResources().getString(R.string.open_notification_dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Every update from the host refetches the whole list.
        doGetMessageList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here rather than in onCreateView keeps the subscription while the view is
        // recreated. It is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, and at priority 1 it runs before default-priority subscribers. Only
     * a non-null id triggers a reload. The id is not used any further, because the whole list is
     * fetched again.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onReadMessageEvent(ReadMessageEvent event) {
        if (event != null && event.getId() != null) {
            doGetMessageList();
        }
    }
}
