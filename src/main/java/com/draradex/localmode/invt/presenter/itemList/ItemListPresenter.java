/*
 * Connects the item list view to its models. getDirectoryList records whether real-time data or
 * parameter settings are shown and loads the matching asset list. getItemList then loads the
 * items, and the recorded mode decides what getItemListSuccess does. Real-time items go to the
 * view at once. For parameter items, the item at register 4659 is found, its current value is read
 * through PreconditionModel, an option table chosen by that value is attached to it, and only then
 * is the list shown; every callback checks viewCallback, so replies after detachView are dropped.
 */
package com.draradex.localmode.invt.presenter.itemList;

import android.content.Context;
import android.util.SparseArray;

import com.draradex.localmode.invt.bean.Directory;
import com.draradex.localmode.invt.bean.Item;
import com.draradex.localmode.invt.bean.Register;
import com.draradex.localmode.invt.model.ItemListModel;
import com.draradex.localmode.invt.model.PreconditionModel;
import com.draradex.localmode.invt.presenter.precondition.PreconditionContract;
import com.draradex.localmode.invt.util.FileUtil;
import com.draradex.localmode.invt.util.JSONUtil;
import com.draradex.localmode.invt.util.TextUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: ItemList -> Presenter
 */
public final class ItemListPresenter implements ItemListContract.IItemListModel {

	private static final String REAL_TIME_DATA = "RealTimeData.txt";
	private static final String PARAM_SETTING = "ParamSetting.txt";

	private Context context;
	private String loggerSN;

	private ItemListContract.IItemListView viewCallback;
	private ItemListModel itemListModel;

	private PreconditionModel preconditionModel;

	/**
	 * Item found by the latest getPreconditionValue search. The reply callback reads this field,
	 * not a local copy.
	 */
	private Item stateRegion;

	/**
	 * False until getDirectoryList sets it, so item lists are treated as parameter settings by
	 * default.
	 */
	private boolean realTimeData;

	public ItemListPresenter(Context context, String loggerSN) {
		this.context = context;
		this.loggerSN = loggerSN;

		itemListModel = new ItemListModel(this);
		preconditionModel = new PreconditionModel();
	}

	public void attachView(ItemListContract.IItemListView viewCallback) {
		this.viewCallback = viewCallback;
	}

	/**
	 * 获取目录列表
	 *
	 * @param realTimeData true : 获取“实时数据”目录
	 *                    false : 获取“参数设置”目录
	 */
	public void getDirectoryList(Context context, boolean realTimeData) {
		this.realTimeData = realTimeData;
		itemListModel.getDirectoryList(context, realTimeData ? REAL_TIME_DATA : PARAM_SETTING);
	}

	@Override
	public void getDirectoryListSuccess(List<Directory> directoryList) {
		if (viewCallback != null) {
			viewCallback.refreshDirectoryList(directoryList);
		}
	}

	@Override
	public void getDirectoryListError() {
		if (viewCallback != null) {
			viewCallback.getDirectoryListError();
		}
	}

	/**
	 * 获取Item列表
	 */
	public void getItemList(int directoryId) {
		itemListModel.getItemList(directoryId);
	}

	@Override
	public void getItemListSuccess(List<Item> itemList) {
		if (viewCallback == null) {
			return;
		}

		if (realTimeData) {
			viewCallback.refreshItemList(itemList);
		} else {
			getPreconditionValue(itemList);
		}
	}

	@Override
	public void getItemListError() {
		if (viewCallback != null) {
			viewCallback.getItemListError();
		}
	}

	/**
	 * 获取[0x1233：状态区域]的值作为触发查询其他数据是否可修改的先决条件
	 */
	private void getPreconditionValue(final List<Item> itemList) {
		// Reset first so that a list without register 4659 does not reuse the item from an earlier
		// list.
		stateRegion = null;

		for (Item item : itemList) {
			Register register = item.getRegister();
			if (register == null) {
				continue;
			}
			if (register.getStartAddress() == 4659) {
				stateRegion = item;
				break;
			}
		}

		if (stateRegion == null) {
			// With no state item, the list is shown without the precondition read.
			viewCallback.refreshItemList(itemList);
			return;
		}

		preconditionModel.getValue(loggerSN, new Register(4659, 4659),
				new PreconditionContract.IPreconditionModel() {

					@Override
					public void getPreconditionValueSuccess(int stateRegionValue) {
						// The view may have been detached before the reply arrives, so it is
						// checked first.
						if (viewCallback == null) {
							return;
						}
						stateRegion.setOptions(getStateRegionOptions(context, stateRegionValue));

						viewCallback.refreshItemList(itemList);
					}

					// On a failed read the list is still shown, with the state item's options left
					// unchanged.
					@Override
					public void getPreconditionValueError() {
						if (viewCallback != null) {
							viewCallback.refreshItemList(itemList);
						}
					}
				}
		);
	}

	/**
	 * A value of 0 selects one asset table, and any other value selects the other. Each JSON entry
	 * maps its "key" to its "value", and a repeated key keeps the last entry. A missing file,
	 * unparsable JSON or any bad entry gives null rather than a partial table.
	 */
	private SparseArray<String> getStateRegionOptions(Context context, int hexValue) {
		String json;
		if (hexValue == 0) {
			json = FileUtil.readTxtFromAssets(context, "StateRegionOptions_0.txt");
		} else {
			json = FileUtil.readTxtFromAssets(context, "StateRegionOptions_3.txt");
		}
		if (TextUtil.isEmpty(json)) {
			return null;
		}

		JSONArray jsonArray = JSONUtil.getJSONArray(json);
		if (jsonArray == null) {
			return null;
		}

		SparseArray<String> sparseArray = new SparseArray<>();

		int length = jsonArray.length();
		for (int position = 0; position < length; position++) {
			try {
				JSONObject jsonObject = jsonArray.getJSONObject(position);
				sparseArray.put(jsonObject.getInt("key"), JSONUtil.getString(jsonObject, "value"));
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}

		return sparseArray;
	}

	/**
	 * Replies that arrive after this are ignored; requests already started in the models are not
	 * cancelled.
	 */
	public void detachView() {
		viewCallback = null;
	}

}
