
/*
 * Collects separate top-level helpers that share one facade class. They cover widget bitmap
 * cropping and masking, Compose padding, a saveable remember keyed by the composer's hash,
 * slot-table and group walkers, pointer and accessibility helpers, and persisted-event file
 * storage. Emoji font lookup, network requests and a media-type parser are here too. Only a few
 * chains connect them: removeEntriesInRange uses binarySearchByBound, roundedCropBitmap uses
 * centerCropBitmap, toSignificandBits uses isFiniteExponent, and both remember wrappers use
 * rememberCached. readPersistedEvents and savePersistedEvents share one file, which each read
 * deletes, so a saved batch is read at most once.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Icon
import android.media.AudioManager
import android.net.NetworkRequest
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.KeyEvent
import android.widget.RemoteViews

import androidx.cardview.widget.CardView

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.WidgetApplication
import com.dalsaren.worldroid.widget.entity.other.EditWidgetPlaceInfo
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.AdvanceContainerPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.AnalogClockPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.BasePlace

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.ObjectOutputStream
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Objects

import kotlin.jvm.functions.Function0
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

const val DEFAULT_VALUE = 0

@JvmField
val negativeBias = Bias(-1.0f)

@JvmField
val positiveBias = Bias(1.0f)
@JvmField
val firstTrackedLambda = TrackedLambda(TrackedLambdaBody(0), false, 636288403)
@JvmField
val secondTrackedLambda = TrackedLambda(TrackedLambdaBody(1), false, -1357803046)
@JvmField
val defaultSelectorAction = SelectorAction(7)
@JvmField
val defaultSelectorCallback = SelectorCallback(14)
/**
 * The experiment flags below differ only in their key string; all of them pass the same first and
 * third arguments.
 */
@JvmField
val afsCsaExperimentId = ExperimentFlag(4, "gads:afs:csa:experiment_id", "")
@JvmField
val appIndexExperimentId = ExperimentFlag(4, "gads:app_index:experiment_id", "")
@JvmField
val blockAutoclicksExperimentId = ExperimentFlag(4, "gads:block_autoclicks_experiment_id", "")
@JvmField
val sdkCoreExperimentId = ExperimentFlag(4, "gads:sdk_core_experiment_id", "")
@JvmField
val spamAppContextExperimentId = ExperimentFlag(4, "gads:spam_app_context:experiment_id", "")
@JvmField
val temporaryExperimentId1 = ExperimentFlag(4, "gads:temporary_experiment_id:1", "")
@JvmField
val temporaryExperimentId10 = ExperimentFlag(4, "gads:temporary_experiment_id:10", "")
@JvmField
val temporaryExperimentId11 = ExperimentFlag(4, "gads:temporary_experiment_id:11", "")
@JvmField
val temporaryExperimentId12 = ExperimentFlag(4, "gads:temporary_experiment_id:12", "")
@JvmField
val temporaryExperimentId13 = ExperimentFlag(4, "gads:temporary_experiment_id:13", "")
@JvmField
val temporaryExperimentId14 = ExperimentFlag(4, "gads:temporary_experiment_id:14", "")
@JvmField
val temporaryExperimentId15 = ExperimentFlag(4, "gads:temporary_experiment_id:15", "")
@JvmField
val temporaryExperimentId2 = ExperimentFlag(4, "gads:temporary_experiment_id:2", "")
@JvmField
val temporaryExperimentId3 = ExperimentFlag(4, "gads:temporary_experiment_id:3", "")
@JvmField
val temporaryExperimentId4 = ExperimentFlag(4, "gads:temporary_experiment_id:4", "")
@JvmField
val temporaryExperimentId5 = ExperimentFlag(4, "gads:temporary_experiment_id:5", "")
@JvmField
val temporaryExperimentId6 = ExperimentFlag(4, "gads:temporary_experiment_id:6", "")
@JvmField
val temporaryExperimentId7 = ExperimentFlag(4, "gads:temporary_experiment_id:7", "")
@JvmField
val temporaryExperimentId8 = ExperimentFlag(4, "gads:temporary_experiment_id:8", "")
@JvmField
val temporaryExperimentId9 = ExperimentFlag(4, "gads:temporary_experiment_id:9", "")
@JvmField
val coreWebViewExperimentId = ExperimentFlag(4, "gads:corewebview:experiment_id", "")
@JvmField
val defaultSelectorFactory = SelectorFactory(15)
/**
 * Must be assigned before it is first read; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
lateinit var application: WidgetApplication


/**
 * Math.getExponent returns 1024 for infinities and NaN, so this is true exactly for finite values,
 * zero and subnormals included.
 */
fun isFiniteExponent(value: Double): Boolean {
    return Math.getExponent(value) <= 1023
}

