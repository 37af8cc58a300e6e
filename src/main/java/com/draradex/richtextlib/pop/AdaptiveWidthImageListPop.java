/*
 * Builds a PopupWindow around a ListView whose rows come from an AdaptiveWidthImageListPopAdapter
 * over the given SingleListEntity list, and offers ways to show it next to an anchor view.
 * Everything is prepared once in the constructor: init measures every row, sizes the list to the
 * summed height capped by maxHeight, and configures the window. The show methods only position
 * that prepared window, and showAtLocationTop relies on the height field that init leaves behind.
 * When no LayoutInflater is found, the window is never created, and every public method then does
 * nothing or reports not showing.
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
import com.draradex.richtextlib.adapter.AdaptiveWidthImageListPopAdapter;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.richtextlib.handle.Utils;

import java.util.List;

public class AdaptiveWidthImageListPop {
    private PopupWindow popupWindow=null;

    private Context mContext;
    private List<SingleListEntity> lists;
    /**
     * A value of zero or below disables the limit: the width falls back to WRAP_CONTENT and the
     * height is never capped.
     */
    private int maxWidth=0,maxHeight=0;
    private AdapterView.OnItemClickListener itemClickListener;
    private PopupWindow.OnDismissListener listener;
    private AdaptiveWidthImageListPopAdapter mAdapter;
    /**
     * Content height in pixels computed by init, including the 3 dp margin added at its end;
     * showAtLocationTop lifts the window by this amount.
     */
    private int height=0;

    public AdaptiveWidthImageListPop(Context mContext, List<SingleListEntity> lists, int maxWidth, int maxHeight, AdapterView.OnItemClickListener itemClickListener, PopupWindow.OnDismissListener listener) {
        this.mContext = mContext;
        this.lists = lists;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.itemClickListener = itemClickListener;
        this.listener = listener;
        init();
    }

    public AdaptiveWidthImageListPop(Context mContext, List<SingleListEntity> lists, AdapterView.OnItemClickListener itemClickListener, PopupWindow.OnDismissListener listener) {
        this(mContext,lists,0,0,itemClickListener,listener);
    }

    /**
     * Reads the list, the limits and the listeners, so it must run after all fields are set; both
     * constructors call it last.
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
            mAdapter=new AdaptiveWidthImageListPopAdapter(context,lists);
            listView.setAdapter(mAdapter);
            if(itemClickListener!=null)listView.setOnItemClickListener(itemClickListener);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            height=0;
            // Each row is built fresh and measured with UNSPECIFIED specs so it reports its
            // natural height; rows the adapter returns as null add nothing.
            for(int i=0;i<mAdapter.getCount();i++){
                View v=mAdapter.getView(i,null,listView);
                if(v==null)continue;
                v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                height+=v.getMeasuredHeight();
            }
            // One divider sits between each pair of rows, so n rows add n-1 dividers; for example,
            // 4 rows of 48 px with a 1 px divider give 192 + 3 = 195.
            height+=listView.getDividerHeight()*(mAdapter.getCount()-1);
            // With maxHeight 150, the 195 above is cut to 150 and the window gets that fixed
            // height, so the list scrolls inside it; otherwise the list gets its full height and
            // the window wraps it.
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
            // Lets the window be placed partly outside the screen, which the offsets computed by
            // showAtLocationTop and showAtLocationLeft can produce near an edge.
            popupWindow.setClippingEnabled(false);
            // 设置弹出窗口的背景
            popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_pop_bg));

            if(listener!=null) popupWindow.setOnDismissListener(listener);
            // Applies the focus, touch and background settings to the already created window.
            popupWindow.update();
            // Added after the window has its size, so it only changes the lift used by
            // showAtLocationTop, not the window itself.
            height+= Utils.dip2px(mContext,3);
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
     * Puts the window's top-left corner at the anchor's window coordinates moved up by height, so
     * the popup ends at the anchor's top edge; an anchor at y=500 with height 200 gives y=300. The
     * window's own height is used only when height is zero or below.
     */
    public void showAtLocationTop(View anchorView){
        if(popupWindow!=null) {
            int[] loc = new int[2];
            // 获取anchorView 的坐标
            anchorView.getLocationInWindow(loc);
            // 弹出PopWindow
            popupWindow.showAtLocation(anchorView, Gravity.LEFT | Gravity.TOP,
                    loc[0], loc[1] - (height<=0?popupWindow.getHeight():height));
        }
    }

    public void showAtLocationLeft(View anchorView){
        if(popupWindow!=null) {
            int[] loc = new int[2];
            // 获取anchorView 的坐标
            anchorView.getLocationInWindow(loc);
            // 弹出PopWindow
            int popWidth = popupWindow.getWidth();
            // A WRAP_CONTENT width is reported as a negative constant, so the content view is
            // measured unconstrained to find the real width; an anchor at x=300 with a 180 px wide
            // popup then gives x=120.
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
     * Aligns the popup's left edge with the anchor's right edge and its top with the anchor's top.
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

    public boolean isShowing() {
        if(popupWindow!=null)return popupWindow.isShowing();
        return false;
    }

    public void dismiss() {
        if(popupWindow!=null)popupWindow.dismiss();
    }
}
