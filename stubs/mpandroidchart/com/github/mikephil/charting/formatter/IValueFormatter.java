// Stand-in for MPAndroidChart: turns a data value into its text. The app's implementer
// (CallbackDispatcher) overrides no method, so the one method has a plain default.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {

    default String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
