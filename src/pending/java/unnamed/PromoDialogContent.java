/*
 * Renders small UI pieces for dialogs, rows and lazy-list items from a single class whose int
 * field picks which body runs. `invoke` switches on that field and casts its three untyped
 * arguments to match the chosen case. Most cases take a scope, a `Composer` and a changed-flags
 * int, and emit text, icons, spacers or a layout node. Cases 2 to 4 take a `PagedQuery`, a `Codec`
 * and `Constraints`, and return a layout result, while case 5 returns a `LongHolder`. No state is
 * shared across calls except the immutable variant, so one instance can be invoked repeatedly.
 */
package unnamed;

import com.dalsaren.worldroid.R;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * The caller must pass arguments whose runtime types match what the selected variant casts them
 * to. A mismatch surfaces as a `ClassCastException` at the first cast in that branch, before any
 * composition work starts.
 */
public final class PromoDialogContent implements ComposableFunction3 {
    /**
     * Selects the branch in `invoke`. Values 0 to 28 have explicit cases. Any other value,
     * including negatives, reaches the default branch, which expects a `LazyItemScope` as its
     * first argument.
     */
    public final int variant;

    /**
     * Stores the selector without range checks, so an out-of-range value is only noticed
     * indirectly through the default branch's casts.
     */
    public PromoDialogContent(int variant) {
        this.variant = variant;
    }

