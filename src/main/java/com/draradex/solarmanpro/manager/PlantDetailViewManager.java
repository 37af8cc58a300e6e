/*
 * Builds and refreshes the plant detail screen as a fixed set of card slots, where the array index
 * is the display order. managePlantDetailCard chooses the cards for the plant's grid type and adds
 * them with a spacer at the end. It skips the rebuild when the same valid grid type was already
 * shown. The update methods walk the slots and push data to each card by its class, so a card
 * missing for the current grid type just receives nothing. The stored grid type is shared with the
 * real-time flow card on every refresh, so the build should run before any update.
 */
package com.draradex.solarmanpro.manager;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.draradex.rxwidget.R;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.bean.plant.PlantRegionBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantRealTimeRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantStorageFlowInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantSummaryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.WeatherForecastRetBean;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.PlantDetailBatteryView;
import com.draradex.solarmanpro.view.PlantDetailConsumeView;
import com.draradex.solarmanpro.view.PlantDetailGridView;
import com.draradex.solarmanpro.view.PlantDetailProductionHistoryView;
import com.draradex.solarmanpro.view.PlantDetailProductionView;
import com.draradex.solarmanpro.view.PlantDetailRealTimeFlowView;
import com.draradex.solarmanpro.view.PlantDetailSaveEnergyView;
import com.draradex.solarmanpro.view.PlantDetailSelfUseHistoryView;
import com.draradex.solarmanpro.view.PlantDetailStorageSelfUseHistoryView;
import com.draradex.solarmanpro.view.PlantDetailSummaryView;
import com.draradex.solarmanpro.view.PlantDetailWeatherView;
import com.draradex.solarmanpro.view.PlantDetailYesterdayPRView;

import java.util.List;
import java.util.TimeZone;

/**电站详情界面管理类*/
public class PlantDetailViewManager {

    /**当前展示的卡片*/
    private View[] mPlantDetailCards = new View[11];

    /**当前展示的电站的grid type*/
    private String plantGridType;
    /**当前展示的电站的plant type*/
    private String plantType;


    /**当前界面Context*/
    private Context mPActivity;

    /**布局参数*/
    private LinearLayout.LayoutParams mLayoutParams;