/**
 * position and contentScale each pack two floats as raw bits, x in the high 32 bits and y in the
 * low 32. canvasSize packs width and height as ints. The margins count only when maskType is 1.
 * Example: with width 100, margin 10 and x 105, maskType 1 gives a limit of 110, so the change is
 * inside. Any other maskType gives a limit of 100, so it is outside.
 */
fun PointerChange.isOutsideBounds(canvasSize: Long, contentScale: Long): Boolean {
    val toSigned = if (maskType == 1) 1 else 0
    val currentFocus = position
    val lhsExp = Float.fromBits((currentFocus shr 32).toInt())
    val rhsExp = Float.fromBits((currentFocus and 4294967295L).toInt())
    val lhsFrac = Float.fromBits((contentScale shr 32).toInt())
    val rhsFrac = lhsFrac * toSigned
    val mantissaScale = Float.fromBits((contentScale and 4294967295L).toInt()) * toSigned
    return (lhsExp > ((canvasSize shr 32).toInt() + rhsFrac) || lhsExp < -rhsFrac) ||
            (rhsExp < -mantissaScale || rhsExp > (canvasSize and 4294967295L).toInt() + mantissaScale)
}

/**
 * The mask is drawn first, and then bitmap is drawn with SRC_IN, so bitmap's pixels survive only
 * where the mask left alpha. The output takes bitmap's size, and the mask is read at those
 * dimensions from its top-left corner.
 */
fun maskBitmap(bitmap: Bitmap, mask: Bitmap): Bitmap {
    val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val paint = Paint().apply {
        isAntiAlias = true
        color = 0xFF424242.toInt()
    }
    val rect = Rect(0, 0, bitmap.width, bitmap.height)
    canvas.drawBitmap(mask, rect, rect, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(bitmap, rect, rect, paint)
    return output
}


/**
 * Example: weight 400 with an adjustment of 300 gives 700, and the sum first passes through
 * RangeUtils.clamp with bounds 1 and 1000. Returns null, not the input, in four cases: below API
 * 31, when the adjustment is undefined, when it is 0, or when typeface is null. Callers must then
 * keep their own typeface.
 */
fun overrideWeightIfNeeded(configuration: Configuration, typeface: Typeface?): Typeface? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
        configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED &&
        configuration.fontWeightAdjustment != 0 && typeface != null
    ) {
        val weight = typeface.weight
        return Typeface.create(
            typeface,
            RangeUtils.clamp(configuration.fontWeightAdjustment + weight, 1, 1000),
            typeface.isItalic
        )
    }
    return null
}

/**
 * Appends one element that holds the given spec; the padding overloads below build PaddingElement
 * from float sides instead.
 */
fun Modifier.withTransform(transform: PaddingSpec): Modifier {
    return this.then(PaddingSpecElement(transform, InspectorInfoLambda(23)))
}



fun Modifier.padding(all: Float): Modifier {
    return this.then(
        PaddingElement(
            all,
            all,
            all,
            all,
            InspectorInfoLambda(22)
        )
    )
}

/**
 * horizontal fills start and end, and vertical fills top and bottom. For example, padding(8f, 4f)
 * yields the sides 8, 4, 8, 4.
 */
fun Modifier.padding(horizontal: Float = 0f, vertical: Float = 0f): Modifier {
    return this.then(
        PaddingElement(
            horizontal,
            vertical,
            horizontal,
            vertical,
            InspectorInfoLambda(21)
        )
    )
}

fun Modifier.padding(start: Float = 0f, top: Float = 0f, end: Float = 0f, bottom: Float = 0f): Modifier {
    return this.then(
        PaddingElement(
            start,
            top,
            end,
            bottom,
            InspectorInfoLambda(20)
        )
    )
}

/**
 * Strictness 2 is lowered to 1 only for the parse, and the finally block restores the old value
 * whether the parse succeeds or throws. Only StackOverflowError and OutOfMemoryError are wrapped
 * into JsonParseFailure; other exceptions pass through unchanged.
 */
fun JsonSourceReader.parseJson(): JsonElementNode {
    val oldMode = strictness
    if (oldMode == 2) {
        strictness = 1
    }
    try {
        return JsonTreeParser.parse(this)
    } catch (e: StackOverflowError) {
        throw JsonParseFailure("Failed parsing JSON source: $this to Json", e)
    } catch (e: OutOfMemoryError) {
        throw JsonParseFailure("Failed parsing JSON source: $this to Json", e)
    } finally {
        restoreStrictness(oldMode)
    }
}

/**
 * Returns what PackedOffsets.subtract gives for position minus previousPosition, not a clock
 * reading. It yields 0L only when isUnset is true and useUtc is false.
 */
