package com.cydanix.mishrajitechnical.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * This class provides zoom out animation to ViewPager.
 * It takes parameter with decides the amount of shrink.
 */

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    /**
     * Static, so it holds the scale of the last transformer constructed; each transformer keeps
     * its own copy in pageScale.
     */
    public static float scale=1f;

    private final float pageScale;

    public ZoomOutPageTransformer(boolean shrink) {
        if(shrink){
            scale=0.85f;
        }
        else{
            scale=1f;
        }
        pageScale=scale;
    }
    @Override
    public void transformPage(View view, float position) {
        float scale = pageScale;
        int pageWidth = view.getWidth();
        float pageHeight = view.getHeight();
        float vMargin=(1.0f-scale)*pageHeight/2.0f;
        float hMargin=(1.0f-scale)*pageWidth/2.0f;
        view.setScaleX(scale);
        view.setScaleY(scale);

        if (position < -1) { // [-Infinity,-1)
            view.setAlpha(0.7f);
            // This equals the offset at position -1, where scaleFactor drops to scale, so a page
            // does not jump when it leaves the visible range.
            view.setTranslationX(hMargin-vMargin/2);
        } else if (position <= 1) { // [-1,1]
            // With scale 0.85, position 0.1 gives 0.9 and position 0.5 gives 0.85.
            float scaleFactor = Math.max(scale, 1 - Math.abs(position));
            float vMargin1=((1.0f-scaleFactor)*pageHeight/2.0f)*(1);
            float hMargin1=((1.0f-scaleFactor)*pageWidth/2.0f)*(1);
            if (position < 0) {
                view.setTranslationX(hMargin1-vMargin1/2);
            } else {
                view.setTranslationX(vMargin1/2-hMargin1);
            }
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // Alpha rises from 0.7 when scaleFactor equals scale to 1.0 at the centre.
            view.setAlpha(scale < 1.0f ? (scaleFactor-scale)/(1.0f-scale)*0.3f+0.7f : 1.0f);
        } else { // (1,+Infinity]
            view.setAlpha(0.7f);
            view.setTranslationX(vMargin/2-hMargin);
        }
    }
}
