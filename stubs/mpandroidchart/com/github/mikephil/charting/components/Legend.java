// Stand-in for MPAndroidChart: the chart's legend; the app only switches it on or off.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
