/*
 * Renders one settings-style row in Compose: a selected icon of size 25, the title, a flexible
 * spacer and an underlined clickable action text that runs onClick. The kind field is fixed by
 * whichever constructor is used and picks the branch of invoke. Kind 0 emits the row itself under
 * the composer's skip check, and any other kind calls WidgetUtils.ActionButton with the same
 * title, action text and callback. Both branches take the composer and an Integer of change flags
 * as their two arguments and return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class WidgetItemContent implements Function2 {
    public final int kind;
    public final String title;
    public final Function0 onClick;
    public final String actionText;

    /**
     * The three-argument constructor builds the drawing variant, kind 0.
     */
    public WidgetItemContent(String title, String actionText, Function0 onClick) {
        this.kind = 0;
        this.title = title;
        this.onClick = onClick;
        this.actionText = actionText;
    }

    // kind 0 draws the row, kind 1 restarts the composable on recomposition
    @Override
    public final Object invoke(Object object, Object object2) {
        Function0 onClick = this.onClick;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                // When the low two bits equal 2, nothing has changed: changed 2 gives false, while
                // changed 0 or 1 gives true. Bit 0 is passed on as the force flag.
                boolean parametersChanged = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                // When shouldExecute reports no work is needed, the whole row is skipped through
                // skipToGroupEnd.
                if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier rowModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), 21.0F, 15.0F, 31.0F, 15.0F);
                    VerticalAlignment verticalAlignment = Alignments.CenterVertically;
                    RowLayoutPolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangements.Start, verticalAlignment, composerImpl, 48);
                    int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                    LocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ModifierMaterializer.materialize(composerImpl, rowModifier);
                    UiNode.Companion.getClass();
                    NodeFactory constructor = UiNodeSetters.Constructor;
                    composerImpl.startReusableNode();
                    // While inserting, the composer creates a fresh node from the factory;
                    // otherwise it reuses the node from the last composition.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // The measure policy, composition locals, key hash and modifier are set on the
                    // row node before any of its children are emitted inside it.
                    NodeUpdater.set(composerImpl, measurePolicy, UiNodeSetters.SetMeasurePolicy);
                    NodeUpdater.set(composerImpl, localMap, UiNodeSetters.SetResolvedCompositionLocals);
                    NodeUpdater.set(composerImpl, keyHash, UiNodeSetters.SetCompositeKeyHash);
                    NodeUpdater.update(composerImpl, UiNodeSetters.UpdateBlock);
                    NodeUpdater.set(composerImpl, materializedModifier, UiNodeSetters.SetModifier);
                    ImageComposables.Image(PainterResources.painterResource(com.dalsaren.worldroid.R.drawable.ic_theme_item_selected, composerImpl, 0), null,
                            SizeModifiers.size(modifierCompanion, 25.0F), null, null, 0.0F, null, composerImpl, 440, 120);
                    Modifier titleModifier = PaddingModifiers.paddingDefault(modifierCompanion, 5.0F, 0.0F, 0.0F, 0.0F, 14);
                    long titleColor = AppColors.titleColor;
                    CompositionLocalKey typographyLocal = TypographyLocals.LocalTypography;
                    TextStyleSpec titleStyle = TextStyleSpec.copy(((AppTypography) composerImpl.consume(typographyLocal)).bold16, 0L, TextUnits.sp(16), FontWeights.titleWeight, null, null, 0L, null, 0L, null, null,
                            16777209);
                    TextComposable.Text(title, titleModifier, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 432, 0, 131064);
                    // The weighted spacer with fill set to true takes the leftover width, which
                    // pushes the action text to the end of the row.
                    SpacerComposables.Spacer(composerImpl, new WeightModifier(1.0F, true));
                    long actionColor = AppColors.subtitleColor;
                    TextStyleSpec actionStyle = TextStyleSpec.copy(((AppTypography) composerImpl.consume(typographyLocal)).bold16, 0L, TextUnits.sp(16), null, null, null, 0L, TextDecorations.Underline, 0L, null, null,
                            16773117);
                    // Only the action text is clickable, and tapping it runs onClick.
                    Modifier actionModifier = ClickableModifiers.clickable(modifierCompanion, null, false, onClick, 15);
                    TextComposable.Text(this.actionText, actionModifier, actionColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, actionStyle, composerImpl, 384, 0,
                            131064);
                    // Closes the node opened by startReusableNode; the two calls must stay paired
                    // on this path.
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // The changed flags for the call are recomputed from the constant 1 rather than
                // taken from the incoming Integer.
                int updatedFlags = RecomposeFlags.updateChangedFlags(1);
                WidgetUtils.ActionButton(title, this.actionText, onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This four-argument constructor builds kind 1, the ActionButton variant.
     */
    public WidgetItemContent(String title, String actionText, Function0 onClick, int variant) {
        this.kind = 1;
        this.title = title;
        this.actionText = actionText;
        this.onClick = onClick;
    }
}
