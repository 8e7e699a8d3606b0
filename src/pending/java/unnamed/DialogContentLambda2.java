/*
 * Implements a three-argument composable callback whose behaviour is fixed by an integer index
 * given at construction. invoke switches on that index, and each branch casts the untyped scope,
 * composer and flags arguments to the types it expects, so callers must pass a scope that matches
 * the index. Most branches follow one pattern: derive a changed flag from the flags bits, ask the
 * composer whether to run, and then either emit content or skip the group. The content ranges from
 * single text labels styled from composition-local colours and typography, to row or box layout
 * nodes built by hand through the composer, an icon, a card section with a remembered callback,
 * and delegation to another composable. Three private helpers hold the branch bodies for indexes
 * 25, 27 and 28.
 */
package unnamed;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.widget.component.glance.EmptyPlusMinusAction;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;

// Composable content lambdas, selected by index.
public final class DialogContentLambda2 implements ComposableFunction3 {
    /**
     * Selects the branch of invoke and is fixed at construction, so one instance always renders
     * the same content. Values 0 through 28 each have their own case; every other value, negative
     * ones included, falls to the default branch.
     */
    public final int index;

    /**
     * Accepts any int without checking it. An index with no case is not rejected here; invoke
     * routes it to its default branch, which then casts the scope to Function2.
     */
    public DialogContentLambda2(int index) {
        this.index = index;
    }

