/*
 * Holds a grab bag of static helpers in one companion object: a text-layout constrainer cache,
 * row/column data and declaration lookups, cue text-size handling, a blocking coroutine runner,
 * main-thread checks, window and edge-effect helpers, saved-state checks, first-element flow
 * collectors, and several composable screens. The composable functions share one shape: open a
 * restart group, build a dirty bitmask from the caller's changed bits, then either skip or emit
 * nodes. Values are remembered through `rememberedValue` slots read in a fixed order, and the
 * function ends by registering a restart block that re-invokes it with the same arguments. The one
 * piece of shared mutable state is the single `LinesConstrainer.cached` slot written by
 * `linesConstrainerFor`. The abstract members form a byte codec contract, where
 * `processArrayBacked` validates a buffer before handing it to `processBuffer`.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.Window
import android.widget.EdgeEffect

import androidx.compose.ui.platform.LocalContext

import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.theme.CommonFontInfo
import com.dalsaren.worldroid.widget.entity.widget.place.ChatPictureAttachmentPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.DigitalClockPlaceEntity

import java.io.File
import java.io.Serializable
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.locks.LockSupport

import kotlin.collections.CollectionsKt
import kotlin.coroutines.CoroutineContext

/**
 * Abstract base whose instance side is a codec contract (buffer processing, decode, encode) with
 * one open validating entry point; everything else lives in the companion as JVM statics.
 */
abstract class WidgetRenderUtils2 {
    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0

        @JvmField
        val FIRST_ITEM: TaggedItem = TaggedItem(0)

        @JvmField
        val SECOND_ITEM: TaggedItem = TaggedItem(1)

        /**
         * Built once at class load and shared, so callers reuse the same lambda instance instead
         * of allocating one per use.
         */
        @JvmField
        val FIRST_CONTENT: RestartableLambda = RestartableLambda(StaticContent(7), false, 689712298)

        @JvmField
        val SECOND_CONTENT: RestartableLambda = RestartableLambda(StaticContent(8), false, -235480991)

        @JvmField
        val THIRD_CONTENT: RestartableLambda = RestartableLambda(StaticContent(9), false, -1170368867)

        // Types whose instances can be stored as saved state directly.
        @JvmField
        val SAVEABLE_TYPES: Array<Class<*>> = arrayOf(
            Serializable::class.java, Parcelable::class.java, String::class.java, SparseArray::class.java,
            Binder::class.java, Size::class.java, SizeF::class.java
        )

        @JvmField
        val SHARED_ACTION: IndexedAction = IndexedAction(28)

        /**
         * Paired by index with USER_PROPERTY_ALIASES, and both arrays hold 15 entries; for example
         * index 0 "firebase_last_notification" pairs with "_ln" and index 4 "user_id" with "_id".
         * Reordering either array breaks the pairing.
         */
        @JvmField
        val USER_PROPERTY_NAMES: Array<String> = arrayOf(
            "firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer",
            "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement",
            "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid",
            "session_number", "session_id"
        )

        /**
         * Index 10 ("ga_session_number") and index 13 ("session_number") both map to "_sno", and
         * indices 11 and 14 both map to "_sid", so a reverse lookup from alias to name is not
         * one-to-one.
         */
        @JvmField
        val USER_PROPERTY_ALIASES: Array<String> = arrayOf(
            "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid",
            "_lgclid", "_sno", "_sid"
        )

        /**
         * Returns a constrainer for the given direction, style, density and font resolver, trying
         * two caches before building one. The caller's previous instance is checked first, then
         * the single process-wide `LinesConstrainer.cached`. A hit needs the same layout direction
         * and font resolver by reference, an equal resolved style, and an equal density value.
         */
        @JvmStatic
        fun linesConstrainerFor(
            previous: LinesConstrainer?,
            layoutDirection: LayoutDir,
            style: TextStyleSpec,
            density: ScreenDensity,
            fontResolver: FontResolver,
        ): LinesConstrainer {
            // The caller's own instance wins over the shared one, so a caller that keeps its
            // result gets the same object back until one of the inputs changes.
            if (previous != null &&
                layoutDirection === previous.layoutDirection &&
                TextStyleDefaults.resolve(style, layoutDirection) == previous.inputStyle &&
                density.density() == previous.densityValues.density &&
                fontResolver === previous.fontResolver
            ) {
                return previous
            }
            // Only one constrainer is held globally, and every miss below overwrites it, so
            // alternating between two styles rebuilds on each switch.
            val cached = LinesConstrainer.cached
            if (cached != null &&
                layoutDirection === cached.layoutDirection &&
                TextStyleDefaults.resolve(style, layoutDirection) == cached.inputStyle &&
                density.density() == cached.densityValues.density &&
                fontResolver === cached.fontResolver
            ) {
                return cached
            }
            // Style defaults are resolved against the layout direction before being stored, so
            // `inputStyle` on a cached instance is always the resolved form that the equality
            // checks above compare against.
            val resolvedStyle = TextStyleDefaults.resolve(style, layoutDirection)
            val densityValue = density.density()
            val fontScale = density.fontScale()
            val densityValues = DensityValues(densityValue, fontScale)
            val created = LinesConstrainer(layoutDirection, resolvedStyle, densityValues, fontResolver)
            // Publishes the new instance for the next call whose inputs match.
            LinesConstrainer.cached = created
            return created
        }

        @JvmStatic
        fun rowColumnData(child: MeasuredChild): RowColumnData? {
            // Null is returned when the child's parent data is absent or is some other type.
            val parentData = child.parentData()
            if (parentData is RowColumnData) {
                return parentData
            }
            return null
        }

        /**
         * Walks up the containing declarations and returns the classifier that sits directly under
         * a package fragment. For a method in Inner nested in Outer, the parent is Inner, whose
         * container is Outer rather than a package, so it recurses on Inner, finds Outer directly
         * under the package, and returns Outer. A package fragment itself, a declaration with no
         * parent, or a non-classifier parent gives null.
         */
        @JvmStatic
        fun topLevelClassifier(decl: DeclNode): ClassifierDecl? {
            val parent = decl.containingDecl()
            if (parent != null && decl !is PackageFragmentDecl) {
                if (parent.containingDecl() !is PackageFragmentDecl) {
                    return topLevelClassifier(parent)
                }
                if (parent is ClassifierDecl) {
                    return parent
                }
            }
            return null
        }

        @JvmStatic
        fun weightOf(data: RowColumnData?): Float {
            // A child without row/column data counts as weight 0, the same as an unweighted child.
            if (data != null) {
                return data.weight
            }
            return 0.0f
        }

        /**
         * Reports whether an image has no usable content description. It folds the modifier chain
         * to find a semantics modifier, then reads the first entry of its content-description
         * list. The image is decorative when there is no semantics modifier, no description entry,
         * or the first description is empty; for example ["Logo"] gives false.
         */
        @JvmStatic
        fun isDecorative(image: EmittableImageNode): Boolean {
            val modifier = image.modifier
            var description: String? = null
            val semantics = modifier.foldIn(null, ImageEmitterOps.findSemantics) as SemanticsMod?
            val config = semantics?.configuration
            if (config != null) {
                val value = config.props.get(SemanticsKeys.contentDescription)
                val list = value as List<*>?
                if (list != null) {
                    description = list[0] as String
                }
            }
            return description == null || description.length == 0
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            return Looper.getMainLooper().thread === Thread.currentThread()
        }

