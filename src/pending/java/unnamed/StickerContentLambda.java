package unnamed;

import com.dalsaren.worldroid.ui.diy.entity.StickerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Function object that, when invoked with a composer as its first argument, calls the sticker
 * rendering routine again with the sticker state, enabled and selected flags, visibility and click
 * callbacks captured at construction. The second argument is not read. The only constructor sets
 * the variant to 1, and the switch has only a default branch, so every call takes the same path.
 */
public final class StickerContentLambda implements Function2 {
    public final int variant;
    public final int $$changed;
    public final boolean $enabled;
    public final boolean $selected;
    public final Function0 $onClick;
    public final Function2 $onLongClick;
    public final Object $state;
    public final Function0 $visible;

    public StickerContentLambda(StickerState stickerState, boolean enabled, boolean selected, Function0 visible, Function0 onClick, Function2 onLongClick, int changed) {
        this.variant = 1;
        this.$state = stickerState;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$visible = visible;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            default: {
                StickerState stickerState = (StickerState) this.$state;
                Function2 onLongClick = (Function2) this.$onLongClick;
                ComposeContext composer = (ComposeContext) obj;
                // The captured change bits are ORed with 1 before passing through
                // ChangedFlags.update. For example, captured bits 6 become 7 before the update.
                int changed = ChangedFlags.update(this.$$changed | 1);
                CoroutineUtils.renderSticker(stickerState, this.$enabled, this.$selected, this.$visible, this.$onClick, onLongClick, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
