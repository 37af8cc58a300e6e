/*
 * Lets the user choose to read or write one device command, sends it as Modbus frames and shows
 * the reply. Two list rows carry the choice: tapping row 0 builds a read frame, and tapping row 1
 * clears the frame and opens a bottom popup whose chosen option supplies the write frame. send()
 * then follows isSetCommand. A read goes out alone and its parsed value fills row 0. A write goes
 * out alone or after one or two enabling frames, picked by mCommand, and each step continues only
 * when the previous reply's result code is 1.
 */
package com.draradex.localmodelib.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubButton;
import com.draradex.commonwidget.widget.SubToolbar;
import com.draradex.localmodelib.R;
import com.draradex.localmodelib.R2;
import com.draradex.localmodelib.bean.ListPopBean;
import com.draradex.localmodelib.bean.ReadWriteBean;
import com.draradex.localmodelib.constant.Command;
import com.draradex.localmodelib.dialog.BottomListPop;
import com.draradex.localmodelib.helper.CommandHelper;
import com.draradex.localmodelib.helper.CommandParseHelper;
import com.draradex.localmodelib.helper.UIHelper;
import com.draradex.localmodelib.net.netty.ModbusService;
import com.draradex.localmodelib.net.netty.codec.frame.Frame;
import com.draradex.localmodelib.net.netty.retBean.ModbusRetBean;
import com.orhanobut.logger.Logger;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

@Route(path = "/localmode/activity/SelectorCommandActivity", group = "localmode")
public class SelectorCommandActivity extends AbstractActivity {

    @BindView(R2.id.lvList)
    ListView listView;

    @BindView(R2.id.lyRoot)
    LinearLayout lyRoot;

    @BindView(R2.id.btnSend)
    SubButton btnSend;

    @BindView(R2.id.toolbar)
    SubToolbar toolbar;


    Adapter adapter;

    /**
     * Index 0 is the read row and index 1 is the write row. The list is built from these same
     * beans, so handlers change a row by setting its bean's value and then calling
     * notifyDataSetChanged.
     */
    private ReadWriteBean[] readWriteBeans;

    private BottomListPop bottomListPop;

    /**
     * Command taken from the "command" extra; it picks which frames are built, how replies are
     * parsed and which chain doSendSetCommand uses.
     */
    private Command mCommand;

    /**
     * Frame the send button will transmit; it is null until row 0 (read) or a popup option (write)
     * sets it, and send() does nothing while it is null.
     */
    private Frame mFrameToBeSend;


    /**
     * 标记当前列表是否选中了set指令，如果选中了set指令，那么点击发送的时候就是设置操作，否则就是读操作
     */
    private boolean isSetCommand = false;

    /**
     * Serial number from the "sn" extra, passed to every frame builder. The write chains parse it
     * with Long.parseLong and cast it to int, so "4294967297" becomes 1.
     */
    private String mSn;

