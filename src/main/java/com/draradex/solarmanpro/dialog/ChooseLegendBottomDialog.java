/*
 * Builds a bottom-anchored, full-width dialog that lists chart legend entries as selectable tags
 * and reports the final choice. Builder setters collect the entries, optional default entries,
 * selection limits and a listener. create() inflates the layout, seeds the selection from each
 * entry's checked flag, and wires up the tag adapter, the tag-click checks, the reset button and
 * the confirm button. Those callbacks share two builder-held sets, the selected positions and the
 * distinct unit keys among them, and keep the tag layout in step through setSelectedList. Only the
 * confirm button writes the selection back onto the entries and hands them to the listener.
 */
package com.draradex.solarmanpro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.rxwidget.R;
import com.draradex.solarmanpro.bean.chart.ChartLegendEntity;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adds no behaviour to Dialog. The constructors only forward to it, and Builder.create() uses the
 * themed one.
 */
public class ChooseLegendBottomDialog extends Dialog {
    public ChooseLegendBottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ChooseLegendBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ChooseLegendBottomDialog(Context context) {
        super(context);
    }

    /**
     * Holds the configuration and, after create(), the live selection state that the dialog's
     * callbacks read and change. The callbacks reach these fields through the Builder rather than
     * through copies, so a second create() on the same Builder swaps the sets the first dialog
     * works on.
     */
    public static class Builder {
        private Context context;
        private String title;
        private CharSequence titleSequence;
        // 设置监听
        private ChooseLegendBottomDialog.OnLegendChooseListener legendChooseListener;
        // 设置点击空白处是否取消弹框
        private boolean canCancelOnTouchOutSide = false;

        private boolean canCancelByBackKey = true;// 设置返回键是否取消弹框

        /**
         * Entries shown as tags, one per position. create() replaces null with an empty list, and
         * the confirm button overwrites each entry's checked flag in place.
         */
        private List<ChartLegendEntity> entities;
        // 默认值
        private List<ChartLegendEntity> defaultEntities;

        /**
         * Assigned in create() and also used as the parent when the adapter inflates each tag
         * view.
         */
        private TagFlowLayout flowLayout;
        private TagAdapter mTagAdapter;
        /**
         * Positions of the selected tags, seeded from the entries' checked flags in create(). The
         * adapter callbacks, the click checks and the reset button all update it. The next set
         * holds the distinct unit keys of those positions, looked up in defaultEntities.
         */
        private Set<Integer> integerCheckeds;
        // 记录选择的不同单位的个数
        private Set<Integer> unitKeyCheckeds;

        // 最多选择的个数
        private int chooseMaxNum = 1;
        // 最多选择的单位的个数
        private int chooseUnitMaxNum = 1;
        // 最少选择的个数
        private int chooseMinNum = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public ChooseLegendBottomDialog.Builder setCancelByBackKey(boolean canCancelByBackKey) {
            this.canCancelByBackKey = canCancelByBackKey;
            return this;
        }

        public ChooseLegendBottomDialog.Builder setCancelOnTouchOutSide(boolean canCancelOnTouchOutSide) {
            this.canCancelOnTouchOutSide = canCancelOnTouchOutSide;
            return this;
        }

        /**
         * Resolves the resource string at once through the context. A CharSequence title set by
         * the other overload still takes precedence in create().
         */
        public ChooseLegendBottomDialog.Builder setTitle(int title) {
            this.title = context.getText(title).toString();
            return this;
        }

        public ChooseLegendBottomDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ChooseLegendBottomDialog.Builder setTitle(CharSequence title) {
            this.titleSequence = title;
            return this;
        }

        public ChooseLegendBottomDialog.Builder setOnLegendChooseListener(ChooseLegendBottomDialog.OnLegendChooseListener legendChooseListener) {
            this.legendChooseListener = legendChooseListener;
            return this;
        }

