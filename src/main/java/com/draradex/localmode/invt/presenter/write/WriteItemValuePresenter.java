/*
 * Turns a value the user entered for an item into a hex string and writes it to the item's
 * register range on the logger through the model. The setValue overloads cover value type 0 (a
 * number scaled by the ratio), 1 (an option chosen by position) and 2 (a date and time). Each one
 * stores the item and its display text in fields that the later success or error callback reads,
 * so a callback applies to the item set most recently. getHintText, getInputType and the two value
 * checks prepare and validate the input before a write.
 */
package com.draradex.localmode.invt.presenter.write;

import android.content.Context;
import android.text.InputType;
import android.util.SparseArray;

import com.draradex.localmode.invt.bean.Item;
import com.draradex.localmode.invt.bean.Register;
import com.draradex.localmode.invt.bean.Status;
import com.draradex.localmode.invt.bean.ValueRange;
import com.draradex.localmode.invt.model.WriteItemValueModel;
import com.draradex.localmode.invt.util.HexadecimalUtil;
import com.draradex.localmode.invt.util.ModbusUtil;
import com.draradex.localmode.invt.util.TextUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WriteItemValuePresenter implements WriteItemValueContract.IWriteItemValueModel {

    private WriteItemValueModel writeItemValueModel;
    private WriteItemValueContract.IWriteItemValueView viewCallback;
    private String loggerSN;
    private Item item;
    private String newViewValue;

    public WriteItemValuePresenter(Context context, String loggerSN) {
        this.loggerSN = loggerSN;
        writeItemValueModel = new WriteItemValueModel(context, this);
    }

    public void attachView(WriteItemValueContract.IWriteItemValueView view) {
        this.viewCallback = view;
    }

    public String getHintText(Item item) {
        if (item == null) {
            return "";
        }
        List<ValueRange> valueRangeList = item.getValueRanges();
        if (TextUtil.isEmpty(valueRangeList)) {
            return "";
        }
        // Only the first value range is shown in the hint, formatted with as many decimals as the
        // ratio has.
        DecimalFormat decimalFormat = new DecimalFormat(getPattern(item.getRatio()));
        String minValue = decimalFormat.format(valueRangeList.get(0).getMinValue());
        String maxValue = decimalFormat.format(valueRangeList.get(0).getMaxValue());
        String range = minValue + "~" + maxValue;
        String unit = item.getUnit();
        if (!TextUtil.isEmpty(unit)) {
            range += unit;
        }
        return range;
    }

    /**
     * Builds a DecimalFormat pattern by turning each 1 in the ratio text into 0, so a ratio of
     * 0.01 gives "0.00" and two decimals. A ratio of 1 is handled apart because
     * String.valueOf(1.0) is "1.0", which would give a pattern with one decimal.
     */
    private String getPattern(double ratio) {
        if (ratio == 1d) {
            return "0";
        } else {
            return String.valueOf(ratio).replace("1", "0");
        }
    }

    public int getInputType(Item item) {
        if (item == null) {
            return InputType.TYPE_CLASS_NUMBER;
        } else {
            if (item.isAllowMinus()) {
                // Signed input is always allowed here; the decimal flag is added only when the
                // ratio is strictly between 0 and 1.
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                        | (item.getRatio() > 0 && item.getRatio() < 1d ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0);
            } else {
                // An item without minus values gets the decimal flag only with a fractional ratio.
                if (item.getRatio() > 0 && item.getRatio() < 1d) {
                    return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                } else {
                    return InputType.TYPE_CLASS_NUMBER;
                }
            }
        }
    }

    public boolean valueIsEmpty(String newValue) {
        return TextUtil.isEmpty(newValue);
    }

    /**
     * Only the first range is checked, and newValue must parse as a double or parseDouble throws
     * NumberFormatException.
     */
    public boolean valueIsOutOfRange(Item item, String newValue) {
        List<ValueRange> valueRanges = item.getValueRanges();
        if (TextUtil.isEmpty(valueRanges)) {
            return false;
        } else {
            double parseValue = Double.parseDouble(newValue);
            double minValue = valueRanges.get(0).getMinValue();
            double maxValue = valueRanges.get(0).getMaxValue();
            return parseValue < minValue || parseValue > maxValue;
        }
    }

    public void setValue(Item item, String newViewValue) {
        if (item == null || item.getValueType() != 0) {
            return;
        }
        Register register = item.getRegister();
        if (register == null) {
            return;
        }
        this.item = item;
        this.newViewValue = newViewValue;
        // The entered value is divided by the ratio and truncated toward zero, so "12.345" with a
        // ratio of 0.01 gives 1234 and "-1.5" with a ratio of 0.1 gives -15.
        int decimalValue = BigDecimal.valueOf(Double.parseDouble(newViewValue))
                .divide(BigDecimal.valueOf(item.getRatio()), 0, RoundingMode.DOWN).intValue();
        String hexValue;
        // Parser rules 1 and 3 are written unsigned; any other rule casts to short first, so a
        // result outside -32768..32767 wraps, and 40000 becomes -25536.
        if (item.getParserRule() == 1 || item.getParserRule() == 3) {
            hexValue = HexadecimalUtil.decimalismToHexadecimalUnsigned(decimalValue);
        } else {
            hexValue = HexadecimalUtil.decimalismToHexadecimalSigned((short) decimalValue);
        }
        writeValue(register, ModbusUtil.polishing(hexValue, 2));
    }

    /**
     * index is a position in the SparseArray, not a key; the key at that position is the value
     * written and the string at it is the text shown.
     */
    public void setValue(Item item, int index) {
        if (item == null || item.getValueType() != 1) {
            return;
        }
        Register register = item.getRegister();
        if (register == null) {
            return;
        }
        this.item = item;
        SparseArray<String> options = item.getOptions();
        if (TextUtil.isEmpty(options)) {
            return;
        }
        newViewValue = options.valueAt(index);
        String hexValue = HexadecimalUtil.decimalismToHexadecimalUnsigned(options.keyAt(index));
        writeValue(register, ModbusUtil.polishing(hexValue, 2));
    }

    public void setValue(Item item, Date date) {
        if (item == null || item.getValueType() != 2) {
            return;
        }
        Register register = item.getRegister();
        if (register == null) {
            return;
        }
        this.item = item;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to get the month number.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        // The display text puts a tab between the date and the time, and pads each part below 10
        // to two digits.
        newViewValue = year + "-"
                + zeroFill(month) + "-"
                + zeroFill(day) + "\t"
                + zeroFill(hour) + ":"
                + zeroFill(minute) + ":"
                + zeroFill(second);
        // Packs the year as an offset from 2000, then month, day, a "00" filler, hour, minute,
        // second and a closing "00", each part run through polishing with 1.
        String value = "";
        value += ModbusUtil.polishing(HexadecimalUtil.decimalismToHexadecimalUnsigned(year - 2000), 1);
        value += ModbusUtil.polishing(HexadecimalUtil.decimalismToHexadecimalUnsigned(month), 1);
        value += ModbusUtil.polishing(HexadecimalUtil.decimalismToHexadecimalUnsigned(day), 1);
        value += "00";
        value += ModbusUtil.polishing(HexadecimalUtil.decimalismToHexadecimalUnsigned(hour), 1);
        value += ModbusUtil.polishing(HexadecimalUtil.decimalismToHexadecimalUnsigned(minute), 1);
        value += ModbusUtil.polishing(HexadecimalUtil.decimalismToHexadecimalUnsigned(second), 1);
        value += "00";
        writeValue(register, value);
    }

    /**
     * Without an attached view nothing is written. The item field must already hold the item being
     * set, because its value type picks the loading callback.
     */
    private void writeValue(Register register, String value) {
        if (viewCallback == null) {
            return;
        }
        switch (item.getValueType()) {
            case 0:
                viewCallback.onInputLoading();
                break;
            case 1:
                viewCallback.onOptionLoading();
                break;
            case 2:
                viewCallback.onTimeLoading();
                break;
        }
        writeItemValueModel.writeValue(loggerSN, register.getStartAddress(), register.getEndAddress(), value);
    }

    private String zeroFill(int value) {
        if (value < 10) {
            return "0" + value;
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * Copies the display text stored by setValue into the item, marks it changed, and closes the
     * editor that matches its value type.
     */
    @Override
    public void setItemValueSuccess() {
        if (viewCallback == null) {
            return;
        }
        item.setViewValue(newViewValue);
        item.setChanged(true);
        viewCallback.onRefreshItem(item);
        switch (item.getValueType()) {
            case 0:
                viewCallback.onInputHidden();
                break;
            case 1:
                viewCallback.onOptionHidden();
                break;
            case 2:
                viewCallback.onTimeHidden();
                break;
        }
    }

    @Override
    public void setItemValueError(Status status) {
        if (viewCallback == null) {
            return;
        }
        switch (item.getValueType()) {
            case 0:
                viewCallback.onInputError(status);
                break;
            case 1:
                viewCallback.onOptionError(status);
                break;
            // Only the time case also hides its picker after showing the error.
            case 2:
                viewCallback.onTimeError(status);
                viewCallback.onTimeHidden();
                break;
        }
    }

    public void detachView() {
        viewCallback = null;
    }
}
