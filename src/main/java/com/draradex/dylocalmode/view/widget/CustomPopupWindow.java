/*
 * Shows a full-width list of string items at the bottom of the screen and dims the host window
 * while it is open. A Builder gathers the context, items and item-click listener, then the private
 * constructor inflates the list layout and configures the popup, in that order. showAtBottom
 * lowers the window alpha before showing, and the dismiss listener set up at construction raises
 * it back to 1. Picking an item closes the popup first and then forwards the click.
 */
package com.draradex.dylocalmode.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.draradex.dylocalmode.R;
import com.draradex.dylocalmode.view.adapter.NormalItemAdapter;

public class CustomPopupWindow extends PopupWindow
{
    private View mView;   // 弹出窗口视图对象
    private Context mContext;
    private String[] mItems;   // 下拉数组
    private NormalItemAdapter mItemAdapter;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    /**
     * Only reachable through Builder.build; initWidget must run before initPopWindow because the
     * latter passes mView to setContentView.
     */
    private CustomPopupWindow(Builder builder)
    {
        super(builder.context);
        this.mContext = builder.context;
        this.mItems = builder.items;
        this.mOnItemClickListener = builder.onItemClickListener;

        initWidget();

        initPopWindow();
    }

    /**
     * 初始化控件
     */
    private void initWidget()
    {
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(inflater != null)
        {
            mView = inflater.inflate(R.layout.dy_layout_popupwindow_bottom, null, false);

            ListView mLV = (ListView)mView.findViewById(R.id.lvItems);   // ListView
            // The builder's item array goes to the adapter as is, null included, since items is
            // optional on the builder.
            mItemAdapter = new NormalItemAdapter(mContext, mItems);
            mLV.setAdapter(mItemAdapter);

            mLV.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // The popup closes before the listener runs, and the listener receives the
                    // list's own parent, view, position and id unchanged.
                    dismiss();   // 先关闭自身

                    if(mOnItemClickListener != null)
                    {
                        mOnItemClickListener.onItemClick(parent, view, position, id);   // 执行委托方法
                    }
                }
            });
        }
    }

    /**
     * 初始化弹出窗口
     */
    private void initPopWindow()
    {
        setContentView(mView);   // 设置PopupWindow的布局视图对象
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);   // 设置PopupWindow的宽
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);   // 设置PopupWindow的高
        setFocusable(true);   // 设置PopupWindow在弹出窗口的时候可点击获得焦点，如果设为false 点击事件无效
        // Together with focus, touches outside the popup dismiss it, which in turn fires the
        // dismiss listener that restores brightness.
        setOutsideTouchable(true);   // 点击外部控件实现消失

        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable();
        setBackgroundDrawable(dw);   // 设置PopupWindow弹出窗体的背景

        // 设置消失监听
        setOnDismissListener(new OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                // Undoes the 0.5 alpha set by showAtBottom, whether the popup closed by item pick,
                // outside touch or a dismiss call.
                setBackgroundAlpha(1f);   // 恢复亮度
            }
        });
    }

    /**
     * 设置窗口背景色
     *
     * @param bgAlpha 亮度
     */
    private void setBackgroundAlpha(float bgAlpha)
    {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity)mContext;
        Window window = activity.getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;

        // Alpha is written into the host window's attributes; 0.5 halves its opacity and 1
        // restores it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);   // 设置昏暗
        window.setAttributes(lp);
    }

    /**
     * 设置弹框选中项
     *
     * @param position 在数组位置
     */
    public void setSelectPosition(int position)
    {
        mItemAdapter.setSelectPosition(position);
        // The list redraws only after notifyDataSetChanged, so the new highlight shows even while
        // the popup is open.
        mItemAdapter.notifyDataSetChanged();
    }

    /**
     * 显示下方
     */
    public void showAtBottom()
    {
        setBackgroundAlpha(0.5f);   // 设置屏幕透明度

        // 在屏幕底部居中显示popupwindow
        showAtLocation(mView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);   // 第二个为对齐方式
    }

    public static class Builder
    {
        private Context context;
        private String[] items;
        private AdapterView.OnItemClickListener onItemClickListener;

        public Builder(Context context)
        {
            this.context = context;
        }

        public Builder items(String[] items)
        {
            this.items = items;
            return this;
        }

        public Builder onItemClickListener(AdapterView.OnItemClickListener onItemClickListener)
        {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public CustomPopupWindow build()
        {
            return new CustomPopupWindow(this);
        }
    }
}
