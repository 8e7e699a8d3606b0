package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Compose UI's Composer.materialize / materializeModifier under the names the compiled code calls. */
public final class WidgetUtils4 {
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier composeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    private WidgetUtils4() {
    }

    /** Glance's padding(horizontal dp, vertical dp) (a to-do row's padding). */
    public static androidx.glance.GlanceModifier paddingHorizontalVertical(androidx.glance.GlanceModifier modifier, float horizontal, float vertical) {
        return GlanceCalls.padding(modifier, horizontal, vertical);
    }

    /** Glance's height(dp) (the space under a to-do row). */
    public static androidx.glance.GlanceModifier spacing(androidx.glance.GlanceModifier modifier, float height) {
        return GlanceCalls.height(modifier, height);
    }

    /** Glance's width(dp) (a to-do box's width, the space after its box). */
    public static androidx.glance.GlanceModifier paddingOf(androidx.glance.GlanceModifier modifier, float width) {
        return GlanceCalls.width(modifier, width);
    }

    /** Glance's height(dp) (a to-do box's height). */
    public static androidx.glance.GlanceModifier padding(androidx.glance.GlanceModifier modifier, float height) {
        return GlanceCalls.height(modifier, height);
    }

    /** A home-screen widget's content fills the room the launcher gives it (Glance's fillMaxSize). */
    public static androidx.glance.GlanceModifier clearPadding(androidx.glance.GlanceModifier modifier) {
        return androidx.glance.layout.SizeModifiersKt.fillMaxSize(modifier);
    }

    /** The switch-language dialog's button labels (composable lambdas): cancel on the left, confirm on the right. */
    public static final Object leftButtonContent = new DialogButtonLabel(android.R.string.cancel, Palette.GRAY);
    public static final Object rightButtonContent = new DialogButtonLabel(android.R.string.ok, ColorTokens2.refreshText);
}
