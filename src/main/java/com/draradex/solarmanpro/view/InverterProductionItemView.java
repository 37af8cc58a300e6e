/*
 * Builds a collapsible card for one inverter's real-time readings, splitting them into a PV string
 * table, an AC phase table and a grid holding every other value. setData stores the entity, a
 * key-to-value map and the expand flag, then calls updateUI, which rebuilds all three sections
 * from scratch; clicking the header flips isShow and reruns updateUI. initView builds the PV and
 * AC key triples that updateUI looks up in the map. Each key used by a table row is recorded in
 * needRemoveKeys, and isPVOrAC reads that list to drop those keys from the grid, so the table pass
 * must finish before the grid is filtered. Only the single-argument constructor inflates the
 * layout and builds the key tables.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.adapter.DeviceGridAdapter;
import com.draradex.solarmanpro.adapter.InverterPVorACAdapter;
import com.draradex.solarmanpro.bean.device.DeviceRealTimeEntity;
import com.draradex.solarmanpro.bean.device.InverterPVorACEntity;
import com.draradex.solarmanpro.bean.device.InverterValueBean;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.ListViewForScrollView;
import com.draradex.solarmanpro.widget.NoScrollGridView;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InverterProductionItemView extends LinearLayout {
    private Context mContext;

    private LinearLayout lyTab = null;
    private ImageView ivType = null;
    private SubTextView tvType = null;
    private LinearLayout lyContent = null;
    private NoScrollGridView gridView = null;
    private LinearLayout lyPv = null;
    private LinearLayout lyAc = null;
    private ListViewForScrollView lvPv = null;
    private ListViewForScrollView lvAc = null;

    private DeviceGridAdapter mAdapter;
    private InverterPVorACAdapter pvAdapter;
    private InverterPVorACAdapter acAdapter;

    private DeviceRealTimeEntity entity;

    /**
     * Values keyed by strings such as "DV1" or "AV2"; getValue supplies the display text and
     * getOriginalValue the raw number used when power has to be computed here.
     */
    private Map<String, InverterValueBean> inverterValuesMaps;

    /**
     * Flat arrays read in triples: PV holds DVn, DCn, DPn for n = 1..32, AC holds AVn, ACn, A_Fon
     * for n = 1..3.
     */
    private String[] inverterPVkeys;
    private String[] inverterACkeys;

    /**
     * Keys already shown in the PV or AC tables; rebuilt on every updateUI so stale keys from an
     * earlier data set don't hide grid items.
     */
    private List<String> needRemoveKeys = new ArrayList<>();

    /**
     * Expanded state of the content area; setData overwrites it and a header click toggles it.
     */
    private boolean isShow = true;

    public InverterProductionItemView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public InverterProductionItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public InverterProductionItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View view = inflater.inflate(R.layout.inverter_production_lv_item_layout, this, true);
            lyTab = view.findViewById(R.id.lyTab);
            tvType = view.findViewById(R.id.tvType);
            ivType = view.findViewById(R.id.ivType);
            lyContent = view.findViewById(com.draradex.rxwidget.R.id.lyContent);
            gridView = view.findViewById(R.id.gridView);
            lyPv = view.findViewById(R.id.lyPv);
            lyAc = view.findViewById(R.id.lyAc);
            lvPv = view.findViewById(R.id.lvPv);
            lvAc = view.findViewById(R.id.lvAc);

            lyTab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    isShow = !isShow;
                    updateUI();
                }
            });
        }

        // Sizes follow the triple layout: 32 strings × 3 keys = 96 PV keys, 3 phases × 3 keys = 9
        // AC keys.
        inverterPVkeys = new String[96];
        inverterACkeys = new String[9];

        // Worked example: i = 0 fills indices 0..2 with DV1, DC1, DP1, and i = 31 fills 93..95
        // with DV32, DC32, DP32.
        for (int i = 0; i < 32; i++) {
            inverterPVkeys[3 * i] = "DV" + (i + 1);
            inverterPVkeys[3 * i + 1] = "DC" + (i + 1);
            inverterPVkeys[3 * i + 2] = "DP" + (i + 1);
        }

        for (int i = 0; i < 3; i++) {
            inverterACkeys[3 * i] = "AV" + (i + 1);
            inverterACkeys[3 * i + 1] = "AC" + (i + 1);
            inverterACkeys[3 * i + 2] = "A_Fo" + (i + 1);
        }
    }

    public void setData(DeviceRealTimeEntity entity, Map<String, InverterValueBean> maps, boolean isShow) {
        this.entity = entity;
        this.inverterValuesMaps = maps;
        this.isShow = isShow;
        updateUI();
    }

    private void updateUI() {
        // With no entity or no grid list nothing is redrawn, and the expand state and previous
        // adapters stay as they were.
        if (entity == null || entity.getGridEntities() == null) {
            return;
        }

        if (tvType != null) {
            tvType.setText(StringUtil.formatStr(entity.getTitle()));
        }

        List<DeviceRealTimeEntity.DeviceRealTimeGridEntity> gridEntities = entity.getGridEntities();

        needRemoveKeys = new ArrayList<>();

        List<InverterPVorACEntity> pvEntities = new ArrayList<>();
        List<InverterPVorACEntity> acEntities = new ArrayList<>();

        if (inverterValuesMaps != null) {
            // A non-empty length that is a multiple of 3 keeps i + 1 and i + 2 inside the array
            // for every step of the loop.
            if (inverterPVkeys != null && inverterPVkeys.length > 0 && inverterPVkeys.length % 3 == 0) {
                for (int i = 0; i < inverterPVkeys.length; i += 3) {
                    // Row label comes from the triple index, e.g. i = 3 gives "PV2".
                    String PV = "PV" + (i / 3 + 1);
                    String DV = inverterValuesMaps.get(inverterPVkeys[i]) == null ? "" : inverterValuesMaps.get(inverterPVkeys[i]).getValue();
                    String Electricity = inverterValuesMaps.get(inverterPVkeys[i + 1]) == null ? "" : inverterValuesMaps.get(inverterPVkeys[i + 1]).getValue();
                    String DP = inverterValuesMaps.get(inverterPVkeys[i + 2]) == null ? "" : inverterValuesMaps.get(inverterPVkeys[i + 2]).getValue();

                    // A PV row is made only when the first or second value is valid; if neither
                    // is, no row is added, the keys are not recorded and any grid entries with
                    // them stay in the grid.
                    if (StringUtil.isStringValueValid(DV) || StringUtil.isStringValueValid(Electricity)) {
                        if (StringUtil.isStringValueValid(DP)) {
                            InverterPVorACEntity pvEntity = new InverterPVorACEntity(1, PV, DV, Electricity, DP);
                            pvEntities.add(pvEntity);
                        } else {
                            InverterPVorACEntity pvEntity;
                            if (StringUtil.isStringValueValid(DV) && StringUtil.isStringValueValid(Electricity)) {
                                // When the third value is missing but both others are valid, it is
                                // derived from the raw values: current 5.5 and voltage 600 give
                                // 3300, which DeviceHelper formats with unit "W".
                                double dvValue = StringUtil.getDoubleValue(inverterValuesMaps.get(inverterPVkeys[i]) == null ? "" : inverterValuesMaps.get(inverterPVkeys[i]).getOriginalValue());
                                double electricityValue = StringUtil.getDoubleValue(inverterValuesMaps.get(inverterPVkeys[i + 1]) == null ? "" : inverterValuesMaps.get(inverterPVkeys[i + 1]).getOriginalValue());

                                String result = DeviceHelper.getValueWithUnit("" + BigDecimalUtil.multiply(electricityValue, dvValue, 2), "W", mContext);

                                pvEntity = new InverterPVorACEntity(1, PV, DV, Electricity, result);
                            } else {
                                // With only one of the two values valid, the third column shows
                                // "--".
                                pvEntity = new InverterPVorACEntity(1, PV, DV, Electricity, "--");
                            }
                            pvEntities.add(pvEntity);
                        }

                        // All three keys are recorded even when the third value was computed or
                        // absent, so none of them appear again in the grid.
                        needRemoveKeys.add(inverterPVkeys[i]);
                        needRemoveKeys.add(inverterPVkeys[i + 1]);
                        needRemoveKeys.add(inverterPVkeys[i + 2]);

                    }
                }
            }

            if (inverterACkeys != null && inverterACkeys.length > 0 && inverterACkeys.length % 3 == 0) {
                // Phases are labelled R, S, T by position; the "ACn" fallback applies only to
                // groups beyond the third, which the 9-key table never produces.
                String[] ms = new String[]{"R", "S", "T"};

                for (int i = 0; i < inverterACkeys.length; i += 3) {
                    int index = i / 3;
                    String AC = "AC" + (index + 1);
                    if (ms.length > index) {
                        AC = ms[index];
                    }
                    String DV = inverterValuesMaps.get(inverterACkeys[i]) == null ? "" : inverterValuesMaps.get(inverterACkeys[i]).getValue();
                    String Electricity = inverterValuesMaps.get(inverterACkeys[i + 1]) == null ? "" : inverterValuesMaps.get(inverterACkeys[i + 1]).getValue();
                    // The third AC value is passed through as-is and is never computed.
                    String other = inverterValuesMaps.get(inverterACkeys[i + 2]) == null ? "" : inverterValuesMaps.get(inverterACkeys[i + 2]).getValue();

                    if (StringUtil.isStringValueValid(DV) || StringUtil.isStringValueValid(Electricity)) {
                        InverterPVorACEntity acEntity = new InverterPVorACEntity(2, AC, DV, Electricity, other);
                        acEntities.add(acEntity);

                        needRemoveKeys.add(inverterACkeys[i]);
                        needRemoveKeys.add(inverterACkeys[i + 1]);
                        needRemoveKeys.add(inverterACkeys[i + 2]);
                    }
                }
            }
        }

        // Each section gets a new adapter on every update and is hidden with GONE when it has no
        // rows.
        if (lyPv != null && lvPv != null) {
            if (!pvEntities.isEmpty()) {
                lyPv.setVisibility(View.VISIBLE);

                pvAdapter = new InverterPVorACAdapter(mContext, pvEntities);
                lvPv.setAdapter(pvAdapter);
            } else {
                lyPv.setVisibility(View.GONE);
            }
        }

        if (lyAc != null && lvAc != null) {
            if (!acEntities.isEmpty()) {
                lyAc.setVisibility(View.VISIBLE);

                acAdapter = new InverterPVorACAdapter(mContext, acEntities);
                lvAc.setAdapter(acAdapter);
            } else {
                lyAc.setVisibility(View.GONE);
            }
        }


        // The grid shows only entries whose keys were not used by a table row; entries with a null
        // key are also left out because isPVOrAC treats null as used.
        List<DeviceRealTimeEntity.DeviceRealTimeGridEntity> entities = new ArrayList<>();
        if (gridEntities != null && !gridEntities.isEmpty()) {
            for (DeviceRealTimeEntity.DeviceRealTimeGridEntity e : gridEntities) {
                if (!isPVOrAC(e.getKey())) {
                    entities.add(e);
                }
            }
        }

        if (gridView != null) {
            mAdapter = new DeviceGridAdapter(mContext, entities);
            gridView.setAdapter(mAdapter);
        }

        // Rotation 180 marks the expanded state and 0 the collapsed one.
        lyContent.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ivType.setRotation(isShow ? 180 : 0);
    }


    /**
     * 判断key是否是需要被替换的PV或者AC
     */
    private boolean isPVOrAC(String key) {
        // Null keys count as used, so they are always filtered out of the grid.
        if (key == null) {
            return true;
        }

        if (needRemoveKeys != null && needRemoveKeys.size() > 0) {
            for (int i = 0; i < needRemoveKeys.size(); i++) {
                if (key.equals(needRemoveKeys.get(i))) {
                    return true;
                }
            }
        }

        return false;
    }
}