        public ChooseLegendBottomDialog.Builder setEntities(List<ChartLegendEntity> entities) {
            this.entities = entities;
            return this;
        }

        /**
         * Read by tag position for unit keys and by the reset button, so entry i here stands for
         * tag i. When this is null, create() falls back to the entries list itself.
         */
        public ChooseLegendBottomDialog.Builder setDefaultEntities(List<ChartLegendEntity> defaultEntities) {
            this.defaultEntities = defaultEntities;
            return this;
        }


        /**
         * Only values above 1 turn on the unit-count check in the tag-click listener. With the
         * default of 1, the number of distinct units is never checked.
         */
        public ChooseLegendBottomDialog.Builder setChooseUnitMaxNum(int chooseUnitMaxNum) {
            this.chooseUnitMaxNum = chooseUnitMaxNum;
            return this;
        }

        /**
         * Passed to the tag layout as its selection cap and also used for the over-limit toast. A
         * value of 0 or less skips that toast check.
         */
        public ChooseLegendBottomDialog.Builder setChooseMaxNum(int chooseMaxNum) {
            this.chooseMaxNum = chooseMaxNum;
            return this;
        }

        /**
         * A value of 0 or less turns off the minimum check in the tag-click listener.
         */
        public ChooseLegendBottomDialog.Builder setChooseMinNum(int chooseMinNum) {
            this.chooseMinNum = chooseMinNum;
            return this;
        }

