/*
 * Base class for camera preview implementations. Subclasses supply the preview view and the
 * lifecycle methods, while applyTransform positions that view inside the container from
 * TransformConfig. It does nothing until ready is true and a view exists, and it returns early for
 * a zero-sized container or a config without transform info. Otherwise it scales the view from its
 * top-left corner so the preview resolution fills the transformed rect, then moves it to the
 * rect's origin.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Size;
import android.view.Display;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PreviewTransformer {
    public final FrameLayout container;
    /**
     * Starts false. applyTransform does nothing until this is set true.
     */
    public boolean ready = false;
    public Size previewSize;
    public final TransformConfig transform;

    public PreviewTransformer(FrameLayout container, TransformConfig transform) {
        this.container = container;
        this.transform = transform;
    }

    public final void applyTransform() {
        View view = getPreviewView();
        if (view == null || !this.ready) {
            return;
        }
        FrameLayout frameLayout = this.container;
        Size size = new Size(frameLayout.getWidth(), frameLayout.getHeight());
        int layoutDirection = frameLayout.getLayoutDirection();
        TransformConfig transformConfig = this.transform;
        transformConfig.getClass();
        // A container that has not been laid out reports a size of 0. In that case the transform
        // is logged and skipped.
        if (size.getHeight() == 0 || size.getWidth() == 0) {
            size.toString();
            CameraLog.log(5, "PreviewTransform");
            return;
        }
        if (!transformConfig.hasTransformInfo()) {
            return;
        }
        // A TextureView gets its content matrix set before the shared scaling. Any other view only
        // logs a warning when a rotation would be needed, because its content is not rotated here.
        if (view instanceof TextureView) {
            TextureView textureView = (TextureView) view;
            textureView.setTransform(transformConfig.getTextureMatrix());
        } else {
            Display display = view.getDisplay();
            boolean rotationMismatch = transformConfig.usesDisplayRotation && display != null && display.getRotation() != transformConfig.targetRotation;
            boolean hasRotation = !transformConfig.usesDisplayRotation && (!transformConfig.usesDisplayRotation ? transformConfig.previewRotation : -DownloadCache.toDegrees(transformConfig.targetRotation)) != 0;
            if (rotationMismatch || hasRotation) {
                CameraLog.warn("PreviewTransform");
            }
        }
        RectF rect = transformConfig.getTransformedRect(size, layoutDirection);
        // With the pivot at 0,0, scaling grows from the top-left corner, so the translation alone
        // decides where that corner lands.
        view.setPivotX(0.0f);
        view.setPivotY(0.0f);
        // The scale maps the preview resolution onto the rect. For example, a rect width of 1080
        // over a preview width of 540 gives scaleX 2.
        view.setScaleX(rect.width() / transformConfig.previewResolution.getWidth());
        view.setScaleY(rect.height() / transformConfig.previewResolution.getHeight());
        float left = rect.left;
        // Translation is relative to the view's laid-out position, so getLeft and getTop are
        // subtracted to place the view at the rect's left and top.
        view.setTranslationX(left - view.getLeft());
        view.setTranslationY(rect.top - view.getTop());
    }

    public abstract Bitmap captureBitmap();

    public abstract View getPreviewView();

    public abstract FutureResult prepare();

    public abstract void release();

    public abstract void setSource(PreviewSource source, PreviewCallback callback);

    public abstract void startPreview();
}
