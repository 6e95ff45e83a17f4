// Stand-in for MPAndroidChart: a bar chart view that draws one solid bar per entry, scaled to the
// largest value, and the x-axis labels from the axis formatter.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Finds the x range and tallest value over all entries, draws each bar from the bottom up to its
 * share of the height, and writes an x label at each whole number. Unlike MPAndroidChart, it draws
 * no y axis, grid, legend, description or value text, and ignores the shadow and value-above-bar
 * settings.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private final Paint barPaint = new Paint();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        barPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }

        // Range of x values, and the largest y value that the tallest bar stands for.
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        // Half a slot of room on each side so the outer bars fit whole.
        minX -= 0.5f;
        maxX += 0.5f;

        boolean drawLabels = xAxis.isEnabled() && xAxis.getValueFormatter() != null;
        labelPaint.setColor(xAxis.getTextColor());
        labelPaint.setTextSize(dp(xAxis.getTextSize()));
        float labelHeight = drawLabels ? labelPaint.getFontSpacing() : 0f;
        boolean labelsOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;

        float left = getPaddingLeft() + dp(extraLeftOffset);
        float right = getWidth() - getPaddingRight() - dp(extraRightOffset);
        float top = getPaddingTop() + Math.max(0f, dp(extraTopOffset)) + (labelsOnTop ? labelHeight : 0f);
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottomOffset) - (labelsOnTop ? 0f : labelHeight);
        if (right <= left || bottom <= top) {
            return;
        }
        float xScale = (right - left) / (maxX - minX);

        if (maxY > 0f) {
            float halfWidth = data.getBarWidth() / 2f;
            for (BarDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry entry = set.getEntryForIndex(i);
                    // Zero and negative values draw no bar here, while MPAndroidChart draws
                    // negative bars below zero.
                    if (entry.getY() <= 0f) {
                        continue;
                    }
                    float barTop = bottom - (bottom - top) * entry.getY() / maxY;
                    barPaint.setColor(set.getColor(i));
                    canvas.drawRect(left + (entry.getX() - halfWidth - minX) * xScale, barTop,
                            left + (entry.getX() + halfWidth - minX) * xScale, bottom, barPaint);
                }
            }
        }

        if (drawLabels) {
            IAxisValueFormatter formatter = xAxis.getValueFormatter();
            float baseline = labelsOnTop
                    ? top - labelPaint.descent()
                    : bottom - labelPaint.ascent();
            for (int x = (int) Math.ceil(minX); x <= maxX; x++) {
                String label = formatter.getFormattedValue(x, xAxis);
                if (label != null && !label.isEmpty()) {
                    canvas.drawText(label, left + (x - minX) * xScale, baseline, labelPaint);
                }
            }
        }
    }
}
