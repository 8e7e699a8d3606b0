package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.glance.GlanceModifier;

/** Glance's Row as the compiled chat-picture texts call it: AbstractBarcodeWriter.render (verticalAlignment 1: centred). */
public final class ContainerHelpers {
    private ContainerHelpers() {
    }

    public static void container(GlanceModifier modifier, int verticalAlignment, ComposableLambda content, Composer composer, int changed, int defaults) {
        AbstractBarcodeWriter.render(modifier, verticalAlignment, content, composer, changed, defaults);
    }
}