        /**
         * Strips every font size carried by a cue so that it falls back to a size chosen
         * elsewhere. The cue's own size and size type are reset to unset markers, and absolute and
         * relative size spans are removed from its text. Text that is not Spanned is left
         * unchanged.
         */
        @JvmStatic
        fun removeEmbeddedFontSizes(cue: CueBuilder) {
            // -3.4028235E38f is -Float.MAX_VALUE, and here it marks the size as unset;
            // `resolveTextSize` returns the same marker when it sees it.
            cue.textSize = -3.4028235E38f
            cue.textSizeType = Int.MIN_VALUE
            var text = cue.text
            if (text is Spanned) {
                // Spans can only be removed from a Spannable, so read-only Spanned text is first
                // copied into a SpannableString. The cached copy is then cleared because the text
                // object was replaced.
                if (text !is Spannable) {
                    text = SpannableString.valueOf(text)
                    cue.text = text
                    cue.textCache = null
                }
                val spannable = text as Spannable
                val length = spannable.length
                // Passing `Any::class.java` fetches spans of every type over the whole text; only
                // the two size span types are removed, so styling such as colour or bold survives.
                for (span in spannable.getSpans(0, length, Any::class.java)) {
                    if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }

        /**
         * Resolves a class identifier inside a module. It first asks the package view named by the
         * parent id for the short name, then falls back to resolving the parent id itself as a
         * class and searching its inner-classes scope. Recursion stops at a root relative name,
         * which yields null. Any lookup that finds a classifier other than ClassDecl is treated as
         * not found.
         */
        @JvmStatic
        fun findClass(module: ModuleDecl, classId: ClassIdentifier): ClassDecl? {
            val location = LookupSource.FROM_BUILTINS
            val relativeName = classId.relativeName
            if (!relativeName.isRoot()) {
                val found = module.packageView(classId.parentId()).memberScope.findClassifier(relativeName.shortName(), location)
                val direct = if (found is ClassDecl) found else null
                if (direct != null) {
                    return direct
                }
                // The recursion repeats both strategies on the parent id, so deeply nested classes
                // are reached one level at a time from the outermost one found directly in a
                // package.
                val outer = findClass(module, classId.parentId())
                val innerScope = outer?.innerClassesScope()
                val nested = innerScope?.findClassifier(relativeName.shortName(), location)
                if (nested is ClassDecl) {
                    return nested
                }
            }
            return null
        }

        /**
         * Turns a cue size and its type into an absolute size. Type 0 scales by paddedHeight, type
         * 1 by rawHeight, type 2 returns the size as it is, and any other type returns the unset
         * marker. For example, size 0.05 with type 0 and paddedHeight 720 gives 36.0, and the same
         * size with type 1 and rawHeight 1080 gives 54.0.
         */
        @JvmStatic
        fun resolveTextSize(size: Float, sizeType: Int, rawHeight: Int, paddedHeight: Int): Float {
            // An unset size stays unset whatever its type.
            if (size == -3.4028235E38f) {
                return -3.4028235E38f
            }
            val base: Float
            if (sizeType != 0) {
                if (sizeType != 1) {
                    if (sizeType != 2) {
                        return -3.4028235E38f
                    }
                    return size
                }
                base = rawHeight.toFloat()
            } else {
                base = paddedHeight.toFloat()
            }
            return size * base
        }

        /**
         * Runs the block as a coroutine on the calling thread and blocks until it finishes. The
         * thread pumps an event loop between parks and returns the result or rethrows the failure
         * cause. When the given context has no element under interceptorKey, this thread's event
         * loop is added to the context; otherwise the loop, if any, comes from the thread-local.
         */
        @JvmStatic
        fun runBlockingOn(context: CoroutineContext, block: Function2<*, *, *>): Any? {
            val thread = Thread.currentThread()
            val interceptorKey = kotlin.coroutines.d.j0
            val eventLoop: EventLoop?
            var newContext: CoroutineContext
            // With no element under the key, the thread's own event loop becomes that element, so
            // continuations dispatched to the context run inside the loop pumped below.
            if (context.get(interceptorKey) as kotlin.coroutines.d? == null) {
                eventLoop = ThreadEventLoops.obtain()
                val withLoop = context.plus(eventLoop)
                newContext = ContextHelpers.foldCopies(kotlin.coroutines.g.d, withLoop, true)
                val dispatcher = DispatcherHolder.defaultDispatcher
                // After folding copyable elements, the default dispatcher is added only when the
                // context is not that dispatcher and still has no element under the key, so an
                // existing element is never replaced.
                if (newContext !== dispatcher && newContext.get(interceptorKey) == null) {
                    newContext = newContext.plus(dispatcher)
                }
            } else {
                // This branch may leave eventLoop null, in which case the waiting loop below parks
                // without a timeout and relies on completion to unpark it.
                eventLoop = ThreadEventLoops.LOCAL.get() as EventLoop?
                newContext = ContextHelpers.foldCopies(kotlin.coroutines.g.d, context, true)
                val dispatcher = DispatcherHolder.defaultDispatcher
                if (newContext !== dispatcher && newContext.get(interceptorKey) == null) {
                    newContext = newContext.plus(dispatcher)
                }
            }
            val coroutine = BlockingCoroutine(newContext, thread, eventLoop)
            // The block is started before the loop's use count is raised, so any events it
            // schedules during start wait in the loop until the first processNextEvent call.
            coroutine.start(CoroutineStartMode.DEFAULT, coroutine, block)
            val loop = coroutine.eventLoop
            // Marks the loop as in use while this call waits; the finally block lowers it again on
            // every exit, including interruption and a failure thrown from the loop.
            loop?.incrementUseCount(false)
            try {
                while (true) {
                    // Thread.interrupted() clears the interrupt flag, so the coroutine is
                    // cancelled with the same exception that is then thrown to the caller.
                    if (Thread.interrupted()) {
                        val interrupted = InterruptedException()
                        coroutine.cancelCoroutine(interrupted)
                        throw interrupted
                    }
                    // processNextEvent runs one queued event and returns how long the thread may
                    // park before the next one is due. Without a loop the park is unbounded, and
                    // completion is checked before parking so a finished coroutine never causes an
                    // extra wait.
                    val parkNanos = if (loop != null) loop.processNextEvent() else Long.MAX_VALUE
                    if (coroutine.isCompleted()) {
                        break
                    }
                    LockSupport.parkNanos(coroutine, parkNanos)
                }
            } finally {
                loop?.decrementUseCount(false)
            }
            // The final state is unboxed, and a failed state's cause is rethrown, so the caller
            // sees the block's own exception rather than a wrapper.
            val state = StateUnboxing.unbox(coroutine.state())
            val failed = if (state is FailedState) state else null
            if (failed != null) {
                throw failed.cause
            }
            return state
        }

        @JvmStatic
        fun runBlockingDefault(block: Function2<*, *, *>): Any? {
            // Uses the context held in kotlin.coroutines.g.d, the same value folded over in
            // runBlockingOn.
            return runBlockingOn(kotlin.coroutines.g.d, block)
        }

        /**
         * Runs the task inline when already on the main thread, so it completes before this call
         * returns. From any other thread it is posted to the main looper and runs later. A failed
         * post, which Handler.post reports as false, fails the state check with the message shown.
         */
        @JvmStatic
        fun postOrRunOnMain(runnable: Runnable) {
            if (isMainThread()) {
                runnable.run()
                return
            }
            UiHelpers.checkState("Unable to post to main thread", Handler(Looper.getMainLooper()).post(runnable))
        }

        /**
         * Sets paint alpha from a 0..1 fraction. Values below 0 clamp to 0 and values above 1
         * clamp to 1, then the fraction is scaled to 0..255 and rounded; for example 0.5 becomes
         * 127.5 and rounds to 128, while 1.7 becomes 255. NaN leaves the paint's alpha unchanged.
         */
        @JvmStatic
        fun setAlphaFraction(paint: TextPaint, alpha: Float) {
            var fraction = alpha
            if (!java.lang.Float.isNaN(fraction)) {
                if (fraction < 0.0f) {
                    fraction = 0.0f
                }
                paint.alpha = Math.round((if (fraction > 1.0f) 1.0f else fraction) * 255.0f)
            }
        }

        /**
         * Chooses the window-inset API by SDK level: 35 and up and 30 up to 34 use their own
         * helpers, and older releases fall back to the decor view's system UI visibility flags.
         */
        @JvmStatic
        fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 35) {
                WindowApiImpl.setDecorFitsApi35(window, decorFitsSystemWindows)
                return
            }
            if (sdkInt >= 30) {
                WindowApiImpl.setDecorFitsApi30(window, decorFitsSystemWindows)
                return
            }
            val decorView = window.decorView
            val systemUiVisibility = decorView.systemUiVisibility
            // 0x700: layout-stable, hide-navigation and fullscreen layout flags
            decorView.systemUiVisibility =
                if (decorFitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
        }

        /**
         * Formats a corner radius packed into one Long, with the x radius's float bits in the high
         * 32 bits and the y radius's bits in the low 32. Equal radii print in the circular form
         * with one value, otherwise the elliptical form prints x then y. A NaN radius never equals
         * itself, so it always prints elliptical.
         */
        @JvmStatic
        fun cornerRadiusToString(packed: Long): String {
            val xBits = (packed shr 32).toInt()
            val x = java.lang.Float.intBitsToFloat(xBits)
            val yBits = (packed and 0xffffffffL).toInt()
            if (x == java.lang.Float.intBitsToFloat(yBits)) {
                return "CornerRadius.circular(" + MiscUtils.formatFloat(java.lang.Float.intBitsToFloat(xBits)) + ")"
            }
            return "CornerRadius.elliptical(" + MiscUtils.formatFloat(java.lang.Float.intBitsToFloat(xBits)) + ", " +
                MiscUtils.formatFloat(java.lang.Float.intBitsToFloat(yBits)) + ")"
        }

        @JvmStatic
        fun heightMin(modifier: Modifier): Modifier {
            val mode = IntrinsicSizeMode.Min
            // The minimum-height modifier is appended after the caller's chain, so modifiers
            // already in the chain apply before it.
            return modifier.then(MinHeightModifier())
        }

        /**
         * Maps each of the eight primitive classes to its wrapper class and void to Void. Any
         * other class, wrappers included, comes back unchanged; for example the primitive int maps
         * to java.lang.Integer, and String maps to itself.
         */
        @JvmStatic
        fun boxPrimitive(type: Class<*>): Class<*> {
            if (type == Int::class.javaPrimitiveType) {
                return Int::class.javaObjectType
            }
            if (type == Float::class.javaPrimitiveType) {
                return Float::class.javaObjectType
            }
            if (type == Byte::class.javaPrimitiveType) {
                return Byte::class.javaObjectType
            }
            if (type == Double::class.javaPrimitiveType) {
                return Double::class.javaObjectType
            }
            if (type == Long::class.javaPrimitiveType) {
                return Long::class.javaObjectType
            }
            if (type == Char::class.javaPrimitiveType) {
                return Char::class.javaObjectType
            }
            if (type == Boolean::class.javaPrimitiveType) {
                return Boolean::class.javaObjectType
            }
            if (type == Short::class.javaPrimitiveType) {
                return Short::class.javaObjectType
            }
            return if (type == Void.TYPE) Void::class.java else type
        }

        /**
         * Composable that emits an image node into a widget tree, attaching a semantics
         * description when one is given. Bits 4 and 8 of defaults mean modifier and contentScale
         * were omitted, which resolves them to the empty modifier and scale 1. The current applier
         * must be a WidgetApplier.
         */
        @JvmStatic
        fun WidgetImage(
            provider: ImageSource,
            contentDescription: String?,
            modifier: WidgetModifier?,
            contentScale: Int,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val fp = composer as Composer
            var imageModifier = modifier
            var scale = contentScale
            fp.startRestartGroup(491792371)
            // Each parameter owns a three-bit slot in dirty, starting at bit 1 for provider.
            // Within a slot, 4 means changed and 2 means unchanged, and caller-supplied slot bits
            // in changed are kept as they are.
            var dirty = if ((changed and 6) == 0) (if (fp.changed(provider)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (fp.changed(contentDescription)) 32 else 16)
            }
            val defaultModifier = defaults and 4
            if (defaultModifier != 0) {
                // An omitted parameter has its slot filled with 0x180 (or 0xc00 below), so it can
                // never mark the call as changed.
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (fp.changed(imageModifier)) 256 else 128)
            }
            val defaultScale = defaults and 8
            if (defaultScale != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (fp.changed(scale)) 2048 else 1024)
            }
            // 9362 is 0x2492, the "unchanged" bit of slots 0 to 4 with bit 0 clear. OR-ing 0x6000
            // forces slot 4 to look unchanged, so the body is skipped only when all four real
            // parameters are unchanged and the composer allows skipping.
            if (((dirty or 0x6000) and 0x2493) == 9362 && fp.skipping()) {
                fp.skipToGroupEnd()
            } else {
                // Defaults are resolved only when the body runs, and the resolved values are what
                // the restart block below captures.
                if (defaultModifier != 0) {
                    imageModifier = EmptyWidgetModifier.instance
                }
                if (defaultScale != 0) {
                    scale = 1
                }
                fp.startReplaceableGroup(135631275)
                val finalModifier: WidgetModifier?
                if (contentDescription != null) {
                    fp.startReplaceableGroup(135633130)
                    val descriptionChanged = fp.changed(contentDescription)
                    var setter = fp.rememberedValue()
                    // The remembered setter is rebuilt only when the description changes or on
                    // first composition, so recompositions with the same text reuse it.
                    if (descriptionChanged || setter === ComposerConstants.EMPTY) {
                        setter = DescriptionSetter(contentDescription, 0)
                        fp.updateRememberedValue(setter)
                    }
                    val applySemantics = setter as Function1<Any?, Any?>
                    fp.endGroup(false)
                    val config = SemanticsConfig()
                    applySemantics.invoke(config)
                    // The semantics modifier is appended after the caller's modifier, keeping the
                    // caller's modifiers first in the chain.
                    finalModifier = imageModifier!!.then(SemanticsMod(config))
                } else {
                    finalModifier = imageModifier
                }
                fp.endGroup(false)
                val factory = EmittableImageFactory.instance
                fp.startReplaceableGroup(-1115894518)
                fp.startReplaceableGroup(1886828752)
                // Emitting into any other applier is rejected before a node is started.
                if (fp.applier !is WidgetApplier) {
                    MiscHelpers.invalidApplier()
                    throw NullPointerException()
                }
                fp.startNode()
                // A new node is created only while inserting; on recomposition the existing node
                // is reused and only its properties are pushed again.
                if (fp.inserting) {
                    fp.createNode(NodeFactoryAdapter(1, factory))
                } else {
                    fp.useNode()
                }
                ComposeUtils.updateNode(fp, provider, PropertySetter.setImageProvider)
                ComposeUtils.updateNode(fp, finalModifier, WidgetModifierSetters.setModifier)
                ComposeUtils.updateNode(fp, ContentScaleValue(scale), ImageEmitterOps.setContentScale)
                // The colour filter is always set to null, so this composable never tints the
                // image.
                ComposeUtils.updateNode(fp, null, ImageEmitterOps.setColorFilter)
                fp.endGroup(true)
                fp.endGroup(false)
                fp.endGroup(false)
            }
            // endRestartGroup returns null when no restart scope exists, and then no restart block
            // is registered.
            val scope = fp.endRestartGroup()
            if (scope != null) {
                scope.block = WidgetImageRestart(provider, contentDescription, imageModifier, scale, changed, defaults)
            }
        }

        /**
         * Composable that plays a raw video resource in a box. It remembers a player, wires three
         * disposable effects (play state, listener, playback source), draws the player surface,
         * and covers it with a surface-coloured box until playback reports ready. Bits 0x10, 0x20
         * and 0x40 of defaults mean playing, playerListener and mediaCallback were omitted. The
         * remembered values are read in a fixed order, so inserting or reordering a remember call
         * changes which slot each one reads.
         */
        @JvmStatic
        fun RawVideoPlayer(
            modifier: Modifier,
            rawResId: Int,
            playerOption: Int,
            scaleMode: VideoScaleMode,
            playing: Boolean,
            playerListener: Function1<*, *>?,
            mediaCallback: Function1<*, *>?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val fp = composer as Composer
            fp.startRestartGroup(-1701549698)
            var isPlaying = playing
            // Seven parameter slots are tracked, from modifier in bits 1–3 up to mediaCallback in
            // bits 19–21. scaleMode is compared by its ordinal, and the two callbacks by instance.
            var dirty = if ((changed and 6) == 0) (if (fp.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (fp.changed(rawResId)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (fp.changed(playerOption)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (fp.changed(scaleMode.ordinal)) 2048 else 1024)
            }
            val defaultPlaying = defaults and 0x10
            if (defaultPlaying != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (fp.changedBoolean(isPlaying)) 16384 else 8192)
            }
            val defaultListener = defaults and 0x20
            var listener = playerListener
            if (defaultListener != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (fp.changedInstance(playerListener)) 131072 else 65536)
            }
            val defaultCallback = defaults and 0x40
            var callback = mediaCallback
            if (defaultCallback != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (fp.changedInstance(mediaCallback)) 1048576 else 524288)
            }
            // 599186 is 0x92492, the "unchanged" bit of all seven slots; together with bit 0 it
            // decides whether the body runs or the group is skipped.
            if (fp.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                // Omitted play state means the video plays, and omitted callbacks become
                // remembered no-op lambdas so their identity stays stable across recompositions.
                if (defaultPlaying != 0) {
                    isPlaying = true
                }
                val empty = ComposerConstants.EMPTY
                if (defaultListener != 0) {
                    var remembered = fp.rememberedValue()
                    if (remembered === empty) {
                        remembered = NoOpCallback(0)
                        fp.updateRememberedValue(remembered)
                    }
                    listener = remembered as Function1<*, *>
                }
                if (defaultCallback != 0) {
                    var remembered = fp.rememberedValue()
                    if (remembered === empty) {
                        remembered = NoOpCallback(1)
                        fp.updateRememberedValue(remembered)
                    }
                    callback = remembered as Function1<*, *>
                }
                val context = fp.consume(LocalContext) as Context
                // Wrapping both callbacks as updated states lets the effects below call the latest
                // lambdas without being rebuilt when only a callback changes.
                val listenerState = StateHelpers.rememberUpdated(listener, fp)
                val callbackState = StateHelpers.rememberUpdated(callback, fp)
                var rememberedHolder = fp.rememberedValue()
                if (rememberedHolder === empty) {
                    rememberedHolder = StateHelpers.mutableStateOf(null)
                    fp.updateRememberedValue(rememberedHolder)
                }
                val playerHolder = rememberedHolder as MutableState
                // (dirty shr 6) and 0xe moves playerOption's slot (bits 7–9) down into slot 0, so
                // the player helper sees whether playerOption changed.
                val playerState = ExtraHelpers.rememberPlayer(playerOption, (dirty shr 6) and 0xe, 0, fp)
                val noInputs = arrayOfNulls<Any>(0)
                var rememberedSupplier = fp.rememberedValue()
                if (rememberedSupplier === empty) {
                    rememberedSupplier = TaggedSupplier(15)
                    fp.updateRememberedValue(rememberedSupplier)
                }
                // Saveable state with no inputs, read as a Boolean below to decide whether the
                // player is exposed to the surface.
                val savedState: ReadableState =
                    LayoutHelpers.rememberSaveable(noInputs, rememberedSupplier as Function0<*>, fp) as MutableState
                val player = playerState.value as PlayerHandle
                val playingKey: Boolean = isPlaying
                val playerChanged = fp.changed(playerState)
                val playingChanged = dirty and 0xe000
                // A playing slot equal to 16384 (0x4000) means the flag changed. A defaulted flag
                // fills the slot with 0x6000, which never equals 16384, so a default alone never
                // rebuilds the effect.
                val playEffectChanged = playerChanged or (playingChanged == 16384)
                var playEffect = fp.rememberedValue()
                if (playEffectChanged || playEffect === empty) {
                    playEffect = TaggedEffect(isPlaying, playerState, 1)
                    fp.updateRememberedValue(playEffect)
                }
                // The play-state effect is keyed on the player and the play flag, so changing
                // either disposes the old effect and runs the new one.
                EffectHelpers.disposableEffect2(player, playingKey, playEffect as Function1<*, *>, fp)
                val player1 = playerState.value as PlayerHandle
                val listenerChanged = fp.changed(listenerState) or fp.changed(playerState)
                var listenerEffect = fp.rememberedValue()
                if (listenerChanged || listenerEffect === empty) {
                    listenerEffect = ListenerEffect(18, listenerState, playerState)
                    fp.updateRememberedValue(listenerEffect)
                }
                // The listener effect is keyed only on the player. A new listener reaches it
                // through listenerState rather than by restarting it.
                EffectHelpers.disposableEffect(player1, listenerEffect as Function1<*, *>, fp)
                var rememberedMedia = fp.rememberedValue()
                if (rememberedMedia === empty) {
                    rememberedMedia = MediaItemRef.fromUri("android.resource://" + context.packageName + "/" + rawResId)
                    fp.updateRememberedValue(rememberedMedia)
                }
                val mediaItem = rememberedMedia as MediaItemRef
                var rememberedReady = fp.rememberedValue()
                if (rememberedReady === empty) {
                    rememberedReady = StateHelpers.mutableStateOf(java.lang.Boolean.FALSE)
                    fp.updateRememberedValue(rememberedReady)
                }
                val readyState: ReadableState = rememberedReady as MutableState
                val player2 = playerState.value as PlayerHandle
                val playbackChanged = (playingChanged == 16384) or (fp.changed(callbackState) or fp.changed(playerState)) or
                    fp.changedInstance(mediaItem)
                var playbackEffect = fp.rememberedValue()
                val playingValue: Boolean
                val stateOfPlayer: Any?
                if (!playbackChanged && playbackEffect !== empty) {
                    playingValue = isPlaying
                    stateOfPlayer = playerState
                } else {
                    playingValue = isPlaying
                    stateOfPlayer = playerState
                    // Receives the ready flag and player holder so that it can update them. It is
                    // keyed below on the media item and player, and is rebuilt when the play flag,
                    // callback state, player state or media item changes.
                    playbackEffect = PlaybackEffect(playingValue, readyState, callbackState, stateOfPlayer, mediaItem, playerHolder, 1)
                    fp.updateRememberedValue(playbackEffect)
                }
                EffectHelpers.disposableEffect2(mediaItem, player2, playbackEffect as Function1<*, *>, fp)
                val player3 = playerState.value as PlayerHandle
                // The surface receives null until the saved flag is true, and after that the
                // current player.
                val shownPlayer = MiscHelpers.rememberStateOf(if (!(savedState.value as Boolean)) null else player3, fp)
                var rememberedContent = fp.rememberedValue()
                // The content lambda is remembered once and captures the first shownPlayer state,
                // modifier and scale mode; player changes still reach it through the state.
                if (rememberedContent === empty) {
                    val surface = PlayerSurfaceContent(shownPlayer, modifier, scaleMode, 2)
                    rememberedContent = LambdaWrap.wrap(RestartableLambda(surface, true, -1854681270))
                    fp.updateRememberedValue(rememberedContent)
                }
                val content = rememberedContent as Function2<Any?, Any?, Any?>
                // The root is a box aligned top-start, so the content and the overlay below share
                // the same origin.
                val measurePolicy = BoxHelpers.boxMeasurePolicy(Alignments.topStart, false)
                val compoundHash = fp.compoundKeyHash.hashCode()
                val locals = fp.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(fp, modifier)
                val nodeFactory = UiNodeSetters.nodeFactory
                fp.startReusableNode()
                if (fp.inserting) {
                    fp.createNode(nodeFactory)
                } else {
                    fp.useNode()
                }
                ComposeUtils.updateNode(fp, measurePolicy, UiNodeSetters.setMeasurePolicy)
                ComposeUtils.updateNode(fp, locals, UiNodeSetters.setLocals)
                ComposeUtils.updateNode(fp, compoundHash, UiNodeSetters.setCompoundHash)
                ComposeUtils.applyHash(fp, UiNodeSetters.applyHash)
                ComposeUtils.updateNode(fp, materialized, UiNodeSetters.setModifier)
                content.invoke(fp, 6)
                // The placeholder is emitted after the content, so it draws over the video until
                // readyState turns true. Both branches open a replace group with a distinct key so
                // that switching between them swaps the subtree cleanly.
                if (!(readyState.value as Boolean)) {
                    fp.startReplaceGroup(1586037075)
                    BoxHelpers.box(
                        DrawHelpers.background(SizeModifiers.FILL_MAX_SIZE, (fp.consume(ColorLocals.current) as AppColors).surface, ImageHelpers.rectangleShape),
                        fp,
                        0
                    )
                    fp.endGroup(false)
                } else {
                    fp.startReplaceGroup(1586212938)
                    fp.endGroup(false)
                }
                fp.endGroup(true)
                isPlaying = playingValue
            } else {
                fp.skipToGroupEnd()
            }
            val scope = fp.endRestartGroup()
            if (scope != null) {
                // The restart block captures the resolved flag and callbacks, so a restart keeps
                // using the remembered no-op lambdas instead of the caller's nulls.
                scope.block = VideoPlayerRestart(modifier, rawResId, playerOption, scaleMode, isPlaying, listener, callback, changed, defaults)
            }
        }

        /**
         * Composable that previews a home screen: a four-column grid of eight app labels and icons
         * fills the remaining height, and a row of four dock icons sits below it. darkText is
         * passed into each grid item.
         */
        @JvmStatic
        fun ThemeAppGrid(modifier: Modifier, darkText: Boolean, composer: Composer, changed: Int) {
            val fp = composer as Composer
            fp.startRestartGroup(8235975)
            // Only darkText's slot (bits 4–6) is computed here; modifier's slot comes from the
            // caller's changed bits as they are.
            val dirty = changed or (if (fp.changedBoolean(darkText)) 32 else 16)
            // The body is skipped only when bit 0 is clear and both slots read unchanged, which is
            // when dirty and 0x13 equals 18 (0x12).
            if (fp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                var rememberedApps = fp.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (rememberedApps === empty) {
                    // The order of this array is the grid order: camera, calendar, calculator,
                    // album, weather, notes, clock, settings. It is built once and remembered.
                    val pairs = arrayOfNulls<Pair<Int, Int>>(8)
                    pairs[0] = Pair(R.string.theme_app_camera_name, R.drawable.ic_theme_app_camera)
                    pairs[1] = Pair(R.string.theme_app_calendar_name, R.drawable.ic_theme_app_calendar)
                    val calculator = Pair(R.string.theme_app_calculator_name, R.drawable.ic_theme_app_calculator)
                    val album = Pair(R.string.theme_app_album_name, R.drawable.ic_theme_app_album)
                    val weather = Pair(R.string.theme_app_weather_name, R.drawable.ic_theme_app_weather)
                    val notes = Pair(R.string.theme_app_notes_name, R.drawable.ic_theme_app_notes)
                    val clock = Pair(R.string.theme_app_clock_name, R.drawable.ic_theme_app_clock)
                    val settings = Pair(R.string.theme_app_settings_name, R.drawable.ic_theme_app_settings)
                    pairs[2] = calculator
                    pairs[3] = album
                    pairs[4] = weather
                    pairs[5] = notes
                    pairs[6] = clock
                    pairs[7] = settings
                    rememberedApps = ListHelpers.listOf(pairs)
                    fp.updateRememberedValue(rememberedApps)
                }
                val apps = rememberedApps as List<*>
                var rememberedDock = fp.rememberedValue()
                if (rememberedDock === empty) {
                    rememberedDock = ListHelpers.listOf(
                        arrayOf(
                            R.drawable.ic_theme_app_phone, R.drawable.ic_theme_app_contacts,
                            R.drawable.ic_theme_app_browser, R.drawable.ic_theme_app_messages
                        )
                    )
                    fp.updateRememberedValue(rememberedDock)
                }
                val dockIcons = rememberedDock as List<*>
                val columnPolicy = ColumnHelpers.columnMeasurePolicy(Arrangements.top, Alignments.columnStart, fp, 0)
                val compoundHash = fp.compoundKeyHash.hashCode()
                val locals = fp.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(fp, modifier)
                val nodeFactory = UiNodeSetters.nodeFactory
                fp.startReusableNode()
                if (fp.inserting) {
                    fp.createNode(nodeFactory)
                } else {
                    fp.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                ComposeUtils.updateNode(fp, columnPolicy, setMeasurePolicy)
                val setLocals = UiNodeSetters.setLocals
                ComposeUtils.updateNode(fp, locals, setLocals)
                val hashValue: Int? = compoundHash
                val setCompoundHash = UiNodeSetters.setCompoundHash
                ComposeUtils.updateNode(fp, hashValue, setCompoundHash)
                val applyHash = UiNodeSetters.applyHash
                ComposeUtils.applyHash(fp, applyHash)
                val setModifier = UiNodeSetters.setModifier
                ComposeUtils.updateNode(fp, materialized, setModifier)
                // Four fixed columns lay the eight apps out in two rows of four.
                val gridCells = FixedGridCells(4)
                val base = BaseModifier.instance
                // Weight 1 makes the grid take the column's leftover height, pushing the dock row
                // to the bottom.
                val gridModifier = SizeModifiers.fillMaxWidth(base, 1.0f).then(WeightModifier(1.0f, true))
                val contentPadding = LayoutHelpers.paddingValues(27.0f, 0.0f, 2)
                val verticalSpacing = SpacedArrangement(20.0f, true, AlignmentFunction(25))
                val horizontalSpacing = SpacedArrangement(27.0f, true, AlignmentFunction(25))
                // The item lambda is rebuilt when darkText's slot reads changed (0x70 masked
                // equals 32) or the app list instance changes.
                val itemsChanged = ((dirty and 0x70) == 32) or fp.changedInstance(apps)
                var rememberedItems = fp.rememberedValue()
                if (itemsChanged || rememberedItems === empty) {
                    rememberedItems = TaggedEffect(apps, darkText, 3)
                    fp.updateRememberedValue(rememberedItems)
                }
                GridHelpers.lazyGrid(
                    gridCells, gridModifier, null, contentPadding, verticalSpacing, horizontalSpacing, null, false, null,
                    rememberedItems as Function1<*, *>, fp, 1772544, 916
                )
                val dockModifier = LayoutHelpers.paddingSymmetric(SizeModifiers.fillMaxWidth(base, 1.0f), 27.0f, 17.0f)
                // Dock icons are spaced 27 apart and centred vertically within the row.
                val rowPolicy = RowHelpers.rowMeasurePolicy(SpacedArrangement(27.0f, true, AlignmentFunction(25)), Alignments.rowCenter, fp, 54)
                val dockHash = fp.compoundKeyHash.hashCode()
                val dockLocals = fp.currentCompositionLocalMap
                val dockMaterialized = ModifierMaterializer.materialize(fp, dockModifier)
                fp.startReusableNode()
                if (fp.inserting) {
                    fp.createNode(nodeFactory)
                } else {
                    fp.useNode()
                }
                ComposeUtils.updateNode(fp, rowPolicy, setMeasurePolicy)
                ComposeUtils.updateNode(fp, dockLocals, setLocals)
                CommonHelpers.updateCompoundHash(dockHash, fp, setCompoundHash, fp, applyHash)
                ComposeUtils.updateNode(fp, dockMaterialized, setModifier)
                fp.startReplaceGroup(-1089755851)
                // Each dock icon has weight 1 and aspect ratio 1, so the four icons share the
                // width equally as squares; with no content description they are treated as
                // decorative.
                for (icon in dockIcons) {
                    ImageHelpers.painterImage(
                        ResourceHelpers.painterResource((icon as Number).toInt(), fp, 0), null,
                        ImageHelpers.aspectRatio(WeightModifier(1.0f, true), 1.0f), null, null, 0.0f, null, fp, 56, 120
                    )
                }
                GroupHelpers.endGroups(fp, false, true, true)
            } else {
                fp.skipToGroupEnd()
            }
            val scope = fp.endRestartGroup()
            if (scope != null) {
                scope.block = ThemePreviewRestart(modifier, darkText, changed, 1)
            }
        }

        /**
         * Composable showing the current time (HH:mm, 120sp) above the date (weekday, month and
         * day, 16sp) in a horizontally centred column. Both formats use the default locale current
         * at first composition and are remembered from then on. The time shown comes from
         * nowState, which is handed to the launched ticker effect.
         */
        @JvmStatic
        fun LockScreenClock(modifier: Modifier, darkText: Boolean, composer: Composer, changed: Int) {
            val fp = composer as Composer
            fp.startRestartGroup(1190044923)
            // Both slots are computed here, with modifier in bits 1–3 and darkText in bits 4–6;
            // the skip check is the same one ThemeAppGrid uses.
            val dirty = changed or (if (fp.changed(modifier)) 4 else 2) or (if (fp.changedBoolean(darkText)) 32 else 16)
            if (fp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                var rememberedDateFormat = fp.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (rememberedDateFormat === empty) {
                    rememberedDateFormat = SimpleDateFormat("EEEE, MMMM d", Locale.getDefault())
                    fp.updateRememberedValue(rememberedDateFormat)
                }
                val dateFormat = rememberedDateFormat as SimpleDateFormat
                var rememberedTimeFormat = fp.rememberedValue()
                if (rememberedTimeFormat === empty) {
                    rememberedTimeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                    fp.updateRememberedValue(rememberedTimeFormat)
                }
                val timeFormat = rememberedTimeFormat as SimpleDateFormat
                var rememberedNow = fp.rememberedValue()
                if (rememberedNow === empty) {
                    rememberedNow = StateHelpers.mutableStateOf(Date())
                    fp.updateRememberedValue(rememberedNow)
                }
                val nowState = rememberedNow as MutableState
                // Unit as the key means the ticker launches once when this enters composition and
                // is not restarted by recompositions.
                val effectKey = Unit
                var rememberedTicker = fp.rememberedValue()
                if (rememberedTicker === empty) {
                    rememberedTicker = TaggedSuspendLambda(nowState, null, 3)
                    fp.updateRememberedValue(rememberedTicker)
                }
                EffectHelpers.launchedEffect(fp, effectKey, rememberedTicker as Function2<*, *, *>)
                val horizontal = Alignments.columnCenter
                val columnPolicy = ColumnHelpers.columnMeasurePolicy(Arrangements.top, horizontal, fp, 48)
                val compoundHash = fp.compoundKeyHash.hashCode()
                val locals = fp.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(fp, modifier)
                val nodeFactory = UiNodeSetters.nodeFactory
                fp.startReusableNode()
                if (fp.inserting) {
                    fp.createNode(nodeFactory)
                } else {
                    fp.useNode()
                }
                ComposeUtils.updateNode(fp, columnPolicy, UiNodeSetters.setMeasurePolicy)
                ComposeUtils.updateNode(fp, locals, UiNodeSetters.setLocals)
                ComposeUtils.updateNode(fp, compoundHash, UiNodeSetters.setCompoundHash)
                ComposeUtils.applyHash(fp, UiNodeSetters.applyHash)
                ComposeUtils.updateNode(fp, materialized, UiNodeSetters.setModifier)
                val timeText = timeFormat.format(nowState.value as Date)
                // darkText set to true selects NeutralColors.light and false selects
                // ThemeColors.dark; the date text below uses the same choice.
                val textColor = if (darkText) NeutralColors.light else ThemeColors.dark
                val typographyLocal = TypographyLocals.current
                TextHelpers.text(
                    timeText, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copyWith((fp.consume(typographyLocal) as Typography).display, 0L, UnitPacking.sp(120), null, null, null, 0L, null, 0L, null, null, 16777213),
                    fp, 0, 0, 131066
                )
                val dateText = dateFormat.format(nowState.value as Date)
                TextHelpers.text(
                    dateText, null, if (darkText) NeutralColors.light else ThemeColors.dark, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copyWith((fp.consume(typographyLocal) as Typography).body, 0L, UnitPacking.sp(16), null, null, null, 0L, null, 0L, null, null, 16777213),
                    fp, 0, 0, 131066
                )
                fp.endGroup(true)
            } else {
                fp.skipToGroupEnd()
            }
            val scope = fp.endRestartGroup()
            if (scope != null) {
                scope.block = ThemePreviewRestart(modifier, darkText, changed, 0)
            }
        }

        /**
         * Composable showing a wallpaper preview filling the screen. It draws the wallpaper file,
         * overlays a lock-screen clock when the type is 0 or the app grid for any other type, and
         * adds a back button in the top-left. darkTextState starts true and is handed to a
         * launched effect built from the wallpaper.
         */
        @JvmStatic
        fun WallpaperPreview(navigator: NavHostController, wallpaper: WallpaperInfo?, composer: Composer, changed: Int) {
            val fp = composer as Composer
            fp.startRestartGroup(-480171355)
            // navigator is compared by instance in slot 0 and wallpaper by equality in slot 1.
            val dirty = (if (fp.changedInstance(navigator)) 4 else 2) or changed or (if (fp.changed(wallpaper)) 32 else 16)
            if (fp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                var rememberedDarkText = fp.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (rememberedDarkText === empty) {
                    rememberedDarkText = StateHelpers.mutableStateOf(java.lang.Boolean.TRUE)
                    fp.updateRememberedValue(rememberedDarkText)
                }
                val darkTextState = rememberedDarkText as MutableState
                val wallpaperPath = wallpaper?.path
                // True when the wallpaper's slot reads changed, which forces the remembered effect
                // to be rebuilt with the new wallpaper.
                val wallpaperChanged = (dirty and 0x70) == 32
                var rememberedEffect = fp.rememberedValue()
                if (wallpaperChanged || rememberedEffect === empty) {
                    rememberedEffect = WallpaperEffect(wallpaper, darkTextState, null)
                    fp.updateRememberedValue(rememberedEffect)
                }
                // The effect is keyed on the wallpaper path, so it relaunches when the path
                // changes; a null wallpaper gives a null key.
                EffectHelpers.launchedEffect(fp, wallpaperPath, rememberedEffect as Function2<*, *, *>)
                val base = BaseModifier.instance
                val decorated = ResourceHelpers.decorate(base)
                val fillMaxSize = SizeModifiers.FILL_MAX_SIZE
                val rootModifier = decorated.then(fillMaxSize)
                val measurePolicy = BoxHelpers.boxMeasurePolicy(Alignments.topStart, false)
                val compoundHash = fp.compoundKeyHash.hashCode()
                val locals = fp.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(fp, rootModifier)
                val nodeFactory = UiNodeSetters.nodeFactory
                fp.startReusableNode()
                if (fp.inserting) {
                    fp.createNode(nodeFactory)
                } else {
                    fp.useNode()
                }
                ComposeUtils.updateNode(fp, measurePolicy, UiNodeSetters.setMeasurePolicy)
                ComposeUtils.updateNode(fp, locals, UiNodeSetters.setLocals)
                ComposeUtils.updateNode(fp, compoundHash, UiNodeSetters.setCompoundHash)
                ComposeUtils.applyHash(fp, UiNodeSetters.applyHash)
                ComposeUtils.updateNode(fp, materialized, UiNodeSetters.setModifier)
                // With no wallpaper only the back button is drawn, and an empty replace group
                // keeps group positions consistent between the two branches.
                if (wallpaper == null) {
                    fp.startReplaceGroup(912754271)
                    fp.endGroup(false)
                } else {
                    fp.startReplaceGroup(912754272)
                    DrawHelpers.fileImage(File(wallpaper.path), fillMaxSize, fp, 1573296, 4024)
                    if (wallpaper.type == 0) {
                        fp.startReplaceGroup(-2080134866)
                        val topCenter = Alignments.topCenter
                        // The clock is aligned top-centre with 80 of top padding and fills the
                        // width.
                        LockScreenClock(
                            SizeModifiers.fillMaxWidth(
                                LayoutHelpers.padding(BoxScopeImpl.instance.align(base, topCenter), 0.0f, 80.0f, 0.0f, 0.0f, 13),
                                1.0f
                            ),
                            darkTextState.value as Boolean,
                            fp,
                            0
                        )
                        fp.endGroup(false)
                    } else {
                        fp.startReplaceGroup(-2079831934)
                        // The grid starts 100 below the top and fills the rest; changed 6 passes
                        // modifier's slot to it as already settled.
                        ThemeAppGrid(
                            LayoutHelpers.padding(base, 0.0f, 100.0f, 0.0f, 0.0f, 13).then(fillMaxSize),
                            darkTextState.value as Boolean,
                            fp,
                            6
                        )
                        fp.endGroup(false)
                    }
                    fp.endGroup(false)
                }
                val backPainter = ResourceHelpers.painterResource(R.drawable.ic_wallpaper_back, fp, 0)
                // The back button is 39 by 46, offset 11 from the left and 32 from the top.
                val backModifier = SizeModifiers.size(LayoutHelpers.padding(base, 11.0f, 32.0f, 0.0f, 0.0f, 12), 39.0f, 46.0f)
                val navigatorChanged = fp.changedInstance(navigator)
                var rememberedBack = fp.rememberedValue()
                // The back action is rebuilt only when the navigator instance changes.
                if (navigatorChanged || rememberedBack === empty) {
                    rememberedBack = NavigateBackAction(navigator, 24)
                    fp.updateRememberedValue(rememberedBack)
                }
                ImageHelpers.painterImage(
                    backPainter, "back", ClickHelpers.clickable(backModifier, rememberedBack as Function0<*>, 6),
                    null, null, 0.0f, null, fp, 56, 120
                )
                fp.endGroup(true)
            } else {
                fp.skipToGroupEnd()
            }
            val scope = fp.endRestartGroup()
            if (scope != null) {
                scope.block = WallpaperPreviewRestart(navigator, wallpaper, changed, 0)
            }
        }

        /**
         * Decides whether a fling hitting an edge is absorbed by the edge effect. It estimates how
         * far the fling would travel and compares that with the effect's current stretch distance
         * times distanceScale. When the fling fits, the effect absorbs it and the full velocity is
         * returned as consumed; otherwise 0 is returned and nothing is absorbed.
         */
        @JvmStatic
        fun absorbFlingVelocity(edgeEffect: EdgeEffect, velocity: Float, distanceScale: Float, density: ScreenDensity): Float {
            val friction = FlingConstants.friction
            // Scales density into a physical deceleration coefficient; for density 2.0 this is 2 ×
            // 386.0878 × 160 × 0.84, about 103780.
            val physicalCoefficient = (density.density() * 386.0878f * 160.0f * 0.84f).toDouble()
            val scaledVelocity = (Math.abs(velocity) * 0.35f).toDouble()
            val frictionCoefficient = FlingConstants.friction * physicalCoefficient
            val log = Math.log(scaledVelocity / frictionCoefficient)
            // Distance is exp(rate / (rate − 1) × ln(0.35 × |v| / (friction × coefficient))) ×
            // friction × coefficient, so it grows with speed and shrinks as density or friction
            // rise.
            val flingDistance = (Math.exp(FlingConstants.decelerationRate / FlingConstants.decelerationRateMinusOne * log) * frictionCoefficient).toFloat()
            val sdkInt = Build.VERSION.SDK_INT
            // Below API 31 the stretch distance is taken as 0, so only a fling whose computed
            // distance is not positive can be absorbed.
            if (flingDistance <= (if (sdkInt >= 31) EdgeEffectApi31.getDistance(edgeEffect) else 0.0f) * distanceScale) {
                val absorbVelocity = MathHelpers.velocityToInt(velocity)
                if (sdkInt >= 31) {
                    edgeEffect.onAbsorb(absorbVelocity)
                    return velocity
                }
                // On older releases a new absorb is started only once the previous one has
                // finished; the velocity counts as consumed either way.
                if (edgeEffect.isFinished) {
                    edgeEffect.onAbsorb(absorbVelocity)
                }
                return velocity
            }
            return 0.0f
        }

        @JvmStatic
        fun wrapSource(source: SourceStream): SourceWrapper {
            return SourceWrapper(source)
        }

        @JvmStatic
        fun wrapSink(sink: SinkStream): SinkWrapper {
            return SinkWrapper(sink)
        }

        @JvmStatic
        fun canBeSaved(value: Any?): Boolean {
            // Reports whether a value can be stored as saved state. Snapshot state qualifies only
            // with one of the three listed equality policies and a saveable value inside, where
            // null counts as saveable. Any other value must be an instance of one of the seven
            // SAVEABLE_TYPES; for example a String passes, and so does a boxed Int because it is
            // Serializable.
            if (value !is SnapshotState) {
                // Lambdas are rejected before the type loop because a Serializable lambda would
                // otherwise pass the Serializable check.
                if (value is LambdaMarker && value is Serializable) {
                    return false
                }
                for (index in 0 until 7) {
                    if (SAVEABLE_TYPES[index].isInstance(value)) {
                        return true
                    }
                }
                return false
            }
            if (value.policy() !== NeverEqualStatePolicy.instance &&
                value.policy() !== StructuralStatePolicy.instance &&
                value.policy() !== ReferentialStatePolicy.instance
            ) {
                return false
            }
            // Nested states recurse, so a state holding a state holding a String is saveable.
            val stateValue = value.value
            if (stateValue != null) {
                return canBeSaved(stateValue)
            }
            return true
        }

        @JvmStatic
        fun checkMainThread() {
            UiHelpers.checkState("Not in application's main thread", isMainThread())
        }

        @JvmStatic
        fun checkParallelism(parallelism: Int) {
            // Zero and negative levels fail with an illegal-argument error built from the level
            // and the message shown.
            if (parallelism >= 1) {
                return
            }
            Errors.illegalArgument(StringHelpers.append(parallelism, "Expected positive parallelism level, but got "))
        }

        /**
         * Copies each of the type's arguments into a list, in order, and combines it with the
         * type's attributes. A type with no arguments shares the single EMPTY set instead of
         * allocating one.
         */
        @JvmStatic
        fun collectTypeArguments(type: TypeRef): TypeArgumentSet {
            val typeSystem = TypeSystemOps.instance
            val arguments = typeSystem.argumentsOf(type as AbstractTypeRef)
            val count = typeSystem.sizeOf(arguments)
            val list = ArrayList<Any?>(count)
            for (index in 0 until count) {
                list.add(typeSystem.argumentAt(arguments, index) as TypeArgument)
            }
            if (!list.isEmpty()) {
                return TypeArgumentSet(ImmutableCollections.toImmutableList(CollectionsKt.m0(list, type.attributes())))
            }
            return TypeArgumentSet.EMPTY
        }

        @JvmStatic
        fun longEquals(first: Long, second: Long): Boolean {
            return first == second
        }

        /**
         * Collects until the first element and returns it. The collector stores the element and
         * aborts the flow with an AbortFlowException that it owns. An abort owned by any other
         * collector is rethrown, so nested first calls do not swallow each other's aborts.
         */
        @JvmStatic
        suspend fun first(flow: AsyncFlow): Any? {
            val empty = FlowSymbols.NULL
            val result = ValueRef(0)
            // The FlowSymbols.NULL sentinel tells "nothing emitted" apart from a null element, so
            // a flow whose first element is null returns null instead of failing.
            result.value = empty
            val collector = FirstValueCollector(result, 0)
            try {
                flow.collect(collector)
            } catch (abort: AbortFlowException) {
                if (abort.owner !== collector) {
                    throw abort
                }
            }
            val value = result.value
            if (value !== empty) {
                return value
            }
            // An empty flow fails with a no-such-element error carrying the message shown.
            Failures.noSuchElement("Expected at least one element")
            return null
        }

        /**
         * Same abort scheme as first, but the collector stores and stops at the first element the
         * predicate accepts. When none matches, the error message includes the predicate's string
         * form.
         */
        @JvmStatic
        suspend fun firstMatching(flow: AsyncFlow, predicate: Function2<Any?, Any?, Any?>): Any? {
            val empty = FlowSymbols.NULL
            val result = ValueRef(0)
            result.value = empty
            val collector = PredicateCollector(7, predicate, result)
            try {
                flow.collect(collector)
            } catch (abort: AbortFlowException) {
                if (abort.owner !== collector) {
                    throw abort
                }
            }
            val value = result.value
            if (value === empty) {
                throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
            }
            return value
        }

        /**
         * No sentinel is set here, so an empty flow returns ValueRef's initial value; the
         * collector is built with a different mode than first's.
         */
        @JvmStatic
        suspend fun firstOrNull(flow: AsyncFlow): Any? {
            val result = ValueRef(0)
            val collector = FirstValueCollector(result, 1)
            try {
                flow.collect(collector)
            } catch (abort: AbortFlowException) {
                if (abort.owner !== collector) {
                    throw abort
                }
            }
            return result.value
        }
    }

    /**
     * Accepts a buffer only when it starts at position 0 and is backed by an accessible array at
     * offset 0, so implementations may index buffer.array() directly with buffer positions. Any
     * other buffer fails the argument check before processBuffer is called.
     */
    open fun processArrayBacked(request: BufferRequest): BufferResult {
        val buffer = request.buffer
        ComposeUtils.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return processBuffer(request, buffer)
    }

    /**
     * Receives the same buffer that processArrayBacked validated; subclasses decide what the
     * result holds.
     */
    abstract fun processBuffer(request: BufferRequest, buffer: ByteBuffer): BufferResult

    /**
     * Decodes bytes from offset for length bytes into a String; undecodable input is reported as
     * DecodeFailure.
     */
    @Throws(DecodeFailure::class)
    abstract fun decode(bytes: ByteArray, offset: Int, length: Int): String

    abstract fun encode(text: String, dest: ByteArray, offset: Int, length: Int): Int
}
