/*
 * Draws an animated energy-flow diagram: up to six dashed strokes lead from the view's edges to a
 * center icon, with an arrow bitmap at one end of each moving stroke. updateFlowStatus stores six
 * statuses, requests a layout and starts UpdateRunnable. onLayout computes the anchor points once,
 * then updateUi builds each stroke's path and updateArrow places each arrow with a Matrix. Every
 * 25 ms UpdateRunnable shifts each stroke's dash phase by its status and invalidates, and onDraw
 * paints the strokes, arrows and icon. mFlowStatuses, mPaths, mPathPaints, mPathPhasees and
 * mArrowMatrixs share one slot index from 0 to 5.
 */
package com.draradex.solarmanpro.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.draradex.commonutil.viewutil.SizeUtils;
import com.draradex.configlib.R;

public class PlantEnergyFlowWidget extends View {

    /**
     * IN and OUT animate the dashes and show an arrow. STATIC shows still dashes and DISABLE shows
     * them in DISABLE_COLOR, both without an arrow. HIDE removes the stroke, and on slot 1 or 2 it
     * also changes how updateUi routes the other strokes.
     */
    public enum FlowStatus {
        IN, OUT, STATIC, DISABLE, HIDE
    }

    /**
     * Delay in milliseconds between animation frames, which gives about 40 frames per second.
     */
    private final int UPDATE_INTERVAL = 25;

    /**
     * Anchor points set in onLayout. Each path is a polyline through two or three of them.
     */
    private PointF mRCenterN, mPTL1, mPTL2, mPTL3, mPTR1, mPTR2, mPTR3;
    private PointF mTCenter, mTCenterP, mTCenterN;
    private PointF mPBL1, mPBL2, mPBL3, mPBR1, mPBR2, mPBR3;
    private PointF mBCenter, mBCenterP, mBCenterN;
    private PointF mLCenter, mLCenterN;
    private PointF mRCenter;

    /**
     * A slot set to null in updateUi is skipped by onDraw and rebuilt as a new Path on the next
     * updateUi.
     */
    private Path[] mPaths = new Path[6];
    /**
     * UpdateRunnable replaces each paint's path effect on every frame. It sets the paint to null
     * for HIDE and recreates it when the status changes back.
     */
    private Paint[] mPathPaints = new Paint[6];
    /**
     * Accumulated dash phase per slot. It keeps its value across status changes, so a stroke
     * resumes from where its dashes stopped.
     */
    private int[] mPathPhasees = new int[6];
    /**
     * Places and rotates the arrow bitmap for each slot. A null entry means no arrow is drawn.
     */
    private Matrix[] mArrowMatrixs = new Matrix[6];

    private UpdateRunnable mUpdateRunnable;
    private Handler mHandler;

    /**
     * Stays null until the first updateFlowStatus call. updateUi and updateArrow do nothing while
     * it is null.
     */
    private FlowStatus[] mFlowStatuses;

    private int mWidth;
    private int mHeight;

    /**
     * Gap between an inner stroke end and the icon's edge. It is negative on API 22 and below, so
     * the strokes run slightly under the icon there.
     */
    private final int POINT_PADDING;

    private final CornerPathEffect cornerPathEffect;
    /**
     * Zero on newer API levels. Otherwise it equals the corner radius, and updateArrow moves
     * inner-end arrows back by this amount.
     */
    private final int PATH_CORNER_RADIUS;
    private final int FLOW_COLOR;
    private final int DISABLE_COLOR;
    private final float DASH_ON;
    private final float DASH_OFF;
    private final int STROKE_WIDTH;
    /**
     * Distance from the top or bottom padding edge to the point where the outer strokes start.
     */
    private final float ITEM_HEIGHT;
    /**
     * Small offset applied to the turning rows and to the ends of the vertical strokes near the
     * icon.
     */
    private final int PADDING;

    //箭头
    private final Bitmap mArrowBitmap;
    /**
     * Computed by integer division, then stored as float. The half sizes center the bitmap on a
     * point before it is rotated.
     */
    private final float mArrowHalfWith;
    private final float mArrowHalfHeight;

