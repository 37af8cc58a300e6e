/*
 * Turns a JSON asset into directories of items and reports the results through the contract
 * callback. getDirectoryList parses the file into Directory objects, each holding its Item list,
 * caches the result in a field and reports success or error. getItemList then serves items from
 * that cached list by directory index, so it must come after a successful getDirectoryList. Titles
 * and option labels come from the CN or EN keys, depending on whether the app language is zh.
 */
package com.draradex.localmode.invt.model;

import android.content.Context;
import android.util.SparseArray;

import com.draradex.commonutil.apputil.AppUtils;
import com.draradex.localmode.invt.bean.Directory;
import com.draradex.localmode.invt.bean.Item;
import com.draradex.localmode.invt.bean.Register;
import com.draradex.localmode.invt.bean.ValueRange;
import com.draradex.localmode.invt.presenter.itemList.ItemListContract;
import com.draradex.localmode.invt.util.FileUtil;
import com.draradex.localmode.invt.util.JSONUtil;
import com.draradex.localmode.invt.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取具体数据的模型
 *
 */
public final class ItemListModel {

    /**
     * When this is null, both public methods return without doing anything.
     */
    private ItemListContract.IItemListModel modelCallback;
    /**
     * Cached by getDirectoryList and read by getItemList; becomes null after a failed parse.
     */
    private List<Directory> directoryList;

    public ItemListModel(ItemListContract.IItemListModel modelCallback) {
        this.modelCallback = modelCallback;
    }

    public void getDirectoryList(Context context, String resourceFile) {
        if (context == null || modelCallback == null) {
            return;
        }
        directoryList = getResourceData(context, resourceFile);
        // Reports success only when TextUtil sees a non-empty list; otherwise the error callback
        // is used.
        if (!TextUtil.isEmpty(directoryList)) {
            modelCallback.getDirectoryListSuccess(directoryList);
        } else {
            modelCallback.getDirectoryListError();
        }
    }

    public void getItemList(int directoryIndex) {
        if (modelCallback == null) {
            return;
        }

        // directoryIndex must be a valid position in the cached list.
        List<Item> itemList = directoryList.get(directoryIndex).getItems();
        if (!TextUtil.isEmpty(itemList)) {
            modelCallback.getItemListSuccess(itemList);
        } else {
            modelCallback.getItemListError();
        }
    }

