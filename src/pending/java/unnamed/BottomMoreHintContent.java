package unnamed;

import com.dalsaren.worldroid.R;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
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
        scopeContent.getClass();
        if (!((ComposerImpl) composer).shouldRender(intValue & 1, (intValue & 17) != 16)) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            Modifier m = Modifiers.fillMaxWidth(Identity.INSTANCE, 1.0f);
            LayoutPolicy policy = Layouts.columnPolicy(Alignments.TOP, Tokens.START, (ComposerImpl) composer, 0);
            int keyHash = Long.hashCode(((ComposerImpl) composer).keyHash);
            CompositionLocalMap compositionLocalMap = ((ComposerImpl) composer).currentLocals();
            Modifier e = WindowInsetsControllerImpl.materialize((ComposerImpl) composer, m);
            ControlSetters.companion.getClass();
            Setter setter = ComposeSetters.nodeFactory;
            ((ComposerImpl) composer).startNode();
            if (((ComposerImpl) composer).inserting) {
                ((ComposerImpl) composer).createNode(setter);
            } else {
                ((ComposerImpl) composer).useNode();
            }
            BitmapUtils.set((ComposerImpl) composer, policy, ComposeSetters.setPolicy);
            BitmapUtils.set((ComposerImpl) composer, compositionLocalMap, ComposeSetters.setLocals);
            BitmapUtils.set((ComposerImpl) composer, keyHash, ComposeSetters.setKeyHash);
            BitmapUtils.init((ComposerImpl) composer, ComposeSetters.initNode);
            BitmapUtils.set((ComposerImpl) composer, e, ComposeSetters.setModifier);
            String a = ResourceStrings.stringResource(R.string.home_bottom_more_hint, (ComposerImpl) composer);
            long j = ((Size) ((ComposerImpl) composer).consume(SizeKeys.LOCAL)).textColor;
            AppTypography appTypography = (AppTypography) ((ComposerImpl) composer).consume(TypographyKeys.LOCAL);
            TextStyle c = TextStyle.copy(appTypography.labelSmall, 0L, Dp.fromInt(12), null, null, null, 0L, null, 0L, null, null, 16777213);
            HorizontalAlignment alignment = Tokens.CENTER;
            TextComposables.text(a, new ColorProducer(alignment), j, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, c, (ComposerImpl) composer, 0, 0, 131064);
            Spacers.spacer((ComposerImpl) composer, Modifiers.height(Identity.INSTANCE, this.compact ? 114.0f : 64.0f));
            ((ComposerImpl) composer).end(true);
        }
        return Unit.INSTANCE;
    }
}
