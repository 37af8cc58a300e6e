/*
 * Shows a plant's basic details and its picture grid inside the host PlantMainNewActivity, which
 * owns the shared plant state. onUpdate copies the plant id, time zone, grid type, cached details
 * and picture list from the host. It then calls gotoRefresh, which starts a pull-to-refresh so the
 * refresh listener reloads details through getPlantDetail and asks the host to reload pictures.
 * Detail results are stored in plantDetailInfo and drawn by updateInfo, while the public
 * updatePicInfo rebuilds the grid from the host's current picture list whenever it is called. Taps
 * on the info block open PlantInformationActivity, and taps on the picture area open the host's
 * picture screen.
 */
package com.draradex.solarmanpro.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.view.RefreshInnerNestedScrollView;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.PlantInformationActivity;
import com.draradex.solarmanpro.activity.PlantMainNewActivity;
import com.draradex.solarmanpro.adapter.PlantPictureGridAdapter;
import com.draradex.solarmanpro.base.AbstractAppCompatFragment;
import com.draradex.solarmanpro.bean.SingleGridEntity;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.PlantDetailRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPictureListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.NoScrollGridView;
import com.draradex.solarmanpro.widget.SubScrollView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Every use of mPActivity casts it to PlantMainNewActivity, so this fragment only works when
 * hosted by that activity.
 */
public class PlantInformationFragment extends AbstractAppCompatFragment
{
    /**
     * Plant id from the host; a null or empty id stops both the detail request and the navigation
     * to the detail screen.
     */
    private String plantId;

    /**
     * Time zone used both to format the start operating date and to decide the production status.
     */
    private TimeZone plantTimeZone;

    private String plantType;

    /**
     * Decides through PlantHelper whether the self-use rate row is shown and filled; it is also
     * passed on to PlantInformationActivity.
     */
    private String plantGridType;

    /**
     * Last details received; replaced only by a successful request or by the host's copy in
     * onUpdate.
     */
    private PlantDetailRetBean plantDetailInfo;

    /**
     * Picture list read from the host; null or empty shows the no-picture text instead of the
     * grid.
     */
    private List<PlantPictureListRetBean.DataBean> pictureListRetBean;

    private PlantPictureGridAdapter gridAdapter;

    @BindView(R.id.mSvInfo)
    SubScrollView mSvInfo;

    @BindView(R.id.tvBasicInfo)
    SubTextView tvBasicInfo;

    @BindView(R.id.tvName)
    SubTextView tvName;

    @BindView(R.id.lyName)
    LinearLayout lyName;

    @BindView(R.id.tvAddr)
    SubTextView tvAddr;

    @BindView(R.id.lyAddr)
    LinearLayout lyAddr;

    @BindView(R.id.tvType)
    SubTextView tvType;

    @BindView(R.id.lyType)
    LinearLayout lyType;

    @BindView(R.id.tvGridType)
    SubTextView tvGridType;

    @BindView(R.id.lyGridType)
    LinearLayout lyGridType;

    @BindView(R.id.tvCapacity)
    SubTextView tvCapacity;

    @BindView(R.id.lyCapacity)
    LinearLayout lyCapacity;

    @BindView(R.id.tvRate)
    SubTextView tvRate;

    @BindView(R.id.lyRate)
    LinearLayout lyRate;

    @BindView(R.id.tvStartDate)
    SubTextView tvStartDate;

    @BindView(R.id.lyStartDate)
    LinearLayout lyStartDate;

    @BindView(R.id.tvStartStatus)
    SubTextView tvStartStatus;

    @BindView(R.id.lyStartStatus)
    LinearLayout lyStartStatus;

    @BindView(R.id.tvOwnPhone)
    SubTextView tvOwnPhone;

    @BindView(R.id.lyOwnPhone)
    LinearLayout lyOwnPhone;

    @BindView(R.id.tvCreator)
    SubTextView tvCreator;

    @BindView(R.id.lyCreator)
    LinearLayout lyCreator;

    @BindView(R.id.lyBaseInfo)
    LinearLayout lyBaseInfo;

    @BindView(R.id.tvPicInfo)
    SubTextView tvPicInfo;

    @BindView(R.id.tvNoPic)
    SubTextView tvNoPic;

    @BindView(R.id.gvPic)
    NoScrollGridView gvPic;

