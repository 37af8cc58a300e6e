/*
 * Shows a device's connections: its parent device in a header row and a paged list of its child
 * devices, and tapping either opens that device's own detail page. onUpdate copies ids, time zone
 * and source page from the host activity and starts a pull-down refresh. That refresh requests the
 * parent and page 1 of the children one after the other without waiting, while a pull-up requests
 * the next page and appends it. Each response is stored in a field by onRightReturn and drawn to
 * the views in onFinish. Both taps first pass an inner permission check.
 */
package com.draradex.solarmanpro.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.view.RefreshInnerNestedScrollView;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.DeviceMainNewActivity;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractAppCompatFragment;
import com.draradex.solarmanpro.constant.DeviceStatus;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.DeviceChildListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceParentRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.DeviceServiceImpl;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubScrollView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.linearlistview.LinearListView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * 设备详情——连接页
 */

public class DeviceConnFragment extends AbstractAppCompatFragment<DeviceMainNewActivity> {

  @BindView(R.id.lyChild)
  LinearLayout lyChild;
  @BindView(R.id.lvChildList)
  LinearListView lvChildList;
  @BindView(R.id.lvContainer)
  FrameLayout lvContainer;
  @BindView(R.id.ivParentStatus)
  ImageView ivParentStatus;
  @BindView(R.id.tvParentName)
  SubTextView tvParentName;
  @BindView(R.id.tvParentSn)
  SubTextView tvParentSn;
  @BindView(R.id.tvParentStatus)
  SubTextView tvParentStatus;
  @BindView(R.id.tvParentUpdateDate)
  SubTextView tvParentUpdateDate;
  @BindView(R.id.lyParent)
  LinearLayout lyParent;
  @BindView(R.id.mSvConn)
  SubScrollView mSvConn;