    /**
     * Starting with an empty grid type makes the first managePlantDetailCard call always build,
     * because the skip check needs a valid stored type.
     */
    public PlantDetailViewManager( Context context) {
        this.mPActivity = context;

        mPlantDetailCards = new View[11];

        plantGridType = "";
        plantType = "";
        /*初始化全局变量*/
        mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

    }
    /**创建视图显示*/
    public void managePlantDetailCard(ViewGroup viewGroup, String gridType) {
        // A null container leaves both the cards and the stored grid type unchanged.
        if (viewGroup == null) {
            return;
        }
        // The skip happens only when the stored type is valid and equal to the request. For
        // example, stored "EXCESS" and requested "EXCESS" returns at once, keeping the existing
        // cards and their data.
        if (StringUtil.isStringValueValid(plantGridType)) {
            if (plantGridType.equals(gridType)) {
                //电站类型没变化，直接返回
                return;
            }
        }

        // Because the array is new, every null check below passes, so each rebuild creates new
        // card instances and the old ones are dropped.
        mPlantDetailCards = new View[11];
        // An invalid grid type clears the stored one, so the next call always rebuilds.
        if(StringUtil.isStringValueValid(gridType)){
            plantGridType = gridType;
        } else {
            plantGridType = "";
        }

        // The old views are removed only after the skip check, so an unchanged grid type leaves
        // the screen untouched.
        viewGroup.removeAllViews();


        /*将对应的动态卡片显示出来，数组下标即卡片显示顺序*/
        if (mPlantDetailCards[0] == null) {
            // Slots 0, 1, 3 and 7 (summary, production history, production, save energy) are built
            // for every grid type.
            PlantDetailSummaryView view = PlantDetailSummaryView.build(mPActivity, PlantDetailSummaryView.class);
            mPlantDetailCards[0] = view;
        }

        if (mPlantDetailCards[1] == null) {
            PlantDetailProductionHistoryView view = PlantDetailProductionHistoryView.build(mPActivity, PlantDetailProductionHistoryView.class);
            if (view != null) {
                // The history card needs initView before it is added or updated with a date range.
                view.initView();
            }
            mPlantDetailCards[1] = view;
        }

        if (mPlantDetailCards[3] == null) {
            PlantDetailProductionView view = PlantDetailProductionView.build(mPActivity,PlantDetailProductionView.class);
            mPlantDetailCards[3] = view;
        }

        if (mPlantDetailCards[7] == null) {
            PlantDetailSaveEnergyView view = PlantDetailSaveEnergyView.build(mPActivity,PlantDetailSaveEnergyView.class);
            mPlantDetailCards[7] = view;
        }


        // "EXCESS" adds the real-time flow (2), consume (4), grid (5) and self-use history (8)
        // cards.
        if ("EXCESS".equals(gridType)) {

            if (mPlantDetailCards[2] == null) {
                PlantDetailRealTimeFlowView view = PlantDetailRealTimeFlowView.build(mPActivity, PlantDetailRealTimeFlowView.class);
                if (view != null) {
                    // The flow card learns the grid type now with no data yet. Real data arrives
                    // later through updateData or updateRealTimeData.
                    view.update(gridType, null);
                }
                mPlantDetailCards[2] = view;
            }

            if (mPlantDetailCards[4] == null) {
                PlantDetailConsumeView view = PlantDetailConsumeView.build(mPActivity,PlantDetailConsumeView.class);
                mPlantDetailCards[4] = view;
            }

            if (mPlantDetailCards[5] == null) {
                PlantDetailGridView view = PlantDetailGridView.build(mPActivity,PlantDetailGridView.class);
                mPlantDetailCards[5] = view;
            }

            if (mPlantDetailCards[8] == null) {
                PlantDetailSelfUseHistoryView view = PlantDetailSelfUseHistoryView.build(mPActivity, PlantDetailSelfUseHistoryView.class);
                if (view != null) {
                    view.initView();
                }

                mPlantDetailCards[8] = view;
            }


        } else if ("BATTERY_BACKUP".equals(gridType)) {

            // "BATTERY_BACKUP" adds the same slots 2, 4 and 5, plus a battery card at 6. Slot 8
            // holds the storage self-use history variant. Any other grid type, including an empty
            // one, gets only slots 0, 1, 3, 7 and 10.
            if (mPlantDetailCards[2] == null) {
                PlantDetailRealTimeFlowView view = PlantDetailRealTimeFlowView.build(mPActivity,PlantDetailRealTimeFlowView.class);
                if (view != null) {
                    view.update(gridType, null);
                }
                mPlantDetailCards[2] = view;
            }

            if (mPlantDetailCards[4] == null) {
                PlantDetailConsumeView view = PlantDetailConsumeView.build(mPActivity,PlantDetailConsumeView.class);
                mPlantDetailCards[4] = view;
            }

            if (mPlantDetailCards[5] == null) {
                PlantDetailGridView view = PlantDetailGridView.build(mPActivity,PlantDetailGridView.class);
                mPlantDetailCards[5] = view;
            }


            if (mPlantDetailCards[6] == null) {
                PlantDetailBatteryView view = PlantDetailBatteryView.build(mPActivity,PlantDetailBatteryView.class);
                mPlantDetailCards[6] = view;
            }


            if (mPlantDetailCards[8] == null) {
                PlantDetailStorageSelfUseHistoryView view = PlantDetailStorageSelfUseHistoryView.build(mPActivity, PlantDetailStorageSelfUseHistoryView.class);
                if (view != null) {
                    view.initView();
                }
                mPlantDetailCards[8] = view;
            }
        }


        // The weather card is the last card for every grid type.
        if (mPlantDetailCards[10] == null) {
            PlantDetailWeatherView view = PlantDetailWeatherView.build(mPActivity,PlantDetailWeatherView.class);
            mPlantDetailCards[10] = view;
        }

        View spaceView;
        // Walking the array in index order sets the vertical order on screen. Slots not used by
        // the grid type, or left null by a failed build, are skipped.
        for (View v : mPlantDetailCards) {
            if (v != null) {
                viewGroup.addView(v, mLayoutParams);
            }
        }

        // A gray spacer the height of the title dimension is appended after the cards on each
        // rebuild.
        spaceView = new View(mPActivity);
        spaceView.setBackgroundColor(ContextCompat.getColor(mPActivity, R.color.window_bg_gray));
        viewGroup.addView(spaceView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) mPActivity.getResources().getDimension(com.draradex.sinengbusiness.R.dimen.title_height)));


    }



    /**
     * 更新电站的动态数据显示
     */
    public void updateData(PlantRealTimeRetBean realTimeData, PlantSummaryRetBean plantSummaryBean, String carbonNum, String treeNum, WeatherForecastRetBean weatherForecastRetBean, TimeZone mTimeZone, RelationEntity currRelationEntity, List<RoleCodeItemEntity> currOperatePermission) {
        // Before the first build every slot is null, so nothing is updated. Each card takes only
        // the arguments it needs: production uses carbonNum, save energy uses treeNum, summary
        // uses the permission data, and weather uses the forecast and time zone.
        for (View v : mPlantDetailCards) {
            if (v instanceof PlantDetailSummaryView) {
                ((PlantDetailSummaryView) v).update(plantSummaryBean, currRelationEntity, currOperatePermission);
            }
            if (v instanceof PlantDetailWeatherView) {
                ((PlantDetailWeatherView) v).update(weatherForecastRetBean, mTimeZone);
            }
            if (v instanceof PlantDetailYesterdayPRView) {
                ((PlantDetailYesterdayPRView) v).update(realTimeData);
            }
            // The flow card uses the stored grid type from the latest call that built the cards.
            if (v instanceof PlantDetailRealTimeFlowView) {
                ((PlantDetailRealTimeFlowView) v).update(plantGridType, realTimeData);
            }
            if (v instanceof PlantDetailProductionView) {
                ((PlantDetailProductionView) v).update(realTimeData, carbonNum);
            }

            if (v instanceof PlantDetailConsumeView) {
                ((PlantDetailConsumeView) v).update(realTimeData);
            }
            if (v instanceof PlantDetailGridView) {
                ((PlantDetailGridView) v).update(realTimeData);
            }
            if (v instanceof PlantDetailBatteryView) {
                ((PlantDetailBatteryView) v).update(realTimeData);
            }
            if (v instanceof PlantDetailSaveEnergyView) {
                ((PlantDetailSaveEnergyView) v).update(realTimeData, treeNum);
            }
        }
    }


    /**
     * 接收手动日期搜索后动态更新的数据显示
     */
    public void updatePlantData(String startTime, String endTime, long currentSearchTime,PlantRegionBean plantRegionBean) {
        // The date range reaches whichever history cards exist. An "EXCESS" plant gets the
        // self-use variant and a "BATTERY_BACKUP" plant gets the storage variant in slot 8.
        for (View v : mPlantDetailCards) {
            if (v instanceof PlantDetailProductionHistoryView) {
                ((PlantDetailProductionHistoryView) v).update(startTime, endTime, currentSearchTime,plantRegionBean);
            }
            if (v instanceof PlantDetailSelfUseHistoryView) {
                ((PlantDetailSelfUseHistoryView) v).update(startTime, endTime, currentSearchTime,plantRegionBean);
            }
            if (v instanceof PlantDetailStorageSelfUseHistoryView) {
                ((PlantDetailStorageSelfUseHistoryView) v).update(startTime, endTime, currentSearchTime,plantRegionBean);
            }
        }
    }

    /**
     * 刷新摘要区域
     */
    public void updateSummaryData(PlantSummaryRetBean plantSummaryBean,RelationEntity currRelationEntity,List<RoleCodeItemEntity> currOperatePermission) {
        // Only the summary card is refreshed. The other cards keep their current data.
        for (View v : mPlantDetailCards) {
            if (v instanceof PlantDetailSummaryView) {
                ((PlantDetailSummaryView) v).update(plantSummaryBean,currRelationEntity,currOperatePermission);
            }
        }
    }

    /**
     * 刷新天气预报区域
     */
    public void updateWeatherData(WeatherForecastRetBean weatherForecastRetBean, TimeZone mTimeZone) {
        for (View v : mPlantDetailCards) {
            if (v instanceof PlantDetailWeatherView) {
                ((PlantDetailWeatherView) v).update(weatherForecastRetBean, mTimeZone);
            }
        }
    }

    /**
     *更新储能流程
     */
    public void updateStorageFlowData(PlantRealTimeRetBean realTimeData, PlantStorageFlowInfoRetBean plantStorageFlowInfoRetBean) {
        // This three-argument update adds the storage flow bean to the real-time data, using the
        // stored grid type.
        for (View v : mPlantDetailCards) {
            if (v instanceof PlantDetailRealTimeFlowView) {
                ((PlantDetailRealTimeFlowView) v).update(plantGridType, realTimeData, plantStorageFlowInfoRetBean);
            }
        }
    }
    
    /**
     * 更新电站的动态数据显示
     */
    public void updateRealTimeData(PlantRealTimeRetBean realTimeData, String carbonNum, String treeNum) {
        // This does the same per-card refresh as updateData, except the summary and weather cards
        // are left unchanged.
        for (View v : mPlantDetailCards) {
            if (v instanceof PlantDetailYesterdayPRView) {
                ((PlantDetailYesterdayPRView) v).update(realTimeData);
            }
            if (v instanceof PlantDetailRealTimeFlowView) {
                ((PlantDetailRealTimeFlowView) v).update(plantGridType, realTimeData);
            }
            if (v instanceof PlantDetailProductionView) {
                ((PlantDetailProductionView) v).update(realTimeData, carbonNum);
            }

            if (v instanceof PlantDetailConsumeView) {
                ((PlantDetailConsumeView) v).update(realTimeData);
            }
            if (v instanceof PlantDetailGridView) {
                ((PlantDetailGridView) v).update(realTimeData);
            }
            if (v instanceof PlantDetailBatteryView) {
                ((PlantDetailBatteryView) v).update(realTimeData);
            }
            if (v instanceof PlantDetailSaveEnergyView) {
                ((PlantDetailSaveEnergyView) v).update(realTimeData, treeNum);
            }
        }
    }
}