    //获取资源文件内容
    private List<Directory> getResourceData(Context context, String resourceFile) {
        boolean isChinese = "zh".equals(AppUtils.getLan(context)) ? true : false;
        //获取当前资源内容
        String json = FileUtil.readTxtFromAssets(context, resourceFile);
        // An empty asset text returns null without any parsing.
        if (TextUtil.isEmpty(json)) {
            return null;
        }

        List<Directory> directoryList = new ArrayList<>();
        // Any JSONException, such as a directory without an items array, discards the whole result
        // instead of returning a partial list.
        try {
            JSONArray directories = new JSONArray(json);
            int size = directories.length();
            for (int i = 0; i < size; i++) {
                JSONObject directoryObject = directories.getJSONObject(i);
                // Each directory is numbered by its position in the array.
                Directory directory = new Directory(i, JSONUtil.getString(directoryObject, isChinese ? "directoryCN" : "directoryEN"));
                List<Item> itemList = new ArrayList<>();
                JSONArray itemArray = directoryObject.getJSONArray("items");
                int infoSize = itemArray.length();
                for (int j = 0; j < infoSize; j++) {
                    JSONObject itemObject = itemArray.getJSONObject(j);
                    // Item indices restart at 0 in every directory; e.g. directories of 3 and 2
                    // items give indices 0, 1, 2 and then 0, 1.
                    Item item = new Item.Builder().
                            index(j).
                            title(JSONUtil.getString(itemObject, isChinese ? "titleCN" : "titleEN")).
                            register(getRegister(itemObject)).
                            parserRule(getParserRule(itemObject)).
                            ratio(JSONUtil.getDouble(itemObject, "ratio")).
                            valueType(getValueType(itemObject)).
                            options(getOptions(context, JSONUtil.getJSONArray(itemObject, "options"))).
                            valueRanges(getValueRanges(itemObject)).
                            unit(JSONUtil.getString(itemObject, "unit")).
                            build();
                    itemList.add(item);
                }
                directory.setItems(itemList);
                directoryList.add(directory);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            directoryList = null;
        }
        return directoryList;
    }

    private Register getRegister(JSONObject itemObject) {
        return new Register(JSONUtil.getInt(itemObject, "startAddress"), JSONUtil.getInt(itemObject, "endAddress"));
    }

    //解析规则：0 ASCII，1 Uint16，2 Int16，3 Uint32，4 Int32
    private int getParserRule(JSONObject itemObject) {
        String parserRuleStr = JSONUtil.getString(itemObject, "parserRule");
        int parserRule;
        if ("ACSII".equalsIgnoreCase(parserRuleStr)) {
            parserRule = 0;
        } else if ("Uint16".equalsIgnoreCase(parserRuleStr)) {
            parserRule = 1;
        } else if ("Int16".equalsIgnoreCase(parserRuleStr)) {
            parserRule = 2;
        } else if ("Uint32".equalsIgnoreCase(parserRuleStr)) {
            parserRule = 3;
        } else if ("Int32".equalsIgnoreCase(parserRuleStr)) {
            parserRule = 4;
        } else {
            parserRule = 1;
        }
        return parserRule;
    }

    //值类型：0 普通，1 选项，2 时间
    private int getValueType(JSONObject itemObject) {
        String valueTypeStr = JSONUtil.getString(itemObject, "valueType");
        int valueType;
        if ("Noraml".equalsIgnoreCase(valueTypeStr)) {
            valueType = 0;
        } else if ("Option".equalsIgnoreCase(valueTypeStr)) {
            valueType = 1;
        } else if ("Time".equalsIgnoreCase(valueTypeStr)) {
            valueType = 2;
        } else {
            valueType = 0;
        }
        return valueType;
    }

    private SparseArray<String> getOptions(Context context, JSONArray jsonArray) {
        boolean isChinese = "zh".equals(AppUtils.getLan(context)) ? true : false;
        SparseArray<String> options = new SparseArray<>();
        // A missing options array yields null, not an empty map.
        if (jsonArray == null) {
            return null;
        }
        try {
            int size = jsonArray.length();
            JSONObject objItem;
            for (int i = 0; i < size; i++) {
                objItem = jsonArray.getJSONObject(i);
                // Each entry needs an integer key; e.g. [{"key":1,"valueEN":"On"}] in English
                // gives 1 mapped to On. A later duplicate key overwrites the earlier label, and a
                // missing key turns the whole result into null.
                options.put(objItem.getInt("key"), JSONUtil.getString(objItem, isChinese ? "valueCN" : "valueEN"));
            }
        } catch (JSONException e) {
            options = null;
            e.printStackTrace();
        }
        return options;
    }

    /**
     * Each entry is a min~max string split on '~'; e.g. "0~100" becomes ValueRange(0.0, 100.0). A
     * missing valueRanges array throws JSONException, so the item gets null instead of an empty
     * list.
     */
    private List<ValueRange> getValueRanges(JSONObject itemObject) {
        List<ValueRange> valueRanges = new ArrayList<>();
        try {
            JSONArray jsonArray = itemObject.getJSONArray("valueRanges");
            int size = jsonArray.length();
            for (int j = 0; j < size; j++) {
                String valueStr = jsonArray.getString(j);
                String[] valueRangeStr = valueStr.split("~");
                ValueRange valueRange = new ValueRange(Double.parseDouble(valueRangeStr[0]), Double.parseDouble(valueRangeStr[1]));
                valueRanges.add(valueRange);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            valueRanges = null;
        }
        return valueRanges;
    }
}
