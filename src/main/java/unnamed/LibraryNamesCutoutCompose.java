package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;

import kotlinx.coroutines.flow.StateFlow;

// Compose library calls under the names the cutout_enter screen's compiled Java uses (library names, not app code).

/** StateFlow.collectAsState; the state it returns is produceState's MutableState. */
final class StateComposables {
    /** Modifier.clickable(onClick) (the settings page's subscribe banner). */
    static Modifier clickable(Modifier modifier, kotlin.jvm.functions.Function0 onClick, int defaults) {
        return SettingsPageParts.clickable(modifier, onClick);
    }

    static MutableState collectAsState(StateFlow flow, Composer composer, int changed) {
        return (MutableState) SnapshotStateKt.collectAsState(flow, null, composer, changed, 1);
    }
}

/** SnapshotStateKt.mutableStateOf with the structural policy. */
final class StateFactory {
    static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}

/** ColumnScope.weight. */
final class ColumnWeights {
    static Modifier weight(Modifier modifier, float weight, boolean fill) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }
}
