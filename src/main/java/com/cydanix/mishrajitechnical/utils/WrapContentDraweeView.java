/*
 * A Fresco SimpleDraweeView whose URI loads all report to one ImageControllerListener. That
 * listener is created with the view and handed the view itself. Each constructor passes its
 * arguments to the matching super constructor before building the listener.
 */
package com.cydanix.mishrajitechnical.utils;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import helpers.ImageControllerListener;

public class WrapContentDraweeView extends SimpleDraweeView {

    public final ImageControllerListener controllerListener;

    public WrapContentDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        this.controllerListener = new ImageControllerListener(this);
    }

    public WrapContentDraweeView(Context context) {
        super(context);
        this.controllerListener = new ImageControllerListener(this);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.controllerListener = new ImageControllerListener(this);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.controllerListener = new ImageControllerListener(this);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyle, int usePlaceHolder) {
        super(context, attrs, defStyle, usePlaceHolder);
        this.controllerListener = new ImageControllerListener(this);
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        DraweeController controller = ((PipelineDraweeControllerBuilder) getControllerBuilder())
                .setControllerListener(controllerListener)
                .setCallerContext(callerContext)
                .setUri(uri).setOldController(getController())
                .build();
        setController(controller);
    }
}
