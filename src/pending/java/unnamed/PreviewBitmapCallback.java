/*
 * Two preview callbacks that share a MaskPaintView and an enabled flag, chosen by classId.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class PreviewBitmapCallback implements Function1 {
    public final int classId;
    public final MaskPaintView previewHolder;
    public final MutableState enabled$delegate;

    public PreviewBitmapCallback(MaskPaintView maskPaintView, MutableState mutableState, int classId) {
        this.classId = classId;
        this.previewHolder = maskPaintView;
        this.enabled$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        MutableState mutableState = this.enabled$delegate;
        MaskPaintView maskPaintView = this.previewHolder;
        switch (i) {
            case 0:
                ((FocusState) obj).getClass();
                mutableState.setValue(Boolean.FALSE);
                maskPaintView.setPreviewBitmap(null);
                return Unit.INSTANCE;
            default:
                Bitmap bitmap = (Bitmap) obj;
                bitmap.getClass();
                // A bitmap is shown only while the flag is true; when both callbacks are built
                // over the same state, bitmaps arriving after id 0 has run are dropped until the
                // flag is set again.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    maskPaintView.setPreviewBitmap(bitmap);
                }
                return Unit.INSTANCE;
        }
    }
}
