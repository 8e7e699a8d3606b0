/*
 * Decorates the photo caption text field as a Compose lambda that takes the inner field, the
 * composer and change flags. It opens a box node aligned top-start. When the captured message is
 * empty and the captured focus state is false, it draws a 13 sp placeholder from the add_a_message
 * string. It then hands the inner field to TextFieldHelpers.finishField, which composes it after
 * any placeholder.
 */
package unnamed;

import com.dalsaren.worldroid.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

/**
 * The chum_photograph caption field's decoration (showPhotoActionButton): the "add a message"
 * placeholder while the caption is empty and the field unfocused, then the field itself. Kind 6 of the
 * first commit's ComposeLambdaWrapper2 merged lambda, moved out.
 */
public final class CaptionFieldDecoration implements Function3 {
    public final int kind;
    public final Object capturedFirst;
    public final Object capturedSecond;

    /**
     * Arguments arrive as (message, focus state) and are stored as capturedSecond and
     * capturedFirst; invoke casts them back in that same pairing.
     */
    public CaptionFieldDecoration(String capturedSecond, MutableState capturedFirst) {
        this.kind = 6;
        this.capturedSecond = capturedSecond;
        this.capturedFirst = capturedFirst;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier rootModifier = Modifier.Companion;
        int sameFlag = 2;
        Object second = this.capturedSecond;
        Object first = this.capturedFirst;
                {
                    String message = (String) second;
                    MutableState focusState = (MutableState) first;
                    Function2 innerField = (Function2) p1;
                    Composer composerHandle = (Composer) p2;
                    int flags = (Integer) p3;
                    // getClass throws NullPointerException when no inner field is passed, before
                    // any composing starts.
                    innerField.getClass();
                    // This uses the Compose flag scheme: when the caller gave no bits for the
                    // inner field, the composer is asked, and 4 marks it changed while 2 marks it
                    // the same.
                    if ((flags & 6) == 0) {
                        flags |= composerHandle.changedInstance(innerField) ? 4 : sameFlag;
                    }
                    // Work is skipped only when the field is the same (2) and the caller set bit
                    // 16 with bit 0 clear, which makes flags & 0x13 equal 18.
                    boolean changed = (flags & 0x13) != 18;
                    int forceFlag = flags & 1;
                    Composer composer = composerHandle;
                    if (composer.shouldExecute(changed, forceFlag)) {
                        MeasurePolicy policy = BoxLayout.policy(Defaults3.topStart, false);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = WidgetUtils4.materialize(composer, rootModifier);
                        ColorsHolder.instance.getClass();
                        NodeFactory nodeFactory = ComposeNodeFactory.createNode;
                        composer.startNode();
                        // A new node is created on first composition; on recomposition the
                        // existing node is reused, and then its policy, locals, key hash and
                        // modifier are set.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        WidgetRenderer.set(composer, policy, ComposeNodeFactory.setPolicy);
                        WidgetRenderer.set(composer, locals, ComposeNodeFactory.setLocals);
                        WidgetRenderer.set(composer, keyHash, ComposeNodeFactory.setKeyHash);
                        WidgetRenderer.runHook(composer, ComposeNodeFactory.keyHashHook);
                        WidgetRenderer.set(composer, materialized, ComposeNodeFactory.setModifier);
                        // The placeholder shows only while both conditions hold, so typing a
                        // character or focusing the field removes it.
                        if (message.length() == 0 && !(Boolean) focusState.getValue()) {
                            // The two branches use different replace-group keys, so the composer
                            // replaces the placeholder group rather than matching it against the
                            // empty one.
                            composer.startReplaceGroup(-254273037);
                            String placeholder = MediaComposeUtils.getStringResource(R.string.add_a_message, composer);
                            // The label style is copied with the palette's background colour as
                            // its colour and a 13 sp font size.
                            TextStyle labelStyle = ((ExtensionDefaults) composer.consume(TypographyLocals.typography)).label;
                            long fontSize = FloatMath.sp(13);
                            TextComposable.text(placeholder, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    TextStyle3.copy(labelStyle, ((ColorPalette) composer.consume(ColorLocals.colors)).background,
                                            fontSize, null, null, null, 0L, null, 0L, null, null,
                                            16777212), composer, 0, 0, 131070);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-253895364);
                            composer.endReplaceGroup();
                        }
                        // Only the inner field's own bits (flags & 0xe) pass on to the field.
                        TextFieldHelpers.finishField(flags & 0xe, innerField, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
    }
}