    /**
     * Body for index 25: a single text label from the set_it_now string resource. It is coloured
     * with the primary colour of the palette supplied through LocalColors and styled from the
     * typography local's title style, with sp(15) and sp(18) written into the copy. No layout node
     * is opened, so no endGroup call is needed.
     */
    private final Object renderSetItNowPrompt(Object scope, Object composerArg, Object flagsArg) {
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) flagsArg;
        // getClass is called only for its side effect: a null scope throws NullPointerException
        // here, before anything is emitted.
        columnScope.getClass();
        // Example: flags 16 gives 16 & 0x11 = 16, so changed is false and the composer may skip.
        // Flags 17 gives 17 and flags 0 gives 0, and both make changed true.
        boolean changed = (intValue & 0x11) != 16;
        // Only the lowest flag bit is passed on to shouldExecute, together with the changed
        // result.
        int group = intValue & 1;
        Composer impl = (Composer) composer;
        // When the composer says the body need not run, the else branch calls skipToGroupEnd, so
        // the group's recorded content is kept instead of being emitted again.
        if (impl.shouldExecute(group, changed)) {
            String label = MediaComposeUtils.getStringResource(R.string.set_it_now, impl);
            // consume reads the current value of a composition local. The cast to ColorPalette
            // requires that whatever provides LocalColors supplies that type.
            long color = ((ColorPalette) impl.consume(LocalColors.current)).primary;
            // The sizes come from FloatPacker.sp(15) and FloatPacker.sp(18) and are placed into a
            // copy of the title style read from the typography local.
            TextStyle3 textStyle = TextStyle3.copy(((ExtensionDefaults) impl.consume(TypographyHolder.instance)).titleStyle, 0L, FloatPacker.sp(15), null, null, null, 0L, null, FloatPacker.sp(18), null, null, 16646141);
            // Text receives the label, the palette colour and the copied style. new ResId(3) goes
            // in the same argument slot as in the other short label branches of invoke, so these
            // labels are built uniformly.
            TextComposable.Text(label, null, color, 0L, null, null, 0L, null, new ResId(3), 0L, 0, false, 0, 0, textStyle, impl, 0, 0, 130042);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for index 27. It expects an ActionScope and emits nothing: it only consults the
     * composer and skips the group when allowed. Index 26 has the same body written inline.
     */
    private final Object renderPlaceholder(Object scope, Object composerArg, Object flagsArg) {
        ActionScope actionScope = (ActionScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) flagsArg;
        actionScope.getClass();
        boolean changed = (intValue & 0x11) != 16;
        int group = intValue & 1;
        Composer impl = (Composer) composer;
        // The check is negated because there is nothing to emit when execution is needed, so only
        // the skip path does any work.
        if (!impl.shouldExecute(group, changed)) {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for index 28. It opens a row layout node by hand and places one text label from the add
     * string resource inside it, coloured with the palette primary and styled from the button
     * style at sp(18). The node sequence is the same as in the row branches of invoke for indexes
     * 0, 1, 2 and 9.
     */
    private final Object renderAddAndSaveActions(Object scope, Object composerArg, Object flagsArg) {
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) flagsArg;
        columnScope.getClass();
        boolean changed = (intValue & 0x11) != 16;
        int group = intValue & 1;
        Composer impl = (Composer) composer;
        if (impl.shouldExecute(group, changed)) {
            Arrangement spacing = Defaults3.defaultSpacing;
            // The row measure policy is computed before the node starts, so it is ready to be
            // written into the node by the setter sequence below.
            RowMeasurePolicy measurePolicy = RowKt.Row(Arrangements.horizontal, spacing, impl, 48);
            // The compound key hash identifies this position in the composition. Long.hashCode
            // folds the 64-bit hash to an int by XOR of its upper and lower halves, which is the
            // form the setHashCode setter receives.
            int compositionKey = Long.hashCode(impl.getCompoundKeyHash());
            // Snapshot of the composition locals in scope at this point, written into the node
            // below.
            CompositionLocalMap node = impl.getCurrentCompositionLocalMap();
            // composeModifier resolves the modifier through the composer before it is stored on
            // the node; here it is the plain empty modifier.
            Modifier modifier = WidgetUtils4.composeModifier(impl, EmptyModifier.INSTANCE);
            // Calling getClass on the holder instance acts as a null check on it and has no other
            // effect.
            ColorsHolder.instance.getClass();
            // The factory is used only when the composer is inserting a fresh node.
            ComposeApplier constructor = ComposeNodeFactory.constructor;
            // startNode must come first. The composer then either creates a node with the factory
            // when inserting for the first time, or reuses the node already at this slot on
            // recomposition.
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            // The setters run in a fixed order after the node exists: measure policy, composition
            // locals, key hash, a density side effect, then the modifier. Each setComposeValue
            // call receives the value together with the setter that applies it.
            WidgetRenderer.setComposeValue(impl, measurePolicy, ComposeNodeFactory.setMeasurePolicy);
            WidgetRenderer.setComposeValue(impl, node, ComposeNodeFactory.setNode);
            WidgetRenderer.setComposeValue(impl, compositionKey, ComposeNodeFactory.setHashCode);
            // Unlike the neighbouring calls, this setter is recorded with no value of its own.
            WidgetRenderer.recordSideEffect(impl, ComposeNodeFactory.setCompositionDensity);
            WidgetRenderer.setComposeValue(impl, modifier, ComposeNodeFactory.setModifier);
            // The text is emitted while the node is still open, so it becomes the row's child.
            TextComposable.Text(MediaComposeUtils.getStringResource(R.string.add, impl), null, ((ColorPalette) impl.consume(LocalColors.current)).primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle3.copy(((ExtensionDefaults) impl.consume(TypographyHolder.instance)).buttonStyle, 0L, FloatPacker.sp(18), null, null, null, 0L, null, 0L, null, null, 16777213), impl, 0, 0, 131066);
            // endGroup(true) closes the node opened by startNode. Without it the node would stay
            // open and every later emit would land inside it.
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on index, and each branch unpacks the three untyped arguments itself, so the
     * required scope type depends on the index. Most branches take ColumnScope; 26 and 27 take
     * ActionScope, 3 takes List, 10 takes ModifierTransform, 15 and 23 take BoxScopeHolder, and
     * the default takes Function2. A wrong type throws ClassCastException at the cast, and a null
     * flags argument throws NullPointerException in the branches that unbox it.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        int index = this.index;
        // Sentinel that rememberedValue returns when nothing has been stored yet. Branches 15 and
        // 23 compare against it by identity.
        MultiModeAdapter empty = ComposeDefaults.empty;
        // Value ORed into the flags by branch 10 and the default when the composer reports that
        // their argument changed; 2 is used otherwise.
        int four = 4;
        // Arrangement passed to RowKt.Row by the row branches in this method; branch 11 and the
        // index 28 helper read Arrangements directly instead.
        HorizontalArrangement horizontal = Arrangements.horizontal;
        // Base modifier that every layout branch starts from, before any padding, weight or
        // transform step is applied.
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // Always false, so each expression of the form condition ? true : fallback reduces to the
        // condition itself.
        boolean fallback = false;
        switch (index) {
            // A row holding a single photo label in the body style at sp(12). No palette colour is
            // read for this text.
            case 0: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                // Same test as in the helpers: flags 16 alone make changed false, and every other
                // combination of bits 0 and 4 (0, 1 or 17) makes it true.
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    RowMeasurePolicy measurePolicy = RowKt.Row(horizontal, Defaults3.defaultSpacing, impl, 48);
                    int compositionKey = Long.hashCode(impl.getCompoundKeyHash());
                    CompositionLocalMap node = impl.getCurrentCompositionLocalMap();
                    Modifier modifier = WidgetUtils4.composeModifier(impl, emptyModifier);
                    ColorsHolder.instance.getClass();
                    ComposeApplier constructor = ComposeNodeFactory.constructor;
                    // Same node sequence as in renderAddAndSaveActions: start, create or reuse,
                    // set values, emit the child, then endGroup(true).
                    impl.startNode();
                    if (impl.getInserting()) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    WidgetRenderer.setComposeValue(impl, measurePolicy, ComposeNodeFactory.setMeasurePolicy);
                    WidgetRenderer.setComposeValue(impl, node, ComposeNodeFactory.setNode);
                    WidgetRenderer.setComposeValue(impl, compositionKey, ComposeNodeFactory.setHashCode);
                    WidgetRenderer.recordSideEffect(impl, ComposeNodeFactory.setCompositionDensity);
                    WidgetRenderer.setComposeValue(impl, modifier, ComposeNodeFactory.setModifier);
                    // The body style is copied at sp(12), smaller than the sp(18) used for the
                    // button-style labels.
                    TextComposable.Text(MediaComposeUtils.getStringResource(R.string.photo, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle3.copy(((ExtensionDefaults) impl.consume(TypographyHolder.instance)).bodyStyle, 0L, FloatPacker.sp(12), null, null, null, 0L, null, 0L, null, null, 16777213), impl, 0, 0, 131070);
                    impl.endGroup(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same row shape as index 0 with the emoji label; only the string resource differs.
            case 1: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    RowMeasurePolicy measurePolicy = RowKt.Row(horizontal, Defaults3.defaultSpacing, impl, 48);
                    int compositionKey = Long.hashCode(impl.getCompoundKeyHash());
                    CompositionLocalMap node = impl.getCurrentCompositionLocalMap();
                    Modifier modifier = WidgetUtils4.composeModifier(impl, emptyModifier);
                    ColorsHolder.instance.getClass();
                    ComposeApplier constructor = ComposeNodeFactory.constructor;
                    impl.startNode();
                    if (impl.getInserting()) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    WidgetRenderer.setComposeValue(impl, measurePolicy, ComposeNodeFactory.setMeasurePolicy);
                    WidgetRenderer.setComposeValue(impl, node, ComposeNodeFactory.setNode);
                    WidgetRenderer.setComposeValue(impl, compositionKey, ComposeNodeFactory.setHashCode);
                    WidgetRenderer.recordSideEffect(impl, ComposeNodeFactory.setCompositionDensity);
                    WidgetRenderer.setComposeValue(impl, modifier, ComposeNodeFactory.setModifier);
                    TextComposable.Text(MediaComposeUtils.getStringResource(R.string.emoji, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle3.copy(((ExtensionDefaults) impl.consume(TypographyHolder.instance)).bodyStyle, 0L, FloatPacker.sp(12), null, null, null, 0L, null, 0L, null, null, 16777213), impl, 0, 0, 131070);
                    impl.endGroup(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // A row holding a save label in the primary colour and button style at sp(18). The
            // text arguments match index 28 apart from the string.
            case 2: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    RowMeasurePolicy measurePolicy = RowKt.Row(horizontal, Defaults3.defaultSpacing, impl, 48);
                    int compositionKey = Long.hashCode(impl.getCompoundKeyHash());
                    CompositionLocalMap node = impl.getCurrentCompositionLocalMap();
                    Modifier modifier = WidgetUtils4.composeModifier(impl, emptyModifier);
                    ColorsHolder.instance.getClass();
                    ComposeApplier constructor = ComposeNodeFactory.constructor;
                    impl.startNode();
                    if (impl.getInserting()) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    WidgetRenderer.setComposeValue(impl, measurePolicy, ComposeNodeFactory.setMeasurePolicy);
                    WidgetRenderer.setComposeValue(impl, node, ComposeNodeFactory.setNode);
                    WidgetRenderer.setComposeValue(impl, compositionKey, ComposeNodeFactory.setHashCode);
                    WidgetRenderer.recordSideEffect(impl, ComposeNodeFactory.setCompositionDensity);
                    WidgetRenderer.setComposeValue(impl, modifier, ComposeNodeFactory.setModifier);
                    TextComposable.Text(MediaComposeUtils.getStringResource(R.string.save, impl), null, ((ColorPalette) impl.consume(LocalColors.current)).primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle3.copy(((ExtensionDefaults) impl.consume(TypographyHolder.instance)).buttonStyle, 0L, FloatPacker.sp(18), null, null, null, 0L, null, 0L, null, null, 16777213), impl, 0, 0, 131066);
                    impl.endGroup(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Emits nothing and does not consult the composer. The list is only checked for null
            // and the flags are only unboxed, which still throws on a null flags argument.
            case 3: {
                List list = (List) scope;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                list.getClass();
                return Unit.INSTANCE;
            }
            // Label of the same shape as index 25, but with the later string and the palette's
            // secondary colour in place of primary.
            case 4: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    String label = MediaComposeUtils.getStringResource(R.string.later, impl);
                    long secondary = ((ColorPalette) impl.consume(LocalColors.current)).secondary;
                    TextStyle3 textStyle = TextStyle3.copy(((ExtensionDefaults) impl.consume(TypographyHolder.instance)).titleStyle, 0L, FloatPacker.sp(15), null, null, null, 0L, null, FloatPacker.sp(18), null, null, 16646141);
                    TextComposable.Text(label, null, secondary, 0L, null, null, 0L, null, new ResId(3), 0L, 0, false, 0, 0, textStyle, impl, 0, 0, 130042);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Select label, with the same colour and style as index 25.
            case 5: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    String label = MediaComposeUtils.getStringResource(R.string.select, impl);
                    long color = ((ColorPalette) impl.consume(LocalColors.current)).primary;
                    TextStyle3 textStyle = TextStyle3.copy(((ExtensionDefaults) impl.consume(TypographyHolder.instance)).titleStyle, 0L, FloatPacker.sp(15), null, null, null, 0L, null, FloatPacker.sp(18), null, null, 16646141);
                    TextComposable.Text(label, null, color, 0L, null, null, 0L, null, new ResId(3), 0L, 0, false, 0, 0, textStyle, impl, 0, 0, 130042);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Hands the whole call, with its arguments unchanged, to a newly built
            // PlusMinusButtons and returns whatever that returns. A new instance is created on
            // every call.
            case 6: {
                return new PlusMinusButtons().invoke(scope, composerArg, flagsArg);
            }
            // The not_satisfied label in the secondary colour, built like index 4.
            case 7: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    String label = MediaComposeUtils.getStringResource(R.string.not_satisfied, impl);
                    long secondary = ((ColorPalette) impl.consume(LocalColors.current)).secondary;
                    TextStyle3 textStyle = TextStyle3.copy(((ExtensionDefaults) impl.consume(TypographyHolder.instance)).titleStyle, 0L, FloatPacker.sp(15), null, null, null, 0L, null, FloatPacker.sp(18), null, null, 16646141);
                    TextComposable.Text(label, null, secondary, 0L, null, null, 0L, null, new ResId(3), 0L, 0, false, 0, 0, textStyle, impl, 0, 0, 130042);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The yes_do label in the primary colour, built like index 25.
            case 8: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    String label = MediaComposeUtils.getStringResource(R.string.yes_do, impl);
                    long color = ((ColorPalette) impl.consume(LocalColors.current)).primary;
                    TextStyle3 textStyle = TextStyle3.copy(((ExtensionDefaults) impl.consume(TypographyHolder.instance)).titleStyle, 0L, FloatPacker.sp(15), null, null, null, 0L, null, FloatPacker.sp(18), null, null, 16646141);
                    TextComposable.Text(label, null, color, 0L, null, null, 0L, null, new ResId(3), 0L, 0, false, 0, 0, textStyle, impl, 0, 0, 130042);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // A row like index 2, but with padding on the row itself and the send_it label.
            case 9: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    Arrangement spacing = Defaults3.defaultSpacing;
                    // paddingOf is applied to the empty modifier before composeModifier, so the
                    // padded modifier1, not the plain empty modifier, reaches the node's modifier
                    // setter.
                    Modifier modifier = WidgetUtils3.paddingOf(emptyModifier, 20.0f, 0.0f, 2);
                    RowMeasurePolicy measurePolicy = RowKt.Row(horizontal, spacing, impl, 48);
                    int compositionKey = Long.hashCode(impl.getCompoundKeyHash());
                    CompositionLocalMap node = impl.getCurrentCompositionLocalMap();
                    Modifier modifier1 = WidgetUtils4.composeModifier(impl, modifier);
                    ColorsHolder.instance.getClass();
                    ComposeApplier constructor = ComposeNodeFactory.constructor;
                    impl.startNode();
                    if (impl.getInserting()) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    WidgetRenderer.setComposeValue(impl, measurePolicy, ComposeNodeFactory.setMeasurePolicy);
                    WidgetRenderer.setComposeValue(impl, node, ComposeNodeFactory.setNode);
                    WidgetRenderer.setComposeValue(impl, compositionKey, ComposeNodeFactory.setHashCode);
                    WidgetRenderer.recordSideEffect(impl, ComposeNodeFactory.setCompositionDensity);
                    WidgetRenderer.setComposeValue(impl, modifier1, ComposeNodeFactory.setModifier);
                    TextComposable.Text(MediaComposeUtils.getStringResource(R.string.send_it, impl), null, ((ColorPalette) impl.consume(LocalColors.current)).primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle3.copy(((ExtensionDefaults) impl.consume(TypographyHolder.instance)).buttonStyle, 0L, FloatPacker.sp(18), null, null, null, 0L, null, 0L, null, null, 16777213), impl, 0, 0, 131066);
                    impl.endGroup(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Icon branch. Its scope is a ModifierTransform that shapes the modifier, so, unlike
            // the column branches, the composer must also be asked whether the transform itself
            // changed.
            case 10: {
                ModifierTransform transform = (ModifierTransform) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                transform.getClass();
                // The argument is compared only when the caller left bits 1 and 2 unset (flags & 6
                // == 0); otherwise the caller's own verdict in those bits is kept.
                if ((intValue & 6) == 0) {
                    // Example: flags 16 with an unchanged transform become 18, and flags 16 with a
                    // changed one become 20.
                    intValue |= !((Composer) composer).changed(transform) ? 2 : four;
                }
                // Mask 0x13 covers bits 0, 1 and 4. Continuing the example, 18 & 0x13 = 18, so
                // changed is false and the group may be skipped; 20 & 0x13 = 16, which is not 18,
                // so changed is true and the icon is emitted again.
                boolean changed = (intValue & 0x13) != 18;
                int group = 1 & intValue;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    // The modifier is built from the inside out: the transform applies the default
                    // padding to the empty modifier, then sized(15.0f), then withOffset(15.0f,
                    // 10.0f). Reordering these calls changes which step receives which modifier.
                    Modifier modifier = WidgetUtils8.withOffset(ColorTokens3.sized(transform.apply(emptyModifier, Defaults3.defaultPadding), 15.0f), 15.0f, 10.0f);
                    // The painter is loaded in composition from the ic_star drawable and passed to
                    // ShowIconWithLabel with "star" as the second argument.
                    WidgetUiUtils.ShowIconWithLabel(AdapterBase.painterResource(R.drawable.ic_star, impl, 0), "star", modifier, null, null, 0.0f, null, impl, 56, 120);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // A row with the start_cutout label in the accent colour token rather than a palette
            // colour. It passes Arrangements.vertical and 54 to RowKt.Row where other rows pass
            // the horizontal arrangement and 48, and it passes 384 to Text where other labels pass
            // 0.
            case 11: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    Arrangement spacing = Defaults3.defaultSpacing;
                    RowMeasurePolicy measurePolicy = RowKt.Row(Arrangements.vertical, spacing, impl, 54);
                    int compositionKey = Long.hashCode(impl.getCompoundKeyHash());
                    CompositionLocalMap node = impl.getCurrentCompositionLocalMap();
                    Modifier modifier = WidgetUtils4.composeModifier(impl, emptyModifier);
                    ColorsHolder.instance.getClass();
                    ComposeApplier constructor = ComposeNodeFactory.constructor;
                    impl.startNode();
                    if (impl.getInserting()) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    WidgetRenderer.setComposeValue(impl, measurePolicy, ComposeNodeFactory.setMeasurePolicy);
                    WidgetRenderer.setComposeValue(impl, node, ComposeNodeFactory.setNode);
                    WidgetRenderer.setComposeValue(impl, compositionKey, ComposeNodeFactory.setHashCode);
                    WidgetRenderer.recordSideEffect(impl, ComposeNodeFactory.setCompositionDensity);
                    WidgetRenderer.setComposeValue(impl, modifier, ComposeNodeFactory.setModifier);
                    TextComposable.Text(MediaComposeUtils.getStringResource(R.string.start_cutout, impl), null, ColorTokens2.accentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle3.copy(((ExtensionDefaults) impl.consume(TypographyHolder.instance)).buttonStyle, 0L, FloatPacker.sp(15), null, null, null, 0L, null, 0L, null, null, 16777213), impl, 384, 0, 131066);
                    impl.endGroup(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cancel label in the palette's error colour. The size sp(15) goes straight into Text
            // and no style object is passed.
            case 12: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    TextComposable.Text(MediaComposeUtils.getStringResource(R.string.cancel, impl), null, ((ColorPalette) impl.consume(LocalColors.current)).error, FloatPacker.sp(15), null, null, 0L, null, new ResId(3), 0L, 0, false, 0, 0, null, impl, 24576, 0, 261098);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Confirm label, the same as index 12 but in the primary colour.
            case 13: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    TextComposable.Text(MediaComposeUtils.getStringResource(R.string.confirm, impl), null, ((ColorPalette) impl.consume(LocalColors.current)).primary, FloatPacker.sp(15), null, null, 0L, null, new ResId(3), 0L, 0, false, 0, 0, null, impl, 24576, 0, 261098);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Literal labels, not string resources, follow for index 14 and indexes 16 through 22.
            // They share one argument list and differ only in the string.
            case 14: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    TextComposable.Text("show dialog", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // A card section that receives a Function0 kept across recompositions.
            case 15: {
                BoxScopeHolder boxScope = (BoxScopeHolder) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                boxScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    // The callback is created once. On the first run rememberedValue returns the
                    // empty sentinel, so a DatabaseInitializer(14) is built and stored; later runs
                    // get that same stored object back, so renderCardSection sees a stable
                    // argument.
                    Object value = impl.rememberedValue();
                    if (value == empty) {
                        value = new DatabaseInitializer(14);
                        impl.updateRememberedValue(value);
                    }
                    // The cast to Function0 requires DatabaseInitializer to implement it. Besides
                    // the callback, UiHelpers.cacheSpecH is the only argument specific to this
                    // branch.
                    WidgetUtils2.renderCardSection((Function0) value, null, false, null, null, null, null, UiHelpers.cacheSpecH, impl, 805306374, 510);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    TextComposable.Text("Google Play Redeem", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    TextComposable.Text("Control Center", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    TextComposable.Text("关闭", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    TextComposable.Text("Show ModalBottomSheet Dialog", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    TextComposable.Text("Show Common Dialog", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    TextComposable.Text("Crop Image", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    TextComposable.Text("Set Live Wallpaper", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The same as index 15, but with DatabaseInitializer(13) stored and
            // UiHelpers.cacheSpecF passed.
            case 23: {
                BoxScopeHolder boxScope = (BoxScopeHolder) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                boxScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    Object value = impl.rememberedValue();
                    if (value == empty) {
                        value = new DatabaseInitializer(13);
                        impl.updateRememberedValue(value);
                    }
                    WidgetUtils2.renderCardSection((Function0) value, null, false, null, null, null, null, UiHelpers.cacheSpecF, impl, 805306374, 510);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same body as index 4: the later label in the secondary colour.
            case 24: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    String label = MediaComposeUtils.getStringResource(R.string.later, impl);
                    long secondary = ((ColorPalette) impl.consume(LocalColors.current)).secondary;
                    TextStyle3 textStyle = TextStyle3.copy(((ExtensionDefaults) impl.consume(TypographyHolder.instance)).titleStyle, 0L, FloatPacker.sp(15), null, null, null, 0L, null, FloatPacker.sp(18), null, null, 16646141);
                    TextComposable.Text(label, null, secondary, 0L, null, null, 0L, null, new ResId(3), 0L, 0, false, 0, 0, textStyle, impl, 0, 0, 130042);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                // The body lives in renderSetItNowPrompt.
                return renderSetItNowPrompt(scope, composerArg, flagsArg);
            }
            // The same no-content body as renderPlaceholder, written inline.
            case 26: {
                ActionScope actionScope = (ActionScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                actionScope.getClass();
                boolean changed = (intValue & 0x11) != 16 ? true : fallback;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (!impl.shouldExecute(group, changed)) {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                return renderPlaceholder(scope, composerArg, flagsArg);
            }
            case 28: {
                return renderAddAndSaveActions(scope, composerArg, flagsArg);
            }
            // Reached for every index outside 0 to 28. The scope is a Function2 content block,
            // laid out inside a box that takes weight 1.0f of its parent.
            default: {
                Function2 block = (Function2) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                block.getClass();
                // Same change detection as index 10, but using changedInstance, which compares by
                // instance identity rather than equality.
                if ((intValue & 6) == 0) {
                    intValue |= !((Composer) composer).changedInstance(block) ? 2 : four;
                }
                // Example: flags 16 with an unchanged block give 18, and 18 & 0x13 = 18, so the
                // box may be skipped.
                boolean changed = (intValue & 0x13) != 18;
                int group = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(group, changed)) {
                    Modifier modifier = ColorTokens3.weighted(emptyModifier, 1.0f);
                    // Computed from the default box alignment with false as the second argument.
                    // This is the value written through setMeasurePolicy below, in the slot where
                    // the row branches write a RowMeasurePolicy.
                    Alignment alignment = BoxMeasurePolicy.measurePolicy(Defaults3.defaultBoxAlignment, false);
                    int compositionKey = Long.hashCode(impl.getCompoundKeyHash());
                    CompositionLocalMap node = impl.getCurrentCompositionLocalMap();
                    // The weighted modifier, not the plain empty one, is resolved here and written
                    // to the node.
                    Modifier modifier1 = WidgetUtils4.composeModifier(impl, modifier);
                    ColorsHolder.instance.getClass();
                    ComposeApplier constructor = ComposeNodeFactory.constructor;
                    impl.startNode();
                    if (impl.getInserting()) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    WidgetRenderer.setComposeValue(impl, alignment, ComposeNodeFactory.setMeasurePolicy);
                    WidgetRenderer.setComposeValue(impl, node, ComposeNodeFactory.setNode);
                    WidgetRenderer.setComposeValue(impl, compositionKey, ComposeNodeFactory.setHashCode);
                    WidgetRenderer.recordSideEffect(impl, ComposeNodeFactory.setCompositionDensity);
                    WidgetRenderer.setComposeValue(impl, modifier1, ComposeNodeFactory.setModifier);
                    // The block is invoked while the box node is open, so its content is placed
                    // inside the box. intValue & 0xe forwards bits 1 to 3 of the flags, including
                    // the change bits set just above.
                    NavArgs.invokeContent(intValue & 0xe, block, impl, true);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
