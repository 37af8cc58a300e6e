/*
 * Turns a user's edit of a device item into a hex value and an outgoing order, and drives the
 * view's dialogs. showDialog picks a dialog from the item's interaction type. getHintText,
 * getInputType and isOutOfRange set up and check numeric input, and the get...HexValue methods
 * encode the chosen value. write then shows that dialog's loading state, records the written items
 * and sends the order built by the subclass's getSendOrder.
 */
package com.draradex.localmodelibrary.presenter.write;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.inputmethod.EditorInfo;

import com.draradex.localmodelibrary.bean.item.Item;
import com.draradex.localmodelibrary.bean.item.range.InputRange;
import com.draradex.localmodelibrary.bean.item.range.Range;
import com.draradex.localmodelibrary.bean.item.value.ValueInfo;
import com.draradex.localmodelibrary.presenter.base.BasePresenter;
import com.draradex.localmodelibrary.util.NumericUtil;
import com.draradex.localmodelibrary.util.TextUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class BaseWritePresenter<SendOrder, ReplyOrder> extends BasePresenter<SendOrder, ReplyOrder, IBaseWriteView> {

    protected static final String NONE = "";
    /**
     * Holds only the items of the latest write; each write call clears it before adding, so it
     * never accumulates across writes.
     */
    private List<Item> upDateItems = new ArrayList<>();

    public List<Item> getUpDateItems () {
        return upDateItems;
    }

    /**
     * Any interaction type other than 1 to 4 opens no dialog.
     */
    public void showDialog (Item item) {
        // 1 = input, 2 = single choice, 3 = multiple choice, 4 = time
        switch (item.getValueInfo().getInteractionType()) {
            case 1:
                getViewCallback().showInputDialog(item);
                break;
            case 2:
                getViewCallback().showUnitermingDialog(item);
                break;
            case 3:
                getViewCallback().showMultipleChoiceDialog(item);
                break;
            case 4:
                getViewCallback().showTimeDialog(item);
                break;
        }
    }

    public void showDialog (List<Item> items) {
        getViewCallback().showTiedItemListDialog(items);
    }

    /**
     * No item is tied in this base version; getTiedItemIndex, getTimeHexValue and getTiedItemList
     * likewise return fixed defaults and are not final, so subclasses can supply their own.
     */
    public boolean isTied(Item item) {
        return false;
    }

    /**
     * Builds a hint such as "0.0~100.0V" for ratio 0.1, a first range of 0 to 100 and unit "V".
     * Only the first range is used, cast to InputRange; a null item or no ranges gives null.
     */
    public String getHintText (Item item) {
        if (item == null)
            return null;
        String result;
        ValueInfo valueInfo = item.getValueInfo();
        List<Range> ranges = valueInfo.getRanges();
        if (TextUtil.isEmpty(ranges))
            return null;
        DecimalFormat df = new DecimalFormat(getPattern(valueInfo.getRatio()));
        InputRange range = (InputRange) ranges.get(0);
        result = df.format(range.getMin()) + "~" + df.format(range.getMax());
        String unit = valueInfo.getUnit();
        if (!TextUtil.isEmpty(unit))
            result += unit;
        return result;
    }

    /**
     * Each 1 in the ratio becomes 0, giving one decimal place per fractional digit: 0.1 gives
     * "0.0" and 0.01 gives "0.00". A ratio of exactly 1 gives "0" for whole numbers.
     */
    private String getPattern (double ratio) {
        if (ratio == 1)
            return "0";
        String ratioString = String.valueOf(ratio).replace("1", "0");
        return ratioString;
    }

    /**
     * A null item gets plain numeric input. The minus check comes first, so an item that allows
     * negatives gets the signed flag alone even with a fractional ratio; otherwise a ratio between
     * 0 and 1 adds the decimal flag.
     */
    public int getInputType (Item item) {
        if (item == null)
            return EditorInfo.TYPE_CLASS_NUMBER;
        ValueInfo valueInfo = item.getValueInfo();
        if (valueInfo.isAllowMinus())
            return EditorInfo.TYPE_NUMBER_FLAG_SIGNED | EditorInfo.TYPE_CLASS_NUMBER;
        if (valueInfo.getRatio() > 0 && valueInfo.getRatio() < 1)
            return EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | EditorInfo.TYPE_CLASS_NUMBER;
        return EditorInfo.TYPE_CLASS_NUMBER;
    }

    /**
     * The value must lie within every range, so falling outside any one returns true, and no
     * ranges means never out of range. A non-numeric string throws NumberFormatException from
     * Double.parseDouble.
     */
    public boolean isOutOfRange (Item item, String valueString) {
        List<Range> ranges = item.getValueInfo().getRanges();
        if (TextUtil.isEmpty(ranges))
            return false;
        for (Range range : ranges) {
            InputRange inputRange = (InputRange) range;
            double value = Double.parseDouble(valueString);
            if (value < inputRange.getMin() || value > inputRange.getMax())
                return true;
        }
        return false;
    }

    public int getTiedItemIndex (Item item) {
        return 0;
    }

    public String getNormalHexValue (Item item, String valueString) {
        if (item == null || TextUtil.isEmpty(valueString))
            return NONE;
        ValueInfo valueInfo = item.getValueInfo();
        double value = Double.parseDouble(valueString);
        // Dividing by the ratio turns the shown value into the raw register value; with a ratio of
        // 0.1, "12.5" becomes 125, and the result is rounded to the nearest whole number.
        value /= valueInfo.getRatio();
        // Signed items use the two-byte signed encoding, so -5 becomes "fffb"; unsigned items keep
        // the rounded value, so 125 becomes "007d".
        return getHex((int) Math.round(value), !valueInfo.isAllowMinus());
    }

    /**
     * Encodes the SparseArray key at position pos, not the position itself: with keys 0, 3 and 7,
     * pos 1 sends key 3 as "0003".
     */
    public String getUnitermingHexValue (Item item, SparseArray<String> options, int pos) {
        if (TextUtil.isEmpty(options))
            return NONE;
        int key = options.keyAt(pos);
        return getHex(key, true);
    }

    public String getTimeHexValue (Item item, Date dateTime, boolean hour24) {
        return NONE;
    }

    public String getMultipleChoiceHexValue (Item item, SparseArray<String> options, List<Integer> checkedPositions) {
        if (TextUtil.isEmpty(options) || TextUtil.isEmpty(checkedPositions))
            return NONE;
        // Starts from sixteen 0 bits, one per option position; positions 16 and above fall outside
        // the loop and are dropped.
        String binary = NumericUtil.hexToBinaryWidthReverse("0000", 16);
        if (TextUtil.isEmpty(binary))
            return NONE;
        int size = binary.length();
        StringBuilder binarys = new StringBuilder(binary);
        // 所有的选项都要循环一遍，checkedPositions里面的没有check的还是0
        for (int i = 0; i < size; i++)
            for (int j = 0 ; j < checkedPositions.size(); j++)
                if (i == checkedPositions.get(j))
                    binarys.replace(i, i + 1, NONE + 1);
        // Reversing puts position 0 in the lowest bit. Checked positions 0 and 2 give
        // "1010000000000000", which reverses to binary 101 and hex "5", with no zero padding.
        return NumericUtil.binaryToHex(TextUtils.getReverse(binarys.toString(), 0, size).toString());
    }

    /**
     * Pads to at least four hex characters (two bytes); a wider unsigned value keeps its extra
     * digits.
     */
    private String getHex (int value, boolean isPositive) {
        String hex;
        if (isPositive)
            hex = NumericUtil.decToHex_Unsigned(value);
        else {
            short shortValue = (short) value;
            hex = NumericUtil.decToHex_Signed(shortValue);
        }
        hex = NumericUtil.hexFill(hex, 2);
        return hex;
    }

    /**
     * Returns without sending anything when no view is attached.
     */
    public final void write(String hexValue, Item item) {
        if (getViewCallback() == null)
            return;
        switch (item.getValueInfo().getInteractionType()) {
            case 1:
                getViewCallback().inputDialogLoading();
                break;
            case 2:
                getViewCallback().unitermingDialogLoading();
                break;
            case 3:
                getViewCallback().multipleChoiceDialogLoading();
                break;
            case 4:
                getViewCallback().timeDialogLoading();
                break;
        }
        // The written items are recorded before the order is sent, so getUpDateItems already names
        // them once sendOrder runs.
        upDateItems.clear();
        upDateItems.add(item);
        sendOrder(getSendOrder(hexValue));
    }

    /**
     * Writes all tied items with one hex value and one order, showing the tied-list dialog's
     * loading state instead of a per-type one.
     */
    public final void write(String hexValue, List<Item> items) {
        if (getViewCallback() == null)
            return;
        getViewCallback().tiedItemListDialogLoading();
        upDateItems.clear();
        upDateItems.addAll(items);
        sendOrder(getSendOrder(hexValue));
    }

    protected abstract SendOrder getSendOrder (String hexValue);

    public List<Item> getTiedItemList (List<Item> items, Item item) {
        return null;
    }
}