fun PointerChange.getCurrentTime(useUtc: Boolean): Long {
    val startTime = previousPosition
    val durationMs = PackedOffsets.subtract(position, startTime)
    if (useUtc || !isUnset) {
        return durationMs
    }
    return 0L
}

private const val PERSISTED_EVENTS_FILENAME = "AppEventsLogger.persistedevents"

/**
 * On a top-level function the lock is the facade class, so two reads cannot both open the file
 * before one of them deletes it.
 */
@Synchronized
fun readPersistedEvents(): PersistedEvents {
    val baseContextManager = SdkContext.applicationContext()
    var persistedEvents: PersistedEvents? = null
    try {
        val inputStream = baseContextManager.openFileInput(PERSISTED_EVENTS_FILENAME)
        val bufferedStream = BufferedInputStream(inputStream)
        // A missing file, an I/O failure or an unknown class leaves persistedEvents null. A failed
        // cast is not caught, but the finally block still deletes the file before the exception
        // propagates.
        EventsObjectInputStream(bufferedStream).use { devReader ->
            persistedEvents = devReader.readObject() as PersistedEvents
        }
    } catch (e: FileNotFoundException) {
        // Ignored; the file is deleted below.
    } catch (e: IOException) {
        // Ignored; the file is deleted below.
    } catch (e: ClassNotFoundException) {
        // Ignored; the file is deleted below.
    } finally {
        // The file is deleted once it has been read
        try {
            // Runs after every read attempt, so an unreadable file is not retried. Errors from the
            // delete itself are swallowed.
            baseContextManager.getFileStreamPath(PERSISTED_EVENTS_FILENAME).delete()
        } catch (ex: Exception) {
        }
    }
    return persistedEvents ?: PersistedEvents()

}

/**
 * Shifts changed left by 3, keeps only the bits in 0x1c00 and sets 0x180. For example, changed 0
 * gives 0x180 and changed 0x200 gives 0x1180.
 */
fun rememberKeyed(
    vararg inputs: Any?,
    saver: StateSaver,
    calculation: Function0<*>,
    composer: Composer,
    changed: Int
): Any? = rememberCached(
    *inputs,
    saver = saver,
    calculation = calculation,
    composer = composer,
    changed = 0x180 or ((changed shl 3) and 0x1c00),
    defaultMask = 0
)

fun rememberCached(
    vararg inputs: Any?,
    saver: StateSaver,
    calculation: Function0<*>,
    composer: Composer,
    changed: Int,
    defaultMask: Int
): Any? {
    val context = composer as Composer
    // The registry key is the compound key hash written in base 36; for example, a hash of 1295
    // becomes "zz".
    val compositeKey = context.compoundKeyHash.toString(36)
    val owner = context.consume(RegistryLocal.current) as StateRegistry?
    var slot = context.rememberedValue()
    val empty = ComposerSlots.EMPTY

    // An EMPTY slot marks the first composition. A restored registry entry, passed through
    // saver.restore, takes priority over calculation, and the new SaveableHolder then fills the
    // slot.
    if (slot === empty) {
        // First access: read persisted value or compute
        val restored = owner?.consumeRestored(compositeKey)?.let { persisted ->
            saver.restore(persisted)
        }
        val persistedValue = restored ?: calculation.invoke()
        val holder = SaveableHolder(saver, owner, compositeKey, persistedValue, inputs)
        context.updateRememberedValue(holder)
        slot = holder
    }
    val existingSlot = slot as SaveableHolder

    // The inputs are compared element by element. A difference, or a stored null, runs calculation
    // again, so a calculation that returns null runs on every composition.
    val isTypeCompatible = Arrays.equals(inputs, existingSlot.inputs)
    var result: Any? = if (isTypeCompatible) existingSlot.value else null
    if (result == null) {
        result = calculation.invoke()
    }

    // Boolean or does not short-circuit, so every outer changed check runs every time; only the
    // saver check inside the parentheses is conditional. Example: changed 0x20 is true through
    // (0x20 and 0x30) == 32. Changed 0x50 gives 0x50 xor 0x30 = 0x60, which is above 32, so
    // changedInstance(saver) decides.
    val isModified = context.changedInstance(existingSlot) or
            ((((changed and 0x70) xor 0x30) > 32 && context.changedInstance(saver)) || (changed and 0x30) == 32) or
            context.changedInstance(owner) or
            context.changed(compositeKey) or
            context.changedInstance(result) or
            context.changedInstance(inputs)
    // Reads the next slot. A new SaveableHolderUpdate replaces it on first use or on any change,
    // and whatever object is stored there is cast to Function0.
    var freshRegistration = context.rememberedValue()
    if (isModified || freshRegistration === empty) {
        val newUnit = SaveableHolderUpdate(existingSlot, saver, owner, compositeKey, result, inputs)
        context.updateRememberedValue(newUnit)
        freshRegistration = newUnit
    }

    ComposeHelpers.sideEffect(freshRegistration as Function0<*>, context)

    return result
}


