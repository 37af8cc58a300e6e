/*
 * Hosts one fragment per tab in a container view and switches between them as the child TabWidget
 * reports clicks. Tabs are registered with addFragment after setup supplies the Context and
 * FragmentManager; each fragment is tagged with its tab index as a string so findFragmentByTag can
 * find it again. The requested index is stored in mCurTabIndex even while detached, and fragment
 * transactions run only once mAttached is true, with onAttachedToWindow applying the stored
 * selection. Switching hides the previous fragment rather than removing it, so each tab's fragment
 * is created once and then reused.
 */
package com.jalvofen.tab;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Desc : Fragment 选项卡控件.
 */
public class FragmentTabHost extends FrameLayout{

	private TabWidget mTabWidget;
	private final ArrayList<TabInfo> mTabs = new ArrayList<>();
	private Context mContext;
	private FragmentManager mFragmentManager;
	/**
	 * Container view that receives every tab fragment; fragments are found by their index tag, not
	 * by this id.
	 */
	private final int mContainerId = com.jalvofen.tab.R.id.content;
	private OnTabChangedListener onTabChangedListener;
	private OnTabDoubleClickedListener onTabDoubleClickedListener;
	private OnTabJustClickedListener onTabJustClickedListener;
	/**
	 * Tab whose fragment is currently shown; null until the first switch, which makes
	 * getCurrentTab return -1.
	 */
	private TabInfo mLastTab;
	/**
	 * True between onAttachedToWindow and onDetachedFromWindow, and gates every fragment
	 * transaction.
	 */
	private boolean mAttached;
	/**
	 * Starts at 0, so a tab with index 0 must be registered before attach, or doTabChanged throws
	 * when onAttachedToWindow applies it.
	 */
	private int mCurTabIndex = 0;

	public interface OnTabChangedListener {
		void onTabChanged(int oldSelectedTabIndex, int newSelectedTabIndex);
	}

	public interface OnTabDoubleClickedListener{
		void onTabDoubleClicked(int tabIndex);
	}

	public interface OnTabJustClickedListener{
		void onTabJustClicked(int tabIndex);
	}

	static final class TabInfo
	{
		private final int tabIndex;
		private Class<? extends Fragment> clss;
		private final Bundle args;
		private Fragment fragment;

		TabInfo(int tabIndex, Class<? extends Fragment> _class, Bundle _args) {
			this.tabIndex = tabIndex;
			clss = _class;
			args = _args;
		}
	}

	public void setOnTabChangedListener(OnTabChangedListener onTabChangedListener){
		this.onTabChangedListener = onTabChangedListener;
	}

	public void setOnTabDoubleClickedListener(OnTabDoubleClickedListener onTabDoubleClickedListener){
		this.onTabDoubleClickedListener = onTabDoubleClickedListener;
	}

	public void setOnTabJustClickedListener(OnTabJustClickedListener onTabJustClickedListener){
		this.onTabJustClickedListener = onTabJustClickedListener;
	}

	public FragmentTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView(){
		mTabWidget = (TabWidget)(inflate(getContext(), com.jalvofen.tab.R.layout.tab_host_layout,this)).findViewById(com.jalvofen.tab.R.id.ly);
		// Single clicks switch fragments; double clicks and clicks on non-checkable tabs only
		// reach the optional listeners.
		mTabWidget.setTabSelectionListener(new TabWidget.OnTabSelectionChanged(){
			@Override
			public void onTabSelectionChanged(int tabIndex, int clickType) {
				if (clickType == TabWidget.ClickedType.SINGLE_CLICKED) {
					onTabChanged(tabIndex);
				} else if (clickType == TabWidget.ClickedType.DOUBLE_CLICKED) {
					if (onTabDoubleClickedListener != null) {
						onTabDoubleClickedListener.onTabDoubleClicked(tabIndex);
					}
				} else {
					if (onTabJustClickedListener != null) {
						onTabJustClickedListener.onTabJustClicked(tabIndex);
					}
				}
			}
		});
	}

	public int getCurrentTab(){
		if (mLastTab!=null){
			return mLastTab.tabIndex;
		}
		return -1;
	}

	/**
	 * The fragment is switched first, then the widget's selected state is synced;
	 * setSelectedTabIndex does not call back into the listener, so onTabChanged runs once.
	 */
	public void setCurrentTab(int tabIndex){
		onTabChanged(tabIndex);
		mTabWidget.setSelectedTabIndex(tabIndex);
	}

	public void setup(Context context, FragmentManager fragmentManager) {
		mContext = context;
		mFragmentManager = fragmentManager;
	}

	public void addFragment(int tabIndex, Class<? extends Fragment> clazz, TabView tabView, Bundle args) {
		addFragment(tabIndex, clazz, tabView, true, args);
	}

	/**
	 * With a null clazz only the tab view is added and no TabInfo is stored, so selecting that tab
	 * while attached reaches the IllegalStateException in doTabChanged.
	 */
	public void addFragment(int tabIndex, Class<? extends Fragment> clazz, TabView tabView, boolean isCheckedable, Bundle args) {
		if (clazz != null) {
			TabInfo tabInfo = new TabInfo(tabIndex, clazz, args);
			// When already attached, a fragment still held under this tag is adopted and detached
			// so it stays out of view until its tab is selected.
			if (mAttached) {
				tabInfo.fragment = mFragmentManager.findFragmentByTag(Integer.toString(tabIndex));
				if (tabInfo.fragment != null && !tabInfo.fragment.isDetached()) {
					FragmentTransaction ft = mFragmentManager.beginTransaction();
					ft.detach(tabInfo.fragment);
					ft.commitAllowingStateLoss();
				}
			}
			mTabs.add(tabInfo);
		}
		mTabWidget.addTabView(tabIndex, tabView, isCheckedable);
	}

