/*
 * Builds a PopupWindow holding a ListView of SingleListEntity rows drawn by an
 * AdaptiveWidthTextListPopAdapter, with two flags handed to that adapter to choose how a selected
 * row is marked. The constructor stores its arguments and then runs init, which measures every
 * row, fixes the list height, creates and configures the window, and records the height that
 * showAtLocationTop later uses to lift the popup above its anchor. The show, isShowing and dismiss
 * methods only act on that one window and do nothing when no LayoutInflater could be found at
 * construction.
 */
package com.draradex.richtextlib.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.draradex.richtextlib.R;
import com.draradex.richtextlib.adapter.AdaptiveWidthTextListPopAdapter;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.richtextlib.handle.Utils;

import java.util.List;

public class AdaptiveWidthTextListPop {
    /**
     * Null until init succeeds; it is created once and reused by every show call.
     */
    private PopupWindow popupWindow=null;

    private Context mContext;
    private List<SingleListEntity> lists;
    private int maxWidth=0,maxHeight=0;
    /**
     * These initial values never take effect, since every constructor ends in the eight-argument
     * one, which overwrites both flags.
     */
    private boolean isTextShowSelected=true,isBgShowSelected=false;
    private AdapterView.OnItemClickListener itemClickListener;
    private PopupWindow.OnDismissListener listener;
    private AdaptiveWidthTextListPopAdapter mAdapter;
    private int height=0;

    public AdaptiveWidthTextListPop(Context mContext, List<SingleListEntity> lists, int maxWidth, int maxHeight, boolean isTextShowSelected, boolean isBgShowSelected, AdapterView.OnItemClickListener itemClickListener, PopupWindow.OnDismissListener listener) {
        this.mContext = mContext;
        this.lists = lists;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.isTextShowSelected=isTextShowSelected;
        this.isBgShowSelected=isBgShowSelected;
        this.itemClickListener = itemClickListener;
        this.listener = listener;
        init();
    }

    public AdaptiveWidthTextListPop(Context mContext, List<SingleListEntity> lists, AdapterView.OnItemClickListener itemClickListener, PopupWindow.OnDismissListener listener) {
        // Uses no size limits, and passes false for the text flag and true for the background flag
        // to the adapter.
        this(mContext,lists,0,0,false,true,itemClickListener,listener);
    }

    public AdaptiveWidthTextListPop(Context mContext, List<SingleListEntity> lists, int maxWidth, int maxHeight, AdapterView.OnItemClickListener itemClickListener, PopupWindow.OnDismissListener listener) {
        // Same flag values as the shorter constructor, but with size limits given by the caller.
        this(mContext,lists,maxWidth,maxHeight,false,true,itemClickListener,listener);
    }

