/*
 * A FrameLayout item with three independent flags, chosen, opened and confirmed, kept as bits in
 * mPrivateFlags. Each setter changes only its own bit, refreshes the drawable state and calls its
 * listener only when the value actually changes. onCreateDrawableState turns the set bits into
 * custom state attributes, so selectors can style each combination. A click chooses the item if
 * allowed and toggles opened, and unchoosing always closes it.
 */
package com.jalvofen.mutilspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Array;

public class SpinnerItem extends FrameLayout{
	/**
	 * Bit values 1, 2 and 4 make any combination of the flags an index from 0 to 7 into
	 * VIEW_STATE_SETS.
	 */
	static final int PFLAG_CHOOSED = 1;
	static final int PFLAG_OPENED = 1 << 1;
	static final int PFLAG_CONFIRMED = 1 << 2;

	private static final int[] STATE_CHOOSED = { R.attr.state_choosed };
	private static final int[] STATE_OPENED = { R.attr.state_opened };
	private static final int[] STATE_CHOOSED_OPENED = { R.attr.state_opened, R.attr.state_choosed };
	private static final int[] STATE_CONFIRMED = { R.attr.state_confirmed };
	private static final int[] STATE_CHOOSED_CONFIRMED = { R.attr.state_choosed, R.attr.state_confirmed };
	private static final int[] STATE_OPENED_CONFIRMED = { R.attr.state_opened, R.attr.state_confirmed };
	private static final int[] STATE_CHOOSED_OPENED_CONFIRMED = { R.attr.state_confirmed, R.attr.state_opened, R.attr.state_choosed };
	private static final int[][] VIEW_STATE_SETS;
	static{
		// Eight rows of three; every row except 0 is replaced below, and row 0 is never read
		// because a state of 0 skips the lookup.
		VIEW_STATE_SETS = (int[][]) Array.newInstance(int.class, 8, 3);
		VIEW_STATE_SETS[PFLAG_CHOOSED] = STATE_CHOOSED;
		VIEW_STATE_SETS[PFLAG_OPENED] = STATE_OPENED;
		VIEW_STATE_SETS[PFLAG_CHOOSED | PFLAG_OPENED] = STATE_CHOOSED_OPENED;
		VIEW_STATE_SETS[PFLAG_CONFIRMED] = STATE_CONFIRMED;
		VIEW_STATE_SETS[PFLAG_CHOOSED | PFLAG_CONFIRMED] = STATE_CHOOSED_CONFIRMED;
		VIEW_STATE_SETS[PFLAG_OPENED | PFLAG_CONFIRMED] = STATE_OPENED_CONFIRMED;
		VIEW_STATE_SETS[PFLAG_CHOOSED | PFLAG_OPENED | PFLAG_CONFIRMED] = STATE_CHOOSED_OPENED_CONFIRMED;
	}
	private int mPrivateFlags = 0;
	/**
	 * 是否可选中
	 */
	private boolean chooseable = true;
	/**
	 * 显示的文本，内容
	 */
	private TextView mTv;

	private OnChoosedListener mListener;
	private OnItemStateChangedListener mStateListener;

