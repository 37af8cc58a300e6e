/*
 * Builds a bar with three slots (left, middle, right) inside a FrameLayout, configured from XML
 * attributes. The two-argument constructor copies every attribute into fields and recycles the
 * TypedArray, then calls init. init creates one RelativeLayout and fills each slot through
 * addWidget, which creates the slot's class reflectively, styles it, places it with RelativeLayout
 * rules, and records it in the mTv fields or rightView. Taps are forwarded by method name to
 * onLeftClick, onMidClick or onRightClick on the hosting Activity. The text and visibility methods
 * then act on the recorded widgets.
 */
package com.draradex.commonwidget.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draradex.commonutil.apputil.CompatUtil;
import com.draradex.commonutil.javautil.ReflectUtil;
import com.draradex.commonutil.viewutil.SizeUtils;
import com.draradex.commonwidget.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 这个控件是一个小控件，结合toolbar<br>
 * 使用时记得要在xml里指定他的长度和宽度 layout_heigth可以用 wrap_content match_parent
 *
 */
public class SubToolbar extends FrameLayout {

    /**
     * These are defaults in pixels. The constructor replaces each one with the XML dimension when
     * that dimension is present, and the middle one with 18sp when it is absent.
     */
    private int leftTextSize = 16;
    private int midTextSize = 17;
    private int rightTextSize = 16;

    /**
     * Slot kinds as ComponentType codes. The two-argument constructor always overwrites these,
     * falling back to a button when the attribute is absent. A value outside 0..2 leaves that slot
     * empty, because init's switch takes its default branch.
     */
    private int leftWidgetType = 0;
    private int midWidgetType = 2;
    private int rightWidgetType = 0;

    private boolean isShowLeft = true;
    private boolean isShowMid = true;
    private boolean isShowRight = true;
    /**
     * Horizontal padding in dp, applied to both sides of the inner RelativeLayout. It is static
     * and read only when init runs, so a change affects bars built afterwards. For example, 4 dp
     * becomes 8 px at density 2.
     */
    public static int mPaddingLeftAndRight = 4;
    /**
     * addWidget assigns mTvLeft, mTvMid and mTvRight when the slot's widget is a TextView, which
     * includes Button. They stay null for an image-button slot or when creation failed, which is
     * why each accessor checks for null first.
     */
    private TextView mTvLeft, mTvMid, mTvRight, mTvMid1, mTvMid2;
    private String leftStr;
    private String midStr;
    private String rightStr;
    private Drawable leftDrawalbe;
    private Drawable midDrawable;
    private Drawable rightDrawable;
    private Drawable mToolbarBackgroundDrawable;
    /**
     * Holds the right slot's widget whatever its kind, so setRightViewVisiable can toggle it.
     */
    private View rightView;
    /**
     * These colors are null when the attribute is absent, and addWidget then keeps the widget's
     * own text color.
     */
    private ColorStateList leftTextColor;
    private ColorStateList midTextColor;
    private ColorStateList rightTextColor;

    private int midViewGroupLayout;//中间使用的ViewGroup布局


    /**
     * Integer codes matching the widget-type XML attributes. init's switches map them to
     * SubButton, SubImageButton and SubTextView.
     */
    public static class ComponentType {
        public static final int WIDGET_TYPE_BUTTON = 0x000;
        public static final int WIDGET_TYPE_IMAGEBUTTON = 0x001;
        public static final int WIDGET_TYPE_TEXTVIEW = 0x002;
    }

    /**
     * Slot identifiers passed to addWidget. They pick the text gravity and the field that records
     * the widget.
     */
    public static class Component {
        public static final int LEFT_WIDGET = 1;
        public static final int MID_WIDGET = 2;
        public static final int RIGHT_WIDGET = 3;
    }

    /**
     * With no attribute set, values come only from the theme or from the defaults given in the
     * constructor below.
     */
    public SubToolbar(Context context) {
        this(context, null/* no attr set*/);
    }

