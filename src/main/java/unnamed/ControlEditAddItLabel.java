package unnamed;

import com.dalsaren.worldroid.R;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

/**
 * The control theme editor's add sheet button label ("Add it"): case 15 of the merged PromoDialogContent
 * (a grab-bag that does not compile), moved out. content is the composable lambda the sheet's button
 * takes (the first commit reads it as PermissionDialogs.emptyContent).
 */
final class ControlEditAddItLabel implements ComposableFunction3 {
    static final Function3 content = ComposableLambdaKt.composableLambdaInstance(-1157460946, false, new ControlEditAddItLabel());

    @Override
    public final Object renderContent(Object p1, Object p2, Object p3) {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer impl = composer;
                    if (impl.shouldExecute(shouldRun, force)) {
                        // Color comes from DefaultColors, not LocalColors, so a palette provided
                        // through LocalColors does not change this label. The 384 flag goes with
                        // that fixed color.
                        TextComposable.Text(MediaComposeUtils.getStringResource(R.string.control_edit_add_it, impl), null, DefaultColors.accent, 0L, null, null, 0L, null, null, 0L,
                                0, false, 0, 0,
                                TextStyle3.copy(((ExtensionDefaults) impl.consume(LocalExtensionDefaults.current)).hintStyle, 0L, FloatPacker.sp(16), null, null, null, 0L, null, 0L, null, null,
                                16777213), impl, 384, 0, 131066);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
    }
}
