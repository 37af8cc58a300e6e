/*
 * Tracks which single SpinnerItem among its nested descendants is chosen, by view id, and relays
 * the items' open and confirm events to one outside listener. Every child passed to addView is
 * walked recursively: each SpinnerItem gets the shared state listener, and chooseable ones also
 * get the choose listener. When an item reports being chosen, the group records its id, notifies
 * the choose-change listeners, then unchooses the previous item while mProtectFromChoosedChange
 * blocks re-entry. Items are found again with findViewById, so each item needs its own id.
 */
package com.jalvofen.mutilspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 单选Spinner
 * 点击每个item切换拾取状态
 */
public class SpinnerGroup extends LinearLayout {
	/**
	 * When false, onChoosed records the new id without calling the choose-change listeners;
	 * setChoosedIdBySet clears it around its own setChoosed calls.
	 */
	private boolean isToggleListener = true;//是否通知choose状态的改变，提供给外部调用

	/**
	 * 被选中的item
	 */
	private int mChoosedId = View.NO_ID;
	/**
	 * SpinnerItem的选择改变事件
	 */
	private SpinnerItem.OnChoosedListener mChildOnChoosedListener;
	/**
	 * Given to every SpinnerItem, non-chooseable ones included, so their open and confirm changes
	 * still reach mOnSpinnerStateChangedListener.
	 */
	private SpinnerItem.OnItemStateChangedListener mChildOnStateChangedListener;
	private OnChoosedChangeListener mOnChoosedChangeListener;
	private OnChoosedChangeListener2 mOnChoosedChangeListener2;
	private OnSpinnerStateChangedListener mOnSpinnerStateChangedListener;

	/**
	 * 是否在程序内设置选中状态，不需要再继续遍历子View的设置
	 */
	private boolean mProtectFromChoosedChange = false;

