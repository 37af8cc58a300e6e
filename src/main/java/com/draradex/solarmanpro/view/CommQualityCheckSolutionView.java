/*
 * Shows suggested solutions as one styled block of text. update walks the common entries of a
 * solution result, and for each non-null entry appendSolution adds a numbered black heading, the
 * entry's solution lines in gray, and a short spacer line. All lines go into a single SpanUtils
 * builder, which is set on tvSolution in one call. init stores a collector serial, a view type and
 * a width equal to the screen width minus 20 dp.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.draradex.commonutil.apputil.SpanUtils;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.okhttp.retBean.CommQualityCheckSolutionRetBean;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

public class CommQualityCheckSolutionView extends AbsFrameLayout {
    @BindView(R.id.lyType)
    LinearLayout lyType;
    @BindView(R.id.tvSolution)
    SubTextView tvSolution;
    @BindView(R.id.lySolution)
    LinearLayout lySolution;

    private String collectorSn;
    private int viewType;
    private int mWidth = 0;

    public CommQualityCheckSolutionView(Context context) {
        super(context, null, R.layout.comm_quality_check_solution_view_layout);
    }

    public void init(String collectorSn, int type) {
        this.collectorSn = collectorSn;
        this.viewType = type;
        // The width is in pixels and is derived from the host activity's screen width less a 20 dp
        // margin converted to pixels.
        mWidth = MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 20);
    }

    public void update(CommQualityCheckSolutionRetBean solutionRet) {
        // Clearing the text first means a null or empty result shows empty text rather than the
        // previous solutions.
        tvSolution.setText("");
        if (solutionRet == null || solutionRet.getCommon() == null || solutionRet.getCommon().isEmpty()) {
            return;
        }
        SpanUtils spanUtils = new SpanUtils(mPActivity);
        // The heading number comes from the list index, not from a count of non-null entries. For
        // example, entries [a, null, b] pass the numbers 1 and 3 to the heading format.
        for (int i = 0; i < solutionRet.getCommon().size(); i++) {
            if (solutionRet.getCommon().get(i) != null) {
                spanUtils = appendSolution(spanUtils, i, solutionRet.getCommon().get(i).getSolutions());
            }
        }
        tvSolution.setText(spanUtils.create());
    }

    private SpanUtils appendSolution(SpanUtils spanUtils, int index, List<String> solutions) {
        // A new builder is created if null is passed, so callers must use the returned builder
        // rather than the one they passed in.
        if (spanUtils == null) {
            spanUtils = new SpanUtils(mPActivity);
        }
        spanUtils.appendLine(String.format(getResources().getString(R.string.comm_quality_check_solution_text2), index + 1))
                .setForegroundColor(ContextCompat.getColor(mAppContext, com.draradex.richtextlib.R.color.content_text_black))
                .setFontSize(15, true)
                .setLineHeight(MeasureUtil.dip2px(mAppContext, 20));
        // An entry with a null or empty solution list gets only its heading, with no gray lines
        // and no spacer after it.
        if (solutions != null && !solutions.isEmpty()) {
            for (String solution : solutions) {
                spanUtils.appendLine(solution)
                        .setForegroundColor(ContextCompat.getColor(mAppContext, com.draradex.richtextlib.R.color.title_text_gray))
                        .setFontSize(13, true)
                        .setLineHeight(MeasureUtil.dip2px(mAppContext, 20));
            }
            // The empty line with a 10 dp line height separates one entry's solutions from the
            // next heading.
            spanUtils.appendLine()
                    .setLineHeight(MeasureUtil.dip2px(mAppContext, 10));
        }
        return spanUtils;
    }
}
