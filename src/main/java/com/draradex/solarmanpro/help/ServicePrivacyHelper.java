/*
 * Decides whether the service agreement and privacy dialog should appear, builds that dialog's
 * styled message, and opens the agreement or privacy page in a web view. The show check combines a
 * constant-true flag with a stored boolean preference that defaults to true. The message builder
 * adds two clickable segments; their listeners call showStatement and showPrivacy. Each of those
 * picks a default title from resources and delegates to its two-argument overload. That overload
 * puts a language-dependent url and the title into a Bundle and starts WebViewActivity.
 */
package com.draradex.solarmanpro.help;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.apputil.SpanUtils;
import com.draradex.richtextlib.R;
import com.draradex.solarmanpro.activity.WebViewActivity;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.widget.MyTextClickSpan;

/**
 * 服务协议弹窗帮助类
 */
public class ServicePrivacyHelper {

    //检查是否需要弹协议框
    public static boolean checkIsNeedShowServiceByLocal(Context pContext) {
        // A null context falls back to the application context, so the preference read below
        // always gets a context.
        Context mPContext = null;
        if (pContext == null) {
            mPContext = MyApplication.getAppContext();
        } else {
            mPContext = pContext;
        }
        // The stored flag defaults to true when the key has never been written, so the dialog is
        // wanted until false is saved under SERVICE_PRIVACY_ID_SHOWN.
        return checkIsNeedCheckPrivacy() && SharedPrefUtil.getBoolean(mPContext, SharedPreKey.SERVICE_PRIVACY_ID_SHOWN, true);
    }

    //检查是否需要协议、隐私，目前始终需要
    public static boolean checkIsNeedCheckPrivacy() {
        // This is constant true, so checkIsNeedShowServiceByLocal depends only on the stored flag.
        return true;
    }

    public static SpannableStringBuilder formatDialogMessage(Activity pActivity) {
        final Activity mPActivity = pActivity;
        // Every string and color below is read from the activity, so a null activity returns an
        // empty builder instead of throwing.
        if (mPActivity == null) return new SpannableStringBuilder("");
        SpanUtils spanUtils = new SpanUtils(mPActivity);
        // The heading line has the app name formatted into it and is styled black at size 15,
        // followed by a blank line. The body then alternates gray plain segments with
        // title-colored clickable segments at size 13, separated by white spaces of width 13. Each
        // set call styles the segment appended just before it.
        spanUtils.appendLine(String.format(mPActivity.getResources().getString(com.draradex.sinengbusiness.R.string.service_privacy_agreement_text2), mPActivity.getResources().getString(com.hiflying.R.string.app_name)))
                .setForegroundColor(ContextCompat.getColor(mPActivity, R.color.content_text_black))
                .setFontSize(15, true)
                .setLineHeight(MeasureUtil.dip2px(mPActivity, 20))
                .appendLine()
                .setLineHeight(MeasureUtil.dip2px(mPActivity, 20))
                .append(mPActivity.getResources().getString(com.draradex.sinengbusiness.R.string.service_privacy_agreement_text3))
                .setForegroundColor(ContextCompat.getColor(mPActivity, R.color.title_text_gray))
                .setFontSize(13, true)
                .setLineHeight(MeasureUtil.dip2px(mPActivity, 20))
                .appendSpace(13, ContextCompat.getColor(mPActivity,com.draradex.sensor.R.color.white))
                .append(mPActivity.getResources().getString(com.draradex.sinengbusiness.R.string.service_privacy_agreement_text4))
                .setForegroundColor(ContextCompat.getColor(mPActivity, com.draradex.configlib.R.color.title_bg_color))
                .setFontSize(13, true)
                .setLineHeight(MeasureUtil.dip2px(mPActivity, 20))
                .setClickSpan(new MyTextClickSpan(ContextCompat.getColor(mPActivity,com.draradex.configlib.R.color.title_bg_color),false,new View.OnClickListener() {
                    // Clicking the first link segment opens the service statement page from this
                    // same activity.
                    @Override
                    public void onClick(View widget) {
                        showStatement(mPActivity);
                    }
                }))
                .appendSpace(13, ContextCompat.getColor(mPActivity,com.draradex.sensor.R.color.white))
                .append(mPActivity.getResources().getString(com.draradex.sinengbusiness.R.string.service_privacy_agreement_text5))
                .setForegroundColor(ContextCompat.getColor(mPActivity, R.color.title_text_gray))
                .setFontSize(13, true)
                .setLineHeight(MeasureUtil.dip2px(mPActivity, 20))
                .appendSpace(13, ContextCompat.getColor(mPActivity,com.draradex.sensor.R.color.white))
                .append(mPActivity.getResources().getString(com.draradex.sinengbusiness.R.string.service_privacy_agreement_text6))
                .setForegroundColor(ContextCompat.getColor(mPActivity, com.draradex.configlib.R.color.title_bg_color))
                .setFontSize(13, true)
                .setLineHeight(MeasureUtil.dip2px(mPActivity, 20))
                .setClickSpan(new MyTextClickSpan(ContextCompat.getColor(mPActivity,com.draradex.configlib.R.color.title_bg_color),false,new View.OnClickListener() {
                    // Clicking the second link segment opens the privacy page.
                    @Override
                    public void onClick(View widget) {
                        showPrivacy(mPActivity);
                    }
                }))
                .append(mPActivity.getResources().getString(com.draradex.sinengbusiness.R.string.service_privacy_agreement_text7))
                .setForegroundColor(ContextCompat.getColor(mPActivity, R.color.title_text_gray))
                .setFontSize(13, true)
                .setLineHeight(MeasureUtil.dip2px(mPActivity, 20))
                ;

        // The builder yields the finished text with its colors, sizes, line heights and click
        // spans.
        return spanUtils.create();
    }