    private String mTitleStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.localmode_command_layout);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        mCommand = (Command) getIntent().getSerializableExtra("command");
        mSn = getIntent().getStringExtra("sn");
        mTitleStr = getIntent().getStringExtra("titleStr");
        // Both values start empty, so only the titles show until a read reply or a popup choice
        // fills them in.
        readWriteBeans = new ReadWriteBean[]{
                new ReadWriteBean(getString(R.string.localmode_selector_command_activity_1), ""),
                new ReadWriteBean(getString(R.string.localmode_selector_command_activity_2), "")
        };
        // Runs after the extras are read, because the popup options and the read frame are built
        // from mSn and mCommand.
        initView();
    }

    private void initView() {
        // The popup options are built once, here. Picking one enables the send button with a new
        // label, closes the popup, takes that option's frame as the one to send and shows its
        // description in row 1.
        bottomListPop = new BottomListPop(mAppContext, UIHelper.createListPopBean(mPActivity, mSn, mCommand), -1, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //点击了弹窗选项之后
                updateButton(true, Color.parseColor("#ffffff"), getString(R.string.localmode_buchong_3));
                bottomListPop.dismiss();
                ListPopBean listPopBean = (ListPopBean) bottomListPop.getItem(i);
                mFrameToBeSend = listPopBean.getCommand();
                readWriteBeans[1].setValue(listPopBean.getDesc());
                adapter.notifyDataSetChanged();
            }
        }, new PopupWindow.OnDismissListener() {
            // Closing the popup without a choice leaves the button disabled and mFrameToBeSend
            // null, so send() does nothing until an option is picked.
            @Override
            public void onDismiss() {

            }
        });
        adapter = new Adapter(this);
        listView.setAdapter(adapter);
        adapter.setDatas(Arrays.asList(readWriteBeans));
        // Both rows start unchecked, so no read or write is chosen when the screen opens.
        listView.setItemChecked(0, false);
        listView.setItemChecked(1, false);
        // Choosing a row clears that row's value and rebuilds the pending action; isSetCommand
        // records which branch send() must take.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    //get 指令
                    readWriteBeans[0].setValue("");
                    adapter.notifyDataSetChanged();
                    updateButton(true, Color.parseColor("#ffffff"), getString(R.string.localmode_selector_command_activity_3));
                    // The read frame is ready at once, which is why the button was enabled just
                    // above on this branch.
                    mFrameToBeSend = CommandHelper.createReadFrame(mAppContext, mSn, mCommand);
                    isSetCommand = false;
                } else {
                    //set指令
                    readWriteBeans[1].setValue("");
                    adapter.notifyDataSetChanged();
                    // Cleared before the popup opens so a frame left from an earlier read or
                    // option can't be sent while no option is chosen. The button stays disabled
                    // until the popup's item listener runs.
                    mFrameToBeSend = null;
                    updateButton(false, Color.parseColor("#ffffff"), getString(R.string.localmode_selector_command_activity_3));
                    bottomListPop.showAtLocation(lyRoot, Gravity.BOTTOM,0,0);
                    isSetCommand = true;
                }
            }
        });
        toolbar.setMidText(mTitleStr);
    }


    /**
     * Sets the send button's enabled state, label and text color together; every caller passes
     * white.
     */
    private void updateButton(boolean enable, int color, String text) {
        btnSend.setEnabled(enable);
        btnSend.setText(text);
        btnSend.setTextColor(color);
    }

    @OnClick(R2.id.btnSend)
    void send() {
        // A null frame means nothing has been chosen yet, so the tap is ignored.
        if (mFrameToBeSend != null) {
            if (isSetCommand) {
                doSendSetCommand();
            } else {
                doSendGetCommand();
            }
        }
    }

    /**
     * Picks the send chain by mCommand. COUNTRY_LAW sends the control flag and the language-enable
     * frame first. The four grouped commands send the control flag and the quick-control enable
     * first. NONE sends only the control flag first. Every other command sends the chosen frame by
     * itself. For example, GENERAL_AI sends three frames in turn.
     */
    private void doSendSetCommand() {
        if (mCommand == Command.COUNTRY_LAW) {
            //国家法规开启关闭
            sendWithCtrlFlagAndLanguageEnable();
        } else if (mCommand == Command.GENERAL_SWITCH
                || mCommand == Command.GENERAL_AI
                || mCommand == Command.GENERAL_REACTIVE_POWER_MODE_CONTRAL
                || mCommand == Command.SELF_CHECK_SET
                ) {
            sendWithCtrlFlagAndQuickCtrl();
        } else if (mCommand == Command.NONE) {
            //只有主开关控制  没有其他的事情要做
            sendWithCtrlEnable();
        } else {
            sendSingleBusiness();
        }
    }

    /**
     * 处理所有的0x10指令的业务
     */
    private void sendSingleBusiness() {
        // Sends the chosen frame once and shows the parsed reply text as a short toast on the main
        // thread. Errors are only logged, so a failed send shows the user nothing.
        ModbusService.sendModbus("10.10.100.254", 8899, mFrameToBeSend, mPActivity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Byte[]>() {
                    @Override
                    public void call(Byte[] bytes) {
                        ModbusRetBean modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                        ToastUtil.showViewToastShort(mPActivity, modbusRetBean.getContent());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.d(throwable);
                    }
                });
    }

    /**
     * Two steps: the control-flag frame goes first, and the chosen frame follows only if the first
     * reply parses to result code 1. Any other code ends the chain with an error that is logged
     * without a toast.
     */
    private void sendWithCtrlEnable() {
        // mSn must be a decimal integer, or Long.parseLong throws NumberFormatException before
        // anything is sent.
        ModbusService.sendModbus("10.10.100.254", 8899, CommandHelper.createCtrlFlag((int) Long.parseLong(mSn), true), mPActivity)
                .flatMap(new Func1<Byte[], Observable<Byte[]>>() {
                    @Override
                    public Observable<Byte[]> call(Byte[] bytes) {
                        ModbusRetBean  modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                        if (modbusRetBean.getResultCode() == 1) {
                            // mFrameToBeSend is read here, when the first reply arrives, not when
                            // the chain was built.
                            return ModbusService.sendModbus("10.10.100.254", 8899, mFrameToBeSend, mPActivity);
                        } else {
                            return Observable.error(new Exception());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Byte[]>() {
                    @Override
                    public void call(Byte[] bytes) {
                        ModbusRetBean modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                        ToastUtil.showViewToastShort(mPActivity, modbusRetBean.getContent());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.d(throwable);
                    }
                });
    }

    /**
     * Three steps in order: control flag, reset enable, then the chosen frame. Each is sent only
     * after the previous reply's result code is 1. Both enabling frames are built up front from
     * the same parsed serial.
     */
    private void sendWithCtrlFlagAndResetEnable() {
        final Frame mainOn = CommandHelper.createCtrlFlag((int) Long.parseLong(mSn), true);
        final Frame fix = CommandHelper.createResetEnable((int) Long.parseLong(mSn), true);
        ModbusService.sendModbus("10.10.100.254", 8899, mainOn, mPActivity)
                .flatMap(new Func1<Byte[], Observable<Byte[]>>() {
                    @Override
                    public Observable<Byte[]> call(Byte[] bytes) {
                        ModbusRetBean modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                        if (modbusRetBean.getResultCode() == 1) {
                            return ModbusService.sendModbus("10.10.100.254", 8899, fix, mPActivity)
                                    .flatMap(new Func1<Byte[], Observable<Byte[]>>() {
                                        @Override
                                        public Observable<Byte[]> call(Byte[] bytes) {
                                            ModbusRetBean modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                                            if (modbusRetBean.getResultCode() == 1) {
                                                return ModbusService.sendModbus("10.10.100.254", 8899, mFrameToBeSend, mPActivity);
                                            } else {
                                                return Observable.error(new Exception());
                                            }
                                        }
                                    });
                        } else {
                            return Observable.error(new Exception());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Byte[]>() {
                    @Override
                    public void call(Byte[] bytes) {
                        // Only the reply to the last frame reaches this subscriber, so the toast
                        // shows that reply's parsed text.
                        ModbusRetBean modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                        ToastUtil.showViewToastShort(mPActivity, modbusRetBean.getContent());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.d(throwable);
                    }
                });
    }

    /**
     * Follows the same three-step pattern, with the quick-control enable frame as the middle step.
     * It serves the four commands grouped in doSendSetCommand.
     */
    private void sendWithCtrlFlagAndQuickCtrl() {
        final Frame mainOn = CommandHelper.createCtrlFlag((int) Long.parseLong(mSn), true);
        final Frame fix = CommandHelper.createQuickCtrlEnable((int) Long.parseLong(mSn), true);
        ModbusService.sendModbus("10.10.100.254", 8899, mainOn, mPActivity)
                .flatMap(new Func1<Byte[], Observable<Byte[]>>() {
                    @Override
                    public Observable<Byte[]> call(Byte[] bytes) {
                        ModbusRetBean modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                        if (modbusRetBean.getResultCode() == 1) {
                            return ModbusService.sendModbus("10.10.100.254", 8899, fix, mPActivity)
                                    .flatMap(new Func1<Byte[], Observable<Byte[]>>() {
                                        @Override
                                        public Observable<Byte[]> call(Byte[] bytes) {
                                            ModbusRetBean modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                                            // A code other than 1 here stops the chain before the
                                            // chosen frame goes out, so the device gets the write
                                            // only after both earlier replies gave code 1.
                                            if (modbusRetBean.getResultCode() == 1) {
                                                return ModbusService.sendModbus("10.10.100.254", 8899, mFrameToBeSend, mPActivity);
                                            } else {
                                                return Observable.error(new Exception());
                                            }
                                        }
                                    });
                        } else {
                            return Observable.error(new Exception());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Byte[]>() {
                    @Override
                    public void call(Byte[] bytes) {
                        ModbusRetBean modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                        ToastUtil.showViewToastShort(mPActivity, modbusRetBean.getContent());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.d(throwable);
                    }
                });
    }

    /**
     * 1.主开关
     * 2.语言
     * 3.具体
     */
    private void sendWithCtrlFlagAndLanguageEnable() {
        // Called only for COUNTRY_LAW, with the language-enable frame as the middle step. A reply
        // code other than 1 at either early step ends the chain with an error that is only logged.
        final Frame mainOn = CommandHelper.createCtrlFlag((int) Long.parseLong(mSn), true);
        final Frame fix = CommandHelper.createLanguageEnable((int) Long.parseLong(mSn), true);
        ModbusService.sendModbus("10.10.100.254", 8899, mainOn, mPActivity)
                .flatMap(new Func1<Byte[], Observable<Byte[]>>() {
                    @Override
                    public Observable<Byte[]> call(Byte[] bytes) {
                        ModbusRetBean modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                        if (modbusRetBean.getResultCode() == 1) {
                            return ModbusService.sendModbus("10.10.100.254", 8899, fix, mPActivity)
                                    .flatMap(new Func1<Byte[], Observable<Byte[]>>() {
                                        @Override
                                        public Observable<Byte[]> call(Byte[] bytes) {
                                            ModbusRetBean modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                                            if (modbusRetBean.getResultCode() == 1) {
                                                return ModbusService.sendModbus("10.10.100.254", 8899, mFrameToBeSend, mPActivity);
                                            } else {
                                                return Observable.error(new Exception());
                                            }
                                        }
                                    });
                        } else {
                            return Observable.error(new Exception());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Byte[]>() {
                    @Override
                    public void call(Byte[] bytes) {
                        ModbusRetBean modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                        ToastUtil.showViewToastShort(mPActivity, modbusRetBean.getContent());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.d(throwable);
                    }
                });
    }

    /**
     * Sends the read frame and parses the reply with parse03Return rather than the write parser.
     * It puts the resulting text into row 0's value so the list shows it. Errors are only logged
     * and leave row 0 empty, as it was cleared when the row was tapped.
     */
    private void doSendGetCommand() {
        ModbusService.sendModbus("10.10.100.254", 8899, mFrameToBeSend, mPActivity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Byte[]>() {
                    @Override
                    public void call(Byte[] bytes) {
                        ModbusRetBean modbusRetBean = CommandParseHelper.parse03Return(mAppContext, mCommand, bytes);
                        readWriteBeans[0].setValue(modbusRetBean.getContent());
                        adapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.d(throwable);
                    }
                });
    }

    /**
     * Adapter with a single row type; it inflates localmode_checkable_lv_item_view for each row
     * and fills it through LvItem.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<ReadWriteBean, SelectorCommandActivity> {
        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.localmode_checkable_lv_item_view);
        }
    }

    /**
     * Row view that shows a bean's title and value. Its Checkable methods all delegate to tv1, so
     * the ListView's checked state for a row appears as tv1's check mark.
     */
    static class LvItem extends AbsLvItemView<ReadWriteBean, SelectorCommandActivity> implements Checkable {

        @BindView(R2.id.tv_1)
        CheckedTextView tv1;

        @BindView(R2.id.tvValue)
        TextView tvValue;

        @BindView(R2.id.tvTitle)
        TextView tvTitle;

        public LvItem(Context context, int id) {
            super(context, id);
        }

        @Override
        public void updateUi(int position, List<? extends ReadWriteBean> datas) {
            // entity is read only after super.updateUi has run for this position.
            super.updateUi(position, datas);
            tvTitle.setText(entity.getTitle());
            tvValue.setText(entity.getValue());
        }

        @Override
        public void setChecked(boolean checked) {
            tv1.setChecked(checked);
        }

        @Override
        public boolean isChecked() {
            return tv1.isChecked();
        }

        @Override
        public void toggle() {
            tv1.toggle();
        }
    }

}