  /**
   * These five fields are set only from the host activity in onUpdate; until then deviceId is null
   * and both requests do nothing.
   */
  private String plantId;
  private String deviceId;
  private String systemId;
  private TimeZone deviceTimeZone;
  private DeviceMainNewActivity.SOURCEPAGE curSourcePage;
  /**
   * Page counter, starting at 1. A pull-down's reply resets it to 1. Every successful child
   * response then increments it, refresh included, so the next pull-up asks for page 2.
   */
  private int pageIndex = 1;
  /**
   * The latest parent response, kept after drawing so onParent can open that device.
   */
  private DeviceParentRetBean parentRetBean;
  /**
   * The child rows to show next: replaced whole on refresh, and rebuilt as the old rows plus the
   * new page on load-more.
   */
  private List<DeviceChildListRetBean.DataBean> childBeanList;
  private Adapter mAdapter;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.device_conn_fragment, container, false);
    ButterKnife.bind(this, view);
    initView();
    return view;
  }

  private void initView() {
    mAdapter = new Adapter(mPActivity);
    ListEmptyView emptyView = ListEmptyView.build(mPActivity, ListEmptyView.class);
    int toolBarHeight = MeasureUtil.dip2px(getContext(), 50);
    int headInfoHeight = MeasureUtil.dip2px(getContext(), 150);
    int tabInfoHeight = MeasureUtil.dip2px(getContext(), 58);
    int btnInfoHeight = MeasureUtil.dip2px(getContext(), 50);
    // Height for the empty view: the screen height less the status bar and the dip2px sizes of 50,
    // 58, 150 and 50 (308 in all), so the message fills the space left below those bars.
    int offsetH = MeasureUtil.getScreenHeight(getContext())
            - MeasureUtil.getStatusBarHeight(getContext())
            - toolBarHeight
            - tabInfoHeight
            - headInfoHeight
            - btnInfoHeight;
    // The empty view is added only when ListEmptyView.build returned one; the list then shows it
    // whenever the adapter has no rows.
    if (null != emptyView) {
      emptyView.updateTv(getResources().getString(R.string.listview_no_data));
      lvContainer.addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, offsetH));
      lvChildList.setEmptyView(emptyView);
    }
    lvChildList.setAdapter(mAdapter);
    lvChildList.setOnItemClickListener(new LinearListView.OnItemClickListener() {
      @Override
      public void onItemClick(LinearListView parent, View view, int position, long id) {
        // Without the inner permission a tap only shows a toast and no device page opens.
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("B/A/A5")) {
          ToastUtil.showShort(mPActivity, getResources().getString(R.string.no_permission_to_access));
          return;
        }
        if (mAdapter != null) {
          DeviceChildListRetBean.DataBean item = (DeviceChildListRetBean.DataBean) mAdapter.getItem(position);
          // Rows without a valid device id are ignored; both the child's type value and its
          // parent's type value are converted before the call.
          if (item != null && StringUtil.isStringValueValid(item.getDeviceId())) {
            DeviceMainNewActivity.startFrom(mPActivity, item.getDeviceId(), item.getSiteId(), DeviceHelper.parseDeviceTypeByTypeValue(item.getDeviceType()), item.getParDeviceId(), DeviceHelper.parseDeviceTypeByTypeValue(item.getParDeviceType()));
          }
        }
      }
    });
    // BOTH lets the user pull down to refresh and pull up to load the next page of children.
    mSvConn.setMode(PullToRefreshBase.Mode.BOTH);
    mSvConn.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RefreshInnerNestedScrollView>() {
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<RefreshInnerNestedScrollView> refreshView) {
        // The child list asks for page 1.
        getDeviceParent();
        getDeviceChildList(true, false);
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<RefreshInnerNestedScrollView> refreshView) {
        getDeviceChildList(false, false);
      }
    });
  }

  private void getDeviceParent() {
    if (null != deviceId && !deviceId.equals("")) {
      String stationId;
      if (DeviceMainNewActivity.SOURCEPAGE.PLANT == curSourcePage) {
        stationId = plantId;
      } else {
        stationId = systemId;
      }
      // The station id follows the page the details were opened from: the plant id for PLANT,
      // otherwise the system id. A null or empty id becomes "-1", so PLANT with plantId "" sends
      // "-1".
      stationId = null != stationId && !stationId.equals("") ? stationId : "-1";
      DeviceServiceImpl.getDeviceParent(
              mPActivity,
              stationId,
              deviceId,
              true)
              .subscribe(new CommonSubscriber<DeviceParentRetBean>(mPActivity) {
                @Override
                protected void onRightReturn(DeviceParentRetBean returnBean) {
                  parentRetBean = returnBean;
                }

                @Override
                protected void onFinish() {
                  super.onFinish();
                  // Both requests end the refresh indicator, so it stops when the first of them
                  // finishes; updateParent then draws whatever parentRetBean holds.
                  if (null != mSvConn) mSvConn.onRefreshComplete();
                  updateParent();
                }
              });
    }
  }

  private void updateParent() {
    // A response without a valid device id counts as no parent, and the whole parent row is
    // hidden.
    if (null != parentRetBean && StringUtil.isStringValueValid(parentRetBean.getDeviceId())) {
      lyParent.setVisibility(View.VISIBLE);
      tvParentName.setText(StringUtil.formatStr(DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, parentRetBean.getDeviceType())));
      tvParentName.setMaxWidth(MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 100));
      tvParentSn.setText(StringUtil.formatStr(parentRetBean.getDeviceSn()));
      if (StringUtil.isStringValueValid(parentRetBean.getDeviceState())) {
        ivParentStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(parentRetBean.getDeviceState())));
        ivParentStatus.setVisibility(View.VISIBLE);
        tvParentStatus.setText(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(parentRetBean.getDeviceState())));
        tvParentStatus.setVisibility(View.INVISIBLE);
      } else {
        ivParentStatus.setVisibility(View.INVISIBLE);
        tvParentStatus.setVisibility(View.INVISIBLE);
      }
      // The zone is resolved once and cached: the activity's zone from onUpdate, else the
      // BUSINESS_TIMEZONE id saved in preferences, else the device default. The next onUpdate
      // replaces it.
      if (deviceTimeZone == null) {
        String sporadicTimeZoneId = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
        if (StringUtil.isStringValueValid(sporadicTimeZoneId)) {
          deviceTimeZone = TimeZone.getTimeZone(sporadicTimeZoneId);
        } else {
          deviceTimeZone = TimeZone.getDefault();
        }
        if (deviceTimeZone == null) {
          deviceTimeZone = TimeZone.getDefault();
        }
      }
      // The update time is shown in the resolved zone, so it matches the device's location rather
      // than the phone's unless the default was chosen.
      tvParentUpdateDate.setText(String.format(getResources().getString(R.string.device_conn_fragment_text3), DateTimeUtil.parseSecond2DateStrWithUTCStr(parentRetBean.getUpdateTime(), "yyyy/MM/dd HH:mm:ss", deviceTimeZone)));
    } else {
      lyParent.setVisibility(View.GONE);
    }
  }

  /**
   * isRefresh asks for page 1 and replaces the list; otherwise it asks for pageIndex and appends
   * those rows. Pages hold 20 rows, and showMask is only passed on to the service call.
   */
  private void getDeviceChildList(final boolean isRefresh, boolean showMask) {
    if (null != deviceId && !deviceId.equals("")) {
      String stationId;
      if (DeviceMainNewActivity.SOURCEPAGE.PLANT == curSourcePage) {
        stationId = plantId;
      } else {
        stationId = systemId;
      }
      stationId = null != stationId && !stationId.equals("") ? stationId : "-1";
      DeviceServiceImpl.getDeviceChildList(mPActivity, stationId, deviceId, isRefresh ? 1 : pageIndex, 20, showMask).subscribe(new CommonSubscriber<DeviceChildListRetBean>(mPActivity) {
        @Override
        protected void onRightReturn(DeviceChildListRetBean returnBean) {
          // A null response leaves beans null, which hides the child section in updateChildList,
          // and pageIndex still advances.
          List<DeviceChildListRetBean.DataBean> beans = null;
          if (null != returnBean) {
            if (isRefresh) {
              beans = returnBean.getData();
            } else {
              // An empty later page keeps the current rows and pageIndex. The toast needs
              // getResources, which requires the fragment to be attached, so it is shown only
              // then.
              if (returnBean.getData().size() == 0) {
                if (DeviceConnFragment.this.isAdded())
                  ToastUtil.showShort(mAppContext, getResources().getString(R.string.service_response_msg_no_data));
                return;
              } else {
                // Copies the adapter's current rows before appending, e.g. 20 shown plus 20
                // fetched gives a 40-row list.
                beans = new ArrayList<>();
                if (mAdapter != null) {
                  for (DeviceChildListRetBean.DataBean bean : mAdapter.getDatas()) {
                    beans.add(bean);
                  }
                }
                beans.addAll(returnBean.getData());
              }
            }
          }
          childBeanList = beans;
          // Example: after a refresh pageIndex is 2; a pull-up then requests page 2 and, when rows
          // come back, moves it to 3.
          if (isRefresh) {
            pageIndex = 1;
          }
          pageIndex++;
        }

        @Override
        protected void onFinish() {
          super.onFinish();
          // The rows are set before the indicator closes. This also runs after an early return in
          // onRightReturn, redrawing the unchanged list.
          updateChildList();
          if (null != mSvConn) mSvConn.onRefreshComplete();
        }
      });
    }
  }

  private void updateChildList() {
    // The child section shows only for a non-empty list, but the adapter is handed the list in
    // every case, null included.
    if (null != childBeanList && !childBeanList.isEmpty()) {
      lyChild.setVisibility(View.VISIBLE);
    } else {
      lyChild.setVisibility(View.GONE);
    }
    mAdapter.setDatas(childBeanList);
  }

  @Override
  public void onUpdate() {
    super.onUpdate();
    // With no host activity the old ids are kept, but a refresh is still started.
    if (null != mPActivity) {
      plantId = mPActivity.getPlantId();
      deviceId = mPActivity.getDeviceId_2();
      systemId = mPActivity.getSystemId();
      deviceTimeZone = mPActivity.getDeviceTimeZone();
      curSourcePage = mPActivity.getCurSourcePage();
    }
    gotoRefresh();
  }

  private void gotoRefresh() {
    // Does nothing before the view exists. Any active refresh is ended first, so that
    // setRefreshing starts a new pull-down whose handler loads the parent and page 1.
    if (null == mSvConn) return;
    if (mSvConn.isRefreshing()) {
      mSvConn.onRefreshComplete();
    }
    mSvConn.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
    mSvConn.setRefreshing();
  }

  @OnClick(R.id.lyParent)
  void onParent() {
    // Same permission gate as the child rows; the parent opens only if the last response had a
    // valid device id.
    if (!PermissionHelper.getInstance().checkIsHasInnerPermission("B/A/A5")) {
      ToastUtil.showShort(mPActivity, getResources().getString(R.string.no_permission_to_access));
      return;
    }
    if (null != parentRetBean && StringUtil.isStringValueValid(parentRetBean.getDeviceId())) {
      DeviceMainNewActivity.startFrom(mPActivity, parentRetBean.getDeviceId(), parentRetBean.getSiteId(), DeviceHelper.parseDeviceTypeByTypeValue(parentRetBean.getDeviceType()), parentRetBean.getParDeviceId(), DeviceHelper.parseDeviceTypeByTypeValue(parentRetBean.getParDeviceType()));
    }
  }

  /**
   * Single-type list adapter for child device rows; onCreateItemView supplies each row view.
   */
  static class Adapter extends AbsSingleTypeLvAdapter<DeviceChildListRetBean.DataBean, DeviceMainNewActivity> {

    /**
     * One LayoutParams instance, full width and content height, is set on every row view.
     */
    private ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public Adapter(Activity activity) {
      super(activity, DeviceAlertFragment.LvItem.class, R.layout.device_conn_child_list_item_layout);
    }

    @Override
    protected AbsLvItemView<DeviceChildListRetBean.DataBean, DeviceMainNewActivity> onCreateItemView() {
      DeviceConnFragment.LvItem object = AbsLvItemView.build(getPActivity(), DeviceConnFragment.LvItem.class, R.layout.device_conn_child_list_item_layout);
      // build may return null, and that null is returned unchanged.
      if (null != object) object.setLayoutParams(layoutParams);
      return object;
    }
  }

  static class LvItem extends AbsLvItemView<DeviceChildListRetBean.DataBean, DeviceMainNewActivity> {
    @BindView(R.id.tvName)
    SubTextView tvName;
    @BindView(R.id.tvSn)
    SubTextView tvSn;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.tvStatus)
    SubTextView tvStatus;
    @BindView(R.id.tvUpdateDate)
    SubTextView tvUpdateDate;
    @BindView(R.id.lyItem)
    LinearLayout lyItem;

    public LvItem(Context context, int layoutId) {
      super(context, layoutId);
    }

    @Override
    public void updateUi(int position, List<? extends DeviceChildListRetBean.DataBean> items) {
      super.updateUi(position, items);
      // Fills the row from entity after the base call has run.
      tvName.setText(StringUtil.formatStr(DeviceHelper.getDeviceTypeNameByTypeValue(mPActivity, entity.getDeviceType())));
      tvName.setMaxWidth(MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 100));
      tvSn.setText(StringUtil.formatStr(entity.getDeviceSn()));
      // The icon uses the INACTIVATED status value as its fallback when the state cannot be read,
      // but the text parsing gets none, so the two can differ for such a row.
      ivStatus.setImageResource(DeviceHelper.parseDeviceStatusDrawableRes(StringUtil.getIntValue(entity.getDeviceState(), DeviceStatus.INACTIVATED.getStatus())));
      tvStatus.setText(DeviceHelper.parseDeviceStatusDesc(mPActivity, StringUtil.getIntValue(entity.getDeviceState())));
      // Unlike the parent row, the zone is looked up again for each row and not cached; the
      // fallbacks match updateParent.
      TimeZone timeZone = mPActivity.getDeviceTimeZone();
      if (timeZone == null) {
        String sporadicTimeZoneId = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
        if (StringUtil.isStringValueValid(sporadicTimeZoneId)) {
          timeZone = TimeZone.getTimeZone(sporadicTimeZoneId);
        } else {
          timeZone = TimeZone.getDefault();
        }
        if (timeZone == null) {
          timeZone = TimeZone.getDefault();
        }
      }
      tvUpdateDate.setText(String.format(getResources().getString(R.string.device_list_activity_text3), DateTimeUtil.parseSecond2DateStrWithUTCStr(entity.getUpdateTime(), "yyyy/MM/dd HH:mm:ss", timeZone)));
    }
  }

  /**
   * Sends the view event on every resume, so returning to this page counts again.
   */
  @Override
  public void onResume() {
    super.onResume();
    //埋点
    TCAgent.onEvent(mAppContext, "A37-设备-设备详情", "A3729-显示设备详情-连接页");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
