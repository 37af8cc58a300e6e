/*
 * Shows a screen that reads or writes one device setting, chosen by the "command" extra, over
 * ModbusService. A two-row list picks the mode. Row 0 builds a read frame at once, and the send
 * button sends it and shows the reply in that row. Row 1 shows a text field: on send, the text is
 * checked, scaled into one 16-bit value and packed into a write frame. For some commands the write
 * is preceded by setup frames, each sent only after the previous reply reports result code 1.
 * mFrameToBeSend is the state shared by the click handlers, send() and the reply handlers: send()
 * reads it to choose between read and write, and each completion handler clears it and resets the
 * list and button.
 */
package com.draradex.localmodelib.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.commonutil.exception.NumberFormatIncorrectException;
import com.draradex.commonutil.javautil.BigDecimalUtils;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubButton;
import com.draradex.commonwidget.widget.SubEditText;
import com.draradex.commonwidget.widget.SubTextView;
import com.draradex.commonwidget.widget.SubToolbar;
import com.draradex.localmodelib.R;
import com.draradex.localmodelib.R2;
import com.draradex.localmodelib.bean.ReadWriteBean;
import com.draradex.localmodelib.constant.Command;
import com.draradex.localmodelib.helper.CommandHelper;
import com.draradex.localmodelib.helper.CommandParseHelper;
import com.draradex.localmodelib.helper.UIHelper;
import com.draradex.localmodelib.net.netty.ModbusService;
import com.draradex.localmodelib.net.netty.codec.frame.Frame;
import com.draradex.localmodelib.net.netty.retBean.ModbusRetBean;
import com.draradex.localmodelib.util.ByteUtils;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

@Route(group = "localmode", path = "/localmode/activity/InputCommandActivity")
public class InputCommandActivity extends AbstractActivity {

    @BindView(R2.id.toolbar)
    SubToolbar toolbar;
    @BindView(R2.id.lvList)
    ListView listView;
    @BindView(R2.id.lyInput)
    LinearLayout lyInput;
    @BindView(R2.id.btnSend)
    SubButton btnSend;
    @BindView(R2.id.tvInputTitle)
    SubTextView tvInputTitle;
    @BindView(R2.id.tvInput)
    SubEditText tvInput;

    /**
     * Feeds the two ReadWriteBean rows to listView, building each row as an LvItem.
     */
    Adapter adapter;

