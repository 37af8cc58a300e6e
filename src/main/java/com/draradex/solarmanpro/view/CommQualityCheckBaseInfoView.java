/*
 * Shows a collector's serial number, communication type and last update time in the base-info
 * panel of a communication quality check. init records the serial known up front and the device's
 * default time zone. update then takes a check result, switches to the time zone the result names,
 * fills in the serial only if none was known, and formats the update time in that zone. Calling
 * update before init still works, starting from a null serial and time zone.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.help.CollectorHelper;
import com.draradex.solarmanpro.okhttp.retBean.CommQualityCheckInfoRetBean;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.TimeZone;

public class CommQualityCheckBaseInfoView extends AbsFrameLayout
{  
    @BindView(R.id.lyBaseInfo)
    LinearLayout lyBaseInfo;

    @BindView(R.id.tvSnLabel)
    SubTextView tvSnLabel;

    @BindView(R.id.tvSn)
    SubTextView tvSn;

    @BindView(R.id.tvCommTypeLabel)
    SubTextView tvCommTypeLabel;

    @BindView(R.id.tvCommType)
    SubTextView tvCommType;

    @BindView(R.id.tvUpdateDateLabel)
    SubTextView tvUpdateDateLabel;

    @BindView(R.id.tvUpdateDate)
    SubTextView tvUpdateDate;
    
    private int mWidth = 0;

    private String collectorSn;

    /**
     * Zone used to render lastUpdateTime; it starts as the device default and is replaced by each
     * result that carries a zone id.
     */
    private TimeZone deviceTimeZone;
    
    public CommQualityCheckBaseInfoView(Context context)
    {
        super(context, null, R.layout.comm_quality_check_base_info_view_layout);
    }
    
    public void init(String collectorSn)
    {
        this.collectorSn = collectorSn;
        mWidth = MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 20);
        deviceTimeZone = TimeZone.getDefault();
        tvSn.setText(StringUtil.formatStr(collectorSn));
    }
    
    public void update(CommQualityCheckInfoRetBean data)
    {
        if(data != null)
        {
            if(data.getTimeZone() != null){
                // TimeZone.getTimeZone returns GMT for an id it does not recognise, so an unknown
                // id shows times in GMT rather than keeping the previous zone.
                deviceTimeZone = TimeZone.getTimeZone(data.getTimeZone());
            }
            if(deviceTimeZone == null)
            {
                deviceTimeZone = TimeZone.getDefault();
            }
            // A serial passed to init always wins; the result's device serial fills the label only
            // when init gave null or empty.
            if((collectorSn == null || collectorSn.equals("")) 
                    && data.getDeviceSN() != null
                    && !data.getDeviceSN().equals("")){
                collectorSn = data.getDeviceSN();
                tvSn.setText(StringUtil.formatStr(collectorSn));
            }
            tvCommType.setText(StringUtil.formatStr(CollectorHelper.parseGatewayCommModeStrByModeStr(data.getCommunicateMode())));
            if(data.getLastUpdateTime() != null 
                && data.getLastUpdateTime() > 0){
                // 仅当UTC时间戳大于0时才显示
                tvUpdateDate.setText(StringUtil.formatStr(DateTimeUtil.parseSecond2DateStrWithUTCStr(
                        data.getLastUpdateTime(), 
                        "yyyy/MM/dd HH:mm:ss", 
                        deviceTimeZone)));
            }
        }
    }
}
