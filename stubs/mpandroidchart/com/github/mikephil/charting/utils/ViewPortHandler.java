// Stand-in for MPAndroidChart: the chart's drawing area; here only a type named by IValueFormatter.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
