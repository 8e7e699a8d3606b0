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

    /** A home-screen widget's content fills the room the launcher gives it (Glance's fillMaxSize). */
    public static androidx.glance.GlanceModifier clearPadding(androidx.glance.GlanceModifier modifier) {
        return androidx.glance.layout.SizeModifiersKt.fillMaxSize(modifier);
    }

    /** The switch-language dialog's button labels (composable lambdas): cancel on the left, confirm on the right. */
    public static final Object leftButtonContent = new DialogButtonLabel(android.R.string.cancel, Palette.GRAY);
    public static final Object rightButtonContent = new DialogButtonLabel(android.R.string.ok, ColorTokens2.refreshText);
}
