package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

/**
 * A module tab's content as StickerListContent builds it (spacing, selected, label); the first
 * commit has no body for it: written, it draws the label (StickerTabLabel in StickerTabParts.kt).
 */
public final class TabLabelContent implements Function3 {
    private final float spacing;
    private final boolean selected;
    private final String label;

    public TabLabelContent(float spacing, boolean selected, String label) {
        this.spacing = spacing;
        this.selected = selected;
        this.label = label;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        StickerTabLabel.show(label, selected, spacing, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
