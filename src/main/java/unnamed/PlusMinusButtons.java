/*
 * Renders a row's two tap targets one after the other in the supplied RowScope. Each half is a
 * modifier chain of fill height and expanded width, ending in an ActionModifier that runs
 * EmptyPlusMinusAction with a one-pair parameter set under the action's type key. Both halves
 * share the same dimension objects and key, and differ only in the type value and in the
 * BitmapSlotBinder slot passed to BitmapUtils.render.
 */
package unnamed;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.widget.component.glance.EmptyPlusMinusAction;

import java.util.Arrays;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.action.Action;
import androidx.glance.action.ActionModifier;
import androidx.glance.action.ActionParameters;
import androidx.glance.action.ActionParametersKt;
import androidx.glance.appwidget.action.RunCallbackActionKt;
import androidx.glance.layout.HeightModifier;
import androidx.glance.layout.RowScope;
import androidx.glance.layout.WidthModifier;
import androidx.glance.unit.Dimension;

import kotlin.Unit;

/**
 * A plus-minus place's buttons in its row (DialogContentLambda2 case 6, moved out): two transparent
 * halves of the row's height; a tap on the first runs EmptyPlusMinusAction with type "minus", on
 * the second with "plus".
 */
public final class PlusMinusButtons implements ComposableFunction3 {
    @Override
    public final Object renderContent(Object scope, Object composerArg, Object flagsArg) {
        RowScope widgetScope = (RowScope) scope;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The casts and getClass calls throw at once if the scope or the flags are null, before
        // any widget content is emitted.
        widgetScope.getClass();
        Dimension actionSource;
        Dimension actionTarget;
        // The Fill and Expand dimensions are kept in variables so the plus half reuses the very
        // same instances.
        GlanceModifier minusBuilder = new HeightModifier(actionSource = Dimension.Fill.INSTANCE).then(new WidthModifier(actionTarget = Dimension.Expand.INSTANCE));
        ActionParameters.Key typeKey;
        // The type key is captured here and reused for the plus pair, so both taps write their
        // parameter under one key.
        ActionParameters.Pair[] pairs = { (typeKey = EmptyPlusMinusAction.Companion.getTypeKey()).to("minus") };
        Class<EmptyPlusMinusAction> minusClass = EmptyPlusMinusAction.class;
        ActionParameters minusArgs = ActionParametersKt.actionParametersOf(Arrays.copyOf(pairs, 1));
        Action minusSpec = RunCallbackActionKt.actionRunCallback(minusClass, minusArgs);
        BitmapUtils.render(minusBuilder.then(new ActionModifier(minusSpec, R.drawable.shape_transparent)), null, BitmapSlotBinder.minus, composer, 384, 2);
        GlanceModifier plusBuilder = new HeightModifier(actionSource).then(new WidthModifier(actionTarget));
        ActionParameters.Pair[] pairs1 = { typeKey.to("plus") };
        Class<EmptyPlusMinusAction> plusClass = EmptyPlusMinusAction.class;
        ActionParameters plusArgs = ActionParametersKt.actionParametersOf(Arrays.copyOf(pairs1, 1));
        Action plusSpec = RunCallbackActionKt.actionRunCallback(plusClass, plusArgs);
        BitmapUtils.render(plusBuilder.then(new ActionModifier(plusSpec, R.drawable.shape_transparent)), null, BitmapSlotBinder.plus, composer, 384, 2);
        return Unit.INSTANCE;
    }
}