/**
 * Uses a fixed changed value of 3456 with the AUTO saver; the keys serve as the inputs that
 * rememberCached compares.
 */
fun rememberWithKeys(vararg keys: Any?, calculation: Function0<*>, composer: Composer): Any? =
    rememberCached(
        *keys,
        saver = DefaultSavers.AUTO,
        calculation = calculation,
        composer = composer,
        changed = 3456,
        defaultMask = 0
    )


/**
 * The slot is cleared before the comparison, so it is cleared on a mismatch too. The comparison is
 * by identity, and a mismatch reports both values through RuntimeErrors.fail.
 */
fun validateSlot(slotTable: SlotWriter, i: Int, data: Any?)
{
    val slotUpdateAction = slotTable.slotIndex(i)
    val actualExp = slotTable.slots[slotUpdateAction]
    slotTable.slots[slotUpdateAction] = ComposerSlots.EMPTY
    if (data === actualExp) {
        return
    } else {
        RuntimeErrors.fail(
            "Slot table is out of sync (expected $data, got $actualExp)"
        )
    }
}

/**
 * Removes the entries whose location lies between [start] and [end] from [list].
 */
fun removeEntriesInRange(start: Int, end: Int, list: MutableList<LocatedEntry>) {
    // list must be sorted by location. A miss is converted back into its insertion point, and
    // removal continues while location < end, so end is exclusive. Example: for locations 2, 5, 7,
    // 9 with start 4 and end 9, the entries 5 and 7 are removed.
    var index = binarySearchByBound(start, list)
    if (index < 0) {
        index = -(index + 1)
    }
    while (index < list.size && list[index].location < end) {
        list.removeAt(index)
    }
}

fun GroupReader.collectLeaves(
    out: ArrayList<Any?>,
    groupIndex: Int,
) {
    // Each group takes five ints, and offset 3 holds the group's size counted in groups, itself
    // included. A node is added without visiting its children; any other group visits each child
    // and jumps over that child's subtree. Example: for group 0 of size 4, with child 1 of size 2
    // and child 3 of size 1, it visits 1 and then 3.
    if (isNode(groupIndex)) {
        out.add(node(groupIndex))
    } else {
        val end = groupIndex + groups[groupIndex * 5 + 3]
        var child = groupIndex + 1
        while (child < end) {
            collectLeaves(out, child)
            child += groups[child * 5 + 3]
        }
    }
}

/**
 * MODE_PRIVATE replaces any earlier file. After an IOException the file is deleted so that the
 * next read cannot see a partial write; other exceptions propagate.
 */
fun PersistedEvents.savePersistedEvents() {
    val baseContext = SdkContext.applicationContext()
    try {
        // Open a private file associated with this Context's application package for writing.
        val outputStream = baseContext.openFileOutput(PERSISTED_EVENTS_FILENAME, Context.MODE_PRIVATE)
        val bufferedStream = BufferedOutputStream(outputStream)
        ObjectOutputStream(bufferedStream).use { devWriter ->
            devWriter.writeObject(this)
        }
    } catch (e: IOException) {
        // Delete the file if the events can't be saved.
        try {
            baseContext.getFileStreamPath(PERSISTED_EVENTS_FILENAME).delete()
        } catch (ex: Exception) {
        }
    }
}

/**
 * The target is given in dp. A non-positive px size returns this bitmap unchanged. The larger
 * ratio makes the scaled bitmap cover the target, and ceil keeps it from falling a pixel short.
 * Example: a 200x100 bitmap cropped to 100x100 px scales by 1 and crops at x 50, y 0.
 */
fun Bitmap.centerCropBitmap(targetSize: Size): Bitmap {
    val targetWidth = CommonUtils.dpToPx(targetSize.width.toFloat())
    val targetHeight = CommonUtils.dpToPx(targetSize.height.toFloat())
    if (targetWidth <= 0 || targetHeight <= 0) return this

    val scale = maxOf(targetWidth.toFloat() / width, targetHeight.toFloat() / height)
    val scaledWidth = ceil(width * scale).toInt()
    val scaledHeight = ceil(height * scale).toInt()

    val scaledBitmap = Bitmap.createScaledBitmap(this, scaledWidth, scaledHeight, true)

    val x = max((scaledWidth - targetWidth) / 2, 0)
    val y = max((scaledHeight - targetHeight) / 2, 0)
    val w = minOf(targetWidth, scaledBitmap.width - x)
    val h = minOf(targetHeight, scaledBitmap.height - y)

    return Bitmap.createBitmap(scaledBitmap, x, y, w, h)
}