	public void replace(int tabIndex, Class<? extends Fragment> clazz, Bundle args) {
		for (int i = 0; i < mTabs.size(); i++) {
			if (mTabs.get(i).tabIndex == tabIndex){
				TabInfo tab = mTabs.get(i);
				if (mAttached) {
					Fragment fragment = mFragmentManager.findFragmentByTag(Integer.toString(tab.tabIndex));
					if (fragment != null) {
						FragmentTransaction ft = mFragmentManager.beginTransaction();
						ft.remove(fragment);
						ft.commitAllowingStateLoss();
					}
				}
				// Clearing the fragment makes the next doTabChanged instantiate the new class.
				mTabs.get(i).clss = clazz;
				mTabs.get(i).fragment = null;
			}
		}

		// If the replaced tab is current, it is rebuilt at once: mLastTab equals newTab but its
		// fragment is null, so the early return is skipped, a new instance is added, and no change
		// is reported to the listener.
		if (mLastTab != null) {
			if (mLastTab.tabIndex == tabIndex) {
				onTabChanged(tabIndex);
			}
		}
	}

	/**
	 * Returns the cached fragment, which stays null until the tab has been shown or was found on
	 * attach.
	 */
	public Fragment findFragmentByIndex(final int index){
		if (mTabs!=null) {
			for (TabInfo tabInfo : mTabs) {
				if (tabInfo.tabIndex == index) {
					return tabInfo.fragment;
				}
			}
		}
		return null;
	}

	/**
	 * All detaches and the current tab's add or show share one transaction, which is committed and
	 * executed immediately.
	 */
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		FragmentTransaction ft = null;
		for (int i = 0; i < mTabs.size(); i++) {
			final TabInfo tabInfo = mTabs.get(i);
			tabInfo.fragment = mFragmentManager.findFragmentByTag(Integer.toString(tabInfo.tabIndex));
			if (tabInfo.fragment != null && !tabInfo.fragment.isDetached()) {
				// Reusing the current tab's live fragment lets doTabChanged take its early return
				// without hiding or adding anything.
				if (tabInfo.tabIndex == mCurTabIndex) {
					mLastTab = tabInfo;
				} else {
					if (ft == null) {
						ft = mFragmentManager.beginTransaction();
					}
					ft.detach(tabInfo.fragment);
				}
			}
		}
		// Set before doTabChanged so that later onTabChanged calls run their own transactions.
		mAttached = true;
		ft = doTabChanged(mCurTabIndex, ft);
		if (ft != null) {
			ft.commitAllowingStateLoss();
			mFragmentManager.executePendingTransactions();
		}
	}

	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mAttached = false;
	}

	/**
	 * When detached only the index is stored and applied on the next attach.
	 */
	public void onTabChanged(int tabIndex) {
		mCurTabIndex = tabIndex;
		if (mAttached) {
			FragmentTransaction ft = doTabChanged(tabIndex, null);
			if (ft != null) {
				ft.commitAllowingStateLoss();
			}
		}
	}

	/**
	 * Finds the TabInfo whose index matches (the last one wins if indices repeat), hides the
	 * previous fragment, then either adds a new instance tagged with the index or re-attaches and
	 * shows the cached one. Work is appended to ft if given, else to a new transaction, and the
	 * caller commits it.
	 */
	private FragmentTransaction doTabChanged(int tabIndex, FragmentTransaction ft) {
		TabInfo newTab = null;
		for (int i = 0; i < mTabs.size(); i++) {
			TabInfo tab = mTabs.get(i);
			if (tab.tabIndex == tabIndex) {
				newTab = tab;
			}
		}
		if (newTab == null) {
			throw new IllegalStateException("No tab known for tag " + tabIndex);
		}

		// Same tab with its fragment already present: nothing to do
		if (mLastTab == newTab) {
			if (mLastTab.fragment != null) {
				return ft;
			}
		}

		if (ft == null) {
			ft = mFragmentManager.beginTransaction();
		}

		if (mLastTab != null) {
			if (mLastTab.fragment != null) {
				ft.hide(mLastTab.fragment);
			}
		}
		if (newTab != null) {
			if (newTab.fragment == null) {
				newTab.fragment = Fragment.instantiate(mContext, newTab.clss.getName(), newTab.args);
				ft.add(mContainerId, newTab.fragment, Integer.toString(newTab.tabIndex));
			} else {
				if (newTab.fragment.isDetached()) {
					ft.attach(newTab.fragment);
				}
				ft.show(newTab.fragment);
			}
		}

		// The listener fires only on a real change; with no previous tab it reports 0 as the old
		// index, so the first attach with mCurTabIndex 0 reports (0, 0).
		if (mLastTab != newTab) {
			TabInfo preTab = mLastTab;
			mLastTab = newTab;
			if (onTabChangedListener != null){
				onTabChangedListener.onTabChanged(preTab!=null?preTab.tabIndex:0, tabIndex);
			}
		}
		return ft;
	}
}
