package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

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

/** ui's Modifier.pointerInput(key, handler). */
final class PointerInputs {
    static Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler handler) {
        return SuspendingPointerInputFilterKt.pointerInput(modifier, key, handler);
    }

    private PointerInputs() {
    }
}

/** StateFlow.collectAsState and Modifier.clickable as the compiled code calls them. */
final class ComposeExtensions {
    static State collectAsState(StateFlow flow, Composer composer, int changed) {
        return androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    static Modifier clickable(Modifier modifier, Function0 onClick, int defaults) {
        return ClickableModifierKt.clickable(modifier, onClick, defaults);
    }

    private ComposeExtensions() {
    }
}

/** The sticker panel's module tabs: one per module, the pager's page selected; a tap scrolls the pager there. */
final class ResourceActions {
    static void bind(int changed, Composer composer, CoroutineScope scope, PagerState pagerState, List modules) {
        StickerModuleTabs.INSTANCE.tabs(scope, pagerState, modules, composer, changed);
    }

    private ResourceActions() {
    }
}
