/*
 * Builds the settings rows for five menus from paired title and address resource arrays. For each
 * register address it sets the value range, unit, scaling rate and interaction type, and it hides
 * rows based on register values that are already known. It then fills the rows in by reading their
 * registers one at a time through TCPTask. mItemIndex walks the items and mAddressIndex walks each
 * item's registers; both are shared with the callbacks. As each item finishes, getViewValue turns
 * it into a display string, the attached view is told, and refreshView starts the next item.
 * getItemList produces the rows, and getItemValues must be called with them to start the reads.
 */
package com.draradex.dylocalmode.presenter.read;

import android.content.Context;
import android.util.SparseArray;

import com.draradex.dylocalmode.R;
import com.draradex.dylocalmode.constant.StatusCodeConsts;
import com.draradex.dylocalmode.model.Item;
import com.draradex.dylocalmode.model.ReviceOfRead;
import com.draradex.dylocalmode.model.SendOfRead;
import com.draradex.dylocalmode.model.Status;
import com.draradex.dylocalmode.model.ValueRange;
import com.draradex.dylocalmode.presenter.base.BasePersenter;
import com.draradex.dylocalmode.presenter.base.ICallback;
import com.draradex.dylocalmode.task.TCPTask;
import com.draradex.dylocalmode.util.HexadecimalUtil;
import com.draradex.dylocalmode.util.ModbusUtil;
import com.draradex.dylocalmode.util.TextUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for an IRead view; read progress is kept in fields rather than passed along, so the
 * callbacks and helpers all work on the same cursors.
 */
public class ReadImpl extends BasePersenter<IRead> {

    /**
     * Source of resource arrays, strings and status messages; every list builder and getViewValue
     * depend on it.
     */
    private Context mContext;
    /**
     * Serial number placed into every SendOfRead built by getOrder.
     */
    private String mSN;
    /**
     * Items being read in the current pass; values, statuses and display strings are written into
     * these Item objects as reads complete.
     */
    private List<Item> mItemList;
    /**
     * Register map of the item at mItemIndex, loaded by getAddresses and scanned by
     * getRegisterValue.
     */
    private SparseArray<String> mRegisters;
    private int mItemIndex;// 参数序号
    /**
     * Last valid index of mItemList, size minus one; refreshView stops advancing to a next item
     * once mItemIndex reaches it.
     */
    private int mItemMaxIndex;
    private int mAddressIndex;// 地址序号
    /**
     * Last valid index of mRegisters; refreshView treats an item as finished when mAddressIndex
     * equals it, which is why the failure paths jump straight to this value.
     */
    private int mAddressMaxIndex;

    public ReadImpl(Context context, String SN) {
        mContext = context;
        mSN = SN;
    }

    /**
     * Menu index 0 to 4 selects a row builder, and any other index yields null. Menus 0, 1 and 3
     * take currentRegisters because their visible rows depend on registers 200, 213, 235, 244 and
     * 248 read earlier; menu 1 also prefills values for 244 and 248.
     */
    public List<Item> getItemList(int menu, SparseArray<String> currentRegisters) {
        switch (menu) {
            case 0:
                return getBatterySettingItemList(currentRegisters);

            case 1:
                return getSystemWorkModeItemList(currentRegisters);

            case 2:
                return getGridSettingItemList();

            case 3:
                return getSmartLoadItemList(currentRegisters);

            case 4:
                return getBasicSettingItemList();

            default:
                return null;
        }
    }

    /**
     * Pairs titles[i] with addresses[i]; the loop length comes from titles, so the address array
     * needs at least as many entries. Address 0 is a combined row over registers 200 and 213, with
     * both values copied from currentRegisters.
     */
    private List<Item> getBatterySettingItemList(SparseArray<String> currentRegisters) {
        String[] titles = mContext.getResources().getStringArray(R.array.batterySettingTitles);
        int[] addresses = mContext.getResources().getIntArray(R.array.batterySettingAddresses);
        int length = titles.length;

        List<Item> result = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            Item.Builder itemBuilder = new Item.Builder();

            int address = addresses[i];
            String title = titles[i];

            itemBuilder.title(title);

            SparseArray<String> registers = new SparseArray<>();
            if (address == 0) {
                registers.put(200, currentRegisters.get(200));
                registers.put(213, currentRegisters.get(213));
                itemBuilder.interaction(1);
            } else {
                // A null value marks the register as unread; getRegisterValue requests every empty
                // value from the device.
                registers.put(address, null);
            }
            itemBuilder.registers(registers);

            // The rate is the divisor getViewValue applies to the raw reading. For 201, a raw 5300
            // at rate 100 becomes 53.0 V; for 208, a raw 5 at rate 2 becomes 2.5 hours.
            switch (address) {
                case 325:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 3.0d));
                    break;

