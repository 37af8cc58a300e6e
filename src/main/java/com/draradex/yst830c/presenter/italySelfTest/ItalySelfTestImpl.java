/*
 * Reads the self-test results from a meter and hands them to the attached view. getItalyItemList
 * sends one read request through TCPTask and parses the reply into one Item per register. The
 * first register becomes a status text, and the remaining items are grouped four to an ItalyGroup.
 * The context supplies item titles and localized status strings, and each callback does nothing
 * once the view is detached.
 */
package com.draradex.yst830c.presenter.italySelfTest;

import android.content.Context;

import com.draradex.yst830c.R;
import com.draradex.yst830c.model.ItalyGroup;
import com.draradex.yst830c.model.Item;
import com.draradex.yst830c.model.ReviceOfRead;
import com.draradex.yst830c.model.SendOfRead;
import com.draradex.yst830c.presenter.base.BasePresenter;
import com.draradex.yst830c.presenter.base.ICallback;
import com.draradex.yst830c.task.TCPTask;
import com.draradex.yst830c.util.HexadecimalUtil;
import com.draradex.yst830c.util.ModbusUtil;
import com.draradex.yst830c.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ItalySelfTestImpl extends BasePresenter<IItalySelfTest> {
    private Context mContext;
    private String mSN;

    public ItalySelfTestImpl(Context context, String sn) {
        mContext = context;
        mSN = sn;
    }

    public void getItalyItemList() {
        if (!isViewAttached()) {
            return;
        }
        getView().onPrepare();

        // Reads input registers (function 04) starting at 4000, which is 0x0FA0 padded to two
        // bytes, 33 registers in total.
        String address = HexadecimalUtil.decimalismToHexadecimalUnsigned(4000);
        address = ModbusUtil.polishing(address, 2);
        SendOfRead sendOfRead = new SendOfRead(mSN, address);
        sendOfRead.setRegisterSize(33);
        sendOfRead.setFunctionCode("04");
        String cmd = sendOfRead.toString();

        new TCPTask(new ICallback<String[]>() {
            @Override
            public void onSuccess(String[] data) {
                // The reply arrives later, so the view is checked again before use.
                if (!isViewAttached()) {
                    return;
                }

                ReviceOfRead revice = new ReviceOfRead(data);
                // Any status other than 01 is reported as a failure.
                if ("01".equals(revice.getStatus())) {
                    List<Item> items = getItemList(revice.getValue());
                    //item is empty
                    if (TextUtil.isEmpty(items)) {
                        getView().onGetDataListFail();
                    } else {
                        // the first item carries the self-test status
                        String rawStatus = revice.getValue().substring(0, 4);
                        // Parsing and reformatting strip leading zeros and upper-case the text, so
                        // 00aa becomes AA, matching the cases in getStatus.
                        getView().onStatus(getStatus(
                                Integer.toHexString(Integer.parseInt(rawStatus, 16)).toUpperCase()));
                        // The status register is dropped so that only measurement items are
                        // grouped.
                        items.remove(0);

                        List<ItalyGroup> itemGroups = getGroupList(items);
                        getView().onGetDataListSuccess(itemGroups);
                    }
                } else {
                    getView().onGetDataListFail();
                }
            }

            @Override
            public void onFail() {
                if (!isViewAttached()) {
                    return;
                }

                getView().onGetDataListFail();
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }

                getView().onComplete();
            }
        }).execute(cmd);
    }

    private List<ItalyGroup> getGroupList(List<Item> allItemList) {
        List<ItalyGroup> itemGroups = new ArrayList<>();

        int groupSize = 4;
        int total = allItemList.size();

        // Integer division drops a trailing partial group; for a 33-register reply, the 32
        // remaining items give 8 groups.
        int totalSize = total / groupSize;
        for (int i = 0; i < totalSize; i++) {
            int start = i * groupSize;

            itemGroups.add(new ItalyGroup(allItemList.get(start), allItemList.get(start + 1),
                    allItemList.get(start + 2), allItemList.get(start + 3)));
        }

        return itemGroups;
    }

    private String getStatus(String status) {
        if (TextUtil.isEmpty(status)) {
            return null;
        }

        // Any other code, including one that keeps extra digits such as 1AA from 01AA, shows --.
        switch (status) {
            case "AA":
                return mContext.getString(R.string.yst_success);
            case "55":
                return mContext.getString(R.string.yst_fail);
            case "A1":
                return "Self-check Not Running";
            case "A2":
                return "Self-checking";
            default:
                return "--";
        }
    }

    private List<Item> getItemList(String value) {
        if (TextUtil.isEmpty(value)) {
            return null;
        }

        // Each register is four hex chars, and the count must match the title array or no list is
        // returned.
        String[] originalList = TextUtil.split(value, 4);
        if (TextUtil.isEmpty(originalList)) {
            return null;
        }

        //Two lists are not equal sizes
        String[] titles = mContext.getResources().getStringArray(R.array.italyItemsTitles);
        int originalLength = originalList.length;
        if (originalLength != titles.length) {
            return null;
        }

        List<Item> items = new ArrayList<>();

        // Register addresses are rebuilt from the index; e.g. item 5 gets 4005 as two bytes.
        for (int i = 0; i < originalLength; i++) {
            //get address
            int intAddress = 4000 + i;

            String strAddress = HexadecimalUtil.decimalismToHexadecimalUnsigned(intAddress);
            strAddress = ModbusUtil.polishing(strAddress, 2);

            //getTitle
            String title = titles[i];

            //get unit
            String unit;
            // Index 0 is the status and has no unit. Other even indexes are times in ms, and odd
            // ones are V up to 15 and HZ beyond, e.g. 4 is ms, 15 is V and 17 is HZ.
            if (i == 0) {
                unit = "";
            } else if (i % 2 == 0) {
                unit = "ms";
            } else if (i <= 15) {
                unit = "V";
            } else {
                unit = "HZ";
            }

            //get view value
            String strViewValue;
            String valude = originalList[i];
            // FFFF marks a missing reading; other values are read as signed and shown with their
            // unit, e.g. 00E6 at index 3 gives 230V.
            if ("FFFF".equalsIgnoreCase(valude)) {
                strViewValue = "--";
            } else {
                int intValue = (int) HexadecimalUtil.hexadecimalToDecimalismSigned(valude);
                strViewValue = intValue + unit;
            }

            //create item
            Item item = new Item.Builder()
                    .title(title)
                    .address(strAddress)
                    .value(valude)
                    .viewValue(strViewValue)
                    .unit(unit)
                    .build();

            items.add(item);
        }

        return items;
    }

}
