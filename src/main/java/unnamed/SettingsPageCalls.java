package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * Library names the settings page (SettingsPage, the first commit's Log2.SettingsScreen) calls, under the
 * names it calls them by (written). SettingsPage extends this class for the one helper it calls unqualified.
 */
public class SettingsPageCalls {
    /** Log2.rememberLambdaHolder: runtime's rememberComposableLambda (one holder per slot, given the latest block). */
    public static final ComposableLambdaImpl rememberLambdaHolder(int key, Object block, Composer composer) {
        return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /** material3's Card as its compiled signature takes it (the settings page's cards; elevation by default). */
    static void card(Modifier modifier, Shape shape, CardColors colors, Object elevation, BorderStroke border, Object content,
            Composer composer, int changed, int defaults) {
        CardKt.Card(modifier, shape, colors, (CardElevation) elevation, border, (Function3) content, composer, changed, defaults);
    }

    /** Runs a composable lambda of one parameter (a compiled @Composable lambda is a Function3 of it, the composer and the flags). */
    static void invokeContent(Object content, Object scope, Composer composer, int changed) {
        ((Function3) content).invoke(scope, composer, changed);
    }

    /** ColumnScope.align (the version line centred in the page's column). */
    static Modifier columnAlign(Alignment.Horizontal alignment) {
        return ColumnScopeInstance.INSTANCE.align(Modifier.Companion, alignment);
    }
}

/** viewModel(modelClass, owner, factory, extras). */
final class ViewModelResolver {
    static ViewModel resolve(Class modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return ViewModels.get(modelClass, owner, factory, extras, composer);
    }

    private ViewModelResolver() {
    }
}

/** buildList's builder and build. */
final class ListBuilders {
    static List newBuilder() {
        return new ArrayList();
    }

    static List build(List builder) {
        return builder;
    }

    private ListBuilders() {
    }
}

/** ColumnKt.columnMeasurePolicy. */
final class ColumnLayouts {
    static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    private ColumnLayouts() {
    }
}

/** ComposeUiNode.Companion. */
final class ComposeNodeOwner {
    static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;

    private ComposeNodeOwner() {
    }
}

/** BoxScope.align. */
final class BoxAligner {
    static final BoxAligner INSTANCE = new BoxAligner();

    Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
