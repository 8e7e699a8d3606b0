/*
 * Captures every argument of a FilterPanel call so the call can be replayed later as a
 * two-argument function of composer and changed value. invoke casts the first argument to
 * Composer, checks that the second is an Integer, and calls FilterPanel with the stored fields in
 * constructor order.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TabBarContent implements Function2 {
    public final Modifier modifier;

    public final boolean enabled;

    public final List items;

    public final LoadState2 colors;

    public final long offset;

    public final Function1 onSelect;

    public final long indicatorWidth;

    public final Function1 onLongPress;

    public final Function1 onHover;

    public final Function1 onFocus;

    public final long contentPadding;

    public final int maxLines;

    public final Function1 onChange;

    public final Function0 onDismiss;

    public final TextStyleHolder style;

    /**
     * Fields are kept in the same order FilterPanel takes them, and invoke relies on that order
     * when it passes them on.
     */
    public TabBarContent(Modifier modifier, boolean enabled, List items, LoadState2 colors, long offset, Function1 onSelect, long indicatorWidth, Function1 onLongPress, Function1 onHover, Function1 onFocus, long contentPadding, int maxLines, Function1 onChange, Function0 onDismiss, TextStyleHolder style, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.items = items;
        this.colors = colors;
        this.offset = offset;
        this.onSelect = onSelect;
        this.indicatorWidth = indicatorWidth;
        this.onLongPress = onLongPress;
        this.onHover = onHover;
        this.onFocus = onFocus;
        this.contentPadding = contentPadding;
        this.maxLines = maxLines;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.style = style;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // The changed bits passed on come from interleaveBits applied to a fixed value, not from
        // the incoming argument, whose only use is the Integer check above.
        int changed = WidgetRenderUtils.interleaveBits(433);
        FilterPanelKt.FilterPanel(this.modifier, this.enabled, this.items, this.colors, this.offset, this.onSelect, this.indicatorWidth, this.onLongPress, this.onHover, this.onFocus, this.contentPadding, this.maxLines, this.onChange, this.onDismiss, this.style, composer, changed);
        return Unit.INSTANCE;
    }
}
