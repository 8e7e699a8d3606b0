/*
 * Draws the "resources" label of the theme preview top bar as a clickable box and wires its tap.
 * As a Compose lambda it takes the Composer and change flags, then either skips or emits one
 * layout node, aligned center-start by a BoxMeasurePolicy, with the ThemeBarText label as its
 * child. The click handler is a ResourcesClickLambda holding the theme state, ViewModel, coroutine
 * scope, navigator and source tab id. It is kept in the composer's remembered slot and built again
 * only when one of those inputs changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;
import androidx.compose.ui.Alignment;

/**
 * The theme preview top bar's "resources" button (opens the theme's resources page). Case 1 of the
 * grab-bag lambda ComposeLambda, moved out so the preview joins without that class's other screens.
 */
public final class ThemeResourcesButton implements Function2 {
    /**
     * Captured inputs are held as Object and cast back to State, ThemePreviewViewModel,
     * CoroutineScope, NavHostController and Long on each invoke, so a wrong type fails with
     * ClassCastException during composition.
     */
    public final Object themeState;
    public final Object viewModel;
    public final Object scope;
    public final Object navigator;
    public final Object sourceTabId;

    public ThemeResourcesButton(Object themeState, Object viewModel, Object scope, Object navigator, Object sourceTabId, int kind) {
        this.themeState = themeState;
        this.viewModel = viewModel;
        this.scope = scope;
        this.navigator = navigator;
        this.sourceTabId = sourceTabId;
    }

    @Override
    public final Object invoke(Object value, Object extra) {
        Object multiModeAdapter = ComposeDefaults.EMPTY;
        Object sourceTabIdValue = this.sourceTabId;
        Object navigatorValue = this.navigator;
        Object scopeValue = this.scope;
        Object viewModelValue = this.viewModel;
        Object themeStateValue = this.themeState;
        {
            State themeState = (State) themeStateValue;
            ThemePreviewViewModel viewModel = (ThemePreviewViewModel) viewModelValue;
            CoroutineScope scope = (CoroutineScope) scopeValue;
            NavHostController navigator = (NavHostController) navigatorValue;
            Long sourceTabId = (Long) sourceTabIdValue;
            Composer composer = (Composer) value;
            int intValue = ((Integer) extra).intValue();
            // The body runs unless the low two bits of the flags equal 2, and bit 0 is passed on
            // as the force flag. When it is skipped, skipToGroupEnd keeps the previous output.
            if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
               Modifier padded = PaddingModifiers.sides(Modifier.Companion, 0.0f, 0.0f, 15.0f, 0.0f, 11);
               // Theme state and source tab id are compared by equality and the other three by
               // instance; any difference rebuilds the click handler below.
               boolean changed = composer.changed(themeState) | composer.changedInstance(viewModel) | composer.changedInstance(scope) | composer.changedInstance(navigator) | composer.changed(sourceTabId);
               Object onClick = composer.rememberedValue();
               // The handler is also built on the first composition, while the remembered slot
               // still holds the EMPTY marker.
               if (changed || onClick == multiModeAdapter) {
                  onClick = new ResourcesClickLambda(themeState, viewModel, scope, navigator, sourceTabId);
                  composer.updateRememberedValue(onClick);
               }
               Modifier clickable = Clicks.clickable(padded, (Function0) onClick, 6);
               MeasurePolicy policy = BoxMeasurePolicy.create(Alignment.Companion.getCenterStart(), false);
               // The composer's long compound key is folded to an int with Long.hashCode before it
               // is stored on the node.
               int keyHash = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = WidgetUtils4.materialize(composer, clickable);
               ColorsHolder.COMPANION.getClass();
               ComposeApplier composeApplier = ComposeNodeFactory.CONSTRUCTOR;
               composer.startNode();
               // The first composition creates the node from the factory; later ones reuse the
               // node already in place and only update the values set below.
               if (composer.getInserting()) {
                  composer.createNode(composeApplier);
               } else {
                  composer.useNode();
               }
               WidgetRenderer.setComposeValue(composer, policy, ComposeNodeFactory.SET_MEASURE_POLICY);
               WidgetRenderer.setComposeValue(composer, locals, ComposeNodeFactory.SET_LOCALS);
               WidgetRenderer.setComposeValue(composer, keyHash, ComposeNodeFactory.SET_KEY_HASH);
               WidgetRenderer.recordSideEffect(composer, ComposeNodeFactory.ON_ATTACH);
               WidgetRenderer.setComposeValue(composer, materialized, ComposeNodeFactory.SET_MODIFIER);
               // The label comes from the app's string resource, read through the composer, and is
               // painted in Palette.TEXT.
               String text = MediaComposeUtils.getStringResource(com.dalsaren.worldroid.R.string.resources, composer);
               long textColor = Palette.TEXT;
                              ThemePreviewPartsKt.ThemeBarText(text, textColor, composer, 0);
               // endNode closes the node opened by startNode, so the label emitted between them
               // becomes its child.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
