/*
 * Reads one value from a device and uses it to trim a caller-supplied directory list before
 * passing it to the view. getDirectoryList stores the mode flag and the list, calls prepare on the
 * view and sends a single read order. The reply callback calls complete and hands the trimmed list
 * back through the view's getDirectoryList, applying the real-time or parameters rule according to
 * the stored flag. A failed read counts as value 0, and the list is edited in place, so the
 * caller's own list is what comes back.
 */
package com.draradex.localmode.fsy.presenter.directoryList;

import com.draradex.localmode.fsy.model.ReadModel;
import com.draradex.localmode.fsy.order.reply.ReplyOrder;
import com.draradex.localmode.fsy.order.reply.business.ReplyOfReadBusinessField;
import com.draradex.localmode.fsy.order.send.SendOrder;
import com.draradex.localmode.fsy.order.send.business.SendOfReadBusinessField;
import com.draradex.localmodelibrary.bean.item.Directory;
import com.draradex.localmodelibrary.model.IBaseModel;
import com.draradex.localmodelibrary.presenter.base.BasePresenter;
import com.draradex.localmodelibrary.util.NumericUtil;
import com.draradex.localmodelibrary.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class DirectoryListPresenter extends BasePresenter<SendOrder, ReplyOrder, IDirectoryListView> {
    /**
     * Mode and list from the latest request; the reply callback reads both, so they are set before
     * the order is sent.
     */
    private boolean realTime;
    private List<Directory> dataResource;

    private IBaseModel<ReplyOrder> modelCallback = new IBaseModel<ReplyOrder>() {
        @Override
        public void getReplyOrderSuccess(ReplyOrder replyOrder) {
            if (getViewCallback() == null) {
                return;
            }
            getViewCallback().complete();
            ReplyOfReadBusinessField replyOfReadBusinessField = (ReplyOfReadBusinessField) replyOrder.getDataField().getBusinessField();
            // The reply payload is a hex string read as an unsigned integer, and that number
            // decides which directories stay.
            int index = NumericUtil.hexToDec_Unsigned(replyOfReadBusinessField.getValue());
            getViewCallback().getDirectoryList(realTime ? getRealTimeDirectoryList(index) : getParametersDirectoryList(index));
        }

        @Override
        public void getReplyOrderError(String code) {
            if (getViewCallback() == null) {
                return;
            }
            getViewCallback().complete();
            // A failed read uses 0, so the real-time rule drops positions 6 to 13 and the
            // parameters rule drops position 1.
            getViewCallback().getDirectoryList(realTime ? getRealTimeDirectoryList(0) : getParametersDirectoryList(0));
        }
    };

    public DirectoryListPresenter() {
        setModel(new ReadModel(), modelCallback);
    }

    public void getDirectoryList(String deviceSN, boolean realTime, List<Directory> dataResource) {
        // An empty serial number or list, or no attached view, ends the request silently without
        // calling prepare.
        if (TextUtil.isEmpty(deviceSN) || TextUtil.isEmpty(dataResource) || getViewCallback() == null) {
            return;
        }

        getViewCallback().prepare();

        this.realTime = realTime;
        this.dataResource = dataResource;

        SendOfReadBusinessField sendOfReadBusinessField = new SendOfReadBusinessField("03", 64, 64);
        SendOrder sendOrder = new SendOrder(deviceSN, sendOfReadBusinessField);
        sendOrder(sendOrder);
    }

    private List<Directory> getRealTimeDirectoryList(int value) {
        List<Directory> directories = new ArrayList<>();
        // Positions value+6 through 13 are dropped: value 2 drops entries 8 to 13, and 8 or more
        // drops nothing; when the loop runs the list must hold at least 14 entries.
        for (int i = value + 6; i <= 13; i++) {
            directories.add(dataResource.get(i));
        }

        // removeAll deletes by equality, so the caller's list shrinks in place and that same list
        // is returned.
        dataResource.removeAll(directories);
        resetIndex();
        return dataResource;
    }

    private List<Directory> getParametersDirectoryList(int value) {
        // Values outside 1..8 drop the second directory
        if (value < 1 || value > 8) {
            dataResource.remove(1);
        }

        resetIndex();
        return dataResource;
    }

    /**
     * Sets each remaining directory's index to its new position after removals.
     */
    private void resetIndex() {
        int size = dataResource.size();
        for (int index = 0; index < size; index++) {
            Directory directory = dataResource.get(index);
            if (directory.getIndex() != index) {
                directory.setIndex(index);
            }
        }
    }
}