        /**
         * Everything after the theme and cancel settings runs only when a LayoutInflater is
         * obtained. Otherwise the dialog is returned with no content.
         */
        public ChooseLegendBottomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);// 获取LayoutInflater实例
            final ChooseLegendBottomDialog dialog = new ChooseLegendBottomDialog(context, R.style.AlertActivity_AlertStyle);
            dialog.setCancelable(canCancelByBackKey);
            dialog.setCanceledOnTouchOutside(canCancelOnTouchOutSide);
            if (inflater != null) {
                View layout = inflater.inflate(com.draradex.sinengbusiness.R.layout.choose_legend_bottom_dialog_layout, null);// 获取自定义布局
                dialog.addContentView(layout, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
                SubTextView tvTitle = layout.findViewById(R.id.tvTitle);
                flowLayout = layout.findViewById(com.draradex.sinengbusiness.R.id.flowLayout);
                ScrollView scrollView = layout.findViewById(com.hiflying.R.id.scrollView);
                LinearLayout lyContent = layout.findViewById(R.id.lyContent);
                SubTextView tvDefault = layout.findViewById(com.draradex.sinengbusiness.R.id.tvDefault);
                SubTextView tvOk = layout.findViewById(com.draradex.sinengbusiness.R.id.tvOk);

                // tv_title
                if (titleSequence != null) {
                    tvTitle.setText(titleSequence);
                } else {
                    // A null String title shows as empty text.
                    tvTitle.setText(title == null ? "" : title);
                }

                if (entities == null) {
                    entities = new ArrayList<>();
                }

                if (defaultEntities == null) {
                    // Without explicit defaults the same list object is used. Unit keys then come
                    // from the shown entries, and reset restores their checked flags as they stood
                    // before confirm overwrote them.
                    defaultEntities = entities;
                }

                flowLayout.setMaxSelectCount(chooseMaxNum);

                final LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                mTagAdapter = new TagAdapter<ChartLegendEntity>(entities) {

                    @Override
                    public View getView(FlowLayout parent, int position, ChartLegendEntity s) {
                        // If no inflater is available, the adapter gets a null view for this
                        // position.
                        if (mInflater != null) {
                            SubTextView tvTag = (SubTextView) mInflater.inflate(com.draradex.sinengbusiness.R.layout.choose_legend_tag_item_layout, flowLayout, false);
                            tvTag.setText(StringUtil.formatStr(s.getText()));
                            return tvTag;
                        }
                        return null;
                    }

                    @Override
                    public void onSelected(int position, View view) {
                        super.onSelected(position, view);
                        if (integerCheckeds == null) {
                            integerCheckeds = new HashSet<>();
                        }

                        if (unitKeyCheckeds == null) {
                            unitKeyCheckeds = new HashSet<>();
                        }

                        // Sets ignore duplicates, so these contains guards only skip a redundant
                        // add.
                        if (!integerCheckeds.contains((Integer) position)) {
                            integerCheckeds.add(position);
                        }
                        // Positions past the end of the default list add no unit key.
                        if (defaultEntities != null && defaultEntities.size() > position) {
                            int unitKey = defaultEntities.get(position).getUnitKey();
                            if (!unitKeyCheckeds.contains(unitKey)) {
                                unitKeyCheckeds.add(unitKey);
                            }
                        }
                    }


                    @Override
                    public void unSelected(int position, View view) {
                        super.unSelected(position, view);

                        if (integerCheckeds != null && !integerCheckeds.isEmpty()) {
                            if (integerCheckeds.contains((Integer) position)) {
                                integerCheckeds.remove((Integer) position);
                            }
                        }

                        if (defaultEntities != null && defaultEntities.size() > position) {
                            int unitKey = defaultEntities.get(position).getUnitKey();
                            if (unitKeyCheckeds != null && !unitKeyCheckeds.isEmpty()) {
                                if (unitKeyCheckeds.contains(unitKey)) {
                                    // A unit key is dropped only when no remaining selected
                                    // position shares it. For example, if position 3 (unit 2) is
                                    // unselected while position 5 (unit 2) stays selected, the
                                    // loop finds 5 and unit 2 stays counted. Had 3 been the last
                                    // unit-2 tag, the key would be removed.
                                    boolean stillUsed = false;
                                    if (integerCheckeds != null) {
                                        for (Integer i : integerCheckeds) {
                                            if (i < defaultEntities.size() && defaultEntities.get(i).getUnitKey() == unitKey) {
                                                stillUsed = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (!stillUsed) {
                                        unitKeyCheckeds.remove(unitKey);
                                    }
                                }
                            }
                        }

                    }

                };

                // Fresh sets for this dialog, built from the shown entries' own checked flags
                // rather than from the defaults.
                integerCheckeds = new HashSet<>();
                unitKeyCheckeds = new HashSet<>();
                for (int i = 0; i < entities.size(); i++) {
                    if (entities.get(i).isChecked()) {
                        integerCheckeds.add(i);
                        unitKeyCheckeds.add(entities.get(i).getUnitKey());
                    }
                }

                // Pushed only when non-empty, so a list with nothing checked opens with no tag
                // selected.
                if (integerCheckeds != null && !integerCheckeds.isEmpty()) {
                    mTagAdapter.setSelectedList(integerCheckeds);
                }

                flowLayout.setAdapter(mTagAdapter);
                flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {

                        if (defaultEntities != null && defaultEntities.size() > position) {
                            int unitKey = defaultEntities.get(position).getUnitKey();
                            // The comparison is strictly greater. With a limit of 2 and selected
                            // tags covering units 1, 2 and 3, the size 3 exceeds 2. A toast naming
                            // the limit appears, the tapped position and its unit key are removed,
                            // and the layout is re-synced. At exactly 2 units nothing happens.
                            if (unitKeyCheckeds != null && chooseUnitMaxNum > 1 && unitKeyCheckeds.size() > chooseUnitMaxNum) {
                                ToastUtil.showShort(context, String.format(context.getResources().getString(com.draradex.sinengbusiness.R.string.choose_legend_dialog_text5), chooseUnitMaxNum));
                                if (integerCheckeds != null && !integerCheckeds.isEmpty()) {
                                    if (integerCheckeds.contains((Integer) position)) {
                                        integerCheckeds.remove(position);
                                        if (unitKeyCheckeds.contains(unitKey)) {
                                            unitKeyCheckeds.remove(unitKey);
                                        }
                                        if (mTagAdapter != null) {
                                            mTagAdapter.setSelectedList(integerCheckeds);
                                        }
                                    }
                                }
                            }

                            // This only warns; the hard cap comes from setMaxSelectCount on the
                            // layout. With a max of 2 and {0,1} selected, tapping 4 shows the
                            // toast, while tapping 0 or 1 does not.
                            if (integerCheckeds != null && chooseMaxNum > 0 && integerCheckeds.size() >= chooseMaxNum) {
                                if (!integerCheckeds.contains((Integer) position)) {
                                    ToastUtil.showShort(context, String.format(context.getResources().getString(com.draradex.sinengbusiness.R.string.choose_legend_dialog_text6), chooseMaxNum));
                                }
                            }

                            // 若integerCheckeds个数小于minnum，则不能取消选择，至少有一个选择项固定选中
                            if (integerCheckeds != null && chooseMinNum > 0 && integerCheckeds.size() < chooseMinNum) {
                                // With a minimum of 1, if tapping the only selected tag has left
                                // the set empty, size 0 < 1. The position is then added back and
                                // the layout redrawn with it still selected.
                                integerCheckeds.add(position);
                                if (mTagAdapter != null) {
                                    mTagAdapter.setSelectedList(integerCheckeds);
                                }
                            }
                        }


                        return false;
                    }
                });

                flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> poses) {
                    }
                });

