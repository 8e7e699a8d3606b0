/*
 * Builds the body of the charging detail page's style editor panel as a composable lambda. Each
 * invoke emits one full-size box with its content at the bottom center. A tap on the box runs
 * ChargingClickAction 4, which sets showEditor false. Inside the box, ProfileCardSection.content
 * shows the current setting, resource list and edit list, and reports the user's choices through
 * ChargingSaveAction 7. That action takes in a changed setting, downloads and selects a tapped
 * style index, or applies the pager's current page for any other value. The state fields are read
 * again on every invoke, so the panel always shows their current values.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.navigation.NavHostController;

import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Alignment;

/**
 * The charging animation detail page's style editor panel (the options over the page; a tap beside it closes
 * it). Kind 0 of the first commit's ProfileCardContent merged lambda, moved out (the other kinds are other
 * screens' bodies).
 */
public final class ChargingEditorPanel implements Function3 {
    /**
     * The fields typed Object are cast back in invoke to the types the constructor takes, so
     * passing another type fails there.
     */
    public final Object context;
    public final Object viewModel;
    public final Object navigator;
    public final Object settingState;
    /**
     * Its value, cast to a List, is passed to the panel as its resource list.
     */
    public final MutableState resourcesState;
    public final MutableState editsState;
    public final Object pagerState;

    public ChargingEditorPanel(ChargingViewModel viewModel, NavHostController navigator, MutableState settingState, MutableState resourcesState,
            MutableState editsState, Context context, PagerState pagerState) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.settingState = settingState;
        this.resourcesState = resourcesState;
        this.editsState = editsState;
        this.context = context;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Object emptySlot = ComposeDefaults.EMPTY;
        Object pagerStateValue = this.pagerState;
        Object contextValue = this.context;
        MutableState editsState = this.editsState;
        MutableState resourcesState = this.resourcesState;
        Object navigatorValue = this.navigator;
        Object settingStateValue = this.settingState;
        Object viewModelValue = this.viewModel;
        {
                ChargingViewModel viewModel = (ChargingViewModel) viewModelValue;
                NavHostController navigator = (NavHostController) navigatorValue;
                MutableState settingState = (MutableState) settingStateValue;
                Context context = (Context) contextValue;
                PagerState pagerState = (PagerState) pagerStateValue;
                AnimatedVisibilityScope boxScope = (AnimatedVisibilityScope) scopeArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                boxScope.getClass();
                Modifier fillSize = SizeModifiers.FILL_SIZE;
                Composer impl = composer;
                boolean changed = impl.changedInstance(viewModel);
                Object onClick = impl.rememberedValue();
                // The close action is rebuilt only when the view model instance changed or the
                // slot holds the empty marker, so it keeps its identity across recompositions.
                if (changed || onClick == emptySlot) {
                    onClick = new ChargingClickAction(viewModel, 4);
                    impl.updateRememberedValue(onClick);
                }
                // The box fills the page, so a tap anywhere outside the panel's own clickable
                // content closes the editor.
                Modifier clickModifier = ClickModifiers.clickable(fillSize, null, false, (Function0) onClick, 15);
                // Bottom-center alignment places the panel at the page's bottom, where the editor
                // slides in and out (TransitionOffset gives its full height as the offset).
                MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignment.Companion.getBottomCenter(), false);
                int keyHash = Long.hashCode(impl.getCompoundKeyHash());
                CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                Modifier materialized = WidgetUtils4.materialize(impl, clickModifier);
                ColorsHolder.COMPANION.getClass();
                ComposeApplier factory = ComposeNodeFactory.NODE_FACTORY;
                // This start of a reusable node must be paired with the endNode call below, or the
                // composer's node stack is left unbalanced.
                impl.startReusableNode();
                // The first composition creates the layout node; later compositions reuse the
                // existing one.
                if (impl.getInserting()) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                // The measure policy, locals, key hash and modifier are written to the node before
                // its children compose.
                NodeUpdater.set(impl, boxPolicy, ComposeNodeFactory.SET_MEASURE_POLICY);
                NodeUpdater.set(impl, locals, ComposeNodeFactory.SET_LOCAL_MAP);
                NodeUpdater.set(impl, keyHash, ComposeNodeFactory.SET_KEY_HASH);
                NodeUpdater.apply(impl, ComposeNodeFactory.APPLY_KEY_HASH);
                NodeUpdater.set(impl, materialized, ComposeNodeFactory.SET_MODIFIER);
                // The setting state must hold a ChargingSaveSetting and the other two states must
                // hold Lists, or these casts throw during composition.
                ProfileCardSection.content(null, navigator, true, (ChargingSaveSetting) settingState.getValue(), (List) resourcesState.getValue(), (List) editsState.getValue(),
                        new ChargingSaveAction(viewModel, context, pagerState, 7), impl, 384, 1);
                impl.endNode();
                return Unit.INSTANCE;
                }
    }
}
