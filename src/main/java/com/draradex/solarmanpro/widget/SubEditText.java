/*
 * An AppCompatEditText that shows a clear-text icon as its right compound drawable and, in
 * password mode, paints a visibility toggle in onDraw just left of that icon. The view registers
 * itself as its own touch, focus and text listener. The public touch and focus setters only store
 * the caller's listener, which runs after the view's own handling. onTouch consumes touches on
 * either icon, and a confirmed single tap on the toggle switches between hidden and visible
 * password input. Text changes made while focused update both icons and notify the optional
 * callbacks.
 */
package com.draradex.solarmanpro.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.handmark.pulltorefresh.util.ViewUtil;
import com.draradex.sinengbusiness.R;

public class SubEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {


    /**
     * The gap in dp between the toggle and the clear icon, converted to pixels both when drawing
     * and when hit-testing.
     */
    private final int pwdVisiableBtnPaddingRightDrawable = 20;
    private Drawable mClearTextIcon;
    private boolean isPwdInput;
    private boolean isShowDelBtn;
    private Drawable showPwdIcon;
    private Drawable hidePwdIcon;
    private GestureDetectorCompat detector;

    private OnFocusChangeListener mOnFocusChangeListener;
    private OnTouchListener mOnTouchListener;
    private SubEditTextChangedByUser mSubEditTextChangedByUser;

    private SubEditTextWatcher mSubEditTextWatcher;

