package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

/*
 * Library functions under the names the sticker editor's content (StickerEditorContent, route
 * widget_add_sticker) calls them by.
 */

/** A layout node's composite key hash: set on the node, then applied. */
final class CompositeKeys {
    static void update(int hash, Composer composer, Object setHash, Composer applier, Object applyHash) {
        CompositeKeyHelper.updateHash(hash, composer, setHash, applier, applyHash);
    }

    private CompositeKeys() {
    }
}

/** foundation-layout's padding modifiers (PaddingModifiers) under the name the sticker editor calls. */
final class PaddingKt {
    static Modifier padding(Modifier modifier, PaddingValues padding) {
        return PaddingModifiers.padding(modifier, padding);
    }

    static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return PaddingModifiers.padding(modifier, start, top, end, bottom, mask);
    }

    static Modifier padding(Modifier modifier, float horizontal, float vertical, int mask) {
        return PaddingModifiers.padding(modifier, horizontal, vertical, mask);
    }

    private PaddingKt() {
    }
}

/** StateFlow.collectAsState and Modifier.clickable as the compiled code calls them. */
final class ComposeExtensions {

    static Modifier clickable(Modifier modifier, Function0 onClick, int defaults) {
        return ClickableModifierKt.clickable(modifier, onClick, defaults);
    }

    private ComposeExtensions() {
    }
}

/** runtime's LaunchedEffect with one or three keys (a resource tile's effects: ResourceActions.ResourceTile). */
final class SharedHelpers {
    static void rememberLatestEffect1(Composer composer, Object key, kotlin.jvm.functions.Function2 block) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    static void rememberLatestEffect2(Object key1, Object key2, kotlin.jvm.functions.Function2 block, Composer composer) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    private SharedHelpers() {
    }
}

/** runtime's rememberComposableLambda (a resource tile's card content). */
final class Log2 {
    static kotlin.jvm.functions.Function2 composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }

    private Log2() {
    }
}

/** foundation's LazyVerticalGrid (cells, modifier, state, padding, arrangements, fling, reverse, scroll, content). */
final class GridComposables {
    static void ItemGrid(GridCells columns, Modifier modifier, Object state, PaddingValues contentPadding, Arrangement.Vertical verticalArrangement,
                         Arrangement.Horizontal horizontalArrangement, Object flingBehavior, boolean reverseLayout, Object userScrollEnabled,
                         kotlin.jvm.functions.Function1 content, Composer composer, int changed, int defaults) {
        StickerGrids.INSTANCE.grid(columns, modifier, contentPadding, verticalArrangement, horizontalArrangement, content, composer, 0);
    }

    private GridComposables() {
    }
}

/** The stdlib's index-overflow failure (CollectionsKt.throwIndexOverflow), as the sticker panel's tabs call it. */
final class ArrayListFactory {
    static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    private ArrayListFactory() {
    }
}
