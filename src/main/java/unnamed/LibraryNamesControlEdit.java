package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/*
 * Library names (obfuscated in the first commit) that control_theme_edit_layout's tile,
 * ControlEditItemKt.PositionedControlItem / DeleteButton, called with an explicit composer: the tile
 * now calls the real composables, and these holders stay for the pending files that still call them
 * (the others: LibraryNamesControlEdit.kt). Then the tile grid's own pieces.
 */

/** LaunchedEffect(key, block) (left for the pending PermissionDialogs and WidgetScreenKt). */
final class my9 {
    static void l(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    private my9() {
    }
}

/** rememberComposableLambda(key, tracked, block) (left for the pending PermissionDialogs and WidgetScreenKt). */
final class pu9 {
    static ComposableLambda W(int key, Object block, Composer composer) {
        return ComposableLambdas.rememberComposableLambda(key, block, composer);
    }

    private pu9() {
    }
}

/** ComposeUiNode.Companion (left for the pending WidgetScreenKt). */
final class y81 {
    static final ComposeUiNode.Companion k = ComposeUiNode.Companion;

    private y81() {
    }
}

/** ComposeUiNode's constructor and node setters (UiNodeSetters), left for the pending PermissionDialogs, BubbleIconContent and WidgetScreenKt. */
final class x81 {
    static final Function0 b = ComposeUiNode.Companion.getConstructor();
    static final Object c = UiNodeSetters.SET_MODIFIER;
    static final Object d = UiNodeSetters.SET_LOCALS;
    static final Object e = UiNodeSetters.SET_MEASURE_POLICY;
    static final Object f = UiNodeSetters.SET_KEY_HASH;
    static final Object g = UiNodeSetters.APPLY_DEFERRED;

    private x81() {
    }
}

/** The grid's scrolling: BoxWithConstraintsScope.maxHeight (dp), rememberScrollState, verticalScroll. */
final class Dimension {
    static double maxHeight(androidx.compose.foundation.layout.BoxWithConstraintsScope scope) {
        return ControlEditCalls.maxHeight(scope);
    }

    private Dimension() {
    }
}

/** kotlin's set builder (buildSet) as the grid's occupied cells use it: add, and its backing map. */
final class HashSetBuilder {
    final java.util.HashMap backingMap = new java.util.HashMap();

    boolean add(Object element) {
        return backingMap.put(element, Boolean.TRUE) == null;
    }
}

/** buildSet's end: the built set. */
final class ListBuild {
    static HashSetBuilder build(HashSetBuilder builder) {
        return builder;
    }

    private ListBuild() {
    }
}

/** kotlin's EmptyList. */
final class EmptyItemList {
    static final java.util.List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyItemList() {
    }
}

/** Ends a group and nodes (each flag: true a node, false a group): the grid's item group, inner canvas and scrolling box. */
final class ComposeGroups {
    static void endNodes(Composer composer, boolean group, boolean first, boolean second) {
        if (group) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        if (first) {
            composer.endNode();
        }
        if (second) {
            composer.endNode();
        }
    }

    private ComposeGroups() {
    }
}

/** The empty cells' shape. */
final class CellShapes {
    static final androidx.compose.ui.graphics.Shape DEFAULT = ControlModifiers.roundedCorner(16.0F);

    private CellShapes() {
    }
}

/** BoxWithConstraints(modifier, contentAlignment, content) (the control panel and its grid). */
final class GridContainer {
    static void render(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment, Object content,
            Composer composer, int changed, int mask) {
        androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(modifier,
                alignment != null ? alignment : androidx.compose.ui.Alignment.Companion.getTopStart(), false, (kotlin.jvm.functions.Function3) content, composer, 0, 0);
    }

    private GridContainer() {
    }
}
