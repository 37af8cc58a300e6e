/*
 * Shows a dialog of tappable legend chips in a flow layout and reports which chart legend entries
 * the user kept selected. The Builder stores limits and entity lists, then create() inflates the
 * layout, seeds a set of selected positions from each entity's checked flag and derives a second
 * set of unit keys for those positions. Adapter select callbacks, the chip click listener and the
 * clear, default and confirm buttons all read and rewrite these two shared sets and push them back
 * to the adapter with setSelectedList. Confirming copies the selection onto the entities' checked
 * flags, hands the list to the listener and dismisses the dialog.
 */
package com.draradex.solarmanpro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
 * 自定义选择条目dialog
 */

public class ChooseLegendDialog extends Dialog {


    public ChooseLegendDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ChooseLegendDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ChooseLegendDialog(Context context) {
        super(context);
    }

    /**
     * Builder
     */
    public static class Builder {
        private Context context;
        /**
         * By default, outside touches do not cancel the dialog but the back key does; create()
         * applies both flags before any view work.
         */
        private boolean canCancelOnTouchOutSide = false;
        private boolean canCancelByBackKey = true;
        private String title;// 标题
        /**
         * When set, this takes precedence over title in create(), whatever order the setters were
         * called in.
         */
        private CharSequence titleSequence;// 标题
        /**
         * Upper limit on selected chips. It is passed to the flow layout as its max select count
         * and used for the warning toast in the click listener, which skips that check when the
         * value is 0 or less.
         */
        private int chooseMaxNum = 1;
        /**
         * Upper limit on distinct unit keys among selected chips. The click listener only enforces
         * it when it is greater than 1, so the default of 1 turns that check off.
         */
        private int chooseUnitMaxNum = 1;
        /**
         * Lower limit on selected chips: when a tap finds fewer than this many positions selected,
         * the tapped position is added back. A value of 0 or less turns this off.
         */
        private int chooseMinNum = 1;
        /**
         * Chips shown in the dialog. create() replaces a null list with an empty one, and the
         * confirm button overwrites each entry's checked flag.
         */
        private List<ChartLegendEntity> entities;
        /**
         * Source of unit keys for every position lookup and of the preset used by the default
         * button. When unset it falls back to the same list as entities, so one position indexes
         * both lists alike.
         */
        private List<ChartLegendEntity> defaultEntities;
        /**
         * Assigned in create() and shared by the adapter callbacks, the click listener and the
         * buttons, which null-check the adapter before pushing a new selection.
         */
        private TagFlowLayout flowLayout;
        private TagAdapter mTagAdapter;
        /**
         * 注意此处我选用的是Integer来存储位置信息，Set本身去重
         */
        private Set<Integer> integerCheckeds;// 当前选中的条目
        /**
         * Holds one entry per unit key, not per item: unselecting an item removes its key only when
         * no other selected item shares it.
         */
        private Set<Integer> unitKeyCheckeds;// 当前选中的条目类型,例如选择了多个功率条目，当前条目是功率类型


        /**
         * Called only on confirm and only when non-null. Without it, confirm still dismisses the
         * dialog but leaves the entities' flags unchanged.
         */
        private OnLegendChooseListener legendChooseListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelByBackKey(boolean canCancelByBackKey) {
            this.canCancelByBackKey = canCancelByBackKey;
            return this;
        }

        public Builder setCancelOnTouchOutSide(boolean canCancelOnTouchOutSide) {
            this.canCancelOnTouchOutSide = canCancelOnTouchOutSide;
            return this;
        }

        /**
         * Stores the resolved text in title, so a setTitle(CharSequence) call made before or after
         * still overrides it.
         */
        public Builder setTitle(int title) {
            this.title = context.getText(title).toString();
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.titleSequence = title;
            return this;
        }

        public Builder setOnLegendChooseListener(OnLegendChooseListener legendChooseListener) {
            this.legendChooseListener = legendChooseListener;
            return this;
        }

        public Builder setEntities(List<ChartLegendEntity> entities) {
            this.entities = entities;
            return this;
        }

        public Builder setDefaultEntities(List<ChartLegendEntity> defaultEntities) {
            this.defaultEntities = defaultEntities;
            return this;
        }

        public Builder setChooseUnitMaxNum(int chooseUnitMaxNum) {
            this.chooseUnitMaxNum = chooseUnitMaxNum;
            return this;
        }

        public Builder setChooseMaxNum(int chooseMaxNum) {
            this.chooseMaxNum = chooseMaxNum;
            return this;
        }

        public Builder setChooseMinNum(int chooseMinNum) {
            this.chooseMinNum = chooseMinNum;
            return this;
        }