    /**
     * Reads every field the constructor assigns, so it has to run after all of them are set.
     */
    private void init(){
        Context context=mContext;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        if(inflater!=null) {
            //以下由真是的PopupWindow展示的view决定
            View pop = inflater.inflate(
                    R.layout.adaptive_width_list_pop_layout,
                    null);

            ListView listView=(ListView)pop.findViewById(R.id.lvList);
            // The two display flags reach the rows only through this adapter.
            mAdapter=new AdaptiveWidthTextListPopAdapter(context,lists,isTextShowSelected,isBgShowSelected);
            listView.setAdapter(mAdapter);
            if(itemClickListener!=null)listView.setOnItemClickListener(itemClickListener);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            height=0;
            // Builds each row without a convertView and measures it with no constraints; the total
            // is the list's natural height.
            for(int i=0;i<mAdapter.getCount();i++){
                View v=mAdapter.getView(i,null,listView);
                if(v==null)continue;
                v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                height+=v.getMeasuredHeight();
            }
            // Adds the dividers between rows: three rows of 40 px and a 2 px divider come to 120 +
            // 4 = 124 px.
            height+=listView.getDividerHeight()*(mAdapter.getCount()-1);
            // A positive maxHeight below that total, say 100, caps both the list and the window at
            // 100 so the rows scroll; with no cap, the window height wraps the fully sized list.
            if(maxHeight>0&&height>maxHeight){
                //设置最大高度后加上此设置可以使用ListView滑动
                height=maxHeight;
                ViewGroup.LayoutParams layoutParams=listView.getLayoutParams();
                layoutParams.height=height;
                listView.setLayoutParams(layoutParams);
                listView.requestLayout();

                popupWindow =new PopupWindow(
                        pop,
                        maxWidth>0?maxWidth:ViewGroup.LayoutParams.WRAP_CONTENT,
                        maxHeight
                );
            }else{
                ViewGroup.LayoutParams layoutParams=listView.getLayoutParams();
                layoutParams.height=height;
                listView.setLayoutParams(layoutParams);
                listView.requestLayout();

                popupWindow =new PopupWindow(
                        pop,
                        maxWidth>0?maxWidth:ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }

            //设置可以获得焦点
            popupWindow.setFocusable(true);
            //设置点击屏幕其它地方弹出框消失
            popupWindow.setOutsideTouchable(true);
            // Allows placement beyond the screen edge, which the computed offsets in
            // showAtLocationTop and showAtLocationLeft may require.
            popupWindow.setClippingEnabled(false);
            // 设置弹出窗口的背景
            popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_pop_bg));

            // Installed only when given; otherwise dismissal has no callback.
            if(listener!=null) popupWindow.setOnDismissListener(listener);
            popupWindow.update();
            // This extra 3 dp is added after the window already has its size, so it affects only
            // the upward offset in showAtLocationTop.
            height+=Utils.dip2px(mContext,3);
        }
    }

    /**下方显示
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if(popupWindow!=null){
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }

    public void showAsDropDown(View anchor) {
        if(popupWindow!=null){
            popupWindow.showAsDropDown(anchor);
        }
    }

    /**
     * Opens the popup just above anchorView: its y is the anchor's window y minus height, e.g. 400
     * - 124 = 276, and its x matches the anchor's left edge.
     */
    public void showAtLocationTop(View anchorView){
        if(popupWindow!=null) {
            int[] loc = new int[2];
            // 获取anchorView 的坐标
            anchorView.getLocationInWindow(loc);
            // 弹出PopWindow
            popupWindow.showAtLocation(anchorView, Gravity.LEFT | Gravity.TOP,
                    loc[0], loc[1] - (height <= 0 ? popupWindow.getHeight() : height));
        }
    }

    public void showAtLocationLeft(View anchorView){
        if(popupWindow!=null) {
            int[] loc = new int[2];
            // 获取anchorView 的坐标
            anchorView.getLocationInWindow(loc);
            // 弹出PopWindow
            int popWidth = popupWindow.getWidth();
            // When the width was set as WRAP_CONTENT, getWidth gives a negative constant, so the
            // content is measured to get the width that makes the popup end at the anchor's left
            // edge.
            if (popWidth <= 0) {
                View content = popupWindow.getContentView();
                content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                popWidth = content.getMeasuredWidth();
            }
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY,
                    loc[0] - popWidth, loc[1]);
        }
    }

    /**
     * Places the popup flush against the anchor's right side, with the top edges aligned.
     */
    public void showAtLocationRight(View anchorView){
        if(popupWindow!=null) {
            int[] loc = new int[2];
            // 获取anchorView 的坐标
            anchorView.getLocationInWindow(loc);
            // 弹出PopWindow
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY,
                    loc[0] +anchorView.getWidth(), loc[1]);
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y){
        if(popupWindow!=null) popupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Reports false when the window was never created.
     */
    public boolean isShowing() {
        if(popupWindow!=null)return popupWindow.isShowing();
        return false;
    }

    public void dismiss() {
        if(popupWindow!=null)popupWindow.dismiss();
    }
}