    //显示服务声明
    public static void showStatement(Activity pActivity) {
        final Activity mPActivity = pActivity;
        // A null activity means no resources for the default title and nothing to start from, so
        // the call does nothing.
        if (mPActivity == null) return;
        // The default title is the about_activity_text3 string.
        showStatement(mPActivity, mPActivity.getResources().getString(com.draradex.sinengbusiness.R.string.about_activity_text3));
    }

    /**
     * Builds the launch Bundle: "url" comes from AppUtil for the activity's language, and "title"
     * is the given text, or an empty string when it is null.
     */
    public static void showStatement(Activity pActivity, String title) {
        final Activity mPActivity = pActivity;
        if (mPActivity == null) return;
        String mTitle = "";
        if (title != null) mTitle = title;
        Bundle mBundle = new Bundle();
        mBundle.putString("url", AppUtil.getRegisterStatementUrlByLan(mPActivity));
        mBundle.putString("title", mTitle);
        // WebViewActivity receives both extras through AppUtil.startActivity_.
        AppUtil.startActivity_(mPActivity, WebViewActivity.class, mBundle);
    }

    //显示隐私协议
    public static void showPrivacy(Activity pActivity) {
        final Activity mPActivity = pActivity;
        if (mPActivity == null) return;
        // The default title is the about_activity_text4 string.
        showPrivacy(mPActivity, mPActivity.getResources().getString(com.draradex.sinengbusiness.R.string.about_activity_text4));
    }

    /**
     * This mirrors the statement overload but uses the privacy url from AppUtil. A null title is
     * replaced with an empty string before it goes into the Bundle.
     */
    public static void showPrivacy(Activity pActivity, String title) {
        final Activity mPActivity = pActivity;
        if (mPActivity == null) return;
        String mTitle = "";
        if (title != null) {
            mTitle = title;
        }
        Bundle mBundle = new Bundle();
        mBundle.putString("url", AppUtil.getRegisterPrivacyUrlByLan(mPActivity));
        mBundle.putString("title", mTitle);
        AppUtil.startActivity_(mPActivity, WebViewActivity.class, mBundle);
    }
}
