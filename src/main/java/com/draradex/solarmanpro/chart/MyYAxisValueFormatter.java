/*
 * Formats Y-axis labels with a DecimalFormat built once in the constructor and reused for every
 * value.
 */
package com.draradex.solarmanpro.chart;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class MyYAxisValueFormatter implements YAxisValueFormatter {

    private DecimalFormat mFormat;

    public MyYAxisValueFormatter(String formatPattern, RoundingMode roundingMode) {

        // A null pattern falls back to grouped digits with up to two decimals; a null rounding
        // mode falls back to HALF_UP.
        if (formatPattern == null) {
            formatPattern = "###,###,###,##0.##";
        }
        if (roundingMode == null) {
            roundingMode = RoundingMode.HALF_UP;
        }

        mFormat = new DecimalFormat(formatPattern);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // The decimal point is forced to '.' while grouping keeps the default locale's symbol, so
        // 1234.567 becomes "1,234.57" when that symbol is a comma.
        symbols.setDecimalSeparator('.');
        mFormat.setDecimalFormatSymbols(symbols);
        mFormat.setRoundingMode(roundingMode);
    }

    @Override
    public String getFormattedValue(float v, YAxis yAxis) {
        return mFormat.format(v);
    }
}