        /**
         * When the inflater service lookup yields null, returns a dialog with only the theme and
         * cancel flags applied. Otherwise it wires the views and listeners below. It builds the
         * dialog but does not show it.
         */
        public ChooseLegendDialog create() {
            // instantiate the dialog with the custom Theme
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ChooseLegendDialog dialog = new ChooseLegendDialog(context,
                    R.style.AlertActivity_AlertStyle);
            dialog.setCancelable(canCancelByBackKey);
            dialog.setCanceledOnTouchOutside(canCancelOnTouchOutSide);
            if(inflater != null){
                View layout = inflater.inflate(com.draradex.sinengbusiness.R.layout.choose_legend_dialog_layout, null);
                dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                SubTextView tvTitle = layout.findViewById(R.id.tvTitle);

                flowLayout = layout.findViewById(com.draradex.sinengbusiness.R.id.flowLayout);

                LinearLayout lyContent = layout.findViewById(R.id.lyContent);

                SubTextView tvClear = layout.findViewById(com.draradex.sinengbusiness.R.id.tvClear);
                SubTextView tvDefault = layout.findViewById(com.draradex.sinengbusiness.R.id.tvDefault);
                SubTextView tvOk = layout.findViewById(com.draradex.sinengbusiness.R.id.tvOk);

                // A CharSequence title wins over the String title, and with neither set the title
                // is blank.
                if (titleSequence != null) {
                    tvTitle.setText(titleSequence);
                } else {
                    tvTitle.setText(title == null ? "" : title);
                }
                if (entities == null) {
                    entities = new ArrayList<>();
                }
                // With no separate defaults, the default button restores the selection the dialog
                // opened with, since both read the same isChecked flags.
                if (defaultEntities == null) {
                    defaultEntities = entities;
                }
                // Lets the flow layout itself cap how many chips can be selected at once.
                flowLayout.setMaxSelectCount(chooseMaxNum);

                final LayoutInflater finalInflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Its select callbacks keep integerCheckeds and unitKeyCheckeds in step with chip
                // state changes on the flow layout.
                mTagAdapter = new TagAdapter<ChartLegendEntity>(entities) {
                    @Override
                    public View getView(FlowLayout parent, int position, ChartLegendEntity s) {
                        if (finalInflater != null) {
                            // Inflates each chip against flowLayout for its layout params without
                            // attaching it, and shows the entity text through
                            // StringUtil.formatStr.
                            SubTextView tv = (SubTextView) finalInflater.inflate(com.draradex.sinengbusiness.R.layout.choose_legend_tag_item_layout, flowLayout, false);
                            tv.setText(StringUtil.formatStr(s.getText()));
                            return tv;
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public void onSelected(int position, View view) {
                        super.onSelected(position, view);
                        // The sets are created lazily here as well as in create(), so this
                        // callback does not depend on create() having reached their
                        // initialisation.
                        if (integerCheckeds == null) {
                            integerCheckeds = new HashSet<>();
                        }
                        if (unitKeyCheckeds == null) {
                            unitKeyCheckeds = new HashSet<>();
                        }
                        if(!integerCheckeds.contains(position)) {
                            integerCheckeds.add(position);
                        }
                        // Unit keys come from defaultEntities at the same position. A position
                        // beyond that list records the index but no unit key.
                        if (defaultEntities != null && defaultEntities.size() > position) {
                            int unitKey = defaultEntities.get(position).getUnitKey();
                            if(!unitKeyCheckeds.contains(unitKey)){
                                unitKeyCheckeds.add(unitKey);
                            }
                        }
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        super.unSelected(position, view);
                        if (integerCheckeds != null && !integerCheckeds.isEmpty()) {
                            if (integerCheckeds.contains(position)) {
                                // This calls remove with the boxed Integer, since Set has no
                                // index-based removal.
                                integerCheckeds.remove(position);
                            }
                        }
                        // A unit key is dropped only if no remaining selected position shares it.
                        // Example: positions 0 and 2 both have unit key 5. Unselecting 0 leaves
                        // {2}, whose key is 5, so 5 stays. Unselecting 2 then empties the set and
                        // removes 5.
                        if (defaultEntities != null && defaultEntities.size() > position) {
                            int unitKey = defaultEntities.get(position).getUnitKey();
                            boolean keyStillUsed = false;
                            if (integerCheckeds != null) {
                                for (int checked : integerCheckeds) {
                                    if (defaultEntities.size() > checked && defaultEntities.get(checked).getUnitKey() == unitKey) {
                                        keyStillUsed = true;
                                    }
                                }
                            }
                            if (!keyStillUsed && unitKeyCheckeds != null && !unitKeyCheckeds.isEmpty()) {
                                if (unitKeyCheckeds.contains(unitKey)) {
                                    unitKeyCheckeds.remove(unitKey);
                                }
                            }
                        }
                    }
                };
                // Fresh sets on each create() discard any selection this builder held from an
                // earlier call. They are then seeded from the entities' isChecked flags.
                integerCheckeds = new HashSet<>();
                unitKeyCheckeds = new HashSet<>();
                for (int i = 0; i < entities.size(); i++) {
                    if (entities.get(i).isChecked()) {
                        integerCheckeds.add(i);
                        unitKeyCheckeds.add(entities.get(i).getUnitKey());
                    }
                }
                // Skipped when nothing is checked, leaving the adapter with no preselection.
                if (integerCheckeds != null && !integerCheckeds.isEmpty()) {
                    mTagAdapter.setSelectedList(integerCheckeds);
                }
                flowLayout.setAdapter(mTagAdapter);
                // Runs three independent checks against the current sets on each chip tap and
                // returns false in every case. A position outside defaultEntities skips all
                // checks.
                flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {

                        if (defaultEntities != null && defaultEntities.size() > position) {
                            int unitKey = defaultEntities.get(position).getUnitKey();
                            // Unit limit: with chooseUnitMaxNum 2 and selected chips spanning
                            // three unit keys, 3 > 2 shows the toast. If the tapped position is
                            // selected, it is removed together with its unit key before the
                            // adapter is refreshed. A count equal to the limit passes.
                            if (unitKeyCheckeds!= null && chooseUnitMaxNum > 1 &&  unitKeyCheckeds.size() > chooseUnitMaxNum) {
                                ToastUtil.showShort(context, String.format(context.getResources().getString(com.draradex.sinengbusiness.R.string.choose_legend_dialog_text5), chooseUnitMaxNum));
                                if (integerCheckeds != null && !integerCheckeds.isEmpty()) {
                                    if (integerCheckeds.contains(position)) {
                                        integerCheckeds.remove(position);
                                        if(unitKeyCheckeds.contains(unitKey)) {
                                            unitKeyCheckeds.remove(unitKey);
                                        }
                                        if (mTagAdapter != null) {
                                            mTagAdapter.setSelectedList(integerCheckeds);
                                        }
                                    }
                                }
                            }

                            // Count check, which only warns: with chooseMaxNum 3 and three
                            // positions selected, tapping a fourth, unselected chip shows the
                            // toast with 3, while tapping a selected one stays silent. Nothing is
                            // removed here.
                            if (integerCheckeds != null && chooseMaxNum > 0 && integerCheckeds.size() >= chooseMaxNum) {
                                if (!integerCheckeds.contains(position)) {
                                    ToastUtil.showShort(context, String.format(context.getResources().getString(com.draradex.sinengbusiness.R.string.choose_legend_dialog_text6), chooseMaxNum));
                                }
                            }
                            // Minimum: with chooseMinNum 1 and an empty set, the tapped position
                            // is added and pushed to the adapter so the chip shows as selected
                            // again.
                            if (integerCheckeds != null && chooseMinNum > 0 && integerCheckeds.size() < chooseMinNum) {
                                integerCheckeds.add(position);
                                if(mTagAdapter!=null) {
                                    mTagAdapter.setSelectedList(integerCheckeds);
                                }
                            }
                        }
                        return false;
                    }
                });

                flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {

                    }
                });

