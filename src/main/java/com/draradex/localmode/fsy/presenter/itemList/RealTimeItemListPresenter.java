/*
 * Supplies the item list for a real-time directory and reads a device value only for directory 1.
 * getItemList stores the directory and either sends one read order or passes the directory's items
 * straight to the view. The reply callback turns the read value into a filtered, renumbered copy
 * of the items. A failed read is handled like value 3.
 */
package com.draradex.localmode.fsy.presenter.itemList;

import com.draradex.localmode.fsy.model.ReadModel;
import com.draradex.localmode.fsy.order.reply.ReplyOrder;
import com.draradex.localmode.fsy.order.reply.business.ReplyOfReadBusinessField;
import com.draradex.localmode.fsy.order.send.SendOrder;
import com.draradex.localmode.fsy.order.send.business.SendOfReadBusinessField;
import com.draradex.localmodelibrary.bean.item.Directory;
import com.draradex.localmodelibrary.bean.item.Item;
import com.draradex.localmodelibrary.bean.item.value.Register;
import com.draradex.localmodelibrary.model.IBaseModel;
import com.draradex.localmodelibrary.presenter.base.BasePresenter;
import com.draradex.localmodelibrary.util.NumericUtil;
import com.draradex.localmodelibrary.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public final class RealTimeItemListPresenter extends BasePresenter<SendOrder, ReplyOrder, IItemListView> {
    private Directory directory;

    private IBaseModel<ReplyOrder> modelCallback = new IBaseModel<ReplyOrder>() {
        @Override
        public void getReplyOrderSuccess(ReplyOrder replyOrder) {
            if (getViewCallback() == null) {
                return;
            }

            getViewCallback().complete();
            ReplyOfReadBusinessField replyOfReadBusinessField = (ReplyOfReadBusinessField) replyOrder.getDataField().getBusinessField();
            // The payload is a hex string read as an unsigned integer, and that number decides
            // which items are hidden.
            int index = NumericUtil.hexToDec_Unsigned(replyOfReadBusinessField.getValue());
            getViewCallback().getItemList(getOperatingParamItemList(index));
        }

        @Override
        public void getReplyOrderError(String code) {
            if (getViewCallback() == null) {
                return;
            }

            getViewCallback().complete();
            // On failure value 3 is assumed, which hides the items at addresses 22 to 26 and 35.
            getViewCallback().getItemList(getOperatingParamItemList(3));
        }
    };

    public RealTimeItemListPresenter() {
        setModel(new ReadModel(), modelCallback);
    }

    public void getItemList(String deviceSN, Directory directory) {
        if (TextUtil.isEmpty(deviceSN) || directory == null || getViewCallback() == null) {
            return;
        }

        getViewCallback().prepare();

        this.directory = directory;

        // Other directories get their item list unchanged and not renumbered, with complete called
        // right after prepare.
        if (directory.getIndex() == 1) {
            sendOrder(new SendOrder(deviceSN, new SendOfReadBusinessField("03", 32, 32)));
        } else {
            getViewCallback().complete();
            getViewCallback().getItemList(directory.getItemList());
        }
    }

    private List<Item> getOperatingParamItemList(int index) {
        // Copying the list keeps removals off the directory, but the items are shared, so
        // resetIndex renumbers them in the directory too.
        List<Item> itemList = new ArrayList<>(directory.getItemList());
        List<Item> items = new ArrayList<>();

        // Only value 3 removes items, namely those whose first register address is 22 to 26 or 35;
        // any other value keeps the whole list.
        if (index == 3) {
            for (Item item : itemList) {
                int address = ((Register) item.getRegisters().get(0)).getAddress();
                if ((address >= 22 && address <= 26) || address == 35) {
                    items.add(item);
                }
            }
            itemList.removeAll(items);
        }

        resetIndex(itemList);

        return itemList;
    }

    /**
     * Sets each item's index to its position in the filtered list.
     */
    private void resetIndex(List<Item> itemList) {
        int size = itemList.size();
        for (int index = 0; index < size; index++) {
            Item item = itemList.get(index);
            if (item.getIndex() != index) {
                item.setIndex(index);
            }
        }
    }
}
