/*
 * Builds lazy-list content for one of three lists chosen by mode: a header plus one row per text
 * color, a header plus one row per background color, or one keyed row per common font. Every
 * header and row is wrapped in a ComposableLambdaHolder and receives the same click handler,
 * coroutine scope and state.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ListContentBuilder implements Function1 {
    // selects which list content is built
    public final int mode;
    public final Function1 onClick;
    public final CoroutineScope scope;
    public final DiyState state;
    public final ParcelableIntState stateHolder;

    public ListContentBuilder(Function1 onClick, CoroutineScope scope, DiyState state, ParcelableIntState stateHolder, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.scope = scope;
        this.state = state;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object receiver) {
        int mode = this.mode;
        LazyListContentScope listScope = (LazyListContentScope) receiver;
        switch (mode) {
            case 0: {
                // Mode 0 passes 1 to both the header and the item content, while mode 1 passes 0,
                // so these flags are the reverse of the mode.
                DiyHeaderContent header = new DiyHeaderContent(1, this.scope, this.state, this.onClick);
                LazyListContentScope.itemDefault(listScope, null, new ComposableLambdaHolder(header, true, 1562137816), 3);
                // Row count equals textColors.size(), e.g. five colors give five rows below the
                // header.
                int size = DiyTextComponents.textColors.size();
                DiyItemContent item = new DiyItemContent(this.onClick, this.scope, this.state, this.stateHolder, 1);
                LazyListContentScope.itemsDefault(listScope, size, null, new ComposableLambdaHolder(item, true, -1098338513), 6);
                return Unit.INSTANCE;
            }
            case 1: {
                DiyHeaderContent header = new DiyHeaderContent(0, this.scope, this.state, this.onClick);
                LazyListContentScope.itemDefault(listScope, null, new ComposableLambdaHolder(header, true, 2062003471), 3);
                int size = DiyTextComponents.backgroundColors.size();
                DiyItemContent item = new DiyItemContent(this.onClick, this.scope, this.state, this.stateHolder, 0);
                LazyListContentScope.itemsDefault(listScope, size, null, new ComposableLambdaHolder(item, true, 849792422), 6);
                return Unit.INSTANCE;
            }
            default: {
                // Any mode other than 0 or 1 shows fonts; unlike the color lists it adds no header
                // and keys rows with an ItemKeyFunction built from the font list.
                List fonts = CommonFontRegistry.COMMON_FONTS;
                int size = fonts.size();
                ItemKeyFunction keyFunction = new ItemKeyFunction(12, fonts);
                ThemeListContent content = new ThemeListContent(fonts, this.onClick, this.scope, this.state, this.stateHolder, 0);
                listScope.items(size, null, keyFunction, new ComposableLambdaHolder(content, true, 2039820996));
                return Unit.INSTANCE;
            }
        }
    }
}
