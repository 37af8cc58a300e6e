/*
 * Wraps a full-screen PopupWindow that holds a single-choice ListView of ListPopBean rows. The
 * constructor stores the list, the preselected index and both listeners, then init() inflates the
 * layout and builds the adapter and the window once. The show methods only place that same window
 * relative to an anchor view. Item clicks go straight to the caller's listener, which can read the
 * clicked row back through getItem.
 */
package com.draradex.localmodelib.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.draradex.localmodelib.R;
import com.draradex.localmodelib.adapter.ListPopAdapter;
import com.draradex.localmodelib.bean.ListPopBean;

import java.util.List;

public class BottomListPop {
    private Context mContext;
    private ListPopAdapter mAdapter;
    private AdapterView.OnItemClickListener mListener;
    private PopupWindow popupWindow;

    private List<ListPopBean> lists;
    private int selected;
    private PopupWindow.OnDismissListener listener;
    /**
     * Every field must be set before init() runs, because init reads lists, selected and both
     * listeners. The dismiss listener may be null; the click listener is handed to the ListView as
     * given.
     */
    public BottomListPop(Context context, List<ListPopBean> lists,
                         int selected,
                         AdapterView.OnItemClickListener mListener,
                         PopupWindow.OnDismissListener listener){
        this.mContext=context;
        this.lists=lists;
        this.selected=selected;
        this.mListener=mListener;
        this.listener=listener;
        init();
    }
    /**
     * Delegates to the adapter created in init, so pos indexes the same list that was given to the
     * constructor.
     */
    public Object getItem(int pos) {
        return this.mAdapter.getItem(pos);
    }




    private void init(){
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.localmode_bottom_list_pop, null);
        ListView lvList = (ListView)layout.findViewById(R.id.lvList);
        mAdapter = new ListPopAdapter(mContext, lists, selected);
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(mListener);
        // Single choice mode keeps at most one row checked at a time.
        lvList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        popupWindow =
                new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable, outside-touchable window with a background drawable can be closed by a
        // touch outside it, which also fires the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_pop_bg));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popupWindow.setAnimationStyle(R.style.localmode_popuStyle);
        if (listener!=null){
            popupWindow.setOnDismissListener(listener);
        }

        popupWindow.update();
    }

    public void showAsDropDown(View anchor, int xoff, int yoff){
        if (this.popupWindow != null) this.popupWindow.showAsDropDown(anchor, xoff, yoff);
    }
    public void showAsDropDown(View view){
        if (this.popupWindow != null) this.popupWindow.showAsDropDown(view);
    }
    public void showAtLocationTop(View view){
        if (this.popupWindow != null){
            // getLocationOnScreen fills location with the anchor's screen x and y. The popup is
            // placed at those coordinates, shifted up by the popup's height.
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            this.popupWindow.showAtLocation(view,0,location[0],location[1]-popupWindow.getHeight());
        }
    }
    public void showAtLocationLeft(View view){
        if (this.popupWindow != null){
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // The x position is shifted left by the popup's width so the popup sits to the left of
            // the anchor, with the tops aligned.
            this.popupWindow.showAtLocation(view,0,location[0]-popupWindow.getWidth(),location[1]);
        }
    }
    public void showAtLocationRight(View view){
        if (this.popupWindow != null){
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // x is the anchor's right edge. For example, an anchor at x 40 that is 100 wide puts
            // the popup at x 140, level with the anchor's top.
            this.popupWindow.showAtLocation(view,0,location[0]+view.getWidth(),location[1]);
        }
    }
    public void showAtLocation(View view,int gravity, int x, int y){
        if (this.popupWindow != null){
            this.popupWindow.showAtLocation(view,gravity,x,y);
        }
    }
    public boolean isShowing(){
        return popupWindow != null && this.popupWindow.isShowing();
    }
    public void dismiss(){
        if (popupWindow != null){
            popupWindow.dismiss();
        }
    }
}