/**
 * Returns null when the px size is non-positive, on any exception and on OutOfMemoryError.
 * cornerRadius is in canvas pixels. The one-pixel inset leaves the outer ring of the output
 * transparent.
 */
fun Bitmap.roundedCropBitmap(targetSize: Size, cornerRadius: Float): Bitmap? {

    val width = CommonUtils.dpToPx(targetSize.width.toFloat())
    val height = CommonUtils.dpToPx(targetSize.height.toFloat())
    if (width <= 0 || height <= 0) return null

    try {
        // First crop to center
        val croppedBitmap = centerCropBitmap(targetSize)
        // Create a new bitmap with ARGB_8888 format
        val outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)
        // Set up the paint for rendering
        val bitmapShader = BitmapShader(
            croppedBitmap,
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            isDither = true
            shader = bitmapShader
        }

        // Inset by one pixel on each side
        val rect = RectF(1f, 1f, width.toFloat() - 1, height.toFloat() - 1)

        if (cornerRadius > 0) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        } else {
            canvas.drawRect(rect, paint)
        }
        return outputBitmap
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        return null
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/** Center-crops this bitmap to the aspect ratio of [outputSize] and scales it to that size
 *  multiplied by the screen density. */
fun Bitmap.cropToAspect(outputSize: Size): Bitmap {
    val targetRatio = outputSize.width.toDouble() / outputSize.height.toDouble()
    val bitmapRatio = width.toDouble() / height.toDouble()

    // The wider case keeps the full height and takes a centred strip that is height * targetRatio
    // wide. Otherwise it keeps the full width and a height of width / targetRatio, capped at the
    // bitmap's height. Example: a 400x200 bitmap cropped to 100x100 at density 2 takes x 100 to
    // 300 and scales the result to 200x200.
    if (bitmapRatio > targetRatio) {
        // Wider → crop horizontally
        val targetWidthPx = (height * targetRatio).toInt()
        val keepH = height
        val startX = ((width - targetWidthPx) / 2.0).toInt()
        val finalWidth = (CommonUtils.screenDensity() * outputSize.width.toFloat()).toInt()
        val finalHeight = (CommonUtils.screenDensity() * outputSize.height.toFloat()).toInt()
        val cropped = Bitmap.createBitmap(this, startX, 0, targetWidthPx, keepH)
        return Bitmap.createScaledBitmap(cropped, finalWidth, finalHeight, true)
    } else {
        // Taller → crop vertically
        val keepW = width
        val targetHeightPx = min((width / targetRatio).toInt(), height)
        val startY = max(((height - targetHeightPx) / 2.0).toInt(), 0)
        val finalWidth = (CommonUtils.screenDensity() * outputSize.width.toFloat()).toInt()
        val finalHeight = (CommonUtils.screenDensity() * outputSize.height.toFloat()).toInt()
        val cropped = Bitmap.createBitmap(this, 0, startY, keepW, targetHeightPx)
        return Bitmap.createScaledBitmap(cropped, finalWidth, finalHeight, true)
    }
}


/**
 * The radius argument is written to the drawable's padding. The drawable's bounds are rebuilt and
 * it is redrawn only when that value or one of the two CardView flags differs. Without compat
 * padding, the shadow padding is set to zero.
 */
fun updateCardPadding(cardView: CardShadowHost, radius: Float) {
    val backgroundC = cardView.cardBackground as RoundedCardDrawable
    val innerC = cardView.view as CardView
    val compat = innerC.useCompatPadding
    val prevent = innerC.preventCornerOverlap

    if (radius != backgroundC.padding || backgroundC.insetForPadding != compat || backgroundC.insetForRadius != prevent) {
        backgroundC.padding = radius
        backgroundC.insetForPadding = compat
        backgroundC.insetForRadius = prevent
        backgroundC.updateBounds(null)
        backgroundC.invalidateSelf()
    }
    if (!innerC.useCompatPadding) {
        cardView.setShadowPadding(0, 0, 0, 0)
        return
    }
    val cardDrawable = cardView.cardBackground as RoundedCardDrawable
    val maxShadowSize = cardDrawable.padding
    val cf = cardDrawable.radius

    // Example without overlap prevention: padding 3.3 gives vOffset 3.3 and hOffset 4.95, which
    // the call below rounds up to 4 and 5.
    val vOffset = if (innerC.preventCornerOverlap) {
        (maxShadowSize + (1 - CardShadowMath.cornerFactor) * cf).toFloat()
    } else {
        maxShadowSize
    }
    val hOffset = if (innerC.preventCornerOverlap) {
        (maxShadowSize * 1.5f + (1 - CardShadowMath.cornerFactor) * cf).toFloat()
    } else {
        maxShadowSize * 1.5f
    }

    cardView.setShadowPadding(
        ceil(vOffset.toDouble()).toInt(),
        ceil(hOffset.toDouble()).toInt(),
        ceil(vOffset.toDouble()).toInt(),
        ceil(hOffset.toDouble()).toInt()
    )
}

