/*
 * Base for custom FrameLayouts that inflate a fixed layout into themselves and bind fields with
 * ButterKnife. The constructor stores the layout id and the hosting Activity, cast from the
 * context. Inflation is deferred to onInflate, which build calls right after reflective
 * construction. Subclasses therefore need a constructor taking only a Context for build to work.
 * Instances not created through build stay empty unless onInflate is called.
 */
package com.draradex.solarmanpro.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.draradex.solarmanpro.util.ExceptionUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class AbsFrameLayout<T extends Activity> extends FrameLayout {

	private int layoutResId;
	protected Context mAppContext;
	protected T mPActivity;

	public AbsFrameLayout(Context context, AttributeSet attrs, int layoutResId) {
		super(context, attrs);
		try {
			this.layoutResId = layoutResId;
			// Under erasure this casts to Activity, so a non-Activity context throws
			// ClassCastException. The exception is handed to ExceptionUtil, leaving mPActivity and
			// mAppContext null; layoutResId is already set before the cast.
			mPActivity = (T) getContext();
			mAppContext = mPActivity.getApplicationContext();
		} catch (Exception e) {
			ExceptionUtil.handleException(e);
		}
	}

	/**
	 * Looks up a declared single-Context constructor, making even a private one callable, then
	 * inflates. Any reflection failure only prints the stack trace and returns null, so callers
	 * must check for null.
	 */
	public static <T extends AbsFrameLayout> T build(Context context, Class<T> clazz) {
		Constructor<T> constructor = null;
		try {
			constructor = clazz.getDeclaredConstructor(Context.class);
			constructor.setAccessible(true);
			T wrapper = constructor.newInstance(context);
			wrapper.onInflate();
			return wrapper;
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

		return null;
	}

	protected void onInflate() {
		// Inflating with this view as the root attaches the layout as its children and returns
		// this view, so ButterKnife binds against the inflated views.
		ButterKnife.bind(this, inflate(getContext(), layoutResId, this));
	}
}
