/*
 * One two-argument function object serves three composable bodies, chosen by caseIndex, which the
 * constructor in use fixes: an input row, an animated content transition and a score dialog sheet.
 * Each constructor stores its arguments in the same six shared fields under different meanings,
 * and invoke casts them back per case, so a field's runtime type depends on which constructor ran.
 * invoke expects a composer as its first argument and, in cases 1 and 2, a number of changed flags
 * as its second. Cached objects come from the host's remembered slots, filled on first use or when
 * a tracked input changes.
 */
package unnamed

import com.dalsaren.worldroid.R
import kotlin.jvm.internal.Lambda

// Helper class for Compose lambdas
internal class ScoreDialogLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Shared slot. Case 0 keeps the text here, case 1 the target value, and case 2 the
     * MutableState that is reset to Unit on each drawing run.
     */
    val value: Any?
    val state: Any?
    val content: Function<*>
    /**
     * Holds the input row's action callback, the PageState or the dismiss callback, depending on
     * the constructor.
     */
    val onClose: Any?
    val title: Any?
    val extra: Any?

    private val caseIndex: Int

    /**
     * Dialog constructor: selects case 2, which draws the sheet with close icon, title and confirm
     * button.
     */
    constructor(
        valueState: MutableState,
        controller: DialogController,
        contentBlock: Function0<Any?>,
        onDismiss: Function0<Any?>,
        titleText: String,
        onConfirm: Function0<Any?>
    ) : super(2) {
        this.caseIndex = 2
        this.value = valueState
        this.state = controller
        this.content = contentBlock
        this.onClose = onDismiss
        this.title = titleText
        this.extra = onConfirm
    }

    /**
     * Transition constructor: selects case 1. transform maps the key to a ContentTransition that
     * supplies the size spec and the exit.
     */
    constructor(
        transition: TransitionState,
        target: Any?,
        transform: Function1<Any?, Any?>,
        key: ContentKey,
        page: PageState,
        pageContent: PageContent
    ) : super(2) {
        this.caseIndex = 1
        this.title = transition
        this.value = target
        this.content = transform
        this.state = key
        this.onClose = page
        this.extra = pageContent
    }

    /**
     * Input row constructor: selects case 0, whose values are forwarded to InputRowKt.inputRow as
     * stored.
     */
    constructor(
        label: String,
        modifier: Modifier,
        onChange: Function1<Any?, Any?>,
        alignment: AlignmentValue,
        text: String,
        onAction: Function1<Any?, Any?>,
        changed: Int
    ) : super(2) {
        this.caseIndex = 0
        this.title = label
        this.state = modifier
        this.content = onChange
        this.extra = alignment
        this.value = text
        this.onClose = onAction
    }

    /**
     * Dispatches on caseIndex. Values other than 0 and 1 fall to the dialog branch, and every
     * branch returns Unit. Casts fail with an exception if p1 or p2 lack the types the chosen case
     * expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Identity-compared sentinel: a remembered slot equal to it has not been filled yet, which
        // is how each cache below detects first use.
        val empty = ComposerDefaults.EMPTY
        // Start of every modifier chain built below.
        val baseModifier = EmptyUiModifier.INSTANCE
        when (caseIndex) {
            0 -> {
                // Case 0 ignores p2. The changed flags passed on come from ChangedFlags.update
                // with a fixed value.
                val composer = p1 as ComposerApi
                InputRowKt.inputRow(
                    title as String,
                    state as Modifier,
                    content as Function1<Any?, Any?>,
                    extra as AlignmentValue,
                    value as String,
                    onClose as Function1<Any?, Any?>,
                    composer,
                    ChangedFlags.update(1600945)
                )
                return Unit
            }
            1 -> {
                val composer = p1 as ComposerApi
                val changed = (p2 as Number).toInt()
                val transform = content as Function1<Any?, Any?>
                val key = state as ContentKey
                val transition = title as TransitionState
                val host = composer as ComposerHost
                // shouldExecute receives the lowest bit of changed and whether its low two bits
                // differ from 2. For changed = 6 (bits 10) the second is false, and for changed =
                // 1 it is true. If shouldExecute declines, the group is skipped.
                if (host.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The argument-less rememberedValue calls below each read a different cached
                    // object, so they depend on running in the same order every time. Adding or
                    // removing one shifts every later slot.
                    var remembered = host.rememberedValue()
                    // The ContentTransition is built once from transform(key) and then reused,
                    // even if key later changes.
                    if (remembered === empty) {
                        remembered = transform.invoke(key) as ContentTransition
                        host.updateRememberedValue(remembered)
                    }
                    val contentTransition = remembered as ContentTransition
                    val segment = transition.currentSegment()
                    val targetValue = transition.targetValue
                    // The exit spec is recomputed when changedFlag reports a change for this
                    // comparison, or on first use.
                    val targetChanged = host.changedFlag(segment.targetState() == value)
                    var exitValue = host.rememberedValue()
                    if (targetChanged || exitValue === empty) {
                        // When the current segment already targets this value, no exit runs
                        // (ExitSpec.NONE). Otherwise the exit comes from a fresh transform(key).
                        exitValue = if (transition.currentSegment().targetState() == value) {
                            ExitSpec.NONE
                        } else {
                            (transform.invoke(key) as ContentTransition).exit
                        }
                        host.updateRememberedValue(exitValue)
                    }
                    val exit = exitValue as ExitSpec
                    var modifierValue = host.rememberedValue()
                    if (modifierValue === empty) {
                        // Created once with the first comparison result. Its isTarget is kept
                        // current by the setValue call below.
                        modifierValue = TargetModifier(value == targetValue.getValue())
                        host.updateRememberedValue(modifierValue)
                    }
                    val targetModifier = modifierValue as TargetModifier
                    val sizeSpec = contentTransition.sizeSpec
                    val transitionChanged = host.changedInstance(contentTransition)
                    var measureBlock = host.rememberedValue()
                    // Rebuilt when changedInstance reports a different ContentTransition instance,
                    // or on first use.
                    if (transitionChanged || measureBlock === empty) {
                        measureBlock = ContentMeasureBlock(contentTransition)
                        host.updateRememberedValue(measureBlock)
                    }
                    val layoutModifier = Layouts.layout(baseModifier, measureBlock as MeasureBlock)
                    val isTarget = value == targetValue.getValue()
                    // Refreshed on every run, so the modifier follows targetValue although it was
                    // created only once.
                    targetModifier.isTarget.setValue(isTarget)
                    val contentModifier = layoutModifier.then(targetModifier)
                    val valueChanged = host.changedInstance(value)
                    var keyBlock = host.rememberedValue()
                    // The key and exit lambdas are cached the same way, keyed on value and on exit
                    // respectively.
                    if (valueChanged || keyBlock === empty) {
                        keyBlock = ValueLambda(6, value)
                        host.updateRememberedValue(keyBlock)
                    }
                    val keyFunction = keyBlock as Function1<Any?, Any?>
                    val exitChanged = host.changed(exit)
                    var exitBlock = host.rememberedValue()
                    if (exitChanged || exitBlock === empty) {
                        exitBlock = SpecLambda(3, exit)
                        host.updateRememberedValue(exitBlock)
                    }
                    // The item body is a remembered ContentItemLambda over the page, value, key
                    // and page content. The other arguments are the pieces assembled above.
                    AnimatedContents.animatedContent(
                        transition,
                        keyFunction,
                        contentModifier,
                        sizeSpec,
                        exit,
                        exitBlock as Function2<Any?, Any?, Any?>,
                        ComposableLambdas.remember(
                            -143346359,
                            ContentItemLambda(onClose as PageState, value, key, extra as PageContent),
                            host
                        ),
                        host,
                        12582912
                    )
                } else {
                    // Skip path: nothing is emitted and no remembered slot is read or written.
                    host.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as ComposerApi
                val changed = (p2 as Number).toInt()
                val onConfirm = extra as Function0<Any?>
                val onDismiss = onClose as Function0<Any?>
                val controller = state as DialogController
                val host = composer as ComposerHost
                // Skips only when the low two bits of changed equal 2 and the host is skipping.
                // For example, changed = 6 with skipping on skips, while changed = 0 always draws.
                if ((changed and 3) == 2 && host.getSkipping()) {
                    host.skipToGroupEnd()
                } else {
                    (value as MutableState).setValue(Unit)
                    controller.prepare()
                    host.startReplaceGroup(-1163387359)
                    // The connection holder is created lazily and cached on the controller
                    var connection = controller.connection
                    if (connection == null) {
                        connection = ConnectionHolder(6, controller)
                        controller.connection = connection
                    }
                    // The holder's owner is cast back to DialogController to create the connection
                    // used by applyModifier. When the holder was created here, that owner is this
                    // same controller.
                    val dialogConnection = (connection.owner as DialogController).createConnection()
                    // Remembered once; later runs reuse SharedLambdas.DIALOG_BLOCK from the slot.
                    var block = host.rememberedValue()
                    if (block === empty) {
                        block = SharedLambdas.DIALOG_BLOCK
                        host.updateRememberedValue(block)
                    }
                    // Sheet modifier: applyModifier with the dialog connection, then full width,
                    // then wrapHeight. The palette background with a 23 rounded shape is layered
                    // on top.
                    val sheetModifier = SizeModifiers.wrapHeight(
                        SizeModifiers.fillMaxWidth(
                            DialogController.applyModifier(baseModifier, dialogConnection, block as Function1<Any?, Any?>),
                            1.0f
                        ),
                        3
                    )
                    val paletteKey = Palettes.LOCAL
                    val columnModifier = Backgrounds.background(
                        sheetModifier,
                        (host.consume(paletteKey) as ColorPalette).background,
                        Shapes.rounded(23.0f)
                    )
                    // Column holding the close icon, the title and the confirm button
                    val policy = ColumnLayouts.columnPolicy(Arrangements.TOP, Alignments.CENTER_HORIZONTALLY, host, 0)
                    val keyHash = host.compoundKeyHash.hashCode()
                    val localMap = host.currentLocalMap()
                    val materialized = Materializer.materialize(host, columnModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    // The column node is created while inserting and reused otherwise. Then
                    // measure policy, locals, key hash and the materialized modifier are set on it
                    // in this order.
                    host.startReusableNode()
                    if (host.inserting) {
                        host.createNode(factory)
                    } else {
                        host.useNode()
                    }
                    Updaters.set(host, policy, NodeSetters.SET_MEASURE_POLICY)
                    Updaters.set(host, localMap, NodeSetters.SET_LOCALS)
                    Updaters.set(host, keyHash, NodeSetters.SET_KEY_HASH)
                    Updaters.applyNode(host, NodeSetters.APPLY)
                    Updaters.set(host, materialized, NodeSetters.SET_MODIFIER)
                    // Close icon: end-aligned, sized 26, and clickable through the cached dismiss
                    // handler.
                    val closeIcon = Painters.painterResource(R.drawable.ic_score_close, host, 0)
                    val endAlignment = Alignments.END
                    val iconModifier = SizeModifiers.size(
                        Paddings.padding(HorizontalAlign(endAlignment), 0.0f, 10.0f, 10.0f, 0.0f, 9),
                        26.0f
                    )
                    // Dismiss click handler, rebuilt only when onDismiss changes or on first use.
                    val dismissChanged = host.changed(onDismiss)
                    var dismissBlock = host.rememberedValue()
                    if (dismissChanged || dismissBlock === empty) {
                        dismissBlock = ClickLambda(0, onDismiss)
                        host.updateRememberedValue(dismissBlock)
                    }
                    Images.image(
                        closeIcon,
                        "close",
                        Clicks.clickable(iconModifier, dismissBlock as Function0<Any?>, 6),
                        null,
                        null,
                        0.0f,
                        null,
                        host,
                        56,
                        120
                    )
                    // Vertical gaps in the column: 10 before the title, 24 before the button and
                    // 34 after it.
                    Spacers.spacer(host, SizeModifiers.height(baseModifier, 10.0f))
                    val textColor = (host.consume(paletteKey) as ColorPalette).primary
                    val startAlignment = Alignments.START
                    val titleModifier = Paddings.paddingSymmetric(HorizontalAlign(startAlignment), 30.0f, 0.0f, 2)
                    val style = (host.consume(Typographies.LOCAL) as TextStyles).body
                    // Title in the palette's primary colour and the typography's body style.
                    Texts.text(
                        title as String, titleModifier, textColor, 0L, null, null, 0L, null, TextAlignment(3),
                        0L, 0, false, 0, 0, style, host, 0, 0, 130040
                    )
                    Spacers.spacer(host, SizeModifiers.height(baseModifier, 24.0f))
                    // Button colours are read from the same palette local: primary, background,
                    // muted and background, in that order.
                    val buttonColors = ButtonColorSet(
                        (host.consume(paletteKey) as ColorPalette).primary,
                        (host.consume(paletteKey) as ColorPalette).background,
                        (host.consume(paletteKey) as ColorPalette).muted,
                        (host.consume(paletteKey) as ColorPalette).background
                    )
                    // The button spans the full width inside its symmetric padding of 25.
                    val buttonModifier = SizeModifiers.fillMaxWidth(
                        Paddings.paddingSymmetric(baseModifier, 25.0f, 0.0f, 2),
                        1.0f
                    )
                    val buttonPadding = Paddings.paddingValues(0.0f, 15.0f, 1)
                    // Confirm click handler, cached like the dismiss one but keyed on onConfirm.
                    val confirmChanged = host.changed(onConfirm)
                    var confirmBlock = host.rememberedValue()
                    if (confirmChanged || confirmBlock === empty) {
                        confirmBlock = ClickLambda(1, onConfirm)
                        host.updateRememberedValue(confirmBlock)
                    }
                    Buttons.button(
                        confirmBlock as Function0<Any?>,
                        buttonModifier,
                        false,
                        null,
                        buttonColors,
                        null,
                        buttonPadding,
                        ButtonContents.CONFIRM,
                        host,
                        817889328,
                        364
                    )
                    Spacers.spacer(host, SizeModifiers.height(baseModifier, 34.0f))
                    // These two end calls pair with the startReplaceGroup and startReusableNode
                    // opened above. A new group or node between them needs its own matching end.
                    host.end(true)
                    host.end(false)
                }
                return Unit
            }
        }
    }
}