    //中心图标
    private final Bitmap mCenterBitmap;
    /**
     * Half the icon's width, used as its radius for vertical spacing as well as horizontal
     * spacing. The bitmap's height is not read.
     */
    private final float mCenterRadius;

    private final Paint mArrowPaint;

    public PlantEnergyFlowWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Above API 22, rounding is left to the path effect and arrows get no corner offset. Below
        // that, the corner radius also moves the arrows.
        if (Build.VERSION.SDK_INT > 22) {
            POINT_PADDING = SizeUtils.dip2px(context, 3);
            cornerPathEffect = new CornerPathEffect(SizeUtils.dip2px(context, 10));
            PATH_CORNER_RADIUS = 0;
        } else {
            POINT_PADDING = SizeUtils.dip2px(context, -5);
            PATH_CORNER_RADIUS = SizeUtils.dip2px(context, 10);
            cornerPathEffect = new CornerPathEffect(PATH_CORNER_RADIUS);
        }
        FLOW_COLOR = ContextCompat.getColor(context, R.color.title_bg_color);
        DISABLE_COLOR = ContextCompat.getColor(context, com.draradex.richtextlib.R.color.title_text_gray);
        DASH_ON = SizeUtils.dip2px(context, 2);
        DASH_OFF = SizeUtils.dip2px(context, 1);
        STROKE_WIDTH = SizeUtils.dip2px(context, 2);
        ITEM_HEIGHT = getResources().getDimension(com.draradex.sinengbusiness.R.dimen.plant_flow_item_view_size);
        PADDING = SizeUtils.dip2px(context, 2);

        // Decoded once and kept for the view's lifetime. The arrow's half sizes and the icon
        // radius come from these bitmaps.
        mArrowBitmap = BitmapFactory.decodeResource(getResources(), com.draradex.sinengbusiness.R.mipmap.ic_flow_arrow);
        mArrowHalfWith = mArrowBitmap.getWidth() / 2;
        mArrowHalfHeight = mArrowBitmap.getHeight() / 2;

        mCenterBitmap = BitmapFactory.decodeResource(getResources(), com.draradex.sinengbusiness.R.mipmap.ic_flow_center);
        mCenterRadius = mCenterBitmap.getWidth() / 2;

        mArrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Fills every slot with a paint at phase 0, so strokes can be drawn before the first
        // animation frame.
        for (int i = 0; i < mPathPaints.length; i++) {
            mPathPaints[i] = createPathPaint();
        }

