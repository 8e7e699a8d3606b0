/*
 * Emits, as a Compose content lambda, a full-width column holding the bottom hint string with a
 * spacer under it. apply unpacks the scope, the Composer and the change flags from its three
 * untyped arguments. It skips the whole group when the Composer says no render is needed.
 * Otherwise it opens the column node, applies its setters, emits the text and the spacer as
 * children, and closes the node, returning Unit as the Kotlin function contract requires.
 */
package unnamed;

import com.dalsaren.worldroid.R;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * 底部提示文案（home_bottom_more_hint）的内容 lambda。
 * compact 为 true 时文案下方留 114.dp 的间距，否则 64.dp。
 */
public final class BottomMoreHintContent implements ThreeArgFunction {
    public final boolean compact;

    public BottomMoreHintContent(boolean compact) {
        this.compact = compact;
    }

    @Override
    public final Object apply(Object arg1, Object arg2, Object arg3) {
        ScopeContent scopeContent = (ScopeContent) arg1;
        Composer composer = (Composer) arg2;
        int intValue = ((Integer) arg3).intValue();
        // Calling getClass on the scope only acts as a null check: a null scope throws
        // NullPointerException here.
        scopeContent.getClass();
        // Passes bit 0 of the flags and whether the bits under mask 17 differ from 16. For
        // example, flags 16 or 18 give 0 and false, while 17 gives 1 and true; a false answer
        // skips to the group end.
        if (!((Composer) composer).shouldRender(intValue & 1, (intValue & 17) != 16)) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            Modifier m = Modifiers.fillMaxWidth(Identity.INSTANCE, 1.0f);
            LayoutPolicy policy = Layouts.columnPolicy(Alignments.TOP, Tokens.START, (Composer) composer, 0);
            int keyHash = Long.hashCode(((Composer) composer).keyHash);
            CompositionLocalMap compositionLocalMap = ((Composer) composer).getCurrentCompositionLocalMap();
            Modifier e = WindowInsetsControllerImpl.materialize((Composer) composer, m);
            ControlSetters.companion.getClass();
            Setter setter = ComposeSetters.nodeFactory;
            ((Composer) composer).startNode();
            if (((Composer) composer).getInserting()) {
                ((Composer) composer).createNode(setter);
            } else {
                ((Composer) composer).useNode();
            }
            // Policy, locals, key hash, init and modifier are applied to the started node before
            // any children are emitted into it.
            BitmapUtils.set((Composer) composer, policy, ComposeSetters.setPolicy);
            BitmapUtils.set((Composer) composer, compositionLocalMap, ComposeSetters.setLocals);
            BitmapUtils.set((Composer) composer, keyHash, ComposeSetters.setKeyHash);
            BitmapUtils.init((Composer) composer, ComposeSetters.initNode);
            BitmapUtils.set((Composer) composer, e, ComposeSetters.setModifier);
            String a = ResourceStrings.stringResource(R.string.home_bottom_more_hint, (Composer) composer);
            // The text color is read from the Size composition local.
            long j = ((Size) ((Composer) composer).consume(SizeKeys.LOCAL)).textColor;
            AppTypography appTypography = (AppTypography) ((Composer) composer).consume(TypographyKeys.LOCAL);
            // Copies labelSmall, changing only the size argument to one built from 12.
            TextStyle c = TextStyle.copy(appTypography.labelSmall, 0L, Dp.fromInt(12), null, null, null, 0L, null, 0L, null, null, 16777213);
            HorizontalAlignment alignment = Tokens.CENTER;
            TextComposables.text(a, new ColorProducer(alignment), j, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, c, (Composer) composer, 0, 0, 131064);
            Spacers.spacer((Composer) composer, Modifiers.height(Identity.INSTANCE, this.compact ? 114.0f : 64.0f));
            ((Composer) composer).endNode();
        }
        return Unit.INSTANCE;
    }
}