fun Modifier.createBoundState(
    measurePolicy: MeasurePolicyHandle,
    intrinsicMeasurePolicy: IntrinsicMeasurePolicyHandle,
    imeSubScreenHeight: ImeHeightSource,
    intrinsicMeasurePromise: IntrinsicMeasurePromise
): Modifier = this.then(
    BoundStateElement(
        measurePolicy,
        intrinsicMeasurePolicy,
        imeSubScreenHeight,
        intrinsicMeasurePromise,
    )
)

fun drawClickable(
    accountChildMail: Function0<Unit>,
    radius: Modifier,
    byteWidth: ByteWidthSpec,
    evenPadding: EvenPaddingSpec,
    composer: Composer,
    changed: Int
) {
    val composerState = composer as Composer
    composerState.startRestartGroup(1055276397)
    // Each parameter contributes 4, 32, 256 or 2048 when it changed and 2, 16, 128 or 1024 when it
    // did not. Since 1170 = 2 + 16 + 128 + 1024, the second argument is false only when all four
    // parameters are unchanged and bit 0 is clear.
    val dirty = (if (composerState.changedInstance(accountChildMail)) 4 else 2) or changed or
            (if (composerState.changed(radius)) 32 else 16) or
            (if (composerState.changed(byteWidth)) 256 else 128) or
            (if (composerState.changed(evenPadding)) 2048 else 1024)
    if (composerState.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val latestAction = StateHelpers.rememberUpdated(accountChildMail, composerState)
        ClickableHost.host(
            ComposableLambdas.remember(
                -933153643,
                ClickableContent(byteWidth, radius, evenPadding, latestAction, 1),
                composerState
            ),
            composerState,
            6
        )
    } else {
        composerState.skipToGroupEnd()
    }
    // The restart block repeats the call with the original changed value, not dirty.
    val scope = composerState.endRestartGroup()
    if (scope != null) {
        scope.block = ClickableRestart(accountChildMail, radius, byteWidth, evenPadding, changed)
    }
}

/** Insets spread horizontally/vertically. */
fun symmetricInsets(
    horizontal: Float = 0f,
    vertical: Float   = 0f
): PaddingInsets {
    return PaddingInsets(horizontal, vertical, horizontal, vertical)
}

/** Insets given for each side. */
fun insetsOf(
    start: Float = 0f,
    top: Float   = 0f,
    end: Float   = 0f,
    bottom: Float = 0f
): PaddingInsets {
    return PaddingInsets(start, top, end, bottom)
}

/**
 * Adds nothing when the node is not actionable or its role value is 8. Otherwise each page action
 * that is present is added under the platform id for the same direction.
 */
fun addAccessibilityPageActions(
    nodeInfo: NodeInfoWrapper,
    config: SemanticsNodeRef,
) {
    val configuration = config.configuration
    val horizontalDirection = configuration.entries.lookup(SemanticsProps.role) as RoleValue?

    if (!SemanticsChecks.isActionable(config) || (horizontalDirection != null && horizontalDirection.value == 8)) {
        return
    }

    (configuration.entries.lookup(SemanticsActions.pageUp) as ActionHolder?)?.let {
        nodeInfo.addAction(NodeAction(android.R.id.accessibilityActionPageUp, it.action))
    }

    (configuration.entries.lookup(SemanticsActions.pageDown) as ActionHolder?)?.let {
        nodeInfo.addAction(NodeAction(android.R.id.accessibilityActionPageDown, it.action))
    }

    (configuration.entries.lookup(SemanticsActions.pageLeft) as ActionHolder?)?.let {
        nodeInfo.addAction(NodeAction(android.R.id.accessibilityActionPageLeft, it.action))
    }

    (configuration.entries.lookup(SemanticsActions.pageRight) as ActionHolder?)?.let {
        nodeInfo.addAction(NodeAction(android.R.id.accessibilityActionPageRight, it.action))
    }
}


/**
 * isFocusedNotPressed and isExitedFocus add an isUnset == false condition to isFocusedOnly and
 * isFocusedUnclicked.
 */
val PointerChange.isFocusedNotPressed: Boolean
    get() = !isUnset && !previousPressed && pressed

val PointerChange.isFocusedOnly: Boolean
    get() = !previousPressed && pressed

val PointerChange.isExitedFocus: Boolean
    get() = !isUnset && previousPressed && !pressed

