/*
 * Builds the configuration tree of directories and items from a JSON asset file, picking Chinese
 * or English labels from the app language. getJSONData walks the top-level array of directories
 * and each directory's "items" array, creating an Item per entry. Each Item gets its register
 * addresses from getRegisters and its ValueInfo from getValueInfo, which chooses the range parser
 * by the item's interaction type. The resulting ranges, ratio and registers are what
 * BaseReadPresenter later uses to decode and format values read from the device.
 */
package com.draradex.localmodelibrary.constant;

import android.content.Context;
import android.util.SparseArray;

import com.draradex.commonutil.apputil.AppUtils;
import com.draradex.localmodelibrary.bean.item.Directory;
import com.draradex.localmodelibrary.bean.item.Item;
import com.draradex.localmodelibrary.bean.item.range.InputRange;
import com.draradex.localmodelibrary.bean.item.range.OptionRange;
import com.draradex.localmodelibrary.bean.item.range.Range;
import com.draradex.localmodelibrary.bean.item.value.Register;
import com.draradex.localmodelibrary.bean.item.value.ValueInfo;
import com.draradex.localmodelibrary.util.FileUtil;
import com.draradex.localmodelibrary.util.JSONUtil;
import com.draradex.localmodelibrary.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResourceConsts {

    /**
     * Returns null when the asset is empty, is not a JSON array, or any directory entry is not an
     * object, so callers must handle null as well as a list.
     */
    public static List<Directory> getJSONData(Context context, String path) {

        // Only the exact language code "zh" selects the *ZH keys; every other language reads the
        // *EN keys.
        boolean isZhBoolean = "zh".equals(AppUtils.getLan(context));

        String data = FileUtil.readTxtFromAssets(context, path);

        if (TextUtil.isEmpty(data)) {
            return null;
        }

        JSONArray directoryArray = JSONUtil.getJSONArray(data);

        if (directoryArray == null) {
            return null;
        }

        List<Directory> directoryList = new ArrayList<>();

        int directoryArrayLength = directoryArray.length();
        for (int directoryArrayIndex = 0; directoryArrayIndex < directoryArrayLength; directoryArrayIndex++) {

            JSONObject directoryJSONObject = JSONUtil.getJSONObject(directoryArray, directoryArrayIndex);

            if (directoryJSONObject == null) {
                return null;
            }

            String directoryTitle = JSONUtil.getString(directoryJSONObject, isZhBoolean ? "directoryZH" : "directoryEN");

            // Falls back to the language-neutral "directory" key when the localized title is
            // missing or empty.
            if (TextUtil.isEmpty(directoryTitle)) {
                directoryTitle = JSONUtil.getString(directoryJSONObject, "directory");
            }

            // The directory's id is its position in the JSON array, not a value from the file.
            Directory directory = new Directory(directoryArrayIndex, directoryTitle);

            JSONArray itemArray = JSONUtil.getJSONArray(directoryJSONObject, "items");

            // A directory without an "items" array stops the outer loop, so that directory and all
            // later ones are left out while earlier ones are still returned.
            if (itemArray == null) {
                break;
            }

            List<Item> itemList = new ArrayList<>();

            int itemArrayLength = itemArray.length();
            for (int itemArrayIndex = 0; itemArrayIndex < itemArrayLength; itemArrayIndex++) {

                JSONObject itemJSONObject = JSONUtil.getJSONObject(itemArray, itemArrayIndex);

                // A non-object entry ends this directory's item loop, so the directory keeps only
                // the items read before it.
                if (itemJSONObject == null) {
                    break;
                }

                String itemTitle = JSONUtil.getString(itemJSONObject, isZhBoolean ? "titleZH" : "titleEN");

                if (TextUtil.isEmpty(itemTitle)) {
                    itemTitle = JSONUtil.getString(itemJSONObject, "title");
                }

                // The item's id is its index within its own directory, so ids repeat across
                // directories.
                Item item = new Item(itemArrayIndex, itemTitle);

                item.setRegisters(getRegisters(itemJSONObject));

                item.setValueInfo(getValueInfo(itemJSONObject, isZhBoolean));

                itemList.add(item);
            }

            directory.setItemList(itemList);

            directoryList.add(directory);
        }

        return directoryList;
    }

    /**
     * Reads "registers" as a list of integer addresses, keeping file order; BaseReadPresenter
     * concatenates register values in this same order to build the item's hex value.
     */
    private static List<Register> getRegisters(JSONObject itemJSONObject) {

        List<Register> registers = new ArrayList<>();

        JSONArray registerArray = JSONUtil.getJSONArray(itemJSONObject, "registers");

        int registerArrayLength = registerArray.length();

        for (int registerArrayIndex = 0; registerArrayIndex < registerArrayLength; registerArrayIndex++) {

            int registerAddress = JSONUtil.getInt(registerArray, registerArrayIndex);

            Register register = new Register(registerAddress);

            registers.add(register);
        }

        return registers;
    }

    /**
     * The interaction type decides how ranges are read: NORMAL reads numeric min/max input ranges,
     * UNITERMING and MULTIPLE_CHOICE read a key-to-label option map, and TIME or any other type
     * leaves ranges null.
     */
    private static ValueInfo getValueInfo(JSONObject itemJSONObject, boolean isZhBoolean) {

        int interactionType = JSONUtil.getInt(itemJSONObject, "interactionType");
        List<Range> ranges = null;

        switch (interactionType) {
            case TypeConsts.NORMAL:
                ranges = getInputRanges(itemJSONObject);
                break;
            case TypeConsts.UNITERMING:
            case TypeConsts.MULTIPLE_CHOICE:
                ranges = getOptionRange(itemJSONObject, isZhBoolean);
                break;
        }

        ValueInfo valueInfo = new ValueInfo();

        valueInfo.setInteractionType(interactionType);

        valueInfo.setParserRule(JSONUtil.getInt(itemJSONObject, "parserRule"));
        valueInfo.setRatio(JSONUtil.getDouble(itemJSONObject, "ratio"));
        valueInfo.setRanges(ranges);
        valueInfo.setUnit(JSONUtil.getString(itemJSONObject, "unit"));

        return valueInfo;
    }

    /**
     * Returns null when "inputRanges" is absent; entries that are not objects are skipped, so the
     * list may be shorter than the array.
     */
    private static List<Range> getInputRanges(JSONObject itemJSONObject) {

        JSONArray rangeArray = JSONUtil.getJSONArray(itemJSONObject, "inputRanges");

        if (rangeArray == null) {
            return null;
        }

        List<Range> inputRanges = new ArrayList<>();

        int rangeArrayLength = rangeArray.length();
        for (int rangeArrayIndex = 0; rangeArrayIndex < rangeArrayLength; rangeArrayIndex++) {

            JSONObject rangeJSONObject = JSONUtil.getJSONObject(rangeArray, rangeArrayIndex);

            if (rangeJSONObject == null) {
                continue;
            }

            InputRange inputRange = new InputRange(JSONUtil.getDouble(rangeJSONObject, "min"), JSONUtil.getDouble(rangeJSONObject, "max"));

            inputRanges.add(inputRange);
        }

        return inputRanges;
    }

    /**
     * All option entries are merged into a single OptionRange, so the returned list always has
     * exactly one element, which BaseReadPresenter reads as ranges.get(0).
     */
    private static List<Range> getOptionRange(JSONObject itemJSONObject, boolean isZhBoolean) {

        JSONArray rangeArray = JSONUtil.getJSONArray(itemJSONObject, "optionRanges");

        if (rangeArray == null) {
            return null;
        }

        List<Range> optionRanges = new ArrayList<>();

        SparseArray<String> options = new SparseArray<>();

        String value;
        for (int index = 0; index < rangeArray.length(); index++) {

            JSONObject rangeJSONObject = JSONUtil.getJSONObject(rangeArray, index);

            if (rangeJSONObject == null) {
                continue;
            }

            // Uses the localized label first and the plain "value" key when it is empty, as for
            // titles.
            value = JSONUtil.getString(rangeJSONObject, isZhBoolean ? "valueZH" : "valueEN");
            if (TextUtil.isEmpty(value)) {
                value = JSONUtil.getString(rangeJSONObject, "value");
            }

            // SparseArray.put replaces an existing key, so if two entries share a key the later
            // label wins.
            options.put(JSONUtil.getInt(rangeJSONObject, "key"), value);
        }

        OptionRange optionRange = new OptionRange(options);

        optionRanges.add(optionRange);

        return optionRanges;
    }
}
