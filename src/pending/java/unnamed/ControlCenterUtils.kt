package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.RectF
import android.opengl.Matrix
import android.os.Build
import android.os.PowerManager
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import android.view.View

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.control.entity.ControlStateStyleEntity
import com.dalsaren.worldroid.control.entity.ControlTextStyleEntity
import com.dalsaren.worldroid.control.entity.FocusControlItemEntity
import com.dalsaren.worldroid.ui.ctm.service.ControlCenterAccessibilityService
import com.dalsaren.worldroid.utils.network.bean.ads.AdStyle

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.text.Bidi
import java.util.Arrays

import kotlin.math.min

abstract class ControlCenterUtils : UtilityMarker {

    companion object {

        /**
         * Mutable, nullable and never set in this class, so any reader has to handle null.
         */
        @JvmField
        var sharedState: SharedState? = null

        const val DEFAULT_MODE = 0

        @JvmField
        val DEFAULT_STATE: Int = 0

        const val DEFAULT_INDEX = 0

        @JvmField
        val composableContent = ComposableContent(SingletonContentLambda(14), false, -1510455891)

        @JvmField
        val indexedCallback = IndexedLambda(4)

        @JvmField
        val codeTable = intArrayOf(13, 15, 14)

        /**
         * Sixteen entries, so any index from 0 to 15 is in range.
         */
        @JvmField
        val channelCountTable = intArrayOf(1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8)

        /**
         * Some positions hold -1 instead of a rate, so a caller must reject -1 before using the
         * looked-up value.
         */
        @JvmField
        val sampleRateTable = intArrayOf(
            -1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1
        )

        /**
         * Twenty-nine entries, so an index taken from a wider bit field has to be range-checked
         * before lookup.
         */
        @JvmField
        val bitrateTable = intArrayOf(
            64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048,
            2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680
        )

        /**
         * Sixteen entries, so any index from 0 to 15 is in range.
         */
        @JvmField
        val uhdSampleRateTable = intArrayOf(
            8000, 16000, 32000, 64000, 128000, 22050, 44100, 88200, 176400, 352800, 12000, 24000, 48000,
            96000, 192000, 384000
        )

        /**
         * This array and the next three have four entries each, the shape readVarLengthValue
         * needs, because it indexes tableIndices with a count of leading one bits from 0 to 3.
         */
        @JvmField
        val frameSizeBits = intArrayOf(5, 8, 10, 12)

        @JvmField
        val headerSizeBits = intArrayOf(6, 9, 12, 15)

        @JvmField
        val shortFieldBits = intArrayOf(2, 4, 6, 8)

        @JvmField
        val longFieldBits = intArrayOf(9, 11, 13, 16)

        @JvmField
        val payloadSizeBits = intArrayOf(5, 8, 10, 12)

        @JvmStatic
        fun codecIdToType(codecId: Int): Int {
            return when (codecId) {
                0x7FFE8001 -> 1
                // Constants above Int.MAX_VALUE are written as unsigned hex and narrowed with
                // toInt, so they compare bit for bit against the signed codecId.
                0xFE7F0180.toInt() -> 1
                0x1FFFE800 -> 1
                0xFF1F00E8.toInt() -> 1
                0x64582025 -> 2
                0x25205864 -> 2
                0x40411BF2 -> 3
                0xF21B4140.toInt() -> 3
                0x71C442E8 -> 4
                0xE842C471.toInt() -> 4
                else -> 0
            }
        }

        @JvmStatic
        fun parseFrameLength(head: ByteArray): Int {
            var is14Bit = false
            // The first byte picks which bytes hold the field. Each branch builds it the same way:
            // the two low bits of one byte go to bits 12 and 13, a whole byte fills bits 4 to 11,
            // and four bits of another byte fill bits 0 to 3.
            val result: Int = when (head[0]) {
                0xFE.toByte() -> {
                    (((head[6].toInt() and 0xF0) shr 4) or
                            (((head[4].toInt() and 0x03) shl 12) or ((head[7].toInt() and 0xFF) shl 4))) + 1
                }
                0xFF.toByte() -> {
                    // Only the 0xFF and 0x1F layouts set this flag, so only they get the 16/14
                    // scaling at the end.
                    is14Bit = true
                    (((head[9].toInt() and 0x3C) shr 2) or
                            (((head[7].toInt() and 0x03) shl 12) or ((head[6].toInt() and 0xFF) shl 4))) + 1
                }
                0x1F.toByte() -> {
                    is14Bit = true
                    (((head[8].toInt() and 0x3C) shr 2) or
                            (((head[6].toInt() and 0x03) shl 12) or ((head[7].toInt() and 0xFF) shl 4))) + 1
                }
                else -> {
                    (((head[7].toInt() and 0xF0) shr 4) or
                            (((head[5].toInt() and 0x03) shl 12) or ((head[6].toInt() and 0xFF) shl 4))) + 1
                }
            }

            // 14-bit streams carry 14 payload bits in every 16-bit word
            return if (is14Bit) result * 16 / 14 else result
        }

        @JvmStatic
        fun readVarLengthValue(reader: BitReader, tableIndices: IntArray): Int {
            // Count unary ones until first 0 (at most 3)
            var ones = 0
            // The cap of three means that after three ones no terminating zero bit is read. The
            // prefix is therefore 0, 10, 110 or 111, and it indexes tableIndices from 0 to 3.
            while (ones < 3) {
                if (reader.readBit()) {
                    ones++
                } else break
            }
            // The offset is the size of every shorter range. With tableIndices = [5, 8, 10, 12]
            // and the prefix 110 (ones = 2), base = 2^5 + 2^8 = 288, then 10 bits are read, so the
            // result runs from 288 to 1311.
            val base = (0 until ones).sumOf { 1 shl tableIndices[it] }
            return reader.readBits(tableIndices[ones]) + base
        }

        @JvmStatic
        fun unpackBytes(rawBytes: ByteArray): BitReader {
            val sig = rawBytes[0].toInt()
            // These lead bytes skip the copy, the swap and the repacking below.
            if (sig == 0x7F || sig == 0x64 || sig == 0x40 || sig == 0x71) {
                return BitReader(rawBytes.size, rawBytes)
            }
            // The swap and the repacking write into this copy, so the caller's rawBytes stays as
            // it was on this path.
            val data = Arrays.copyOf(rawBytes, rawBytes.size)
            val head = data[0]
            // Swap every pair of bytes for byte-swapped input
            if (head == 0xFE.toByte() || head == 0xFF.toByte() || head == 0x25.toByte() ||
                head == 0xF2.toByte() || head == 0xE8.toByte()
            ) {
                var i = 0
                // The loop stops at size - 1, so an odd-length array keeps its last byte where it
                // is.
                while (i < data.size - 1) {
                    val tmp = data[i]
                    data[i] = data[i + 1]
                    data[i + 1] = tmp
                    i += 2
                }
            }
            val reader = BitReader(data.size, data)

            // Drop the top two bits of every 16-bit word and pack the remaining 14 bits
            if (data[0].toInt() == 0x1F) {
                // Two cursors walk the same array: sourceReader reads 16-bit words and reader
                // writes 14-bit values. After n words the write cursor is at 14n bits and the read
                // cursor at 16n, so writing never reaches a word that is still unread.
                val sourceReader = BitReader(data.size, data)
                while (sourceReader.bitsLeft() >= 16) {
                    sourceReader.skipBits(2)
                    val sample = sourceReader.readBits(14)
                    // toWrite is how many of the 14 bits fit in the current output byte. Example:
                    // at bitOffset 3, toWrite = 5 and shift = 0, which leaves rem = 9 bits for the
                    // following bytes.
                    val toWrite = min(8 - reader.bitOffset, 14)
                    val shift = 8 - reader.bitOffset - toWrite
                    // 0xFF00 shifted right by bitOffset puts ones in the top bitOffset bits of the
                    // low byte, and (1 shl shift) - 1 covers the bits below the span. ANDing both
                    // with the byte clears only the toWrite bits about to be written and keeps the
                    // neighbouring bits.
                    reader.data[reader.byteOffset] =
                        ((65280 shr reader.bitOffset) or ((1 shl shift) - 1) and reader.data[reader.byteOffset].toInt()).toByte()
                    var rem = 14 - toWrite
                    val data16 = sample and 0x3FFF
                    // The top toWrite bits of the 14-bit sample go into the cleared span of the
                    // current byte.
                    reader.data[reader.byteOffset] =
                        (reader.data[reader.byteOffset].toInt() or (data16 ushr rem shl shift)).toByte()
                    var idx = reader.byteOffset + 1
                    // Whole middle bytes are stored while more than 8 bits remain. In the
                    // bitOffset 3 example, rem goes from 9 to 1 after one full byte.
                    while (rem > 8) {
                        rem -= 8
                        reader.data[idx] = (data16 ushr rem).toByte()
                        idx++
                    }
                    // The last 1 to 8 bits go into the high end of the next byte, and its low 8 -
                    // rem bits are kept. Since toWrite is at most 8, rem is always at least 6
                    // here.
                    reader.data[idx] =
                        ((reader.data[idx].toInt() and ((1 shl (8 - rem)) - 1)) or (data16 and ((1 shl rem) - 1) shl (8 - rem))).toByte()
                    // Moves the write cursor past the 14 bits just placed, so the next word
                    // continues exactly where this one ended.
                    reader.skipBits(14)
                    reader.assertValidOffset()
                }
            }
            // Rewinds the reader to the start of the normalized array. The limit stays at the full
            // array length even after repacking has shortened the meaningful data.
            reader.data = data
            reader.byteOffset = 0
            reader.bitOffset = 0
            reader.byteLimit = data.size
            return reader
        }

        @JvmStatic
        fun throwIllegalArgument(i: Int): Nothing {
            val parameterName = when (i) {
                1, 5, 8, 11, 15, 18, 21, 23 -> "neighbors"
                2, 12, 16, 19, 24 -> "visited"
                3, 6, 13, 25 -> "handler"
                9 -> "predicate"
                10, 14 -> "node"
                22 -> "current"
                else -> "nodes"
            }

            val className = "kotlin/reflect/jvm/internal/impl/utils/DFS"

            val methodName = when (i) {
                7, 8, 9 -> "ifAny"
                10, 11, 12, 13, 14, 15, 16 -> "dfsFromNode"
                17, 18, 19, 20, 21 -> "topologicalOrder"
                22, 23, 24, 25 -> "doDfs"
                else -> "dfs"
            }

            throw IllegalArgumentException(
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                    .format(parameterName, className, methodName)
            )
        }

        @JvmStatic
        fun ShowIfEnabled(
            item: GestureState,
            p: ComposableContent,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1533506138)
            // Each parameter has a 3-bit slot in the mask: item uses bits 1 to 3 (4 = changed, 2 =
            // unchanged) and p uses bits 4 to 6 (32 or 16). A slot is computed here only when the
            // caller left it at zero, meaning unknown.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(item)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(p)) 32 else 16)
            }
            // 0x13 keeps both slots' unchanged flags and the force bit. When dirty is 2 | 16 = 18,
            // both arguments are the same as last time and nothing forces a run, so the body is
            // skipped.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                composerImpl.startReplaceGroup(-885604480)
                // Only p's slot (dirty and 0x70) is passed on, so the container can skip
                // recomposing p when p did not change.
                LayoutHelpers.container(
                    if (!item.isEnabled()) EmptyModifier.INSTANCE
                    else UiHelpers.gestureModifier(
                        ComposeExtras.toHandler(PressLambda(item, null, 0)),
                        item.gestureKey,
                        DragLambda(item, null, 4),
                        ReleaseLambda(item, null, 0),
                        StateLambda(item, 2)
                    ),
                    p,
                    composerImpl,
                    dirty and 0x70
                )
                composerImpl.end(false)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda keeps the original changed value, so a later restart
                // recomputes the dirty mask from the same caller flags.
                scope.block = GestureRestartLambda(item, p, changed, 0)
            }
        }

        @JvmStatic
        fun SubscribeBanner(
            onB: Modifier,
            text: String,
            onA: Function1<*, *>,
            onC: Function1<*, *>,
            config: Function1<*, *>,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(850743107)
            // Unlike the other composables, this mask ORs in a fresh changed or unchanged bit for
            // all five parameters, whatever the caller already flagged, in slots of 4/2, 32/16,
            // 256/128, 2048/1024 and 16384/8192.
            val dirty = changed or (if (composerImpl.changed(onB)) 4 else 2) or
                    (if (composerImpl.changed(text)) 32 else 16) or
                    (if (composerImpl.changedInstance(onA)) 256 else 128) or
                    (if (composerImpl.changedInstance(onC)) 2048 else 1024) or
                    (if (composerImpl.changedInstance(config)) 16384 else 8192)
            // 9362 is the sum of the five unchanged bits, so the body is skipped only when all
            // five parameters match and bit 0 is clear.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val focusController = composerImpl.consume(UiLocals.LOCAL_FOCUS) as FocusController
                val empty = ComposerCompanion.EMPTY
                var textValue = composerImpl.rememberedValue()
                if (textValue === empty) {
                    val length = text.length
                    // The text value starts with both selection ends at text.length, so the cursor
                    // sits after the initial text. Because it is remembered, later changes to the
                    // text argument do not reset what the user typed.
                    textValue = ComposeHelpers.mutableStateOf(TextValue(text, UiFunctions.textRange(length, length), 4))
                    composerImpl.updateRememberedValue(textValue)
                }
                val textState = textValue as MutableState
                var enabledValue = composerImpl.rememberedValue()
                if (enabledValue === empty) {
                    enabledValue = ComposeHelpers.mutableStateOf(false)
                    composerImpl.updateRememberedValue(enabledValue)
                }
                val enabledState = enabledValue as MutableState
                var focusValue = composerImpl.rememberedValue()
                if (focusValue === empty) {
                    focusValue = FocusHandle()
                    composerImpl.updateRememberedValue(focusValue)
                }
                val focusHandle = focusValue as FocusHandle
                var heightValue = composerImpl.rememberedValue()
                if (heightValue === empty) {
                    heightValue = ComposeHelpers.mutableStateOf(DpValue(0.0f))
                    composerImpl.updateRememberedValue(heightValue)
                }
                val heightState = heightValue as MutableState
                var offsetValue = composerImpl.rememberedValue()
                if (offsetValue === empty) {
                    offsetValue = ComposeHelpers.mutableStateOf(DpValue(0.0f))
                    composerImpl.updateRememberedValue(offsetValue)
                }
                val offsetState = offsetValue as MutableState
                val view = composerImpl.consume(LocalView) as View
                val density = composerImpl.consume(UiLocals.LOCAL_DENSITY) as ScreenDensity
                val viewChanged = composerImpl.changedInstance(view) or composerImpl.changed(density)
                val configBits = dirty and 0xe000
                // configBits == 16384 means the config callback changed, so the keyboard effect
                // lambda is rebuilt whenever the view, the density, config or the focus controller
                // changes.
                val effectInvalid = viewChanged or (configBits == 16384) or composerImpl.changed(focusController)
                var layoutEffect = composerImpl.rememberedValue()
                if (effectInvalid || layoutEffect === empty) {
                    layoutEffect = KeyboardEffectLambda(
                        view, density, config, offsetState, heightState, focusController, enabledState, 1
                    )
                    composerImpl.updateRememberedValue(layoutEffect)
                }
                // The effect is keyed on the view, so it is disposed and run again only when the
                // view instance changes, not when the rebuilt lambda alone changes.
                EffectHelpers.disposableEffect(view, layoutEffect as Function1<*, *>, composerImpl)
                val focusChanged = composerImpl.changed(focusController)
                var focusEffect = composerImpl.rememberedValue()
                if (focusChanged || focusEffect === empty) {
                    focusEffect = CoroutineBlock(focusHandle, focusController, enabledState, null, 20)
                    composerImpl.updateRememberedValue(focusEffect)
                }
                EffectHelpers.launchedEffect(composerImpl, view, focusEffect as Function2<*, *, *>)
                val offsetModifier = UiHelpers.paddingSymmetric(
                    BackgroundModifiers.background(
                        SizeModifiers.fillMaxWidth(
                            OffsetModifiers.offset(onB, 0.0f, -(offsetState.getValue() as DpValue).value, 1),
                            1.0f
                        ),
                        UiColors.PANEL,
                        CornerShapes.topRounded(12.0f, 12.0f, 12)
                    ),
                    14.0f,
                    10.0f
                )
                // The resize callback depends only on density and config, so it is rebuilt just
                // when one of those changes.
                val resizeInvalid = (configBits == 16384) or composerImpl.changed(density)
                var resizeCallback = composerImpl.rememberedValue()
                if (resizeInvalid || resizeCallback === empty) {
                    resizeCallback = EffectLambda(density, config, heightState, enabledState, offsetState, 5)
                    composerImpl.updateRememberedValue(resizeCallback)
                }
                val bannerModifier = LayoutHelpers.withSizeCallback(offsetModifier, resizeCallback as Function1<*, *>)
                val verticalAlignment: VerticalAlignment = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, verticalAlignment, composerImpl, 48)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composerImpl, bannerModifier)
                val factory = NodeSetters.CONSTRUCTOR
                // The runtime reuses or creates the layout node, then writes the measure policy,
                // the locals and the key hash, and sets the modifier after the reapply step. The
                // matching end(true) below closes this node.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, rowPolicy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composerImpl, localMap, NodeSetters.SET_LOCAL_MAP)
                NodeUpdater.set(composerImpl, keyHash, NodeSetters.SET_KEY_HASH)
                NodeUpdater.apply(composerImpl, NodeSetters.REAPPLY)
                NodeUpdater.set(composerImpl, materialized, NodeSetters.SET_MODIFIER)
                val value = textState.getValue() as TextValue
                // (dirty and 0x380) == 256 means onA changed, so the value-change lambda is
                // rebuilt to capture the new callback.
                val textChangedParam = (dirty and 0x380) == 256
                var onValueChange = composerImpl.rememberedValue()
                if (textChangedParam || onValueChange === empty) {
                    onValueChange = TextChangeLambda(onA, textState, 0)
                    composerImpl.updateRememberedValue(onValueChange)
                }
                // The field takes the remaining row width through the weight and stays between 44
                // and 80 dp tall, and the focus handle lets the focus effect request focus on it.
                val fieldModifier = UiFunctions.focusRequester(
                    SizeModifiers.heightIn(WeightModifier(1.0f, true), 44.0f, 80.0f),
                    focusHandle
                )
                val paletteKey = ThemeLocals.LOCAL_PALETTE
                TextFieldComponents.textField(
                    value,
                    onValueChange as Function1<*, *>,
                    UiHelpers.paddingSymmetric(
                        BackgroundModifiers.background(
                            fieldModifier,
                            (composerImpl.consume(paletteKey) as ColorPalette).fieldBackground,
                            CornerShapes.rounded(5.0f)
                        ),
                        10.0f,
                        12.0f
                    ),
                    false,
                    TextStyleSpec(
                        (composerImpl.consume(paletteKey) as ColorPalette).onSurface, ComposeExtras.spOf(15),
                        null, null, null, 0L, 0, 0L, null, 16777212
                    ),
                    null, null, false, 0, 0, null, null, null,
                    ComposableLambdas.remember(1098959908, PlaceholderLambda(4, textState), composerImpl),
                    composerImpl, 0, 32728
                )
                val savePainter = Painters.painterResource(R.drawable.ic_diy_text_save, composerImpl, 0)
                val iconModifier = SizeModifiers.size(
                    UiHelpers.paddingSides(EmptyModifier.INSTANCE, 14.0f, 0.0f, 0.0f, 0.0f, 14),
                    28.0f
                )
                // 2048 in the 0x1C00 slot means onC changed, so the save click lambda is rebuilt
                // to capture it.
                val saveParam = (dirty and 0x1c00) == 2048
                var onSave = composerImpl.rememberedValue()
                if (saveParam || onSave === empty) {
                    onSave = SaveClickLambda(0, onC, textState)
                    composerImpl.updateRememberedValue(onSave)
                }
                ImageComponents.image(
                    savePainter, null,
                    ClickModifiers.clickable(iconModifier, null, false, onSave as Function0<*>, 15),
                    null, null, 0.0f, null, composerImpl, 56, 120
                )
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = EditorRestartLambda(onB, text, onA, onC, config, changed)
            }
        }

        @JvmStatic
        fun FocusControlItem(
            item: FocusControlItemEntity,
            onA: Double,
            p: ControlActionHandler,
            onB: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1712321880)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(item)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(onA)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Bit 0x200 in the caller flags selects an identity check (changedInstance)
                // instead of an equality check (changed) for the handler.
                val handlerChanged =
                    if ((changed and 0x200) == 0) composerImpl.changed(p) else composerImpl.changedInstance(p)
                dirty = dirty or (if (handlerChanged) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(onB)) 2048 else 1024)
            }
            // 1170 is the sum of the four unchanged bits, so the body is skipped only when item,
            // onA, p and onB all match and bit 0 is clear.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val isFocusOn = StateHooks.rememberFocusEnabled(composerImpl)
                val toggleRequest = StateHooks.rememberToggleRequest(composerImpl)

                val stateKey = if (isFocusOn.getValue() as Boolean) "1" else "0"
                // The lookup is nullable. With no style for the key, the background and icon are
                // passed as null and the text color falls back to white.
                val styleEntity = item.stateStyles[stateKey] as ControlStateStyleEntity?
                val clickInvalid = ((dirty and 0x380) == 256 ||
                        (dirty and 0x200) != 0 && composerImpl.changedInstance(p)) or composerImpl.changed(toggleRequest)
                var onClick = composerImpl.rememberedValue()
                if (clickInvalid || onClick === ComposerCompanion.EMPTY) {
                    onClick = ToggleClickLambda(p, toggleRequest, 1)
                    composerImpl.updateRememberedValue(onClick)
                }
                val clickModifier = UiFunctions.clickable(onB, onClick as Function0<*>)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composerImpl, clickModifier)
                val factory = NodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, boxPolicy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composerImpl, localMap, NodeSetters.SET_LOCAL_MAP)
                NodeUpdater.set(composerImpl, keyHash, NodeSetters.SET_KEY_HASH)
                NodeUpdater.apply(composerImpl, NodeSetters.REAPPLY)
                NodeUpdater.set(composerImpl, materialized, NodeSetters.SET_MODIFIER)
                StyleBackgrounds.render(styleEntity?.background, SizeModifiers.FILL_MAX_SIZE, composerImpl, 48)
                val icon = styleEntity?.icon
                val label = StringResources.stringResource(
                    if (isFocusOn.getValue() as Boolean) R.string.control_focus_on else R.string.control_focus_off,
                    composerImpl
                )
                val textStyle: ControlTextStyleEntity = item.textStyle
                val textColor = styleEntity?.textColor ?: "#FFFFFF"
                ControlLabels.iconLabel(
                    icon,
                    label,
                    textStyle.copy(textColor),
                    onA,
                    composerImpl,
                    (dirty shl 6) and 0x1c00
                )
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = FocusRestartLambda(item, onA, p, onB, changed, 1)
            }
        }

        @JvmStatic
        fun StateImageItem(
            item: FocusControlItemEntity,
            isSelected: ControlActionHandler,
            onClick: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1417402501)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(item)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                // Bit 0x40 selects an identity check instead of an equality check for the handler,
                // in the same way bit 0x200 does in FocusControlItem.
                val handlerChanged = if ((changed and 0x40) == 0) {
                    composerImpl.changed(isSelected)
                } else {
                    composerImpl.changedInstance(isSelected)
                }
                dirty = dirty or (if (handlerChanged) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(onClick)) 256 else 128)
            }
            // 146 is 2 + 16 + 128, the three unchanged bits, so the body is skipped only when all
            // three arguments match and bit 0 is clear.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val selected = StateHooks.rememberFocusEnabled(composerImpl)
                val toggleRequest = StateHooks.rememberToggleRequest(composerImpl)
                val stateKey = if (selected.getValue() as Boolean) "1" else "0"
                val clickInvalid = ((dirty and 0x70) == 32 ||
                        (dirty and 0x40) != 0 && composerImpl.changedInstance(isSelected)) or
                        composerImpl.changed(toggleRequest)
                var clickHandler = composerImpl.rememberedValue()
                if (clickInvalid || clickHandler === ComposerCompanion.EMPTY) {
                    clickHandler = ToggleClickLambda(isSelected, toggleRequest, 0)
                    composerImpl.updateRememberedValue(clickHandler)
                }
                val clickModifier = UiFunctions.clickable(onClick, clickHandler as Function0<*>)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composerImpl, clickModifier)
                val factory = NodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, boxPolicy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composerImpl, localMap, NodeSetters.SET_LOCAL_MAP)
                NodeUpdater.set(composerImpl, keyHash, NodeSetters.SET_KEY_HASH)
                NodeUpdater.apply(composerImpl, NodeSetters.REAPPLY)
                NodeUpdater.set(composerImpl, materialized, NodeSetters.SET_MODIFIER)
                ImageLoaders.load(
                    item.stateImages[stateKey] as String?,
                    SizeModifiers.FILL_MAX_SIZE,
                    null,
                    composerImpl,
                    48,
                    4
                )
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambda(item, isSelected, onClick, changed, 15)
            }
        }

        @JvmStatic
        fun FocusControlContent(
            item: FocusControlItemEntity,
            onA: Double,
            p: ControlActionHandler,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1807726051)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(item)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(onA)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                val handlerChanged =
                    if ((changed and 0x200) == 0) composerImpl.changed(p) else composerImpl.changedInstance(p)
                dirty = dirty or (if (handlerChanged) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
            }
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                when (item.type.ordinal) {
                    14 -> {
                        composerImpl.startReplaceGroup(-2057941558)
                        // StateImageItem takes no onA, so the mask is repacked: item's bits 0xE
                        // stay, p moves from 0x380 to 0x70, and modifier moves from 0x1C00 to
                        // 0x380, each by a shift of 3.
                        val shifted = dirty shr 3
                        StateImageItem(
                            item,
                            p,
                            modifier,
                            composerImpl,
                            (shifted and 0x380) or ((dirty and 0xe) or (shifted and 0x70))
                        )
                        composerImpl.end(false)
                    }
                    15 -> {
                        composerImpl.startReplaceGroup(-2057938798)
                        // FocusControlItem takes the same parameters in the same order, so the
                        // four slots (0x1FFE) pass through unchanged.
                        FocusControlItem(item, onA, p, modifier, composerImpl, dirty and 0x1ffe)
                        composerImpl.end(false)
                    }
                    else -> {
                        composerImpl.startReplaceGroup(-2057936607)
                        composerImpl.end(false)
                    }
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = FocusRestartLambda(item, onA, p, modifier, changed, 0)
            }
        }

        @JvmStatic
        fun ProvideLocalizedText(
            string: Modifier,
            style: LocalProvider,
            isRtlState: ComposableContent,
            composer: Composer,
            changed: Int,
        ) {
            val subcomposing = UiHelpers.DEFAULT_CONTENT
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-714464401)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(string)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(style)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(subcomposing)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(isRtlState)) 2048 else 1024)
            }
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                var layoutState = composerImpl.rememberedValue()
                if (layoutState === ComposerCompanion.EMPTY) {
                    val policy = SlotPolicies.DEFAULT
                    val holder = SubcomposeStateHolder(null, policy)
                    composerImpl.updateRememberedValue(holder)
                    layoutState = holder
                }
                val state = layoutState as MutableState
                // Shifting by 6 moves the subcomposing content's slot (0x1C0) into the
                // first-parameter slot that rememberCachedState reads.
                val cached = rememberCachedState(subcomposing, composerImpl, (dirty shr 6) and 0xe)
                ProviderComponents.provide(
                    style.provides(cached),
                    ComposableLambdas.remember(274270255, ContentLambda(string, state, isRtlState, cached), composerImpl),
                    composerImpl,
                    56
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambda(string, style, isRtlState, changed)
            }
        }

        @JvmStatic
        fun SubscribeScreen(
            onA: Modifier,
            hideLabel: String,
            onB: Modifier,
            animationProgress: PlaybackConfig,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-349846331)
            // This mask adds a bit for the raw resource id in the second slot and takes every
            // other slot from the caller's flags.
            val dirty = changed or (if (composerImpl.changed(R.raw.subscribe)) 32 else 16)
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val composition = StateHooks.rememberComposition(AssetSpec(hideLabel), null, composerImpl, 0, 62)
                val empty = ComposerCompanion.EMPTY
                var targetValue = composerImpl.rememberedValue()
                if (targetValue === empty) {
                    targetValue = ComposeHelpers.mutableStateOf(null)
                    composerImpl.updateRememberedValue(targetValue)
                }
                val contentModifier = targetValue as MutableState
                var playingValue = composerImpl.rememberedValue()
                if (playingValue === empty) {
                    playingValue = ComposeHelpers.mutableStateOf(false)
                    composerImpl.updateRememberedValue(playingValue)
                }
                val isPlaying = playingValue as MutableState
                var progressValue = composerImpl.rememberedValue()
                if (progressValue === empty) {
                    progressValue = FloatState(0.0f)
                    composerImpl.updateRememberedValue(progressValue)
                }
                val yOffsetState = progressValue as FloatState
                val target = contentModifier.getValue() as PlaybackTarget?
                val playing = isPlaying.getValue() as Boolean
                val loaded = composition.getValue() as AnimationComposition?
                val compositionChanged = composerImpl.changed(composition)
                var playbackEffect = composerImpl.rememberedValue()
                if (compositionChanged || playbackEffect === empty) {
                    // The playback lambda is rebuilt only when the composition state object
                    // changes, and it captures the target state, the playing state and the float
                    // state so it can write to them.
                    playbackEffect = PlaybackLambda(contentModifier, isPlaying, composition, yOffsetState, null)
                    composerImpl.updateRememberedValue(playbackEffect)
                }
                EffectHelpers.launchedEffectTriple(target, playing, loaded, playbackEffect as Function2<*, *, *>, composerImpl)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composerImpl, onA)
                val factory = NodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, boxPolicy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composerImpl, localMap, NodeSetters.SET_LOCAL_MAP)
                NodeUpdater.set(composerImpl, keyHash, NodeSetters.SET_KEY_HASH)
                NodeUpdater.apply(composerImpl, NodeSetters.REAPPLY)
                NodeUpdater.set(composerImpl, materialized, NodeSetters.SET_MODIFIER)
                val fillModifier: SizeModifier = SizeModifiers.FILL_MAX_SIZE
                var onTarget = composerImpl.rememberedValue()
                if (onTarget === empty) {
                    // The setter lambdas are created once, with no keys, because they capture only
                    // state objects that never change for this call site.
                    onTarget = StateSetterLambda(22, contentModifier)
                    composerImpl.updateRememberedValue(onTarget)
                }
                val onTargetChange = onTarget as Function1<*, *>
                var onPlaying = composerImpl.rememberedValue()
                if (onPlaying === empty) {
                    onPlaying = StateSetterLambda(23, isPlaying)
                    composerImpl.updateRememberedValue(onPlaying)
                }
                RawMediaComponents.player(
                    fillModifier,
                    R.raw.subscribe,
                    1,
                    animationProgress,
                    false,
                    onTargetChange,
                    onPlaying as Function1<*, *>,
                    composerImpl,
                    0x1b6d86 or (dirty and 0x70),
                    0
                )
                // The overlay needs both conditions. Until playback starts or the asset loads, an
                // empty replace group keeps the slot structure stable.
                if ((isPlaying.getValue() as Boolean) && (composition.getValue() as AnimationComposition?) != null) {
                    composerImpl.startReplaceGroup(765345608)
                    val current = composition.getValue() as AnimationComposition?
                    var progress = composerImpl.rememberedValue()
                    if (progress === empty) {
                        progress = ProgressLambda(22, yOffsetState)
                        composerImpl.updateRememberedValue(progress)
                    }
                    ComposeHelpers.animationView(
                        current, progress as Function0<*>, onB, false, false, false, false, null, false, null,
                        null, false, false, null, null, false, composerImpl, 432, 0, 131064
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(765525315)
                    composerImpl.end(false)
                }
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ContentLambda(changed, 13, onA, hideLabel, onB, animationProgress)
            }
        }

        @JvmStatic
        fun requireComposition(composition: CompositionRef?): CompositionRef? {
            if (composition != null) {
                return composition
            }
            RuntimeErrors.fail("Inconsistent composition")
            NothingHelper.reached()
            return null
        }

        @JvmStatic
        fun rememberCachedState(
            p: ComposableContent,
            composer: Composer,
            changed: Int,
        ): CachedContent {
            // The caller's bits decide whether to compare: slot value 0 (unknown) gives 0 xor 6 =
            // 6 > 4, so the composer compares p; value 2 (unchanged) gives 4 and skips the
            // comparison; value 4 (changed) matches the second test directly.
            val invalid = ((changed and 0xe) xor 6) > 4 && (composer as Composer).changed(p) ||
                    (changed and 6) == 4
            val composerImpl = composer as Composer
            var cachedValue = composerImpl.rememberedValue()
            val empty = ComposerCompanion.EMPTY
            if (invalid || cachedValue === empty) {
                // A new CachedContent is built when p changed or on first composition. The dispose
                // effect below is keyed on this object, so replacing it disposes the previous one.
                cachedValue = CachedContent(p)
                composerImpl.updateRememberedValue(cachedValue)
            }
            val cached = cachedValue as CachedContent
            val cachedChanged = composerImpl.changed(cached)
            var dispose = composerImpl.rememberedValue()
            if (cachedChanged || dispose === empty) {
                dispose = DisposeLambda(4, cached)
                composerImpl.updateRememberedValue(dispose)
            }
            EffectHelpers.disposableEffect(cached, dispose as Function1<*, *>, composerImpl)
            return cached
        }

        @JvmStatic
        fun rememberActivityLauncher(
            callback: ResultContract,
            p: Function1<*, *>,
            composer: Composer,
        ): ManagedLauncher? {
            ComposeHelpers.rememberUpdated(callback, composer)
            val contractCallback = ComposeHelpers.rememberUpdated(p, composer)
            val inputs = arrayOfNulls<Any>(0)
            val composerImpl = composer as Composer
            var keyFactory = composerImpl.rememberedValue()
            val empty = ComposerCompanion.EMPTY
            if (keyFactory === empty) {
                keyFactory = KeyFactoryLambda(1)
                composerImpl.updateRememberedValue(keyFactory)
            }
            // The key is saved with rememberSaveable, so it survives configuration changes and
            // results arrive at the same registration after the activity is recreated.
            val key = UiHelpers.rememberSaveable(inputs, keyFactory as Function0<*>, composerImpl) as String
            var dispatcher = composerImpl.consume(RegistryOwnerLocals.LOCAL_OWNER) as ResultRegistryOwner?
            if (dispatcher == null) {
                composerImpl.startReplaceGroup(1213380307)
                var context: Context? = composerImpl.consume(LocalContext) as Context
                // Unwrap context wrappers until a registry owner is found
                while (true) {
                    if (context is ContextWrapper) {
                        if (context !is ResultRegistryOwner) {
                            context = context.baseContext
                            continue
                        }
                    } else {
                        context = null
                    }
                    dispatcher = context as ResultRegistryOwner?
                    break
                }
            } else {
                composerImpl.startReplaceGroup(1213379439)
            }
            // This single end closes whichever of the two replace groups was opened above.
            composerImpl.end(false)
            if (dispatcher != null) {
                val components = dispatcher.registry()
                var holderValue = composerImpl.rememberedValue()
                if (holderValue === empty) {
                    holderValue = LauncherHolder()
                    composerImpl.updateRememberedValue(holderValue)
                }
                val holder = holderValue as LauncherHolder
                var launcherValue = composerImpl.rememberedValue()
                if (launcherValue === empty) {
                    launcherValue = ManagedLauncher(holder)
                    composerImpl.updateRememberedValue(launcherValue)
                }
                val launcher = launcherValue as ManagedLauncher
                // Any change to the holder, the registry, the key, the contract or the latest
                // callback state rebuilds the registration lambda.
                val invalid = composerImpl.changedInstance(holder) or composerImpl.changedInstance(components) or
                        composerImpl.changed(key) or composerImpl.changedInstance(callback) or
                        composerImpl.changed(contractCallback)
                var registration = composerImpl.rememberedValue()
                if (invalid || registration === empty) {
                    registration = EffectLambda(holder, components, key, callback, contractCallback, 0)
                    composerImpl.updateRememberedValue(registration)
                }
                EffectHelpers.disposableEffectTriple(components, key, callback, registration as Function1<*, *>, composerImpl)
                return launcher
            }
            Checks.illegalState("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
            return null
        }

        @JvmStatic
        fun rememberHiltViewModelFactory(
            r: ViewModelOwner,
            composer: Composer,
        ): ViewModelFactory? {
            val composerImpl = composer as Composer
            composerImpl.startReplaceableGroup(1770922558)
            val isDefaultArgsOwner = r is DefaultArgsOwner
            var hiltViewModelFactory: ViewModelFactory? = null
            if (isDefaultArgsOwner) {
                var context = composerImpl.consume(LocalContext) as Context
                val defaultArgs: ArgsFactory = (r as DefaultArgsOwner).defaultArgs()
                while (true) {
                    // Running out of wrappers before an activity is found reports an illegal state
                    // and returns null from inside the loop.
                    if (context !is ContextWrapper) {
                        StateChecks.illegalStateWith(
                            context,
                            "Expected an activity context for creating a HiltViewModelFactory but instead found: "
                        )
                        return null
                    }
                    if (context is ComponentActivityBase) {
                        val entryPoint = ComposeHelpers.getEntryPoint(FactoryEntryPoint::class.java, context) as FactoryEntryPoint
                        val impl = entryPoint as EntryPointImpl
                        hiltViewModelFactory = ViewModelFactory(
                            impl.keySet(),
                            defaultArgs,
                            ComponentBuilderLambda(7, impl.singletonComponent, impl.activityComponent)
                        )
                        break
                    }
                    context = context.baseContext
                }
            }
            composerImpl.end(false)
            return hiltViewModelFactory
        }

        @JvmStatic
        fun dfsCollect(
            nodes: Collection<*>?,
            neighbors: NeighborProvider,
            reductionFunction: NodeHandler,
        ): Any? {
            if (nodes == null) {
                throwIllegalArgument(4)
            }

            val visited = VisitedSet(1)
            for (node in nodes) {
                dfsVisit(node, neighbors, visited, reductionFunction)
            }

            return reductionFunction.result()
        }

        @JvmStatic
        fun dfsVisit(
            node: Any?,
            neighbors: NeighborProvider,
            visited: VisitedSet,
            reductionFunction: NodeHandler,
        ) {
            if (node == null) throwIllegalArgument(22)
            if (visited.items.add(node)) {
                if (reductionFunction.beforeChildren(node)) {
                    val selectors = neighbors.getNeighbors(node)
                    for (neighbor in selectors) {
                        dfsVisit(neighbor, neighbors, visited, reductionFunction)
                    }
                    reductionFunction.afterChildren(node)
                }
            }
        }

        @JvmStatic
        fun getLowerBoundType(ox: ReflectedCallable): Type? {
            if (!ox.isSuspend()) return null
            val p = ox.caller().parameterTypes().lastOrNull() as? ParameterizedType
            if (p?.rawType != ContinuationType::class.java) return null
            val wildcard = ArrayUtils.firstOrNull(p!!.actualTypeArguments) as? WildcardType ?: return null
            val type = wildcard.lowerBounds ?: return null
            return ArrayUtils.first(type) as Type
        }

        @JvmStatic
        fun rotateAroundCenter(transformOut: FloatArray, angle: Float) {
            val centerX = 0.5f
            val centerY = 0.5f

            // Move the pivot to the center of the cell
            Matrix.translateM(transformOut, 0, centerX, centerY, 0f)
            // Rotate around Z axis
            Matrix.rotateM(transformOut, 0, angle, 0f, 0f, 1f)
            // Move the pivot back
            Matrix.translateM(transformOut, 0, -centerX, -centerY, 0f)
        }

        @JvmStatic
        fun flipVertically(transformOut: FloatArray) {
            val centerY = 0.5f

            // Flip Y around the vertical center by scaling by -1 in Y
            Matrix.translateM(transformOut, 0, 0f, centerY, 0f)
            Matrix.scaleM(transformOut, 0, 1f, -1f, 1f)
            Matrix.translateM(transformOut, 0, -0f, -centerY, 0f)
        }

        @JvmStatic
        fun readPermissionState(activity: Context): PermissionState {
            val powerManager = activity.getSystemService(Context.POWER_SERVICE) as? PowerManager
            val drawOverlays = android.provider.Settings.canDrawOverlays(activity)
            val accessibility = run {
                val component = ComponentName(activity, ControlCenterAccessibilityService::class.java)
                // A null setting means no accessibility services are enabled, so the result is
                // false.
                val enabledServices = android.provider.Settings.Secure.getString(
                    activity.contentResolver,
                    android.provider.Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                ) ?: return@run false
                // The setting is a colon-separated list of flattened component names. Each entry
                // is parsed and compared with the app's service, so a difference in form between
                // entries does not defeat the match.
                val splitter = TextUtils.SimpleStringSplitter(':')
                splitter.setString(enabledServices)
                while (splitter.hasNext()) {
                    val next = splitter.next()
                    val fromString = ComponentName.unflattenFromString(next)
                    if (fromString == component) {
                        return@run true
                    }
                }
                false
            }
            val ignoringBatteryOptimizations =
                powerManager?.isIgnoringBatteryOptimizations(activity.packageName) ?: false
            val writeSettings = android.provider.Settings.System.canWrite(activity)
            val foregroundService =
                ListenerPackages.enabledPackages(activity).contains(activity.packageName)
            val isCameraKit =
                PermissionChecks.checkSelfPermission(activity, android.Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED

            return PermissionState(
                drawOverlays,
                accessibility,
                ignoringBatteryOptimizations,
                writeSettings,
                foregroundService,
                isCameraKit
            )
        }

        @JvmField
        val lruCache = SizedCache(8)

        @JvmStatic
        fun mainAxisSize(item: PackedSizeItem, orientation: LayoutOrientation): Int {
            return (if (orientation == LayoutOrientation.Vertical) item.packedSize and 0xffffffffL
            else item.packedSize shr 32).toInt()
        }

        @JvmStatic
        fun boxedParameterSignature(callable: ReflectedCallable, signature: String): BoxedSignature {
            val parsed = SignatureUtils.parse(signature)
            val parameterTypes = parsed.parameters as ArrayList<*>
            val hasMarker =
                if (parameterTypes.lastOrNull() == "Lkotlin/jvm/internal/DefaultConstructorMarker;") 1 else 0
            // The tail covers the callable's value parameters plus a trailing default-constructor
            // marker if one is present. Entries before the tail, which have no value parameter,
            // are copied as they are.
            val tailSize = CallableParameters.valueParameters(callable).size + hasMarker
            val boxedIndices: MutableSet<Int> = LinkedHashSet()
            val result = ArrayList<Any?>()
            result.addAll(parameterTypes.take(parameterTypes.size - tailSize))
            // zip stops at the shorter list, so with a marker present the marker entry is left out
            // of the pairs and added back after the loop.
            parameters@ for (pair in CallableParameters.valueParameters(callable).zip(parameterTypes.takeLast(tailSize))) {
                val parameter = pair.first as ReflectedParameter
                val type = pair.second as String
                if (parameter.isOptional() && SignatureUtils.isValueClassType(parameter.parameterType())) {
                    // The parameter's own type is dropped, and the types reached by repeated
                    // unwrapping are checked. The first value class found causes the parameter to
                    // be written as an object reference.
                    val iterator = SequenceOps.drop(
                        SequenceBuilders.generate(parameter.parameterType(), DescriptorLambdas.UNWRAP_TYPE),
                        1
                    ).iterator()
                    while (iterator.hasNext()) {
                        val node = iterator.next() as TypeNode
                        if (SignatureUtils.isValueClass(node)) {
                            // The index is the position within the full parameter list, counting
                            // the leading entries. Example: a callable whose only entry is the
                            // value parameter "J" followed by the marker gives
                            // "(Lp/Id;Lkotlin/jvm/internal/DefaultConstructorMarker;)V" with boxed
                            // index {0}, where p/Id is the parameter's class.
                            boxedIndices.add(result.size)
                            val classifier: ClassifierRef? = parameter.parameterType().classifier()
                            val internalName = (classifier as JavaClassClassifier).jClass.name.replace('.', '/')
                            result.add("L$internalName;")
                            continue@parameters
                        }
                    }
                }
                result.add(type)
            }
            if (hasMarker != 0) {
                result.add("Lkotlin/jvm/internal/DefaultConstructorMarker;")
            }
            if (boxedIndices.isEmpty()) {
                return BoxedSignature(signature, EmptySetSingleton.INSTANCE)
            }
            val boxedSignature = result.joinToString("", "(", ")") + (parsed.returnType as String)
            return BoxedSignature(boxedSignature, boxedIndices)
        }

        @JvmStatic
        fun resolveAdConfig(style: AdStyle?, placement: AdPlacement): AdDisplayConfig? {
            if (style == null) {
                val format = AdFormat.BANNER
                return AdDisplayConfig(false, format)
            }
            var bannerSwitch: Boolean? = null
            // Placements are matched by ordinal 0 to 8. An unknown ordinal goes to
            // WhenHelper.noBranchMatched and returns null.
            val placementSwitch: Boolean? = when (placement.ordinal) {
                0 -> style.homelist_switch
                1 -> style.themelist_switch
                2 -> style.themeresource_switch
                3 -> style.applytheme_switch
                4 -> style.walllist_switch
                5 -> style.widgetedit_switch
                6 -> style.setting_switch
                7 -> style.other_switch
                8 -> style.searchlist_switch
                else -> {
                    WhenHelper.noBranchMatched()
                    return null
                }
            }
            if (placementSwitch != null) {
                val enabled: Boolean = placementSwitch
                val placementType: String? = when (placement.ordinal) {
                    0 -> style.homelist_type
                    1 -> style.themelist_type
                    2 -> style.themeresource_type
                    3 -> style.applytheme_type
                    4 -> style.walllist_type
                    5 -> style.widgetedit_type
                    6 -> style.setting_type
                    7 -> style.other_type
                    8 -> style.searchlist_type
                    else -> {
                        WhenHelper.noBranchMatched()
                        return null
                    }
                }
                // NATIVE only when the kotlin.text.c.i check of the placement type against
                // "native" passes. Any other type, including null, gives BANNER.
                val format = if (kotlin.text.c.i(placementType, "native")) AdFormat.NATIVE else AdFormat.BANNER
                return AdDisplayConfig(enabled, format)
            }
            when (placement.ordinal) {
                0 -> bannerSwitch = style.homebanner_switch
                1 -> bannerSwitch = style.themebanner_switch
                // Ordinals 2 and 8 have no banner switch, so they stay null here and give a
                // disabled banner.
                2, 8 -> {}
                3 -> bannerSwitch = style.applythemebanner_switch
                4 -> bannerSwitch = style.wallbanner_switch
                5 -> bannerSwitch = style.widgeteditbanner_switch
                6 -> bannerSwitch = style.settingbanner_switch
                7 -> bannerSwitch = style.otherbanner_switch
                else -> {
                    WhenHelper.noBranchMatched()
                    return null
                }
            }
            val enabled = bannerSwitch == true
            val format = AdFormat.BANNER
            return AdDisplayConfig(enabled, format)
        }

        @JvmStatic
        fun toLowerAscii(s: String): String {
            val builder = StringBuilder(s.length)
            val length = s.length
            for (index in 0 until length) {
                var c = s[index]
                if ('A' <= c && c < '[') {
                    c = Character.toLowerCase(c)
                }
                builder.append(c)
            }
            return builder.toString()
        }

        @JvmStatic
        fun buildInnerTypeChain(type: KotlinTypeRef, classifier: ClassifierWithTypeParams?, index: Int): InnerTypeChain? {
            if (classifier != null && !ErrorTypes.isError(classifier)) {
                val end = classifier.declaredTypeParameters().size + index
                if (!classifier.isInner()) {
                    // A count mismatch is reported but does not stop the build: the non-inner
                    // classifier still takes all the arguments from index onward.
                    if (end != type.arguments().size) {
                        DescriptorChecks.reportArgumentMismatch(classifier)
                    }
                    return InnerTypeChain(classifier, type.arguments().subList(index, type.arguments().size), null)
                }
                // Example: for Outer<A>.Inner<B> with arguments [B, A], Inner takes [B] (0 until
                // 1) and the recursive call gives Outer the index 1, so Outer takes [A].
                val arguments = type.arguments().subList(index, end)
                val container: DeclarationRef? = classifier.containingDeclaration()
                return InnerTypeChain(
                    classifier,
                    arguments,
                    buildInnerTypeChain(type, container as? ClassifierWithTypeParams, end)
                )
            }
            return null
        }

        @JvmStatic
        fun capitalizeAscii(s: String): String {
            if (s.length == 0) {
                return s
            }
            var result = s
            val first = s[0]
            if ('a' <= first && first < '{') {
                val length = s.length
                result = StringBuilder(length).append(Character.toUpperCase(first)).append(s, 1, s.length).toString()
            }
            return result
        }

        @JvmStatic
        fun allTypeParameters(classifier: ClassifierWithTypeParams): List<*> {
            val declared = classifier.declaredTypeParameters()
            if (!classifier.isInner() && classifier.containingDeclaration() !is CallableRef) {
                return declared
            }
            val parentStep = ParentLambdas.CONTAINING_DECLARATION
            val parents = SequenceOps.drop(SequenceBuilders.generate(classifier, parentStep), 1)
            val whileCallable = WhileLambdas.IS_CALLABLE
            val callableParents = TakeWhileSequence(parents, whileCallable)
            val filter = DescriptorLambdas.FILTER_DECLARATION
            val fromFunctions = SequenceOps.toList(
                SequenceOps.flatMap(FilteringSequence(callableParents, true, filter), DescriptorLambdas.EXPAND_TYPE_PARAMETERS)
            )
            // A second walk from the same classifier, separate from the sequence above, finds the
            // nearest enclosing class whose type constructor supplies the class parameters.
            val iterator = SequenceOps.drop(SequenceBuilders.generate(classifier, parentStep), 1).iterator()
            var containingClass: ClassifierDescriptorRef? = null
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next is ClassDescriptorRef) {
                    containingClass = next
                    break
                }
            }
            var fromClass: List<*>? = null
            if (containingClass != null) {
                val constructor = containingClass.typeConstructor()
                if (constructor != null) {
                    fromClass = constructor.parameters()
                }
            }
            if (fromClass == null) {
                fromClass = EmptyListSingleton.INSTANCE
            }
            if (fromFunctions.isEmpty() && fromClass.isEmpty()) {
                return classifier.declaredTypeParameters()
            }
            val combined = fromFunctions + fromClass
            val captured = ArrayList<Any?>(IterableSizes.sizeOrDefault(combined))
            // Every captured entry gets the same declared count as its third argument. Example: an
            // inner class with one declared parameter X inside Outer<T> gives [X, captured T].
            for (parameter in combined) {
                val size = declared.size
                captured.add(CapturedTypeParameter(parameter as TypeParameterRef, classifier, size))
            }
            return declared + captured
        }

        @JvmStatic
        fun createStaticLayout(
            text: CharSequence,
            paint: TextPaint,
            width: Int,
            end: Int,
            textDirection: TextDirectionHeuristic,
            alignment: Layout.Alignment,
            maxLines: Int,
            ellipsize: TextUtils.TruncateAt?,
            ellipsizedWidth: Int,
            justificationMode: Int,
            includePad: Boolean,
            breakStrategy: Int,
            lineBreakStyle: Int,
            lineBreakWordStyle: Int,
            hyphenationFrequency: Int,
        ): StaticLayout {
            if (end < 0) {
                ArgumentChecks.illegalArgument("invalid start value")
            }
            val length = text.length
            // end must lie within 0..text.length. Each failed check is reported through
            // ArgumentChecks.illegalArgument before the builder is created.
            if (end < 0 || end > length) {
                ArgumentChecks.illegalArgument("invalid end value")
            }
            if (maxLines < 0) {
                ArgumentChecks.illegalArgument("invalid maxLines value")
            }
            if (width < 0) {
                ArgumentChecks.illegalArgument("invalid width value")
            }
            if (ellipsizedWidth < 0) {
                ArgumentChecks.illegalArgument("invalid ellipsizedWidth value")
            }
            val builder = StaticLayout.Builder.obtain(text, 0, end, paint, width)
            builder.setTextDirection(textDirection)
            builder.setAlignment(alignment)
            builder.setMaxLines(maxLines)
            builder.setEllipsize(ellipsize)
            builder.setEllipsizedWidth(ellipsizedWidth)
            builder.setLineSpacing(0.0f, 1.0f)
            builder.setIncludePad(includePad)
            builder.setBreakStrategy(breakStrategy)
            builder.setHyphenationFrequency(hyphenationFrequency)
            builder.setIndents(null, null)
            builder.setJustificationMode(justificationMode)
            builder.setUseLineSpacingFromFallbacks(true)
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 33) {
                LineBreakCompat.setLineBreakConfig(builder, lineBreakStyle, lineBreakWordStyle)
            }
            if (sdk >= 35) {
                LayoutBuilderCompat.applyApi35(builder)
            }
            return builder.build()
        }

        @JvmStatic
        fun rightEdgeAt(offset: Int, lineStart: Int, positions: FloatArray): Float {
            return positions[(offset - lineStart) * 2 + 1]
        }

        @JvmStatic
        fun findLineOffsetInRect(
            wrapper: TextLayoutWrapper,
            layout: Layout,
            bidiHelper: BidiLayoutHelper,
            line: Int,
            rect: RectF,
            finder: BoundaryFinder,
            predicate: RectPredicate,
            forward: Boolean,
        ): Int {
            val lineTop = layout.getLineTop(line)
            val lineBottom = layout.getLineBottom(line)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            // An empty line has nothing to hit and falls through to -1.
            if (lineStart != lineEnd) {
                val size = (lineEnd - lineStart) * 2
                // Left and right edge of every character of the line
                val positions = FloatArray(size)
                val wrappedLayout = wrapper.layout
                var offset = wrappedLayout.getLineStart(line)
                val offsetEnd = wrapper.lineEndOffset(line)
                // positions must have room for both edges of every character from the wrapped line
                // start to wrapper.lineEndOffset(line).
                if (size < (offsetEnd - offset) * 2) {
                    ArgumentChecks.illegalArgument(
                        "array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2"
                    )
                }
                val horizontal = HorizontalPositions(wrapper)
                // Layout reports 1 for a left-to-right paragraph.
                val ltrParagraph = wrappedLayout.getParagraphDirection(line) == 1
                var index = 0
                while (offset < offsetEnd) {
                    val rtlChar = wrappedLayout.isRtlCharAt(offset)
                    val left: Float
                    val right: Float
                    // For a left-to-right character the left edge is taken at offset and the right
                    // edge at offset + 1; for a right-to-left character the two are swapped, so
                    // left never exceeds right. The last positionAt argument is true when the
                    // character's direction matches the paragraph's.
                    if (ltrParagraph && !rtlChar) {
                        left = horizontal.positionAt(offset, false, false, true)
                        right = horizontal.positionAt(offset + 1, true, true, true)
                    } else if (ltrParagraph && rtlChar) {
                        right = horizontal.positionAt(offset, false, false, false)
                        left = horizontal.positionAt(offset + 1, true, true, false)
                    } else if (rtlChar) {
                        right = horizontal.positionAt(offset, false, false, true)
                        left = horizontal.positionAt(offset + 1, true, true, true)
                    } else {
                        left = horizontal.positionAt(offset, false, false, false)
                        right = horizontal.positionAt(offset + 1, true, true, false)
                    }
                    positions[index] = left
                    positions[index + 1] = right
                    index += 2
                    offset++
                }
                val bidiLayout = bidiHelper.layout as Layout
                val bidiLineStart = bidiLayout.getLineStart(line)
                val bidiLineEnd = bidiLayout.getLineEnd(line)
                val paragraph = bidiHelper.paragraphForOffset(bidiLineStart, false)
                val paragraphStart = bidiHelper.paragraphStart(paragraph)
                val bidi: Bidi? = bidiHelper.paragraphBidi(paragraph)
                // The line Bidi takes offsets relative to the paragraph, and its run offsets are
                // relative to the line, so bidiLineStart is added back below to get absolute
                // offsets. An odd run level means right to left.
                val lineBidi: Bidi? = bidi?.createLineBidi(bidiLineStart - paragraphStart, bidiLineEnd - paragraphStart)
                val runs: Array<BidiRun>
                if (lineBidi != null) {
                    val runCount = lineBidi.runCount
                    runs = Array(runCount) { run ->
                        val start = lineBidi.getRunStart(run) + bidiLineStart
                        val end = lineBidi.getRunLimit(run) + bidiLineStart
                        val isRtl = lineBidi.getRunLevel(run) % 2 == 1
                        BidiRun(isRtl, start, end)
                    }
                } else {
                    // With no paragraph Bidi, the whole line is treated as one run whose direction
                    // is that of its first character.
                    val rtlChar = bidiLayout.isRtlCharAt(bidiLineStart)
                    runs = arrayOf(BidiRun(rtlChar, bidiLineStart, bidiLineEnd))
                }
                // Forward searches runs from first to last and backward from last to first. The
                // empty-range check below covers a line with no runs.
                val progression = if (forward) 0..(runs.size - 1) else (runs.size - 1) downTo 0
                var runIndex = progression.first
                val last = progression.last
                val step = progression.step
                if (step > 0 && runIndex <= last || step < 0 && last <= runIndex) {
                    while (true) {
                        val bidiRun = runs[runIndex]
                        val isRtl = bidiRun.isRtl
                        var start = bidiRun.start
                        var end = bidiRun.end
                        // In a right-to-left run the leftmost character is the last one (end - 1)
                        // and the rightmost is the first, so the run's extent is read from
                        // opposite ends.
                        val runLeft = if (isRtl) positions[(end - 1 - lineStart) * 2] else positions[(start - lineStart) * 2]
                        val runRight = if (isRtl) rightEdgeAt(start, lineStart, positions)
                        else rightEdgeAt(end - 1, lineStart, positions)
                        val left = rect.left
                        val result: Int = if (forward) {
                            run forward@{
                                // A run is searched only if it overlaps rect horizontally; other
                                // runs give -1 and the loop moves to the next run.
                                if (runRight >= left) {
                                    val right = rect.right
                                    if (runLeft <= right) {
                                        val target: Int
                                        // When rect begins before the run in its reading
                                        // direction, the search starts at the run's first
                                        // character and no binary search is needed.
                                        if (!isRtl && left <= runLeft || isRtl && right >= runRight) {
                                            target = start
                                        } else {
                                            var high = end
                                            var low = start
                                            // Binary search for the character under rect.left.
                                            // Example, left to right: lefts 0, 10, 20, 30 for
                                            // characters 0 to 3 and rect.left = 15 give high 2,
                                            // then low 1, so target = 1, the character that spans
                                            // x = 15.
                                            while (high - low > 1) {
                                                val mid = (high + low) / 2
                                                val midPosition = positions[(mid - lineStart) * 2]
                                                if (!isRtl && midPosition > rect.left || isRtl && midPosition < rect.right) {
                                                    high = mid
                                                    continue
                                                }
                                                low = mid
                                            }
                                            target = if (isRtl) high else low
                                        }
                                        // The segment that contains target runs from the start
                                        // boundary before the next end boundary. It is trimmed to
                                        // the run so that its edges are read from this run's
                                        // positions.
                                        var segmentEnd = finder.nextEndBoundary(target)
                                        if (segmentEnd != -1) {
                                            val segmentStart = finder.previousStartBoundary(segmentEnd)
                                            if (segmentStart < end) {
                                                if (segmentStart >= start) {
                                                    start = segmentStart
                                                }
                                                if (segmentEnd > end) {
                                                    segmentEnd = end
                                                }
                                                val bounds = RectF(0.0f, lineTop.toFloat(), 0.0f, lineBottom.toFloat())
                                                // Tries one segment after another in reading order.
                                                // The first one whose bounds, spanning the full line
                                                // height, pass predicate ends the search with its
                                                // start.
                                                while (true) {
                                                    bounds.left = if (isRtl) positions[(segmentEnd - 1 - lineStart) * 2]
                                                    else positions[(start - lineStart) * 2]
                                                    val boundsRight: Float
                                                    if (isRtl) {
                                                        boundsRight = rightEdgeAt(start, lineStart, positions)
                                                    } else {
                                                        // The end boundary is exclusive, so it is stepped
                                                        // back to the last character of the segment before
                                                        // its right edge is read.
                                                        segmentEnd--
                                                        boundsRight = rightEdgeAt(segmentEnd, lineStart, positions)
                                                    }
                                                    bounds.right = boundsRight
                                                    if (predicate.test(bounds, rect) as Boolean) {
                                                        return@forward start
                                                    }
                                                    start = finder.nextStartBoundary(start)
                                                    // The run is used up when there is no next start
                                                    // boundary or it falls at or past the run's end.
                                                    if (start == -1 || start >= end) {
                                                        break
                                                    }
                                                    segmentEnd = finder.nextEndBoundary(start)
                                                    if (segmentEnd > end) {
                                                        segmentEnd = end
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                -1
                            }
                        } else {
                            run backward@{
                                if (runRight >= left) {
                                    val right = rect.right
                                    if (runLeft <= right) {
                                        val target: Int
                                        // Mirrors the forward case: when rect extends past the
                                        // run's far end in reading direction, the search starts
                                        // from the run's last character.
                                        if (!isRtl && right >= runRight || isRtl && left <= runLeft) {
                                            target = end - 1
                                        } else {
                                            var high = end
                                            var low = start
                                            while (high - low > 1) {
                                                val mid = (high + low) / 2
                                                val midPosition = positions[(mid - lineStart) * 2]
                                                if (!isRtl && midPosition > rect.right || isRtl && midPosition < rect.left) {
                                                    high = mid
                                                    continue
                                                }
                                                low = mid
                                            }
                                            target = if (isRtl) high else low
                                        }
                                        // target + 1 is passed so the start boundary found is the
                                        // one at or before target.
                                        var segmentStart = finder.previousStartBoundary(target + 1)
                                        if (segmentStart != -1) {
                                            val segmentEnd = finder.nextEndBoundary(segmentStart)
                                            if (segmentEnd > start) {
                                                if (segmentStart < start) {
                                                    segmentStart = start
                                                }
                                                if (segmentEnd <= end) {
                                                    end = segmentEnd
                                                }
                                                val bounds = RectF(0.0f, lineTop.toFloat(), 0.0f, lineBottom.toFloat())
                                                // Tries segments from last to first, and the first
                                                // one that passes predicate ends the search with its
                                                // end offset.
                                                while (true) {
                                                    bounds.left = if (isRtl) positions[(end - 1 - lineStart) * 2]
                                                    else positions[(segmentStart - lineStart) * 2]
                                                    bounds.right = if (isRtl) rightEdgeAt(segmentStart, lineStart, positions)
                                                    else rightEdgeAt(end - 1, lineStart, positions)
                                                    if (predicate.test(bounds, rect) as Boolean) {
                                                        return@backward end
                                                    }
                                                    end = finder.previousEndBoundary(end)
                                                    if (end == -1 || end <= start) {
                                                        break
                                                    }
                                                    segmentStart = finder.previousStartBoundary(end)
                                                    if (segmentStart < start) {
                                                        segmentStart = start
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                -1
                            }
                        }
                        // The first run that finds a match decides the result; when every run has
                        // been tried and failed, the result is -1.
                        if (result >= 0) {
                            return result
                        }
                        if (runIndex == last) {
                            return -1
                        }
                        runIndex += step
                    }
                }
            }
            return -1
        }

        @JvmStatic
        fun modeCode(mode: ItemMode): Int {
            return when (mode.ordinal) {
                1 -> 1
                2 -> 2
                else -> 0
            }
        }

        @JvmStatic
        fun ifAny(list: List<*>?, neighbors: NeighborProvider, predicate: Function1<*, *>): Boolean? {
            if (list == null) {
                throwIllegalArgument(7)
            }
            val found = BooleanArray(1)
            return dfsCollect(list, neighbors, AnyMatchHandler(predicate, found, 0)) as Boolean?
        }

        @JvmStatic
        fun isAsciiUpperAt(index: Int, s: String): Boolean {
            val c = s[index]
            return 'A' <= c && c < '['
        }

        @JvmStatic
        fun buildNavOptions(block: (NavOptionsConfig) -> Unit): NavigationOptions {
            val config = NavOptionsConfig()
            block.invoke(config)
            val singleTop = config.launchSingleTop
            val route = config.popUpToRoute
            val draft = config.draft
            val popUpToId: Int
            val saveState: Boolean
            val inclusive: Boolean
            if (route != null) {
                inclusive = config.inclusive
                saveState = config.saveState
                draft.popUpRoute = route
                // This -1 is never used, because the route branch below returns with the hash as
                // the id.
                popUpToId = -1
            } else {
                popUpToId = config.popUpToId
                inclusive = config.inclusive
                saveState = config.saveState
                draft.popUpRoute = null
            }
            val targetRoute = draft.popUpRoute
            val enterAnim = draft.enterAnim
            if (targetRoute != null) {
                val exitAnim = draft.exitAnim
                // The destination id of a route is the hash of its deep-link form
                val hashCode = "android-app://androidx.navigation/".plus(targetRoute).hashCode()
                val options = NavigationOptions(singleTop, false, hashCode, inclusive, saveState, enterAnim, exitAnim)
                options.popUpToRoute = targetRoute
                return options
            }
            val exitAnim = draft.exitAnim
            return NavigationOptions(singleTop, false, popUpToId, inclusive, saveState, enterAnim, exitAnim)
        }
    }
}
