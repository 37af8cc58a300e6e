/*
 * A card that shows one kind of plant relation as a grid of entries, or as a text message when
 * there are none, and opens the matching list screen when tapped. initType must run before
 * updateUI: it stores the plant id, type, relation data and role list, and it creates the grid
 * adapter that updateUI fills. Taps on the grid's items, on its blank area, and on the three bound
 * containers all go through toNext.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.PlantAssociatedBusinessListActivity;
import com.draradex.solarmanpro.activity.PlantAssociatedMemberListActivity;
import com.draradex.solarmanpro.activity.PlantAssociatedUserListActivity;
import com.draradex.solarmanpro.adapter.PlantRelationGridAdapter;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.bean.SingleGridEntity;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.NoScrollGridView;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

public class PlantRelationItemView extends AbsFrameLayout {

	private String plantId = "";
	private String curType = "";
	private String curPermissionType = "";

	private boolean isHasPermission = false;

	private PlantRelationGridAdapter mGridAdapter;

	@BindView(R.id.tvNoData)
	SubTextView tvNoData;
	@BindView(R.id.gridView)
	NoScrollGridView gridView;
	@BindView(R.id.lyInfo)
	LinearLayout lyInfo;
	@BindView(R.id.lyRoot)
	LinearLayout lyRoot;
	@BindView(R.id.tvType)
	SubTextView tvType;
	@BindView(R.id.lyType)
	LinearLayout lyType;

	private RelationEntity relationEntity;
	private List<RoleCodeItemEntity> roleCodeList;

	public PlantRelationItemView(Context context) {
		super(context, null, R.layout.plant_relation_item_view_layout);
	}

	/**
	 * Sets the type label and the empty-state text, wires both grid listeners to toNext, and
	 * builds a new adapter for curType.
	 */
	public void initType(String plantId, String curType,
						 boolean isHasPermission,
						 RelationEntity relationEntity, List<RoleCodeItemEntity> roleCodeList) {
		// 权限缺省值为false,也就是没权限
		this.plantId = plantId;
		this.curType = curType;
		this.isHasPermission = isHasPermission;
		this.relationEntity = relationEntity;
		this.roleCodeList = roleCodeList;

		tvType.setText(StringUtil.formatStr(PlantHelper.parsePlantAddOperationLabel(mPActivity, curType)));

		// Permission only picks which empty-state text appears; toNext does not check it, so
		// navigation works either way.
		if (isHasPermission) {
			tvNoData.setText(StringUtil.formatStr(PlantHelper.parsePlantAddOperationDesc(mPActivity, curType)));
		} else {
			tvNoData.setText(StringUtil.formatStr(PlantHelper.parsePlantAddOperationNoData(mPActivity, curType)));
		}

		// 点击空白处，处理跳转
		// 给Gridview设置点击事件
		gridView.addOnTouchBlankListener(new NoScrollGridView.OnTouchBlankListener() {
			@Override
			public void OnTouchBlank() {
				toNext();
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				toNext();
			}
		});

		// The adapter receives the same type string as the label, so both describe the same
		// relation kind.
		mGridAdapter = new PlantRelationGridAdapter(mPActivity, curType);
		gridView.setAdapter(mGridAdapter);
	}

	/**
	 * 跟新数据
	 */
	public void updateUI(List<SingleGridEntity> list) {
		// 网格数据为空
		if (list == null || list.isEmpty()) {
			// A null or empty list shows the message and hides the grid; a list with three entries
			// hides the message and shows the grid.
			tvNoData.setVisibility(VISIBLE);
			gridView.setVisibility(GONE);
		} else {
			tvNoData.setVisibility(GONE);
			gridView.setVisibility(VISIBLE);
		}

		// If updateUI runs before initType, only the visibility changes and the list is dropped.
		// Otherwise the list is passed on unchanged, null included.
		if (mGridAdapter != null) {
			mGridAdapter.setDatas(list);
		}
	}

	/**
	 * Dispatches on the exact type string. A type matching none of the three constants does
	 * nothing.
	 */
	private void toNext() {
		// A missing type or a null or empty plant id stops navigation, so taps do nothing until
		// initType has supplied real values.
		if(curType == null || plantId == null || plantId.equals("")) {
			return;
		}
		if ("ADD_RELATION_USER".equals(curType)) {
			// 电站用户
			PlantAssociatedUserListActivity.startFrom(mPActivity, plantId,
					relationEntity,
					roleCodeList);
		} else if ("ADD_RELATION_BUSINESS".equals(curType)) {
			// 电站经销商
			PlantAssociatedBusinessListActivity.startFrom(mPActivity,
					plantId,
					relationEntity, roleCodeList);
		} else if ("ADD_RELATION_MEMBER".equals(curType)) {
			// The member list receives only the plant id. The user and business lists also receive
			// the relation entity and role list stored by initType.
			PlantAssociatedMemberListActivity.startFrom(mPActivity, plantId);
		}
	}

	/**
	 * The root, the info area and the empty-state text all lead to the same screen as a grid tap.
	 */
	@OnClick({R.id.lyRoot, R.id.lyInfo, R.id.tvNoData})
	void toAdd() {
		toNext();
	}
}
