/*
 * EditText with a clear icon in the right compound slot and an optional eye icon, drawn in onDraw,
 * that toggles password masking. init registers the view as its own touch, focus and text
 * listener. Callers' listeners are stored by the overridden setters and called from onTouch and
 * onFocusChange. setClearIconVisible switches both icons on focus and text length. onDraw and
 * onTouch read the eye's visible flag to decide whether to draw it and hit-test it. Taps on the
 * eye reach a GestureDetector whose single tap swaps the input type.
 */
package com.draradex.commonwidget.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.draradex.commonutil.viewutil.SizeUtils;
import com.draradex.commonwidget.R;

/**
 * 继承EditText
 * （1）点击内部的叉叉，清空文字内容。
 * （2）点击内部的眼睛，显示密码/隐藏密码。
 */
public class SubEditText extends EditText implements
        View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

    /**
     * Converted to pixels on each use, so it follows the screen density; at density 2 it is 40px.
     */
    private static final int pwdVisiableBtnPaddingRightDrawable = 20;   // 显示密码按钮距离叉叉的右padding。（单位：dp）

    /**
     * Holds the caller's focus listener, because the real listener slot is taken by this view in
     * init.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener;

    /**
     * Holds the caller's touch listener for the same reason; onTouch calls it only for touches
     * outside both icons.
     */
    private View.OnTouchListener mOnTouchListener;


    /**
     * Only decides whether the eye is drawn and hit-tested; it does not set the input type.
     */
    private boolean isPwdInput; //是否密码输入。
    private boolean isShowDelBtn; //是否显示删除按钮。
    /**
     * Gets only the events that fall inside the eye's hit region.
     */
    private GestureDetectorCompat detector;
    private Drawable mClearTextIcon;
    private Drawable hidePwdIcon;
    private Drawable showPwdIcon;

    //监听器
    private SubEditTextWatcher mSubEditTextWatcher;


    public SubEditText(Context context) {
        this(context, null);
    }

    public SubEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SubEditText, 0, 0);
        try {
            isPwdInput = a.getBoolean(R.styleable.SubEditText_isPwdEditText, false);
            isShowDelBtn = a.getBoolean(R.styleable.SubEditText_isShowDelBtn, true);
        } finally {
            a.recycle();
        }

        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        //眼睛，显示密码/隐藏密码
        detector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                // Toggles only when the input type equals exactly one of the two combinations; any
                // other flags make a tap do nothing.
                if (getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else if (getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                return super.onSingleTapConfirmed(motionEvent);
            }
        });


        //叉叉，清空文字内容
        Drawable x = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.btn_delete));

        // The clear icon takes the hint text colour.
        DrawableCompat.setTint(x, getCurrentHintTextColor());
        mClearTextIcon = x;
        // Bounds must be set here because setCompoundDrawables and the canvas draws in onDraw use
        // them as given.
        mClearTextIcon.setBounds(0, 0, mClearTextIcon.getIntrinsicWidth(), mClearTextIcon.getIntrinsicHeight());

        //显示密码按钮
        showPwdIcon = ContextCompat.getDrawable(context, R.drawable.btn_pwd_visiable);
        showPwdIcon.setBounds(0, 0, showPwdIcon.getIntrinsicWidth(), showPwdIcon.getIntrinsicHeight());

        //隐藏密码按钮
        hidePwdIcon = ContextCompat.getDrawable(context, R.drawable.btn_pwd_invisiable);
        hidePwdIcon.setBounds(0, 0, hidePwdIcon.getIntrinsicWidth(), hidePwdIcon.getIntrinsicHeight());


        // Both icons start hidden until focus and text make them visible.
        setClearIconVisible(false);

        // Calling super installs this view as the real listener; this class's own setters only
        // store the caller's listener.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }


    /**
     * 设置一个监听接口，其中把 TextWatcher里 afterTextChanged(Editable s)里的(string)-->(string.length):
     *
     * @param listener
     */
    public void setSubEditTextWatcher(SubEditTextWatcher listener) {
        mSubEditTextWatcher = listener;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
        mOnFocusChangeListener = l;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        mOnTouchListener = l;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // On focus gain the icons appear only if there is already text.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The eye is drawn only when the text is non-empty, password mode is on, and its visible
        // flag is set.
        if (!getText().toString().equals("")) {
            if (isPwdInput && showPwdIcon.isVisible()) {
                int paddingRightDrawable = SizeUtils.dip2px(getContext(), pwdVisiableBtnPaddingRightDrawable);
                // Height of the content area between the top and bottom compound paddings, used to
                // centre the icon vertically.
                int height = getBottom() - getTop() - getCompoundPaddingBottom() - getCompoundPaddingTop();

                canvas.save();
                // x is measured from the right edge minus padding, eye width, clear width and gap.
                // Example: width 600, paddingRight 20, both icons 48, gap 40 gives 600-20-48-48-40
                // = 444.
                canvas.translate(getScaleX() + getRight() - getLeft() - getPaddingRight() - showPwdIcon.getIntrinsicWidth() - mClearTextIcon.getIntrinsicWidth() - paddingRightDrawable,
                        getScaleY() + getCompoundPaddingTop() + (height - showPwdIcon.getIntrinsicHeight()) / 2);
                // A masked field shows the closed-eye icon; any other input type shows the open
                // eye.
                if (getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                    hidePwdIcon.draw(canvas);
                } else {
                    showPwdIcon.draw(canvas);
                }
                canvas.restore();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The clear hit region is the rightmost strip as wide as the icon; with width 600,
        // paddingRight 20 and icon 48 it is x > 532.
        final int x = (int) event.getX();
        //点击了叉叉
        if (mClearTextIcon.isVisible() &&
                x > getWidth() - getPaddingRight() - mClearTextIcon.getIntrinsicWidth()) {
            // Every event in the region is consumed, but the text is cleared only on ACTION_UP.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setError(null);
                setText("");
            }
            return true;
        } else if (isPwdInput && showPwdIcon.isVisible() &&
                //点击了显示密码或隐藏密码
                x > (getWidth() - getPaddingRight() - mClearTextIcon.getIntrinsicWidth() - SizeUtils.dip2px(getContext(), pwdVisiableBtnPaddingRightDrawable) - (showPwdIcon.getIntrinsicWidth() / 2) - SizeUtils.dip2px(getContext(), 24))
                        &&
                        x < (getWidth() - getPaddingRight() - mClearTextIcon.getIntrinsicWidth() - (SizeUtils.dip2px(getContext(), pwdVisiableBtnPaddingRightDrawable) / 2))) {
            // The detector gets down and up alike, which it needs to confirm a single tap. The
            // region runs from width-padding-clear-gap-eye/2-24dp to width-padding-clear-gap/2;
            // with the numbers above at density 2 that is 420 to 512.
            detector.onTouchEvent(event);
            return true;
        } else {
            // Other touches go to the caller's listener; returning false lets EditText handle them
            // normally.
            if (mOnTouchListener != null && mOnTouchListener.onTouch(v, event)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 设置文本
     */
    public void setTextToggleWatcher(String text) {
        // setText also fires afterTextChanged, which notifies the watcher only when focused. This
        // call notifies in every case, so a focused field reports the change twice.
        setText(text);
        if (mSubEditTextWatcher != null) {
            mSubEditTextWatcher.onTextChanged(text.length(), text);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Changes made while unfocused neither show the icons nor reach the watcher.
        if (isFocused()) {
            setClearIconVisible(s.length() > 0);
            if (mSubEditTextWatcher != null) {
                mSubEditTextWatcher.onTextChanged(s.length(), s.toString());
            }
        }
    }


    private void setClearIconVisible(boolean visible) {

        // When isShowDelBtn is false, the clear icon stays hidden whatever is passed in.
        if (!isShowDelBtn) {
            mClearTextIcon.setVisible(false, false);
        } else {
            mClearTextIcon.setVisible(visible, false);
        }

        // The eye follows the passed flag even when the delete button is disabled.
        showPwdIcon.setVisible(visible, false);
        Drawable[] compoundDrawables = getCompoundDrawables();
        // The left, top and bottom compound drawables are kept and only the right slot is
        // replaced; null removes the icon.
        setCompoundDrawables(
                compoundDrawables[0],
                compoundDrawables[1],
                ((visible && isShowDelBtn) ? mClearTextIcon : null),
                compoundDrawables[3]);
    }

    /**
     * 是否密码输入。
     *
     * @return true是密码输入，false不是密码输入。
     */
    public boolean isPwdInput() {
        return isPwdInput;
    }

    public void setPwdInput(boolean isPwd_input) {
        // Takes effect at the next draw and touch; nothing is redrawn here.
        isPwdInput = isPwd_input;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // After every setText the cursor moves to the end of the new text; after a clear that is
        // 0.
        setSelection(getText().length());
    }

    /**
     * Callback that receives the current text length and content.
     */
    public interface SubEditTextWatcher {

        /**
         * 文本变化时回调，传入文本长度和文本内容。
         */
        void onTextChanged(int length, String text);
    }

}