                // Empties both sets and pushes the empty selection to the adapter. The entities
                // keep their flags until confirm.
                tvClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (integerCheckeds == null) {
                            integerCheckeds = new HashSet<>();
                        }
                        if (unitKeyCheckeds == null) {
                            unitKeyCheckeds = new HashSet<>();
                        }
                        integerCheckeds.clear();
                        unitKeyCheckeds.clear();
                        if (mTagAdapter != null) {
                            mTagAdapter.setSelectedList(integerCheckeds);
                        }
                    }
                });

                // Rebuilds both sets from the isChecked flags in defaultEntities, replacing
                // whatever the user had picked.
                tvDefault.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writes the selection back onto the caller's entity objects in place: an
                        // entity is checked exactly when its position is in integerCheckeds. That
                        // same list is then passed to the listener.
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
                        // Dismiss runs whether or not a listener exists. An
                        // IllegalArgumentException from it goes to ExceptionUtil instead of
                        // propagating.
                        try {
                            dialog.dismiss();
                        } catch (IllegalArgumentException e) {
                            ExceptionUtil.handleException(e);
                        }
                    }
                });

                dialog.setContentView(layout);
            }

            return dialog;
        }

        public Builder setContentView(View v) {
            return this;
        }

    }

    /**
     * Receives the full entity list, not just the selected entries, so callers read isChecked to
     * find the choice.
     */
    public interface OnLegendChooseListener {
        void onChoose(List<ChartLegendEntity> entities);
    }
}
