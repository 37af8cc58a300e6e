/*
 * Builds write orders for a device's registers and turns the device's reply into dialog updates on
 * the write view. The base presenter supplies the items being updated. getSendOrder addresses the
 * order at the first register of the first such item, and getNormalHexValue converts typed input
 * into the hex value that is written. Items whose first register address is 0x71 or higher are
 * written in pairs, which getTiedItemList and getTiedItemIndex build and locate by index parity.
 * The model reports back through modelCallback, which closes or flags the dialog matching the
 * interaction type and, on success, refreshes each written item.
 */
package com.draradex.localmode.fsy.presenter.write;

import android.content.Context;

import com.draradex.localmode.fsy.model.WriteModel;
import com.draradex.localmode.fsy.order.reply.ReplyOrder;
import com.draradex.localmode.fsy.order.send.SendOrder;
import com.draradex.localmode.fsy.order.send.business.SendOfWriteBusinessField;
import com.draradex.localmodelibrary.bean.item.Item;
import com.draradex.localmodelibrary.bean.item.value.Register;
import com.draradex.localmodelibrary.bean.item.value.ValueInfo;
import com.draradex.localmodelibrary.constant.StatusConsts;
import com.draradex.localmodelibrary.model.IBaseModel;
import com.draradex.localmodelibrary.presenter.write.BaseWritePresenter;
import com.draradex.localmodelibrary.presenter.write.IBaseWriteView;
import com.draradex.localmodelibrary.util.NumericUtil;
import com.draradex.localmodelibrary.util.TextUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WritePresenter extends BaseWritePresenter<SendOrder, ReplyOrder> {
    /**
     * Sent as the function code of every write order this presenter builds.
     */
    private static final String FUNCTION_CODE = "06";

    private Context context;
    /**
     * Serial of the target device, copied into each SendOrder.
     */
    private String deviceSN;

    public WritePresenter(Context context, String deviceSN) {
        this.context = context;
        this.deviceSN = deviceSN;
        // modelCallback is already assigned here, because instance field initializers run before
        // the constructor body even though the field is declared further down.
        setModel(new WriteModel(), modelCallback);
    }

    @Override
    protected SendOrder getSendOrder(String value) {
        List<Item> upDateItems = getUpDateItems();
        // The write starts at the first register of the first item. For a tied pair that is the
        // lower-indexed item, since getTiedItemList puts it first.
        int startAddress = ((Register) upDateItems.get(0).getRegisters().get(0)).getAddress();
        List<Register> registers = upDateItems.get(upDateItems.size() - 1).getRegisters();
        int endAddress = registers.get(registers.size() - 1).getAddress();
        SendOfWriteBusinessField businessField = new SendOfWriteBusinessField(FUNCTION_CODE, startAddress, value);
        return new SendOrder(deviceSN, businessField);
    }

    @Override
    public boolean isTied(Item item) {
        int address = ((Register) item.getRegisters().get(0)).getAddress();
        // Any item whose first register sits at 0x71 or above must be written together with its
        // partner item.
        return address >= 0x71;

    }

    // Items are paired: an item at an odd index goes with the one before it, otherwise with the one after it
    @Override
    public List<Item> getTiedItemList(List<Item> items, Item addItem) {
        List<Item> tiedItemList = new ArrayList<>();
        // Each item's list position must equal its getIndex value. Example: index 3 yields items 2
        // and 3, and index 4 yields items 4 and 5, so an even index needs an entry after it.
        int index = addItem.getIndex();
        if ((index + 1) % 2 == 0) {
            tiedItemList.add(items.get(index - 1));
            tiedItemList.add(addItem);
        } else {
            tiedItemList.add(addItem);
            tiedItemList.add(items.get(index + 1));
        }
        return tiedItemList;
    }

    @Override
    public int getTiedItemIndex(Item item) {
        int index = item.getIndex();
        // Gives the item's slot within the pair built by getTiedItemList: 1 for an odd index
        // (second in the pair) and 0 for an even one. For example, index 5 gives 1.
        if ((index + 1) % 2 == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public String getNormalHexValue(Item item, String inputValue) {
        // A missing item or empty input yields an empty string instead of a hex value.
        if (item == null || TextUtil.isEmpty(inputValue)) {
            return "";
        }
        ValueInfo valueInfo = item.getValueInfo();
        double resultValue = getResultValue(inputValue, valueInfo.getRatio());
        boolean isUnsigned = !valueInfo.isAllowMinus();
        // The int cast truncates toward zero. For example, input 230.57 with ratio 0.1 gives
        // 2305.7 and writes 2305. Items that allow negatives are hex-encoded as signed.
        return getHex((int) resultValue, isUnsigned);
    }

    private double getResultValue(String inputValue, double ratio) {
        // Dividing as BigDecimal built from the decimal strings matters for the later int cast:
        // 0.3 / 0.1 in double is 2.9999999999999996 and would truncate to 2, while here it is 3.
        // The quotient keeps 10 decimal places, rounded half up. Non-numeric input throws
        // NumberFormatException and a zero ratio throws ArithmeticException.
        return new BigDecimal(Double.toString(Double.parseDouble(inputValue)))
                .divide(new BigDecimal(Double.toString(ratio)), 10, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private String getHex(int resultValue, boolean isUnsigned) {
        // Signed values are first narrowed to short, so only the low 16 bits of the scaled value
        // reach decToHex_Signed. Either result then goes through hexFill with 2.
        String hex = isUnsigned ? NumericUtil.decToHex_Unsigned(resultValue) : NumericUtil.decToHex_Signed((short) resultValue);
        return NumericUtil.hexFill(hex, 2);
    }

    /**
     * Receives the model's reply for this presenter. Both handlers do nothing once no view is
     * attached.
     */
    private IBaseModel<ReplyOrder> modelCallback = new IBaseModel<ReplyOrder>() {
        @Override
        public void getReplyOrderSuccess(ReplyOrder replyOrder) {
            if (getViewCallback() == null) {
                return;
            }
            List<Item> items = getUpDateItems();
            // A single item was edited in its own dialog, picked by interaction type: 1 to 4 map
            // to the input, uniterming, multiple-choice and time dialogs, and other types close
            // nothing. Several items mean a tied pair edited in the tied-list dialog.
            if (items.size() == 1) {
                Item item = items.get(0);
                int interactionType = item.getValueInfo().getInteractionType();
                switch (interactionType) {
                    case 1:
                        ((IBaseWriteView) getViewCallback()).inputDialogDismiss();
                        break;
                    case 2:
                        ((IBaseWriteView) getViewCallback()).unitermingDialogDismiss();
                        break;
                    case 3:
                        ((IBaseWriteView) getViewCallback()).multipleChoiceDialogDismiss();
                        break;
                    case 4:
                        ((IBaseWriteView) getViewCallback()).timeDialogDismiss();
                        break;
                }
            } else {
                ((IBaseWriteView) getViewCallback()).tiedItemListDialogDismiss();
            }

            // Each written item is redrawn only on success, after its dialog has been closed.
            for (Item item : items) {
                ((IBaseWriteView) getViewCallback()).onRefreshItem(item);
            }
        }

        @Override
        public void getReplyOrderError(String errorCode) {
            if (getViewCallback() == null) {
                return;
            }
            // The error code must be a decimal integer string; anything else throws
            // NumberFormatException before any view is told.
            String errorMessage = StatusConsts.getMessage(context, Integer.parseInt(errorCode));
            List<Item> items = getUpDateItems();
            if (items.size() == 1) {
                Item item = items.get(0);
                int interactionType = item.getValueInfo().getInteractionType();
                switch (interactionType) {
                    case 1:
                        ((IBaseWriteView) getViewCallback()).onInputDialogError(errorMessage);
                        break;
                    case 2:
                        ((IBaseWriteView) getViewCallback()).onUnitermingDialogError(errorMessage);
                        break;
                    case 3:
                        ((IBaseWriteView) getViewCallback()).onMultipleChoiceDialogError(errorMessage);
                        break;
                    // Unlike the other types, the time dialog is dismissed before its error is
                    // passed on, so its error reaches the view with the dialog already closed.
                    case 4:
                        ((IBaseWriteView) getViewCallback()).timeDialogDismiss();
                        ((IBaseWriteView) getViewCallback()).onTimeDialogError(errorMessage);
                        break;
                }
            } else {
                ((IBaseWriteView) getViewCallback()).onTiedItemListDialogError(errorMessage);
            }
        }
    };
}
