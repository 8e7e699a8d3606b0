package unnamed;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.Alignment;
import androidx.glance.layout.BoxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Glance's Box as the compiled widget places call it (explicit composer; default mask 2: Box's own alignment). */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static void boxWithContent(GlanceModifier modifier, Alignment contentAlignment,
                                      Object content, Composer composer, int changed, int defaults) {
        BoxKt.Box(modifier, contentAlignment, (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed, defaults);
    }

    /** The app's short toast of a string resource (SubscribeSuccessTask). */
    public static void showToast(int resId) {
        ToastUtils.show(resId);
    }

    /** Compose runtime's mutableStateOf (structural equality). */
    public static androidx.compose.runtime.MutableState mutableStateOf(Object value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Compose UI's AndroidView(factory, modifier, update). */
    public static void androidView(kotlin.jvm.functions.Function1 factory, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 update,
                                   Composer composer, int changed, int defaults) {
        androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, defaults);
    }

    /** Compose UI's clip(shape). */
    public static androidx.compose.ui.Modifier clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return PreviewCalls.clip(modifier, shape);
    }
}
