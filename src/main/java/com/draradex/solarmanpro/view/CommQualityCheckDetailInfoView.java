/*
 * Renders the detail panel of a communication quality check: device status, signal strength with
 * its normal range, and SIM status, each as coloured text plus an icon. update reads the
 * communication mode from the result and decides which rows appear. A result of
 * COMMUNICATE_MODE_NOT_FOUND hides the SIM and signal rows, a Wi-Fi or Ethernet mode hides the SIM
 * row, Ethernet also hides the signal rows, and any other mode shows all of them. Each row's
 * colour and icon come from that row's own check field in the result, and its text from the
 * matching status value.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.constant.GatewayDeviceSimStatus;
import com.draradex.solarmanpro.constant.GatewayDeviceStatus;
import com.draradex.solarmanpro.help.CollectorHelper;
import com.draradex.solarmanpro.help.CommQualityCheckHelper;
import com.draradex.solarmanpro.okhttp.retBean.CommQualityCheckInfoRetBean;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

public class CommQualityCheckDetailInfoView extends AbsFrameLayout
{  
    @BindView(R.id.lyDetailInfo)
    LinearLayout lyDetailInfo;

    @BindView(R.id.tvStatusLabel)
    SubTextView tvStatusLabel;

    @BindView(R.id.tvStatus)
    SubTextView tvStatus;

    @BindView(R.id.ivStatus)
    ImageView ivStatus;

    @BindView(R.id.tvSignalLabel)
    SubTextView tvSignalLabel;

    @BindView(R.id.tvSignal)
    SubTextView tvSignal;

    @BindView(R.id.ivSignal)
    ImageView ivSignal;

    @BindView(R.id.tvSimStatusLabel)
    SubTextView tvSimStatusLabel;

    @BindView(R.id.tvSimStatus)
    SubTextView tvSimStatus;

    @BindView(R.id.ivSimStatus)
    ImageView ivSimStatus;

    @BindView(R.id.lySimStatus)
    LinearLayout lySimStatus;

    @BindView(R.id.tvSignalNormal)
    SubTextView tvSignalNormal;

    @BindView(R.id.lySignalNormal)
    LinearLayout lySignalNormal;

    @BindView(R.id.lySignal)
    LinearLayout lySignal;
    
    private int mWidth = 0;

    private String collectorSn;

    public CommQualityCheckDetailInfoView(Context context)
    {
        super(context, null, R.layout.comm_quality_check_detail_info_view_layout);
    }
    
    public void init(String collectorSn)
    {
        this.collectorSn = collectorSn;
        mWidth = MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 20);
    }
    
    public void update(CommQualityCheckInfoRetBean data)
    {
        if(data != null)
        {
            // Both flags come from the same mode string; when neither is set the device is treated
            // as one with a SIM row.
            boolean isWifi = CollectorHelper.checkGatewayIsWifiDevice(data.getCommunicateMode());
            boolean isEthernet = CollectorHelper.checkGatewayIsEthernetDevice(data.getCommunicateMode());
            
            // Compared constant-first, so a null communicate result falls into the else branch
            // instead of throwing.
            if("COMMUNICATE_MODE_NOT_FOUND".equals(data.getCommunicateResult())){
                lySimStatus.setVisibility(View.GONE);
                
                lySignal.setVisibility(View.GONE);
                lySignalNormal.setVisibility(View.GONE);
            }else{
                // Each visibility is set explicitly in both branches, so reusing the view for a
                // result with a different mode resets rows shown by an earlier call.
                if(!isWifi && !isEthernet){
                    lySimStatus.setVisibility(View.VISIBLE);
                    GatewayDeviceSimStatus simStatus = 
                            CommQualityCheckHelper.parseDeviceSimStatusByStatus(StringUtil.getIntValue(data.getSimStatus(), -1));
                    tvSimStatus.setText(StringUtil.formatStr(CommQualityCheckHelper.parseCommCheckDeviceSimStatusStr(mPActivity, simStatus)));
                    tvSimStatus.setTextColor(ContextCompat.getColor(mPActivity, 
                            CommQualityCheckHelper.parseCommCheckResultStatusTextColorRes(
                                    data.getSimCheck())));
                    ivSimStatus.setImageResource(
                            CommQualityCheckHelper.parseCommCheckResultStatusDrawableRes(data.getSimCheck()));
                }else{
                    lySimStatus.setVisibility(View.GONE);
                }
                
                if(isEthernet){
                    lySignal.setVisibility(View.GONE);
                    lySignalNormal.setVisibility(View.GONE);
                }else{
                    lySignal.setVisibility(View.VISIBLE);
                    lySignalNormal.setVisibility(View.VISIBLE);
                    // isWifi is passed along, so the signal string depends on the mode as well as
                    // on the raw strength.
                    tvSignal.setText(StringUtil.formatStr(CollectorHelper.formatGatewayDeviceSignalStr(mPActivity, isWifi, data.getSignalStrength())));
                    tvSignal.setTextColor(ContextCompat.getColor(mPActivity, 
                            CommQualityCheckHelper.parseCommCheckResultStatusTextColorRes(
                                    data.getSignalCheck())));
                    ivSignal.setImageResource(
                            CommQualityCheckHelper.parseCommCheckResultStatusDrawableRes(data.getSignalCheck()));
                    // The normal-range string is inserted into the localized template
                    // comm_quality_check_detail_info_text5 with String.format.
                    tvSignalNormal.setText(String.format(getResources().getString(R.string.comm_quality_check_detail_info_text5), 
                            CollectorHelper.parseGatewayDeviceSignalNormalStr(data.getSignalNormal())));
                }
            }
            
            // Runs outside the mode branches, so the status row is filled even when the mode was
            // not found; the status is read with -1 as fallback and interpreted together with
            // isWifi.
            GatewayDeviceStatus status =
                CommQualityCheckHelper.parseDeviceStatusByStatus(isWifi, StringUtil.getIntValue(data.getDeviceStatus(), -1));
            tvStatus.setText(StringUtil.formatStr(CommQualityCheckHelper.parseCommCheckDeviceStatusStr(mPActivity, status)));
            tvStatus.setTextColor(ContextCompat.getColor(mPActivity, 
                    CommQualityCheckHelper.parseCommCheckResultStatusTextColorRes(data.getDeviceCheck())));
            ivStatus.setImageResource(CommQualityCheckHelper.parseCommCheckResultStatusDrawableRes(data.getDeviceCheck()));
        }
    }
}
