/*
 * Decides how a data logger should be network-configured and opens the matching configuration
 * screen through ARouter. checkGatewayIsConfig starts a chain of calls: it fetches the collector's
 * version info, and if the gateway reported within the last 15 minutes it first asks the user in a
 * dialog whether to configure anyway. Otherwise, or on any error, it goes straight to the gateway
 * config query. That reply's communication mode decides whether configuration is allowed, and its
 * networking-config value picks the SmartLink, Growatt or AP screen. The optional listener hears
 * only about cancellation, either from the dialog or when the mode rules configuration out.
 */
package com.draradex.solarmanpro.help;

import android.content.DialogInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.dialog.ProgressFragDialog;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.CollectorVersionInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.GatewayConfigInfoRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.DeviceServiceImpl;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.StringUtil;

/**
 * Description ：校验gateway
 */
public class ConfigHelper {

    /**
     * Host activity used for every request, subscriber, dialog, string lookup and toast in this
     * chain.
     */
    private final AbstractActivity ctx;
    private ProgressFragDialog dialog;
    /**
     * Stays null when the one-argument constructor is used, so every notification checks it first.
     */
    private CheckResultStatusListener listener;

    /**
     * Without a listener, cancellation from the dialog or from a refused mode produces no
     * callback.
     */
    public ConfigHelper(AbstractActivity ctx) {
        this.ctx = ctx;
        this.dialog = new ProgressFragDialog();
    }

    public ConfigHelper(AbstractActivity ctx, CheckResultStatusListener listener) {
        this.ctx = ctx;
        this.listener = listener;
        this.dialog = new ProgressFragDialog();
    }

    /** <pre>
     *     共校验以下几个状态：
     *
     *     1）是否已配网
     *
     *     2）是否可配网
     *
     *     3）获取通讯方式
     *
     *          2 SmartLink
     *          3 Growatt
     *          其他 AP
     *     </pre>
     *
     * @param logPwd    wifi热点密码
     * @param loggerSn  logger sn
     * @param configEntrance 进入配置页面的入口
     */
    public void checkGatewayIsConfig(String logPwd,String loggerSn,int configEntrance) {
        // First step of the chain; every branch below ends either in the config query or in the
        // confirmation dialog.
        DeviceServiceImpl.getCollectorVersionInfo(ctx, loggerSn, true)
                .subscribe(new CommonSubscriber<CollectorVersionInfoRetBean>(ctx) {
                    @Override
                    protected void onRightReturn(CollectorVersionInfoRetBean data) {
                        if (data != null){
                            // lastDate must be positive and less than 15*60 = 900 behind the
                            // current UTC value. For example, a current value of 10000 with
                            // lastDate 9500 gives 500, which is under 900, so the dialog shows;
                            // lastDate 9000 gives 1000 and skips to the config query.
                            if (data.getLastDate() > 0  // gateway 数据有效
                                    && (DateTimeUtil.getUTCSecondCurrentDate() - data.getLastDate() < 15*60)){//15分钟内更新
                                toGatewayIsConfigSuccess(logPwd,loggerSn,configEntrance);
                            }else {
                                checkGatewayConfigInfo(logPwd,loggerSn,configEntrance);
                            }
                        }else{
                            // Missing version data is treated like a stale gateway, so the lookup
                            // never blocks configuration.
                            checkGatewayConfigInfo(logPwd,loggerSn,configEntrance);
                        }
                    }

                    @Override
                    protected void onErrorReturn(int errorCode, CollectorVersionInfoRetBean data) {
                        super.onErrorReturn(errorCode, data);
                        // On error the chain still continues to the config query rather than
                        // stopping.
                        checkGatewayConfigInfo(logPwd,loggerSn,configEntrance);
                    }
                });
    }

