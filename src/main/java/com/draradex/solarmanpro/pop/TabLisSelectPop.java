/*
 * Shows a full-screen filter popup whose options are laid out as tags in a TagFlowLayout, with a
 * close button and a cap on how many tags can be chosen. init builds a tag adapter over the
 * caller's entity list, pre-checks every entity already flagged as selected, and wraps the view in
 * an NPopupWindow. That wrapper sizes drop-down shows down to the screen bottom on API 24 and
 * above. Tag taps are passed to the caller as positions; this class does not write selection flags
 * back into the entities.
 */
package com.draradex.solarmanpro.pop;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.adapter.ListPopAdapter;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 筛选 pop
 */
public class TabLisSelectPop {
    private Context mContext;
    private NPopupWindow popupWindow;
    private List<SingleListEntity> entities;
    private ListPopAdapter mAdapter;
    /**
     * 最大选择数量
     */
    private int chooseMaxNum = 1;
    private TagAdapter mTagAdapter;
    private OnItemSelectedListener mListener;

    /**
     * init reads chooseMaxNum, entities and mListener, so all three are assigned before it runs.
     */
    public TabLisSelectPop(Context mContext,int chooseMaxNum, List<SingleListEntity> entities, OnItemSelectedListener listener) {
        this.mContext = mContext;
        this.chooseMaxNum=chooseMaxNum;
        this.entities = entities;
        this.mListener = listener;
        init();
    }

    private void init() {
        LayoutInflater layoutInflater
                = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            View inflate = layoutInflater.inflate(R.layout.tab_list_select_pop_layout, null);
            LinearLayout lyRoot = (LinearLayout) inflate.findViewById(R.id.lyRoot);
            SubImageButton btnClose=inflate.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            TagFlowLayout flowLayout=inflate.findViewById(R.id.flowLayout);
            flowLayout.setMaxSelectCount(chooseMaxNum);
            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each tag is a SubTextView inflated from the item layout, with the entity's text
            // passed through StringUtil.formatStr. If the inflater is unavailable, getView returns
            // null.
            mTagAdapter=new TagAdapter<SingleListEntity>(entities) {
                @Override
                public View getView(FlowLayout parent, int position, SingleListEntity singleListEntity) {
                    if (mInflater != null) {
                        SubTextView tv = (SubTextView) mInflater.inflate(R.layout.choose_legend_tag_item_layout, parent, false);
                        tv.setText(StringUtil.formatStr(singleListEntity.getText()));
                        return tv;
                    }else {
                        return null;
                    }
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                }
            };
            // Collects the indices of entities already flagged as selected. For example, flags
            // false, true, true give {1, 2}, and those two tags start out checked.
            Set<Integer> selectSet = new HashSet<>();
            if(entities!=null&&!entities.isEmpty()){
                for (int i = 0; i <entities.size(); i++) {
                    SingleListEntity entity = entities.get(i);
                    if (entity.isSelected()) {
                        selectSet.add(i);
                    }
                }
            }
            // An empty set is never passed, so with no preselected entity the adapter's selection
            // is left as it was.
            if(!selectSet.isEmpty()){
                mTagAdapter.setSelectedList(selectSet);
            }
            // The preselected set is given to the adapter before the adapter is attached, so the
            // initial checks are in place when the tags are first laid out.
            flowLayout.setAdapter(mTagAdapter);
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Only positions inside the entity list are reported, and only through the
                    // position overload of the listener.
                    if (entities != null && entities.size() > position) {
                        if(mListener!=null){
                            mListener.onItemClick(position);
                        }
                    }
                    return false;
                }
            });
            // The window covers the whole screen. NPopupWindow changes its height only for
            // drop-down shows on API 24 and above.
            popupWindow
                    = new NPopupWindow(inflate
                    , ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT);

            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // With clipping disabled, the window may extend over the system bar areas.
            popupWindow.setClippingEnabled(false);
            popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_pop_bg));
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.update();
        }
    }


    /**
     * Zero offsets take the plain drop-down path. With any non-zero offset, API 24 and above
     * ignore xoff and yoff and place the window just under the anchor through showAtLocationTop.
     * Older versions pass the offsets on to the drop-down.
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (xoff == 0 && yoff == 0) {
            showAsDropDown(anchor);
        } else if (popupWindow != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                showAtLocationTop(anchor);
            } else {
                popupWindow.showAsDropDown(anchor, xoff, yoff);
            }
        }
    }

    public void showAsDropDown(View anchor) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    /**
     * Puts the window's top-left corner at the anchor's left edge and bottom edge in screen
     * coordinates. For example, an anchor at y 200 with a height of 48 puts the window at y 248.
     */
    public void showAtLocationTop(View anchor) {
        if (popupWindow != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                    location[0],
                    location[1] + anchor.getHeight());
        }
    }

    /**
     * x is the anchor's left edge minus the window's configured width; y is the anchor's top.
     */
    public void showAtLocationLeft(View anchor) {
        if (popupWindow != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                    location[0] - popupWindow.getWidth(),
                    location[1]);
        }
    }

    /**
     * Starts the window at the anchor's right edge, level with its top.
     */
    public void showAtLocationRight(View anchor) {
        if (popupWindow != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                    location[0] + anchor.getWidth(),
                    location[1]);
        }
    }

    public void showAtLocation(View anchor, int gravity, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(anchor
                    , gravity
                    , x, y);
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }


    /**
     * Closes the window at once, with no exit animation.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public interface OnItemSelectedListener {
        void onItemClick(SingleListEntity entity);
        /**
         * Receives the index of a tapped tag, and is called only for positions inside the entity
         * list.
         */
        void onItemClick(int position);

    }
}