	public SpinnerGroup(Context context, AttributeSet attrs){
		super(context, attrs);
		init();
	}
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// Wiring runs before super.addView, so a child that arrives already chosen updates
		// mChoosedId during the add.
		addAllComponentButton(child);
		super.addView(child, index, params);
	}

	private void init(){
		mChoosedId = View.NO_ID;
		// Both listeners are created once here, and the same instances are shared by all items.
		mChildOnChoosedListener = new SpinnerItemChoosedListener();
		mChildOnStateChangedListener = new SpinnerItemStateChangedListener();
	}

	public int getChooseItemId(){
		return mChoosedId;
	}

	/**
	 * For a child that is already chosen, the old item is unchosen under the protect flag, then
	 * the new id is stored with notification; for example, XML items A and B both marked chosen
	 * leave only B chosen. The choose listener is attached only after this, so si's own earlier
	 * choosing never reached the group.
	 */
	public void addAllComponentButton(View vp){
		if(vp instanceof SpinnerItem){
			SpinnerItem si = (SpinnerItem) vp;
			si.setOnStateChangedListener(mChildOnStateChangedListener);
			// A non-chooseable item never gets the choose listener, so clicks on it cannot change
			// mChoosedId.
			if(!si.isChooseable()) return;

			if(si.getIsChoosed()){
				mProtectFromChoosedChange = true;
				if (mChoosedId != View.NO_ID) {
					setChoosedStateForView(mChoosedId, false);
				}
				mProtectFromChoosedChange = false;
				setChoosedId(si.getId(), true);
			}
			si.setOnChoosedListener(mChildOnChoosedListener);
		}else if(vp instanceof ViewGroup){
			ViewGroup vpp = (ViewGroup) vp;
			int count = vpp.getChildCount();
			for(int i = 0; i < count; i++){
				View v = vpp.getChildAt(i);
				addAllComponentButton(v);
			}
		}
	}

	/**
	 * Quietly does nothing when the id is not found or is not a SpinnerItem.
	 */
	public void setChoosedStateForView(int id, boolean b){
		View v = findViewById(id);
		if(v == null){
			//没有找到相应的view
			return;
		}
		if(v instanceof SpinnerItem){
			SpinnerItem si = (SpinnerItem) v;
			si.setChoosed(b);
		}
	}

	/**
	 * The id is stored before notifying, so listeners that call getChooseItemId see the new value;
	 * the second listener also receives the previous id.
	 */
	private void setChoosedId(int i, boolean needNotify){
		int oid = mChoosedId;
		mChoosedId = i;
		if(mOnChoosedChangeListener != null && needNotify){
			mOnChoosedChangeListener.onChoosedChanged(this, mChoosedId);
		}
		if(mOnChoosedChangeListener2 != null && needNotify){
			mOnChoosedChangeListener2.onChoosedChanged(this, i, oid);
		}
	}

	public void setOnChoosedChangeListener(OnChoosedChangeListener oc){
		mOnChoosedChangeListener = oc;
	}

	public void setOnChoosedChangeListener2(OnChoosedChangeListener2 oc){
		mOnChoosedChangeListener2 = oc;
	}
	public void setOnSpinnerStateChangedListener(OnSpinnerStateChangedListener l){
		mOnSpinnerStateChangedListener = l;
	}

	public interface OnChoosedChangeListener {
		void onChoosedChanged(SpinnerGroup container, int newId);
	}
	public interface OnChoosedChangeListener2 {
		void onChoosedChanged(SpinnerGroup container, int newId, int oldId);
	}


	public interface OnSpinnerStateChangedListener {
		/**
		 * 被选中的spinner的状态改变事件
		 */
		void onSpinnerStateChanged(View container, View item, boolean isOpened);

		/**
		 * 未选中的spinner状态改变事件
		 */
		void onUnchoosedItemSpinnerStateChanged(View container, View item, boolean isOpened);
		/**
		 * spinner Confirmed状态改变事件
		 */
		void onItemConfirmedChanged(View container, View item, boolean isConfirmed);
	}
	/**
	 * Empty defaults for the two secondary callbacks, so a subclass only has to implement
	 * onSpinnerStateChanged.
	 */
	public static abstract class SimpleOnSpinnerStateChangedListener implements OnSpinnerStateChangedListener{
		@Override
		public void onUnchoosedItemSpinnerStateChanged(View container, View item, boolean isOpened) {

		}
		@Override
		public void onItemConfirmedChanged(View container, View item, boolean isConfirmed) {

		}
	}

	/**
	 * Opening or closing the chosen item comes back through the state listener as
	 * onSpinnerStateChanged.
	 */
	public void setChoosedItemOpened(boolean opened){
		if(mChoosedId != View.NO_ID){
			SpinnerItem si = (SpinnerItem) findViewById(mChoosedId);
			si.setOpened(opened);
		}
	}

	/**
	 * The text goes to the TextView that the chosen item found among its children.
	 */
	public void setChooseItemText(String text){
		if(mChoosedId != View.NO_ID){
			SpinnerItem si = (SpinnerItem)findViewById(mChoosedId);
			si.setContent(text);
		}
	}


	/**
	 * Passing NO_ID clears the current choice without notification. Any other id chooses that item
	 * with isToggleListener off, so the group records it but its choose-change listeners are not
	 * called.
	 */
	public void setChoosedIdBySet(int id){
		if(id == View.NO_ID && mChoosedId != View.NO_ID){
			SpinnerItem avi = (SpinnerItem) findViewById(mChoosedId);
			// Unchoosing also closes avi; its onChoosed(false) callback returns at once.
			isToggleListener = false;
			avi.setChoosed(false);
			isToggleListener = true;
			setChoosedId(View.NO_ID, false);
		}

		View v = findViewById(id);
		if(v instanceof SpinnerItem){
			SpinnerItem si = (SpinnerItem) v;
			isToggleListener = false;
			si.setChoosed(true);
			isToggleListener = true;
		}
	}

	/**
	 * Same as setChoosedIdBySet except that choosing an item does notify the choose-change
	 * listeners.
	 */
	public void setChoosed(int id){
		if(id == View.NO_ID && mChoosedId != View.NO_ID){
			SpinnerItem avi = (SpinnerItem) findViewById(mChoosedId);
			isToggleListener = false;
			avi.setChoosed(false);
			isToggleListener = true;
			setChoosedId(View.NO_ID, false);
		}

		View v = findViewById(id);
		if(v instanceof SpinnerItem){
			SpinnerItem si = (SpinnerItem) v;
			si.setChoosed(true);
		}
	}

	private class SpinnerItemChoosedListener implements SpinnerItem.OnChoosedListener{
		@Override
		public void onChoosed(View v, boolean isChoosed){
			if(!isChoosed) return;
			if(mProtectFromChoosedChange) return;
			int id = v.getId();
			// Choosing the item that is already chosen changes nothing.
			if(id == mChoosedId) return;

			int oid = mChoosedId;
			setChoosedId(id, isToggleListener);
			// While the old item is unchosen, any onChoosed it triggers returns early instead of
			// changing the recorded id.
			mProtectFromChoosedChange = true;

			if (oid != View.NO_ID) {
				setChoosedStateForView(oid, false);
			}
			mProtectFromChoosedChange = false;
		}
	}

	/**
	 * Open changes go to one of two callbacks, depending on whether the item is the current
	 * choice.
	 */
	private class SpinnerItemStateChangedListener implements SpinnerItem.OnItemStateChangedListener{

		@Override
		public void onStateChanged(View view, boolean isOpened) {
			int id = view.getId();
			if (id == mChoosedId) {
				if (mOnSpinnerStateChangedListener != null) {
					mOnSpinnerStateChangedListener.onSpinnerStateChanged(SpinnerGroup.this, view, isOpened);
				}
			} else {
				if (mOnSpinnerStateChangedListener != null) {
					mOnSpinnerStateChangedListener.onUnchoosedItemSpinnerStateChanged(SpinnerGroup.this, view, isOpened);
				}
			}
		}

		@Override
		public void onConfirmed(View view, boolean isConfirmed, boolean notifyListener) {
			// Both branches forward to onItemConfirmedChanged, and the notifyListener argument is
			// not passed on.
			int id = view.getId();
			if (id == mChoosedId) {
				if(mOnSpinnerStateChangedListener != null){
					mOnSpinnerStateChangedListener.onItemConfirmedChanged(SpinnerGroup.this, view, isConfirmed);
				}
			}else{
				if(mOnSpinnerStateChangedListener != null){
					mOnSpinnerStateChangedListener.onItemConfirmedChanged(SpinnerGroup.this, view, isConfirmed);
				}
			}
		}
	}
}