    public SubToolbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Default style attribute and default style resource are both 0, so values come only from
        // the XML tag or the theme.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SubToolBar,
                0, 0);
        try {
            mToolbarBackgroundDrawable = ta.getDrawable(R.styleable.SubToolBar_backgroundDrawable);
            isShowLeft = ta.getBoolean(R.styleable.SubToolBar_isLeftShow, true);
            isShowMid = ta.getBoolean(R.styleable.SubToolBar_isMidShow, true);
            isShowRight = ta.getBoolean(R.styleable.SubToolBar_isRightShow, true);
            leftStr = ta.getString(R.styleable.SubToolBar_leftText);
            midStr = ta.getString(R.styleable.SubToolBar_midText);
            rightStr = ta.getString(R.styleable.SubToolBar_rightText);
            leftTextSize = ta.getDimensionPixelSize(R.styleable.SubToolBar_leftTextSize, leftTextSize);
            // Unlike the left and right sizes, the middle default is 18sp converted to pixels
            // rather than the field's initial value. For example, it is 36 px where one sp equals
            // two pixels.
            midTextSize = ta.getDimensionPixelSize(R.styleable.SubToolBar_midTextSize, SizeUtils.sp2px(context, 18.0F));
            rightTextSize = ta.getDimensionPixelSize(R.styleable.SubToolBar_rightTextSize, rightTextSize);
            leftTextColor = ta.getColorStateList(R.styleable.SubToolBar_leftTextColor);
            midTextColor = ta.getColorStateList(R.styleable.SubToolBar_midTextColor);
            rightTextColor = ta.getColorStateList(R.styleable.SubToolBar_rightTextColor);
            leftDrawalbe = ta.getDrawable(R.styleable.SubToolBar_leftDrawable);
            midDrawable = ta.getDrawable(R.styleable.SubToolBar_midDrawable);
            rightDrawable = ta.getDrawable(R.styleable.SubToolBar_rightDrawable);
            leftWidgetType = ta.getInt(R.styleable.SubToolBar_leftWidgetType, ComponentType.WIDGET_TYPE_BUTTON);
            midWidgetType = ta.getInt(R.styleable.SubToolBar_midWidgetType, ComponentType.WIDGET_TYPE_BUTTON);
            rightWidgetType = ta.getInt(R.styleable.SubToolBar_rightWidgetType, ComponentType.WIDGET_TYPE_BUTTON);
            midViewGroupLayout = ta.getResourceId(R.styleable.SubToolBar_midLayoutResource, -1);
        } finally {
            // Recycled in finally so the array is released even if reading an attribute throws. By
            // this point every value has been copied into fields.
            ta.recycle();
        }
        // Must run after all fields are read, because init builds every widget from them. Later
        // setter calls on those fields do not rebuild the bar.
        init();
    }

    /**
     * When the height declared in this view's layout params is an exact size, the children are
     * measured against it, keeping the mode the parent passed in. For match_parent or wrap_content
     * the parent's height spec is used unchanged. A missing layout params object cannot be
     * tolerated here.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a layout height of 48 px with a parent spec of AT_MOST 300 gives children
        // AT_MOST 48. match_parent (-1) and wrap_content (-2) fail the check, so the parent spec
        // is passed through.
        int childHeightSpec = getLayoutParams().height >= 0 ? MeasureSpec.makeMeasureSpec(getLayoutParams().height, MeasureSpec.getMode(heightMeasureSpec)) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, childHeightSpec);
    }

    /**
     * Does nothing when no right widget was created, for example when the right slot type was
     * outside 0..2.
     */
    public void setRightViewVisiable(int visibility) {
        if (rightView != null)
            rightView.setVisibility(visibility);
    }

    public void setMidText1(String text) {
        if (mTvMid1 != null)
            mTvMid1.setText(text);
    }

    public void setMidText2(String text) {
        if (mTvMid2 != null)
            mTvMid2.setText(text);
    }

    public void setMidText2Visiable(int visiable) {
        if (mTvMid2 != null)
            mTvMid2.setVisibility(visiable);
    }

    /**
     * setTextSize(int) uses the TextView default unit of scaled pixels, whereas construction
     * applies sizes in raw pixels.
     */
    public void setMidText1Size(int size) {
        if (mTvMid1 != null)
            mTvMid1.setTextSize(size);
    }

    /**
     * Returns null when the middle slot holds an image button or was never created, since mTvMid
     * is then null.
     */
    public String getMidText() {
        if (mTvMid != null)
            return mTvMid.getText().toString();
        return null;
    }

    public String getMidText1() {
        if (mTvMid1 != null)
            return mTvMid1.getText().toString();
        return null;
    }

    public String getMidText2() {
        if (mTvMid2 != null)
            return mTvMid2.getText().toString();
        return null;
    }

    /**
     * The text passes through the 30-character length filter set in addWidget, so a 40-character
     * title shows only its first 30.
     */
    public void setMidText(String text) {
        if (mTvMid != null)
            mTvMid.setText(text);
    }

    public void setRightText(String text) {
        if (mTvRight != null)
            mTvRight.setText(text);
    }

    public void setLeftText(String text) {
        if (mTvLeft != null)
            mTvLeft.setText(text);
    }

    /**
     * Fills the slots in the order left, middle, right, and attaches the RelativeLayout to this
     * view only after all three are added.
     */
    private void init() {
        final Context context = getContext();
        RelativeLayout rl = new RelativeLayout(context);
        // Uses the XML background when one is given, otherwise the library's gray bottom-shadow
        // drawable.
        if (mToolbarBackgroundDrawable != null)
            CompatUtil.setViewBackGround(rl, mToolbarBackgroundDrawable);
        else
            rl.setBackgroundResource(R.drawable.bottom_shadow_rect_gray);
        // Matches the parent in both directions, so the slots' parent-alignment rules refer to
        // this view's full size.
        rl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rl.setPadding(SizeUtils.dip2px(context, mPaddingLeftAndRight), 0, SizeUtils.dip2px(context, mPaddingLeftAndRight), 0);
        // Each case passes the same handler name, text, drawable, size and color; only the widget
        // class and the RelativeLayout rules differ.
        switch (leftWidgetType) {
            case ComponentType.WIDGET_TYPE_BUTTON:
                addWidget(rl, SubButton.class, context, Component.LEFT_WIDGET, "onLeftClick", leftStr, leftDrawalbe, leftTextSize, leftTextColor, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL);
                break;
            case ComponentType.WIDGET_TYPE_IMAGEBUTTON:
                addWidget(rl, SubImageButton.class, context, Component.LEFT_WIDGET, "onLeftClick", leftStr, leftDrawalbe, leftTextSize, leftTextColor, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL);
                break;
            case ComponentType.WIDGET_TYPE_TEXTVIEW:
                addWidget(rl, SubTextView.class, context, Component.LEFT_WIDGET, "onLeftClick", leftStr, leftDrawalbe, leftTextSize, leftTextColor, RelativeLayout.RIGHT_OF, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL, RelativeLayout.RIGHT_OF);
                break;
            default:
                break;

        }
        // The middle widget is centered both ways whatever its kind.
        switch (midWidgetType) {
            case ComponentType.WIDGET_TYPE_BUTTON:
                addWidget(rl, SubButton.class, context, Component.MID_WIDGET, "onMidClick", midStr, midDrawable, midTextSize, midTextColor, RelativeLayout.CENTER_IN_PARENT);
                break;
            case ComponentType.WIDGET_TYPE_IMAGEBUTTON:
                addWidget(rl, SubImageButton.class, context, Component.MID_WIDGET, "onMidClick", midStr, midDrawable, midTextSize, midTextColor, RelativeLayout.CENTER_IN_PARENT);
                break;
            case ComponentType.WIDGET_TYPE_TEXTVIEW:
                addWidget(rl, SubTextView.class, context, Component.MID_WIDGET, "onMidClick", midStr, midDrawable, midTextSize, midTextColor, RelativeLayout.CENTER_IN_PARENT);
                break;
            default:
                break;
        }
        // Right widgets are aligned to the parent's right edge and centered vertically.
        switch (rightWidgetType) {
            case ComponentType.WIDGET_TYPE_BUTTON:
                addWidget(rl, SubButton.class, context, Component.RIGHT_WIDGET, "onRightClick", rightStr, rightDrawable, rightTextSize, rightTextColor, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL);
                break;
            case ComponentType.WIDGET_TYPE_IMAGEBUTTON:
                addWidget(rl, SubImageButton.class, context, Component.RIGHT_WIDGET, "onRightClick", rightStr, rightDrawable, rightTextSize, rightTextColor, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL);
                break;
            case ComponentType.WIDGET_TYPE_TEXTVIEW:
                addWidget(rl, SubTextView.class, context, Component.RIGHT_WIDGET, "onRightClick", rightStr, rightDrawable, rightTextSize, rightTextColor, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL);
                break;
            default:
                break;
        }
        addView(rl);
    }

    /**
     * Creates one slot widget, styles it by its runtime type, and adds it to parent. Width wraps
     * content and height matches the bar. Each rule is added with addRule(int), so it is anchored
     * to the parent rather than to a sibling.
     */
    private <T extends View> void addWidget(ViewGroup parent, final Class<T> widgetType, final Context context, final int component, final String clickeHanldler,
                                            String text, Drawable drawable, int textSize, ColorStateList textColor, int... rule) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        for (int i : rule) {
            lp.addRule(i);
        }
        Constructor<?>[] ctrs = widgetType.getConstructors();
        try {
            // newInstance is given the context as the only argument. A constructor expecting other
            // parameters throws IllegalArgumentException, which is caught below, and the slot
            // stays empty.
            Constructor<?> constructor = ctrs[0];
            View view = (View) constructor.newInstance(context);
            // The listener captures the context passed to addWidget. Only an Activity gets the
            // call. If the named method is not found, the NoSuchMethodException is printed and the
            // tap does nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the hosting Activity's handler is called by name
                    if (context instanceof Activity) {
                        try {
                            ReflectUtil.invokeMethod(context, clickeHanldler);
                        } catch (NoSuchMethodException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });
            view.setLayoutParams(lp);
            // Button extends TextView, so buttons take this branch as well as the Button branch
            // below. ImageButton is not a TextView, so it gets no text, size or color.
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
                if (component == Component.LEFT_WIDGET) {
                    ((TextView) view).setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    mTvLeft = (TextView) view;
                } else if (component == Component.RIGHT_WIDGET) {
                    ((TextView) view).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    mTvRight = (TextView) view;
                } else if (component == Component.MID_WIDGET) {
                    mTvMid = (TextView) view;
                    // The middle title is limited to two lines and 16 ems of width, and its text
                    // is cut to 30 characters.
                    mTvMid.setMaxLines(2);
                    mTvMid.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                    mTvMid.setMaxEms(16);
                }
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                if (textColor != null)
                    ((TextView) view).setTextColor(textColor);
            }
            if (view instanceof Button) {
                if (component == Component.LEFT_WIDGET) {
                    ((Button) view).setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                } else if (component == Component.RIGHT_WIDGET) {
                    ((Button) view).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                }
                // For buttons the slot drawable becomes the background rather than an icon.
                CompatUtil.setViewBackGround(view, drawable);
            } else if (view instanceof ImageButton) {
                ((ImageButton) view).setImageDrawable(drawable);
                // ImageButton shows the drawable as its image, and null is passed as its
                // background.
                CompatUtil.setViewBackGround(((ImageButton) view), null);
            }
            if (component == Component.RIGHT_WIDGET)
                rightView = view;
            parent.addView(view);
        } catch (InstantiationException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public String getLeftStr() {
        return leftStr;
    }

    /**
     * Only stores the value. The widget built in init keeps its text; setLeftText changes what is
     * shown.
     */
    public void setLeftStr(String leftStr) {
        this.leftStr = leftStr;
    }

    public String getMidStr() {
        return midStr;
    }

    public void setMidStr(String midStr) {
        this.midStr = midStr;
    }

    public String getRightStr() {
        return rightStr;
    }

    public void setRightStr(String rightStr) {
        this.rightStr = rightStr;
    }

    public Drawable getLeftDrawalbe() {
        return leftDrawalbe;
    }

    /**
     * Only stores the drawable. Drawables are applied to widgets solely during init in the
     * constructor.
     */
    public void setLeftDrawalbe(Drawable leftDrawalbe) {
        this.leftDrawalbe = leftDrawalbe;
    }

    public Drawable getMidDrawable() {
        return midDrawable;
    }

    public void setMidDrawable(Drawable midDrawable) {
        this.midDrawable = midDrawable;
    }

    public Drawable getRightDrawable() {
        return rightDrawable;
    }

    public void setRightDrawable(Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
    }

    public boolean isShowLeft() {
        return isShowLeft;
    }

    public void setShowLeft(boolean isShowLeft) {
        this.isShowLeft = isShowLeft;
    }

    public boolean isShowMid() {
        return isShowMid;
    }

    public void setShowMid(boolean isShowMid) {
        this.isShowMid = isShowMid;
    }

    public boolean isShowRight() {
        return isShowRight;
    }

    public void setShowRight(boolean isShowRight) {
        this.isShowRight = isShowRight;
    }


}
