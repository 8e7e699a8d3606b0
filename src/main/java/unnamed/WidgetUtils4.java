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
}