                // 还原默认选中项
                tvDefault.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Rebuilds both sets from defaultEntities' checked flags and redraws the
                        // selection. The entries themselves stay untouched until confirm.
                        if (integerCheckeds == null) {
                            integerCheckeds = new HashSet<>();
                        }

                        if (unitKeyCheckeds == null) {
                            unitKeyCheckeds = new HashSet<>();
                        }

                        integerCheckeds.clear();
                        unitKeyCheckeds.clear();

                        for (int i = 0; i < defaultEntities.size(); i++) {
                            if (defaultEntities.get(i).isChecked()) {
                                integerCheckeds.add(i);
                                unitKeyCheckeds.add(defaultEntities.get(i).getUnitKey());
                            }
                        }
                        if (mTagAdapter != null) {
                            mTagAdapter.setSelectedList(integerCheckeds);
                        }

                    }
                });

                // 设置点击事件
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Entries are updated and reported only when a listener is set. Without
                        // one the dialog just closes and the selection is discarded. The listener
                        // receives the list passed to setEntities, or the empty list created for
                        // null.
                        if (legendChooseListener != null && entities != null) {
                            for (int i = 0; i < entities.size(); i++) {
                                if (integerCheckeds != null && integerCheckeds.contains(i)) {
                                    entities.get(i).setChecked(true);
                                } else {
                                    entities.get(i).setChecked(false);
                                }
                            }
                            legendChooseListener.onChoose(entities);
                        }

                        // dismiss() can throw IllegalArgumentException. It is handed to
                        // ExceptionUtil so closing the dialog does not propagate it.
                        try {
                            dialog.dismiss();
                        } catch (IllegalArgumentException e) {
                            ExceptionUtil.handleException(e);
                        }
                    }
                });

                dialog.setContentView(layout);

                // 获取对话框所在的窗体
                Window dialogWindow = dialog.getWindow();
                // 设置Dialog从窗体底部弹出
                if (dialogWindow != null) {
                    // Anchors the window to the bottom edge at full screen width, with the height
                    // following the content.
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    // 获得窗体的属性
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    // 设置窗口宽度充满，高度为包裹内容
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    // 将属性设置给窗体
                    dialogWindow.setAttributes(lp);
                }
            }
            return dialog;
        }

        public ChooseLegendBottomDialog.Builder setContentView(View v) {
            return this;
        }

    }

    /**
     * Receives the whole entry list, unselected entries included, with each checked flag matching
     * the final selection.
     */
    public interface OnLegendChooseListener {
        void onChoose(List<ChartLegendEntity> entities);
    }


}