    public SubEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SubEditText, 0, 0);
        try {
            // Values are read by position in the SubEditText styleable; password mode defaults to
            // off and the clear button defaults to on.
            isPwdInput = a.getBoolean(0, false);
            isShowDelBtn = a.getBoolean(1, true);
        } finally {
            a.recycle();
        }


        init(context, attrs);
    }

    public SubEditText(Context context) {
        this(context, null);
    }


    private void init(Context context, AttributeSet attrs) {

        detector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Only these two exact class-plus-variation values flip. Any other input type,
                // such as one carrying extra flags, is left unchanged.
                if (getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD))
                    SubEditText.this.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                else if (getInputType() == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT))
                    SubEditText.this.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                return super.onSingleTapConfirmed(e);
            }
        });

        Drawable tempDrawable = ContextCompat.getDrawable(context, com.draradex.configlib.R.drawable.btn_delete);
        tempDrawable = DrawableCompat.wrap(tempDrawable);
        DrawableCompat.setTint(tempDrawable, getCurrentHintTextColor());
        mClearTextIcon = tempDrawable;
        // Bounds must be set here because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws with the drawable's current bounds.
        mClearTextIcon.setBounds(0, 0, mClearTextIcon.getIntrinsicWidth(), mClearTextIcon.getIntrinsicHeight());

        showPwdIcon = ContextCompat.getDrawable(context, com.draradex.configlib.R.drawable.btn_pwd_visiable);
        showPwdIcon.setBounds(0, 0, showPwdIcon.getIntrinsicWidth(), showPwdIcon.getIntrinsicHeight());


        hidePwdIcon = ContextCompat.getDrawable(context, com.draradex.configlib.R.drawable.btn_pwd_invisiable);
        hidePwdIcon.setBounds(0, 0, hidePwdIcon.getIntrinsicWidth(), hidePwdIcon.getIntrinsicHeight());

        // Both icons start hidden; they appear once the field has focus and text.
        setClearIconVisible(false);
        // The super setters are called because this class overrides both to store outside
        // listeners instead of installing them.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void setSubEditTextWatcher(SubEditTextWatcher subEditTextWatcher) {
        this.mSubEditTextWatcher = subEditTextWatcher;
    }

    public void setSubEditTextChangedByUser(SubEditTextChangedByUser subEditTextChangedByUser) {
        this.mSubEditTextChangedByUser = subEditTextChangedByUser;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // The listener is only stored, so the view stays its own focus listener and calls this one
        // afterward.
        mOnFocusChangeListener = l;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        mOnTouchListener = l;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus shows the icons only if text is already present; losing focus hides
            // both.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (mOnFocusChangeListener != null)
            mOnFocusChangeListener.onFocusChange(v, hasFocus);

    }

    @TargetApi(11)
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The toggle is painted only for password fields that have text and while
        // setClearIconVisible has marked it visible.
        if (getText().toString().equals("") || !isPwdInput || !showPwdIcon.isVisible())
            return;
        int btnPaddingRight = ViewUtil.dip2px(getContext(), pwdVisiableBtnPaddingRightDrawable);
        int availableHeight = getBottom() - getTop() - getCompoundPaddingBottom()
                - getCompoundPaddingTop();

        canvas.save();

        // x places the toggle left of the right padding, the clear icon and the dp gap; y centres
        // it in the height left between the compound paddings. For example, a 600 px wide view
        // with 20 px right padding, two 48 px icons and a 60 px gap puts the toggle at x = 424,
        // plus the scale value.
        canvas.translate(getScaleX() + getRight() - getLeft() - getPaddingRight()
                - showPwdIcon.getIntrinsicWidth() - mClearTextIcon.getIntrinsicWidth() - btnPaddingRight, getScaleY()
                + getCompoundPaddingTop() + (availableHeight - showPwdIcon.getIntrinsicHeight()) / 2);
        // A hidden-password input type shows the "invisible" icon; any other type shows the
        // "visible" one.
        if (getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT))
            hidePwdIcon.draw(canvas);
        else showPwdIcon.draw(canvas);
        canvas.restore();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        // A touch right of width minus right padding minus the clear icon width hits the clear
        // icon. Every action there is consumed, but only ACTION_UP clears the text and any error.
        if (mClearTextIcon.isVisible() && x > getWidth() - getPaddingRight() - mClearTextIcon.getIntrinsicWidth()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setError(null);
                setText("");
            }
            return true;
        }
        // A hit band around the toggle icon, widened by 24dp to the left. It is active only while
        // the toggle is visible.
        if (isPwdInput && showPwdIcon.isVisible() && x > getWidth() - getPaddingRight()
                - mClearTextIcon.getIntrinsicWidth() - ViewUtil.dip2px(getContext(), pwdVisiableBtnPaddingRightDrawable) - showPwdIcon.getIntrinsicWidth() / 2 - ViewUtil.dip2px(getContext(), 24)
                && x < getWidth() - getPaddingRight()
                - mClearTextIcon.getIntrinsicWidth() - ViewUtil.dip2px(getContext(), pwdVisiableBtnPaddingRightDrawable) / 2) {
            // The detector sees only events inside this band, and a tap must be confirmed as
            // single before the input type flips. The caller's touch listener never receives these
            // events.
            detector.onTouchEvent(event);
            return true;
        }
        // Other touches go to the caller's listener. Without one, this returns false and the
        // EditText handles the touch itself.
        return mOnTouchListener != null && mOnTouchListener.onTouch(v, event);

    }

    /**
     * Sets text from code and notifies the length watcher directly, since afterTextChanged
     * notifies only while the field is focused. A focused field's watcher is therefore called
     * twice. The text must not be null because its length is read.
     */
    public void setTextToggleWatcher(String text) {

        setText(text);
        if (mSubEditTextWatcher != null)
            mSubEditTextWatcher.onTextChanged(text.length(), text);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only changes made while focused update the icons and reach the callbacks; setText on an
        // unfocused field does neither.
        if (isFocused()) {
            setClearIconVisible(s.length() > 0);
            if (mSubEditTextWatcher != null)
                mSubEditTextWatcher.onTextChanged(s.length(), s.toString());
            if (mSubEditTextChangedByUser != null)
                mSubEditTextChangedByUser.onTextChanged(s.toString());
        }

    }


    private void setClearIconVisible(boolean visible) {
        // With the delete button disabled, the clear icon stays hidden, but the toggle still
        // follows the visible flag.
        if (!isShowDelBtn) {
            mClearTextIcon.setVisible(false, false);
        } else {
            mClearTextIcon.setVisible(visible, false);
        }

        showPwdIcon.setVisible(visible, false);
        final Drawable[] compoundDrawables = getCompoundDrawables();
        // Only the right compound drawable is replaced; left, top and bottom are kept from the
        // current set.
        setCompoundDrawables(compoundDrawables[0],
                compoundDrawables[1],
                visible && isShowDelBtn ? mClearTextIcon : null,
                compoundDrawables[3]);
    }


    public boolean isPwdInput() {
        return isPwdInput;
    }

    public void setPwdInput(boolean isPwdInput) {
        this.isPwdInput = isPwdInput;
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    @Override
    public Editable getText() {
        // Never returns null: a new empty builder is returned when the base text is missing, so
        // callers can read length() directly.
        if (super.getText() == null) return new SpannableStringBuilder("");
        return super.getText();
    }

    public interface SubEditTextWatcher {
        void onTextChanged(int length, String text);
    }

    public interface SubEditTextChangedByUser {
        void onTextChanged(String text);
    }
}
