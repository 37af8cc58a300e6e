/*
 * Button that dims its own background while pressed. The constructor reads two styled attributes,
 * captures the background drawable and applies the all-caps setting. onTouchEvent then sets that
 * drawable's alpha to 191 on ACTION_DOWN and back to 255 on ACTION_UP, and passes every event on
 * to Button.
 */
package com.draradex.commonwidget.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.draradex.commonwidget.R;

/**
 * 自定义Button
 * （1）按下时降低背景透明度，作为点击反馈。
 *
 */
public class SubButton extends Button {

	private Drawable mBackDrawable;

	private boolean mIsShowPressEffect;
	private boolean mIsTextAllCaps;  //是否设置Text为All Caps


	public SubButton(Context context) {
		this(context, null);
	}

	public SubButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.SubButton, 0, 0);
		try {
			// When the attribute is absent, the press effect defaults to on and all caps defaults
			// to off.
			mIsShowPressEffect = a.getBoolean(R.styleable.SubButton_isShowPressEffect, true);
			mIsTextAllCaps = a.getBoolean(R.styleable.SubButton_isTextAllCaps, false);
		} finally {
			// Recycling in finally hands the TypedArray back even if reading an attribute throws.
			a.recycle();
		}

		// The background is captured once here; later setBackground calls are not picked up by the
		// press effect, and a missing background gets no press effect.
		mBackDrawable = getBackground();

		setAllCaps(mIsTextAllCaps);
	}


	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With the effect off or no background, the event gets plain Button handling and no extra
		// redraw.
		if (!mIsShowPressEffect || mBackDrawable == null) {
			return super.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 191 of 255 leaves the background about 75% opaque while the finger is down.
			mBackDrawable.setAlpha(191);
		} else if(event.getAction() == MotionEvent.ACTION_UP) {
			mBackDrawable.setAlpha(255);
		}
		invalidate();
		// The result from Button decides whether the event is consumed, so click handling stays as
		// usual.
		return super.onTouchEvent(event);
	}

}
