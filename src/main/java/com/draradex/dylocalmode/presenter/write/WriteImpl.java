/*
 * Writes user-edited item values to a device over TCP, register by register and one item at a
 * time, and keeps the attached view's item list in step. setItemValues locks the list, then
 * setItemValue walks the items by index. Each edited item is range-checked, turned into an
 * address-to-hex-value map by getRegisterValues, and sent by request; request's callback either
 * sends that item's next register or ends in refreshItem. refreshItem records the result, clears
 * the shared mNewRegisters map and moves on to the next item, so no write starts before the
 * previous reply arrives. After the last item, refreshItemList decides which items may be edited
 * again, and edit opens the picker or input that fits one item.
 */
package com.draradex.dylocalmode.presenter.write;

import android.content.Context;
import android.util.SparseArray;

import com.draradex.dylocalmode.R;
import com.draradex.dylocalmode.constant.StatusCodeConsts;
import com.draradex.dylocalmode.model.Item;
import com.draradex.dylocalmode.model.ReviceOfWrite;
import com.draradex.dylocalmode.model.SendOfWrite;
import com.draradex.dylocalmode.model.Status;
import com.draradex.dylocalmode.model.ValueRange;
import com.draradex.dylocalmode.presenter.base.BasePersenter;
import com.draradex.dylocalmode.presenter.base.ICallback;
import com.draradex.dylocalmode.task.TCPTask;
import com.draradex.dylocalmode.util.HexadecimalUtil;
import com.draradex.dylocalmode.util.ModbusUtil;
import com.draradex.dylocalmode.util.TextUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WriteImpl extends BasePersenter<IWrite> {
    private Context mContext;

    /**
     * Passed as the first argument of every SendOfWrite built in request.
     */
    private String mSN;

    /**
     * Address-to-value map for the item being written right now. It is built from the item's first
     * register in request and reset to null in refreshItem, so each item builds its own map.
     */
    private SparseArray<String> mNewRegisters;

    /**
     * Only its emptiness is read, in refreshItemList; when it is empty every item becomes
     * changeable again after a write run.
     */
    private SparseArray<String> mCondition;

    public WriteImpl(Context context, String sn) {
        mContext = context;
        mSN = sn;
    }

    public void setCondition(SparseArray<String> condition) {
        mCondition = condition;
    }

    /**
     * 设置新的值
     *
     * @param newValues
     */
    public void setItemValues(List<Item> newValues) {
        // onPrepare returns early when no view is attached, yet the write chain below still
        // starts.
        onPrepare(newValues);

        // Starts the chain at index 0, so the list must hold at least one item; get(0) on an empty
        // list throws.
        setItemValue(newValues, 0);
    }

    /**
     * 写数据之前的准备
     *
     * @param itemList
     */
    private void onPrepare(List<Item> itemList) {
        if (!isViewAttached()) {
            return;
        }

        getView().onPrepare();

        // Every item stays locked until refreshItemList runs at the end of the chain; only edited
        // items show a loading state.
        for (Item item : itemList) {
            item.setChangeable(false);
            item.setLoading(item.isEdit());
            item.setChanged(false);
        }

        getView().onRefreshItemList(itemList);
    }

    /**
     * 设置一条新的值
     *
     * @param itemList
     * @param index
     */
    private void setItemValue(List<Item> itemList, int index) {
        Item item = itemList.get(index);

        if (item.isEdit()) {
            // Only items with interaction 0 (typed input) are checked, and their new text must
            // parse as a double; picker-based items always pass.
            if (isValueInRanges(item)) {
                request(itemList, index, 0);
            } else {
                // An out-of-range value gets status "-2" and sends no request. refreshItem still
                // advances the chain, and because its code is not "01" the item stays unchanged.
                item.setStatus(new Status("-2", StatusCodeConsts
                        .getStatusMsg(mContext, "-2")));

                refreshItem(itemList, index);
            }
        } else {
            // Unedited items are skipped without a request; reaching the end this way still ends
            // in refreshItemList.
            if (index < itemList.size() - 1) {
                setItemValue(itemList, index + 1);
            } else {
                refreshItemList(itemList);
            }
        }
    }

    /**
     * 新值是否在允许范围内
     *
     * @param item
     * @return
     */
    private boolean isValueInRanges(Item item) {
        //只有input才去检测其合理范围
        return item.getInteraction() != 0 || isInRanges(Double
                .parseDouble(item.getNewViewValue()), item.getValueRanges());
    }

    /**
     * Returns true as soon as one range holds the value, bounds included. For example, 55 with
     * ranges [0,10] and [50,60] gives true. An empty range list gives false, so such an input item
     * is always rejected with "-2".
     */
    private boolean isInRanges(double value, List<ValueRange> ranges) {
        for (ValueRange range : ranges) {
            boolean result = value >= range.getMinValue() && value <= range.getMaxValue();

            if (result) {
                return true;
            }
        }

        return false;
    }

    /**
     * 发送这条数据对应到寄存器的请求数据
     *
     * @param itemList
     * @param itemIndex
     * @param registerIndex
     */
    private void request(final List<Item> itemList, final int itemIndex, final int
            registerIndex) {
        final Item item = itemList.get(itemIndex);

        // Built only on the item's first register; later calls for registerIndex 1, 2 and so on
        // reuse the same map.
        if (TextUtil.isEmpty(mNewRegisters)) {
            mNewRegisters = getRegisterValues(item);
        }

        // Each call sends exactly one map entry, chosen by registerIndex.
        SendOfWrite sendOfWrite = new SendOfWrite(mSN, mNewRegisters.keyAt(registerIndex),
                mNewRegisters.valueAt(registerIndex));

        //时间写入占三个寄存器
        if (mNewRegisters.keyAt(registerIndex) == 22) {
            // Address 22 carries the six packed date-time fields built in getRegisterValues.
            sendOfWrite.setRegisterSize(3);
        }

        // The chain continues only from inside this callback, so register writes never overlap.
        TCPTask task = new TCPTask(new ICallback<String[]>() {
            @Override
            public void onSuccess(String[] result) {
                ReviceOfWrite reviceOfWrite = new ReviceOfWrite(result);

                // A reply status of "01" counts as success. The battery-type item at 200, for
                // example, has two entries: index 0 is sent, then index 1, and the item gets "01"
                // only after both succeed.
                if ("01".equals(reviceOfWrite.getStatus())) {
                    if (registerIndex < mNewRegisters.size() - 1) {
                        request(itemList, itemIndex, registerIndex + 1);
                    } else {
                        Status status = new Status("01", StatusCodeConsts
                                .getStatusMsg(mContext, "01"));

                        item.setStatus(status);

                        refreshItem(itemList, itemIndex);
                    }
                } else {
                    // Any other reply status fails the whole item with "-1". Its remaining
                    // registers are not sent, and refreshItem moves on to the next item.
                    Status status = new Status("-1", StatusCodeConsts.getStatusMsg
                            (mContext, "-1"));

                    item.setStatus(status);

                    refreshItem(itemList, itemIndex);
                }
            }

            @Override
            public void onFail() {
                // A failed exchange is treated the same as a rejected reply.
                Status status = new Status("-1", StatusCodeConsts.getStatusMsg
                        (mContext, "-1"));

                item.setStatus(status);

                refreshItem(itemList, itemIndex);
            }

            @Override
            public void onComplete() {

            }
        });

        task.execute(sendOfWrite.toString());
    }

    /**
     * 刷新某项数据项
     *
     * @param itemList
     * @param index
     */
    private void refreshItem(List<Item> itemList, int index) {
        // With no view attached the chain stops here, and no further items are written. Clearing
        // the map lets a later run start fresh.
        if (!isViewAttached()) {
            mNewRegisters = null;
            return;
        }

        Item item = itemList.get(index);

        item.setLoading(false);

        // On success the item's registers are replaced by the written map. SparseArray keys are
        // kept sorted, and the map always contains the item's lowest address, so keyAt(0) stays
        // the same; refreshItemList and edit rely on that.
        if ("01".equals(item.getStatus().getCode())) {
            // 更新寄存器和显示值
            item.setRegisters(mNewRegisters);
            String newViewValue = item.getNewViewValue();

            int registerAddress = mNewRegisters.keyAt(0);

            switch (registerAddress) {
                // The value for address 295 is shown with three decimals, so "1.5" becomes
                // "1.500".
                case 295:
                    newViewValue = new DecimalFormat("0.000").format(Double.parseDouble
                            (newViewValue));
                    break;
            }

            item.setViewValue(newViewValue);
            // The pending value is cleared in both outcomes' aftermath only here on success; on
            // failure it stays on the item.
            item.setNewViewValue(null);
            item.setChanged(true);
        } else {
            item.setChanged(false);
        }

        getView().onRefreshItem(index, item);

        // This must be cleared before setItemValue runs, or the next item's request would reuse
        // this item's map.
        mNewRegisters = null;

        if (index < itemList.size() - 1) {
            setItemValue(itemList, index + 1);
        } else {
            refreshItemList(itemList);
        }
    }

    private void refreshItemList(List<Item> itemList) {
        if (!isViewAttached()) {
            return;
        }

        // With no condition map, every item is simply unlocked.
        if (TextUtil.isEmpty(mCondition)) {
            for (Item item : itemList) {
                item.setChangeable(true);
            }
        } else {
            // tmp carries the changed state of the most recent mode item in list order. It starts
            // false, so items before any mode item become changeable.
            boolean tmp = false;

            for (Item item : itemList) {
                // Example: [200 unchanged, 250, 244 changed, 22] makes 200 locked, 250 changeable,
                // 244 changeable and 22 locked.
                int mRegister = item.getRegisters().keyAt(0);
                //模式类寄存器的可修改状态取决于是否写入成功
                if (mRegister == 200
                        || mRegister == 244
                        || mRegister == 248
                        || mRegister == 235) {
                    tmp = item.isChanged();
                    item.setChangeable(tmp);
                } else {
                    //其他项目的可修改状态与上一个模式项相反
                    item.setChangeable(!tmp);
                }
            }
        }

        // The whole list is pushed once, after all flags are set.
        getView().onRefreshItemList(itemList);
    }

    /**
     * 获取对应的寄存器值，key代表寄存器地址，value代表值
     *
     * @param item
     * @return
     */
    private SparseArray<String> getRegisterValues(Item item) {
        // The item's first register address picks the encoding. Most cases yield one entry under
        // that address; battery type yields two and the date-time yields one long value.
        SparseArray<String> registers = item.getRegisters();

        SparseArray<String> values = new SparseArray<>();

        String value = item.getNewViewValue();

        int registerAddress = registers.keyAt(0);

        switch (registerAddress) {
            case 200:
                // Battery type writes both of the item's first two addresses; any label not
                // matched here gives "0000","0002".
                if (mContext.getString(R.string.batt_v_mode).equals(value)) {
                    values.put(registers.keyAt(0), "0000");
                    values.put(registers.keyAt(1), "0000");
                } else if (mContext.getString(R.string.batt_electricity_mode).equals(value)) {
                    values.put(registers.keyAt(0), "0000");
                    values.put(registers.keyAt(1), "0001");
                } else if (mContext.getString(R.string.bms_lithium_batt).equals(value)) {
                    values.put(registers.keyAt(0), "0001");
                    values.put(registers.keyAt(1), "0001");
                } else {
                    values.put(registers.keyAt(0), "0000");
                    values.put(registers.keyAt(1), "0002");
                }
                break;
            case 22:
                // The picker text must match this pattern. On ParseException the stack trace is
                // printed and the map is returned empty.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale
                        .getDefault());
                try {
                    Date date = sdf.parse(value);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // The year is stored as an offset from 2000; the month gets +1 because
                    // Calendar months count from 0.
                    int year = calendar.get(Calendar.YEAR) - 2000;
                    int mouth = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    int second = calendar.get(Calendar.SECOND);

                    // Each of the six fields is converted to hex and passed to polishing with 1,
                    // then the pieces are joined into one string under the first address.
                    value = ModbusUtil.polishing(HexadecimalUtil
                            .decimalismToHexadecimalUnsigned(year), 1);
                    value += ModbusUtil.polishing(HexadecimalUtil
                            .decimalismToHexadecimalUnsigned(mouth), 1);
                    value += ModbusUtil.polishing(HexadecimalUtil
                            .decimalismToHexadecimalUnsigned(day), 1);
                    value += ModbusUtil.polishing(HexadecimalUtil
                            .decimalismToHexadecimalUnsigned(hour), 1);
                    value += ModbusUtil.polishing(HexadecimalUtil
                            .decimalismToHexadecimalUnsigned(minute), 1);
                    value += ModbusUtil.polishing(HexadecimalUtil
                            .decimalismToHexadecimalUnsigned(second), 1);

                    values.put(registers.keyAt(0), value);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
            case 250:
            case 251:
            case 252:
            case 253:
            case 254:
            case 255:
                // A time such as "08:30" becomes "0830" and then 830, hex 33E, padded by polishing
                // with 2. The HHMM digits are sent as one number, not as minutes. Integer.valueOf
                // throws if anything other than digits remains.
                value = value.replace(":", "");

                int time = Integer.valueOf(value);

                value = ModbusUtil.polishing(HexadecimalUtil
                        .decimalismToHexadecimalUnsigned(time), 2);

                values.put(registers.keyAt(0), value);
                break;
            default:
                switch (registerAddress) {
                    case 44:
                    case 214:
                    case 247:
                    case 248:
                        // In two-choice cases, any label other than the first maps to "0001".
                        if (mContext.getString(R.string.dy_disable).equals(value)) {
                            value = "0000";
                        } else {
                            value = "0001";
                        }
                        break;
                    case 235:
                        if (mContext.getString(R.string.generator_input).equals(value)) {
                            value = "0000";
                        } else if (mContext.getString(R.string.smartload_output).equals(value)) {
                            value = "0001";
                        } else if (mContext.getString(R.string.miclnv_input).equals(value)) {
                            value = "0002";
                        } else {
                            // In three- and four-choice cases an unmatched label gives an empty
                            // string, which is still stored and sent.
                            value = "";
                        }
                        break;
                    case 243:
                        if (mContext.getString(R.string.batt_first).equals(value)) {
                            value = "0000";
                        } else {
                            value = "0001";
                        }
                        break;
                    case 244:
                        if (mContext.getString(R.string.grid_selling_first).equals(value)) {
                            value = "0000";
                        } else if (mContext.getString(R.string.zero_export_to_load).equals(value)) {
                            value = "0001";
                        } else if (mContext.getString(R.string.zero_export_to_ct).equals(value)) {
                            value = "0002";
                        } else {
                            value = "";
                        }
                        break;
                    case 283:
                        if (mContext.getString(R.string.dy_off).equals(value)) {
                            value = "0000";
                        } else if (mContext.getString(R.string.dy_enable).equals(value)) {
                            value = "0001";
                        } else if (mContext.getString(R.string.dy_clear).equals(value)) {
                            value = "0002";
                        } else {
                            value = "";
                        }
                        break;
                    case 284:
                        if (mContext.getString(R.string.general_standard).equals(value)) {
                            value = "0000";
                        } else if (mContext.getString(R.string.ul1741_ieee1547).equals(value)) {
                            value = "0001";
                        } else if (mContext.getString(R.string.cpuc_rule21).equals(value)) {
                            value = "0002";
                        } else if (mContext.getString(R.string.srd_ul1741).equals(value)) {
                            value = "0003";
                        } else {
                            value = "";
                        }
                        break;
                    case 285:
                        if (mContext.getString(R.string.hz_50).equals(value)) {
                            value = "0000";
                        } else {
                            value = "0001";
                        }
                        break;
                    case 286:
                        if (mContext.getString(R.string._220v_single_phase).equals(value)) {
                            value = "0000";
                        } else if (mContext.getString(R.string._120_240v_split_phase).equals(value)) {
                            value = "0001";
                        } else if (mContext.getString(R.string._120_208v_3_phase).equals(value)) {
                            value = "0002";
                        } else {
                            value = "";
                        }
                        break;
                    default:
                        // Plain numbers are scaled by the item's rate and encoded as signed hex in
                        // getHexadecimalValue.
                        value = ModbusUtil.polishing(getHexadecimalValue(item), 2);
                        break;
                }

                // Every single-register case is stored under the item's first address.
                values.put(registers.keyAt(0), value);
        }

        return values;
    }

    /**
     * 获取16进制值，有符号
     *
     * @param item
     * @return
     */
    private String getHexadecimalValue(Item item) {
        // The scaled value is rounded to the nearest whole number and cut to short. Values outside
        // -32768 to 32767 wrap around. For example, 12.34 with a rate of 10 gives 123, which is
        // hex "007B".
        double newValue = Double.parseDouble(item.getNewViewValue()) * item.getRate();

        return HexadecimalUtil.decimalismToHexadecimalSigned((short) Math.round(newValue));
    }

    /**
     * Does nothing when no view is attached or when refreshItemList left the item locked.
     */
    public void edit(int index, Item item) {
        if (!isViewAttached()) {
            return;
        }

        if (!item.isChangeable()) {
            return;
        }

        // Interaction 1 shows an option list. Its addresses match the label cases in
        // getRegisterValues, so a chosen label maps back to a register value.
        if (item.getInteraction() == 1) {
            String[] statuses = null;

            int registerAddress = item.getRegisters().keyAt(0);

            switch (registerAddress) {
                case 44:
                case 214:
                case 247:
                case 248:
                    statuses = mContext.getResources().getStringArray(R.array.dy_enable_disable);
                    break;
                case 200:
                    statuses = mContext.getResources().getStringArray(R.array.battTypes);
                    break;
                case 235:
                    statuses = mContext.getResources().getStringArray(R.array.smartloadSetups);
                    break;
                case 243:
                    statuses = mContext.getResources().getStringArray(R.array.energyPatterns);
                    break;
                case 244:
                    statuses = mContext.getResources().getStringArray(R.array.systemWorkModes);
                    break;
                case 283:
                    statuses = mContext.getResources().getStringArray(R.array.arcSetups);
                    break;
                case 284:
                    statuses = mContext.getResources().getStringArray(R.array.gridModes);
                    break;
                case 285:
                    statuses = mContext.getResources().getStringArray(R.array.gridFrequencys);
                    break;
                case 286:
                    statuses = mContext.getResources().getStringArray(R.array.gridTypes);
                    break;
            }

            if (!TextUtil.isEmpty(statuses)) {
                getView().onShowPopupWindow(index, statuses);
            }
        } else if (item.getInteraction() == 2) {
            int registerAddress = item.getRegisters().keyAt(0);

            switch (registerAddress) {
                case 250:
                case 251:
                case 252:
                case 253:
                case 254:
                case 255:
                    // The pickers supply the formats getRegisterValues parses: a time of day for
                    // 250–255, and a date-time for the others, such as 22.
                    getView().onShowTimePicker(index);
                    break;
                default:
                    getView().onShowDatePicker(index);
                    break;
            }
        } else {
            // Any other interaction gets typed input, but only interaction 0 is range-checked
            // later.
            getView().onShowInputView(index);
        }
    }
}
