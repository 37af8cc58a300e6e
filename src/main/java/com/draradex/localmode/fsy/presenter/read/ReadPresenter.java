/*
 * Reads the values of items through ReadModel with function code 03. BaseReadPresenter sends the
 * orders this class groups. Every reply or failure reaches onGroupRead through modelCallback,
 * which fills the items of the group just sent and then sends the next group or completes. The
 * groups are rebuilt from getItemList on each reply, so the item list must stay the same during a
 * read.
 */
package com.draradex.localmode.fsy.presenter.read;

import android.content.Context;

import com.draradex.localmode.fsy.model.ReadModel;
import com.draradex.localmode.fsy.order.reply.ReplyOrder;
import com.draradex.localmode.fsy.order.reply.business.ReplyOfReadBusinessField;
import com.draradex.localmode.fsy.order.send.SendOrder;
import com.draradex.localmode.fsy.order.send.business.SendOfReadBusinessField;
import com.draradex.localmodelibrary.bean.item.Item;
import com.draradex.localmodelibrary.bean.item.value.Register;
import com.draradex.localmodelibrary.model.IBaseModel;
import com.draradex.localmodelibrary.presenter.read.BaseReadPresenter;
import com.draradex.localmodelibrary.util.NumericUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the values of an item list: items whose registers follow on from each other share one
 * read order (at most MAX_COUNT registers), and the orders are sent one after another.
 */
public class ReadPresenter extends BaseReadPresenter<SendOrder, ReplyOrder> {
    private static final String FUNCTION_CODE = "03";
    private static final int MAX_COUNT = 32;

    private String device;

    private IBaseModel<ReplyOrder> modelCallback = new IBaseModel<ReplyOrder>() {
        @Override
        public void getReplyOrderSuccess(ReplyOrder replyOrder) {
            // The reply's business field must be a ReplyOfReadBusinessField, else the cast throws.
            ReplyOfReadBusinessField businessField = (ReplyOfReadBusinessField) replyOrder.getDataField().getBusinessField();
            onGroupRead(businessField.getValues());
        }

        @Override
        public void getReplyOrderError(String code) {
            // The items of the group are still completed, with no value, so the next group is read.
            onGroupRead(null);
        }
    };

    public ReadPresenter(Context context, String device) {
        this.device = device;
        setModel(new ReadModel(), modelCallback);
    }

    @Override
    protected List<SendOrder> getSendOrderGroup() {
        List<SendOrder> sendOrders = new ArrayList<>();
        // -1 means no group is open yet.
        int startAddress = -1;
        int endAddress = -1;
        for (Item item : getItemList()) {
            List<Register> registers = item.getRegisters();
            // Each item needs at least one register; an empty register list makes get(0) throw.
            int first = registers.get(0).getAddress();
            int last = registers.get(registers.size() - 1).getAddress();
            // A group closes when the next item does not start right after it or would push it
            // past MAX_COUNT registers. Items at 10–11, 12 and 20 give orders for 10–12 and 20–20.
            // A group from 0 closes before an item ending at 32, as 32 - 0 + 1 = 33 > 32.
            if (startAddress >= 0 && (first != endAddress + 1 || last - startAddress + 1 > MAX_COUNT)) {
                sendOrders.add(new SendOrder(device, new SendOfReadBusinessField(FUNCTION_CODE, startAddress, endAddress)));
                startAddress = -1;
            }
            if (startAddress < 0) {
                startAddress = first;
            }
            endAddress = last;
        }
        // Closes the group still open after the loop.
        sendOrders.add(new SendOrder(device, new SendOfReadBusinessField(FUNCTION_CODE, startAddress, endAddress)));
        return sendOrders;
    }

    private void onGroupRead(String[] values) {
        SendOfReadBusinessField sent = (SendOfReadBusinessField) getSendOrder().getDataField().getBusinessField();
        // Start and count come back from the order actually sent, so the values are matched to the
        // registers that were asked for.
        List<Item> changedItems = getItemGroup(NumericUtil.hexToDec_Unsigned(sent.getStartAddress()),
                NumericUtil.hexToDec_Unsigned(sent.getAddressSize()), values);
        for (Item item : changedItems) {
            parsing(item);
            item.setLoading(false);
            refreshItemCallback(item);
        }
        List<SendOrder> sendOrders = getSendOrderGroup();
        // Stops once allComplete reports the changed items done or the current group index has run
        // past the last order; otherwise it sends the order at that index.
        if (allComplete(changedItems) || getCurrentGroupIndex() >= sendOrders.size()) {
            completeCallback();
        } else {
            sendOrder(sendOrders.get(getCurrentGroupIndex()));
        }
    }
}
