/*
 * Builds the item list for a parameters directory from one or two device reads, dropping items
 * and, for directory 0, setting input ranges. getItemList prepares the view, fills conditionOrders
 * with the read orders and sends the first. Each reply or failure goes through callback, which
 * uses orderIndex to tell the first reply from the second. The first value decides which items
 * stay; for directory 0 the second order's value picks the allowed input range of some items
 * before the list reaches the view. Failed reads count as value 0.
 */
package com.draradex.localmode.fsy.presenter.itemList;

import com.draradex.localmode.fsy.model.ReadModel;
import com.draradex.localmode.fsy.order.reply.ReplyOrder;
import com.draradex.localmode.fsy.order.reply.business.ReplyOfReadBusinessField;
import com.draradex.localmode.fsy.order.send.SendOrder;
import com.draradex.localmode.fsy.order.send.business.SendOfReadBusinessField;
import com.draradex.localmodelibrary.bean.item.Directory;
import com.draradex.localmodelibrary.bean.item.Item;
import com.draradex.localmodelibrary.bean.item.range.InputRange;
import com.draradex.localmodelibrary.bean.item.range.Range;
import com.draradex.localmodelibrary.bean.item.value.Register;
import com.draradex.localmodelibrary.model.IBaseModel;
import com.draradex.localmodelibrary.presenter.base.BasePresenter;
import com.draradex.localmodelibrary.util.NumericUtil;
import com.draradex.localmodelibrary.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public final class ParametersItemListPresenter extends BasePresenter<SendOrder, ReplyOrder, IItemListView> {
    private static final String FUNCTION_CODE = "03";

    private String deviceSN;
    private Directory directory;
    private List<Item> itemList;
    /**
     * Orders for the current request, sent one at a time in list order; orderIndex points at the
     * order whose reply is awaited.
     */
    private List<SendOrder> conditionOrders = new ArrayList<>();
    private int orderIndex;

    private IBaseModel<ReplyOrder> modelCallback = new IBaseModel<ReplyOrder>() {
        @Override
        public void getReplyOrderSuccess(ReplyOrder replyOrder) {
            if (getViewCallback() == null) {
                return;
            }

            ReplyOfReadBusinessField replyOfReadBusinessField = (ReplyOfReadBusinessField) replyOrder.getDataField().getBusinessField();
            // The payload is a hex string read as an unsigned integer and passed on as the step's
            // value.
            int index = NumericUtil.hexToDec_Unsigned(replyOfReadBusinessField.getValue());

            callback(index);
        }

        @Override
        public void getReplyOrderError(String code) {
            if (getViewCallback() == null) {
                return;
            }

            // A failed read counts as value 0, so the sequence still goes on: items are dropped on
            // the first step and ranges fall back to their default rows on the second.
            callback(0);
        }
    };

    public ParametersItemListPresenter() {
        setModel(new ReadModel(), modelCallback);
    }

    public void getItemList(String deviceSN, Directory directory) {
        if (TextUtil.isEmpty(deviceSN) || directory == null || getViewCallback() == null) {
            return;
        }

        getViewCallback().prepare();

        this.deviceSN = deviceSN;
        this.directory = directory;

        // Clearing the queue and resetting orderIndex first stops a previous request's orders from
        // being sent or counted again.
        conditionOrders.clear();
        orderIndex = 0;
        getConditionOrders();
        sendOrder(conditionOrders.get(orderIndex));
    }

    private void getConditionOrders() {
        // Directory 0 needs two reads, the first deciding which items stay and the second deciding
        // input ranges; other directories use a single read.
        if (directory.getIndex() == 0) {
            conditionOrders.add(new SendOrder(deviceSN, new SendOfReadBusinessField(FUNCTION_CODE, 32, 32)));
            conditionOrders.add(new SendOrder(deviceSN, new SendOfReadBusinessField(FUNCTION_CODE, 3, 3)));
        } else {
            conditionOrders.add(new SendOrder(deviceSN, new SendOfReadBusinessField(FUNCTION_CODE, 64, 64)));
        }
    }

    private void callback(int index) {
        // Only the first reply builds itemList; at orderIndex 1 the list from the first reply is
        // kept and the new value only picks ranges.
        if (orderIndex != 1) {
            itemList = getItemList(index);
        }

        // Directory 1 finishes after its single reply, with no input ranges set.
        if (directory.getIndex() == 1) {
            getViewCallback().complete();
            getViewCallback().getItemList(itemList);
        } else {
            // After the first reply the next queued order is sent, and this method runs again when
            // its reply or failure arrives; complete is called only once the last step is done.
            if (orderIndex == 0) {
                orderIndex++;
                sendOrder(conditionOrders.get(orderIndex));
            } else if (orderIndex == 1) {
                setInputRanges(index, itemList);

                getViewCallback().complete();
                getViewCallback().getItemList(itemList);
            }
        }
    }

    private List<Item> getItemList(int index) {
        // The copy lets items be removed without changing the directory's own list, but the Item
        // objects are shared, so renumbering below also changes them inside the directory.
        List<Item> itemList = new ArrayList<>(directory.getItemList());
        List<Item> items = new ArrayList<>();
        if (directory.getIndex() == 0) {
            // For directory 0 a value of 3 keeps every item; any other value, including the 0 used
            // on failure, drops positions 5 to 10.
            if (index != 3) {
                for (int i = 5; i <= 10; i++) {
                    items.add(itemList.get(i));
                }
                itemList.removeAll(items);
            }
        } else {
            // Positions index*2 through 15 are dropped: value 4 removes 8 to 15 and keeps 8 items,
            // value 0 removes 0 to 15, and 8 or more removes nothing; the directory must hold at
            // least 16 items when the loop runs.
            for (int i = index * 2; i <= 15; i++) {
                items.add(itemList.get(i));
            }
            itemList.removeAll(items);
        }

        resetIndex(itemList);

        return itemList;
    }

    /**
     * Sets each item's index to its position in the trimmed list so the view sees a gapless
     * sequence.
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

    /**
     * Items are matched by the address of their first register, and each match gets a new
     * single-entry range list that replaces any ranges it had.
     */
    private void setInputRanges(int value, List<Item> itemList) {
        for (Item item : itemList) {
            int address = ((Register) item.getRegisters().get(0)).getAddress();
            if (needSetRange(address)) {
                List<Range> inputRanges = new ArrayList<>();
                InputRange inputRange = getInputRange(address, value);
                inputRanges.add(inputRange);
                item.getValueInfo().setRanges(inputRanges);
            }
        }
    }

    /**
     * Lists the same seven addresses that getInputRange handles, so its null default is not
     * reached from setInputRanges.
     */
    private boolean needSetRange(int address) {
        return (address == 22 || address == 23 || address == 24 || address == 25 || address == 26 || address == 35 || address == 37);
    }

    /**
     * For each address the rows for values 1, 2, 4, 6 and 8 are the value-1 bounds multiplied by
     * the value, and any other value falls back to the value-2 row; for address 22, value 4 gives
     * 52 to 58 and value 0 gives 26 to 29.
     */
    private InputRange getInputRange(int address, int value) {
        switch (address) {
            case 22:
                if (value == 1) {
                    return new InputRange(13d, 14.5d);
                } else if (value == 2) {
                    return new InputRange(26d, 29d);
                } else if (value == 4) {
                    return new InputRange(52d, 58d);
                } else if (value == 6) {
                    return new InputRange(78d, 87d);
                } else if (value == 8) {
                    return new InputRange(104d, 116d);
                } else {
                    return new InputRange(26d, 29d);
                }

            case 23:
                if (value == 1) {
                    return new InputRange(14d, 14.5d);
                } else if (value == 2) {
                    return new InputRange(28d, 29d);
                } else if (value == 4) {
                    return new InputRange(56d, 58d);
                } else if (value == 6) {
                    return new InputRange(84d, 87d);
                } else if (value == 8) {
                    return new InputRange(112d, 116d);
                } else {
                    return new InputRange(28d, 29d);
                }

            case 24:
                if (value == 1) {
                    return new InputRange(9d, 11d);
                } else if (value == 2) {
                    return new InputRange(18d, 22d);
                } else if (value == 4) {
                    return new InputRange(36d, 44d);
                } else if (value == 6) {
                    return new InputRange(54d, 66d);
                } else if (value == 8) {
                    return new InputRange(72d, 88d);
                } else {
                    return new InputRange(18d, 22d);
                }

            case 25:
                if (value == 1) {
                    return new InputRange(10.2d, 11.5d);
                } else if (value == 2) {
                    return new InputRange(20.4d, 23d);
                } else if (value == 4) {
                    return new InputRange(40.8d, 46d);
                } else if (value == 6) {
                    return new InputRange(61.2d, 69d);
                } else if (value == 8) {
                    return new InputRange(81.6d, 92d);
                } else {
                    return new InputRange(20.4d, 23d);
                }

            case 26:
                if (value == 1) {
                    return new InputRange(12.5d, 13.8d);
                } else if (value == 2) {
                    return new InputRange(25d, 27.6d);
                } else if (value == 4) {
                    return new InputRange(50d, 55.2d);
                } else if (value == 6) {
                    return new InputRange(75d, 82.8d);
                } else if (value == 8) {
                    return new InputRange(100d, 110.4d);
                } else {
                    return new InputRange(25d, 27.6d);
                }

            case 35:
                if (value == 1) {
                    return new InputRange(12d, 14d);
                } else if (value == 2) {
                    return new InputRange(24d, 28d);
                } else if (value == 4) {
                    return new InputRange(48d, 56d);
                } else if (value == 6) {
                    return new InputRange(72d, 84d);
                } else if (value == 8) {
                    return new InputRange(96d, 112d);
                } else {
                    return new InputRange(24d, 28d);
                }

            case 37:
                if (value == 1) {
                    return new InputRange(13d, 14d);
                } else if (value == 2) {
                    return new InputRange(26d, 28d);
                } else if (value == 4) {
                    return new InputRange(52d, 56d);
                } else if (value == 6) {
                    return new InputRange(78d, 84d);
                } else if (value == 8) {
                    return new InputRange(104d, 112d);
                } else {
                    return new InputRange(26d, 28d);
                }

            default:
                return null;
        }
    }
}
