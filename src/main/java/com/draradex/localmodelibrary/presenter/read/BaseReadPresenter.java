/*
 * Drives reading a list of items in groups of send orders and turns the raw register replies into
 * display strings. getItemListValues resets state and the items, then sends the first order from
 * getSendOrderGroup. A subclass handles each reply: getItemGroup stores register values and
 * returns the items now complete, parsing formats them by interaction type, and allComplete
 * records them and advances currentGroupIndex until every item is done. The view is told about
 * each stage through the null-checked callback helpers, so nothing breaks once the view is
 * detached.
 */
package com.draradex.localmodelibrary.presenter.read;

import android.util.SparseArray;

import com.draradex.localmodelibrary.bean.item.Item;
import com.draradex.localmodelibrary.bean.item.range.OptionRange;
import com.draradex.localmodelibrary.bean.item.range.Range;
import com.draradex.localmodelibrary.bean.item.value.Register;
import com.draradex.localmodelibrary.bean.item.value.ValueInfo;
import com.draradex.localmodelibrary.constant.TypeConsts;
import com.draradex.localmodelibrary.presenter.base.BasePresenter;
import com.draradex.localmodelibrary.util.NumericUtil;
import com.draradex.localmodelibrary.util.TextUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseReadPresenter<SendOrder, ReplyOrder> extends
        BasePresenter<SendOrder, ReplyOrder, IBaseReadView> {
    /**
     * Shared string constants for subclasses: an empty display value and date, time and date-time
     * separators.
     */
    protected static final String NONE = "";
    protected static final String TAG_DATE = "-";
    protected static final String TAG_TIME = ":";
    protected static final String TAG_DATE_TIME = " ";

    private List<Item> itemList;
    private int currentGroupIndex;

    /**
     * Items already completed in this read cycle; allComplete compares its size with itemList to
     * decide whether more groups must be sent.
     */
    private List<Item> removeItems = new ArrayList<>();

    private boolean realTime;

    public final boolean isRealTime() {
        return realTime;
    }

    public final void setRealTime(boolean realTime) {
        this.realTime = realTime;
    }

    protected final List<Item> getItemList() {
        return itemList;
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }

    protected final int getCurrentGroupIndex() {
        return currentGroupIndex;
    }

    protected abstract List<SendOrder> getSendOrderGroup();

    /**
     * Does nothing for an empty list; otherwise the order is store list, reset group index and
     * completed items, notify prepare, clear item values, then send group 0.
     */
    public final void getItemListValues(List<Item> itemList) {

        if (TextUtil.isEmpty(itemList)) {
            return;
        }

        this.itemList = itemList;

        currentGroupIndex = 0;
        removeItems.clear();

        prepareCallback();

        resetItemList();

        sendOrder(getSendOrderGroup().get(currentGroupIndex));
    }

    /**
     * Clears every register value and view value and marks each item as loading, then refreshes
     * the whole list in the view.
     */
    public void resetItemList() {
        for (Item item : itemList) {

            for (Register register : item.getRegisters()) {
                register.setValue(null);
            }

            item.getValueInfo().setViewValues(null);

            item.setLoading(true);
            item.setChanged(false);
        }
        refreshItemListCallback(itemList);
    }

    // Stores the received register values and returns the items whose registers are now all filled.
    protected List<Item> getItemGroup(int sendAddress, int sendCount, String[] receiveValues) {

        List<Item> changedItemList = new ArrayList<>();

        // A zero address or count, or a value array whose length differs from sendCount, returns
        // an empty list; a null or empty receiveValues still marks matching registers as answered
        // without storing a value.
        if (sendAddress == 0 || sendCount == 0
                || (!TextUtil.isEmpty(receiveValues) && sendCount != receiveValues.length)) {
            return changedItemList;
        }

        for (Item item : itemList) {

            int awaitRegisterLength = item.getRegisters().size();
            for (Register register : item.getRegisters()) {

                // Once a register already holds a value, the remaining registers of that item are
                // not examined in this reply.
                if (!TextUtil.isEmpty(register.getValue())) {
                    break;
                }

                for (int index = 0; index < sendCount; index++) {

                    // For example, sendAddress 100 with sendCount 3 covers addresses 100 to 102,
                    // so register 101 takes receiveValues[1].
                    if (register.getAddress() == sendAddress + index) {

                        if (!TextUtil.isEmpty(receiveValues)) {
                            register.setValue(receiveValues[index]);
                        }

                        // The counter starts at the item's register count and drops only for
                        // registers matched in this reply, so an item is returned only when all of
                        // its registers are matched by this one reply.
                        awaitRegisterLength--;
                        if (awaitRegisterLength == 0) {
                            changedItemList.add(item);
                        }

                        break;
                    }
                }
            }
        }

        return changedItemList;
    }

    protected final void parsing(Item item) {

        List<String> viewValues = new ArrayList<>();

        // TIME uses getDateOrTimeViewValue, which returns an empty string here unless a subclass
        // overrides it; other types leave viewValues empty.
        switch (item.getValueInfo().getInteractionType()) {
            case TypeConsts.NORMAL:
                viewValues.add(getNormalViewValue(item));
                break;
            case TypeConsts.UNITERMING:
                viewValues.add(getUnitermingViewValue(item));
                break;
            case TypeConsts.MULTIPLE_CHOICE:
                viewValues.addAll(getMultipleChoiceViewValues(item));
                break;
            case TypeConsts.TIME:
                viewValues.add(getDateOrTimeViewValue(item));
                break;

        }

        item.getValueInfo().setViewValues(viewValues);
    }

    /**
     * Concatenates register values in register order; if any register has no value the result is
     * empty, so partly read items show nothing.
     */
    protected final String getHexValue(Item item) {

        StringBuilder hexValueBuilder = new StringBuilder();

        for (Register register : item.getRegisters()) {

            if (TextUtil.isEmpty(register.getValue())) {
                return "";
            }

            hexValueBuilder.append(register.getValue());
        }

        return hexValueBuilder.toString();
    }

    public String getNormalViewValue(Item item) {

        String viewValue = NONE;

        if (item == null) {
            return viewValue;
        }

        if (TextUtil.isEmpty(getHexValue(item))) {
            return viewValue;
        }

        ValueInfo valueInfo = item.getValueInfo();

        // isAllowMinus picks signed or unsigned conversion of the hex value; for example, an
        // unsigned 255 with ratio 0.1 becomes 25.5 and is formatted with the pattern "0.0" as
        // "25.5".
        double actualValue = !valueInfo.isAllowMinus() ? NumericUtil.hexToDec_Unsigned(getHexValue(item))
                : (int) NumericUtil.hexToDec_Signed(getHexValue(item));

        actualValue *= valueInfo.getRatio();

        viewValue = new DecimalFormat(getPattern(valueInfo.getRatio())).format(actualValue);

        return viewValue;
    }

    // Turns a ratio such as 0.01 into the number pattern "0.00".
    protected final String getPattern(double ratio) {
        return ratio == 1 ? "0" : String.valueOf(ratio).replace("1", "0");
    }

    public String getUnitermingViewValue(Item item) {

        String viewValue = NONE;

        if (item == null) {
            return viewValue;
        }

        if (TextUtil.isEmpty(getHexValue(item))) {
            return viewValue;
        }

        ValueInfo valueInfo = item.getValueInfo();

        // Reads the single OptionRange that ResourceConsts builds for option types.
        SparseArray<String> options = ((OptionRange) valueInfo.getRanges().get(0)).getOptions();

        // The scaled value is truncated to an int and used as the option key; when no label
        // exists, the key itself is shown as text.
        int key = (int) (NumericUtil.hexToDec_Unsigned(getHexValue(item)) * valueInfo.getRatio());
        viewValue = options.get(key);
        if (TextUtil.isEmpty(viewValue)) {
            viewValue = String.valueOf(key);
        }
        return viewValue;
    }

    public List<String> getMultipleChoiceViewValues(Item item) {

        List<String> viewValues = new ArrayList<>();

        if (item == null) {
            return viewValues;
        }

        if (TextUtil.isEmpty(getHexValue(item))) {
            return viewValues;
        }

        List<Range> ranges = item.getValueInfo().getRanges();
        SparseArray<String> options = ((OptionRange) ranges.get(0)).getOptions();

        // The bit width is a quarter of the hex length times 16, so eight hex characters from two
        // registers give 32 bits.
        String binaryValue = NumericUtil.hexToBinaryWidthReverse(getHexValue(item), getHexValue(item).length() / 4 * 16);

        if (TextUtil.isEmpty(binaryValue)) {
            return viewValues;
        }

        int optionLength = options.size();
        // Option index i is tested against character i of the binary string, so options are
        // expected to use keys 0 upwards matching bit positions, and only set bits with a label
        // are added.
        for (int index = 0; index < optionLength; index++) {

            if ("1".equals(binaryValue.substring(index, index + 1)) && !TextUtil.isEmpty(options.get(index))) {
                viewValues.add(options.get(index));
            }
        }

        return viewValues;
    }

    public String getDateOrTimeViewValue(Item item) {
        return "";
    }

    /**
     * Pads values below 10 with a leading zero, so 7 becomes "07" and 12 stays "12".
     */
    protected final String fill(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Returns false and moves to the next group while fewer items are complete than listed; the
     * subclass is then expected to send getSendOrderGroup().get(getCurrentGroupIndex()).
     */
    protected final boolean allComplete(List<Item> changedItemList) {

        removeItems.addAll(changedItemList);

        if (itemList.size() > removeItems.size()) {

            currentGroupIndex++;

            return false;
        }

        return true;
    }

    protected final void prepareCallback() {
        if (getViewCallback() != null) {
            getViewCallback().prepare();
        }
    }

    protected final void refreshItemListCallback(List<Item> itemList) {
        if (getViewCallback() != null) {
            getViewCallback().refreshItemList(itemList);
        }
    }

    protected final void refreshItemCallback(Item item) {
        if (getViewCallback() != null) {
            getViewCallback().refreshItem(item);
        }
    }

    protected final void completeCallback() {
        if (getViewCallback() != null) {
            getViewCallback().complete();
        }
    }
}
