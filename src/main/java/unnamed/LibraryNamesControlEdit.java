package unnamed;

import androidx.compose.runtime.Composer;

/*
 * The pieces of control_theme_edit_layout's tile grid (ControlEditItemKt) that Java cannot write as
 * the library does.
 */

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
