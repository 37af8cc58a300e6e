/*
 * Shows one meter row from a MeterConfigItemEntity and lets the user edit it in place. update
 * stores a row index and the entity, then updateUI rebuilds the row: name and position labels, one
 * direction child chosen by position type, and scale inputs that are visible only for three-phase
 * systems. Direction taps on the child write back into the same entity.
 * getCurrentMeterConfigItemEntity then adds the typed scale values and returns that entity. Taps
 * on the position label go to an OnPositionClickedListener with the row index, and showing the new
 * choice takes another update.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.bean.device.MeterConfigItemEntity;
import com.draradex.solarmanpro.constant.MeterPositionType;
import com.draradex.solarmanpro.constant.MeterSystemType;
import com.draradex.solarmanpro.help.MeterConfigHelper;
import com.draradex.solarmanpro.listener.OnChangeTransformerDirectionListener;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.FormatUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.DecimalPointTextWatcher;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class MeterConfigItemView extends AbsFrameLayout {


    @BindView(R.id.tvName)
    SubTextView tvName;
    @BindView(R.id.tvPosition)
    SubTextView tvPosition;
    @BindView(R.id.tvTips)
    SubTextView tvTips;
    @BindView(R.id.lyContainer)
    LinearLayout lyContainer;

    @BindView(R.id.etScale1)
    SubEditText etScale1;
    @BindView(R.id.etScale2)
    SubEditText etScale2;
    @BindView(R.id.tvScale)
    SubTextView tvScale;
    @BindView(R.id.lyScale)
    LinearLayout lyScale;

    /**
     * Row position handed back unchanged to the position listener; stays 0 until update sets it.
     */
    private int index = 0;
    /**
     * The entity being edited; direction callbacks and getCurrentMeterConfigItemEntity write into
     * this same object.
     */
    private MeterConfigItemEntity configItemEntity;

    /**
     * Both start as NONE and are set only by updateUI; curSystemType then decides whether scale
     * text is read back.
     */
    private MeterSystemType curSystemType = MeterSystemType.NONE;
    private MeterPositionType curPositionType = MeterPositionType.NONE;

    private OnPositionClickedListener mListener;

    private LinearLayout.LayoutParams mLayoutParams;

    public void addOnPositionClickedListener(OnPositionClickedListener listener) {
        this.mListener = listener;
    }


    public MeterConfigItemView(Context context) {
        super(context, null, R.layout.meter_config_item_view_layout);
    }


    /**
     * The index and entity must be set before updateUI, which reads both.
     */
    public void update(int index, MeterConfigItemEntity configItemEntity) {
        this.index = index;
        this.configItemEntity = configItemEntity;
        updateUI();
    }

    /**
     * For three-phase rows the trimmed text of both scale boxes is copied into the entity first.
     * Other system types get the entity as the direction taps left it. Before any update it
     * returns null.
     */
    public MeterConfigItemEntity getCurrentMeterConfigItemEntity() {
        if (null != configItemEntity && MeterSystemType.THREE_PHASE== curSystemType) {
            this.configItemEntity.setScaleIn(etScale1.getText().toString().trim());
            this.configItemEntity.setScaleOut(etScale2.getText().toString().trim());
        }
        return this.configItemEntity;
    }

    private void updateUI() {
        if (null != configItemEntity) {
            // Full-width, content-height params for whichever direction child is added below.
            mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            tvName.setText(StringUtil.formatStr(configItemEntity.getName()));
            tvPosition.setText(StringUtil.formatStr(configItemEntity.getPositionText()));

            // Removes the child from an earlier update so repeated calls show one direction view,
            // not several.
            lyContainer.removeAllViews();

            // Tips stay hidden unless the position type matches one of the four cases below; an
            // unmatched type also leaves lyContainer empty.
            tvTips.setVisibility(View.GONE);
            curPositionType = MeterConfigHelper.formatMeterPositionType(configItemEntity.getPositionType());
            if (MeterPositionType.GENERATION == curPositionType) {

                MeterConfigGenerationView generationView = MeterConfigGenerationView.build(mPActivity, MeterConfigGenerationView.class);
                if (null != generationView) {
                    generationView.update(configItemEntity.getDirectionType());
                    // Writes each flip straight into the entity, so a later
                    // getCurrentMeterConfigItemEntity returns the new direction.
                    generationView.setOnChangeTransformerDirectionListener(new OnChangeTransformerDirectionListener() {
                        @Override
                        public void onChange(String direction) {
                            configItemEntity.setDirectionType(direction);
                        }
                    });
                }
                lyContainer.addView(generationView, mLayoutParams);
                tvTips.setVisibility(View.VISIBLE);
            } else if (MeterPositionType.CONSUMPTION == curPositionType) {
                MeterConfigConsumptionView consumptionView = MeterConfigConsumptionView.build(mPActivity, MeterConfigConsumptionView.class);
                if (null != consumptionView) {
                    consumptionView.update(configItemEntity.getDirectionType());
                    consumptionView.setOnChangeTransformerDirectionListener(new OnChangeTransformerDirectionListener() {
                        @Override
                        public void onChange(String direction) {
                            configItemEntity.setDirectionType(direction);
                        }
                    });
                }
                lyContainer.addView(consumptionView, mLayoutParams);
                tvTips.setVisibility(View.VISIBLE);
            } else if (MeterPositionType.UTILITY == curPositionType) {
                MeterConfigGridView gridView = MeterConfigGridView.build(mPActivity, MeterConfigGridView.class);
                if (null != gridView) {
                    gridView.update(configItemEntity.getDirectionType());
                    gridView.setOnChangeTransformerDirectionListener(new OnChangeTransformerDirectionListener() {
                        @Override
                        public void onChange(String direction) {
                            configItemEntity.setDirectionType(direction);
                        }
                    });
                }
                lyContainer.addView(gridView, mLayoutParams);
                tvTips.setVisibility(View.VISIBLE);
            } else if (MeterPositionType.BATTERY == curPositionType) {
                MeterConfigBatteryView batteryView = MeterConfigBatteryView.build(mPActivity, MeterConfigBatteryView.class);
                if (null != batteryView) {
                    batteryView.update(configItemEntity.getDirectionType());
                    batteryView.setOnChangeTransformerDirectionListener(new OnChangeTransformerDirectionListener() {
                        @Override
                        public void onChange(String direction) {
                            configItemEntity.setDirectionType(direction);
                        }
                    });
                }
                lyContainer.addView(batteryView, mLayoutParams);
                tvTips.setVisibility(View.VISIBLE);
            }


            curSystemType = MeterConfigHelper.formatMeterSystemType(configItemEntity.getSystemType());
            if (MeterSystemType.THREE_PHASE == curSystemType) {
                lyScale.setVisibility(View.VISIBLE);

                // The watchers are attached before setText below, so the initial values also pass
                // through them.
                etScale1.addTextChangedListener(new DecimalPointTextWatcher(etScale1));
                etScale2.addTextChangedListener(new DecimalPointTextWatcher(etScale2));

                etScale1.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
                    @Override
                    public void onTextChanged(int i, String s) {
                        updateScaleText();
                    }
                });

                etScale2.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
                    @Override
                    public void onTextChanged(int i, String s) {
                        updateScaleText();
                    }
                });

                // A stored ScaleIn of 0 or below is replaced by 1, which "#0.##" shows as "1"; a
                // stored "200.5" shows as "200.5".
                if (StringUtil.getDoubleValue(configItemEntity.getScaleIn()) > 0) {
                    etScale1.setText(FormatUtil.format(StringUtil.getDoubleValue(configItemEntity.getScaleIn()), "#0.##"));
                } else {
                    etScale1.setText(FormatUtil.format(1.0f, "#0.##"));
                }

                if (StringUtil.getDoubleValue(configItemEntity.getScaleOut()) > 0) {
                    etScale2.setText(FormatUtil.format(StringUtil.getDoubleValue(configItemEntity.getScaleOut()), "#0.##"));
                } else {
                    etScale2.setText(FormatUtil.format(1.0f, "#0.##"));
                }

                // Direct call so tvScale shows the ratio of the initial values as soon as they are
                // set.
                updateScaleText();
            } else {
                lyScale.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Shows ScaleIn divided by ScaleOut with at most two decimals, so 100 and 5 give "20". When
     * ScaleOut parses to 0 the division is skipped and ScaleIn is shown alone, so 100 and 0 give
     * "100".
     */
    private void updateScaleText() {
        String scaleInStr = etScale1.getText().toString().trim();
        String scaleOutStr = etScale2.getText().toString().trim();
        double scaleIn = StringUtil.getDoubleValue(scaleInStr);
        double scaleOut = StringUtil.getDoubleValue(scaleOutStr);
        if (0 != scaleOut) {
            tvScale.setText(FormatUtil.format(BigDecimalUtil.divide(scaleIn, scaleOut), "#0.##"));
        } else {
            tvScale.setText(FormatUtil.format(scaleIn, "#0.##"));
        }
    }

    @OnClick(R.id.tvPosition)
    void onChoosePosition() {
        if (null != mListener) {
            mListener.OnClick(index, this.configItemEntity.getPositionType());
        }
    }

    /**
     * Receives taps on the position label; index is the value last passed to update.
     */
    public interface OnPositionClickedListener {
        void OnClick(int index, String positionType);
    }
}
