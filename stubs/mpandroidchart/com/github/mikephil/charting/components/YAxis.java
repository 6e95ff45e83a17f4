// Stand-in for MPAndroidChart: a vertical axis (left or right) with its spacing and zero line settings.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {

    protected float spaceTop = 10f;
    protected float spaceBottom = 10f;
    protected boolean drawZeroLine;
    protected int zeroLineColor = Color.GRAY;
    protected float zeroLineWidth = 1f;

    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public void setSpaceBottom(float percent) {
        this.spaceBottom = percent;
    }

    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }

    public void setZeroLineColor(int color) {
        this.zeroLineColor = color;
    }

    public void setZeroLineWidth(float width) {
        this.zeroLineWidth = width;
    }
}
