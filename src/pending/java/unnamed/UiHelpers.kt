/*
 * Collects static helpers for the app's UI and data code, all reached through the companion
 * object. Several are composables in the Jetpack Compose style: a stroke and cutout picker, a
 * search-error screen with a retry button, a single stroke option tile and a styled surface pair.
 * Each of these opens a restart group, builds a dirty mask from its parameters, emits layout nodes
 * only when something changed, and stores a restart block so the runtime can call it again with
 * the same arguments. The other helpers route named parameters between an Android Bundle and a
 * ParameterBundle, lazily create a main-thread Handler, compute ellipsis offsets on
 * android.text.Layout lines, validate text offset mappings, rewrite prefixed names and match
 * strings against allow lists. The only mutable state they share is the lazily created handler.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.util.Log
import androidx.compose.ui.Modifier
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.ProgressPlaceEntity
import java.util.Date
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Subclasses implement onEvent, which takes an AdLoadCache, and onFailure, which takes a
 * Throwable. Every helper below lives in the companion object and needs no instance.
 */
abstract class UiHelpers {

    abstract fun onEvent(cache: AdLoadCache)
    abstract fun onFailure(cause: Throwable)

    companion object {

        // getMainHandler writes this field once under a lock and reads it without one. @Volatile
        // makes that write visible to threads that take the unlocked fast path.
        @Volatile
        @JvmField
        var mainHandler: Handler? = null

        const val FLAGS_NONE = 0

        @JvmField
        val OFFSET_NONE = 0

        const val INDEX_NONE = 0

        // These composable lambdas are built once at class load and shared by all callers. Each
        // one wraps a SharedContentLambda case and carries a fixed integer key.
        @JvmField
        val lambdaCase17 = ComposableLambda(SharedContentLambda(17), false, -690961064)

        @JvmField
        val lambdaCase19 = ComposableLambda(SharedContentLambda(19), false, 472620121)

        @JvmField
        val lambdaCase20 = ComposableLambda(SharedContentLambda(20), false, 1636201306)

        @JvmField
        val lambdaCase21 = ComposableLambda(SharedContentLambda(21), false, -1495184805)

        @JvmField
        val lambdaCase22 = ComposableLambda(SharedContentLambda(22), false, -331603620)

        @JvmField
        val lambdaCase23 = ComposableLambda(SharedContentLambda(23), false, -596157174)

        @JvmField
        val lambdaCase14 = ComposableLambda(SharedContentLambda(14), false, 831977565)

        @JvmField
        val lambdaCase15 = ComposableLambda(SharedContentLambda(15), false, 567424011)

        @JvmField
        val rowLambda = ComposableLambda(SharedRowLambda(1), false, 170584296)

        @JvmField
        val lambdaCase16 = ComposableLambda(SharedContentLambda(16), false, -1135827361)

        @JvmField
        val boxLambda = ComposableLambda(SharedBoxLambda(0, 0.toByte()), false, -1573822638)

        @JvmField
        val lambdaCase18 = ComposableLambda(SharedContentLambda(18), false, 1962263547)

        // filterByIndexRange sorts its result with this comparator.
        @JvmField
        val indexComparator = IndexComparator(18)

        @JvmField
        val emptyOffsetMapping = BoundedOffsetMapping(0, 0)

        @JvmField
        val sharedCallback = SharedCallback(11)

        // Draws the stroke picker: a header row with an edit-cutout control, a centred title and a
        // finish icon, followed by a horizontal list of stroke options. The caller owns all state.
        // Taps are reported only through onSelect, onEditCutout and onFinish. selectedId and
        // strokeStyle are handed to the list content, which builds the options.
        @JvmStatic
        fun ShowCutoutControls(
            strokeStyle: StrokeStyle,
            selectedId: Long?,
            items: List<StrokeItem>,
            isFinished: Boolean,
            onSelect: (StrokeItem) -> Unit,
            onEditCutout: () -> Unit,
            onFinish: () -> Unit,
            host: Composer,
            changed: Int
        ) {
            val composer = host
            // The restart group opened here is closed by endRestartGroup at the end, on both the
            // execute path and the skip path. Its key keeps this call's slot data apart from other
            // groups.
            composer.startRestartGroup(-100753193)
            // Each parameter owns a 3-bit slot. The lower value (2, 16, 128, ...) means unchanged
            // and the higher value (4, 32, 256, ...) means changed. For example, a new selectedId
            // adds 32 and an equal one adds 16. The caller's changed bits are ORed in
            // unconditionally.
            val dirty = changed or (if (composer.changed(strokeStyle.ordinal)) 4 else 2) or
                    (if (composer.changed(selectedId)) 32 else 16) or
                    (if (composer.changedInstance(items)) 256 else 128) or
                    (if (composer.changedBoolean(isFinished)) 2048 else 1024) or
                    (if (composer.changedInstance(onSelect)) 16384 else 8192) or
                    (if (composer.changedInstance(onEditCutout)) 131072 else 65536) or
                    (if (composer.changedInstance(onFinish)) 1048576 else 524288)
            // 0x92493 keeps bit 0 and the low bit of every slot. 599186 is 0x92492, the pattern in
            // which every slot reports unchanged and bit 0 is clear. Any changed parameter, or a
            // set bit 0, makes the body run; otherwise the whole group is skipped.
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                val modifier = EmptyModifier.INSTANCE
                // The outer column fills the width, wraps its height and is padded through
                // RemoteImages.insetsPadding.
                val columnModifier = RemoteImages.insetsPadding(
                    SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(modifier, 1.0f), 3)
                )
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                // Nodes are emitted in a fixed order. A reusable node is started, then created on
                // first insertion or reused afterwards. Its measure policy, local map, key hash
                // and modifier are then applied. The same sequence repeats for each nested box and
                // row, and endGroup(true) closes each node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                NodeUpdater.set(composer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                NodeUpdater.set(composer, keyHash, setKeyHash)
                val applyKeyHash = NodeSetters.APPLY_KEY_HASH
                NodeUpdater.apply(composer, applyKeyHash)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(composer, materialized, setModifier)

                // Header box: edit button, title and finish icon
                val headerModifier = PaddingModifiers.paddingSymmetricDefaults(
                    PaddingModifiers.paddingEdgesDefaults(SizeModifiers.fillMaxWidth(modifier, 1.0f), 0.0f, 10.0f, 0.0f, 0.0f, 13),
                    15.0f, 0.0f, 2
                )
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocalMap = composer.currentLocalMap()
                val boxModifier = ModifierMaterializer.materialize(composer, headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, boxLocalMap, setLocalMap)
                OutlinedHelpers.setKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                NodeUpdater.set(composer, boxModifier, setModifier)
                val centerStart = Alignments.CENTER_START
                val boxScope = BoxScopeImpl.INSTANCE
                // The edit control is aligned to the start of the header. It is a pill with 50%
                // rounded corners and a 1.0 border in the primary text colour, and it is clipped
                // to the same shape. Tapping it calls onEditCutout.
                val editModifier = PaddingModifiers.paddingEdgesDefaults(
                    Clickables.clickable(
                        ShapeClipper.clip(
                            NodeUpdater.border(boxScope.align(modifier, centerStart), 1.0f, Palette.PRIMARY_TEXT, Shapes.roundedPercent(50)),
                            Shapes.roundedPercent(50)
                        ),
                        onEditCutout, 6
                    ),
                    6.0f, 0.0f, 16.0f, 0.0f, 10
                )
                val centerVertically = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocalMap = composer.currentLocalMap()
                val rowModifier = ModifierMaterializer.materialize(composer, editModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, rowLocalMap, setLocalMap)
                OutlinedHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                NodeUpdater.set(composer, rowModifier, setModifier)
                ImageComposables.image(
                    PainterResources.painterResource(R.drawable.ic_edit_cutout, composer, 0), null,
                    SizeModifiers.squareSize(modifier, 28.0f), null, null, 0.0f, null, composer, 440, 120
                )
                val editLabel = StringResources.stringResource(R.string.edit_cutout, composer)
                val localColors = ColorLocals.LOCAL_COLORS
                // Colours and text styles are read from composition locals, so the header follows
                // whatever theme is provided above it.
                val editColor = (composer.consume(localColors) as AppColors).textColor
                val localTypography = TypographyLocals.LOCAL_TYPOGRAPHY
                TextComposables.text(
                    editLabel, null, editColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copyWith(
                        (composer.consume(localTypography) as AppTypography).caption, 0L, Units.sp(11),
                        null, null, null, 0L, null, 0L, null, null, 16777213
                    ),
                    composer, 0, 0, 131066
                )
                // Closes the edit row. The title and the finish icon that follow are children of
                // the header box, not of the row.
                composer.endGroup(true)
                // The title is aligned to the centre of the header box, between the edit control
                // and the finish icon.
                val strokeLabel = StringResources.stringResource(R.string.stroke, composer)
                val strokeColor = (composer.consume(localColors) as AppColors).textColor
                val bodyStyle = (composer.consume(localTypography) as AppTypography).body
                TextComposables.text(
                    strokeLabel, boxScope.align(modifier, Alignments.CENTER), strokeColor, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131064
                )
                // The finish icon is clickable only while isFinished is false. Once finished, it
                // keeps the plain modifier and taps do nothing.
                ImageComposables.image(
                    PainterResources.painterResource(R.drawable.ic_cutout_finish, composer, 0), null,
                    PaddingModifiers.paddingAll(boxScope.align(modifier, Alignments.CENTER_END), 5.0f)
                        .then(if (isFinished) modifier else Clickables.clickable(modifier, onFinish, 6)),
                    null, null, 0.0f, null, composer, 56, 120
                )
                // Closes the header box. The list below is the second child of the outer column.
                composer.endGroup(true)

                // An empty list still shows the "none" option
                val displayedItems = if (items.isEmpty()) {
                    // The placeholder has no id and uses the None style. This lets the list still
                    // render a None option when the caller passes no items.
                    listOf(StrokeItem(null, StrokeStyle.None, null, null))
                } else {
                    items
                }
                // Remembered values are read by position, so this scope lookup and the content
                // lookup below must stay in this order. The scope is created on the first
                // composition and reused on every later one.
                var rememberedScope = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (rememberedScope === empty) {
                    rememberedScope = CoroutineScopes.createCompositionScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as CompositionScope
                // The list scroll state is remembered here and passed into the content lambda
                // together with the coroutine scope.
                val listState = ListStates.rememberListState(0, composer, 3)
                val listModifier = PaddingModifiers.paddingEdgesDefaults(
                    SizeModifiers.fillMaxWidth(modifier, 1.0f), 0.0f, 8.0f, 0.0f, 35.0f, 5
                )
                val arrangement = SpacedArrangement(12.0f, true, FallbackHelpers(25))
                val top = Alignments.TOP
                val contentPadding = PaddingModifiers.paddingValuesDefaults(12.0f, 0.0f, 2)
                // The list content is rebuilt when onSelect, selectedId or strokeStyle changed
                // (the slot values 16384, 32 and 4). It is also rebuilt when displayedItems, the
                // scope or the list state differ, or when nothing has been remembered yet.
                // Otherwise the remembered lambda is reused.
                val invalid = ((dirty and 0xe000) == 16384) or
                        (composer.changedInstance(displayedItems) or ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)) or
                        composer.changedInstance(coroutineScope) or composer.changed(listState)
                var content = composer.rememberedValue()
                if (invalid || content === empty) {
                    content = StrokeListContent(displayedItems, selectedId, strokeStyle, onSelect, coroutineScope, listState)
                    composer.updateRememberedValue(content)
                }
                LazyLists.lazyRow(
                    listModifier, listState, contentPadding, arrangement, top, null, false, null,
                    content as Function1<*, *>, composer, 221574, 456
                )
                // Closes the outer column.
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            // A non-null scope means the runtime may recompose this call on its own. The stored
            // block replays the call with the original arguments and the caller's changed bits.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = CutoutControlsRestart(
                    strokeStyle, selectedId, items, isFinished, onSelect, onEditCutout, onFinish, changed
                )
            }
        }

        // Builds a ComposeSlot with a fresh, empty SlotSpecList. Bit 2 of defaultsMask replaces
        // weight with FontWeightValue.NORMAL. Bit 4 sets the style to 0 instead of 1. For example,
        // mask 6 gives NORMAL and 0, while mask 0 keeps weight and gives 1.
        @JvmStatic
        fun newBoundedSpec(x: Int, weight: FontWeightValue, defaultsMask: Int): ComposeSlot {
            val resolvedWeight = if ((defaultsMask and 2) != 0) FontWeightValue.NORMAL else weight
            val style = if ((defaultsMask and 4) != 0) 0 else 1
            return ComposeSlot(x, resolvedWeight, style, SlotSpecList())
        }

        // Draws a full-screen error state: a picture, a title, a description and a rounded retry
        // button. A tap anywhere in the button area calls onRetry.
        @JvmStatic
        fun SearchErrorContent(onRetry: () -> Unit, host: Composer, changed: Int) {
            val composer = host
            composer.startRestartGroup(681324159)
            // onRetry's slot is compared only when the caller left bits 1 and 2 empty. Otherwise
            // the caller's verdict in changed is used as it is.
            val dirty = if ((changed and 6) == 0) {
                changed or (if (composer.changedInstance(onRetry)) 4 else 2)
            } else {
                changed
            }
            // (dirty and 3) equals 2 only when bit 0 is clear and onRetry is reported unchanged.
            // That is the single case in which the body is skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val columnModifier = PaddingModifiers.paddingEdges(SizeModifiers.FILL_MAX_SIZE, 30.0f, 85.0f, 30.0f, 23.0f)
                val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                NodeUpdater.set(composer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                NodeUpdater.set(composer, keyHash, setKeyHash)
                val applyKeyHash = NodeSetters.APPLY_KEY_HASH
                NodeUpdater.apply(composer, applyKeyHash)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(composer, materialized, setModifier)
                val painter = PainterResources.painterResource(R.drawable.ic_search_no_results, composer, 0)
                val modifier = EmptyModifier.INSTANCE
                ImageComposables.image(
                    painter, null, SizeModifiers.size(modifier, 166.67f, 168.0f), null, null, 0.0f, null, composer, 440, 120
                )
                Spacers.spacer(composer, SizeModifiers.height(modifier, 6.0f))
                val title = StringResources.stringResource(R.string.search_network_error_title, composer)
                val titleModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                val titleColor = Palette.PRIMARY_TEXT
                val fontFamily = FontFamilies.DEFAULT
                val emphasisWeight = FontWeightValue.EMPHASIS
                val titleSize = Units.sp(15)
                val titleSpacing = Units.sp(0)
                val titlePlatform = PlatformTextSpec()
                TextComposables.text(
                    title, titleModifier, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleSpec(0L, titleSize, emphasisWeight, null, fontFamily, titleSpacing, 3, 0L, titlePlatform, 16219993),
                    composer, 432, 0, 131064
                )
                Spacers.spacer(composer, SizeModifiers.height(modifier, 13.0f))
                val description = StringResources.stringResource(R.string.search_network_error_description, composer)
                // A NaN maximum leaves the height unbounded above, so the description can grow
                // past its 41.28 minimum when the text is longer.
                val descriptionModifier = SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(modifier, 1.0f), 41.28f, Float.NaN)
                val descriptionColor = Palette.SECONDARY_TEXT
                val regularWeight = FontWeightValue.REGULAR
                val descriptionSize = Units.sp(13)
                val descriptionSpacing = Units.sp(0)
                val descriptionPlatform = PlatformTextSpec()
                TextComposables.text(
                    description, descriptionModifier, descriptionColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleSpec(0L, descriptionSize, regularWeight, null, fontFamily, descriptionSpacing, 3, 0L, descriptionPlatform, 16219993),
                    composer, 432, 0, 131064
                )
                Spacers.spacer(composer, SizeModifiers.height(modifier, 15.0f))

                // Retry button
                val buttonAreaModifier = Clickables.clickable(SizeModifiers.heightIn(modifier, 53.76f, Float.NaN), onRetry, 6)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocalMap = composer.currentLocalMap()
                val boxModifier = ModifierMaterializer.materialize(composer, buttonAreaModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, boxLocalMap, setLocalMap)
                OutlinedHelpers.setKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                NodeUpdater.set(composer, boxModifier, setModifier)
                // The same rounded shape is used for both the clip and the border, so the outline
                // follows the clipped edge.
                val buttonShape = Shapes.rounded(95.04f)
                val buttonModifier = PaddingModifiers.paddingSymmetric(
                    NodeUpdater.border(
                        ShapeClipper.clip(
                            SizeModifiers.heightIn(SizeModifiers.widthIn(modifier, 113.28f, 0.0f, 2), 40.32f, Float.NaN),
                            buttonShape
                        ),
                        1.44f, Palette.BUTTON_BORDER, buttonShape
                    ),
                    24.96f, 8.64f
                )
                // The retry icon and label are spaced 6 apart and grouped in the horizontal centre
                // of the row.
                val rowPolicy = RowPolicies.rowMeasurePolicy(
                    SpacedArrangement(6.0f, true, AlignmentLambda(1, centerHorizontally)), Alignments.CENTER_VERTICALLY, composer, 54
                )
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocalMap = composer.currentLocalMap()
                val rowModifier = ModifierMaterializer.materialize(composer, buttonModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, rowLocalMap, setLocalMap)
                OutlinedHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                NodeUpdater.set(composer, rowModifier, setModifier)
                ImageComposables.image(
                    PainterResources.painterResource(R.drawable.ic_search_retry, composer, 0), null,
                    SizeModifiers.squareSize(modifier, 23.04f), null, null, 0.0f, null, composer, 440, 120
                )
                val retryLabel = StringResources.stringResource(R.string.retry, composer)
                val retryColor = Palette.BUTTON_TEXT
                val retrySize = Units.sp(14)
                val retryLineHeight = Units.spOf(14.4)
                val retrySpacing = Units.sp(0)
                val retryPlatform = PlatformTextSpec()
                TextComposables.text(
                    retryLabel, null, retryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleSpec(0L, retrySize, emphasisWeight, null, fontFamily, retrySpacing, 0, retryLineHeight, retryPlatform, 16121689),
                    composer, 384, 0, 131066
                )
                // Closes the row, the button box and the outer column in one call, in that order.
                ComposerHelpers.endNodes(composer, true, true, true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // Stores onRetry and the caller's changed bits so a later restart can replay this
                // call.
                restartScope.updateBlock = SimpleRestart(onRetry, changed, 3)
            }
        }

        // Draws one stroke option, 44 wide. It shows a 44x44 preview that gets a selection border
        // when selected is true, with a label underneath. Tapping anywhere in the column calls
        // onSelect.
        @JvmStatic
        fun DrawOptionRow(item: StrokeItem, selected: Boolean, onSelect: () -> Unit, host: Composer, changed: Int) {
            val composer = host
            composer.startRestartGroup(2135937216)
            // item uses 4/2, selected uses 32/16 and onSelect uses 2048/1024. The slot at 128/256
            // is not filled here, so it carries only what the caller passed in changed. The skip
            // test below compares the bits kept by 0x493 against 1170 (0x492).
            val dirty = changed or (if (composer.changed(item)) 4 else 2) or
                    (if (composer.changedBoolean(selected)) 32 else 16) or
                    (if (composer.changedInstance(onSelect)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val style = item.style
                val imageUrl = item.imageUrl
                // The None style always shows the built-in none icon and the fixed none label. For
                // that style, imageUrl and name are ignored.
                val isNone = style == StrokeStyle.None
                // The style title is looked up for every item, not only the None one, because it
                // is the fallback label for items with no usable name.
                val styleTitle = StringResources.stringResource(style.titleRes, composer)
                val modifier = EmptyModifier.INSTANCE
                val columnModifier = ModifierExtras.clickableWithDefaults(
                    SizeModifiers.width(modifier, 44.0f), null, false, onSelect, 15
                )
                val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                NodeUpdater.set(composer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                NodeUpdater.set(composer, keyHash, setKeyHash)
                val applyKeyHash = NodeSetters.APPLY_KEY_HASH
                NodeUpdater.apply(composer, applyKeyHash)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(composer, materialized, setModifier)
                val previewModifier = SelectionModifiers.selectedBorder(
                    SizeModifiers.height(SizeModifiers.width(modifier, 44.0f), 44.0f), selected
                )
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocalMap = composer.currentLocalMap()
                val boxModifier = ModifierMaterializer.materialize(composer, previewModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, boxLocalMap, setLocalMap)
                OutlinedHelpers.setKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                NodeUpdater.set(composer, boxModifier, setModifier)
                // Each branch sits in its own replace group with a distinct key. Switching between
                // the none icon, a remote image and an empty box therefore replaces the box
                // content rather than reusing slots from another branch.
                if (isNone) {
                    composer.startReplaceGroup(-2116936700)
                    ImageComposables.image(
                        PainterResources.painterResource(R.drawable.ic_diy_stroke_none, composer, 0), null, null, null,
                        null, 0.0f, null, composer, 56, 124
                    )
                    composer.endGroup(false)
                } else if (imageUrl != null && !imageUrl.isBlank()) {
                    composer.startReplaceGroup(-2116688018)
                    RemoteImages.asyncImage(
                        imageUrl,
                        RemoteImages.background(SizeModifiers.FILL_MAX_SIZE, Palette.PLACEHOLDER, ImageComposables.RECTANGLE),
                        composer, 1573296, 4024
                    )
                    composer.endGroup(false)
                } else {
                    // This group is opened and closed empty so that the box has a group in every
                    // case, even with nothing to draw.
                    composer.startReplaceGroup(-2116381986)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
                val label: String
                // The label branches also use distinct replace groups. The else branch closes its
                // group at once because the name is computed without any composer calls.
                if (isNone) {
                    composer.startReplaceGroup(-2051309290)
                    label = StringResources.stringResource(R.string.none, composer)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-2051220413)
                    composer.endGroup(false)
                    // A blank name falls back to the style title
                    var name = item.name
                    // Examples: a name of "  " becomes styleTitle, "Neon" stays "Neon", and null
                    // becomes styleTitle.
                    if (name != null) {
                        if (name.isBlank()) {
                            name = null
                        }
                        if (name == null) {
                            name = styleTitle
                        }
                    } else {
                        name = styleTitle
                    }
                    label = name
                }
                val labelStyle = TextStyleSpec.copyWith(
                    (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as AppTypography).body, 0L, Units.sp(10),
                    null, null, null, 0L, null, 0L, null, null, 16777213
                )
                val labelColor = (composer.consume(ColorLocals.LOCAL_COLORS) as AppColors).secondaryTextColor
                // The label sits 5 below the preview. It uses a copy of the body text style at
                // 10sp and the secondary text colour.
                TextComposables.text(
                    label, PaddingModifiers.paddingEdgesDefaults(modifier, 0.0f, 5.0f, 0.0f, 0.0f, 13), labelColor, 0L,
                    null, null, 0L, null, TextAlignValue(3), 0L, 0, false, 1, 0, labelStyle, composer, 48, 24576, 113656
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart block receives changed first, then item, onSelect and selected. This
                // order differs from the parameter order of this function.
                restartScope.updateBlock = StrokeOptionRestart(changed, 4, item, onSelect, selected)
            }
        }

        // Resolves the default content colour and slot, then forwards everything to
        // StyledSurfaceContent. variant only affects the change mask and is not passed on.
        @JvmStatic
        fun StyledSurface(
            variant: Int,
            modifier: Modifier,
            containerColor: Long,
            contentColor: Long,
            header: ComposableLambda,
            slot: Function2<*, *, *>,
            content: ComposableLambda,
            host: Composer,
            changed: Int
        ) {
            val composer = host
            composer.startRestartGroup(1445190381)
            // variant uses slot 1 (4/2) and modifier uses slot 2 (32/16). containerColor is
            // compared only if the caller left bits 7 and 8 (0x180) empty. 0x30400 is ORed in
            // unconditionally: it fills bit 10 of the header slot and bits 16 and 17 of the
            // content slot without comparing those lambdas.
            val base = (if (composer.changed(variant)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
            val dirty = (if ((changed and 0x180) == 0) base or (if (composer.changedLong(containerColor)) 256 else 128) else base) or 0x30400
            var resolvedContentColor = contentColor
            val resolvedSlot: Function2<*, *, *>
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                composer.startDefaults()
                val innerDirty: Int
                // If the caller sets bit 0 and the defaults are still valid, the defaults group is
                // skipped, and the passed contentColor and slot are kept. Otherwise contentColor
                // is replaced by the colour for the surface token and slot by DefaultSlots.EMPTY,
                // whatever the caller passed.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    // 0x1c00 clears the header slot (bits 10 to 12) before the mask is forwarded.
                    innerDirty = dirty and 0x1c00.inv()
                    resolvedSlot = slot
                } else {
                    resolvedContentColor = ColorLocals.contentColorFor(ColorTokens.SURFACE, composer)
                    innerDirty = dirty and 0x1c00.inv()
                    resolvedSlot = DefaultSlots.EMPTY
                }
                composer.endDefaults()
                // shr 3 drops variant's slot, so modifier's bits land in bits 1 to 3, where
                // StyledSurfaceContent expects them. For example, a changed modifier is 32 here
                // and becomes 4. 0x7fffe then clears bit 0 and keeps only the slots the callee
                // defines.
                StyledSurfaceContent(
                    modifier, containerColor, resolvedContentColor, header, resolvedSlot, content, composer,
                    (innerDirty shr 3) and 0x7fffe
                )
            } else {
                composer.skipToGroupEnd()
                resolvedSlot = slot
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The block captures the resolved colour and slot, so a restart replays the call
                // with the values chosen on this pass.
                restartScope.updateBlock = StyledSurfaceRestart(
                    variant, modifier, containerColor, resolvedContentColor, header, resolvedSlot, content, changed
                )
            }
        }

        // Adds a semantics block to the modifier and bundles content, slot and header into one
        // remembered composable lambda. That lambda is passed to Surfaces.surface along with the
        // container and content colours.
        @JvmStatic
        fun StyledSurfaceContent(
            modifier: Modifier,
            containerColor: Long,
            contentColor: Long,
            header: ComposableLambda,
            slot: Function2<*, *, *>,
            content: ComposableLambda,
            host: Composer,
            changed: Int
        ) {
            val composer = host
            composer.startRestartGroup(148841506)
            // Each slot is compared only when the caller left its bits at 0. A caller that already
            // knows the answer passes it through changed, and the comparison is skipped.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedLong(containerColor)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedLong(contentColor)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(header)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(slot)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
            }
            // 0x12493 keeps bit 0 and the low bit of all six slots. 74898 is 0x12492, so the body
            // is skipped only when all six slots report unchanged and bit 0 is clear.
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val semanticsModifier = SemanticsModifiers.semantics(modifier, false, SemanticsBlock(24))
                val surfaceContent = ComposableLambdas.rememberComposableLambda(
                    -1815327065, SurfaceContent(content, slot, header), composer
                )
                // Shifting left by 3 moves containerColor's slot (bits 4 to 6) to bits 7 to 9, and
                // contentColor's slot (bits 7 to 9) to bits 10 to 12. Those are the positions kept
                // by 0x380 and 0x1c00 for surface. 0xc00000 is a fixed set of bits added on every
                // call.
                val shifted = dirty shl 3
                Surfaces.surface(
                    semanticsModifier, null, containerColor, contentColor, 0.0f, 0.0f, null, surfaceContent, composer,
                    (shifted and 0x380) or 0xc00000 or (shifted and 0x1c00), 114
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = StyledSurfaceContentRestart(
                    modifier, containerColor, contentColor, header, slot, content, changed
                )
            }
        }

        // Looks up the IAPParameters entry of ParameterBundle.knownParameters, which is a pair of
        // key sets. A key in the first set gives 2, a key in the second set gives 3, and any other
        // key gives 1. A key in both sets gives 2 because the first set is checked first. A
        // missing entry gives 1.
        @JvmStatic
        fun classifyParameter(key: String): Int {
            val packageParams = ParameterBundle.knownParameters
            val parameterKey = ParameterKey.IAPParameters
            val gppKeys = (packageParams.get(parameterKey) as Pair<*, *>?)?.first as Set<*>?
            val cppKeys = (packageParams.get(parameterKey) as Pair<*, *>?)?.second as Set<*>?
            if (gppKeys != null && gppKeys.contains(key)) {
                return 2
            }
            if (cppKeys != null && cppKeys.contains(key)) {
                return 3
            }
            return 1
        }

        @JvmStatic
        fun putParameter(id: String, param: String, bundle: Bundle, items: ParameterBundle) {
            // The routing depends on the value ordinalOf derives from the class. 0 writes only to
            // the bundle, 1 writes only to items, 2 writes to both, and any other value returns
            // without storing anything.
            val type = IntEnums.ordinalOf(classifyParameter(id))
            if (type != 0) {
                val parameterKey = ParameterKey.IAPParameters
                if (type != 1) {
                    if (type != 2) {
                        return
                    }
                    items.put(parameterKey, id, param)
                    bundle.putCharSequence(id, param)
                    return
                }
                items.put(parameterKey, id, param)
                return
            }
            bundle.putCharSequence(id, param)
        }

        // Routes a parameter the same way as putParameter, but either container may be null. A
        // container is created only when the routing needs it. The returned pair holds both
        // containers, so one that was neither given nor needed stays null. When ordinalOf gives a
        // value other than 0 to 2, the inputs come back untouched.
        @JvmStatic
        fun addParameter(
            id: String,
            param: String?,
            optBundle: Bundle?,
            optItems: ParameterBundle?
        ): Pair<Bundle?, ParameterBundle?> {
            var bundle = optBundle
            var items = optItems
            val type = IntEnums.ordinalOf(classifyParameter(id))
            if (type != 0) {
                val parameterKey = ParameterKey.IAPParameters
                if (type != 1) {
                    if (type == 2) {
                        if (items == null) {
                            items = ParameterBundle()
                        }
                        if (bundle == null) {
                            bundle = Bundle()
                        }
                        items.put(parameterKey, id, param)
                        bundle.putCharSequence(id, param)
                    }
                } else {
                    if (items == null) {
                        items = ParameterBundle()
                    }
                    items.put(parameterKey, id, param)
                }
            } else {
                if (bundle == null) {
                    bundle = Bundle()
                }
                bundle.putCharSequence(id, param)
            }
            return Pair(bundle, items)
        }

        // Prefers the value stored in items under IAPParameters and falls back to the bundle's
        // CharSequence. A key held in items with a null value also falls back to the bundle. The
        // result is null when neither container holds the id.
        @JvmStatic
        fun getParameterValue(id: String, fromBundle: Bundle?, fromItems: ParameterBundle?): Any? {
            var itemsValue: Any? = null
            if (fromItems != null) {
                val values = fromItems.values
                val parameterKey = ParameterKey.IAPParameters
                if (values.containsKey(parameterKey)) {
                    val map = values.get(parameterKey) as Map<String, Any?>?
                    itemsValue = map?.get(id)
                }
            }
            val sequence = fromBundle?.getCharSequence(id)
            return itemsValue ?: sequence
        }

        // Uses double-checked locking. The unlocked read returns quickly once the handler exists,
        // and the synchronized re-check stops two threads from each creating one.
        // Handler.createAsync needs API 28 and posts asynchronous messages, which sync barriers do
        // not hold back.
        @JvmStatic
        fun getMainHandler(): Handler {
            mainHandler?.let {
                return it
            }
            synchronized(UiHelpers::class.java) {
                if (mainHandler == null) {
                    mainHandler = Handler.createAsync(Looper.getMainLooper())
                }
            }
            return mainHandler!!
        }

        // Returns when both values are positive; otherwise it passes a message to
        // ThrowHelpers.illegalArgument. Unequal values are both named in the message (size 3 with
        // step 0 names both). Equal values, such as 0 and 0, get the shorter size-only message.
        // Either way the wording does not say which value failed.
        @JvmStatic
        fun requireSizeAndStep(size: Int, step: Int) {
            if (size > 0 && step > 0) {
                return
            }
            ThrowHelpers.illegalArgument(
                if (size != step) {
                    OutlinedHelpers.joinTwoInts(size, step, "Both size ", " and step ", " must be greater than zero.")
                } else {
                    IntEnums.joinWithInt(size, "size ", " must be greater than zero.")
                }
            )
        }

        // The attach check comes before the layout-node lookup. A detached node therefore reports
        // the CompositionLocal message instead of reaching requireLayoutNode.
        @JvmStatic
        fun readCompositionLocal(obj: LocalConsumerNode, key: CompositionLocalKey): Any? {
            if (!(obj as Modifier.Node).node.isAttached) {
                NodeChecks.throwIllegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.")
            }
            val compositionLocals = NodeHelpers.requireLayoutNode(obj).localMap as LocalMap
            return LocalMapHelpers.read(compositionLocals, key)
        }

        // Checks Log.isLoggable before calling String.format, so no formatting happens when DEBUG
        // is off for the prefixed tag.
        @JvmStatic
        fun logFormatted(tag: String, format: String, arg: Any?) {
            if (Log.isLoggable("TRuntime.$tag", Log.DEBUG)) {
                Log.d("TRuntime.$tag", String.format(format, arg))
            }
        }

        // Chooses a path from the platform extension versions. On SDK 33 and up, version 4 or any
        // version of 5 or more fetches the ShapeClipper system service and then calls
        // ExtensionChecks.onAvailable; the !! throws if that service is absent. Below that, only
        // SDK 31 and 32 go further: version 11 or more runs ContextAction(13), and version 9 or 10
        // runs ContextAction(14). Every other device returns without doing anything; for example,
        // SDK 30 reads 0 from both version checks.
        @JvmStatic
        fun ensureWebViewReady(context: Context) {
            val sdk = Build.VERSION.SDK_INT
            val api33 = ExtensionVersionApi33.INSTANCE
            if ((if (sdk >= 33) api33.version() else 0) < 11) {
                if ((if (sdk >= 33) api33.version() else 0) < 5) {
                    if ((if (sdk >= 33) api33.version() else 0) != 4) {
                        val api31 = ExtensionVersionApi31.INSTANCE
                        if ((if (sdk != 31 && sdk != 32) 0 else api31.version()) < 11) {
                            if ((if (sdk == 31 || sdk == 32) api31.version() else 0) >= 9) {
                                val action = ContextAction(14, context)
                                // A NoClassDefFoundError from the action is caught. The catch
                                // block only reads the version again on SDK 31 or 32 and discards
                                // it, so the method still returns normally.
                                try {
                                    action.invoke(context)
                                } catch (e: NoClassDefFoundError) {
                                    val currentSdk = Build.VERSION.SDK_INT
                                    if (currentSdk == 31 || currentSdk == 32) {
                                        api31.version()
                                    }
                                }
                            }
                        } else {
                            val action = ContextAction(13, context)
                            try {
                                action.invoke(context)
                            } catch (e: NoClassDefFoundError) {
                                val currentSdk = Build.VERSION.SDK_INT
                                if (currentSdk == 31 || currentSdk == 32) {
                                    api31.version()
                                }
                            }
                        }
                        return
                    }
                    context.getSystemService(ShapeClipper::class.java)!!
                    ExtensionChecks.onAvailable()
                    return
                }
                context.getSystemService(ShapeClipper::class.java)!!
                ExtensionChecks.onAvailable()
                return
            }
            context.getSystemService(ShapeClipper::class.java)!!
            ExtensionChecks.onAvailable()
        }

        // Keeps only the id and generation of the spec.
        @JvmStatic
        fun WorkSpec.toCopy(): WorkSpecCopy {
            return WorkSpecCopy(this.id, this.generation)
        }

        // Returns the index when the column is found. Otherwise it collects every column name in
        // order for the message passed to ThrowHelpers.missingColumn. The trailing 0 is reached
        // only if that call returns.
        @JvmStatic
        fun getColumnIndexOrThrow(statement: SqlStatement, columnName: String): Int {
            val index = StatementColumns.columnIndex(statement, columnName)
            if (index >= 0) return index

            val columnCount = statement.getColumnCount()
            val columns = ArrayList<String>(columnCount)
            for (i in 0 until columnCount) {
                columns.add(statement.getColumnName(i))
            }
            ThrowHelpers.missingColumn(93, columnName, "' does not exist. Available columns: [", columns.joinToString(), "Column '")
            return 0
        }

        // Delegates to the annotations' own findAnnotation member, not to the helper below.
        @JvmStatic
        fun hasAnnotation(annotations: Annotations, fqName: FqName): Boolean {
            return annotations.findAnnotation(fqName) != null
        }

        // A linear scan that returns the first descriptor whose fqName equals the requested one,
        // or null when none matches.
        @JvmStatic
        fun findAnnotation(annotations: Annotations, fqName: FqName): AnnotationDescriptor? {
            val iterator = annotations.iterator()
            while (iterator.hasNext()) {
                val descriptor = iterator.next() as AnnotationDescriptor
                if (descriptor.fqName == fqName) {
                    return descriptor
                }
            }
            return null
        }

        // Extracts a 5-bit field. For example, value 928 (0b1110100000) with shift 5 gives 29
        // (0b11101).
        @JvmStatic
        fun bitsAt(value: Int, shift: Int): Int = (value shr shift) and 0x1f

        @JvmStatic
        fun hasFlagBit1(flags: Long): Boolean = (flags and 1L) != 0L

        @JvmStatic
        fun hasFlagBit2(flags: Long): Boolean = (flags and 2L) != 0L

        // Orders two packed values. A value with bit 0 set sorts first. If bit 0 matches, the
        // floats in the high 32 bits are compared in ascending order. When both floats are
        // non-negative and bit 1 differs, the value with bit 1 set sorts first instead. For
        // example, (3.0, bit 1 set) against (1.0, bit 1 clear) gives -1 even though 3.0 is larger.
        // With -1.0 in place of 1.0, the floats decide and the result is 1.
        @JvmStatic
        fun compareSpans(_start: Long, _end: Long): Int {
            val aFlagBit1 = hasFlagBit1(_start)
            if (aFlagBit1 != hasFlagBit1(_end)) {
                return if (aFlagBit1) -1 else 1
            }

            // Math.signum keeps the result within -1..1. A NaN difference becomes 0 after toInt.
            val startDiff = Math.signum(getPackedFloat(_start) - getPackedFloat(_end)).toInt()

            if (Math.min(getPackedFloat(_start), getPackedFloat(_end)) < 0f || hasFlagBit2(_start) == hasFlagBit2(_end)) {
                return startDiff
            }
            return if (hasFlagBit2(_start)) -1 else 1
        }

        // The low 32 bits, which hold the flag bits tested above, are ignored.
        @JvmStatic
        fun getPackedFloat(packed: Long): Float {
            return Float.fromBits((packed shr 32).toInt())
        }

        // An "ALL" entry in the list matches any value.
        @JvmStatic
        fun matchesOrAll(value: String, list: List<String>): Boolean {
            if (containsMatching("ALL", list)) {
                return true
            }
            return containsMatching(value, list)
        }

        // Returns true at the first element for which kotlin.text.c.i(element, value) is true. An
        // empty list gives false.
        @JvmStatic
        fun containsMatching(value: String, list: List<String>): Boolean {
            if (!list.isEmpty()) {
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    if (kotlin.text.c.i(iterator.next(), value)) {
                        return true
                    }
                }
            }
            return false
        }

        // A null or empty list gives true, as does a value that is not found. A list containing
        // "ALL" gives false for every value.
        @JvmStatic
        fun isNotListed(value: String, list: List<String>?): Boolean {
            if (list != null && !list.isEmpty()) {
                if (containsMatching("ALL", list)) {
                    return false
                }
                return !containsMatching(value, list)
            }
            return true
        }

        // Flag bit 4 asks for the prefix to be stripped and the rest decapitalized; flag bit 8
        // discards rewrittenPrefix. To match, the name must not be special, must start with
        // pathPrefix case-sensitively and must be longer than it. The character after the prefix
        // must not be a to z ('{' is the character after 'z'). A rewrite prefix then replaces
        // pathPrefix. With no rewrite prefix and no bit 4, the name comes back unchanged. For
        // example, prefix "get" with "getter" gives null, because 't' is lowercase.
        @JvmStatic
        fun rewritePrefix(
            cachedPath: Name,
            pathPrefix: String,
            rewrittenPrefix: String?,
            flags: Int
        ): Name? {
            val removePrefix = (flags and 4) != 0
            var effectiveRewrittenPrefix = rewrittenPrefix
            if ((flags and 8) != 0) {
                effectiveRewrittenPrefix = null
            }
            if (!cachedPath.isSpecial) {
                val cachedString = cachedPath.asString()
                if (cachedString.startsWith(pathPrefix, false) && cachedString.length != pathPrefix.length) {
                    val nextChar = cachedString[pathPrefix.length]
                    // The prefix must not be followed by a lowercase letter
                    if ('a' > nextChar || nextChar >= '{') {
                        if (effectiveRewrittenPrefix != null) {
                            return Name.identifier(effectiveRewrittenPrefix + cachedString.removePrefix(pathPrefix))
                        }
                        if (!removePrefix) {
                            return cachedPath
                        }
                        // The stripped name is decapitalized in three ways. In a leading run of
                        // capitals, all but the last one before the first non-capital are
                        // lowercased, so "getURLValue" gives "urlValue". A name that is all
                        // capitals is lowercased completely. A single leading capital is
                        // lowercased, so "getValue" gives "value".
                        var name = cachedString.removePrefix(pathPrefix)
                        if (name.isNotEmpty() && CapitalizeHelpers.isUpperCaseCharAt(0, name)) {
                            if (name.length != 1 && CapitalizeHelpers.isUpperCaseCharAt(1, name)) {
                                val index = (0 until name.length)
                                    .firstOrNull { !CapitalizeHelpers.isUpperCaseCharAt(it, name) }
                                name = if (index != null) {
                                    val end = index - 1
                                    CapitalizeHelpers.toLowerCaseAscii(name.substring(0, end)) + name.substring(end)
                                } else {
                                    CapitalizeHelpers.toLowerCaseAscii(name)
                                }
                            } else if (name.isNotEmpty()) {
                                val first = name[0]
                                if ('A' <= first && first < '[') {
                                    name = Character.toLowerCase(first).toString() + name.substring(1)
                                }
                            }
                        }
                        // If the resulting text is not a valid identifier, the method falls
                        // through to null.
                        if (Name.isValidIdentifier(name)) {
                            return Name.identifier(name)
                        }
                    }
                }
            }
            return null
        }

        // A FixedAnchor gives its own position. Any other anchor resolves to an extreme value.
        // Direction ordinal 0 gives Int.MIN_VALUE and ordinal 1 gives Int.MAX_VALUE. Any other
        // ordinal reaches FallbackHelpers.noWhenBranchMatched before returning 0.
        @JvmStatic
        fun resolveAnchorPosition(anchor: Anchor, direction: Direction): Int {
            if (anchor is FixedAnchor) {
                return anchor.position
            }
            val ordinal = direction.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    return Int.MAX_VALUE
                }
                FallbackHelpers.noWhenBranchMatched()
                return 0
            }
            return Int.MIN_VALUE
        }

        // Values 0 to 9 map to fixed names. Anything else, negatives included, gives "Invalid".
        @JvmStatic
        fun keyboardTypeName(value: Int): String {
            return when (value) {
                0 -> "Unspecified"
                1 -> "Text"
                2 -> "Ascii"
                3 -> "Number"
                4 -> "Phone"
                5 -> "Uri"
                6 -> "Email"
                7 -> "Password"
                8 -> "NumberPassword"
                9 -> "Decimal"
                else -> "Invalid"
            }
        }

        // Gives a non-zero result only for an ellipsized left-to-right line whose left edge lies
        // before 0. ellipsisStart is the ellipsis x measured from the line's left edge, and
        // ellipsisEnd adds the width of the ellipsis character. The result is the unused width
        // (halved for centred text) plus the overflow. Example: width 100, line left -20, ellipsis
        // at x 50 and ellipsis width 10 give start 70 and end 80. The result is 20 + 20 = 40, or
        // 10 + 20 = 30 when centred.
        @JvmStatic
        fun Layout.getEllipsisLeftOffset(lineIndex: Int, paint: Paint): Float {
            val lineLeftBounds = this.getLineLeft(lineIndex)
            if (this.getEllipsisCount(lineIndex) > 0 && this.getParagraphDirection(lineIndex) == 1 && lineLeftBounds < 0.0f) {
                val lineStart = this.getLineStart(lineIndex)
                val ellipsisStart = this.getPrimaryHorizontal(this.getEllipsisStart(lineIndex) + lineStart) - lineLeftBounds
                val ellipsisEnd = paint.measureText(Typography.ellipsis.toString()) + ellipsisStart
                val absLeft: Float
                val available: Float
                if (this.getParagraphAlignment(lineIndex) == Layout.Alignment.ALIGN_CENTER) {
                    absLeft = Math.abs(lineLeftBounds)
                    available = (this.width - ellipsisEnd) / 2.0f
                } else {
                    absLeft = Math.abs(lineLeftBounds)
                    available = this.width - ellipsisEnd
                }
                return available + absLeft
            }
            return 0F
        }

        // Counterpart for right-to-left lines whose right edge passes the layout width.
        // ellipsisStart is measured back from the line's right edge. The result is the negative
        // overflow (width minus line right) minus the unused width, which is halved for centred
        // text. Example: width 100, line right 120, ellipsis at x 40 and ellipsis width 10 give
        // start 80, end 90 and shift 10. The result is -20 - 10 = -30, or -25 when centred.
        @JvmStatic
        fun Layout.getEllipsisRightOffset(lineIndex: Int, paint: Paint): Float {
            if (this.getEllipsisCount(lineIndex) > 0) {
                val paragraphDirection = this.getParagraphDirection(lineIndex)
                if (paragraphDirection == -1 && this.width < this.getLineRight(lineIndex)) {
                    val lineStart = this.getLineStart(lineIndex)
                    val primaryHorizontal = this.getPrimaryHorizontal(this.getEllipsisStart(lineIndex) + lineStart)
                    val ellipsisStart = this.getLineRight(lineIndex) - primaryHorizontal
                    val ellipsisEnd = paint.measureText(Typography.ellipsis.toString()) + ellipsisStart
                    val availableWidthLeft: Float
                    val shift: Float
                    if (this.getParagraphAlignment(lineIndex) == Layout.Alignment.ALIGN_CENTER) {
                        availableWidthLeft = this.width - this.getLineRight(lineIndex)
                        shift = (this.width - ellipsisEnd) / 2.0f
                    } else {
                        availableWidthLeft = this.width - this.getLineRight(lineIndex)
                        shift = this.width - ellipsisEnd
                    }
                    return availableWidthLeft - shift
                }
            }
            return 0F
        }

        // Runs the visual transformation, then checks its mapping in both directions. In each
        // direction only offsets 0 to 99 plus the text end are checked, so a long text is not
        // walked in full. Example: "abc" shown as "a-b-c" requires original offsets 0 to 3 to map
        // into 0..5, and transformed offsets 0 to 5 to map into 0..3.
        @JvmStatic
        fun createOffsetMapping(transformation: VisualTransform, originalText: AnnotatedString): TransformedText {
            val transformed = transformation.filter(originalText)
            val mapping = transformed.offsetMapping
            val sourceTextLength = originalText.text.length
            val text = transformed.text.text
            val transformedTextLength = text.length

            // Validate mapping for certain offsets to check for a potentially
            // incorrect implementation.
            for (i in 0 until minOf(sourceTextLength, 100)) {
                checkOriginalToTransformed(mapping.originalToTransformed(i), transformedTextLength, i)
            }
            checkOriginalToTransformed(mapping.originalToTransformed(sourceTextLength), transformedTextLength, sourceTextLength)

            for (i in 0 until minOf(transformedTextLength, 100)) {
                checkTransformedToOriginal(mapping.transformedToOriginal(i), sourceTextLength, i)
            }
            checkTransformedToOriginal(mapping.transformedToOriginal(transformedTextLength), sourceTextLength, transformedTextLength)

            // The returned mapping is bounded by the original and transformed text lengths.
            return TransformedText(transformed.text, BoundedOffsetMapping(mapping, sourceTextLength, transformedTextLength))
        }

        // Returns a new list: a copy of destination plus every source item whose index lies in
        // minValue..maxValue inclusive, sorted with indexComparator. An empty source returns an
        // empty list at once, which also leaves out destination's items. Neither input list is
        // modified.
        @JvmStatic
        fun filterByIndexRange(
            minValue: Int,
            maxValue: Int,
            source: ArrayList<PositionedItem>,
            destination: List<PositionedItem>
        ): List<PositionedItem> {
            if (source.isEmpty()) {
                return emptyList()
            }
            val items = destination.toMutableList()
            for (position in 0 until source.size) {
                val item = source[position]
                val i = item.index
                if (minValue <= i && i <= maxValue) {
                    items.add(item)
                }
            }
            items.sortWith(indexComparator)
            return items
        }

        // Accepts a mapped offset from 0 up to and including the transformed length, since an
        // offset may sit after the last character. Anything outside that range builds a message
        // with both offsets and the length and passes it to ComposeChecks.throwIllegalState.
        @JvmStatic
        fun checkOriginalToTransformed(mapped: Int, transformed: Int, original: Int) {
            if (!(mapped >= 0 && mapped <= transformed)) {
                ComposeChecks.throwIllegalState(
                    OutlinedHelpers.appendTwoInts(
                        original, mapped,
                        "OffsetMapping.originalToTransformed returned invalid mapping: ", " -> ",
                        " is not in range of transformed text [0, "
                    ).append(transformed).append(']').toString()
                )
            }
        }

        // Applies the same bounds check in the other direction, against the original text length.
        @JvmStatic
        fun checkTransformedToOriginal(mapped: Int, original: Int, transformed: Int) {
            if (!(mapped >= 0 && mapped <= original)) {
                ComposeChecks.throwIllegalState(
                    OutlinedHelpers.appendTwoInts(
                        transformed, mapped,
                        "OffsetMapping.transformedToOriginal returned invalid mapping: ", " -> ",
                        " is not in range of original text [0, "
                    ).append(original).append(']').toString()
                )
            }
        }
    }
}