    /**
     * Body for variant 21. Inside a start-arranged, vertically centred Row it places an edit icon,
     * a spacer and a 13 sp label. The work is gated on the changed flags the same way as every
     * other composer-based body here.
     */
    private final Object editCutoutRow(Object p1, Object p2, Object p3) {
        RowScope scope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        // The result is discarded; the call only makes a null scope fail fast with a
        // `NullPointerException` before anything is emitted.
        scope.getClass();
        // For example, changed = 16 gives 16 & 0x11 = 16, so `shouldRun` is false. Changed = 17
        // gives 17, so `shouldRun` is true, and changed = 0 gives 0, so `shouldRun` is also true.
        boolean shouldRun = (changed & 0x11) != 16;
        // The lowest bit of the flags is handed to `shouldExecute` separately from the computed
        // boolean.
        int force = changed & 1;
        Composer impl = (Composer) composer;
        // When this returns false, nothing is emitted and the else branch calls `skipToGroupEnd`
        // so the composer's position stays consistent.
        if (impl.shouldExecute(force, shouldRun)) {
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            // Builds the measure policy from a start arrangement and vertical centring; it is
            // installed on the node a few lines below.
            RowMeasurePolicy rowPolicy = RowKt.Row(Arrangements.Start, centerVertically, impl, 48);
            // Folds the 64-bit compound key into an int by XOR of its high and low halves. For
            // example, 0x0000000100000002 becomes 1 ^ 2 = 3.
            int hashCode = Long.hashCode(impl.getCompoundKeyHash());
            // Captured before the node starts so it can be stored on the node through the
            // `SetDensity` setter.
            CompositionLocalMap currentRecomposeScope = impl.currentNode();
            Modifier.Companion modifier = Modifier.Companion;
            // The plain companion modifier is materialized against this composer; the result is
            // applied last, through `SetModifier`.
            Modifier materialized = ModifierMaterializer.materialize(impl, modifier);
            ColorsHolder.Instance.getClass();
            ComposeApplier constructor = ComposeNodeFactory.Constructor;
            // Opens a reusable node. It is closed by `endNode(true)` at the end of this same
            // branch, so the start and end always sit inside the executed path together.
            impl.startReusableNode();
            // On first insertion a fresh node is built from the factory's constructor. On
            // recomposition the existing node is reused instead, so the setters below update it in
            // place.
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            // The setters run after the node exists and apply to it in this order: measure policy,
            // locals map, key hash, the apply-on-reuse hook, and finally the materialized
            // modifier.
            WidgetRenderer.setComposeValue(impl, rowPolicy, ComposeNodeFactory.SetMeasurePolicy);
            WidgetRenderer.setComposeValue(impl, currentRecomposeScope, ComposeNodeFactory.SetDensity);
            WidgetRenderer.setComposeValue(impl, hashCode, ComposeNodeFactory.SetCompositeKeyHash);
            WidgetRenderer.applyNodeUpdate(impl, ComposeNodeFactory.ApplyOnReuse);
            WidgetRenderer.setComposeValue(impl, materialized, ComposeNodeFactory.SetModifier);
            // Draws the cutout-edit drawable loaded through `painterResource`, with "edit" passed
            // as the second argument.
            ShowIconWithLabel.ShowIconWithLabel(AdapterBase.painterResource(R.drawable.ic_edit_cutout, impl, 0), "edit", null, null, null, 0.0F, null, impl, 56, 124);
            // Horizontal gap of 10 between the icon and the label, built from the shared companion
            // modifier.
            PreviewContent.Spacer(impl, ColorTokens3.width(modifier, 10.0F));
            // The label colour comes from the current colour palette's `textPrimary`. The style is
            // a copy of the extension defaults' `titleStyle` with only the 13 sp size value
            // supplied.
            TextComposable.Text(MediaComposeUtils.getStringResource(R.string.edit_cutout, impl), null, ((ColorPalette) impl.consume(LocalColors.current)).textPrimary, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0,
                    TextStyle3.copy(((ExtensionDefaults) impl.consume(LocalExtensionDefaults.current)).titleStyle, 0L, FloatPacker.sp(13), null, null, null, 0L, null, 0L, null, null, 16777213),
                    impl, 0, 0, 131066);
            // Closes the node opened by `startReusableNode`, so the icon, spacer and text become
            // its children.
            impl.endNode(true);
        } else {
            // Taken when the flags say nothing changed, leaving the previously emitted row
            // untouched.
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for variant 23. It emits a single cancel label in the palette's `textSecondary` colour
     * at 15 sp with `TextAlignment(3)`, and opens no layout node of its own.
     */
    private final Object cancelAccentLabel(Object p1, Object p2, Object p3) {
        RowScope scope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        // Only forces a null-scope check; the scope is not otherwise read.
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        Composer impl = (Composer) composer;
        if (impl.shouldExecute(force, shouldRun)) {
            // The colour and size are passed directly to Text, and no style copy is made, unlike
            // the row-based bodies.
            TextComposable.Text(MediaComposeUtils.getStringResource(R.string.cancel, impl), null, ((ColorPalette) impl.consume(LocalColors.current)).textSecondary, FloatPacker.sp(15), null, null, 0L, null, new TextAlignment(3),
                    0L, 0, false, 0, 0, null, impl, 24576, 0, 261098);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for variant 24. It has the same shape as `cancelAccentLabel`, but shows the ok string
     * in the palette's accent colour.
     */
    private final Object okLabel(Object p1, Object p2, Object p3) {
        RowScope scope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        Composer impl = (Composer) composer;
        // Only reached when `shouldRun` or the forced bit lets the composer execute; otherwise the
        // else branch skips.
        if (impl.shouldExecute(force, shouldRun)) {
            TextComposable.Text(MediaComposeUtils.getStringResource(R.string.ok, impl), null, ((ColorPalette) impl.consume(LocalColors.current)).accent, FloatPacker.sp(15), null, null, 0L, null, new TextAlignment(3), 0L,
                    0, false, 0, 0, null, impl, 24576, 0, 261098);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for variant 25. It shows the cancel string with every other Text parameter left at its
     * zero or null value, so colour and style come from Text's own handling.
     */
    private final Object cancelLabel(Object p1, Object p2, Object p3) {
        RowScope scope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        Composer impl = (Composer) composer;
        // Same gating as the other bodies: for example, changed = 16 skips, while changed = 0 or 1
        // runs.
        if (impl.shouldExecute(force, shouldRun)) {
            TextComposable.Text(MediaComposeUtils.getStringResource(R.string.cancel, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0,
                    0, 262142);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for variant 26. It is identical in structure to `cancelLabel`, but reads the retry
     * string resource.
     */
    private final Object retryLabel(Object p1, Object p2, Object p3) {
        RowScope scope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        Composer impl = (Composer) composer;
        if (impl.shouldExecute(force, shouldRun)) {
            TextComposable.Text(MediaComposeUtils.getStringResource(R.string.retry, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0,
                    0, 262142);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for variant 27. It opens a start-arranged, vertically centred Row and places only one
     * accent-coloured label inside it. The label is 15 sp, copied from `titleStyle`.
     */
    private final Object setWallpaperNowRow(Object p1, Object p2, Object p3) {
        RowScope scope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        Composer impl = (Composer) composer;
        // When execution is allowed, a new Row node is either inserted or reused before the label
        // is added.
        if (impl.shouldExecute(force, shouldRun)) {
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            RowMeasurePolicy rowPolicy = RowKt.Row(Arrangements.Start, centerVertically, impl, 48);
            int hashCode = Long.hashCode(impl.getCompoundKeyHash());
            CompositionLocalMap currentRecomposeScope = impl.currentNode();
            Modifier materialized = ModifierMaterializer.materialize(impl, Modifier.Companion);
            ColorsHolder.Instance.getClass();
            ComposeApplier constructor = ComposeNodeFactory.Constructor;
            // Paired with the `endNode(true)` below; both stay inside this branch, so a skipped
            // composition neither opens nor closes a node.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            WidgetRenderer.setComposeValue(impl, rowPolicy, ComposeNodeFactory.SetMeasurePolicy);
            WidgetRenderer.setComposeValue(impl, currentRecomposeScope, ComposeNodeFactory.SetDensity);
            WidgetRenderer.setComposeValue(impl, hashCode, ComposeNodeFactory.SetCompositeKeyHash);
            WidgetRenderer.applyNodeUpdate(impl, ComposeNodeFactory.ApplyOnReuse);
            WidgetRenderer.setComposeValue(impl, materialized, ComposeNodeFactory.SetModifier);
            // This text is emitted between the node's setters and `endNode`, which makes it a
            // child of the Row rather than a sibling.
            TextComposable.Text(MediaComposeUtils.getStringResource(R.string.set_wallpaper_now, impl), null, ((ColorPalette) impl.consume(LocalColors.current)).accent, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0,
                    TextStyle3.copy(((ExtensionDefaults) impl.consume(LocalExtensionDefaults.current)).titleStyle, 0L, FloatPacker.sp(15), null, null, null, 0L, null, 0L, null, null, 16777213),
                    impl, 0, 0, 131066);
            impl.endNode(true);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for variant 28. It takes a `SharedFrameClockDispatcher` as its scope, and emits no
     * content in either branch.
     */
    private final Object emptyContent(Object p1, Object p2, Object p3) {
        SharedFrameClockDispatcher contentScope = (SharedFrameClockDispatcher) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        // Fails with a `NullPointerException` on a null scope, matching the other bodies.
        contentScope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        Composer impl = (Composer) composer;
        // Only the skip path does work here, by moving the composer past this group.
        if (!impl.shouldExecute(force, shouldRun)) {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on variant. Cases 0, 1, 6–22 and the default emit UI through a Composer.
     * Cases 2–4 are measure blocks returning a layout result. Case 5 returns a LongHolder span.
     * Each branch returns early, so no case falls through.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Copied into a local once; every case below reads this copy.
        int variant = this.variant;
        // Hoisted constants used by several cases: `top` by case 6 and the default, `start` by the
        // row cases 18 to 20 and 22, and `modifier` by most composer cases.
        VerticalArrangement top = Arrangements.Top;
        HorizontalArrangement start = Arrangements.Start;
        Modifier.Companion modifier = Modifier.Companion;
        // Each variant is a separate composable lambda body or measure block
        switch (variant) {
            // Variant 0 builds a centred Column that holds a title, a 6-unit spacer and a
            // subtitle, padded from `ColorTokens3.Base`.
            case 0:
                {
                    ColumnScope scope = (ColumnScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    // Same gating rule as elsewhere: bit 4 set with bit 0 clear (for example, 16)
                    // skips; any other combination of those two bits runs.
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // The padding is computed before the column policy and node, because the
                        // materialize call below needs the final modifier.
                        Modifier padded = WidgetUtils3.padding(ColorTokens3.Base, 108.0F, 0.0F, 12.0F, 0.0F, 10);
                        // Column policy using a centre arrangement and horizontal centring; it is
                        // installed through `SetMeasurePolicy` after the node exists.
                        ColumnMeasurePolicy columnPolicy = ColumnKt.Column(Arrangements.Center, Alignments.CenterHorizontally, impl, 6);
                        int hashCode = Long.hashCode(impl.getCompoundKeyHash());
                        CompositionLocalMap currentRecomposeScope = impl.currentNode();
                        Modifier materialized = ModifierMaterializer.materialize(impl, padded);
                        ColorsHolder.Instance.getClass();
                        ComposeApplier constructor = ComposeNodeFactory.Constructor;
                        // Opens the Column node; the title, spacer and subtitle emitted before
                        // `endNode` become its children.
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        WidgetRenderer.setComposeValue(impl, columnPolicy, ComposeNodeFactory.SetMeasurePolicy);
                        WidgetRenderer.setComposeValue(impl, currentRecomposeScope, ComposeNodeFactory.SetDensity);
                        WidgetRenderer.setComposeValue(impl, hashCode, ComposeNodeFactory.SetCompositeKeyHash);
                        WidgetRenderer.applyNodeUpdate(impl, ComposeNodeFactory.ApplyOnReuse);
                        WidgetRenderer.setComposeValue(impl, materialized, ComposeNodeFactory.SetModifier);
                        // Resolved during composition, so the title follows the current locale's
                        // resources.
                        String title = MediaComposeUtils.getStringResource(R.string.more_subscribe_title, impl);
                        // Kept in a local because both the title style and the subtitle style are
                        // derived from the same extension defaults.
                        CompositionLocal typographyLocal = LocalExtensionDefaults.current;
                        // Title style: a copy of the extension defaults' `captionStyle` with an 18
                        // sp size value and a second sp value of 24 supplied.
                        TextStyle3 titleStyle = TextStyle3.copy(((ExtensionDefaults) impl.consume(typographyLocal)).captionStyle, 0L, FloatPacker.sp(18), null, null, null, 0L, null, FloatPacker.sp(24), null,
                                null, 16646141);
                        // Shared by the title (`textPrimary`) and subtitle (`textSecondary`)
                        // colour lookups.
                        CompositionLocal colorsLocal = LocalColors.current;
                        TextComposable.Text(title, null, ((ColorPalette) impl.consume(colorsLocal)).textPrimary, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, titleStyle, impl,
                                0, 24960, 110586);
                        // Adds a height-6 gap between the title and the subtitle, inside the
                        // column.
                        PreviewContent.Spacer(impl, ColorTokens3.height(modifier, 6.0F));
                        String subtitle = MediaComposeUtils.getStringResource(R.string.more_subscribe_subtitle, impl);
                        // The subtitle style is a copy of `bodyStyle` with a 13 sp size value.
                        TextStyle3 subtitleStyle = TextStyle3.copy(((ExtensionDefaults) impl.consume(typographyLocal)).bodyStyle, 0L, FloatPacker.sp(13), null, null, null, 0L, null, 0L, null, null,
                                16777213);
                        TextComposable.Text(subtitle, null, ((ColorPalette) impl.consume(colorsLocal)).textSecondary, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, subtitleStyle, impl,
                                0, 24960, 110586);
                        // Closes the Column opened above; it runs only in the executing branch,
                        // where the node was started.
                        impl.endNode(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Variant 1 wraps a centred "finish" label in a Box that uses `ColorTokens3.Base` as
            // its modifier.
            case 1:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        BrushAlphaElement fillMax = ColorTokens3.Base;
                        // Box policy with centre alignment and the boolean flag false; it becomes
                        // the node's measure policy below.
                        MeasurePolicy boxPolicy = BoxMeasurePolicy.rememberBoxMeasurePolicy(Alignments.Center, false);
                        int hashCode = Long.hashCode(impl.getCompoundKeyHash());
                        CompositionLocalMap currentRecomposeScope = impl.currentNode();
                        // The Box modifier comes from `ColorTokens3.Base` rather than the shared
                        // companion modifier.
                        Modifier materialized = ModifierMaterializer.materialize(impl, fillMax);
                        ColorsHolder.Instance.getClass();
                        ComposeApplier constructor = ComposeNodeFactory.Constructor;
                        // Node lifecycle as in the row bodies: insert on first composition, reuse
                        // afterwards, then apply the setters in a fixed order.
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        WidgetRenderer.setComposeValue(impl, boxPolicy, ComposeNodeFactory.SetMeasurePolicy);
                        WidgetRenderer.setComposeValue(impl, currentRecomposeScope, ComposeNodeFactory.SetDensity);
                        WidgetRenderer.setComposeValue(impl, hashCode, ComposeNodeFactory.SetCompositeKeyHash);
                        WidgetRenderer.applyNodeUpdate(impl, ComposeNodeFactory.ApplyOnReuse);
                        WidgetRenderer.setComposeValue(impl, materialized, ComposeNodeFactory.SetModifier);
                        String stringResource = MediaComposeUtils.getStringResource(R.string.finish, impl);
                        // Accent colour read from the palette in scope at this point of
                        // composition.
                        long accent = ((ColorPalette) impl.consume(LocalColors.current)).accent;
                        TextStyle3 copy = TextStyle3.copy(((ExtensionDefaults) impl.consume(LocalExtensionDefaults.current)).bodyStyle, 0L, FloatPacker.sp(18), null, null, null, 0L, null, 0L, null, null,
                                16777213);
                        // Text centred with `TextAlignment(3)`, using the 18 sp copy of
                        // `bodyStyle`.
                        TextComposable.Text(stringResource, null, accent, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, copy, impl, 0, 0,
                                130042);
                        impl.endNode(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Variant 2 is a measure block. It converts 10 to pixels, measures the child with
            // constraints derived from twice that amount, then reports a width reduced by the same
            // amount. For example, px = 30 gives doubled = 60, and a child 300 wide reports 240.
            case 2:
                {
                    PagedQuery query = (PagedQuery) p1;
                    Codec codec = (Codec) p2;
                    Constraints constraints = (Constraints) p3;
                    // The conversion depends on the query's density, so the pixel value differs
                    // between screens.
                    int px = query.toPx(10.0F);
                    long value = constraints.value;
                    int doubled = px * 2;
                    // The doubled value is passed as the first extra argument of `withSize`, with
                    // 0 as the second. Case 3 swaps these positions.
                    DragState placeable = codec.getBlock(ConstraintsCompanion.withSize(value, doubled, 0));
                    int height = placeable.height;
                    // Height passes through unchanged. Placement is delegated to `PlaceLambda`
                    // with px, mode 1 and the measured placeable.
                    return PagedQuery.queryDefault(query, placeable.width - doubled, height, new PlaceLambda(px, 1, placeable));
                }
            // Variant 3 is the vertical counterpart of case 2. For example, px = 30 and a child
            // 200 high reports 140, while the width passes through.
            case 3:
                {
                    PagedQuery query = (PagedQuery) p1;
                    Codec codec = (Codec) p2;
                    Constraints constraints = (Constraints) p3;
                    int px = query.toPx(10.0F);
                    long value = constraints.value;
                    int doubled = px * 2;
                    // Here the doubled value occupies the second extra argument of `withSize`,
                    // mirroring case 2.
                    DragState placeable = codec.getBlock(ConstraintsCompanion.withSize(value, 0, doubled));
                    int height = placeable.height - doubled;
                    // `PlaceLambda` receives mode 0 here, against mode 1 in case 2.
                    return PagedQuery.queryDefault(query, placeable.width, height, new PlaceLambda(px, 0, placeable));
                }
            // Variant 4 measures the child with the incoming constraints unchanged and reports
            // exactly its width and height.
            case 4:
                {
                    PagedQuery query = (PagedQuery) p1;
                    DragState placeable = ((Codec) p2).getBlock(((Constraints) p3).value);
                    // Uses `queryWithCallbacks` with an `ArityLambda(8)` and a `PlaceholderLambda`
                    // wrapping the placeable, instead of `queryDefault`.
                    return PagedQuery.queryWithCallbacks(query, placeable.width, placeable.height, new ArityLambda(8), new PlaceholderLambda(placeable, 1));
                }
            // Variant 5 computes a span value for an entry. The second argument must be an
            // Integer: it is unboxed and its value discarded, so a null there throws
            // `NullPointerException`.
            case 5:
                {
                    LayoutScope layoutScope = (LayoutScope) p1;
                    ((Integer) p2).intValue();
                    ContentEntry entry = (ContentEntry) p3;
                    // Both calls exist only to fail fast on a null scope or a null entry.
                    layoutScope.getClass();
                    entry.getClass();
                    // `AdKey` entries get a span built from `LayoutScope.DefaultLength`; every
                    // other entry type gets a span built from 1. Both go through
                    // `requirePositiveSpan`.
                    long span = entry instanceof AdKey ? PermissionDialogs.requirePositiveSpan(LayoutScope.DefaultLength) : PermissionDialogs.requirePositiveSpan(1);
                    // The span is returned wrapped in a new `LongHolder` on each call.
                    return new LongHolder(span);
                }
            // Variant 6 is a lazy-list item: a column that holds a single hint text aligned to the
            // end.
            case 6:
                {
                    LazyItemScope scope = (LazyItemScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // An alpha of 1.0 is applied to the companion modifier before the padding,
                        // which uses 8 as its second value.
                        Modifier padded = WidgetUtils3.paddingTwo(ColorTokens3.alpha(modifier, 1.0F), 0.0F, 8.0F, 1);
                        // Column policy with the hoisted `top` arrangement and horizontal
                        // centring; the text below overrides the centring for itself.
                        ColumnMeasurePolicy columnPolicy = ColumnKt.Column(top, Alignments.CenterHorizontally, impl, 0);
                        int hashCode = Long.hashCode(impl.getCompoundKeyHash());
                        CompositionLocalMap currentRecomposeScope = impl.currentNode();
                        Modifier materialized = ModifierMaterializer.materialize(impl, padded);
                        ColorsHolder.Instance.getClass();
                        ComposeApplier constructor = ComposeNodeFactory.Constructor;
                        // Opens the column node that will hold the hint text; it is closed by
                        // `endNode(true)` in this branch.
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        WidgetRenderer.setComposeValue(impl, columnPolicy, ComposeNodeFactory.SetMeasurePolicy);
                        WidgetRenderer.setComposeValue(impl, currentRecomposeScope, ComposeNodeFactory.SetDensity);
                        WidgetRenderer.setComposeValue(impl, hashCode, ComposeNodeFactory.SetCompositeKeyHash);
                        WidgetRenderer.applyNodeUpdate(impl, ComposeNodeFactory.ApplyOnReuse);
                        WidgetRenderer.setComposeValue(impl, materialized, ComposeNodeFactory.SetModifier);
                        String hint = MediaComposeUtils.getStringResource(R.string.home_bottom_more_hint, impl);
                        // Hint colour taken from the palette's `textHint` entry.
                        long hintColor = ((ColorPalette) impl.consume(LocalColors.current)).textHint;
                        // Style copied from the extension defaults' `hintStyle` with a 12 sp size
                        // value.
                        TextStyle3 hintStyle = TextStyle3.copy(((ExtensionDefaults) impl.consume(LocalExtensionDefaults.current)).hintStyle, 0L, FloatPacker.sp(12), null, null, null, 0L, null, 0L, null, null,
                                16777213);
                        // The `HorizontalAlignModifier` with `End` places the hint at the trailing
                        // edge even though the column centres its children horizontally.
                        HorizontalAlignment alignment = Alignments.End;
                        TextComposable.Text(hint, new HorizontalAlignModifier(alignment), hintColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, impl, 0, 0,
                                131064);
                        impl.endNode(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Variant 7 shows the got-it label in the accent colour, using a copy of `buttonStyle`
            // with sp values 17 and 21.
            case 7:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    // Skips when the flags carry bit 4 without bit 0, as in every composer body
                    // here.
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        TextComposable.Text(MediaComposeUtils.getStringResource(R.string.got_it, impl), null, ((ColorPalette) impl.consume(LocalColors.current)).accent, 0L, null, null, 0L, null, null,
                                0L, 0, false, 0, 0,
                                TextStyle3.copy(((ExtensionDefaults) impl.consume(LocalExtensionDefaults.current)).buttonStyle, 0L, FloatPacker.sp(17), null, null, null, 0L, null, FloatPacker.sp(21), null,
                                null, 16646141), impl, 0, 0, 131066);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Variant 8 shows the cancel label in `textPrimary`, using a `captionStyle` copy with
            // sp values 15 and 18, centred by `TextAlignment(3)`.
            case 8:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        String stringResource = MediaComposeUtils.getStringResource(R.string.cancel, impl);
                        long textPrimary = ((ColorPalette) impl.consume(LocalColors.current)).textPrimary;
                        TextStyle3 copy = TextStyle3.copy(((ExtensionDefaults) impl.consume(LocalExtensionDefaults.current)).captionStyle, 0L, FloatPacker.sp(15), null, null, null, 0L, null, FloatPacker.sp(18),
                                null, null, 16646141);
                        TextComposable.Text(stringResource, null, textPrimary, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, copy, impl, 0, 0,
                                130042);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Variant 9 emits exactly what variant 8 emits, so changing one without the other
            // makes the two variants diverge.
            case 9:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        String stringResource = MediaComposeUtils.getStringResource(R.string.cancel, impl);
                        long textPrimary = ((ColorPalette) impl.consume(LocalColors.current)).textPrimary;
                        TextStyle3 copy = TextStyle3.copy(((ExtensionDefaults) impl.consume(LocalExtensionDefaults.current)).captionStyle, 0L, FloatPacker.sp(15), null, null, null, 0L, null, FloatPacker.sp(18),
                                null, null, 16646141);
                        TextComposable.Text(stringResource, null, textPrimary, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, copy, impl, 0, 0,
                                130042);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Variant 10 takes a `HostComposition` and draws a Lottie animation driven by its
            // progress inside a Box. It computes its own change bits for `host` before gating.
            case 10:
                {
                    HostComposition host = (HostComposition) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    // When neither bit 2 nor bit 4 is set, the composer is asked whether `host`
                    // changed. Bit value 4 is added if it did, and 2 if not.
                    if ((changed & 6) == 0) {
                        changed |= ((Composer) composer).changed(host) ? 4 : 2;
                    }
                    // For example, incoming 16 with an unchanged host becomes 18, and 18 & 0x13 =
                    // 18 skips. With a changed host it becomes 20, and 20 & 0x13 = 16 runs.
                    boolean shouldRun = (changed & 0x13) != 18;
                    int force = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        // The modifier chain applies padding, then alpha 1.0, then a height of
                        // `Sizes.Medium`. `host.progress` is read on each execution so the
                        // animation follows it.
                        BoxMeasurePolicy.Box(LottieAnimationKt.LottieAnimation(ColorTokens3.height(ColorTokens3.alpha(WidgetUtils3.paddingTwo(modifier, 0.0F, Sizes.Small, 1), 1.0F), Sizes.Medium), host.progress, ShowIconWithLabel.DefaultShape), impl, 0);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Variant 11 shows the literal text "Apply" rather than a looked-up resource, with 6
            // passed where the other bodies pass 0.
            case 11:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        TextComposable.Text("Apply", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 6, 0,
                                262142);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Variant 12 shows the cancel label with colour left at 0 and a 16 sp copy of
            // `bodyStyle`.
            case 12:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        TextComposable.Text(MediaComposeUtils.getStringResource(R.string.cancel, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                TextStyle3.copy(((ExtensionDefaults) impl.consume(LocalExtensionDefaults.current)).bodyStyle, 0L, FloatPacker.sp(16), null, null, null, 0L, null, 0L, null, null,
                                16777213), impl, 0, 0, 131070);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Variant 13 shows the accessibility-disclosure agree label, styled like variant 12 at
            // 16 sp.
            case 13:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        TextComposable.Text(MediaComposeUtils.getStringResource(R.string.control_accessibility_disclosure_agree, impl), null, 0L, 0L, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0,
                                TextStyle3.copy(((ExtensionDefaults) impl.consume(LocalExtensionDefaults.current)).bodyStyle, 0L, FloatPacker.sp(16), null, null, null, 0L, null, 0L, null, null,
                                16777213), impl, 0, 0, 131070);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Variant 14 shows the tutorial got-it label, using an 18 sp copy of `bodyStyle`.
            case 14:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        TextComposable.Text(MediaComposeUtils.getStringResource(R.string.control_tutorial_got_it, impl), null, 0L, 0L, null, null, 0L, null, null, 0L,
                                0, false, 0, 0,
                                TextStyle3.copy(((ExtensionDefaults) impl.consume(LocalExtensionDefaults.current)).bodyStyle, 0L, FloatPacker.sp(18), null, null, null, 0L, null, 0L, null, null,
                                16777213), impl, 0, 0, 131070);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Variant 15 creates a new `ControlEditAddItLabel` on each call and returns whatever
            // its `renderContent` returns for the same three arguments.
            case 15:
                return new ControlEditAddItLabel().renderContent(p1, p2, p3);
            // Variant 16 shows the finish label with colour left at 0 and an 18 sp `bodyStyle`
            // copy, with no Box or alignment, unlike variant 1.
            case 16:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        TextComposable.Text(MediaComposeUtils.getStringResource(R.string.finish, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                TextStyle3.copy(((ExtensionDefaults) impl.consume(LocalExtensionDefaults.current)).bodyStyle, 0L, FloatPacker.sp(18), null, null, null, 0L, null, 0L, null, null,
                                16777213), impl, 0, 0, 131070);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Variant 17 shows the choose-another-video label in accent, using `buttonStyle` as
            // is, without copying it.
            case 17:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        TextComposable.Text(MediaComposeUtils.getStringResource(R.string.choose_another_video, impl), null, ((ColorPalette) impl.consume(LocalColors.current)).accent, 0L, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, ((ExtensionDefaults) impl.consume(LocalExtensionDefaults.current)).buttonStyle, impl, 0, 0, 131066);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Variant 18 opens a start-arranged, vertically centred Row holding a cutout icon, a
            // 7-wide spacer and a 13 sp label in `textPrimary`.
            case 18:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        RowMeasurePolicy rowPolicy = RowKt.Row(start, Alignments.CenterVertically, impl, 48);
                        int hashCode = Long.hashCode(impl.getCompoundKeyHash());
                        CompositionLocalMap currentRecomposeScope = impl.currentNode();
                        Modifier materialized = ModifierMaterializer.materialize(impl, modifier);
                        ColorsHolder.Instance.getClass();
                        ComposeApplier constructor = ComposeNodeFactory.Constructor;
                        // The Row node is opened here and closed at the `endNode(true)` below, so
                        // the icon, spacer and label are its children.
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        WidgetRenderer.setComposeValue(impl, rowPolicy, ComposeNodeFactory.SetMeasurePolicy);
                        WidgetRenderer.setComposeValue(impl, currentRecomposeScope, ComposeNodeFactory.SetDensity);
                        WidgetRenderer.setComposeValue(impl, hashCode, ComposeNodeFactory.SetCompositeKeyHash);
                        WidgetRenderer.applyNodeUpdate(impl, ComposeNodeFactory.ApplyOnReuse);
                        WidgetRenderer.setComposeValue(impl, materialized, ComposeNodeFactory.SetModifier);
                        // The icon gets null as its second argument, whereas `editCutoutRow`
                        // passes "edit".
                        ShowIconWithLabel.ShowIconWithLabel(AdapterBase.painterResource(R.drawable.ic_smart_cutout, impl, 0), null, null, null, null, 0.0F, null, impl, 56, 124);
                        PreviewContent.Spacer(impl, ColorTokens3.width(modifier, 7.0F));
                        TextComposable.Text(MediaComposeUtils.getStringResource(R.string.smart_cutout, impl), null, ((ColorPalette) impl.consume(LocalColors.current)).textPrimary, 0L, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0,
                                TextStyle3.copy(((ExtensionDefaults) impl.consume(LocalExtensionDefaults.current)).bodyStyle, 0L, FloatPacker.sp(13), null, null, null, 0L, null, 0L, null, null,
                                16777213), impl, 0, 0, 131066);
                        impl.endNode(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Variant 19 opens a Row holding a single accent label for cutout import, using a 13
            // sp copy of `bodyStyle`.
            case 19:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        RowMeasurePolicy rowPolicy = RowKt.Row(start, Alignments.CenterVertically, impl, 48);
                        int hashCode = Long.hashCode(impl.getCompoundKeyHash());
                        CompositionLocalMap currentRecomposeScope = impl.currentNode();
                        Modifier materialized = ModifierMaterializer.materialize(impl, modifier);
                        ColorsHolder.Instance.getClass();
                        ComposeApplier constructor = ComposeNodeFactory.Constructor;
                        // Same insert-or-reuse step as the other rows; the setters below apply to
                        // whichever node results.
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        WidgetRenderer.setComposeValue(impl, rowPolicy, ComposeNodeFactory.SetMeasurePolicy);
                        WidgetRenderer.setComposeValue(impl, currentRecomposeScope, ComposeNodeFactory.SetDensity);
                        WidgetRenderer.setComposeValue(impl, hashCode, ComposeNodeFactory.SetCompositeKeyHash);
                        WidgetRenderer.applyNodeUpdate(impl, ComposeNodeFactory.ApplyOnReuse);
                        WidgetRenderer.setComposeValue(impl, materialized, ComposeNodeFactory.SetModifier);
                        TextComposable.Text(MediaComposeUtils.getStringResource(R.string.cutout_import, impl), null, ((ColorPalette) impl.consume(LocalColors.current)).accent, 0L, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0,
                                TextStyle3.copy(((ExtensionDefaults) impl.consume(LocalExtensionDefaults.current)).bodyStyle, 0L, FloatPacker.sp(13), null, null, null, 0L, null, 0L, null, null,
                                16777213), impl, 0, 0, 131066);
                        impl.endNode(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Variant 20 opens a Row holding the cutout free-trial label in `textSecondary`, using
            // a 15 sp copy of `bodyStyle`.
            case 20:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        RowMeasurePolicy rowPolicy = RowKt.Row(start, Alignments.CenterVertically, impl, 48);
                        int hashCode = Long.hashCode(impl.getCompoundKeyHash());
                        CompositionLocalMap currentRecomposeScope = impl.currentNode();
                        Modifier materialized = ModifierMaterializer.materialize(impl, modifier);
                        ColorsHolder.Instance.getClass();
                        ComposeApplier constructor = ComposeNodeFactory.Constructor;
                        // The node opened here is closed after the label, keeping the label inside
                        // the Row.
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        WidgetRenderer.setComposeValue(impl, rowPolicy, ComposeNodeFactory.SetMeasurePolicy);
                        WidgetRenderer.setComposeValue(impl, currentRecomposeScope, ComposeNodeFactory.SetDensity);
                        WidgetRenderer.setComposeValue(impl, hashCode, ComposeNodeFactory.SetCompositeKeyHash);
                        WidgetRenderer.applyNodeUpdate(impl, ComposeNodeFactory.ApplyOnReuse);
                        WidgetRenderer.setComposeValue(impl, materialized, ComposeNodeFactory.SetModifier);
                        TextComposable.Text(MediaComposeUtils.getStringResource(R.string.cutout_free_trial, impl), null, ((ColorPalette) impl.consume(LocalColors.current)).textSecondary, 0L, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0,
                                TextStyle3.copy(((ExtensionDefaults) impl.consume(LocalExtensionDefaults.current)).bodyStyle, 0L, FloatPacker.sp(15), null, null, null, 0L, null, 0L, null, null,
                                16777213), impl, 0, 0, 131066);
                        impl.endNode(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Variant 21 delegates to `editCutoutRow` with the same three arguments and returns
            // its Unit result.
            case 21:
                return editCutoutRow(p1, p2, p3);
            // Variant 22 matches variant 19, except that its label style is copied from
            // `titleStyle` instead of `bodyStyle`.
            case 22:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        RowMeasurePolicy rowPolicy = RowKt.Row(start, Alignments.CenterVertically, impl, 48);
                        int hashCode = Long.hashCode(impl.getCompoundKeyHash());
                        CompositionLocalMap currentRecomposeScope = impl.currentNode();
                        Modifier materialized = ModifierMaterializer.materialize(impl, modifier);
                        ColorsHolder.Instance.getClass();
                        ComposeApplier constructor = ComposeNodeFactory.Constructor;
                        // The node is opened and closed only in the executing branch, as in every
                        // row body here.
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        WidgetRenderer.setComposeValue(impl, rowPolicy, ComposeNodeFactory.SetMeasurePolicy);
                        WidgetRenderer.setComposeValue(impl, currentRecomposeScope, ComposeNodeFactory.SetDensity);
                        WidgetRenderer.setComposeValue(impl, hashCode, ComposeNodeFactory.SetCompositeKeyHash);
                        WidgetRenderer.applyNodeUpdate(impl, ComposeNodeFactory.ApplyOnReuse);
                        WidgetRenderer.setComposeValue(impl, materialized, ComposeNodeFactory.SetModifier);
                        TextComposable.Text(MediaComposeUtils.getStringResource(R.string.cutout_import, impl), null, ((ColorPalette) impl.consume(LocalColors.current)).accent, 0L, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0,
                                TextStyle3.copy(((ExtensionDefaults) impl.consume(LocalExtensionDefaults.current)).titleStyle, 0L, FloatPacker.sp(13), null, null, null, 0L, null, 0L, null, null,
                                16777213), impl, 0, 0, 131066);
                        impl.endNode(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Variants 23 to 28 each forward all three arguments unchanged to a private body and
            // return that body's result.
            case 23:
                return cancelAccentLabel(p1, p2, p3);
            case 24:
                return okLabel(p1, p2, p3);
            case 25:
                return cancelLabel(p1, p2, p3);
            case 26:
                return retryLabel(p1, p2, p3);
            case 27:
                return setWallpaperNowRow(p1, p2, p3);
            case 28:
                return emptyContent(p1, p2, p3);
            // Reached for any variant outside 0 to 28. It emits the same end-aligned hint column
            // as variant 6 and needs a `LazyItemScope`.
            default:
                {
                    LazyItemScope scope = (LazyItemScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    // Gated exactly like variant 6: for example, changed = 16 skips and changed =
                    // 17 runs.
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        Modifier padded = WidgetUtils3.paddingTwo(ColorTokens3.alpha(modifier, 1.0F), 0.0F, 8.0F, 1);
                        ColumnMeasurePolicy columnPolicy = ColumnKt.Column(top, Alignments.CenterHorizontally, impl, 0);
                        int hashCode = Long.hashCode(impl.getCompoundKeyHash());
                        CompositionLocalMap currentRecomposeScope = impl.currentNode();
                        Modifier materialized = ModifierMaterializer.materialize(impl, padded);
                        ColorsHolder.Instance.getClass();
                        ComposeApplier constructor = ComposeNodeFactory.Constructor;
                        // Opens the column that holds the hint; `endNode(true)` below closes it
                        // within this branch.
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        WidgetRenderer.setComposeValue(impl, columnPolicy, ComposeNodeFactory.SetMeasurePolicy);
                        WidgetRenderer.setComposeValue(impl, currentRecomposeScope, ComposeNodeFactory.SetDensity);
                        WidgetRenderer.setComposeValue(impl, hashCode, ComposeNodeFactory.SetCompositeKeyHash);
                        WidgetRenderer.applyNodeUpdate(impl, ComposeNodeFactory.ApplyOnReuse);
                        WidgetRenderer.setComposeValue(impl, materialized, ComposeNodeFactory.SetModifier);
                        String hint = MediaComposeUtils.getStringResource(R.string.home_bottom_more_hint, impl);
                        long hintColor = ((ColorPalette) impl.consume(LocalColors.current)).textHint;
                        TextStyle3 hintStyle = TextStyle3.copy(((ExtensionDefaults) impl.consume(LocalExtensionDefaults.current)).hintStyle, 0L, FloatPacker.sp(12), null, null, null, 0L, null, 0L, null, null,
                                16777213);
                        // End alignment applies to the hint only; the column's own policy still
                        // centres its children horizontally.
                        HorizontalAlignment alignment = Alignments.End;
                        TextComposable.Text(hint, new HorizontalAlignModifier(alignment), hintColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, impl, 0, 0,
                                131064);
                        impl.endNode(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