        // Only created here. It is posted by updateFlowStatus or onAttachedToWindow.
        mUpdateRunnable = new UpdateRunnable();
    }

    /**
     * ComposePathEffect applies the corner effect first and then the dash effect, so the dashes
     * follow the rounded corners.
     */
    private Paint createPathPaint() {
        Paint pathPatint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPatint.setStyle(Paint.Style.STROKE);
        pathPatint.setStrokeWidth(STROKE_WIDTH);
        pathPatint.setColor(FLOW_COLOR);
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{DASH_ON, DASH_OFF}, 0);
        pathPatint.setPathEffect(new ComposePathEffect(dashPathEffect, cornerPathEffect));
        return pathPatint;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mPTL1 == null) {
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();

            mWidth = getMeasuredWidth();
            mHeight = getMeasuredHeight();

            // Horizontal length of the inner leg, from a side edge to just short of the icon.
            // Example with zero padding: width 400, POINT_PADDING 9 and radius 30 give 400 / 2 - 9
            // - 30 = 161.
            float stepWidth = (mWidth - paddingLeft - paddingBottom) / 2 - POINT_PADDING - mCenterRadius;
            // The upper and lower side strokes turn inward on these rows. The rows sit one icon
            // radius apart around the middle and are both raised by PADDING. Example: height 300
            // and radius 30 give 135 and 165, each minus PADDING.
            float top3Y = (mHeight - mCenterRadius) / 2 - PADDING;
            float bottom3Y = (mHeight + mCenterRadius) / 2 - PADDING;

            // In each corner route, point 1 is the outer start, point 2 is where the stroke turns,
            // and point 3 is the inner end beside the icon.
            mPTL1 = new PointF(paddingLeft, paddingTop + ITEM_HEIGHT);
            mPTL2 = new PointF(paddingLeft, top3Y);
            mPTL3 = new PointF(paddingLeft + stepWidth, top3Y);

            mPTR1 = new PointF(mWidth - paddingRight, paddingTop + ITEM_HEIGHT);
            mPTR2 = new PointF(mWidth - paddingRight, top3Y);
            mPTR3 = new PointF(mWidth - stepWidth - paddingRight, top3Y);

            // Top vertical stroke: it starts at the top padding, the next point is ITEM_HEIGHT
            // lower, and the last is just above the icon.
            mTCenter = new PointF(mWidth / 2, paddingTop);
            mTCenterP = new PointF(mWidth / 2, paddingTop + ITEM_HEIGHT);
            mTCenterN = new PointF(mWidth / 2, mHeight / 2 - mCenterRadius - POINT_PADDING - PADDING);

            mPBL1 = new PointF(paddingLeft, mHeight - paddingBottom - ITEM_HEIGHT);
            mPBL2 = new PointF(paddingLeft, bottom3Y);
            mPBL3 = new PointF(paddingLeft + stepWidth, bottom3Y);

            mPBR1 = new PointF(mWidth - paddingRight, mHeight - paddingBottom - ITEM_HEIGHT);
            mPBR2 = new PointF(mWidth - paddingRight, bottom3Y);
            mPBR3 = new PointF(mWidth - stepWidth - paddingRight, bottom3Y);

            // Bottom vertical stroke, mirroring the top one: the last point is just below the
            // icon.
            mBCenter = new PointF(mWidth / 2, mHeight - paddingBottom);
            mBCenterP = new PointF(mWidth / 2, mHeight - paddingBottom - ITEM_HEIGHT);
            mBCenterN = new PointF(mWidth / 2, mHeight / 2 + mCenterRadius + POINT_PADDING + PADDING);

            // Middle-row points. They are used only when slot 1 or slot 2 is HIDE.
            mLCenter = new PointF(paddingLeft, mHeight / 2);
            mLCenterN = new PointF(paddingLeft + stepWidth, mHeight / 2);

            mRCenter = new PointF(mWidth - paddingRight, mHeight / 2);
            mRCenterN = new PointF(mWidth - stepWidth - paddingRight, mHeight / 2);
        }
        // Runs on every layout pass, so the requestLayout call in updateFlowStatus rebuilds the
        // paths and arrows.
        updateUi();
    }

    private void updateUi() {
        if (mFlowStatuses == null) {
            return;
        }
        // Paths from the previous status are reset. Slots nulled last time get a new Path.
        for (int i = 0; i < mPaths.length; i++) {
            if (mPaths[i] == null) {
                mPaths[i] = new Path();
            } else {
                mPaths[i].reset();
            }
        }

        // When slot 1 is hidden, stroke 0 runs straight down toward the top of the icon. Strokes 2
        // and 3 climb the side edges to the middle row and then turn inward.
        if (mFlowStatuses[1] == FlowStatus.HIDE) {
            mPaths[0].moveTo(mTCenterP.x, mTCenterP.y);
            mPaths[0].lineTo(mTCenterN.x, mTCenterN.y);
            mPaths[1] = null;

            mPaths[2].moveTo(mPBL1.x, mPBL1.y);
            mPaths[2].lineTo(mLCenter.x, mLCenter.y);
            mPaths[2].lineTo(mLCenterN.x, mLCenterN.y);

            mPaths[3].moveTo(mPBR1.x, mPBR1.y);
            mPaths[3].lineTo(mRCenter.x, mRCenter.y);
            mPaths[3].lineTo(mRCenterN.x, mRCenterN.y);
        } else if (mFlowStatuses[2] == FlowStatus.HIDE) {
            mPaths[0].moveTo(mPTL1.x, mPTL1.y);
            mPaths[0].lineTo(mLCenter.x, mLCenter.y);
            mPaths[0].lineTo(mLCenterN.x, mLCenterN.y);
            mPaths[2] = null;

            mPaths[1].moveTo(mPTR1.x, mPTR1.y);
            mPaths[1].lineTo(mRCenter.x, mRCenter.y);
            mPaths[1].lineTo(mRCenterN.x, mRCenterN.y);

            mPaths[3].moveTo(mBCenterP.x, mBCenterP.y);
            mPaths[3].lineTo(mBCenterN.x, mBCenterN.y);
        } else {
            mPaths[0].moveTo(mPTL1.x, mPTL1.y);
            mPaths[0].lineTo(mPTL2.x, mPTL2.y);
            mPaths[0].lineTo(mPTL3.x, mPTL3.y);

            mPaths[1].moveTo(mPTR1.x, mPTR1.y);
            mPaths[1].lineTo(mPTR2.x, mPTR2.y);
            mPaths[1].lineTo(mPTR3.x, mPTR3.y);

            mPaths[2].moveTo(mPBL1.x, mPBL1.y);
            mPaths[2].lineTo(mPBL2.x, mPBL2.y);
            mPaths[2].lineTo(mPBL3.x, mPBL3.y);

            mPaths[3].moveTo(mPBR1.x, mPBR1.y);
            mPaths[3].lineTo(mPBR2.x, mPBR2.y);
            mPaths[3].lineTo(mPBR3.x, mPBR3.y);
        }

        // Strokes 4 and 5 are the full vertical lines above and below the icon. They are built
        // unless their own status is HIDE.
        if (mFlowStatuses[4] != FlowStatus.HIDE) {
            mPaths[4].moveTo(mTCenter.x, mTCenter.y);
            mPaths[4].lineTo(mTCenterN.x, mTCenterN.y);
        } else {
            mPaths[4] = null;
        }

        if (mFlowStatuses[5] != FlowStatus.HIDE) {
            mPaths[5].moveTo(mBCenter.x, mBCenter.y);
            mPaths[5].lineTo(mBCenterN.x, mBCenterN.y);
        } else {
            mPaths[5] = null;
        }

        // Must run after the paths are built, because arrow placement depends on the same layout
        // mode.
        updateArrow();
    }

    /**
     * For IN, the arrow sits at the stroke's inner end and points at the icon. For OUT, it sits at
     * the outer start and points away. The arrow points up without rotation; 90 turns it right,
     * 180 down and 270 left.
     */
    private void updateArrow() {
        if (mFlowStatuses == null) {
            return;
        }
        for (int i = 0; i < mArrowMatrixs.length; i++) {
            if (mArrowMatrixs[i] == null) {
                mArrowMatrixs[i] = new Matrix();
            } else {
                mArrowMatrixs[i].reset();
            }
        }
        for (int i = 0; i < mFlowStatuses.length; i++) {
            switch (mFlowStatuses[i]) {
                case IN:
                    if (i == 0) {
                        if (mFlowStatuses[1] == FlowStatus.HIDE) {
                            // The bitmap is first moved so its center lands on the point, then
                            // rotated about that same point, so it turns in place. Example: a
                            // 20x20 arrow at (200,120) is moved to (190,110), and then rotated
                            // about (200,120).
                            mArrowMatrixs[i].postTranslate(mTCenterN.x - mArrowHalfWith, mTCenterN.y - mArrowHalfHeight - PATH_CORNER_RADIUS);
                            mArrowMatrixs[i].postRotate(180f, mTCenterN.x, mTCenterN.y - PATH_CORNER_RADIUS);
                        } else {
                            if (mFlowStatuses[2] == FlowStatus.HIDE) {
                                mArrowMatrixs[i].postTranslate(mLCenterN.x - PATH_CORNER_RADIUS - mArrowHalfWith, mLCenterN.y - mArrowHalfHeight);
                                mArrowMatrixs[i].postRotate(90f, mLCenterN.x - PATH_CORNER_RADIUS, mLCenterN.y);
                            } else {
                                mArrowMatrixs[i].postTranslate(mPTL3.x - PATH_CORNER_RADIUS - mArrowHalfWith, mPTL3.y - mArrowHalfHeight);
                                mArrowMatrixs[i].postRotate(90f, mPTL3.x - PATH_CORNER_RADIUS, mPTL3.y);
                            }
                        }

                    } else if (i == 1) {

                        // Slot 1 has no path when slot 1 is hidden, so no arrow is placed. When
                        // slot 2 is hidden, the arrow goes on the right middle-row end.
                        if (mFlowStatuses[1] == FlowStatus.HIDE || mFlowStatuses[2] == FlowStatus.HIDE) {
                            if (mFlowStatuses[2] == FlowStatus.HIDE) {
                                mArrowMatrixs[i].postTranslate(mRCenterN.x + PATH_CORNER_RADIUS - mArrowHalfWith, mRCenterN.y - mArrowHalfHeight);
                                mArrowMatrixs[i].postRotate(270f, mRCenterN.x + PATH_CORNER_RADIUS, mRCenterN.y);
                            } else {
                                mArrowMatrixs[i] = null;
                            }
                        } else {
                            mArrowMatrixs[i].postTranslate(mPTR3.x + PATH_CORNER_RADIUS - mArrowHalfWith, mPTR3.y - mArrowHalfHeight);
                            mArrowMatrixs[i].postRotate(270f, mPTR3.x + PATH_CORNER_RADIUS, mPTR3.y);
                        }
                    } else if (i == 2) {
                        if (mFlowStatuses[2] == FlowStatus.HIDE) {
                            mArrowMatrixs[i] = null;
                        } else {
                            if (mFlowStatuses[1] == FlowStatus.HIDE) {
                                mArrowMatrixs[i].postTranslate(mLCenterN.x - PATH_CORNER_RADIUS - mArrowHalfWith, mLCenterN.y - mArrowHalfHeight);
                                mArrowMatrixs[i].postRotate(90f, mLCenterN.x - PATH_CORNER_RADIUS, mLCenterN.y);
                            } else {
                                mArrowMatrixs[i].postTranslate(mPBL3.x - PATH_CORNER_RADIUS - mArrowHalfWith, mPBL3.y - mArrowHalfHeight);
                                mArrowMatrixs[i].postRotate(90f, mPBL3.x - PATH_CORNER_RADIUS, mPBL3.y);
                            }
                        }
                    } else if (i == 3) {
                        // When slot 2 is hidden, stroke 3 is the vertical line below the icon. The
                        // unrotated arrow already points up at the icon.
                        if (mFlowStatuses[2] == FlowStatus.HIDE) {
                            mArrowMatrixs[i].postTranslate(mBCenterN.x - mArrowHalfWith, mBCenterN.y - mArrowHalfHeight + PATH_CORNER_RADIUS);
                        } else {
                            if (mFlowStatuses[1] == FlowStatus.HIDE) {
                                mArrowMatrixs[i].postTranslate(mRCenterN.x + PATH_CORNER_RADIUS - mArrowHalfWith, mRCenterN.y - mArrowHalfHeight);
                                mArrowMatrixs[i].postRotate(270f, mRCenterN.x + PATH_CORNER_RADIUS, mRCenterN.y);
                            } else {
                                mArrowMatrixs[i].postTranslate(mPBR3.x + PATH_CORNER_RADIUS - mArrowHalfWith, mPBR3.y - mArrowHalfHeight);
                                mArrowMatrixs[i].postRotate(270f, mPBR3.x + PATH_CORNER_RADIUS, mPBR3.y);
                            }
                        }
                    } else if (i == 4) {
                        // Stroke 4 enters from above, so the arrow is flipped to point down at the
                        // icon.
                        mArrowMatrixs[i].postTranslate(mTCenterN.x - mArrowHalfWith, mTCenterN.y - mArrowHalfHeight - PATH_CORNER_RADIUS);
                        mArrowMatrixs[i].postRotate(180f, mTCenterN.x, mTCenterN.y);
                    } else if (i == 5) {
                        mArrowMatrixs[i].postTranslate(mBCenterN.x - mArrowHalfWith, mBCenterN.y - mArrowHalfHeight + PATH_CORNER_RADIUS);
                    }
                    break;

                case OUT:
                    // OUT arrows are placed on the outer starting points, with no corner offset.
                    mArrowMatrixs[i] = new Matrix();
                    if (i == 0) {
                        if (mFlowStatuses[1] == FlowStatus.HIDE) {
                            mArrowMatrixs[i].postTranslate(mTCenterP.x - mArrowHalfWith, mTCenterP.y - mArrowHalfHeight);
                        } else {
                            mArrowMatrixs[i].postTranslate(mPTL1.x - mArrowHalfWith, mPTL1.y - mArrowHalfHeight);
                        }

                    } else if (i == 1) {
                        if (mFlowStatuses[1] == FlowStatus.HIDE) {
                            mArrowMatrixs[i].postTranslate(mBCenterP.x - mArrowHalfWith, mBCenterP.y - mArrowHalfHeight);
                        } else {
                            mArrowMatrixs[i].postTranslate(mPTR1.x - mArrowHalfWith, mPTR1.y - mArrowHalfHeight);
                        }
                    } else if (i == 2) {
                        if (mFlowStatuses[2] == FlowStatus.HIDE) {
                            mArrowMatrixs[i] = null;
                        } else {
                            mArrowMatrixs[i].postTranslate(mPBL1.x - mArrowHalfWith, mPBL1.y - mArrowHalfHeight);
                            // Lower strokes start at the bottom, so a 180 degree turn makes the
                            // arrow point downward, away from the icon.
                            mArrowMatrixs[i].postRotate(180, mPBL1.x, mPBL1.y);
                        }
                    } else if (i == 3) {
                        if (mFlowStatuses[2] == FlowStatus.HIDE) {
                            mArrowMatrixs[i].postTranslate(mBCenterP.x - mArrowHalfWith, mBCenterP.y - mArrowHalfHeight);
                            mArrowMatrixs[i].postRotate(180, mBCenterP.x, mBCenterP.y);
                        } else {
                            mArrowMatrixs[i].postTranslate(mPBR1.x - mArrowHalfWith, mPBR1.y - mArrowHalfHeight);
                            mArrowMatrixs[i].postRotate(180, mPBR1.x, mPBR1.y);
                        }
                    } else if (i == 4) {
                        mArrowMatrixs[i].postTranslate(mTCenter.x - mArrowHalfWith, mTCenter.y - mArrowHalfHeight);
                    } else if (i == 5) {
                        mArrowMatrixs[i].postTranslate(mBCenter.x - mArrowHalfWith, mBCenter.y - mArrowHalfHeight);
                        mArrowMatrixs[i].postRotate(180, mBCenter.x, mBCenter.y);
                    }
                    break;
                // Only IN and OUT strokes carry an arrow.
                case HIDE:
                case STATIC:
                case DISABLE:
                    mArrowMatrixs[i] = null;
                    break;
            }
        }
    }

    /**
     * 0:左上,1:右上,2:左下,3:右下,4:上,5:下
     */
    public void updateFlowStatus(FlowStatus... flowStatus) throws IllegalArgumentException {
        // Needs exactly six non-null statuses. Otherwise it throws before any state changes.
        if (flowStatus == null || flowStatus.length != 6) {
            throw new IllegalArgumentException("flow status is error");
        }
        for (FlowStatus temp : flowStatus) {
            if (temp == null) {
                throw new IllegalArgumentException("flow status is error");
            }
        }
        // The caller's array is kept by reference, not copied.
        mFlowStatuses = flowStatus;
        requestLayout();

        // A Handler created with no arguments binds to the calling thread's Looper. This method
        // and the animation therefore run on a thread that has one.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Pending frames are dropped first, so only one animation loop runs. The loop starts now
        // only when the view is attached; otherwise onAttachedToWindow starts it.
        mHandler.removeCallbacksAndMessages(null);
        if (getWindowToken() != null) {
            mHandler.post(mUpdateRunnable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the animation after re-attachment, but only if statuses have been set.
        if (mFlowStatuses != null) {
            if (mHandler == null) {
                mHandler = new Handler();
            }
            mHandler.removeCallbacksAndMessages(null);
            mHandler.post(mUpdateRunnable);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mPathPaints.length; i++) {
            if (mPathPaints[i] != null && mPaths[i] != null) {
                canvas.drawPath(mPaths[i], mPathPaints[i]);
            }
            if (mArrowMatrixs[i] != null) {
                canvas.drawBitmap(mArrowBitmap, mArrowMatrixs[i], mArrowPaint);
            }
            canvas.drawBitmap(mCenterBitmap, mWidth / 2 - mCenterRadius, mHeight / 2 - mCenterRadius, mArrowPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation loop. It restarts when the view is attached again.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Each frame updates every slot's paint according to its status, invalidates the view and
     * reposts itself. It keeps running until the handler's queue is cleared.
     */
    public class UpdateRunnable implements Runnable {

        @Override
        public void run() {
            if (mPaths == null) {
                mHandler.postDelayed(mUpdateRunnable, UPDATE_INTERVAL);
                return;
            }

            // mFlowStatuses is non-null here, because the runnable is posted only after statuses
            // are set.
            for (int i = 0; i < mPathPhasees.length; i++) {
                switch (mFlowStatuses[i]) {
                    case IN:
                        // Paths start at their outer end. Lowering the phase moves the dashes away
                        // from the start, toward the center; OUT raises it and moves them outward.
                        // The step is DASH_ON / 4 in whole pixels, and at least 1.
                        // Example: DASH_ON 6 gives a step of 1, and a phase of 0 becomes -1. The
                        // minimum keeps the pattern moving when DASH_ON / 4 is below 1.
                        mPathPhasees[i] -= Math.max(1, (int) (DASH_ON / 4));
                        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{DASH_ON, DASH_OFF}, mPathPhasees[i]);
                        if (mPathPaints[i] == null) {
                            mPathPaints[i] = createPathPaint();
                        }
                        mPathPaints[i].setColor(FLOW_COLOR);
                        mPathPaints[i].setPathEffect(new ComposePathEffect(dashPathEffect, cornerPathEffect));
                        break;
                    case OUT:
                        // Mirrors IN with the opposite sign, so the dashes travel from the icon
                        // toward the outer end.
                        mPathPhasees[i] += Math.max(1, (int) (DASH_ON / 4));
                        DashPathEffect dashPathEffect1 = new DashPathEffect(new float[]{DASH_ON, DASH_OFF}, mPathPhasees[i]);
                        if (mPathPaints[i] == null) {
                            mPathPaints[i] = createPathPaint();
                        }
                        mPathPaints[i].setColor(FLOW_COLOR);
                        mPathPaints[i].setPathEffect(new ComposePathEffect(dashPathEffect1, cornerPathEffect));
                        break;
                    // Re-applies the stored phase without changing it, so the dashes stand still
                    // where they stopped.
                    case STATIC:
                        DashPathEffect dashPathEffect2 = new DashPathEffect(new float[]{DASH_ON, DASH_OFF}, mPathPhasees[i]);
                        if (mPathPaints[i] == null) {
                            mPathPaints[i] = createPathPaint();
                        }
                        mPathPaints[i].setColor(FLOW_COLOR);
                        mPathPaints[i].setPathEffect(new ComposePathEffect(dashPathEffect2, cornerPathEffect));
                        break;
                    // Same still dashes as STATIC, but drawn in DISABLE_COLOR.
                    case DISABLE:
                        DashPathEffect dashPathEffect3 = new DashPathEffect(new float[]{DASH_ON, DASH_OFF}, mPathPhasees[i]);
                        if (mPathPaints[i] == null) {
                            mPathPaints[i] = createPathPaint();
                        }
                        mPathPaints[i].setColor(DISABLE_COLOR);
                        mPathPaints[i].setPathEffect(new ComposePathEffect(dashPathEffect3, cornerPathEffect));
                        break;
                    case HIDE:
                        // A null paint makes onDraw skip this slot's path. The paint is rebuilt
                        // once the status leaves HIDE.
                        mPathPaints[i] = null;
                        break;
                }
            }

            // Redraws the whole view area; postInvalidate also works when called off the UI
            // thread.
            postInvalidate(0, 0, mWidth, mHeight);
            // Schedules the next frame 25 ms later.
            mHandler.postDelayed(mUpdateRunnable, UPDATE_INTERVAL);
        }
    }
}
