/*
 * Shows a centered confirm dialog built from a fixed layout with a message and two text buttons.
 * The constructor inflates the layout and sizes the window once; callers then fill in text and
 * listeners through setMessage, setNegative and setPositive before showing it. Both buttons share
 * this class as their click handler, which closes the dialog and then forwards the click to the
 * stored listener that matches the button.
 */
package com.draradex.dylocalmode.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.draradex.dylocalmode.R;
import com.draradex.dylocalmode.util.SystemUtil;
import com.draradex.dylocalmode.util.TextUtil;

import java.util.Map;

public class CustomDialog extends Dialog implements View.OnClickListener
{
    /**
     * Root of the inflated layout; it is also the view handed to the positive and negative
     * listeners, rather than the clicked button.
     */
    private View mView;  // Dialog的布局View对象
    private TextView mTVMessage;   // 消息
    private TextView mTVNegative;      // 取消按钮
    private TextView mTVPositive;      // 确定按钮

    private View.OnClickListener mOnNegativeListener;   // 委托取消按钮点击事件
    private View.OnClickListener mOnPositiveListener;   // 委托确定按钮点击事件

    public CustomDialog(Context context)
    {
        super(context, R.style.DialogStyle);   // 使用自定义对话框样式

        initWidget(context);
    }


    /**
     * 初始化控件
     *
     * @param context 上下文
     */
    private void initWidget(Context context)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // When no inflater is returned, the layout, window size and cancel settings are all
        // skipped and the view fields stay null.
        if(inflater != null)
        {
            // 加载对话框布局文件
            mView = inflater.inflate(R.layout.dy_layout_dialog, null, false);

            // 消息控件
            mTVMessage = (TextView)mView.findViewById(R.id.tvMessage);

            // 取消按钮
            mTVNegative = (TextView)mView.findViewById(R.id.tvNegative);
            // Both buttons report to onClick below, which tells them apart by view id.
            mTVNegative.setOnClickListener(this);   // 注册事件

            // 确定按钮
            mTVPositive = (TextView)mView.findViewById(R.id.tvPositive);
            mTVPositive.setOnClickListener(this);   // 注册事件

            setContentView(mView);   // 调用父类的View加载需加载的view


            // 设置Window属性
            Window mWindow = getWindow();
            if(mWindow != null)
            {
                WindowManager.LayoutParams lp = mWindow.getAttributes();   // 获取对话框当前的参数值

                lp.gravity = Gravity.CENTER;   // 设置位置为居中

                // 获取屏幕尺寸数据
                Map<String,Integer> mDisplayMetrics = SystemUtil.getDisplayMetrics(context);

                // 设置宽度为屏幕宽度的3/4
                lp.width = mDisplayMetrics.get("widget") / 4 * 3;

                mWindow.setAttributes(lp);   // 将属性设置给窗口
            }


            // 设置能够被取消
            setCancelable(true);

            // 设置能够触摸周围区域取消
            setCanceledOnTouchOutside(true);
        }
    }

    /**
     * 设置消息内容
     *
     * @param message 消息内容
     */
    public void setMessage(String message)
    {
        mTVMessage.setText(message);   // 设置消息内容
    }

    /**
     * 设置 AlertDialog取消按钮
     *
     * @param negative 可空，为空时保留原按钮文字
     * @param listener 回调
     */
    public void setNegative(String negative, View.OnClickListener listener)
    {
        if(!TextUtil.isEmpty(negative))
        {
            mTVNegative.setText(negative);   // 设置取消按钮
        }
        // Stored even when null, which leaves the cancel button only closing the dialog.
        mOnNegativeListener = listener;   // 保存监听器实例
    }

    /**
     * 设置AlertDialog确定按钮
     *
     * @param positive 可空，为空时保留原按钮文字
     * @param listener 回调
     */
    public void setPositive(String positive, View.OnClickListener listener)
    {
        if(!TextUtil.isEmpty(positive))
        {
            mTVPositive.setText(positive);   // 设置确定按钮
        }
        mOnPositiveListener = listener;   // 保存监听器实例
    }

    /**
     * 控件点击事件
     *
     * @param view 控件View
     */
    @Override
    public void onClick(View view)
    {
        // The dialog closes on every button click, whether or not a listener is set; the listener
        // then runs after dismissal.
        dismiss();   // 先关闭自身

        // The positive id is checked first; each branch also requires its listener, so a click
        // with no listener does nothing beyond the dismiss.
        if((view.getId() == R.id.tvPositive) && (mOnPositiveListener != null))   // 确定
        {
            mOnPositiveListener.onClick(mView);   // 执行委托方法
        }
        else if((view.getId() == R.id.tvNegative) && (mOnNegativeListener != null))   // 取消
        {
            mOnNegativeListener.onClick(mView);   // 执行委托方法
        }
    }
}
