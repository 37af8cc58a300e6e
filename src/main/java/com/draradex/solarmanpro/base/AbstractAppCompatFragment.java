/*
 * Base fragment that stores its host activity, typed as T, and the application context when
 * attached. It can log each lifecycle callback with the class name through Logger. RxFragment
 * supplies the lifecycle events used by Rx bindings. isLog starts false and nothing here changes
 * it, so with this code the logging branches never run. Two empty hooks, onUpdate and
 * onDoubleClickedUpdate, are left for subclasses to override.
 */
package com.draradex.solarmanpro.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.components.support.RxFragment;

public abstract class AbstractAppCompatFragment<T extends AbstractAppCompatActivity> extends RxFragment {

	/**
	 * Private, initialised false and without a setter, so it gates every Logger call below.
	 */
	private boolean isLog=false;

	protected T mPActivity;
	protected Context mAppContext;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Under erasure this checks only for AbstractAppCompatActivity, so a host of another type
		// throws ClassCastException here.
		mPActivity = (T) activity;
		mAppContext = mPActivity.getApplicationContext();
		if (isLog) {
			Logger.d(getClass().getCanonicalName());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isLog) {
			Logger.d(getClass().getCanonicalName());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (isLog) {
			Logger.d(getClass().getCanonicalName());
		}
		// Returns whatever the superclass gives. Subclasses provide the actual view by overriding.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Only forwards to the superclass; unlike the other callbacks, it has no logging.
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (isLog) {
			Logger.d(getClass().getCanonicalName());
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (isLog) {
			Logger.d(getClass().getCanonicalName());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isLog) {
			Logger.d(getClass().getCanonicalName());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (isLog) {
			Logger.d(getClass().getCanonicalName());
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (isLog) {
			Logger.d(getClass().getCanonicalName());
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (isLog) {
			Logger.d(getClass().getCanonicalName());
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (isLog) {
			Logger.d(getClass().getCanonicalName());
		}
	}

	/**
	 * Empty hook for subclasses; nothing here calls it.
	 */
	public void onUpdate() {
	}


	/**
	 * Empty hook for subclasses, separate from onUpdate; nothing here calls it.
	 */
	public void onDoubleClickedUpdate() {
	}
}