                case 214:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 1.0d));
                    itemBuilder.interaction(1);
                    break;

                case 201:
                case 202:
                case 203:
                    itemBuilder.valueRanges(new ValueRange(38.0d, 61.0d));
                    itemBuilder.unit(mContext.getString(R.string.unit_V));
                    itemBuilder.rate(100.0d);

                    break;

                case 204:
                    itemBuilder.valueRanges(new ValueRange(10.0d, 2000.0d));
                    itemBuilder.unit(mContext.getString(R.string.unit_Ah));

                    break;

                case 207:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 90.0d));
                    itemBuilder.unit(mContext.getString(R.string.unit_day));

                    break;

                case 208:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 10.0d));
                    itemBuilder.unit(mContext.getString(R.string.unit_hour));
                    itemBuilder.rate(2.0d);

                    break;

                case 209:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 20.0d));
                    itemBuilder.unit(mContext.getString(R.string.unit_C));

                    break;

                case 210:
                case 211:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 185d));
                    itemBuilder.unit(mContext.getString(R.string.unit_A));

                    break;

                case 217:
                case 218:
                case 219:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 100d));
                    itemBuilder.unit(mContext.getString(R.string.unit_percent));

                    break;

                case 220:
                case 221:
                case 222:
                    itemBuilder.valueRanges(new ValueRange(38.0d, 61.0d));
                    itemBuilder.unit(mContext.getString(R.string.unit_V));
                    itemBuilder.rate(100.0d);

                    break;

                default:
                    break;
            }

            // Parsed from currentRegisters on every pass of the loop, not from the rows being
            // built.
            int D200 = HexadecimalUtil.hexadecimalToDecimalismUnsigned(currentRegisters.get(200));
            int D213 = HexadecimalUtil.hexadecimalToDecimalismUnsigned(currentRegisters.get(213));

            // When D200 is 0 and D213 is 2, the current row is added and the for loop ends, so
            // rows at later indices are never considered.
            if (D200 == 0 && D213 == 2) {
                result.add(itemBuilder.build());
                break;
            } else {

                // Rows 220 to 222 appear only when D200 is 0 and D213 is 0 or 1. The final else-if
                // below excludes this range, so these rows are not added a second time.
                if (address >= 220 && address <= 222) {

                    if (D200 == 0 && (D213 == 0 ||
                            D213 == 1)) {
                        result.add(itemBuilder.build());
                    }
                }
            }

            // 325 is listed only when D200 is 1. 201, 202, 207, 208 and 209 need D200 of 0 with
            // D213 of 0 or 1. 203 is not in this set and falls to the unconditional branch.
            if (address == 325 || address == 202 ||
                    address == 201 ||
                    address == 207 || address == 208 ||
                    address == 209) {
                if (address == 325 && D200 == 1) {
                    result.add(itemBuilder.build());
                } else {

                    if ((address == 202 || address == 201 || address == 207 || address ==
                            208 || address == 209) && D200 ==
                            0 && (D213 == 0 || D213 == 1)) {
                        result.add(itemBuilder.build());
                    }
                }
            } else if (address < 220 || address > 222) {
                // Every address outside 220 to 222 that is not in the conditional set above is
                // always added, including the combined row 0 and 203.
                result.add(itemBuilder.build());
            }

        }

        return result;
    }

    /**
     * Rows for 244 and 248 carry their current values from currentRegisters, so a non-empty value
     * there is not read again. Those two values also decide which other rows appear.
     */
    private List<Item> getSystemWorkModeItemList(SparseArray<String> currentRegisters) {
        String[] titles = mContext.getResources().getStringArray(R.array
                .systemWorkModeTitles);
        int[] addresses = mContext.getResources().getIntArray(R.array
                .systemWorkModeAddresses);
        int length = titles.length;

        List<Item> result = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            Item.Builder itemBuilder = new Item.Builder();

            int address = addresses[i];
            String title = titles[i];

            itemBuilder.title(title);

            SparseArray<String> registers = new SparseArray<>();
            if (address == 244 || address == 248) {
                registers.put(address, currentRegisters.get(address));
            } else {
                registers.put(address, null);
            }
            itemBuilder.registers(registers);

            // Interaction 2 marks 250 to 255 as time entries in 0 to 2359, which getViewValue
            // shows as hour and minute. 262 to 267 use rate 100, so a raw 5200 reads as 52.0 V.
            switch (address) {
                case 243:
                case 247:
                case 248:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 1.0d));
                    itemBuilder.interaction(1);
                    break;

                case 244:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 2.0d));
                    itemBuilder.interaction(1);
                    break;

                case 245:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 8000.0d));
                    itemBuilder.unit(mContext.getString(R.string.unit_W));
                    break;

                case 250:
                case 251:
                case 252:
                case 253:
                case 254:
                case 255:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 2359.0d));
                    itemBuilder.interaction(2);
                    break;

                case 256:
                case 257:
                case 258:
                case 259:
                case 260:
                case 261:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 8000.0d));
                    itemBuilder.unit(mContext.getString(R.string.unit_W));
                    break;

                case 262:
                case 263:
                case 264:
                case 265:
                case 266:
                case 267:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 58.0d));
                    itemBuilder.unit(mContext.getString(R.string.unit_V));
                    itemBuilder.rate(100.0d);
                    break;

                case 268:
                case 269:
                case 270:
                case 271:
                case 272:
                case 273:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 100d));
                    itemBuilder.unit(mContext.getString(R.string.unit_percent));
                    break;

                default:
                    break;

            }

            // 243, 244, 245 and 248 are listed unconditionally.
            if (address == 244 || address == 248 ||
                    address ==
                            245
                    || address == 243) {
                result.add(itemBuilder.build());

            } else {
                // 247 is listed only when register 244 is non-zero.
                if (address == 247) {
                    int D244 = HexadecimalUtil.hexadecimalToDecimalismUnsigned(currentRegisters.get
                            (244));
                    if (D244 != 0) {
                        result.add(itemBuilder.build());
                    }
                }

                // Parsed for every remaining address, including 247; an address matching none of
                // the ranges below adds nothing.
                int D248 = HexadecimalUtil.hexadecimalToDecimalismUnsigned(currentRegisters.get
                        (248));

                // 250 to 261 need 248 to be non-zero. 262 to 267 also need D200 of 0 and D213 of
                // 0, while 268 to 273 need D213 of 1, so at most one of those two groups appears.
                if (address >= 250 && address <= 261) {
                    // time
                    if (D248 != 0) {
                        result.add(itemBuilder.build());
                    }
                } else if (address >= 262 && address <= 267) {
                    // voltage
                    int D200 = HexadecimalUtil.hexadecimalToDecimalismUnsigned(currentRegisters.get
                            (200));
                    int D213 = HexadecimalUtil.hexadecimalToDecimalismUnsigned(currentRegisters.get
                            (213));

                    if (D248 != 0 && D200 == 0 &&
                            D213 ==
                            0) {
                        result.add(itemBuilder.build());
                    }
                } else if (address >= 268 && address <= 273) {
                    // SOC
                    int D200 = HexadecimalUtil.hexadecimalToDecimalismUnsigned(currentRegisters.get
                            (200));
                    int D213 = HexadecimalUtil.hexadecimalToDecimalismUnsigned(currentRegisters.get
                            (213));

                    if (D248 != 0 && D200 == 0 &&
                            D213 ==
                            1) {
                        result.add(itemBuilder.build());
                    }
                }
            }
        }

        return result;
    }

    /**
     * Every row of this menu is always listed, and none are prefilled, so each register is read
     * from the device.
     */
    private List<Item> getGridSettingItemList() {
        String[] titles = mContext.getResources().getStringArray(R.array
                .gridSettingTitles);
        int[] addresses = mContext.getResources().getIntArray(R.array
                .gridSettingAddresses);
        int length = titles.length;

        List<Item> result = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            Item.Builder itemBuilder = new Item.Builder();

            int address = addresses[i];
            String title = titles[i];

            itemBuilder.title(title);

            SparseArray<String> registers = new SparseArray<>();
            registers.put(address, null);
            itemBuilder.registers(registers);

            switch (address) {
                case 284:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 3.0d));
                    itemBuilder.interaction(1);
                    break;

                case 285:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 1.0d));
                    itemBuilder.interaction(1);
                    break;

                case 286:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 2.0d));
                    itemBuilder.interaction(1);
                    break;

                case 287:
                case 288:
                    itemBuilder.valueRanges(new ValueRange(180.0d, 270.0d));
                    itemBuilder.unit(mContext.getString(R.string.unit_V));
                    // At rate 10, a raw 2300 becomes 230.0 V.
                    itemBuilder.rate(10.0d);

                    break;

                case 289:
                case 290:
                    itemBuilder.valueRanges(new ValueRange(45.0d, 65.0d));
                    itemBuilder.unit(mContext.getString(R.string.unit_Hz));
                    // At rate 100, a raw 6000 becomes 60.00 before one-decimal formatting gives
                    // 60.0 Hz.
                    itemBuilder.rate(100.0d);

                    break;

                case 282:
                    itemBuilder.valueRanges(new ValueRange(10.0d, 300.0d));
                    itemBuilder.unit(mContext.getString(R.string.unit_seconds));
                    break;

                case 295:
                    // Three accepted ranges: negative, exactly 1.0, and positive. With rate 1000,
                    // a signed raw value of -800 maps to -0.800 and 1000 maps to 1.000.
                    itemBuilder.valueRanges(new ValueRange(-0.999d, -0.8d), new
                            ValueRange(1.0d, 1.0d),
                            new ValueRange(0.8d, 0.999d));
                    itemBuilder.rate(1000.0d);
                    break;

                default:
                    break;
            }

            result.add(itemBuilder.build());
        }

        return result;

    }

    /**
     * 235 is always listed. 236 and 238 need D200 of 0, D213 of 0 and D235 of 1 or 2; 237 and 239
     * need D213 of 1 instead.
     */
    private List<Item> getSmartLoadItemList(SparseArray<String> currentRegisters) {
        String[] titles = mContext.getResources().getStringArray(R.array
                .smartloadTitles);
        int[] addresses = mContext.getResources().getIntArray(R.array
                .smartloadAddresses);
        int length = titles.length;

        List<Item> result = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            Item.Builder itemBuilder = new Item.Builder();

            int address = addresses[i];
            String title = titles[i];

            itemBuilder.title(title);

            SparseArray<String> registers = new SparseArray<>();
            registers.put(address, null);
            itemBuilder.registers(registers);

            switch (address) {
                case 235:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 2.0d));
                    itemBuilder.interaction(1);
                    break;

                case 237:
                case 239:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 100.0d));
                    itemBuilder.unit(mContext.getString(R.string.unit_percent));

                    break;

                case 236:
                case 238:
                    itemBuilder.valueRanges(new ValueRange(38.0d, 63.0d));
                    itemBuilder.rate(100.0d);
                    itemBuilder.unit(mContext.getString(R.string.unit_V));

                    break;

                default:
                    break;
            }

            if (address == 235) {
                result.add(itemBuilder.build());
            } else {
                // All three come from currentRegisters. The value read for 235 during this pass
                // has no effect on which rows were built.
                int D200 = HexadecimalUtil.hexadecimalToDecimalismUnsigned(currentRegisters.get
                        (200));
                int D213 = HexadecimalUtil.hexadecimalToDecimalismUnsigned(currentRegisters.get
                        (213));
                int D235 = HexadecimalUtil.hexadecimalToDecimalismUnsigned(currentRegisters.get
                        (235));

                if (address == 236 || address == 238) {
                    if (D200 == 0 && D213 ==
                            0 &&
                            (D235
                                    == 1 || D235 == 2)) {
                        result.add(itemBuilder.build());
                    }
                }

                if (address == 237 || address == 239) {
                    if (D200 == 0 && D213 ==
                            1 &&
                            (D235
                                    == 1 || D235 == 2)) {
                        result.add(itemBuilder.build());
                    }
                }
            }

        }

        return result;
    }

    /**
     * All rows are listed. 22 uses interaction 2; getOrder reads it with a register size of 3, and
     * getViewValue shows it as a date and time.
     */
    private List<Item> getBasicSettingItemList() {
        String[] titles = mContext.getResources().getStringArray(R.array
                .basicSettingTitles);
        int[] addresses = mContext.getResources().getIntArray(R.array
                .basicSettingAddresses);
        int length = titles.length;

        List<Item> result = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            Item.Builder itemBuilder = new Item.Builder();

            int address = addresses[i];
            String title = titles[i];

            itemBuilder.title(title);

            SparseArray<String> registers = new SparseArray<>();
            registers.put(address, null);
            itemBuilder.registers(registers);

            switch (address) {
                case 44:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 1.0d));
                    itemBuilder.interaction(1);
                    break;

                case 283:
                    itemBuilder.valueRanges(new ValueRange(0.0d, 2.0d));
                    itemBuilder.interaction(1);
                    break;

                case 22:
                    itemBuilder.interaction(2);
                    break;

                default:
                    break;
            }

            result.add(itemBuilder.build());
        }

        return result;
    }

    /**
     * Starts the read sequence. It returns silently when no view is attached; otherwise it calls
     * onPrepare, resets the item cursor and begins with item 0. The list must be non-empty and
     * each item must hold at least one register, because index 0 is read straight away.
     */
    public void getItemValues(List<Item> itemList) {
        if (!isViewAttached()) {
            return;
        }
        getView().onPrepare();

        // The caller's list is stored, not copied, so later values and statuses land in the
        // caller's Item objects.
        mItemList = itemList;
        mItemIndex = 0;
        mItemMaxIndex = mItemList.size() - 1;

        getAddresses();
    }

    /**
     * 遍历参数的地址
     */
    private void getAddresses() {
        // Loads the current item's register map and resets the address cursor before searching for
        // its first unread register.
        Item item = mItemList.get(mItemIndex);
        mRegisters = item.getRegisters();
        mAddressIndex = 0;
        mAddressMaxIndex = mRegisters.size() - 1;

        getRegisterValue();
    }

    /**
     * 获取地址的值
     */
    private void getRegisterValue() {
        // Non-empty values, such as a prefilled 200, 213, 244 or 248, are skipped by recursion,
        // and the first empty one triggers a network read. If every register is already filled,
        // the item gets status "01" and refreshView runs at once without any request.
        String value = mRegisters.valueAt(mAddressIndex);
        if (TextUtil.isEmpty(value)) {
            request(getOrder());
        } else {
            if (mAddressIndex < mAddressMaxIndex) {
                mAddressIndex++;
                getRegisterValue();
            } else {
                mItemList.get(mItemIndex).setStatus(new Status("01",
                        StatusCodeConsts.getStatusMsg(mContext, "01")));

                refreshView();
            }
        }
    }

    /**
     * 发送请求读取寄存器数据
     */
    private void request(String order) {
        // Both callbacks read mItemIndex and mAddressIndex as they stand when the response
        // arrives, not as they were when the request was sent.
        new TCPTask(new ICallback<String[]>() {

            @Override
            public void onSuccess(String[] result) {
                // The response is dropped when the view is gone, so nothing is stored for it.
                if (!isViewAttached()) {
                    return;
                }
                ReviceOfRead reviceOfRead = new ReviceOfRead(result);

                String value = reviceOfRead.getValue();
                Item item = mItemList.get(mItemIndex);

                // "01" is treated as success: the value goes into the current register slot and
                // the next register of the same item is requested directly, without the
                // empty-value check in getRegisterValue.
                if ("01".equals(reviceOfRead.getStatus())) {
                    item.getRegisters().setValueAt(mAddressIndex, value);

                    if (mAddressIndex < mAddressMaxIndex) {
                        mAddressIndex++;
                        request(getOrder());
                    } else {
                        item.setStatus(new Status("01", StatusCodeConsts
                                .getStatusMsg(mContext, "01")));
                    }
                } else {
                    // Any other status ends the item: the cursor jumps to its last register so
                    // refreshView finalizes it, and the returned value is used as the status code
                    // for the message lookup.
                    mAddressIndex = mAddressMaxIndex;

                    Status status = new Status(value, StatusCodeConsts.getStatusMsg(mContext,
                            value));
                    mItemList.get(mItemIndex).setStatus(status);
                }
            }

            @Override
            public void onFail() {
                // A transport failure is recorded with code "-1" and also ends the current item.
                mAddressIndex = mAddressMaxIndex;

                Status status = new Status("-1", StatusCodeConsts
                        .getStatusMsg(mContext, "-1"));
                mItemList.get(mItemIndex).setStatus(status);
            }

            @Override
            public void onComplete() {
                // Runs after every response, but refreshView only acts once the item's cursor is
                // on its last register.
                refreshView();
            }
        }).execute(order);
    }

    /**
     * 刷新界面
     */
    private void refreshView() {
        if (!isViewAttached()) {
            return;
        }
        // When the item is finished, this clears loading, builds the display string (null while
        // any register is still empty) and notifies the view for this index. If items remain, it
        // starts the next one, which can recurse back here through getRegisterValue.
        if (mAddressIndex == mAddressMaxIndex) {
            Item item = mItemList.get(mItemIndex);
            item.setLoading(false);
            String viewValue = getViewValue(item);
            item.setViewValue(viewValue);
            getView().onRefreshItem(mItemIndex, item);

            if (mItemIndex < mItemMaxIndex) {
                mItemIndex++;
                getAddresses();
            }
        }

        // Runs whenever the cursor is on the last item, including the call that has just advanced
        // to it. It can therefore fire more than once in a pass, each time enabling editing on
        // every item.
        if (mItemIndex == mItemMaxIndex) {
            for (Item item :
                    mItemList) {
                item.setChangeable(true);
            }

            getView().onRefreshItemList(mItemList);
        }
    }

    /**
     * 拼装界面值
     */
    private String getViewValue(Item item) {
        // Any empty register means there is no display value yet, which is the case after a failed
        // read.
        SparseArray<String> registers = item.getRegisters();
        int size = registers.size();
        for (int i = 0; i < size; i++) {
            String s = registers.valueAt(i);
            if (TextUtil.isEmpty(s)) {
                return null;
            }
        }

        // SparseArray keeps its keys sorted ascending, so the combined battery row reports 200
        // first, ahead of 213.
        int key = registers.keyAt(0);

        // Maps the 200/213 pair to a battery mode text. The pairs (0,0), (0,1), (1,1) and (0,2)
        // each have a string; every other pair gives "ERROR".
        if (key == 200) {
            int D200 = HexadecimalUtil.hexadecimalToDecimalismUnsigned(registers.get(200));
            int D213 = HexadecimalUtil.hexadecimalToDecimalismUnsigned(registers.get(213));
            if (D200 == 0 && D213 == 0) {
                return mContext.getResources().getString(R.string.batt_v_mode);
            } else if (D200 == 0 && D213 == 1) {
                return mContext.getResources().getString(R.string.batt_electricity_mode);
            } else if (D200 == 1 && D213 == 1) {
                return mContext.getResources().getString(R.string.bms_lithium_batt);
            } else if (D200 == 0 && D213 == 2) {
                return mContext.getResources().getString(R.string.no_battery);
            } else {
                return "ERROR";
            }
        }

        // Register 22 holds the three-register hex string, split into six pieces. Piece 0 plus
        // 2000 is the year, followed by two date fields, a tab and three colon-separated time
        // fields, each converted unsigned and shown without zero padding.
        if (key == 22) {
            String hexadecimalYYYY = registers.valueAt(0);
            String[] split = TextUtil.split(hexadecimalYYYY, 2);
            if (TextUtil.isEmpty(split)) {
                return "ERROR";
            }
            int D2000_hour = HexadecimalUtil.hexadecimalToDecimalismUnsigned(split[0]) + 2000;

            return D2000_hour + "-" + HexadecimalUtil.hexadecimalToDecimalismUnsigned(split[1]) + "-" + HexadecimalUtil.hexadecimalToDecimalismUnsigned(split[2]) + "\t"
                    + HexadecimalUtil.hexadecimalToDecimalismUnsigned(split[3]) + ":" + HexadecimalUtil.hexadecimalToDecimalismUnsigned(split[4]) + ":" + HexadecimalUtil.hexadecimalToDecimalismUnsigned(split[5]);

        }

        // These registers hold HHMM as a plain number. Raw 0x0596 is 1430, which
        // ModbusUtil.polishing pads and TextUtil.split cuts into two-character pieces, giving
        // "14:30".
        if (key >= 250 && key <= 255) {
            String value = registers.valueAt(0);
            int DecimalismUnsigned = HexadecimalUtil.hexadecimalToDecimalismUnsigned(value);

            String polishing = ModbusUtil.polishing(String.valueOf(DecimalismUnsigned), 2);
            String[] split = TextUtil.split(polishing, 2);
            if (TextUtil.isEmpty(split)) {
                return null;
            } else {
                return split[0] + ":" + split[1];
            }

        }

        // All remaining keys are interpreted through the signed 16-bit conversion.
        String value = registers.valueAt(0);
        short D = HexadecimalUtil.hexadecimalToDecimalismSigned(value);

        switch (key) {
            // The result always carries a minus sign. A raw 5 becomes 5.0, then -5.0 after
            // negation; when the negated text has no "-", as for a negative raw value, one is
            // prefixed.
            case 209: {
                DecimalFormat df = new DecimalFormat("0.0");
                double current = (double) D / item.getRate();
                String format = df.format(current);
                format = TextUtil.subZeroAndDot(0.0 - Double.parseDouble(format));

                if (!format.contains("-")) {
                    format = "-" + format;
                }

                return format;
            }

            // Zero means disabled, and any non-zero value means enabled.
            case 44:
            case 214:
            case 247:
            case 248: {
                int strId;
                if (D == 0) {
                    strId = R.string.dy_disable;
                } else {
                    strId = R.string.dy_enable;
                }

                return mContext.getString(strId);
            }

            // Any non-zero value selects the second choice, load first, just as 285 treats any
            // non-zero value as 60 Hz.
            case 243: {
                int strId;
                if (D == 0) {
                    strId = R.string.batt_first;
                } else {
                    strId = R.string.load_first;
                }

                return mContext.getString(strId);
            }

            // Codes outside 0 to 2 show "ERROR"; 284, 286, 283 and 235 follow the same pattern
            // over their own code lists.
            case 244: {

                if (D == 0) {
                    return mContext.getString(R.string.grid_selling_first);
                } else if (D == 1) {
                    return mContext.getString(R.string.zero_export_to_load);
                } else if (D == 2) {
                    return mContext.getString(R.string.zero_export_to_ct);
                } else {
                    return "ERROR";
                }
            }

            case 284: {
                if (D == 0) {
                    return mContext.getString(R.string.general_standard);
                } else if (D == 1) {
                    return mContext.getString(R.string.ul1741_ieee1547);
                } else if (D == 2) {
                    return mContext.getString(R.string.cpuc_rule21);
                } else if (D == 3) {
                    return mContext.getString(R.string.srd_ul1741);
                } else {
                    return "ERROR";
                }
            }

            case 285: {
                int strId;
                if (D == 0) {
                    strId = R.string.hz_50;
                } else {
                    strId = R.string.hz_60;
                }

                return mContext.getString(strId);
            }

            case 286: {
                if (D == 0) {
                    return mContext.getString(R.string._220v_single_phase);
                } else if (D == 1) {
                    return mContext.getString(R.string._120_240v_split_phase);
                } else if (D == 2) {
                    return mContext.getString(R.string._120_208v_3_phase);
                } else {
                    return "ERROR";
                }
            }

            // Shown to three decimals; for example, a raw 950 at rate 1000 gives "0.950".
            case 295: {
                DecimalFormat df = new DecimalFormat("0.000");
                double current = (double) D / item.getRate();
                String format = df.format(current);

                return format;
            }

            case 283: {
                if (D == 0) {
                    return mContext.getString(R.string.dy_off);
                } else if (D == 1) {
                    return mContext.getString(R.string.dy_enable);
                } else if (D == 2) {
                    return mContext.getString(R.string.dy_clear);
                } else {
                    return "ERROR";
                }
            }

            case 235: {
                if (D == 0) {
                    return mContext.getString(R.string.generator_input);
                } else if (D == 1) {
                    return mContext.getString(R.string.smartload_output);
                } else if (D == 2) {
                    return mContext.getString(R.string.miclnv_input);
                } else {
                    return "ERROR";
                }
            }

            // Divided by the row's rate, rounded to one decimal by DecimalFormat and passed
            // through TextUtil.subZeroAndDot. A raw 2300 at rate 10 is 230.0 before that last
            // step.
            default: {
                DecimalFormat df = new DecimalFormat("0.0");
                double current = (double) D / item.getRate();
                String format = df.format(current);

                return TextUtil.subZeroAndDot(Double.parseDouble(format));
            }

        }
    }

    /**
     * 组装读取命令
     */
    private String getOrder() {
        // Uses the register key at mAddressIndex of the current item, so the cursors must already
        // point at the register being requested.
        int register = mItemList.get(mItemIndex).getRegisters().keyAt(mAddressIndex);
        SendOfRead sendOfRead = new SendOfRead(mSN, register);
        // Register 22 is requested with size 3, so one response carries the whole value that
        // getViewValue later splits into six pieces.
        if (register == 22) {
            sendOfRead.setRegisterSize(3);
        }

        return sendOfRead.toString();
    }

}
