/*
 * Bundles several lambda bodies over one shared MutableState and picks the body by kind on each
 * invoke. Kinds 0, 1, 2, 3 and 5 take a composer and an Int of flags and emit UI, kind 4 applies a
 * scale-and-rotation delta to a TextState, and every other kind swaps two entries of a string
 * list. Kind 0 shows a clickable full-size box holding a card whose content is a kind 1 instance
 * over the same state. Kind 1 reads a FeatureState to show an optional title, message and up to
 * two buttons. Every path returns Unit.
 */
package unnamed

import com.dalsaren.worldroid.ui.diy.entity.TextState
import com.dalsaren.worldroid.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

// Each value of [kind] selects one lambda body.
class TextStateComposable(
    val kind: Int,
    val state: MutableState<Any?>,
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 and p2 change meaning with kind: a composer and a flag Int, two Floats, or two list
     * indices, and a wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // empty is the marker that rememberedValue results are compared against by identity; a
        // match makes the code below create and store a new value.
        val s = state
        val empty = ComposerCompanion.empty
        val modifier = EmptyModifier.INSTANCE
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val bottom = p2 as Int
                val impl = composer as SlotComposer
                // The second argument is false only when the low two flag bits are exactly 2, for
                // example with flags 2; 0 or 3 lead to a run.
                if (impl.shouldExecute(bottom and 1, (bottom and 3) != 2)) {
                    val fill = SizeModifiers.fillSize
                    // The click handler is stored in the composer's slot once and then reused on
                    // later passes instead of being rebuilt.
                    var onClick = impl.rememberedValue()
                    if (onClick === empty) {
                        onClick = SimpleAction(11)
                        impl.updateRememberedValue(onClick)
                    }
                    val boxModifier = ClickModifiers.clickable(fill, null, false, onClick as Function0<*>, 14)
                    val boxPolicy = Boxes.measurePolicy(Alignments.outerAlignment, false)
                    val boxHash = impl.compoundKeyHash.hashCode()
                    val boxLocals = impl.currentLocalMap()
                    val boxMaterialized = ModifierMaterializer.materialize(impl, boxModifier)
                    val factory = NodeUpdaters.nodeFactory
                    // startNode must come before the NodeUpdater calls, which act on the node that
                    // is current; when inserting a new node is built from factory, otherwise the
                    // existing node is reused.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // Measure policy, locals and key hash are set, then applyKeyHash runs, and the
                    // materialized modifier is set last.
                    NodeUpdater.set(impl, boxPolicy, NodeUpdaters.setMeasurePolicy)
                    NodeUpdater.set(impl, boxLocals, NodeUpdaters.setLocals)
                    NodeUpdater.set(impl, boxHash, NodeUpdaters.setKeyHash)
                    NodeUpdater.runBlock(impl, NodeUpdaters.applyKeyHash)
                    NodeUpdater.set(impl, boxMaterialized, NodeUpdaters.setModifier)
                    // The card's content is a new kind 1 instance over the same state s, so the
                    // card shows whatever FeatureState s holds.
                    Cards.card(
                        Paddings.paddingSymmetric(SizeModifiers.fillWidth(modifier, 1.0f), 13.0f, 0.0f, 2),
                        RoundedShapes.rounded(24.0f), 0L, 0L, 0.0f, 0.0f, null,
                        ComposableLambdas.remember(-1532663773, TextStateComposable(1, s), impl), impl, 12582918, 124
                    )
                    // Closes the box node opened above, which contains the card.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as Composer
                val index = p2 as Int
                val impl = composer as SlotComposer
                // Kind 1 builds two sibling nodes: a background image box, then a column holding
                // the text and the button row.
                if (impl.shouldExecute(index and 1, (index and 3) != 2)) {
                    // Background image box
                    val boxModifier = SizeModifiers.minSize(SizeModifiers.fillWidth(modifier, 1.0f), 0.0f, 0.0f)
                    val boxPolicy = Boxes.measurePolicy(Alignments.boxAlignment, false)
                    val boxHash = impl.compoundKeyHash.hashCode()
                    val boxLocals = impl.currentLocalMap()
                    val boxMaterialized = ModifierMaterializer.materialize(impl, boxModifier)
                    val factory = NodeUpdaters.nodeFactory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // The updater references are held in locals so that the column and row nodes
                    // below reuse them.
                    val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                    NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
                    val setLocals = NodeUpdaters.setLocals
                    NodeUpdater.set(impl, boxLocals, setLocals)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    NodeUpdater.set(impl, boxHash, setKeyHash)
                    val applyKeyHash = NodeUpdaters.applyKeyHash
                    NodeUpdater.runBlock(impl, applyKeyHash)
                    val setModifier = NodeUpdaters.setModifier
                    NodeUpdater.set(impl, boxMaterialized, setModifier)
                    // Draws the bg_dialog drawable with ContentScales.fill, so it is stretched to
                    // the box.
                    Images.image(
                        PainterResources.load(R.drawable.bg_dialog, impl, 0), null, null, null, ContentScales.fill, 0.0f,
                        null, impl, 24632, 108
                    )
                    // The box closes before the column opens, so the column sits beside the image
                    // instead of inside it.
                    impl.end(true)

                    // Column with title, message and buttons
                    val columnModifier = Paddings.paddingEach(modifier, 0.0f, 28.0f, 0.0f, 12.0f)
                    val columnPolicy = Columns.measurePolicy(
                        Arrangements.columnArrangement, Alignments.columnAlignment, impl, 48
                    )
                    val columnHash = impl.compoundKeyHash.hashCode()
                    val columnLocals = impl.currentLocalMap()
                    val columnMaterialized = ModifierMaterializer.materialize(impl, columnModifier)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
                    NodeUpdater.set(impl, columnLocals, setLocals)
                    CompositeKeys.setKeyHash(columnHash, impl, setKeyHash, impl, applyKeyHash)
                    NodeUpdater.set(impl, columnMaterialized, setModifier)
                    // A null state or null title still opens and closes an empty group; the two
                    // branches use distinct group keys, so switching between them replaces the
                    // group.
                    val f = (s.value as FeatureState?)?.title
                    if (f == null) {
                        impl.startReplaceGroup(-2006840005)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-2006840004)
                        val textModifier = Paddings.paddingSymmetric(modifier, 28.0f, 0.0f, 2)
                        // Headline type from the type scale is recoloured with the palette's
                        // mainColor.
                        val bodyStyle = TextStyleSpec.copyWithColor(
                            (impl.consume(TypeLocals.typeScale) as TypeScale).headline,
                            (impl.consume(PaletteLocals.palette) as Palette).mainColor,
                            0L, null, null, null, 0L, null, 0L, null, null, 16777214
                        )
                        Texts.text(
                            f, textModifier, 0L, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
                            bodyStyle, impl, 48, 0, 130044
                        )
                        impl.end(false)
                    }
                    // When present, the message follows a 4-unit spacer and uses body type in
                    // mutedColor, indented 28 units each side like the title.
                    val msg = (s.value as FeatureState?)?.message
                    if (msg == null) {
                        impl.startReplaceGroup(-2006384460)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-2006384459)
                        Spacers.spacer(impl, SizeModifiers.height(modifier, 4.0f))
                        val textModifier = Paddings.paddingSymmetric(modifier, 28.0f, 0.0f, 2)
                        val captionStyle = TextStyleSpec.copyWithColor(
                            (impl.consume(TypeLocals.typeScale) as TypeScale).body,
                            (impl.consume(PaletteLocals.palette) as Palette).mutedColor,
                            0L, null, null, null, 0L, null, 0L, null, null, 16777214
                        )
                        Texts.text(
                            msg, textModifier, 0L, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
                            captionStyle, impl, 48, 0, 130044
                        )
                        impl.end(false)
                    }
                    // A 24-unit gap always separates the text from the button row, even when both
                    // title and message are absent.
                    Spacers.spacer(impl, SizeModifiers.height(modifier, 24.0f))

                    // Button row
                    val rowModifier = SizeModifiers.height(SizeModifiers.fillWidth(modifier, 1.0f), 48.0f)
                    // The row is 48 units tall and fills the width; its children are the optional
                    // left button, a divider and the optional right button.
                    val rowPolicy = Rows.measurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, impl, 54)
                    val rowHash = impl.compoundKeyHash.hashCode()
                    val rowLocals = impl.currentLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(impl, rowModifier)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(impl, rowLocals, setLocals)
                    CompositeKeys.setKeyHash(rowHash, impl, setKeyHash, impl, applyKeyHash)
                    NodeUpdater.set(impl, rowMaterialized, setModifier)
                    val leftButton = (s.value as FeatureState?)?.leftButton
                    if (leftButton == null) {
                        impl.startReplaceGroup(1381867597)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(1381867598)
                        // With weight 1 on each button, two present buttons split the row evenly
                        // beside the divider; if only one is present it takes all the width left
                        // over.
                        val buttonModifier = Weights.weight(modifier, 1.0f).then(SizeModifiers.fillHeight)
                        // The handler is rebuilt when leftButton changed since the last pass or
                        // nothing is stored yet, so a click always acts on the current button; the
                        // 0 passed to ButtonClick is 1 for the right button.
                        val changed = impl.changed(leftButton)
                        var onClick = impl.rememberedValue()
                        if (changed || onClick === empty) {
                            onClick = ButtonClick(leftButton, 0)
                            impl.updateRememberedValue(onClick)
                        }
                        Buttons.textButton(
                            onClick as Function0<*>, buttonModifier, false, null, null, null, null,
                            ComposableLambdas.remember(1199745772, ButtonContent(leftButton, 0), impl), impl,
                            805306368, 508
                        )
                        impl.end(false)
                    }
                    // The divider is 1 unit wide and 16 tall in mainColor, and is emitted even
                    // when both buttons are absent.
                    Boxes.box(
                        Backgrounds.background(
                            SizeModifiers.height(SizeModifiers.width(modifier, 1.0f), 16.0f),
                            (impl.consume(PaletteLocals.palette) as Palette).mainColor,
                            Images.rectangle
                        ),
                        impl, 0
                    )
                    val rightButton = (s.value as FeatureState?)?.rightButton
                    if (rightButton == null) {
                        impl.startReplaceGroup(1383094701)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(1383094702)
                        val buttonModifier = Weights.weight(modifier, 1.0f).then(SizeModifiers.fillHeight)
                        // Same rebuild rule as for the left button, keyed on rightButton.
                        val changed = impl.changed(rightButton)
                        var onClick = impl.rememberedValue()
                        if (changed || onClick === empty) {
                            onClick = ButtonClick(rightButton, 1)
                            impl.updateRememberedValue(onClick)
                        }
                        Buttons.textButton(
                            onClick as Function0<*>, buttonModifier, false, null, null, null, null,
                            ComposableLambdas.remember(-220182251, ButtonContent(rightButton, 1), impl), impl,
                            805306368, 508
                        )
                        impl.end(false)
                    }
                    // Closes the row first, then the column, in the reverse order they were
                    // opened.
                    impl.end(true)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as Composer
                val bottom = p2 as Int
                val impl = composer as SlotComposer
                if (impl.shouldExecute(bottom and 1, (bottom and 3) != 2)) {
                    // State must hold a Pair whose second element is a String; anything else
                    // throws ClassCastException.
                    val n = (s.value as Pair<*, *>).second as String
                    val titleStyle = TextStyleSpec.copyWithColor(
                        (impl.consume(TypeLocals.typeScale) as TypeScale).label, Colors.defaultText,
                        0L, null, null, null, 0L, null, 0L, null, null, 16777214
                    )
                    // The label is padded 17 units on every side, with its width kept between 254
                    // and 280 units.
                    Texts.text(
                        n, SizeModifiers.widthIn(Paddings.paddingAll(modifier, 17.0f), 254.0f, 280.0f), 0L, 0L, null,
                        null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, impl, 48, 0, 130044
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                val impl = composer as SlotComposer
                // Renders exactly as kind 2: the Pair's second String in label type.
                if (impl.shouldExecute(i and 1, (i and 3) != 2)) {
                    val n = (s.value as Pair<*, *>).second as String
                    val titleStyle = TextStyleSpec.copyWithColor(
                        (impl.consume(TypeLocals.typeScale) as TypeScale).label, Colors.defaultText,
                        0L, null, null, null, 0L, null, 0L, null, null, 16777214
                    )
                    Texts.text(
                        n, SizeModifiers.widthIn(Paddings.paddingAll(modifier, 17.0f), 254.0f, 280.0f), 0L, 0L, null,
                        null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, impl, 48, 0, 130044
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            4 -> {
                val dx = p1 as Float
                val dy = p2 as Float
                // A null state leaves the state unchanged.
                val current = s.value as TextState? ?: return Unit
                // Scale multiplies and rotation adds: scale 1.5 with dx 2 gives 3.0, and rotation
                // 10 with dy 5 gives 15.
                s.value = current.copy(scale = current.scale * dx, rotation = current.rotation + dy)
            }
            5 -> {
                val composer = p1 as Composer
                val index = p2 as Int
                val impl = composer as SlotComposer
                if (impl.shouldExecute(index and 1, (index and 3) != 2)) {
                    // The handler is remembered once over the shared state s and then passed to
                    // the icon button with fixed content.
                    var onClick = impl.rememberedValue()
                    if (onClick === empty) {
                        onClick = ComposableKeyFactory(11, s)
                        impl.updateRememberedValue(onClick)
                    }
                    IconButtons.iconButton(
                        onClick as Function0<*>, null, false, null, null, IconContents.content, impl, 1572870, 62
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                val from = p1 as Int
                val to = p2 as Int
                // Works on a copy and assigns a new list, so the state gets a new value rather
                // than a mutated one.
                val imgs = (s.value as List<String>).toMutableList()
                // Swaps the two positions: ["a","b","c"] with from 0 and to 2 becomes
                // ["c","b","a"]; an out-of-range index throws, and from equal to to still stores a
                // new, equal list.
                val moved = imgs[from]
                imgs[from] = imgs[to]
                imgs[to] = moved
                s.value = imgs
            }
        }
        return Unit
    }
}