    /**
     * Chooses the title and hint, the input scaling, the send sequence and how replies are parsed;
     * every check compares it by identity against Command constants.
     */
    private Command mCommand;
    private String mSn;
    private String mTitleStr;
    /**
     * A click on row 0 sets it to a read frame and a click on row 1 clears it. send() treats a
     * non-null value as a read to send, createCurrentFrame fills it with a write frame, and every
     * completion handler sets it back to null.
     */
    private Frame mFrameToBeSend;
    /**
     * Index 0 is the read row and index 1 the write row. Their values are what the list shows, so
     * each setValue is followed by adapter.notifyDataSetChanged().
     */
    private ReadWriteBean[] readWriteBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.localmode_input_command_layout);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // "command", "sn" and "titleStr" are read once here. mSn must hold a decimal integer,
        // since every write path runs Long.parseLong on it.
        mCommand = (Command) getIntent().getSerializableExtra("command");
        mSn = getIntent().getStringExtra("sn");
        mTitleStr = getIntent().getStringExtra("titleStr");

        readWriteBeans = new ReadWriteBean[]{
                new ReadWriteBean(getString(R.string.localmode_selector_command_activity_1), ""),
                new ReadWriteBean(getString(R.string.localmode_selector_command_activity_2), "")
        };

        // Runs after the extras are read, because initView uses mCommand for the input title and
        // hint and mTitleStr for the toolbar.
        initView();
    }

    private void initView() {
        adapter = new Adapter(this);
        listView.setAdapter(adapter);
        // Arrays.asList wraps readWriteBeans without copying it, so the adapter's rows are the
        // same bean objects that later setValue calls change.
        adapter.setDatas(Arrays.asList(readWriteBeans));

        // Both rows start unchecked, and every completion handler unchecks them again the same
        // way.
        listView.setItemChecked(0, false);
        listView.setItemChecked(1, false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read mode clears the previous read value and enables send at once, because the
                // read frame needs no user input.
                if (position == 0) {
                    readWriteBeans[0].setValue("");
                    adapter.notifyDataSetChanged();
                    updateButton(true, Color.parseColor("#ffffff"),
                            getString(R.string.localmode_selector_command_activity_3));
                    // The read frame is built here from mSn and mCommand and sent unchanged when
                    // send is tapped.
                    mFrameToBeSend = CommandHelper.createReadFrame(mAppContext, mSn, mCommand);
                    lyInput.setVisibility(View.GONE);
                    tvInput.setText("");
                } else {
                    // Write mode leaves no frame until send() builds one from the text, so send
                    // stays disabled until the text watcher reports input.
                    readWriteBeans[1].setValue("");
                    adapter.notifyDataSetChanged();
                    mFrameToBeSend = null;
                    updateButton(false, Color.parseColor("#ffffff"),
                            getString(R.string.localmode_selector_command_activity_3));
                    lyInput.setVisibility(View.VISIBLE);
                }
            }
        });

        tvInput.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
            @Override
            public void onTextChanged(int length, String inputString) {
                // Any non-empty text enables send, even spaces only; send() trims the text and
                // rejects an empty result with a toast.
                updateButton(length > 0, Color.parseColor("#ffffff"),
                        getString(R.string.localmode_selector_command_activity_3));
            }
        });

        tvInputTitle.setText(UIHelper.createInputCommandTitle(mAppContext, mCommand));

        tvInput.setHint(UIHelper.createInputCommandHint(mAppContext, mCommand));

        toolbar.setMidText(mTitleStr);
    }

    /**
     * Every caller passes white and the same label string, so in practice only the enabled state
     * changes between calls.
     */
    private void updateButton(boolean enabled, int textColor, String text) {
        btnSend.setEnabled(enabled);
        btnSend.setText(text);
        btnSend.setTextColor(textColor);
    }

    /**
     * A list row showing a bean's title and value. Checkable is implemented by delegating to tv1,
     * so the row's check state lives in that CheckedTextView.
     */
    static class LvItem extends AbsLvItemView<ReadWriteBean, InputCommandActivity> implements Checkable {
        @BindView(R2.id.tv_1)
        CheckedTextView tv1;

        @BindView(R2.id.tvValue)
        TextView tvValue;

        @BindView(R2.id.tvTitle)
        TextView tvTitle;

        public LvItem(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void updateUi(int position, List<? extends ReadWriteBean> datas) {
            super.updateUi(position, datas);
            // The read row's value is filled by doSendGetCommand and the write row's by
            // createCurrentFrame; both are empty strings until then.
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

    /**
     * Builds every row as an LvItem from the checkable item layout, for ReadWriteBean data.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<ReadWriteBean, InputCommandActivity> {
        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.localmode_checkable_lv_item_view);
        }
    }

    /**
     * Turns the trimmed input into one signed 16-bit register value and builds the write frame. It
     * returns early with a toast, leaving mFrameToBeSend null, if the input is not a valid value.
     */
    private void createCurrentFrame() {
        String string = tvInput.getText().toString().trim();
        // The trimmed text is put into the write row before parsing, so it stays visible in the
        // list even when it is rejected below.
        readWriteBeans[1].setValue(string);
        adapter.notifyDataSetChanged();
        short value;
        // This group is sent in tenths: after any "%" is removed the text is multiplied by 10. For
        // example, "230.5" gives 2305 and "80%" gives 800.
        if (mCommand == Command.KEY_DATA_TOTAL_ENERGY_OFFSET
                || mCommand == Command.GRID_V_1_UPPER_LIMIT
                || mCommand == Command.GRID_V_2_UPPER_LIMIT
                || mCommand == Command.GRID_V_1_FLOOR_LIMIT
                || mCommand == Command.GRID_V_2_FLOOR_LIMIT
                || mCommand == Command.GENERAL_ANTI_BACKFLOW
                || mCommand == Command.GENERAL_ACTIVE_POWER_SETTING) {
            if (string.contains("%")) {
                string = string.replace("%", "");
            }
            try {
                BigDecimal temp1 = BigDecimalUtils.valueOfString(string);
                BigDecimal temp2 = new BigDecimal("10");
                // shortValueExact() rejects a scaled result above 32767 or below -32768. For
                // example, 3276.8 becomes 32768, which is rejected.
                value = BigDecimalUtils.multiply(temp1, temp2, 0).shortValueExact();
            } catch (NumberFormatIncorrectException e) {
                e.printStackTrace();
                ToastUtil.showViewToastShort(mPActivity, mAppContext.getString(R.string.localmode_error_2));
                return;
            } catch (ArithmeticException e) {
                e.printStackTrace();
                ToastUtil.showViewToastShort(mPActivity, mAppContext.getString(R.string.localmode_error_2));
                return;
            }
        } else if (mCommand == Command.GRID_FRE_1_UPPER_LIMIT
                || mCommand == Command.GRID_FRE_2_UPPER_LIMIT
                || mCommand == Command.GRID_FRE_1_FLOOR_LIMIT
                || mCommand == Command.GRID_FRE_2_FLOOR_LIMIT) {
            try {
                BigDecimal temp1 = BigDecimalUtils.valueOfString(string);
                BigDecimal temp2 = new BigDecimal("100");
                value = BigDecimalUtils.multiply(temp1, temp2, 0).shortValueExact();
            } catch (NumberFormatIncorrectException e) {
                e.printStackTrace();
                ToastUtil.showViewToastShort(mPActivity, mAppContext.getString(R.string.localmode_error_2));
                return;
            } catch (ArithmeticException e) {
                e.printStackTrace();
                ToastUtil.showViewToastShort(mPActivity, mAppContext.getString(R.string.localmode_error_2));
                return;
            }
        } else if (mCommand == Command.GENERAL_PF_SETTINGS) {
            try {
                BigDecimal temp1 = BigDecimalUtils.valueOfString(string);
                BigDecimal temp2 = new BigDecimal("1000");
                value = BigDecimalUtils.multiply(temp1, temp2, 0).shortValue();
            } catch (NumberFormatIncorrectException e) {
                e.printStackTrace();
                ToastUtil.showViewToastShort(mPActivity, mAppContext.getString(R.string.localmode_error_2));
                return;
            }
        } else {
            // Unscaled commands must be plain integers in the short range. Anything else shows a
            // toast and leaves the frame null.
            try {
                value = Short.parseShort(string);
            } catch (NumberFormatException e) {
                ToastUtil.showViewToastShort(mPActivity, mAppContext.getString(R.string.localmode_error_2));
                return;
            }
        }
        // The short becomes the data bytes of the write frame, addressed with mSn and mCommand
        // like the read frame.
        byte[] fromShortData = ByteUtils.short2SignedBytes(value);
        mFrameToBeSend = CommandHelper.createWriteFrame(mAppContext, mSn, mCommand, fromShortData);

        // Hides and clears the input only once a frame exists; on any rejection above, the text
        // stays in place so it can be corrected.
        lyInput.setVisibility(View.GONE);
        tvInput.setText("");
    }

    /**
     * Sends three frames in order: control flag, quick-control enable, then the write frame. Each
     * flatMap starts the next send only after the previous reply parses with result code 1. Any
     * other code becomes Observable.error, so the later frames are never sent and the error
     * handler only logs.
     */
    private void sendWithCtrlFlagAndQuickCtrl(Frame doModbusFrame) {
        // Both setup frames are built before anything is sent, with mSn parsed as a long and then
        // narrowed to int.
        final Frame ctrlFlag = CommandHelper.createCtrlFlag((int) Long.parseLong(mSn), true);
        final Frame quickCtrl = CommandHelper.createQuickCtrlEnable((int) Long.parseLong(mSn), true);

        final Frame currentFrame = doModbusFrame;
        ModbusService.sendModbus("10.10.100.254", 8899, ctrlFlag, mPActivity)
                .flatMap(new Func1<Byte[], Observable<Byte[]>>() {

                    @Override
                    public Observable<Byte[]> call(Byte[] bytes) {
                        ModbusRetBean modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                        if (modbusRetBean.getResultCode() == 1) {
                            return ModbusService.sendModbus("10.10.100.254", 8899, quickCtrl, mPActivity)
                                    .flatMap(new Func1<Byte[], Observable<Byte[]>>() {

                                        @Override
                                        public Observable<Byte[]> call(Byte[] quickBytes) {
                                            ModbusRetBean modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, quickBytes);
                                            if (modbusRetBean.getResultCode() == 1) {
                                                return ModbusService.sendModbus("10.10.100.254", 8899, currentFrame, mPActivity);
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
                                   // Only the write frame's reply reaches here, and its parsed
                                   // content is shown as a toast.
                                   ModbusRetBean modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                                   ToastUtil.showViewToastShort(mPActivity, modbusRetBean.getContent());
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Errors are only logged. The completion action does not run after
                                // an error, so the frame, row checks and button keep their state.
                                Logger.d(throwable);
                            }
                        }
                        , new Action0() {
                            @Override
                            public void call() {
                                // Runs after the final reply. It clears the frame, unchecks both
                                // rows and disables send, so the user must pick a row again before
                                // the next send.
                                mFrameToBeSend = null;
                                listView.setItemChecked(0, false);
                                listView.setItemChecked(1, false);
                                updateButton(false, Color.parseColor("#ffffff"),
                                        getString(R.string.localmode_selector_command_activity_3));
                            }
                        });
    }

    /**
     * Like sendWithCtrlFlagAndQuickCtrl, but with a reactive-power-mode frame inserted before the
     * write frame. That makes four sends in order, each gated on the previous reply's result code
     * 1.
     */
    private void sendWithCtrlFlagAndQuickCtrlAndReactivePowerMode(Frame doModbusFrame) {
        final Frame ctrlFlag = CommandHelper.createCtrlFlag((int) Long.parseLong(mSn), true);
        final Frame quickCtrl = CommandHelper.createQuickCtrlEnable((int) Long.parseLong(mSn), true);
        // The mode frame carries a fixed two-byte payload, built up front like the other setup
        // frames.
        final Frame reactivePowerMode = CommandHelper.createReactivePowerMode((int) Long.parseLong(mSn), new byte[]{0x00, (byte) 0xA1});
        final Frame currentFrame = doModbusFrame;
        ModbusService.sendModbus("10.10.100.254", 8899, ctrlFlag, mPActivity)
                .flatMap(new Func1<Byte[], Observable<Byte[]>>() {
                    @Override
                    public Observable<Byte[]> call(Byte[] bytes) {
                        // Setup replies are parsed with mCommand as well, and only their result
                        // code is used.
                        if (CommandParseHelper.parse10Return(mAppContext, mCommand, bytes).getResultCode() == 1) {
                            return ModbusService.sendModbus("10.10.100.254", 8899, quickCtrl, mPActivity)
                                    .flatMap(new Func1<Byte[], Observable<Byte[]>>() {
                                        @Override
                                        public Observable<Byte[]> call(Byte[] bytes) {
                                            if (CommandParseHelper.parse10Return(mAppContext, mCommand, bytes).getResultCode() == 1) {
                                                return ModbusService.sendModbus("10.10.100.254", 8899, reactivePowerMode, mPActivity)
                                                        .flatMap(new Func1<Byte[], Observable<Byte[]>>() {
                                                            @Override
                                                            public Observable<Byte[]> call(Byte[] bytes) {
                                                                if (CommandParseHelper.parse10Return(mAppContext, mCommand, bytes).getResultCode() == 1) {
                                                                    return ModbusService.sendModbus("10.10.100.254", 8899, currentFrame, mPActivity);
                                                                } else {
                                                                    return Observable.error(new Exception());
                                                                }
                                                            }
                                                        });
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
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Logger.d(throwable);
                            }
                        }
                        , new Action0() {
                            @Override
                            public void call() {
                                mFrameToBeSend = null;
                                listView.setItemChecked(0, false);
                                listView.setItemChecked(1, false);
                                updateButton(false, Color.parseColor("#ffffff"),
                                        getString(R.string.localmode_selector_command_activity_3));
                            }
                        });
    }

    /**
     * Sends one setup frame, built by the same createCtrlFlag call as the other sequences, and
     * then the given frame once that reply has result code 1.
     */
    private void sendWithCtrlEnable(Frame doSwitchFrame) {
        final Frame ctrlEnable = CommandHelper.createCtrlFlag((int) Long.parseLong(mSn), true);
        final Frame currentFrame = doSwitchFrame;
        ModbusService.sendModbus("10.10.100.254", 8899, ctrlEnable,mPActivity)
                .flatMap(new Func1<Byte[], Observable<Byte[]>>() {
                    @Override
                    public Observable<Byte[]> call(Byte[] bytes) {
                        if (CommandParseHelper.parse10Return(mAppContext,mCommand,bytes).getResultCode() == 1) {
                            return ModbusService.sendModbus("10.10.100.254", 8899, currentFrame, mPActivity);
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
                                   ToastUtil.showViewToastShort(mPActivity, modbusRetBean.getContent());                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Logger.d(throwable);
                            }
                        }
                        , new Action0() {
                            @Override
                            public void call() {
                                mFrameToBeSend = null;
                                listView.setItemChecked(0, false);
                                listView.setItemChecked(1, false);
                                updateButton(false, Color.parseColor("#ffffff"),
                                        getString(R.string.localmode_selector_command_activity_3));
                            }
                        });
    }

    /**
     * Sends the frame with no setup frames. The reply is shown as a toast, and completion resets
     * the screen the same way as the chained paths.
     */
    private void sendSingleBusiness(Frame doSingleBusiness) {
        ModbusService.sendModbus("10.10.100.254", 8899, doSingleBusiness, mPActivity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Byte[]>() {
                               @Override
                               public void call(Byte[] bytes) {
                                   ModbusRetBean modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                                   ToastUtil.showViewToastShort(mPActivity, modbusRetBean.getContent());
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Logger.d(throwable);
                            }
                        }
                        , new Action0() {
                            @Override
                            public void call() {
                                mFrameToBeSend = null;
                                listView.setItemChecked(0, false);
                                listView.setItemChecked(1, false);
                                updateButton(false, Color.parseColor("#ffffff"),
                                        getString(R.string.localmode_selector_command_activity_3));
                            }
                        });
    }

    /**
     * Picks the send sequence for mCommand. The caller must build mFrameToBeSend first, and a null
     * frame throws IllegalArgumentException.
     */
    private void doSendSetCommand() {
        if (mFrameToBeSend == null) {
            throw new IllegalArgumentException();
        }

        // These groups differ from the scaling groups in createCurrentFrame. COUNTRY_SWITCH_DELAY
        // is parsed as a plain short but still gets the setup frames, while
        // KEY_DATA_TOTAL_ENERGY_OFFSET is scaled by 10 but falls through to sendSingleBusiness.
        if (mCommand == Command.COUNTRY_SWITCH_DELAY
                || mCommand == Command.GRID_V_1_FLOOR_LIMIT
                || mCommand == Command.GRID_V_2_FLOOR_LIMIT
                || mCommand == Command.GRID_V_1_UPPER_LIMIT
                || mCommand == Command.GRID_V_2_UPPER_LIMIT
                || mCommand == Command.GRID_FRE_1_FLOOR_LIMIT
                || mCommand == Command.GRID_FRE_2_FLOOR_LIMIT
                || mCommand == Command.GRID_FRE_1_UPPER_LIMIT
                || mCommand == Command.GRID_FRE_2_UPPER_LIMIT
                || mCommand == Command.GENERAL_ACTIVE_POWER_SETTING
                || mCommand == Command.GENERAL_ANTI_BACKFLOW) {
            sendWithCtrlFlagAndQuickCtrl(mFrameToBeSend);
        } else if (mCommand == Command.GENERAL_PF_SETTINGS) {
            sendWithCtrlFlagAndQuickCtrlAndReactivePowerMode(mFrameToBeSend);
        } else if (mCommand == Command.NONE) {
            sendWithCtrlEnable(mFrameToBeSend);
        } else {
            sendSingleBusiness(mFrameToBeSend);
        }
    }

    /**
     * Sends row 0's read frame with no setup frames; send() only calls this when the frame is
     * non-null.
     */
    private void doSendGetCommand() {
        ModbusService.sendModbus("10.10.100.254", 8899, mFrameToBeSend, mPActivity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Byte[]>() {
                               @Override
                               public void call(Byte[] bytes) {
                                   // Read replies go through parse03Return rather than
                                   // parse10Return, and their content fills row 0 instead of a
                                   // toast.
                                   ModbusRetBean modbusRetBean = CommandParseHelper.parse03Return(mAppContext, mCommand, bytes);
                                   readWriteBeans[0].setValue(modbusRetBean.getContent());
                                   adapter.notifyDataSetChanged();
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Logger.d(throwable);
                            }
                        }
                        , new Action0() {
                            @Override
                            public void call() {
                                mFrameToBeSend = null;
                                listView.setItemChecked(0, false);
                                listView.setItemChecked(1, false);
                                updateButton(false, Color.parseColor("#ffffff"),
                                        getString(R.string.localmode_selector_command_activity_3));
                            }
                        });
    }

    /**
     * A non-null mFrameToBeSend means row 0 built a read frame. Otherwise the text is checked and
     * turned into a write, and empty text gets a toast.
     */
    @OnClick(R2.id.btnSend)
    void send() {
        if (mFrameToBeSend != null) {
            doSendGetCommand();
        } else {
            String input = tvInput.getText().toString().trim();
            if (!TextUtils.isEmpty(input)) {
                if (mCommand == Command.GENERAL_PF_SETTINGS) {
                    // Text that is not a number is rejected with a toast. Only -1 to -0.8 and
                    // 0.8 to 1, ends included, pass. For example, 0.5
                    // is rejected.
                    double content;
                    try {
                        content = Double.parseDouble(input);
                    } catch (NumberFormatException e) {
                        ToastUtil.showViewToastShort(mPActivity, getString(R.string.localmode_error_2));
                        return;
                    }
                    if (content < -1 || (content > -0.8 && content < 0.8) || content > 1) {
                        ToastUtil.showViewToastShort(mPActivity, getString(R.string.localmode_error_2));
                        return;
                    }
                }
                // Runs for every command once the text is non-empty; for GENERAL_PF_SETTINGS it
                // runs only after the range check above passes.
                createCurrentFrame();
                // createCurrentFrame leaves the frame null after its toast when parsing fails, so
                // only a built frame reaches doSendSetCommand.
                if (mFrameToBeSend != null) {
                    doSendSetCommand();
                }
            } else {
                ToastUtil.showViewToastShort(mPActivity, getString(R.string.localmode_error_2));
            }
        }
    }
}
