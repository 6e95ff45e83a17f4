/*
 * A ViewPager whose height follows its tallest child instead of filling the space it is offered.
 */
package com.cydanix.mishrajitechnical.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {
    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each child is measured with unlimited height, and the tallest result becomes an EXACTLY
     * spec: children of 120 and 300 px give a 300 px pager. If there are no children, or all
     * measure 0, the parent's spec stays. Under AT_MOST or UNSPECIFIED the height then falls back
     * to the last child's measured height, which is 0 with no children, capped by the AT_MOST
     * size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = null;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int measureHeight = child.getMeasuredHeight();
            if (measureHeight > maxHeight) {
                maxHeight = measureHeight;
            }
        }
        if (maxHeight != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = getMeasuredWidth();
        int heightSize;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            int h = 0;
            // height of the last measured child
            if (child != null) {
                h = child.getMeasuredHeight();
            }
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(h, heightSize);
            } else {
                heightSize = h;
            }
        }
        setMeasuredDimension(widthSize, heightSize);
    }

}
