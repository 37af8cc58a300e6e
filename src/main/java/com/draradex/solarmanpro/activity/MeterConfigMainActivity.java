/*
 * Loads how many CTs the meter supports, then builds one MeterConfigItemView row per meter for the
 * chosen system type. Rows are seeded from the passed configuration when its type matches, or from
 * defaults otherwise. Switching the system type rebuilds all rows, and tapping a row's position
 * opens a pop whose choice updates that row's position and resets its direction. Saving turns the
 * rows back into six CT slots and up to two ratio pairs, sends them with the system type, and
 * closes the page on success.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.device.MeterConfigBean;
import com.draradex.solarmanpro.bean.device.MeterConfigItemEntity;
import com.draradex.solarmanpro.constant.MeterSystemType;
import com.draradex.solarmanpro.help.MeterConfigHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.MeterConfigReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.MeterSpecificationRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.pop.MeterConfigPositionPop;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.MeterConfigItemView;
import com.draradex.solarmanpro.widget.RadioGroupLinear;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Configures one meter of a plant: the system type (single or three phase) and, for each meter the
 * CTs form, its position, direction and (three phase) current ratio.
 */
public class MeterConfigMainActivity extends AbstractActivity {

    public static void startFrom(Activity activity, String plantId, String meterId, String meterSn, String meterName, MeterConfigBean config) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putString("meterId", meterId);
        bundle.putString("meterSn", meterSn);
        bundle.putString("meterName", meterName);
        bundle.putParcelable("config", config);
        AppUtil.startActivity_(activity, MeterConfigMainActivity.class, bundle);
    }

    @BindView(R.id.tvBack)
    SubTextView tvBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvSave)
    SubTextView tvSave;
    @BindView(R.id.tvMeterSn)
    SubTextView tvMeterSn;
    @BindView(R.id.tvCtNum)
    SubTextView tvCtNum;
    @BindView(R.id.lyMeter)
    LinearLayout lyMeter;
    @BindView(R.id.rBtnSingle)
    RadioButton rBtnSingle;
    @BindView(R.id.rBtnThree)
    RadioButton rBtnThree;
    @BindView(R.id.rgSystem)
    RadioGroupLinear rgSystem;
    @BindView(R.id.lyConfigList)
    LinearLayout lyConfigList;
    @BindView(com.hiflying.R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.divideView1)
    View divideView1;
    @BindView(R.id.divideView2)
    View divideView2;
    @BindView(R.id.divideView3)
    View divideView3;
    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;

    private String plantId;
    private String meterId;
    private String meterSn;
    private String meterName;
    private MeterConfigBean config;

    /**
     * The number of CTs the meter supports; it is 0 until the specification arrives, so no rows
     * exist before then.
     */
    private int ctNum;
    private MeterSystemType systemType = MeterSystemType.SINGLE_PHASE;
    /**
     * One entry per row, in the same order as lyConfigList's children; buildReqBean and the
     * position pop index into it.
     */
    private List<MeterConfigItemView> itemViews = new ArrayList<>();
    /**
     * Kept so that an open pop can be dismissed before a new one is shown.
     */
    private MeterConfigPositionPop mPositionPop;
    private PlantServiceImpl plantService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meter_config_main_activity);
        ActivityManager.getStackManager().pushActivity(this);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "" defaults apply when a key is missing; with no extras at all the strings stay
            // null.
            plantId = bundle.getString("plantId", "");
            meterId = bundle.getString("meterId", "");
            meterSn = bundle.getString("meterSn", "");
            meterName = bundle.getString("meterName", "");
            config = bundle.getParcelable("config");
        }
        initView();
    }

    private void initView() {
        plantService = new PlantServiceImpl(mPActivity);
        tvTitle.setText(StringUtil.formatStr(meterName, getResources().getString(R.string.meter_config_main_title)));
        tvMeterSn.setText(StringUtil.formatStr(meterSn));

        // A saved configuration decides the starting system type; otherwise single phase.
        if (config != null && MeterSystemType.THREE_PHASE == MeterConfigHelper.formatMeterSystemType(config.getType())) {
            systemType = MeterSystemType.THREE_PHASE;
        }
        // The start state is set before the listener is attached, so it does not trigger a
        // rebuild; rows are first built when the specification arrives.
        rgSystem.checkBySet(systemType == MeterSystemType.THREE_PHASE ? R.id.rBtnThree : R.id.rBtnSingle);
        rgSystem.setOnCheckedChangeListener(new RadioGroupLinear.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupLinear group, int checkedId) {
                // Any id other than rBtnThree counts as single phase.
                systemType = checkedId == R.id.rBtnThree ? MeterSystemType.THREE_PHASE : MeterSystemType.SINGLE_PHASE;
                updateConfigList();
            }
        });

        getSpecification();
    }

    private void getSpecification() {
        plantService.getMeterSpecification(plantId, meterId, true).subscribe(new CommonSubscriber<MeterSpecificationRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(MeterSpecificationRetBean bean) {
                // A null bean passes a null config to the helper, which then decides the count.
                ctNum = MeterConfigHelper.getConfigMaxSupportCtNum(bean == null ? null : bean.getConfig());
                tvCtNum.setText(String.format(getResources().getString(R.string.meter_config_main_text1), ctNum));
                updateConfigList();
            }
        });
    }

    /**
     * One row per meter: every CT on a single-phase system, every three CTs on a three-phase one.
     * Rows start from the saved configuration when it has the same system type.
     */
    private void updateConfigList() {
        lyConfigList.removeAllViews();
        itemViews.clear();
        // Three-phase rows cover three CTs each, using integer division: 6 CTs give 2 rows, 4 give
        // 1, and fewer than 3 give none.
        int meterNum = systemType == MeterSystemType.THREE_PHASE ? ctNum / 3 : ctNum;
        // A saved configuration of the other system type is ignored, and every row then takes
        // defaults.
        boolean fromConfig = config != null && systemType == MeterConfigHelper.formatMeterSystemType(config.getType());
        for (int i = 0; i < meterNum; i++) {
            // Three-phase row i reads the first CT of its group: row 0 reads ct1 and row 1 reads
            // ct4.
            MeterConfigBean.CtBean ct = fromConfig ? getCt(config, systemType == MeterSystemType.THREE_PHASE ? i * 3 : i) : null;
            // Without a saved CT, the position comes from the system type's default for this row
            // index.
            String position = ct != null ? ct.getPurpose() : MeterConfigHelper.getDefaultPositionByIndexOrArray(systemType, i, null).getPosition();
            // A blank saved direction is replaced by the default direction for the position.
            String direction = ct != null && StringUtil.isStringValueValid(ct.getDirection()) ? ct.getDirection() : MeterConfigHelper.formatTransformerDefaultDirection(position);
            // Row 0 takes the first ratio pair and every later row the second; without a matching
            // configuration the ratios start empty.
            String scaleIn = fromConfig ? (i == 0 ? config.getCurrentRatioIn() : config.getCurrentRatioIn2()) : "";
            String scaleOut = fromConfig ? (i == 0 ? config.getCurrentRatioOut() : config.getCurrentRatioOut2()) : "";
            MeterConfigItemEntity entity = new MeterConfigItemEntity(meterSn, systemType.getSystem(),
                    MeterConfigHelper.formatCtNameByCtNumAndSystemType(i, ctNum, systemType), position,
                    MeterConfigHelper.getMeterPositionNameByType(mPActivity, position), direction, scaleIn, scaleOut);
            MeterConfigItemView itemView = MeterConfigItemView.build(mPActivity, MeterConfigItemView.class);
            itemView.update(i, entity);
            // The listener passes the row index, which showPositionPop later uses to find the row
            // in itemViews.
            itemView.addOnPositionClickedListener(new MeterConfigItemView.OnPositionClickedListener() {
                @Override
                public void OnClick(int index, String positionType) {
                    showPositionPop(index, positionType);
                }
            });
            itemViews.add(itemView);
            lyConfigList.addView(itemView);
        }
    }

    private void showPositionPop(final int index, String positionType) {
        // Only one pop is shown at a time; an open one is closed first.
        if (mPositionPop != null && mPositionPop.isShowing()) {
            mPositionPop.dismiss();
        }
        List<SingleListEntity> entities = MeterConfigHelper.formatPositionPopEntities(mPActivity, positionType);
        mPositionPop = new MeterConfigPositionPop(mPActivity, entities, true, new MeterConfigPositionPop.OnItemCheckedConfirmListener() {
            @Override
            public void onItemClick(SingleListEntity checkedItem) {
                if (mPositionPop != null) {
                    mPositionPop.dismiss();
                }
                // A null choice changes nothing, and an index past the current rows, after the
                // list was rebuilt with fewer rows, is ignored.
                if (checkedItem == null || index >= itemViews.size()) {
                    return;
                }
                MeterConfigItemView itemView = itemViews.get(index);
                MeterConfigItemEntity entity = itemView.getCurrentMeterConfigItemEntity();
                entity.setPositionType(checkedItem.getValue());
                entity.setPositionText(checkedItem.getText());
                // A new position also resets the direction to that position's default, replacing
                // any direction chosen before.
                entity.setDirectionType(MeterConfigHelper.formatTransformerDefaultDirection(checkedItem.getValue()));
                itemView.update(index, entity);
            }
        }, null);
        mPositionPop.showAtLocation(lyRoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Maps index 0..5 to ct1..ct6; any other index gives null, and the row then falls back to
     * defaults.
     */
    private static MeterConfigBean.CtBean getCt(MeterConfigBean bean, int ctIndex) {
        switch (ctIndex) {
            case 0:
                return bean.getCt1();
            case 1:
                return bean.getCt2();
            case 2:
                return bean.getCt3();
            case 3:
                return bean.getCt4();
            case 4:
                return bean.getCt5();
            case 5:
                return bean.getCt6();
            default:
                return null;
        }
    }

    /**
     * Each CT gets the position and direction of the meter it belongs to; the ratios of the first
     * and second three-phase meter go to currentRatioIn/Out and currentRatioIn2/Out2.
     */
    private MeterConfigReqBean buildReqBean() {
        // Six CT slots and four ratio slots; any slot no row fills stays null.
        MeterConfigBean.CtBean[] cts = new MeterConfigBean.CtBean[6];
        String[] ratios = new String[4];
        for (int i = 0; i < itemViews.size(); i++) {
            MeterConfigItemEntity entity = itemViews.get(i).getCurrentMeterConfigItemEntity();
            MeterConfigBean.CtBean ct = new MeterConfigBean.CtBean(entity.getDirectionType(), entity.getPositionType());
            if (systemType == MeterSystemType.THREE_PHASE) {
                // Example: three-phase row 1 fills cts[3], cts[4] and cts[5] with the same CtBean;
                // the j bound stops a third row from writing past the array.
                for (int j = i * 3; j < i * 3 + 3 && j < cts.length; j++) {
                    cts[j] = ct;
                }
                // Only the first two three-phase rows have ratio slots: row 0 goes to ratios[0]
                // and [1], and row 1 to [2] and [3].
                if (i < 2) {
                    ratios[i * 2] = entity.getScaleIn();
                    ratios[i * 2 + 1] = entity.getScaleOut();
                }
            } else if (i < cts.length) {
                cts[i] = ct;
            }
        }
        // The ratios are passed as first in, second in, first out, second out, which is why the
        // indices run 0, 2, 1, 3.
        return new MeterConfigReqBean(cts[0], cts[1], cts[2], cts[3], cts[4], cts[5],
                ratios[0], ratios[2], ratios[1], ratios[3], systemType.getSystem());
    }

    @OnClick(R.id.tvSave)
    void onSave() {
        // Nothing is sent while an id is unset or there are no rows, for example before the
        // specification loads or on a three-phase system with fewer than 3 CTs.
        if (!StringUtil.isStringValueValid(plantId) || !StringUtil.isStringValueValid(meterId) || itemViews.isEmpty()) {
            return;
        }
        plantService.saveConfigMeter(plantId, meterId, buildReqBean(), true).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(BaseRetBean bean) {
                // The page closes only on a successful return; otherwise the rows stay as they
                // are.
                AppUtil.finish_(mPActivity);
            }
        });
    }

    @OnClick(R.id.tvBack)
    void onBack() {
        onBackKey();
    }
}