val PointerChange.isFocusedUnclicked: Boolean
    get() = previousPressed && !pressed


/**
 * Holds an intent action, which is used below to query content providers.
 */
private const val DEFAULT_EMOJI_CONFIG_PACKAGE = "androidx.content.action.LOAD_EMOJI_FONT"


private const val TAG = "emoji2.text.DefaultEmojiConfig"

/**
 * Only the first matching provider with FLAG_SYSTEM is used, and if there is none the result is
 * null. The package's signatures form one list, wrapped in a single-element list. A missing
 * package is logged and also gives null.
 */
fun Context.findEmojiFontProvider(): EmojiFontConfig? {
    val packageManager = this.packageManager
    UiUtils.checkNotNull(packageManager, "Package manager required to locate emoji font provider")

    // Get all apps that have declared themselves as font provider.
    val fontProcessingIntent = Intent(DEFAULT_EMOJI_CONFIG_PACKAGE)
    val resolveInfos = packageManager.queryIntentContentProviders(fontProcessingIntent, 0)

    var providerInfo: ProviderInfo? = null
    for (resolveInfo in resolveInfos) {
        val candidate = resolveInfo.providerInfo ?: continue
        if (candidate.applicationInfo == null) {
            continue
        }
        val isSystemApp = (candidate.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
        // Use the first system app installed on the device.
        if (isSystemApp) {
            providerInfo = candidate
            break
        }
    }

    val info = providerInfo
    var emojiProviderInfo: FontRequestSpec? = null
    if (info != null) {
        try {
            val authority = info.authority
            val pkg = info.packageName
            val getSignatures = packageManager.getPackageInfo(pkg, PackageManager.GET_SIGNATURES)
                .signatures!!
            val outerList = ArrayList<ByteArray>()
            for (s in getSignatures) outerList.add(s.toByteArray())

            emojiProviderInfo = FontRequestSpec(
                authority,
                pkg,
                "emojicompat-emoji-font",
                Collections.singletonList(outerList),
                null,
                null
            )
        } catch (e: PackageManager.NameNotFoundException) {
            Log.wtf(TAG, e)
            emojiProviderInfo = null
        }
    }

    return if (emojiProviderInfo != null) {
        EmojiFontConfig(EmojiFontLoader(this, emojiProviderInfo))
    } else {
        null
    }
}

/**
 * Capabilities that throw IllegalArgumentException are skipped. Each default capability that is
 * not required is then removed.
 */
fun networkRequest(requiredCapabilities: IntArray, forbiddenCapabilities: IntArray): NetworkRequestHolder {
    val builder = NetworkRequest.Builder()
    for (requiredCapability in requiredCapabilities) {
        try {
            builder.addCapability(requiredCapability)
        } catch (e: IllegalArgumentException) {
            // ignored
            WorkLogger.get()
        }
    }
    for (capability in NetworkDefaults.defaultCapabilities) {
        if (ArrayUtils.indexOf(requiredCapabilities, capability) < 0) {
            try {
                builder.removeCapability(capability)
            } catch (e: IllegalArgumentException) {
                // ignored
                WorkLogger.get()
            }
        }
    }
    for (forbiddenCapability in forbiddenCapabilities) {
        builder.addTransportType(forbiddenCapability)
    }
    val request = builder.build()
    return NetworkRequestHolder(Objects.requireNonNull(request))
}

@Throws(IOException::class)
fun ensureParentDirs(file: File) {
    // mkdirs' result is ignored, and isDirectory decides instead, so a parent that already exists
    // passes.
    val parent = file.canonicalFile.parentFile ?: return
    parent.mkdirs()
    if (!parent.isDirectory) {
        FileErrors.report(file, "Unable to create parent directories of ")
    }
}


/**
 * Both events share one uptime timestamp. The result only means that no exception was thrown; it
 * does not mean that the key was handled.
 */
fun Context.dispatchMediaKey(keyCode: Int): Boolean = runCatching {
    val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val t = SystemClock.uptimeMillis()
    am.dispatchMediaKeyEvent(KeyEvent(t, t, KeyEvent.ACTION_DOWN, keyCode, 0))
    am.dispatchMediaKeyEvent(KeyEvent(t, t, KeyEvent.ACTION_UP, keyCode, 0))
}.isSuccess



/**
 * A detached node yields BoundsRect.ZERO. restrictingLowerZ is used only when alignToScreen is
 * false.
 */
fun measureContent(scope: NodeOwner, alignToScreen: Boolean, restrictingLowerZ: Boolean): BoundsRect {
    if (!scope.node.isAttached) {
        return BoundsRect.ZERO
    }
    return if (!alignToScreen) {
        NodeCoordinators.requireCoordinator(scope, 8).let { node ->
            ComposeHelpers.rootOf(node).localBoundsOf(node, restrictingLowerZ)
        }
    } else {
        NodeCoordinators.requireCoordinator(scope, 8).boundsInRoot()
    }
}

/**
 * Returns the index of the entry whose location equals [target], or `-(insertion point) - 1`
 * if there is none in the list.
 */
fun binarySearchByBound(
    target: Int, ranges: List<LocatedEntry>
): Int {
    var left = 0
    var right = ranges.size - 1
    while (left <= right) {
        // Example: for locations 2, 5, 7 and target 6, the loop ends with left at 2 and returns
        // -3.
        val mid = (left + right) ushr 1
        val cmp = ranges[mid].location.compareTo(target)
        when {
            cmp < 0 -> left = mid + 1
            cmp > 0 -> right = mid - 1
            else -> return mid
        }
    }
    return -(left + 1)
}

/**
 * Example: in "ab\ncd", offset 4 returns 3, the index just after the '\n'.
 */
fun findLineStart(sequence: CharSequence, offset: Int): Int {
    var i = offset
    while (i > 0) {
        if (sequence[i - 1] == '\n') break
        i--
    }
    return i
}

/**
 * Example: in "ab\ncd", offset 1 returns 2 and offset 4 returns the length, 5.
 */
fun findLineEnd(sequence: CharSequence, offset: Int): Int {
    val length = sequence.length
    var i = offset
    while (i < length) {
        if (sequence[i] == '\n') break
        i++
    }
    return i
}

fun unsaveableMessage(value: Any?) =
    "$value cannot be saved using the current SaveableStateRegistry. The default implementation " +
            "only supports types which can be stored inside the Bundle. Please consider " +
            "implementing a custom Saver for this class and pass it to rememberSaveable()."

/**
 * Searches nested pairs depth first, checking first before second, and returns the matching pair
 * itself. Example: with the receiver Pair(Pair(a, b), c), the result is the inner pair.
 */
fun Any?.findPair(a: Any?, b: Any?): Any? =
    if (this is ValuePair<*, *>) {
        if (first == a && second == b) {
            this
        } else {
            first.findPair(a, b) ?: second.findPair(a, b)
        }
    } else {
        null
    }

/**
 * Returns the significand bits of [d], with the implicit leading bit set for normal values.
 */
fun toSignificandBits(d: Double): Long {
    CommonUtils.checkArgument(
        "not a normal value", isFiniteExponent(d)
    )
    // getExponent returns -1023 for zero and subnormals, whose stored bits are shifted left once.
    // Example: for 1.0, the result is 0x0010000000000000.
    val exponent = Math.getExponent(d)
    val significand = d.toRawBits() and 0x000fffffffffffffL
    return if (exponent == -1023) {
        significand shl 1
    } else {
        significand or 0x0010000000000000L
    }
}

fun invalidateMeasurement(node: LayoutNodeRef) {
    NodeCoordinators.requireLayoutNode(node).invalidateMeasurements()
}

/**
 * Parameters are stored flat, as name then value. Each parameter must match where the previous one
 * ended, or an exception quotes the rest of the string. Single quotes are stripped only from
 * values longer than 2 characters. A string with no type and subtype returns null.
 */
fun parseMediaType(string: String): MediaTypeSpec? {
    val typeSubtype = MediaTypeSpec.TYPE_SUBTYPE.findAt(0, string)
    if (typeSubtype != null) {
        val type = (typeSubtype.groupValues()[1] as String).lowercase(Locale.ROOT)
        val subtype = (typeSubtype.groupValues()[2] as String).lowercase(Locale.ROOT)

        val parameters = mutableListOf<String>()
        var s = typeSubtype.range().last + 1
        while (s < string.length) {
            val parameter = MediaTypeSpec.PARAMETER.findAt(s, string)
                ?: throw IllegalArgumentException(
                    buildString {
                        append("Parameter is not formatted correctly: \"")
                        append(string.substring(s))
                        append("\" for: \"")
                        append(string)
                        append('\"')
                    }.toString()
                )

            val name = parameter.groups.group(1)?.value
            if (name == null) {
                s = parameter.range().last + 1
                continue
            }

            var value = parameter.groups.group(2)?.value
            if (value == null) {
                value = parameter.groups.group(3)!!.value
            } else if (value.startsWith('\'') && value.endsWith('\'') && value.length > 2) {
                value = value.substring(1, value.length - 1)
            }

            parameters += name
            parameters += value
            s = parameter.range().last + 1
        }

        return MediaTypeSpec(
            string,
            type,
            subtype,
            parameters.toTypedArray(),
        )
    }

    Failures.reportQuoted(34, "No subtype found for: \"", string)
    return null
}


