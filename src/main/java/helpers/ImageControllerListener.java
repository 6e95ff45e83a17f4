package helpers;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;

/**
 * Gives the WrapContentDraweeView the aspect ratio of each image it loads, so the view wraps the
 * image's height to its width.
 */
public final class ImageControllerListener extends BaseControllerListener<ImageInfo> {

    public final WrapContentDraweeView view;

    public ImageControllerListener(WrapContentDraweeView view) {
        this.view = view;
    }

    @Override
    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
        updateViewSize(imageInfo);
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        updateViewSize(imageInfo);
    }

    /**
     * A failed or empty load gives no image info, and the view keeps its last ratio.
     */
    public final void updateViewSize(ImageInfo imageInfo) {
        if (imageInfo != null) {
            view.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
        }
    }
}