	public SpinnerItem(Context context, AttributeSet attrs){
		super(context, attrs);
		TypedArray ta = null;
		try {
			// No listeners exist yet at this point, so these calls only set bits; the group reads
			// the chosen bit later, in addAllComponentButton.
			ta = context.obtainStyledAttributes(attrs, R.styleable.SpinnerItem);
			chooseable = ta.getBoolean(R.styleable.SpinnerItem_chooseable, true);
			setChoosed(ta.getBoolean(R.styleable.SpinnerItem_choosed, false));
			setConfirmed(ta.getBoolean(R.styleable.SpinnerItem_confirmed, false));
		} finally {
			if (ta != null) {
				ta.recycle();
			}
		}
		// Choosing happens first, which lets the group unchoose the previous item, and then opened
		// toggles. Example: an unchosen, closed item becomes chosen and opened, and a second click
		// leaves it chosen but closed. A non-chooseable item still toggles opened.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!getIsChoosed() && isChooseable()) {
					setChoosed(true);
				}
				if(getIsOpened()){
					setOpened(false);
				}else{
					setOpened(true);
				}
			}
		});
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// The search runs before super.addView; the last TextView found depth-first wins, so a
		// child holding two TextViews leaves mTv at the second.
		findTextView(child);
		super.addView(child, index, params);
	}

	private void findTextView(View vp){
		if(vp instanceof TextView){
			mTv = (TextView) vp;
		}else if(vp instanceof ViewGroup){
			ViewGroup vpp = (ViewGroup) vp;
			int len = vpp.getChildCount();
			for(int i = 0; i < len; i++){
				findTextView(vpp.getChildAt(i));
			}
		}
	}

	public boolean isChooseable() {
		return chooseable;
	}

	public void setChooseable(boolean chooseable) {
		this.chooseable = chooseable;
	}

	public boolean getIsChoosed(){
		return (mPrivateFlags & PFLAG_CHOOSED) != 0;
	}
	public boolean getIsOpened(){
		return (mPrivateFlags & PFLAG_OPENED) != 0;
	}
	public boolean getIsConfirmed(){
		return (mPrivateFlags & PFLAG_CONFIRMED) != 0;
	}

	public void setChoosed(boolean choosed){
		boolean oldState = getIsChoosed();
		if(oldState == choosed) return;

		// & binds tighter than |, so the bit is cleared before the new value is ORed in; for
		// example, flags 0b110 with choosed true become 0b111.
		mPrivateFlags = mPrivateFlags & ~PFLAG_CHOOSED | (choosed ? PFLAG_CHOOSED : 0);
		refreshDrawableState();

		if(mListener != null){
			mListener.onChoosed(this, choosed);
		}
		// Closing runs after the choose listener, so the group has already handled the change
		// before the close is reported.
		if(!choosed){
			//if unchoosed, must be closed the opened state;
			setOpened(false);
		}
	}

	public void setOpened(boolean opened){
		boolean oldState = getIsOpened();
		if(oldState == opened) return;

		mPrivateFlags = mPrivateFlags & ~PFLAG_OPENED | (opened ? PFLAG_OPENED : 0);
		refreshDrawableState();

		if(mStateListener != null){
			mStateListener.onStateChanged(this, opened);
		}
	}

	public void setConfirmed(boolean confirmed, boolean notifyListener){
		boolean oldState = getIsConfirmed();
		if(oldState == confirmed) return;

		mPrivateFlags = mPrivateFlags & ~PFLAG_CONFIRMED | (confirmed ? PFLAG_CONFIRMED : 0);
		refreshDrawableState();

		if(mStateListener != null){
			mStateListener.onConfirmed(this, confirmed, notifyListener);
		}
	}
	public void setConfirmed(boolean confirmed){
		// The one-argument form uses confirmed as notifyListener: true when confirming, false when
		// unconfirming.
		setConfirmed(confirmed, confirmed);
	}

	public void setOnChoosedListener(OnChoosedListener l){
		mListener = l;
	}

	public void setOnStateChangedListener(OnItemStateChangedListener l){
		mStateListener = l;
	}

	public interface OnChoosedListener {
		void onChoosed(View container, boolean isChoosed);
	}

	public interface OnItemStateChangedListener {
		/**
		 * 控件的展开状态改变
		 */
		void onStateChanged(View container, boolean isOpened);
		/**
		 * 控件的确认状态改变
		 * @param isConfirmed 是否确认选项
		 * @param notifyListener 是否通知
		 */
		void onConfirmed(View container, boolean isConfirmed, boolean notifyListener);
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		int state = 0;
		if ((mPrivateFlags & PFLAG_CHOOSED) != 0) {
			state |= PFLAG_CHOOSED;
		}
		if ((mPrivateFlags & PFLAG_OPENED) != 0) {
			state |= PFLAG_OPENED;
		}
		if((mPrivateFlags & PFLAG_CONFIRMED) != 0){
			state |= PFLAG_CONFIRMED;
		}
		// Example: chosen plus opened gives state 3, so STATE_CHOOSED_OPENED is used and
		// extraSpace grows by 2 to leave room for the merge.
		extraSpace += state != 0 ? VIEW_STATE_SETS[state].length : 0;
		int[] drawableState = super.onCreateDrawableState(extraSpace);
		if (state != 0) {
			mergeDrawableStates(drawableState, VIEW_STATE_SETS[state]);
		}
		return drawableState;
	}

	public void setContent(String text){
		// Does nothing if no TextView was found among the added children.
		if(mTv != null){
			mTv.setText(text);
		}
	}
}