    @BindView(R.id.lyPicInfo)
    LinearLayout lyPicInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
        Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.plant_information_fragment, container, false);
        // Binding must happen before initView, which sets listeners on the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView()
    {
        // 设置可以下拉刷新
        mSvInfo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RefreshInnerNestedScrollView>()
        {
            @Override
            public void onRefresh(PullToRefreshBase<RefreshInnerNestedScrollView> refreshInnerListViewPullToRefreshBase)
            {
                // Details are reloaded here and pictures through the host; new pictures reach the
                // grid only when updatePicInfo runs.
                getPlantDetail();
                if (mPActivity != null)
                {
                    ((PlantMainNewActivity)mPActivity).getPlantPicture();
                }
            }
        });

        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Every item opens the same picture screen; the tapped position is not used.
                onPicture();
            }
        });

        // Touches on empty grid space also open the pictures, so the whole grid acts as one link.
        gvPic.addOnTouchBlankListener(new NoScrollGridView.OnTouchBlankListener()
        {
            @Override
            public void OnTouchBlank()
            {
                onPicture();
            }
        });

        gridAdapter = new PlantPictureGridAdapter(mPActivity);
        gvPic.setAdapter(gridAdapter);
    }

    private void getPlantDetail()
    {
        // Without a plant id no request is sent.
        if (plantId == null || plantId.equals(""))
        {
            return;
        }

        // Requests the details in the language AppUtil reports for the host activity.
        PlantServiceImpl.getPlantDetail(mPActivity, plantId, AppUtil.getLan(mPActivity), false)
            .subscribe(new CommonSubscriber<PlantDetailRetBean>(mPActivity)
            {

                @Override
                protected void onRightReturn(PlantDetailRetBean bean)
                {
                    // Only a successful response replaces the stored details, so after an error
                    // the previous details stay on screen.
                    plantDetailInfo = bean;
                }

                @Override
                protected void onErrorReturn(int code, PlantDetailRetBean bean)
                {
                    super.onErrorReturn(code, bean);
                }

                @Override
                protected void onFinish()
                {
                    super.onFinish();
                    // Redraws from plantDetailInfo, then ends the refresh spinner; mSvInfo is null
                    // once the bindings have been cleared.
                    updateInfo();
                    if (mSvInfo != null)
                    {
                        mSvInfo.onRefreshComplete();
                    }
                }

            });
    }

    private void updateInfo()
    {
        // The rate row's visibility is set even when no details have arrived yet.
        if (PlantHelper.checkIsNeedSelfUseRateByGridType(plantGridType))
        {
            lyRate.setVisibility(View.VISIBLE);
        }
        else
        {
            lyRate.setVisibility(View.GONE);
        }

        if (plantDetailInfo != null)
        {
            // A missing station or location leaves the earlier text in those views instead of
            // clearing it.
            if (plantDetailInfo.getStation() != null)
            {
                tvName.setText(StringUtil.formatStr(plantDetailInfo.getStation().getName()));
                if (plantDetailInfo.getStation().getLocation() != null)
                {
                    tvAddr.setText(StringUtil.formatStr(plantDetailInfo.getStation().getLocation().getAddress()));
                }
                tvType.setText(PlantHelper.parsePlantTypeStr(mPActivity, plantDetailInfo.getStation().getType()));
                tvGridType.setText(
                    PlantHelper.parsePlantGridTypeStr(mPActivity, plantDetailInfo.getStation().getGridInterconnectionType()));
                tvCapacity.setText(PlantHelper.parseCapacityStr(mPActivity, plantDetailInfo.getStation().getInstalledCapacity()));

                tvStartDate.setText(
                    DateTimeUtil.parseSecond2DateStr(plantDetailInfo.getStation().getStartOperatingTime(), "yyyy/MM/dd", plantTimeZone));
                // A start time of 0 or less shows "--". Otherwise status_2 is chosen when
                // isOverFieldByCurrentDate returns true for the start date and 6, and status_1 is
                // chosen when it returns false.
                if (plantDetailInfo.getStation().getStartOperatingTime() > 0)
                {
                    // 根据投运时间判断生产状态
                    if (DateTimeUtil.isOverFieldByCurrentDate(
                        DateTimeUtil.parseSecond2Date(plantDetailInfo.getStation().getStartOperatingTime(), plantTimeZone),
                        6))
                    {
                        // getResources needs the fragment to be attached; when it is detached the
                        // status keeps its previous text.
                        if (isAdded())
                        {
                            tvStartStatus.setText(getResources().getString(R.string.plant_production_status_2));
                        }
                    }
                    else
                    {
                        if (isAdded())
                        {
                            tvStartStatus.setText(getResources().getString(R.string.plant_production_status_1));
                        }
                    }
                }
                else
                {
                    tvStartStatus.setText("--");
                }
                tvOwnPhone.setText(StringUtil.formatStr(plantDetailInfo.getStation().getContactPhone()));
            }

            // Uses the same grid type check as the row visibility, so the rate is only written
            // into a visible row.
            if (PlantHelper.checkIsNeedSelfUseRateByGridType(plantGridType))
            {
                if (plantDetailInfo.getMetering() != null)
                {
                    tvRate.setText(PlantHelper.parsePercentageStr(mPActivity, plantDetailInfo.getMetering().getTheoryConsumeProportion(),
                        false));
                }
            }

            // Organizations get text1 with the org name and users get text2 with the user name. A
            // detached fragment shows "--" because the format strings cannot be loaded.
            if (plantDetailInfo.getPowerStationUserorOrg() != null)
            {
                if (plantDetailInfo.getPowerStationUserorOrg().isOrganization())
                {
                    if (isAdded())
                    {
                        tvCreator.setText(String.format(getResources().getString(R.string.plant_creator_information_text1),
                            StringUtil.formatStr(plantDetailInfo.getPowerStationUserorOrg().getOrgName())));
                    }
                    else
                    {
                        tvCreator.setText("--");
                    }
                }
                else
                {
                    if (isAdded())
                    {
                        tvCreator.setText(String.format(getResources().getString(R.string.plant_creator_information_text2),
                            StringUtil.formatStr(plantDetailInfo.getPowerStationUserorOrg().getUserName())));
                    }
                    else
                    {
                        tvCreator.setText("--");
                    }
                }
            }

        }
    }

    /**
     * Reads the host's current picture list and rebuilds the grid; a null or empty list hides the
     * grid and shows the no-picture text.
     */
    public void updatePicInfo()
    {
        if (mPActivity != null)
        {
            pictureListRetBean = ((PlantMainNewActivity)mPActivity).getPictureListRetBean();
        }

        if (pictureListRetBean == null || pictureListRetBean.isEmpty())
        {
            tvNoPic.setVisibility(View.VISIBLE);
            gvPic.setVisibility(View.GONE);
        }
        else
        {
            tvNoPic.setVisibility(View.GONE);
            gvPic.setVisibility(View.VISIBLE);

            List<SingleGridEntity> temp = new ArrayList<>();
            // Null entries are skipped but the loop index is kept, so for [A, null, C] the
            // entities get indices 0 and 2, matching positions in the source list.
            for (int i = 0; i < pictureListRetBean.size(); i++)
            {
                PlantPictureListRetBean.DataBean dataBean = pictureListRetBean.get(i);
                if (dataBean != null)
                {
                    temp.add(new SingleGridEntity(i, dataBean.getId(), dataBean.getName(), dataBean.getDescription(), dataBean.getUrl()));
                }
            }

            // Creates the adapter if none exists yet, then hands it the new list.
            if (gridAdapter == null)
            {
                gridAdapter = new PlantPictureGridAdapter(mPActivity);
                gvPic.setAdapter(gridAdapter);
            }

            gridAdapter.setDatas(temp);
        }
    }

    @Override
    public void onUpdate()
    {
        super.onUpdate();

        // Takes a snapshot of the host state, including cached details and pictures, before
        // refreshing; without a host the previous values stay.
        if (mPActivity != null)
        {
            plantId = ((PlantMainNewActivity)mPActivity).getPlantId();
            plantTimeZone = ((PlantMainNewActivity)mPActivity).getPlantTimeZone();
            plantType = ((PlantMainNewActivity)mPActivity).getPlantType();
            plantGridType = ((PlantMainNewActivity)mPActivity).getPlantGridType();
            plantDetailInfo = ((PlantMainNewActivity)mPActivity).getPlantDetailInfo();
            pictureListRetBean = ((PlantMainNewActivity)mPActivity).getPictureListRetBean();
        }
        gotoRefresh();
    }

    /**
     * Starts a refresh from code. Any refresh already running is finished first, then the view is
     * set to pull-from-start and put into its refreshing state, which the listener from initView
     * handles.
     */
    private void gotoRefresh()
    {
        // Does nothing before the view is bound or after the bindings are cleared.
        if (mSvInfo == null)
        {
            return;
        }
        if (mSvInfo.isRefreshing())
        {
            mSvInfo.onRefreshComplete();
        }
        mSvInfo.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mSvInfo.setRefreshing();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @OnClick({R.id.tvBasicInfo, R.id.lyBaseInfo})
    void onDetail()
    {
        // The analytics event is logged on every click, even when no plant id is set.
        TCAgent.onEvent(mAppContext, "A26-点击关于电站", "A2602-点击电站信息更多界面");
        if (plantId == null || plantId.equals(""))
        {
            return;
        }
        PlantInformationActivity.startFrom(mPActivity, plantId, plantGridType);
    }

    /**
     * Also called from the grid's item and blank-touch listeners; it needs the host activity to
     * open the picture screen.
     */
    @OnClick({R.id.tvPicInfo, R.id.tvNoPic, R.id.lyPicInfo})
    void onPicture()
    {
        if (mPActivity == null)
        {
            return;
        }
        ((PlantMainNewActivity)mPActivity).toPlantPicture();
    }
}