    /**网关近期已上报数据，确认是否继续配网 */
    private void toGatewayIsConfigSuccess(String logPwd, String loggerSn, int configEntrance) {
        // Asks the user whether to reconfigure a gateway that is already reporting; Cancel only
        // notifies the listener, while OK resumes the same path a stale gateway takes.
        new CustomAlertDialog.Builder(ctx)
                .setTitle(ctx.getString(R.string.config_helper_dialog_title))
                .setMessage(ctx.getString(R.string.config_helper_dialog_message))
                .setNegativeButton(ctx.getString(com.draradex.dylocalmode.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onCancel();
                    }
                })
                .setPositiveButton(ctx.getString(R.string.config_helper_dialog_ok), new DialogInterface.OnClickListener() { //可强制配置
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//判断是否可配网
                        checkGatewayConfigInfo(logPwd,loggerSn,configEntrance);
                    }
                })
                .create().show();
    }

    private void checkGatewayConfigInfo(String logPwd, String loggerSn, int configEntrance) {
        // With a null or empty serial number nothing happens: no request is made, no screen opens
        // and the listener is not called.
        if (loggerSn != null && !loggerSn.equals("")){
            DeviceServiceImpl.getGatewayConfigInfo4C(ctx, loggerSn, 0, true).subscribe(new CommonSubscriber<GatewayConfigInfoRetBean>(ctx, false) {
                @Override
                protected void onRightReturn(GatewayConfigInfoRetBean data) {
                    // A missing or empty communication mode skips the can-config check and goes on
                    // with an empty networking config.
                    if (data != null && data.getCommunicationMode() != null && !data.getCommunicationMode().equals("")){
                        if (CollectorHelper.checkGatewayIsCanConfig(data.getCommunicationMode())) { //可配网
                            checkGatewayConfigMode(data.getNetworkingConfig(),logPwd,loggerSn,configEntrance);
                        }else{
                            // Configuration is refused for this mode, so the user sees a toast and
                            // the listener is told the flow was cancelled.
                            ToastUtil.showShort(ctx,ctx.getResources().getString(R.string.config_helper_tips1));
                            if (listener != null) listener.onCancel();
                        }
                    }else{
                        checkGatewayConfigMode("",logPwd,loggerSn,configEntrance);
                    }
                }

                @Override
                protected void onErrorReturn(int errorCode, GatewayConfigInfoRetBean data) {
                    super.onErrorReturn(errorCode, data);
                    // A failed config query is handled the same way as a reply with no
                    // communication mode.
                    checkGatewayConfigMode("",logPwd,loggerSn,configEntrance);
                }
            });
        }
    }

    /** 查询通讯方式, 当前应用值 SmartLink、Growatt，其他走AP */
    private void checkGatewayConfigMode(String networkingConfig,String logPwd, String loggerSn, int configEntrance) {
        // Parses the networking config with -1 as the fallback value. For example, "2" opens
        // SmartLink and "3" opens Growatt, while "5", -1 or any other value opens the AP screen.
        switch (StringUtil.getIntValue(networkingConfig,-1)){
            case 2: //SmartLink
                toConfig4SmartLink(logPwd,loggerSn,configEntrance);
                break;
            case 3://Growatt
                toConfig4Growatt(logPwd,loggerSn,configEntrance);
                break;
            default: //AP
                toConfig4Ap(logPwd,loggerSn,configEntrance);
                break;
        }
    }

    /** 跳转配置SmartLink */
    private void toConfig4SmartLink(String logPwd, String loggerSn, int configEntrance) {
        // SmartLink and Growatt routes live in the "configlib" group and receive the same
        // entrance, serial number and Wi-Fi password extras, with an empty uid.
        ARouter.getInstance().build("/com/draradex/configlib/activity/SmartLinkFirstActivity", "configlib")
                .withInt("configEntrance", configEntrance)
                .withString("loggerSn", loggerSn)
                .withString("loggerWifiPwd", logPwd)
                .withString("uid", "")
                .navigation();
    }

    /** 跳转配置Growatt */
    private void toConfig4Growatt(String logPwd, String loggerSn, int configEntrance) {
        ARouter.getInstance().build("/com/draradex/configlib/activity/GrowattConfigFirstActivity", "configlib")
                .withInt("configEntrance", configEntrance)
                .withString("loggerSn", loggerSn)
                .withString("loggerWifiPwd", logPwd)
                .withString("uid", "")
                .navigation();
    }

    /**跳转配置ap*/
    private void toConfig4Ap(String logPwd, String loggerSn, int configEntrance) {
        // The AP route is in the "main" group and, unlike the other two routes, also passes
        // canSmartlink as false.
        ARouter.getInstance().build("/com/draradex/solarmanpro/activity/ConfigInputParamActivity", "main")
                .withInt("configEntrance",configEntrance)
                .withString("loggerSn",loggerSn)
                .withString("loggerWifiPwd",logPwd)
                .withBoolean("canSmartlink",false)
                .withString("uid","")
                .navigation();
    }

    /**
     * 检查结果回调
     */
    public interface CheckResultStatusListener {
        /**点击取消*/
        void onCancel();
    }
}
