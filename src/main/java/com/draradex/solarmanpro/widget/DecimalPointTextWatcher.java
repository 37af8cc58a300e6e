package com.draradex.solarmanpro.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Trims typed numbers to at most `integers` digits before the point and `digits` after it,
 * rewriting the EditText from onTextChanged.
 */
public class DecimalPointTextWatcher implements TextWatcher {
    private EditText editText;
    private int digits = 2; // 小数点位数
    private int integers = 9;      //整数位数长度

    public DecimalPointTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public DecimalPointTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }
    public DecimalPointTextWatcher setIntegers(int integers) {
        this.integers = integers;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) {
            return;
        }

        //如果输入是小数
        if (s.toString().contains(".")) {
            //如果小数点后的长度length-1大于规定的长度digits，则截取到小数点+规定的长度digits+1
            if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                // Example with digits 2: "12.345" becomes "12.34", keeping the point plus two
                // characters after it.
                s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
            //如果小数点的下标大于输入金额的整数金额长度
            if (s.toString().indexOf(".") > integers) {
                // Keeps the first `integers` digits and the part from the point on, and leaves the
                // cursor at the end of the kept digits.
                s = s.toString().substring(0, integers) + s.toString().substring(s.toString().indexOf("."));
                editText.setText(s);
                editText.setSelection(integers);
            }
        }else{
            //如果长度大于输入金额的整数金额长度
            if (s.toString().length() > integers) {
                // With no point, anything past `integers` characters is removed from the end, and
                // the cursor stays at the end.
                s = s.toString().subSequence(0, integers);
                editText.setText(s);
                editText.setSelection(integers);
            }
        }
        //如果以小数点开头，则最前面补0
        if (s.toString().trim().startsWith(".")) {
            // ".5" becomes "0.5". The cursor is set to 2, which is just after the point.
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        //如果首位为0且长度大于1，排除小数点，则后一位不能为。
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // A leading zero may only be followed by a point. For example, "05" collapses to "0"
            // and no later check runs.
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
