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
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ThemeResourcesButton(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object value, Object extra) {
        Object multiModeAdapter = ComposeDefaults.EMPTY;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        {
            State observableInt = (State) first;
            ThemePreviewViewModel geniusViewModel = (ThemePreviewViewModel) second;
            CoroutineScope coroutineScope = (CoroutineScope) third;
            NavHostController navigator = (NavHostController) fourth;
            Long l = (Long) fifth;
            Composer composer = (Composer) value;
            int intValue = ((Integer) extra).intValue();
            if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
               Modifier padded = PaddingModifiers.sides(Modifier.Companion, 0.0f, 0.0f, 15.0f, 0.0f, 11);
               boolean changed = composer.changed(observableInt) | composer.changedInstance(geniusViewModel) | composer.changedInstance(coroutineScope) | composer.changedInstance(navigator) | composer.changed(l);
               Object onClick = composer.rememberedValue();
               if (changed || onClick == multiModeAdapter) {
                  onClick = new ResourcesClickLambda(observableInt, geniusViewModel, coroutineScope, navigator, l);
                  composer.updateRememberedValue(onClick);
               }
               Modifier clickable = Clicks.clickable(padded, (Function0) onClick, 6);
               MeasurePolicy policy = BoxMeasurePolicy.create(Alignment.Companion.getCenterStart(), false);
               int keyHash = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = WidgetUtils4.materialize(composer, clickable);
               ColorsHolder.COMPANION.getClass();
               ComposeApplier composeApplier = ComposeNodeFactory.CONSTRUCTOR;
               composer.startNode();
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
               String text = MediaComposeUtils.getStringResource(com.dalsaren.worldroid.R.string.resources, composer);
               long textColor = Palette.TEXT;
                              ThemePreviewPartsKt.ThemeBarText(text, textColor, composer, 0);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
