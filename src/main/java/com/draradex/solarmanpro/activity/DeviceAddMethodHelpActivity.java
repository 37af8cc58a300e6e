/*
 * Shows a static help page about ways to add a device. onCreate sets the layout, binds views with
 * ButterKnife and then fills tvHelp with one styled multi-line text built by initTips. The back
 * button routes to the inherited onBackKey.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.SpanUtils;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.widget.SubTextView;

public class DeviceAddMethodHelpActivity extends AbstractActivity {

	@OnClick(R.id.btnBack)
	void onBack() {
		onBackKey();
	}


	@BindView(R.id.tvHelp)
	SubTextView tvHelp;

	/**
	 * 启动帮助页
	 */
	public static void startFrom(Activity activity) {
		// The help page needs no input, so an empty bundle is passed to the launch helper.
		Bundle bundle_ = new Bundle();
		AppUtil.startActivity_(activity, DeviceAddMethodHelpActivity.class, bundle_);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order is required: binding searches the content view, so it must follow
		// setContentView, and initTips needs tvHelp, which stays null until bind runs.
		setContentView(R.layout.device_add_method_help_activity);
		ButterKnife.bind(this);
		initTips();

	}


	/** 获取使用帮助 */
	private void initTips() {
		// Each appendLine starts a line, and the setters chained right after it style that line:
		// tips1, tips3 and tips6 get size 15 as headings and the rest size 13, all black with a 20
		// dp line height converted by dip2px. The empty appendLine calls add blank lines that
		// split the text into three groups.
		SpanUtils spanUtils = new SpanUtils(mPActivity)
				.appendLine(getResources().getString(R.string.device_add_method_help_tips1))
				.setForegroundColor(ContextCompat.getColor(mAppContext, com.draradex.rxwidget.R.color.black))
				.setFontSize(15, true)
				.setLineHeight(MeasureUtil.dip2px(mAppContext, 20))
				.appendLine(getResources().getString(R.string.device_add_method_help_tips2))
				.setForegroundColor(ContextCompat.getColor(mAppContext, com.draradex.rxwidget.R.color.black))
				.setFontSize(13, true)
				.setLineHeight(MeasureUtil.dip2px(mAppContext, 20))
				.appendLine()
				.setLineHeight(MeasureUtil.dip2px(mAppContext, 20))
				.appendLine(getResources().getString(R.string.device_add_method_help_tips3))
				.setForegroundColor(ContextCompat.getColor(mAppContext, com.draradex.rxwidget.R.color.black))
				.setFontSize(15, true)
				.setLineHeight(MeasureUtil.dip2px(mAppContext, 20))
				.appendLine(getResources().getString(R.string.device_add_method_help_tips4))
				.setForegroundColor(ContextCompat.getColor(mAppContext, com.draradex.rxwidget.R.color.black))
				.setFontSize(13, true)
				.setLineHeight(MeasureUtil.dip2px(mAppContext, 20))
				.appendLine(getResources().getString(R.string.device_add_method_help_tips5))
				.setForegroundColor(ContextCompat.getColor(mAppContext, com.draradex.rxwidget.R.color.black))
				.setFontSize(13, true)
				.setLineHeight(MeasureUtil.dip2px(mAppContext, 20))
				.appendLine()
				.setLineHeight(MeasureUtil.dip2px(mAppContext, 20))
				.appendLine(getResources().getString(R.string.device_add_method_help_tips6))
				.setForegroundColor(ContextCompat.getColor(mAppContext, com.draradex.rxwidget.R.color.black))
				.setFontSize(15, true)
				.setLineHeight(MeasureUtil.dip2px(mAppContext, 20))
				.appendLine(getResources().getString(R.string.device_add_method_help_tips7))
				.setForegroundColor(ContextCompat.getColor(mAppContext, com.draradex.rxwidget.R.color.black))
				.setFontSize(13, true)
				.setLineHeight(MeasureUtil.dip2px(mAppContext, 20))
				.appendLine()
				.setLineHeight(MeasureUtil.dip2px(mAppContext, 20));


		// create turns the whole chain into one styled text that is set on the view in a single
		// call.
		tvHelp.setText(spanUtils.create());
	}

}
