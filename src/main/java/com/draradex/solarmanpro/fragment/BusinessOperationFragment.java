/*
 * Builds the operations dashboard: it binds its views, picks a time zone from shared preferences,
 * and, when the user holds the "A/A/A1" permission, creates a BusinessOperationViewManager that
 * fills lyDetail with cards and a pull-to-refresh that reloads them. Cards report taps and date or
 * type picks as integer codes. The fragment turns each code into a filtered plant or alert list, a
 * plant detail screen, or a network request, and each successful response is handed back to the
 * view manager. EventBus events about plants and followed plants cause partial reloads. The bus
 * registration lasts from onCreate to onDestroy.
 */
package com.draradex.solarmanpro.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.PlantAlertListActivity;
import com.draradex.solarmanpro.activity.PlantDeviceListActivity;
import com.draradex.solarmanpro.activity.PlantListActivity;
import com.draradex.solarmanpro.activity.PlantMainNewActivity;
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.event.AddPlantEvent;
import com.draradex.solarmanpro.event.AttentionOperateEvent;
import com.draradex.solarmanpro.event.DeletePlantEvent;
import com.draradex.solarmanpro.event.EditPlantEvent;
import com.draradex.solarmanpro.event.EditPlantRelationEvent;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.help.PlantAttentionHelper;
import com.draradex.solarmanpro.listener.BusinessOperaViewOnClickListener;
import com.draradex.solarmanpro.listener.PlantAttentionChangeListener;
import com.draradex.solarmanpro.manager.BusinessOperationViewManager;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantAlertListReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantCountAlertInfoReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantCountInfoReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCountAlertInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCountPowerHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCountProductionInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantCountStatusInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerNormalizedListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantRankRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.OperationServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every loader below creates the shared OperationServiceImpl if it is missing. Every response
 * handler goes through a null check on operationViewManager, so a reply that arrives after the
 * manager is gone, or that never had one, does nothing.
 */
public class BusinessOperationFragment extends AbstractFragment {

    @BindView(R.id.lyPlant)
    LinearLayout lyPlant;
    @BindView(R.id.lyPlantAlert)
    LinearLayout lyPlantAlert;
    @BindView(R.id.ivPlant)
    ImageView ivPlant;
    @BindView(R.id.ivPlantAlert)
    ImageView ivPlantAlert;
    @BindView(R.id.lyPlantDevice)
    LinearLayout lyPlantDevice;

    /**
     * Pull-to-refresh wrapper around the cards. doGet clears its spinner after a fixed delay, not
     * when the requests complete.
     */
    @BindView(R.id.mSvDetail)
    SwipeRefreshLayout mSvDetail;
    /**
     * Container that the view manager fills with cards. When the dashboard permission is missing,
     * it is emptied and stays empty.
     */
    @BindView(R.id.lyDetail)
    LinearLayout lyDetail;

    /**
     * Time zone passed to the view manager. It is resolved once in initView and never changes
     * afterwards.
     */
    private TimeZone businessTimeZone;

    /**
     * Created in initView only when "A/A/A1" is granted; updateOperationView also creates it if it
     * is still null. It stays null without the permission, which is why each update*UI method
     * checks it.
     */
    private BusinessOperationViewManager operationViewManager;
    /**
     * Created in initView, and re-created on demand by each loader.
     */
    private OperationServiceImpl operationService;
    /**
     * Only set when the dashboard permission is present. Codes 400 and 401 in onItemClick do
     * nothing while it is null.
     */
    private PlantAttentionHelper plantAttentionHelper;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to
        // container itself.
        View root = inflater.inflate(R.layout.business_operation_fragment, container, false);
        // Binding has to happen before initView, because initView reads every @BindView field at
        // once.
        ButterKnife.bind(this, root);

