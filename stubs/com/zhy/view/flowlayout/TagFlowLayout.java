/*
 * Stand-in for the FlowLayout library's TagFlowLayout: a FlowLayout of the adapter's tag views.
 * The adapter holds the selection. Tapping a tag toggles its selection (within the maximum count; with a maximum of 1 the new tag
 * replaces the old one; -1 or 0 means no limit), then reports the tap. Selected tags are
 * setSelected(true).
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.draradex.sinengbusiness.R;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter mTagAdapter;
    private int mSelectedMax;
    private View[] mTagViews = new View[0];
    private OnTagClickListener mOnTagClickListener;
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        mSelectedMax = a.getInt(R.styleable.TagFlowLayout_max_select, -1);
        a.recycle();
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.setOnDataChangedListener(this);
        onChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged() {
        removeAllViews();
        mTagViews = new View[mTagAdapter.getCount()];
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagViews.length; i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            if (tagView == null) {
                continue;
            }
            mTagViews[i] = tagView;
            // The tag view is added as it is. The library's TagFlowLayout wraps each tag in a
            // checkable TagView and shows selection as the checked state; this stub sets the
            // selected state on the tag view itself.
            addView(tagView);
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            if (preChecked.contains(i)) {
                tagView.setSelected(true);
                mTagAdapter.onSelected(i, tagView);
            }
        }
    }

    private void doSelect(int position) {
        Set<Integer> selected = mTagAdapter.getPreCheckedList();
        if (selected.contains(position)) {
            setChecked(position, false);
        } else if (mSelectedMax == 1 && selected.size() == 1) {
            setChecked(selected.iterator().next(), false);
            setChecked(position, true);
        } else if (mSelectedMax > 0 && selected.size() >= mSelectedMax) {
            return;
        } else {
            setChecked(position, true);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    private void setChecked(int position, boolean checked) {
        View view = mTagViews[position];
        view.setSelected(checked);
        if (checked) {
            mTagAdapter.getPreCheckedList().add(position);
            mTagAdapter.onSelected(position, view);
        } else {
            mTagAdapter.getPreCheckedList().remove(position);
            mTagAdapter.unSelected(position, view);
        }
    }
}