        initView();
        return root;
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    private void initView() {
        operationService = new OperationServiceImpl(mPActivity);

        // The default is an empty string, so a missing preference fails the validity check below
        // and the device's default zone is used instead.
        String timeZoneValue = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
        // TimeZone.getTimeZone gives GMT for an ID it does not recognise rather than null. So a
        // stored, non-empty but invalid value yields GMT, not the device default.
        businessTimeZone = StringUtil.isStringValueValid(timeZoneValue) ? TimeZone.getTimeZone(timeZoneValue) : TimeZone.getDefault();
        if (businessTimeZone == null) {
            businessTimeZone = TimeZone.getDefault();
        }

        // Everything in this branch depends on the dashboard permission: the view manager, the
        // follow helper, the refresh listener and the first load.
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/A/A1")) {
            operationViewManager = new BusinessOperationViewManager(mPActivity, businessTimeZone);
            // Adding or removing a followed plant both trigger the same reload of the rank views
            // and the followed list. The status callback is deliberately left empty.
            plantAttentionHelper = new PlantAttentionHelper(new PlantAttentionChangeListener() {
                @Override
                public void addAttentionSuccess(List<Long> plantList) {
                    gotoRefreshRankList();
                }

                @Override
                public void removeAttentionSuccess(List<Long> plantList) {
                    gotoRefreshRankList();
                }

                @Override
                public void checkIsAttention(boolean isAttention) {
                }
            });
            mSvDetail.setColorSchemeResources(com.draradex.configlib.R.color.title_bg_color);
            mSvDetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A swipe runs doGet directly. It skips gotoRefresh, since the widget has
                    // already turned its own spinner on.
                    doGet();
                }
            });
            // The cards and their click listener are set up before gotoRefresh starts the
            // requests, so the manager exists when the first responses are delivered.
            updateOperationView();

            gotoRefresh();
        } else {
            // Without permission, the card area is cleared and no swipe listener is installed, so
            // pulling down never triggers a load.
            lyDetail.removeAllViews();
        }

        // These three tile checks run whether or not the dashboard permission was granted.
        lyPlant.setVisibility(PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A1") ? View.VISIBLE : View.GONE);
        lyPlantAlert.setVisibility(PermissionHelper.getInstance().checkIsHasInnerPermission("A/D/A1") ? View.VISIBLE : View.GONE);
        lyPlantDevice.setVisibility(PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A7") ? View.VISIBLE : View.GONE);

        /**
         * 事件统计 - 》业务运维首页
         */
        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1101-显示运维-首页界面");
    }

    /**
     * Gives the manager lyDetail and one listener. The listener routes every card interaction by
     * its integer code, either to a screen launch or to one of the doGet* loaders.
     */
    private void updateOperationView() {
        if (operationViewManager == null) {
            operationViewManager = new BusinessOperationViewManager(mPActivity, businessTimeZone);
        }
        operationViewManager.manageBusinessOperaCard(lyDetail, new BusinessOperaViewOnClickListener() {
            @Override
            public void onClick(int code) {
                // Codes 101–105 open the plant list: 101 unfiltered, 102–105 filtered by network
                // status. 201 and 202 filter by warning status, and 600 shows only followed
                // plants. Codes 900–908 open the alert list. Any unmatched code falls through to
                // the unfiltered plant list, which also logs that screen's analytics event.
                if (code == 101) {
                    GetPlantListReqBean reqBean = new GetPlantListReqBean();
                    toPlantListFilter(reqBean);
                } else if (code == 102) {
                    GetPlantListReqBean reqBean = new GetPlantListReqBean();
                    reqBean.setNetworkStatus("NO_DEVICE");
                    toPlantListFilter(reqBean);
                } else if (code == 103) {
                    GetPlantListReqBean reqBean = new GetPlantListReqBean();
                    reqBean.setNetworkStatus("ALL_OFFLINE");
                    toPlantListFilter(reqBean);
                } else if (code == 104) {
                    GetPlantListReqBean reqBean = new GetPlantListReqBean();
                    reqBean.setNetworkStatus("PARTIAL_OFFLINE");
                    toPlantListFilter(reqBean);
                } else if (code == 105) {
                    GetPlantListReqBean reqBean = new GetPlantListReqBean();
                    reqBean.setNetworkStatus("NORMAL");
                    toPlantListFilter(reqBean);
                } else if (code == 201) {
                    GetPlantListReqBean reqBean = new GetPlantListReqBean();
                    reqBean.setWarningStatus("ALERTING");
                    toPlantListFilter(reqBean);
                } else if (code == 202) {
                    GetPlantListReqBean reqBean = new GetPlantListReqBean();
                    reqBean.setWarningStatus("NORMAL");
                    toPlantListFilter(reqBean);
                } else if (code == 600) {
                    GetPlantListReqBean reqBean = new GetPlantListReqBean();
                    reqBean.setFollowing("true");
                    toPlantListFilter(reqBean);
                } else if (code == 900) {
                    toPlantAlert();
                } else if (code == 902) {
                    // Codes 902–904 filter alerts by one level, equal to code minus 902. For
                    // example, 903 sends levelList [1]. Each request carries the UI language from
                    // AppUtil.getLan.
                    GetPlantAlertListReqBean reqBean = new GetPlantAlertListReqBean(AppUtil.getLan(mPActivity));
                    List<Integer> levelList = new ArrayList<>();
                    levelList.add(0);
                    reqBean.setLevelList(levelList);
                    toPlantAlertListFilter(reqBean);
                } else if (code == 903) {
                    GetPlantAlertListReqBean reqBean = new GetPlantAlertListReqBean(AppUtil.getLan(mPActivity));
                    List<Integer> levelList = new ArrayList<>();
                    levelList.add(1);
                    reqBean.setLevelList(levelList);
                    toPlantAlertListFilter(reqBean);
                } else if (code == 904) {
                    GetPlantAlertListReqBean reqBean = new GetPlantAlertListReqBean(AppUtil.getLan(mPActivity));
                    List<Integer> levelList = new ArrayList<>();
                    levelList.add(2);
                    reqBean.setLevelList(levelList);
                    toPlantAlertListFilter(reqBean);
                } else if (code == 905) {
                    GetPlantAlertListReqBean reqBean = new GetPlantAlertListReqBean(AppUtil.getLan(mPActivity));
                    // Codes 905–908 filter by one influence value instead, equal to code minus
                    // 905. For example, 908 sends influenceList [3].
                    List<Integer> influenceList = new ArrayList<>();
                    influenceList.add(0);
                    reqBean.setInfluenceList(influenceList);
                    toPlantAlertListFilter(reqBean);
                } else if (code == 906) {
                    GetPlantAlertListReqBean reqBean = new GetPlantAlertListReqBean(AppUtil.getLan(mPActivity));
                    List<Integer> influenceList = new ArrayList<>();
                    influenceList.add(1);
                    reqBean.setInfluenceList(influenceList);
                    toPlantAlertListFilter(reqBean);
                } else if (code == 907) {
                    GetPlantAlertListReqBean reqBean = new GetPlantAlertListReqBean(AppUtil.getLan(mPActivity));
                    List<Integer> influenceList = new ArrayList<>();
                    influenceList.add(2);
                    reqBean.setInfluenceList(influenceList);
                    toPlantAlertListFilter(reqBean);
                } else if (code == 908) {
                    GetPlantAlertListReqBean reqBean = new GetPlantAlertListReqBean(AppUtil.getLan(mPActivity));
                    List<Integer> influenceList = new ArrayList<>();
                    influenceList.add(3);
                    reqBean.setInfluenceList(influenceList);
                    toPlantAlertListFilter(reqBean);
                } else {
                    toPlantList();
                }
            }

            @Override
            public void onClick(int code, String columnKey, String sortValue) {
                // Sort taps ignore the code and open the plant list already sorted by the given
                // column key and direction.
                toPlantListSort(columnKey, sortValue);
            }

            @Override
            public void onItemClick(int code, String itemId, String itemValue) {
                // 400 follows and 401 unfollows the plant whose id is itemId; the helper's
                // listener then reloads the rank views. Every other code opens the plant detail
                // with no relation or role data. An empty or null itemId is dropped inside
                // toPlantDetail.
                if (code == 400) {
                    if (plantAttentionHelper != null) {
                        plantAttentionHelper.addAttentionPlant(mPActivity, itemId, true);
                    }
                } else if (code == 401) {
                    if (plantAttentionHelper != null) {
                        plantAttentionHelper.deleteAttentionPlant(mPActivity, itemId, true);
                    }
                } else {
                    toPlantDetail(itemId, itemValue, null, null);
                }
            }

            @Override
            public void onItemClick(int code, String sitePlantId, String plantName, RelationEntity relationEntity, List<RoleCodeItemEntity> roleCodeList) {
                // This variant passes the plant's relation and role codes to the detail screen. It
                // logs its analytics event even when toPlantDetail returns early because the id is
                // empty.
                toPlantDetail(sitePlantId, plantName, relationEntity, roleCodeList);

                /**
                 * 事件统计 - 》业务运维
                 */
                TCAgent.onEvent(mAppContext, "A11-运维-首页", "A13-点击打开电站详情");
            }

            @Override
            public void onDatePick(boolean isMDY, int code, String year, String month, String day, String date) {
                // Each code picks one loader, and isMDY is forwarded as that loader's boolean
                // argument. Codes other than 301, 501, 700, 701 and 801 are ignored. For example,
                // a pick for code 700 with year and month set requests that month's history.
                if (code == 301) {
                    doGetHoursRankList(isMDY, year, month, day, date);
                } else if (code == 501) {
                    doGetDayPrList(isMDY, year, month, day, date);
                } else if (code == 700) {
                    doGetHistory4Month(isMDY, year, month);
                } else if (code == 701) {
                    doGetHistory4Year(isMDY, year);
                } else if (code == 801) {
                    doGetPowerNormalizedList(isMDY, date);
                }
            }

            @Override
            public void onTypePick(boolean isMDY, int code, long startTimestamp, long endTimestamp, int isLogicalDelete) {
                // Only code 901, the alert statistics card, reacts to a type pick. It passes the
                // chosen time range and the logical-delete flag on unchanged.
                if (code == 901) {
                    doGetCountAlert(isMDY, startTimestamp, endTimestamp, isLogicalDelete);
                }
            }

            @Override
            public void onClick(int code, String value) {
            }
        });
    }


    /**
     * Full refresh. The status, production and followed-plant requests are started together, and
     * the manager is told to refresh its own views. The spinner is hidden 800 ms later whatever
     * the responses do. Without permission, nothing is requested and the spinner is simply cleared
     * after 500 ms.
     */
    private void doGet() {
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/A/A1")) {
            // The no-argument Handler uses the calling thread's Looper. Both callers, the swipe
            // listener and gotoRefresh, run on the main thread, so the runnable touches the view
            // there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Null check in case the field has no view when the delayed runnable finally
                    // runs.
                    if (mSvDetail != null) {
                        mSvDetail.setRefreshing(false);
                    }
                }
            }, 500);
            return;
        }

        doGetCountStatus(false);
        doGetCountProduction(false);
        doGetAttention(false);
        if (operationViewManager != null) {
            // Date-based cards are not loaded in doGet itself. They are expected to be reloaded
            // through the manager's own refresh, which reports back via onDatePick and onTypePick.
            operationViewManager.gotoRefreshView(false);
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSvDetail != null) {
                    mSvDetail.setRefreshing(false);
                }
            }
        }, 800);
    }

    /**
     * Requests the plant count by status. The request bean is empty, and the result is passed to
     * the manager through updateCountStatusUI.
     */
    private void doGetCountStatus(boolean isPrivate) {
        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }
        GetPlantCountInfoReqBean reqBean = new GetPlantCountInfoReqBean();
        operationService.getPlantCountStatusInfo(reqBean, isPrivate)
                .subscribe(new CommonSubscriber<PlantCountStatusInfoRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantCountStatusInfoRetBean dataBean) {
                        updateCountStatusUI(dataBean);
                    }

                    @Override
                    protected void onFinish() {
                        // Only delegates to the base subscriber; completion needs no extra
                        // handling here.
                        super.onFinish();
                    }
                });
    }

    private void updateCountStatusUI(PlantCountStatusInfoRetBean dataBean) {
        if (operationViewManager != null) {
            operationViewManager.updateCountStatusData(dataBean);
        }
    }

    /**
     * Same flow as doGetCountStatus, but for production totals.
     */
    private void doGetCountProduction(boolean isPrivate) {
        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }
        GetPlantCountInfoReqBean reqBean = new GetPlantCountInfoReqBean();
        operationService.getPlantCountProductionInfo(reqBean, isPrivate)
                .subscribe(new CommonSubscriber<PlantCountProductionInfoRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantCountProductionInfoRetBean dataBean) {
                        updateCountProductionUI(dataBean);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void updateCountProductionUI(PlantCountProductionInfoRetBean dataBean) {
        if (operationViewManager != null) {
            operationViewManager.updateCountProductionData(dataBean);
        }
    }

    /**
     * If any date part is null, the method returns without a request, so the card keeps its
     * previous data. The service receives the full date string and its year, month and day parts.
     */
    private void doGetHoursRankList(boolean isMDY, String year, String month, String day, String date) {
        if (year == null || month == null || day == null || date == null) {
            return;
        }

        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }
        GetPlantCountInfoReqBean reqBean = new GetPlantCountInfoReqBean();
        operationService.getFullHoursRankList(reqBean, date, year, month, day, isMDY)
                .subscribe(new CommonSubscriber<PlantRankRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantRankRetBean dataBean) {
                        updateHoursRankListUI(dataBean);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void updateHoursRankListUI(PlantRankRetBean dataBean) {
        if (operationViewManager != null) {
            operationViewManager.updateFullHoursRankListData(dataBean);
        }
    }

    /**
     * Daily PR ranking. It has the same null guard and argument order as doGetHoursRankList and
     * feeds its own update method.
     */
    private void doGetDayPrList(boolean isMDY, String year, String month, String day, String date) {
        if (year == null || month == null || day == null || date == null) {
            return;
        }

        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }
        GetPlantCountInfoReqBean reqBean = new GetPlantCountInfoReqBean();
        operationService.getDayPrRankList(reqBean, date, year, month, day, isMDY)
                .subscribe(new CommonSubscriber<PlantRankRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantRankRetBean dataBean) {
                        updateDayPrRankListUI(dataBean);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void updateDayPrRankListUI(PlantRankRetBean dataBean) {
        if (operationViewManager != null) {
            operationViewManager.updateDayPrRankListData(dataBean);
        }
    }

    /**
     * Loads the followed-plant list. Unlike the other loaders, the request bean is built with the
     * "true" argument. Errors are left to the base subscriber's handling.
     */
    private void doGetAttention(boolean isPrivate) {
        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }
        GetPlantCountInfoReqBean reqBean = new GetPlantCountInfoReqBean("true");
        operationService.getAttentionPlantList(reqBean, isPrivate)
                .subscribe(new CommonSubscriber<PlantListRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantListRetBean dataBean) {
                        updateAttentionListUI(dataBean);
                    }

                    @Override
                    protected void onErrorReturn(int errCode, PlantListRetBean dataBean) {
                        super.onErrorReturn(errCode, dataBean);
                    }
                });
    }

    private void updateAttentionListUI(PlantListRetBean dataBean) {
        if (operationViewManager != null) {
            operationViewManager.updateAttentionListData(dataBean);
        }
    }

    /**
     * Reached from the follow helper and from bus events, which can fire at any time. It re-checks
     * the dashboard permission and reloads only the manager's rank views and the followed list,
     * not the counts.
     */
    private void gotoRefreshRankList() {
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/A/A1")) {
            return;
        }
        if (operationViewManager != null) {
            operationViewManager.gotoRefreshView(false);
        }
        doGetAttention(false);
    }

    /**
     * Only the date string is sent. A null date skips the request.
     */
    private void doGetPowerNormalizedList(boolean isPrivate, String dataYMD) {
        if (dataYMD == null) {
            return;
        }

        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }
        GetPlantCountInfoReqBean reqBean = new GetPlantCountInfoReqBean();
        operationService.getPowerNormalizedPlantList(dataYMD, reqBean, isPrivate)
                .subscribe(new CommonSubscriber<PlantPowerNormalizedListRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantPowerNormalizedListRetBean dataBean) {
                        updatePowerNormalizedUI(dataBean);
                    }

                    @Override
                    protected void onErrorReturn(int errCode, PlantPowerNormalizedListRetBean dataBean) {
                        super.onErrorReturn(errCode, dataBean);
                    }
                });
    }

    private void updatePowerNormalizedUI(PlantPowerNormalizedListRetBean dataBean) {
        if (operationViewManager != null) {
            operationViewManager.updatePowerNormalizedData(dataBean);
        }

    }

    /**
     * Alert statistics are requested with the UI language, the start and end timestamps from the
     * picker, and the logical-delete flag unchanged.
     */
    private void doGetCountAlert(boolean isPrivate, long startTimestamp, long endTimestamp, int isLogicDelete) {
        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }

        GetPlantCountAlertInfoReqBean reqBean = new GetPlantCountAlertInfoReqBean(AppUtil.getLan(mPActivity), startTimestamp, endTimestamp, isLogicDelete);
        operationService.getPlantCountAlertInfo(reqBean, isPrivate)
                .subscribe(new CommonSubscriber<PlantCountAlertInfoRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantCountAlertInfoRetBean dataBean) {
                        updateCountAlertUI(dataBean);
                    }

                    @Override
                    protected void onErrorReturn(int errCode, PlantCountAlertInfoRetBean dataBean) {
                        super.onErrorReturn(errCode, dataBean);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void updateCountAlertUI(PlantCountAlertInfoRetBean dataBean) {
        if (operationViewManager != null) {
            operationViewManager.updateCountAlertData(dataBean);
        }
    }

    /**
     * Month history needs both year and month; if either is null, no request is made.
     */
    private void doGetHistory4Month(boolean isPrivate, String year, String month) {
        if (year == null || month == null) {
            return;
        }
        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }
        GetPlantCountInfoReqBean reqBean = new GetPlantCountInfoReqBean();
        operationService.getPlantCountHistory4Month(year, month, reqBean, isPrivate)
                .subscribe(new CommonSubscriber<PlantCountPowerHistoryRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantCountPowerHistoryRetBean dataBean) {
                        updateHistoryUI(dataBean);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Year history passes the manager the same result type through the same updateHistoryUI as the
     * month variant, without saying which period the data covers.
     */
    private void doGetHistory4Year(boolean isPrivate, String dataY) {
        if (dataY == null) {
            return;
        }
        if (operationService == null) {
            operationService = new OperationServiceImpl(mPActivity);
        }
        GetPlantCountInfoReqBean reqBean = new GetPlantCountInfoReqBean();
        operationService.getPlantCountHistory4Year(dataY, reqBean, isPrivate)
                .subscribe(new CommonSubscriber<PlantCountPowerHistoryRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantCountPowerHistoryRetBean dataBean) {
                        updateHistoryUI(dataBean);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void updateHistoryUI(PlantCountPowerHistoryRetBean dataBean) {
        if (operationViewManager != null) {
            operationViewManager.updateHistoryData(dataBean);
        }
    }

    /**
     * Public entry for a programmatic reload. It returns if the views are not bound. Turning the
     * spinner off before on restarts it when it is already showing; then doGet runs, and with no
     * permission it only clears the spinner again.
     */
    public void gotoRefresh() {
        if (mSvDetail == null) {
            return;
        }
        if (mSvDetail.isRefreshing()) {
            mSvDetail.setRefreshing(false);
        }
        mSvDetail.setRefreshing(true);
        doGet();
    }


    private void toPlantDetail(String sitePlantId, String plantName, RelationEntity relationEntity, List<RoleCodeItemEntity> roleCodeList) {
        // A null or empty id cancels navigation. The other arguments may be null, as the single-id
        // item click passes.
        if (sitePlantId == null || sitePlantId.equals("")) {
            return;
        }
        PlantMainNewActivity.startFrom(mPActivity, sitePlantId, plantName, relationEntity, roleCodeList);
    }

    private void toPlantListFilter(GetPlantListReqBean reqBean) {
        // Opens the plant list with the prepared filter bean. An empty bean means no filter.
        PlantListActivity.startFrom(mPActivity, reqBean);
    }

    private void toPlantListSort(String sortName, String sortWay) {
        PlantListActivity.startFrom(mPActivity, sortName, sortWay);
    }

    private void toPlantAlertListFilter(GetPlantAlertListReqBean reqBean) {
        // Opens the alert list with the prepared level or influence filter.
        PlantAlertListActivity.startFrom(mPActivity, reqBean);
    }

    //-点击运维，进入电站列表------------------------------------------------------------------
    @OnClick(R.id.lyPlant)
    void toPlantList() {
        // Runs both for taps on the plant tile and as the fallback for unknown card codes. In both
        // cases it logs the same analytics event.
        PlantListActivity.startFrom(mPActivity);

        //事件统计
        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A12-点击运维-电站");
    }

    //-点击报警，进入电站报警界面-----------------------------------------------------------------
    @OnClick(R.id.lyPlantAlert)
    void toPlantAlert() {
        // Also used for card code 900, so that code logs this tile's analytics event too.
        PlantAlertListActivity.startFrom(mPActivity);

        //事件统计
        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A14-点击运维-报警");
    }

    //-点击设备，进入设备列表----------------------------------------------------------------------
    @OnClick(R.id.lyPlantDevice)
    void toPlantDevice() {
        // Unlike the other two tiles, this one logs no analytics event.
        PlantDeviceListActivity.startFrom(mPActivity);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans from onCreate to onDestroy, which is longer than the view's life. The
        // handlers reach the UI only through the null-checked manager and network callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate. Without it, the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Reload hook from the base fragment. It always goes through gotoRefresh, so it does
        // nothing when the views are unbound.
        gotoRefresh();
    }

    /**
     * The priority only orders this subscriber against other subscribers of the same event type on
     * the main thread; it does not order these five handlers against each other.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onAttentionEvent(AttentionOperateEvent event) {
        // Events without an id are ignored. A valid event reloads only the rank views and the
        // followed list.
        if (event == null || event.getId() == null) {
            return;
        }

        gotoRefreshRankList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    public void onAddPlantEvent(AddPlantEvent event) {
        if (event == null || event.getId() == null) {
            return;
        }

        // Adding a plant changes the totals, so the status counts are reloaded as well as the rank
        // views and followed list.
        doGetCountStatus(false);
        gotoRefreshRankList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 3)
    public void onDeletePlantEvent(DeletePlantEvent event) {
        if (event == null || event.getId() == null) {
            return;
        }

        // Deleting a plant refreshes the same three views as adding one.
        doGetCountStatus(false);
        gotoRefreshRankList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 4)
    public void onEditPlantEvent(EditPlantEvent event) {
        if (event == null || event.getId() == null) {
            return;
        }

        // Edits refresh the counts too, since an edit may change a plant's status.
        doGetCountStatus(false);
        gotoRefreshRankList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
    public void onEditPlantRelationEvent(EditPlantRelationEvent event) {
        // Relation edits are acted on only when the event is flagged isNeedBack. Otherwise nothing
        // is reloaded.
        if (event == null || event.getId() == null || !event.isNeedBack()) {
            return;
        }

        doGetCountStatus(false);
        gotoRefreshRankList();
    }
}
