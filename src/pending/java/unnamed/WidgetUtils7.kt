/*
 * Groups static helpers in one companion object: HTTP header lists kept as a flat name/value
 * array, reflective property accessor selection, binary searches over paragraph lists, Task
 * creation and blocking waits, widget action intents, WAV chunk scanning, bitmap filter dispatch,
 * and Compose functions for Lottie playback, a video player, transitions and a pull-to-refresh
 * header. The header helpers share one layout in which entries alternate name and value, so nameAt
 * and valueAt read positions 2i and 2i+1 and addHeader appends in pairs. The Compose functions
 * follow one pattern: derive dirty bits from the caller's flags, remember objects keyed on changed
 * inputs, emit nodes or delegate, then register a restart block that calls them again. awaitTask
 * and awaitTaskWithTimeout leave the final outcome to getTaskResult, and both applyFilter and
 * buildDefaultParams look filters up through findFilterByType.
 */
package unnamed

import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Looper
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View

import androidx.compose.ui.platform.LocalContext

import com.google.android.gms.tasks.Task
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterConfig
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterParamSpec

import java.io.File
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

abstract class WidgetUtils7 {
    constructor()

    constructor(i: Int)

    companion object {
        // @JvmField exposes each shared object below as a plain static field for Java callers; all
        // of them are built once, when the companion object is first initialized.
        @JvmField
        val serviceFactory: ServiceFactory = ServiceFactory(3)

        @JvmField
        val hashFunctionPrimary: HashFunction = HashFunction(CacheKeyTable(4), false, 1995369788)

        @JvmField
        val hashFunctionSecondary: HashFunction = HashFunction(CacheKeyTable(5), false, -65581083)

        @JvmField
        val lazyProvider: LazyProvider = LazyProvider(1)

        @JvmField
        val stateHolder: StateHolder = StateHolder()

        @JvmField
        val headerBytes: ByteArray = byteArrayOf(0, 0, 0, 0, 16, 0, -128, 0, 0, -86, 0, 56, -101, 113)

        @JvmField
        val footerBytes: ByteArray = byteArrayOf(0, 0, 33, 7, -45, 17, -122, 68, -56, -63, -54, 0, 0, 0)

        @JvmField
        val poolRegistry: PoolRegistry = PoolRegistry(19)

        // Fills a new builder's entries with the source's names and values in their stored order
        // through CollectionHelpers.addAll, so the builder starts as an editable copy of the same
        // alternating list.
        @JvmStatic
        fun toBuilder(headers: Headers): HeadersBuilder {
            val builder = HeadersBuilder(14, 0.toByte())
            CollectionHelpers.addAll(builder.entries as ArrayList<Any?>, headers.namesAndValues)
            return builder
        }

        // Values sit at odd positions of namesAndValues, so pair i's value is at 2i+1 and i = 2
        // reads index 5. When ArrayHelpers.getOrNull yields null, the text "value[2]" goes to
        // ThrowHelper.throwIndexOutOfBounds, and the null return after it is reached only if that
        // helper returns.
        @JvmStatic
        fun valueAt(headers: Headers, i: Int): String? {
            val value = ArrayHelpers.getOrNull(headers.namesAndValues, i * 2 + 1) as String?
            if (value != null) {
                return value
            }
            ThrowHelper.throwIndexOutOfBounds(StringConcat.joinWithChar("value[", i, ']'))
            return null
        }

        // Chooses how a property is read or written at runtime. It prefers a JVM getter or setter
        // method; without one it falls back to an inline-class unbox method or to the backing
        // field. In every case the accessor is bound to an owner when
        // PathUtils.isPropertyWithBackingField holds and left unbound otherwise. Static methods
        // and static fields must belong to top-level properties. Null comes back only when no
        // method or field exists.
        @JvmStatic
        fun createPropertyAccessor(kPropertyDescriptor: PropertyDescriptor, isGetter: Boolean): Accessor? {
            val propertyDescriptor = kPropertyDescriptor.descriptor
            // Descriptors accepted by PermissionDialogs.isPrimitive get the shared AccessorNone
            // and skip all of the lookup below.
            if (PermissionDialogs.isPrimitive(propertyDescriptor)) {
                return AccessorNone.INSTANCE
            }
            val propertyKClass = propertyDescriptor.receiver
            val descriptor = propertyDescriptor.owner
            // The resolved metadata provides the getter or setter signature. A missing signature
            // leaves method null, which sends the property to the field-based branches.
            val property = if (isGetter) TreeContext.resolve(propertyKClass).getterSignature else TreeContext.resolve(propertyKClass).setterSignature
            val method: Method? = if (property != null) descriptor.findMethod(property.name, property.desc) else null
            val accessorDelegated: Accessor
            if (method == null) {
                // An inline-class property with internal visibility is read through the inline
                // class's unbox method. The first parameter's type must resolve to a class, or a
                // ReflectionInternalError is thrown.
                if (PropertyHelpers.isInlineClass(propertyDescriptor) && VisibilityUtils.toVisibility(Flags.getVisibilityFlags(propertyKClass)) == Visibility.INTERNAL) {
                    val klass = PropertyHelpers.getInlineClassType((propertyDescriptor.parameters.first() as ParameterDescriptor).typeDescriptor())
                        ?: throw ReflectionInternalError("Underlying property of inline class $propertyDescriptor should have a field")
                    val inlineUnboxMethod = PropertyHelpers.findUnboxMethod(klass, propertyDescriptor)
                    // When PathUtils.isPropertyWithBackingField holds, the accessor is bound to
                    // the owner from PathUtils.getOwner; otherwise it stays unbound. The same
                    // split repeats in each branch below.
                    accessorDelegated = if (PathUtils.isPropertyWithBackingField(kPropertyDescriptor)) {
                        AccessorDelegated(inlineUnboxMethod, PathUtils.getOwner(kPropertyDescriptor.descriptor))
                    } else {
                        AccessorPlain(inlineUnboxMethod)
                    }
                } else {
                    val obj = propertyDescriptor.backingField
                    // With neither an accessor method nor a backing field, the failure goes to
                    // WidgetUtils9.newInstanceUnsupportedFailure and null is returned.
                    if (obj == null) {
                        WidgetUtils9.newInstanceUnsupportedFailure(propertyDescriptor, "No accessors or field is found for property ")
                        return null
                    }
                    // Companion fields of ordinary classes live in the enclosing class.
                    var isComplexCompanion = false
                    // For a companion object, the flag becomes true when the enclosing class is
                    // neither an interface nor an annotation class. For those two kinds it comes
                    // from the companion flag in the property's metadata flags, and it stays false
                    // when no enclosing descriptor is found.
                    if (descriptor is ClassDescriptor && descriptor.kind == ClassKind.COMPANION_OBJECT) {
                        val enclosingClass: Class<*> = JvmClassMapping.getJavaClass(descriptor as ReflectClass).enclosingClass
                        val enclosing = ClassRegistry.instance.classFor(enclosingClass)
                        val enclosingDescriptor = if (enclosing is ClassDescriptor) enclosing else null
                        if (enclosingDescriptor != null) {
                            isComplexCompanion = if (enclosingDescriptor.kind != ClassKind.INTERFACE && enclosingDescriptor.kind != ClassKind.ANNOTATION_CLASS) {
                                true
                            } else {
                                MetadataFlags.companionFlag.getValue(MetadataFlags.properties[6], propertyKClass)
                            }
                        }
                    }
                    // A static field is handled as a top-level property only when
                    // isComplexCompanion is false; a flagged companion field falls through to the
                    // instance branches. Setter accessors receive true as their nullability flag
                    // when the property type is not nullable.
                    accessorDelegated = if (!isComplexCompanion && Modifier.isStatic(obj.modifiers)) {
                        checkTopLevelProperty(kPropertyDescriptor)
                        if (isGetter) FieldPlain(obj, false, 2) else FieldSetterPlain(obj, !TypeUtils.isNullableType(propertyDescriptor.type), false, 2)
                    } else if (isGetter) {
                        if (PathUtils.isPropertyWithBackingField(kPropertyDescriptor)) {
                            FieldDelegated(obj, PathUtils.getOwner(kPropertyDescriptor.descriptor))
                        } else {
                            FieldPlain(obj, true, 0)
                        }
                    } else if (PathUtils.isPropertyWithBackingField(kPropertyDescriptor)) {
                        FieldSetterDelegated(obj, !TypeUtils.isNullableType(propertyDescriptor.type), PathUtils.getOwner(kPropertyDescriptor.descriptor))
                    } else {
                        FieldSetterPlain(obj, !TypeUtils.isNullableType(propertyDescriptor.type), true, 0)
                    }
                }
            } else if (!Modifier.isStatic(method.modifiers)) {
                accessorDelegated = if (PathUtils.isPropertyWithBackingField(kPropertyDescriptor)) {
                    MethodDelegated(method, PathUtils.getOwner(kPropertyDescriptor.descriptor))
                } else {
                    MethodPlain(6, 0, method, false)
                }
            } else {
                checkTopLevelProperty(kPropertyDescriptor)
                accessorDelegated = if (PathUtils.isPropertyWithBackingField(kPropertyDescriptor)) {
                    MethodStaticDelegated(method, false, PathUtils.getOwner(kPropertyDescriptor.descriptor))
                } else {
                    MethodPlain(6, 2, method, false)
                }
            }
            // Each branch that found a method or field ends here, and wrapCaller receives the
            // chosen accessor together with the descriptor, an empty list and false.
            return PropertyHelpers.wrapCaller(accessorDelegated, kPropertyDescriptor, EmptyItems.INSTANCE, false)
        }

        // Accepts only properties whose descriptor owner is a PackageDescriptor. Any other owner,
        // such as a class, is passed with the property to
        // ArgumentErrors.throwIllegalArgumentWithValues.
        @JvmStatic
        fun checkTopLevelProperty(kPropertyDescriptor: PropertyDescriptor) {
            if (kPropertyDescriptor.descriptor.owner is PackageDescriptor) {
                return
            }
            ArgumentErrors.throwIllegalArgumentWithValues(kPropertyDescriptor, "Only top-level properties are supported for now: ")
        }

        // Each Long packs two floats as raw IEEE bits, the first in the high 32 bits and the
        // second in the low 32. The result is the smaller of the two dst/src ratios, a uniform
        // scale that fits src inside dst. For example, src (100, 50) and dst (200, 200) give
        // min(2.0, 4.0) = 2.0. A zero src component yields an infinite or NaN ratio under float
        // division rules.
        @JvmStatic
        fun scaleFactor(src: Long, dst: Long): Float {
            return Math.min(
                    java.lang.Float.intBitsToFloat((dst shr 32).toInt()) / java.lang.Float.intBitsToFloat((src shr 32).toInt()),
                    java.lang.Float.intBitsToFloat((dst and 0xFFFFFFFFL).toInt()) / java.lang.Float.intBitsToFloat((src and 0xFFFFFFFFL).toInt())
            )
        }

        // Both ranges are closed, so a point lying exactly on the right or bottom edge counts as
        // inside.
        @JvmStatic
        fun containsPoint(rect: Rect2, x: Float, y: Float): Boolean {
            return x in rect.left..rect.right && y in rect.top..rect.bottom
        }

        // An empty item list maps to the shared ListHolder2.EMPTY instead of a new wrapper; any
        // other list is wrapped after a non-null check.
        @JvmStatic
        fun toSafeList(list: ListHolder): ListHolder2 {
            return if (list.items.size == 0) {
                ListHolder2.EMPTY
            } else {
                ListHolder2(Objects.requireNonNull(list.items))
            }
        }

        // Bit 2 of i2 marks label as defaulted and replaces it with "DeferredAnimation". The
        // DeferredAnimation is remembered per call site and rebuilt only when transition changes.
        // A TransitionEffect tied to both is handed to disposableEffect. While the transition is
        // seeking, the child animation's start and end are recomputed on each composition from the
        // segment's initial and target states, mapped through targetValueByState, with the spec
        // from transitionSpec.
        @JvmStatic
        fun rememberDeferredAnimation(transition: Transition, transitionHolder: TransitionHolder, label: String?, composer: Composer, i: Int, i2: Int): DeferredAnimation {
            val animationLabel = if ((i2 and 2) != 0) "DeferredAnimation" else label
            val composerImpl = composer as Composer
            val changed = composerImpl.changed(transition)
            var remembered = composerImpl.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (changed || remembered === empty) {
                remembered = DeferredAnimation(transition, transitionHolder, animationLabel)
                composerImpl.updateRememberedValue(remembered)
            }
            val animation = remembered as DeferredAnimation
            val effectChanged = composerImpl.changed(transition) or composerImpl.changedInstance(animation)
            var effect = composerImpl.rememberedValue()
            if (effectChanged || effect === empty) {
                effect = TransitionEffect(11, transition, animation)
                composerImpl.updateRememberedValue(effect)
            }
            SharedHelpers.disposableEffect(animation, effect as Function1<*, *>, composerImpl)
            if (transition.isSeeking()) {
                // When data is null there is no child animation to update, and the seek update is
                // skipped.
                val maybeState = animation.data.getValue() as DeferredAnimationData?
                if (maybeState != null) {
                    val parent = animation.transition
                    val lookup = maybeState.targetValueByState as (Any?) -> Any?
                    val spec = maybeState.transitionSpec as (Any?) -> Any?
                    maybeState.animation.updateInitialAndTargetValue(lookup.invoke(parent.getSegment().getInitialState()), lookup.invoke(parent.getSegment().getTargetState()), spec.invoke(parent.getSegment()) as AnimSpec)
                }
            }
            return animation
        }

        // Creates the DeferredTransition once per transition, seeding it with a vector built from
        // targetValue. updateAnimatedState then runs on every composition, so later initial
        // values, targets and specs reach the remembered state. A TransitionEffect keyed on the
        // transition and the state is registered through disposableEffect.
        @JvmStatic
        fun rememberDeferredTransition(transition: Transition, initialValue: Any?, targetValue: Any?, transitionSpec: AnimSpec?, transitionHolder: TransitionHolder, composer: Composer, i: Int): DeferredTransition {
            val composerImpl = composer as Composer
            val changed = composerImpl.changed(transition)
            var remembered = composerImpl.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (changed || remembered === empty) {
                // Snapshot reads are made non-observable while the factory builds the initial
                // vector, so state read there is not tracked by this composition. The finally
                // block restores the previous read observer even if the factory throws.
                val snapshot = SnapshotHelpers.currentSnapshot()
                val readObserver = if (snapshot != null) snapshot.getReadObserver() else null
                val previous = SnapshotHelpers.makeCurrentNonObservable(snapshot)
                val created = try {
                    // The holder's factory maps targetValue to a VectorValue, which is reset
                    // before it seeds the DeferredTransition together with initialValue.
                    val vector = (transitionHolder.factory as (Any?) -> Any?).invoke(targetValue) as VectorValue
                    vector.reset()
                    DeferredTransition(transition, initialValue, vector, transitionHolder)
                } finally {
                    SnapshotHelpers.restoreNonObservable(snapshot, previous, readObserver)
                }
                composerImpl.updateRememberedValue(created)
                remembered = created
            }
            val state = remembered as DeferredTransition
            updateAnimatedState(transition, state, initialValue, targetValue, transitionSpec, composerImpl, 0)
            val effectChanged = composerImpl.changed(transition) or composerImpl.changed(state)
            var effect = composerImpl.rememberedValue()
            if (effectChanged || effect === empty) {
                effect = TransitionEffect(12, transition, state)
                composerImpl.updateRememberedValue(effect)
            }
            SharedHelpers.disposableEffect(state, effect as Function1<*, *>, composerImpl)
            return state
        }

        // Builds a map from each param spec's key to its default value, in spec order. An unknown
        // filter type or a null spec list yields an empty map. The initial capacity is at least
        // 16. A repeated key keeps its first position but takes the later spec's default, because
        // LinkedHashMap.put does not reorder an existing key.
        @JvmStatic
        fun buildDefaultParams(diyFilterConfig: DiyFilterConfig): LinkedHashMap<String, Any?> {
            val filter = findFilterByType(diyFilterConfig.type)
            var paramSpecs: Iterable<*>? = if (filter != null) filter.getParamSpecs(diyFilterConfig) else null
            if (paramSpecs == null) {
                paramSpecs = EmptyItems.INSTANCE as Iterable<*>
            }
            val capacity = MapSizing.capacityFor(IterableSizes.sizeOrDefault(paramSpecs))
            val linkedHashMap = LinkedHashMap<String, Any?>(if (capacity < 16) 16 else capacity)
            for (item in paramSpecs) {
                val diyFilterParamSpec = item as DiyFilterParamSpec
                linkedHashMap.put(diyFilterParamSpec.key, diyFilterParamSpec.defaultValue)
            }
            return linkedHashMap
        }

        // The three event helpers append a node element that wraps the callback to the modifier
        // chain; key, preview-key and rotary-scroll events each use their own element type.
        @JvmStatic
        fun onKeyEvent(modifier: Modifier, function1: Function1<Any, Boolean>): Modifier {
            return modifier.then(KeyEventElement(function1))
        }

        @JvmStatic
        fun onPreviewKeyEvent(modifier: Modifier, function1: Function1<Any, Boolean>): Modifier {
            return modifier.then(PreviewKeyEventElement(function1))
        }

        @JvmStatic
        fun onRotaryScrollEvent(modifier: Modifier, function1: Function1<Any, Boolean>): Modifier {
            return modifier.then(RotaryScrollElement(function1))
        }

        // Scans DiyFilterRegistry.FILTERS in order and compares names ignoring case, so "ABC"
        // matches a filter named "abc". The first match wins, and null means no registered filter
        // has that name.
        @JvmStatic
        fun findFilterByType(str: String): DiyFilterType? {
            val iterator = DiyFilterRegistry.FILTERS.iterator()
            while (iterator.hasNext()) {
                val filter = iterator.next() as DiyFilterType
                if (filter.getName().equals(str, ignoreCase = true)) {
                    return filter
                }
            }
            return null
        }

        // Binary search for the paragraph whose half-open range [start, end) contains character
        // offset i; the paragraphs must be sorted and contiguous. With [0,10), [10,25), [25,40)
        // and i = 12, the first midpoint is 1, and 10 <= 12 < 25, so 1 is returned. An empty list
        // throws from last(), and an offset beyond the last end is reported through
        // Preconditions.check before the search.
        @JvmStatic
        fun findParagraphIndex(i: Int, list: List<*>): Int {
            val end = (list.last() as Paragraph).end
            if (i > (list.last() as Paragraph).end) {
                Preconditions.check("Index $i should be less or equal than last line's end $end")
            }
            var high = list.size - 1
            var low = 0
            var found = 0
            while (true) {
                if (low > high) {
                    // The search ended without a hit, so the insertion point low is encoded as
                    // -(low + 1), which is always negative.
                    found = -(low + 1)
                    break
                }
                // The unsigned shift halves the sum correctly even when low + high exceeds
                // Int.MAX_VALUE.
                found = (low + high) ushr 1
                val paragraph = list[found] as Paragraph
                // A result of 1 means the paragraph lies after i, -1 means it ends at or before i,
                // and 0 means it contains i.
                val comparison = if (paragraph.start > i) 1 else if (paragraph.end <= i) -1 else 0
                if (comparison < 0) {
                    low = found + 1
                    continue
                }
                if (comparison <= 0) {
                    break
                }
                high = found - 1
            }
            // Only an in-range hit returns directly. A negative code is described with the full
            // paragraph list through Preconditions.check, and the same value is returned if that
            // call does not throw.
            if (found >= 0 && found < list.size) {
                return found
            }
            Preconditions.check(StringConcat.startBuilder(found, "Found paragraph index ", " should be in range [0, ").append(list.size)
                    .append(").\nDebug info: index=").append(i).append(", paragraphs=[")
                    .append(JoinHelpers.joinToString(31, null, list, ParagraphFormatter(5))).append(']').toString())
            return found
        }

        // Runs the same search over line ranges [startLine, endLine). With [0,3), [3,8), [8,10),
        // lineIndex 5 returns 1, while lineIndex 12 ends with low = 3 and returns -4. An empty
        // list skips the loop and returns -1.
        @JvmStatic
        fun findParagraphByLineIndex(lineIndex: Int, list: List<*>): Int {
            var high = list.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val paragraph = list[mid] as Paragraph
                val comparison = if (paragraph.startLine > lineIndex) 1 else if (paragraph.endLine <= lineIndex) -1 else 0
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        // Maps a vertical offset to a paragraph index over [top, bottom), clamping at both ends.
        // An offset of 0 or less returns 0, and an offset at or below the last bottom returns the
        // last index. With bottoms 20, 45 and 70, an offset of 80 gives 2 and 30 finds 1. An
        // offset in a gap between paragraphs returns a negative insertion code. An empty list
        // throws from last() unless the offset is 0 or less.
        @JvmStatic
        fun findLineForOffsetY(binarySearchRange: ArrayList<*>, i: Float): Int {
            if (i <= 0.0f) {
                return 0
            }
            if (i >= (binarySearchRange.last() as Paragraph).bottom) {
                return binarySearchRange.size - 1
            }
            var high = binarySearchRange.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val paragraph = binarySearchRange[mid] as Paragraph
                val comparison = if (paragraph.top > i) 1 else if (paragraph.bottom <= i) -1 else 0
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        // Starts at the paragraph that contains the range's minimum and walks forward, invoking
        // action on each non-empty paragraph until one starts at or after the range's maximum.
        // With [0,10), [10,25), [25,40), a minimum of 12 and a maximum of 30, action runs for
        // indexes 1 and 2. A paragraph with start == end is skipped but does not stop the walk.
        @JvmStatic
        fun forEachLineInRange(paragraphs: ArrayList<*>, textRange: Long, action: Function1<Paragraph, Unit>) {
            val paragraphIndex: Int = findParagraphIndex(TextRange.getMin(textRange), paragraphs)
            val size = paragraphs.size
            for (i in paragraphIndex until size) {
                val paragraph = paragraphs[i] as Paragraph
                if (paragraph.start >= TextRange.getMax(textRange)) {
                    return
                }
                if (paragraph.start != paragraph.end) {
                    action.invoke(paragraph)
                }
            }
        }

        // Returns a TaskImpl that already holds the exception, so callers can hand back a failed
        // task without scheduling any work.
        @JvmStatic
        fun failedTask(exc: Exception): TaskImpl {
            val task = TaskImpl()
            task.setException(exc)
            return task
        }

        // The result-side counterpart: the returned TaskImpl already holds obj as its result.
        @JvmStatic
        fun completedTask(obj: Any?): TaskImpl {
            val task = TaskImpl()
            task.setResult(obj)
            return task
        }

        /**
         * Unwraps a component holder into the given type.
         *
         * @param type class of the wanted component
         * @param holder the component holder to unwrap
         * @return the unwrapped component
         */
        @JvmStatic
        fun unwrapComponent(type: Class<*>, holder: Any): Any? {
            // A Holder is returned after Class.cast, which throws ClassCastException when the
            // holder is not an instance of type.
            if (holder is Holder) return type.cast(holder)
            if (holder !is Owner) {
                throw IllegalStateException("Given component holder ${holder.javaClass} does not implement ${Holder::class.java} or ${Owner::class.java}")
            }
            // An Owner is unwrapped recursively, so chains of owners are followed until a Holder
            // appears; any other object ends in the IllegalStateException above.
            return unwrapComponent(type, holder.component())
        }

        // Builds the fill-in Intent for a widget action. For a RunCallbackAction,
        // invokeParametersDataBlock turns action.data into ActionParameters for the callback
        // intent. For a LambdaAction, actionContext.componentName addresses the receiver, and the
        // key and widget id travel as extras with action ACTION_TRIGGER_LAMBDA. Both results pass
        // through ActionIntents.withExtras with the context and request code. A missing component
        // name or another action type yields null after the error is reported.
        @JvmStatic
        fun createFillInIntent(action: Action, actionContext: ActionContext, requestCode: Int, invokeParametersDataBlock: Function1<Any?, Any?>): Intent? {
            val appWidgetId: Int = actionContext.id
            when (action) {
                is RunCallbackAction -> {
                    val context = actionContext.context
                    return ActionIntents.withExtras(CallbackIntents.createIntent(context, action.callback, appWidgetId, invokeParametersDataBlock.invoke(action.data) as ActionParameters), actionContext, requestCode)
                }
                is LambdaAction -> {
                    return actionContext.componentName?.let { componentName: ComponentName ->
                        val invoke: String = action.key
                        ActionIntents.withExtras(Intent().setComponent(componentName).setAction("ACTION_TRIGGER_LAMBDA").putExtra("EXTRA_ACTION_KEY", invoke).putExtra("EXTRA_APPWIDGET_ID", appWidgetId), actionContext, requestCode)
                    } ?: run {
                        Logger2.error("In order to use LambdaAction, actionBroadcastReceiver must be provided")
                        return@run null
                    }
                }
                else -> {
                    ActionErrors.unsupportedAction(action, "Cannot create fill-in Intent for action type: ")
                    return null
                }
            }
        }

        // Dispatches on the action type as createFillInIntent does, but wraps the Intent in a
        // broadcast PendingIntent with request code 0. Each intent gets a data URI from
        // ActionIntents.dataUri built from the context, the request code and, for lambdas, the
        // action key. Intent equality for PendingIntent compares data but ignores extras, so this
        // keeps different actions and widgets from sharing one PendingIntent.
        @JvmStatic
        fun createPendingIntent(action: Action, actionContext: ActionContext, requestCode: Int, invokeParametersDataBlock: Function1<Any?, Any?>): PendingIntent? {
            val appWidgetId: Int = actionContext.id
            val context = actionContext.context
            when (action) {
                is RunCallbackAction -> {
                    val intent = CallbackIntents.createIntent(context, action.callback, appWidgetId, invokeParametersDataBlock.invoke(action.data) as ActionParameters)
                    intent.data = ActionIntents.dataUri(actionContext, requestCode, 5, "")
                    return PendingIntent.getBroadcast(context, 0, intent, 201326592)
                }
                is LambdaAction -> {
                    return actionContext.componentName?.let { componentName: ComponentName ->
                        val invoke: String = action.key
                        val putExtra: Intent = Intent().setComponent(componentName).setAction("ACTION_TRIGGER_LAMBDA").putExtra("EXTRA_ACTION_KEY", invoke).putExtra("EXTRA_APPWIDGET_ID", appWidgetId)
                        putExtra.data = ActionIntents.dataUri(actionContext, requestCode, 5, invoke)
                        // This return leaves createPendingIntent directly from inside let, so the
                        // elvis branch runs only when componentName is null.
                        return PendingIntent.getBroadcast(context, 0, putExtra, 201326592)
                    } ?: run {
                        Logger2.error("In order to use LambdaAction, actionBroadcastReceiver must be provided")
                        return@run null
                    }
                }
                else -> {
                    ActionErrors.unsupportedAction(action, "Cannot create PendingIntent for action type: ")
                    return null
                }
            }
        }

        // Each character must lie in '!'..'~' (0x21 to 0x7E), which rules out space, control
        // characters, DEL and non-ASCII. A space at index 3 throws "Unexpected char 0x20 at 3 in
        // header name: ...", and the hex is padded to two digits, so a tab prints as 0x09. An
        // empty name is not thrown on here; the message goes to Logger2.error instead.
        @JvmStatic
        fun checkHeaderName(name: String) {
            if (name.length > 0) {
                val length = name.length
                var i = 0
                while (i < length) {
                    val charAt = name[i]
                    if ('!' <= charAt && charAt < '\u007f') {
                        i++
                        continue
                    }
                    val hex = charAt.code.toString(16)
                    throw IllegalArgumentException(StringBuilder("Unexpected char 0x").append(if (hex.length < 2) "0" + hex else hex).append(" at ").append(i)
                            .append(" in header name: ").append(name).toString())
                }
                return
            }
            Logger2.error("name is empty")
        }

        // A value may contain only tab and 0x20 to 0x7E. A newline at index 5 of header X throws
        // "Unexpected char 0x0a at 5 in X value: ...", and the value is appended only when
        // UrlUtil.isEmpty(name) is false. An empty value passes.
        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            val length = value.length
            for (i in 0 until length) {
                val charAt = value[i]
                if (charAt != '\t' && (' ' > charAt || charAt >= '\u007f')) {
                    val hex = charAt.code.toString(16)
                    throw IllegalArgumentException(StringBuilder("Unexpected char 0x").append(if (hex.length < 2) "0" + hex else hex).append(" at ").append(i)
                            .append(" in ").append(name).append(" value").append(if (UrlUtil.isEmpty(name)) "" else ": " + value).toString())
                }
            }
        }

        @JvmStatic
        fun evaluate(set: ItemStore, path: TreePath): Boolean {
            return set.contains(path)
        }

        // Returns false for the eight hop-by-hop header names, compared ignoring case, and true
        // for any other name. A null name matches none of them and so counts as end-to-end.
        // mergeHeaders relies on this to decide which entries survive.
        @JvmStatic
        fun isEndToEndHeader(str: String?): Boolean {
            return !"Connection".equals(str, true) && !"Keep-Alive".equals(str, true) && !"Proxy-Authenticate".equals(str, true) && !"Proxy-Authorization".equals(str, true) && !"TE".equals(str, true) && !"Trailers".equals(str, true) && !"Transfer-Encoding".equals(str, true) && !"Upgrade".equals(str, true)
        }

        @JvmStatic
        fun createEmptyHolder(): EmptyHolder {
            return EmptyHolder()
        }

        // Shows a composition frozen at a progress value supplied by the caller. Bit 0x800 of i3
        // marks contentScale as defaulted and replaces it with ContentScales.FIT. The remembered
        // FixedProgress is rebuilt when the composer reports that progress changed, or when the
        // caller's bits already mark it as changed. The restart block re-invokes this function
        // with the resolved scale.
        @JvmStatic
        fun LottieProgressAnimation(composition: LottieComposition?, progress: Float, modifier: Modifier, contentScale: ContentScale?, composer: Composer, i: Int, i2: Int, i3: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1170781710)
            val center = Alignments.CENTER
            val scale = if ((i3 and 0x800) != 0) ContentScales.FIT else contentScale
            composerImpl.startReplaceGroup(185155711)
            val changed = ((i and 0x70) xor 0x30) > 32 && composerImpl.changed(progress) || (i and 0x30) == 32
            var remembered = composerImpl.rememberedValue()
            if (changed || remembered === ComposerConstants.EMPTY) {
                remembered = FixedProgress(progress)
                composerImpl.updateRememberedValue(remembered)
            }
            val progressProvider = remembered as Function0<*>
            composerImpl.end(false)
            // The packed ints forward the caller's change bits for the parameters given through.
            // The last argument, 0x6000, sets the default flags that LottieAnimationInternal
            // checks for clipTextToBoundingBox and fontMap.
            LottieAnimationInternal(composition, progressProvider, modifier, false, false, true, false, RenderMode.AUTOMATIC, false, center, scale, true, false, null, AsyncUpdates.AUTOMATIC,
                    false, composerImpl,
                    (i and 0x380) or 0x40000008 or (i and 0x1c00) or (0xe000 and i) or (i and 0x70000) or (i and 0x380000) or (0x1c00000 and i) or (0xe000000 and i),
                    (i2 and 0x3fe) or (0x70000 and (i2 shl 3)) or ((i2 shl 9) and 0x380000), 24576)
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LottieProgressRestarter(composition, progress, modifier, scale, i, i2, i3)
            }
        }

        // Wraps value in a SnapshotMutableState with the STRUCTURAL equality policy;
        // LottieAnimationInternal and rememberUpdatedState both build their states here.
        @JvmStatic
        fun createMutableState(value: Any?): SnapshotMutableState {
            val policy = EqualityPolicies.STRUCTURAL
            return SnapshotMutableState(value, policy)
        }

        // Returns a fresh list filled by ItemStore.collectInto for path; collectInto further down
        // fills a list owned by the caller instead.
        @JvmStatic
        fun collectToList(set: ItemStore, path: TreePath): ArrayList<TreePath?> {
            val arrayList = ArrayList<TreePath?>()
            set.collectInto(path, arrayList)
            return arrayList
        }

        /**
         * Remembers a state whose value is set to [value] on every recomposition.
         */
        @JvmStatic
        fun rememberUpdatedState(value: Any?, composer: Composer): WritableState {
            val composerImpl = composer as Composer
            var rememberedValue = composerImpl.rememberedValue()
            // The state is created only on the first composition and reused afterwards, so anyone
            // holding it sees the latest argument after the setValue call below.
            if (rememberedValue === ComposerConstants.EMPTY) {
                rememberedValue = createMutableState(value)
                composerImpl.updateRememberedValue(rememberedValue)
            }
            val state = rememberedValue as WritableState
            state.setValue(value)
            return state
        }

        // Plays a composition through an animator instead of a fixed progress. Bit 0x40 of i3
        // defaults iterations to 1, and bit 0x800 defaults renderMode to AUTOMATIC.
        // animateComposition is started as playing. The remembered ProgressReader is rebuilt only
        // when the progress state object changes. It is passed on as a function, so
        // LottieAnimationInternal receives a reader rather than one fixed value.
        @JvmStatic
        fun LottieComposition(composition: LottieComposition?, modifier: Modifier, iterations: Int, renderMode: RenderMode?, composer: Composer, i: Int, i2: Int, i3: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1331239405)
            val iterationCount = if ((i3 and 0x40) != 0) 1 else iterations
            val mode = if ((i3 and 0x800) != 0) RenderMode.AUTOMATIC else renderMode
            val center = Alignments.CENTER
            val progressState = ComposeExtras.animateComposition(composition, true, iterationCount, composerImpl, 896)
            composerImpl.startReplaceGroup(185157769)
            val changed = composerImpl.changed(progressState)
            var remembered = composerImpl.rememberedValue()
            if (changed || remembered === ComposerConstants.EMPTY) {
                remembered = ProgressReader(15, progressState)
                composerImpl.updateRememberedValue(remembered)
            }
            val progress = remembered as Function0<*>
            composerImpl.end(false)
            LottieAnimationInternal(composition, progress, modifier, false, false, true, false, mode, false, center, ContentScales.FIT, true, false, null, AsyncUpdates.AUTOMATIC, false, composerImpl,
                    (0x380 and (i shl 3)) or 0x40000008 or ((i2 shl 18) and 0x1c00000), 32768, 0)
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LottieLoopRestarter(composition, modifier, iterationCount, mode, i, i2, i3)
            }
        }

        // Walks chunk headers from the current peek position and returns the first one whose id
        // equals type. Each skipped chunk costs its 8-byte header plus the payload, plus one byte
        // when the payload size is odd: size 13 skips 22 bytes, and size 14 also skips 22. A skip
        // larger than Int.MAX_VALUE cannot be passed to skip, so the loop breaks and a
        // ParserException names the last id.
        @JvmStatic
        @Throws(ParserException::class)
        fun findWavChunk(type: Int, peek: ExtractorInput, scratch: ParsableBytes): ChunkHeader {
            var chunk: ChunkHeader = ChunkHeader.peek(peek, scratch)
            var chunkId = 0
            while (true) {
                chunkId = chunk.id
                if (chunkId == type) {
                    return chunk
                }
                ChunkLog.logIgnored(chunkId, "Ignoring unknown WAV chunk: ")
                val size = chunk.size
                // Chunks are padded to an even number of bytes.
                var bytesToSkip = 8L + size
                if (size % 2L != 0L) {
                    bytesToSkip = 9L + size
                }
                if (bytesToSkip > 2147483647L) {
                    break
                }
                peek.skip(bytesToSkip.toInt())
                chunk = ChunkHeader.peek(peek, scratch)
            }
            throw ParserException.create("Chunk is too large (~2GB+) to skip; id: $chunkId")
        }

        // Renders a composition for both wrappers above. After the defaults from i3 are applied,
        // one LottieDrawable and one Matrix are remembered for the life of the call site, and a
        // nullable state is reset whenever composition changes. A null composition or one with
        // zero duration renders only an empty box with modifier. Otherwise a canvas sized by
        // LottieSizeElement draws through LottieDrawBlock, which receives every resolved option,
        // the context and the progress function. The restart blocks carry the resolved values, not
        // the original arguments.
        @JvmStatic
        fun LottieAnimationInternal(composition: LottieComposition?, progress: Function0<*>, modifier: Modifier, outlineMasksAndMattes: Boolean, applyOpacityToLayers: Boolean, applyShadowToLayers: Boolean, enableMergePaths: Boolean, renderMode: RenderMode?, maintainOriginalImageBounds: Boolean, alignment: Alignment?, contentScale: ContentScale?, clipToCompositionBounds: Boolean, clipTextToBoundingBox: Boolean, fontMap: Map<*, *>?, asyncUpdates: AsyncUpdates?, safeMode: Boolean, composer: Composer, i: Int, i2: Int, i3: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(382909894)
            // Bits of i3 mark the parameters left at their defaults.
            var outline = outlineMasksAndMattes
            if ((i3 and 8) != 0) {
                outline = false
            }
            var applyOpacity = applyOpacityToLayers
            if ((i3 and 0x10) != 0) {
                applyOpacity = false
            }
            var applyShadow = applyShadowToLayers
            if ((i3 and 0x20) != 0) {
                // Unlike the other boolean options, applyShadowToLayers and
                // clipToCompositionBounds default to true.
                applyShadow = true
            }
            var mergePaths = enableMergePaths
            if ((i3 and 0x40) != 0) {
                mergePaths = false
            }
            val mode = if ((i3 and 0x80) != 0) RenderMode.AUTOMATIC else renderMode
            var maintainBounds = maintainOriginalImageBounds
            if ((i3 and 0x100) != 0) {
                maintainBounds = false
            }
            val align = if ((i3 and 0x400) != 0) Alignments.CENTER else alignment
            val scale = if ((i3 and 0x800) != 0) ContentScales.FIT else contentScale
            var clipToComposition = clipToCompositionBounds
            if ((i3 and 0x1000) != 0) {
                clipToComposition = true
            }
            var clipText = clipTextToBoundingBox
            if ((i3 and 0x2000) != 0) {
                clipText = false
            }
            val fonts = if ((i3 and 0x4000) != 0) null else fontMap
            val updates = if ((i3 and 0x8000) != 0) AsyncUpdates.AUTOMATIC else asyncUpdates
            var safe = safeMode
            if ((i3 and 0x10000) != 0) {
                safe = false
            }
            composerImpl.startReplaceGroup(185152185)
            var drawableValue = composerImpl.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (drawableValue === empty) {
                drawableValue = LottieDrawable()
                composerImpl.updateRememberedValue(drawableValue)
            }
            val drawable = drawableValue as LottieDrawable
            composerImpl.end(false)
            composerImpl.startReplaceGroup(185152232)
            var matrixValue = composerImpl.rememberedValue()
            if (matrixValue === empty) {
                matrixValue = Matrix()
                composerImpl.updateRememberedValue(matrixValue)
            }
            val matrix = matrixValue as Matrix
            composerImpl.end(false)
            composerImpl.startReplaceGroup(185152312)
            val compositionChanged = composerImpl.changed(composition)
            var stateValue = composerImpl.rememberedValue()
            // A new composition gets a fresh state holding null, so nothing stored for the
            // previous composition carries over.
            if (compositionChanged || stateValue === empty) {
                stateValue = createMutableState(null)
                composerImpl.updateRememberedValue(stateValue)
            }
            val dynamicState = stateValue as WritableState
            composerImpl.end(false)
            composerImpl.startReplaceGroup(185152364)
            // This branch closes the replace group before drawing, and the else branch closes it
            // after the box, so both paths leave the groups balanced.
            if (composition != null && composition.duration != 0.0F) {
                composerImpl.end(false)
                val bounds: Rect = composition.bounds
                val context = composerImpl.consume(LocalContext) as Context
                val width = bounds.width()
                val height = bounds.height()
                // The element receives the composition's bounds in pixels; bounds 0,0 to 300,200
                // give width 300 and height 200.
                Canvases.canvas(modifier.then(LottieSizeElement(width, height)),
                        LottieDrawBlock(bounds, scale, align, matrix, drawable, mergePaths, safe, mode, updates, composition, fonts,
                        outline, applyOpacity, applyShadow, maintainBounds, clipToComposition, clipText, context, progress, dynamicState), composerImpl, 0)
                val scope = composerImpl.endRestartGroup()
                if (scope != null) {
                    scope.updateBlock = LottieAnimationRestarter(composition, progress, modifier, outline, applyOpacity, applyShadow, mergePaths, mode, maintainBounds, align, scale, clipToComposition, clipText, fonts, updates, safe, i, i2, i3,
                            1)
                    return
                }
            } else {
                Boxes.box(modifier, composerImpl, (i shr 6) and 0xe)
                composerImpl.end(false)
                val scope = composerImpl.endRestartGroup()
                if (scope != null) {
                    scope.updateBlock = LottieAnimationRestarter(composition, progress, modifier, outline, applyOpacity, applyShadow, mergePaths, mode, maintainBounds, align, scale, clipToComposition, clipText, fonts, updates, safe, i, i2, i3, 0)
                }
            }
        }

        // Reads attr from the platform Animation_Activity style and returns its resource id, or -1
        // when the style does not set it. The TypedArray is recycled right after the read and must
        // not be used afterwards.
        @JvmStatic
        fun resolveAnimationResource(context: Context, attr: Int): Int {
            val obtainStyledAttributes: TypedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resourceId = obtainStyledAttributes.getResourceId(0, -1)
            obtainStyledAttributes.recycle()
            return resourceId
        }

        // Composes the video area. An outer clickable box holds an inner box, sized by the aspect
        // ratio and aspectMode, which contains the VideoSurface, an optional shutter and an
        // optional artwork or last-frame image. stateBits == 4 means the composer reported that
        // state changed, and that rebuilds every remembered effect and callback keyed on state. In
        // the executing path, the shutter color and buffering mode handed to the restart block
        // become Colors.SHUTTER and BufferingMode.Never, and the controls, timeline and errors
        // flags become true. The skip path passes the caller's values through.
        @JvmStatic
        fun VideoPlayer(state: ModuleScope, modifier: Modifier, surfaceType: VideoSurfaceType, aspectMode: VideoAspectMode, shutterColor: Long, showLastFrame: Boolean, showControls: Boolean, bufferingMode: BufferingMode, showTimeline: Boolean, showErrors: Boolean, composer: Composer, i: Int) {
            val aspectRatio = state.aspectRatio
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1559915072)
            val dirty0 = (if (composerImpl.changed(state)) 4 else 2) or i or (if (composerImpl.changed(modifier)) 32 else 16)
            val dirty = (if ((i and 0xc00) == 0) dirty0 or (if (composerImpl.changed(aspectMode.ordinal)) 2048 else 1024) else dirty0) or 0x36d86000
            var color = shutterColor
            var controls = showControls
            var timeline = showTimeline
            var errors = showErrors
            val mode: BufferingMode
            if (composerImpl.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                color = Colors.SHUTTER
                mode = BufferingMode.Never
                val stateBits = dirty and 0xe
                val empty = ComposerConstants.EMPTY
                var startEffect = composerImpl.rememberedValue()
                if (stateBits == 4 || startEffect === empty) {
                    startEffect = PlayerEffect(state, null, 23)
                    composerImpl.updateRememberedValue(startEffect)
                }
                SharedHelpers.launchedEffect(composerImpl, Unit, startEffect as Function2<*, *, *>)
                var stateCheck = composerImpl.rememberedValue()
                if (stateBits == 4 || stateCheck === empty) {
                    stateCheck = PlayerStateCheck(state, 0)
                    composerImpl.updateRememberedValue(stateCheck)
                }
                SharedHelpers.sideEffect(stateCheck as Function0<*>, composerImpl)
                val rememberedSource = composerImpl.rememberedValue()
                val interactions = (if (rememberedSource === empty) ComposeHelpers.createInteractionSource(composerImpl) else rememberedSource) as InteractionTracker
                var clickAction = composerImpl.rememberedValue()
                if (stateBits == 4 || clickAction === empty) {
                    clickAction = PlayerClickAction(state)
                    composerImpl.updateRememberedValue(clickAction)
                }
                val clickModifier = Clickables.clickable(modifier, interactions, null, false, null, clickAction as Function0<*>, 28)
                val topStart = Alignments.TOP_START
                val outerPolicy = Boxes.measurePolicy(topStart, false)
                val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val locals = composerImpl.currentCompositionLocalMap()
                val outerModifier = ModifierMaterializer.materialize(composerImpl, clickModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(composerImpl, outerPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                NodeUpdater.set(composerImpl, locals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                NodeUpdater.set(composerImpl, keyHash, setKeyHash)
                val init = NodeSetters.INIT
                NodeUpdater.runInit(composerImpl, init)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(composerImpl, outerModifier, setModifier)
                val centered = BoxScopeImpl.INSTANCE.align(EmptyModifier.INSTANCE, Alignments.CENTER)
                val surfaceModifier: Modifier
                // A ratio of 0 or less fills the whole box. Otherwise the aspectMode ordinal picks
                // the layout: 0 fits by ratio, 1 fills the width and wraps a clipped height, 2
                // fills the height and wraps a clipped width, 3 fills the box ignoring the ratio,
                // and 4 clips and zooms through ZoomAspectRatio. Ratio 1.5 in mode 1 on a 300-wide
                // box gives a 300x200 surface. Any higher ordinal reaches
                // CalendarErrors.unreachable.
                if ((aspectRatio.getValue() as Number).toFloat() <= 0.0F) {
                    surfaceModifier = centered.then(SizeModifiers.FILL_MAX_SIZE)
                } else {
                    val ratio = (aspectRatio.getValue() as Number).toFloat()
                    when (aspectMode.ordinal) {
                        0 -> surfaceModifier = UiHelpers.aspectRatio(centered, ratio)
                        1 -> surfaceModifier = UiHelpers.aspectRatio(SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(clipToBounds(centered), 1.0F), 1), ratio)
                        2 -> surfaceModifier = UiHelpers.aspectRatio(SizeModifiers.wrapContentWidth(clipToBounds(centered).then(SizeModifiers.FILL_MAX_HEIGHT), 1), ratio)
                        3 -> surfaceModifier = centered.then(SizeModifiers.FILL_MAX_SIZE)
                        4 -> surfaceModifier = UiHelpers.aspectRatio(ModifierHelpers.withElement(clipToBounds(centered), ZoomAspectRatio(ratio)), ratio)
                        else -> {
                            CalendarErrors.unreachable()
                            return
                        }
                    }
                }
                val innerPolicy = Boxes.measurePolicy(topStart, false)
                val innerKeyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val innerLocals = composerImpl.currentCompositionLocalMap()
                val innerModifier = ModifierMaterializer.materialize(composerImpl, surfaceModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, innerPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, innerLocals, setLocals)
                ComposeHelpers.setKeyHashAndInit(innerKeyHash, composerImpl, setKeyHash, composerImpl, init)
                NodeUpdater.set(composerImpl, innerModifier, setModifier)
                val fillMaxSize = SizeModifiers.FILL_MAX_SIZE
                VideoSurface(state, surfaceType, TestTags.testTag("VideoSurface").then(fillMaxSize), composerImpl, stateBits or 0x1b0)
                if (state.shutterVisible.getValue() as Boolean) {
                    composerImpl.startReplaceableGroup(940253194)
                    Layouts.emptyBox(composerImpl, ComposeExtras.background(TestTags.testTag("Shutter").then(fillMaxSize), color, UiHelpers.RECTANGLE_SHAPE))
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceableGroup(940479990)
                    composerImpl.end(false)
                }
                var frameEffect = composerImpl.rememberedValue()
                if (stateBits == 4 || frameEffect === empty) {
                    frameEffect = FrameEffect(state, showLastFrame, null, 0)
                    composerImpl.updateRememberedValue(frameEffect)
                }
                SharedHelpers.launchedEffect(composerImpl, showLastFrame, frameEffect as Function2<*, *, *>)
                var resetEffect = composerImpl.rememberedValue()
                var painter: ImagePainter? = null
                if (stateBits == 4 || resetEffect === empty) {
                    resetEffect = FrameEffect(state, showLastFrame, null, 1)
                    composerImpl.updateRememberedValue(resetEffect)
                }
                SharedHelpers.launchedEffect(composerImpl, Unit, resetEffect as Function2<*, *, *>)
                composerImpl.end(true)
                // Artwork is drawn only when hasVideoTrack is false and artwork exists. With a
                // video track, the last frame is drawn only when showLastFrame is set; otherwise
                // no image is drawn. A null hasVideoTrack behaves like true, because only false
                // selects artwork.
                if ((state.hasVideoTrack.getValue() as Boolean?) == false) {
                    val artwork = state.artwork.getValue() as BitmapImagePainter?
                    if (artwork != null) {
                        painter = artwork
                    }
                } else if (showLastFrame) {
                    painter = state.lastFrame.getValue() as ImagePainter?
                }
                if (painter != null) {
                    composerImpl.startReplaceableGroup(-1160221714)
                    val artworkModifier = TestTags.testTag("Artwork").then(fillMaxSize)
                    val scale: ContentScale
                    // The image scale mirrors the surface layout: modes 0 to 4 map to FIT,
                    // FILL_WIDTH, FILL_HEIGHT, FILL_BOUNDS and CROP.
                    when (aspectMode.ordinal) {
                        0 -> scale = ContentScales.FIT
                        1 -> scale = ContentScales.FILL_WIDTH
                        2 -> scale = ContentScales.FILL_HEIGHT
                        3 -> scale = ContentScales.FILL_BOUNDS
                        4 -> scale = ContentScales.CROP
                        else -> {
                            CalendarErrors.unreachable()
                            return
                        }
                    }
                    UiHelpers.image(painter, null, artworkModifier, null, scale, 0.0F, null, composerImpl, 440, 104)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceableGroup(-1159931492)
                    composerImpl.end(false)
                }
                // The artwork side effect is rebuilt when state changes or when a different
                // painter instance is chosen, including a switch to or from null.
                val artworkChanged = (stateBits == 4) or composerImpl.changedInstance(painter)
                var artworkEffect = composerImpl.rememberedValue()
                if (artworkChanged || artworkEffect === empty) {
                    artworkEffect = ArtworkEffect(22, state, painter)
                    composerImpl.updateRememberedValue(artworkEffect)
                }
                SharedHelpers.sideEffect(artworkEffect as Function0<*>, composerImpl)
                composerImpl.startReplaceableGroup(-1159679524)
                composerImpl.end(false)
                var derived = composerImpl.rememberedValue()
                if (derived === empty) {
                    derived = DerivedStates.derivedStateOf(PlayerStateCheck(state))
                    composerImpl.updateRememberedValue(derived)
                }
                if ((derived as DerivedValue).getValue() as Boolean) {
                    composerImpl.startReplaceableGroup(-1145772594)
                    composerImpl.startReplaceableGroup(-1159212045)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceableGroup(-1159204356)
                }
                composerImpl.end(false)
                composerImpl.startReplaceableGroup(-1159075396)
                composerImpl.end(false)
                composerImpl.startReplaceableGroup(-1159037453)
                composerImpl.end(false)
                composerImpl.startReplaceableGroup(-1158686532)
                composerImpl.end(false)
                controls = true
                composerImpl.end(true)
                timeline = true
                errors = true
            } else {
                composerImpl.skipToGroupEnd()
                mode = bufferingMode
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = VideoPlayerRestarter(state, modifier, surfaceType, aspectMode, color, showLastFrame, controls, mode, timeline, errors, i)
            }
        }

        // Creates one Transition per call site, seeded with the first targetState and never
        // rebuilt. animateTo then runs with the current targetState on every composition, so later
        // targets are handed to the same transition. Bit 2 of i2 marks label as defaulted, which
        // gives null. The disposer is remembered once and registered through disposableEffect
        // keyed on the transition.
        @JvmStatic
        fun rememberTransition(targetState: Any?, label: String?, composer: Composer, i: Int, i2: Int): Transition {
            val transitionLabel = if ((i2 and 2) != 0) null else label
            val composerImpl = composer as Composer
            var remembered = composerImpl.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (remembered === empty) {
                remembered = Transition(TransitionStateHolder(targetState), null, transitionLabel)
                composerImpl.updateRememberedValue(remembered)
            }
            val transition = remembered as Transition
            transition.animateTo(targetState, composerImpl, (i and 8) or 0x30 or (i and 0xe))
            var disposer = composerImpl.rememberedValue()
            if (disposer === empty) {
                disposer = TransitionDisposer(transition, 1)
                composerImpl.updateRememberedValue(disposer)
            }
            SharedHelpers.disposableEffect(transition, disposer as Function1<*, *>, composerImpl)
            return transition
        }

        // Builds a pull-to-refresh header: a full-width column of height 66 whose graphics layer
        // comes from RefreshLayerBlock, built from state and the threshold and height in pixels.
        // It holds a 60-size Lottie icon from the lottie/homerefresh asset. The animation is
        // played with isRefreshing as its playing flag and Int.MAX_VALUE iterations, and progress
        // is fixed at 0 while not refreshing. The defaults are an empty modifier and
        // LabelStyle.DEFAULT copied with Colors.LABEL at 14 sp.
        @JvmStatic
        fun RefreshHeader(state: RefreshState, offset: Float, threshold: Float, modifier: Modifier?, style: LabelStyle?, composer: Composer, i: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-184937202)
            var dirty = if ((i and 6) == 0) (if (composerImpl.changed(state)) 4 else 2) or i else i
            if ((i and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(offset)) 32 else 16)
            }
            val dirty2 = (if ((i and 0x180) == 0) dirty or (if (composerImpl.changed(threshold)) 256 else 128) else dirty) or 0xc00
            val textStyle: LabelStyle?
            val appliedModifier: Modifier?
            if (composerImpl.shouldExecute(dirty2 and 1, (dirty2 and 0x493) != 1170)) {
                composerImpl.startDefaults()
                val emptyModifier = EmptyModifier.INSTANCE
                val flags: Int
                // When bit 0 of i is set and the composer does not report invalid defaults, the
                // default block is skipped and the style and modifier given by the caller are used
                // unchanged.
                if ((i and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    textStyle = style
                    flags = dirty2 and 0xe000.inv()
                    appliedModifier = modifier
                } else {
                    textStyle = LabelStyle.copyWith(LabelStyle.DEFAULT, Colors.LABEL, TextUnits.sp(14), null, null, null, 0L, null, 0L, null, null, 16777212)
                    flags = dirty2 and 0xe000.inv()
                    appliedModifier = emptyModifier
                }
                composerImpl.endDefaults()
                val density = CompositionLocals.DENSITY
                (composerImpl.consume(density) as Density2).toPx(offset)
                val thresholdPx = (composerImpl.consume(density) as Density2).toPx(threshold)
                val heightPx = (composerImpl.consume(density) as Density2).toPx(66.0F)
                val sized = SizeModifiers.height(SizeModifiers.fillMaxWidth(appliedModifier, 1.0F), 66.0F)
                // (flags and 0xe) == 4 is state's changed bit, so the layer block is rebuilt when
                // state, the threshold in pixels or the height in pixels changes.
                val changed = ((0xe and flags) == 4) or composerImpl.changed(thresholdPx) or composerImpl.changed(heightPx)
                var layerBlock = composerImpl.rememberedValue()
                if (changed || layerBlock === ComposerConstants.EMPTY) {
                    layerBlock = RefreshLayerBlock(state, thresholdPx, heightPx)
                    composerImpl.updateRememberedValue(layerBlock)
                }
                val layered = GraphicsLayers.withLayerBlock(sized, layerBlock as Function1<*, *>)
                val horizontal = Alignments.CENTER_HORIZONTALLY
                val policy = Columns.measurePolicy(Arrangements.CENTER, horizontal, composerImpl, 54)
                val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composerImpl, layered)
                val constructor = NodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, policy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composerImpl, locals, NodeSetters.SET_LOCALS)
                NodeUpdater.set(composerImpl, keyHash, NodeSetters.SET_KEY_HASH)
                NodeUpdater.runInit(composerImpl, NodeSetters.INIT)
                NodeUpdater.set(composerImpl, materialized, NodeSetters.SET_MODIFIER)
                val compositionResult = LottieCompositions.remember(AssetSpec("lottie/homerefresh/data.json"), null, composerImpl, 6, 62)
                val progress = ComposeExtras.animateComposition(compositionResult.getValue() as LottieComposition?, state.isRefreshing(), Int.MAX_VALUE, composerImpl, 956)
                val composition = compositionResult.getValue() as LottieComposition?
                val iconModifier = SizeModifiers.size(emptyModifier, 60.0F)
                // The last argument, 32760 (0x7FF8), includes bit 0x800, so the null contentScale
                // becomes ContentScales.FIT inside LottieProgressAnimation.
                LottieProgressAnimation(composition, if (state.isRefreshing()) (progress.getValue() as Number).toFloat() else 0.0F, iconModifier, null, composerImpl, 384, 0, 32760)
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
                appliedModifier = modifier
                textStyle = style
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RefreshHeaderRestarter(state, offset, threshold, appliedModifier, textStyle, i)
            }
        }

        // Success is checked first. A canceled task throws CancellationException, and any other
        // outcome wraps task.exception in ExecutionException. An incomplete task is neither
        // successful nor canceled, so it would also end in ExecutionException; the two await
        // methods call this only once the task is complete.
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getTaskResult(task: Task<*>): Any? {
            if (task.isSuccessful) {
                return task.result
            }
            if (task.isCanceled) {
                throw CancellationException("Task is already canceled")
            }
            throw ExecutionException(task.exception)
        }

        // Restartable step that pushes the latest values into a DeferredTransition. For
        // initialValue, targetValue and transitionSpec, the extra bits 0x200, 0x1000 and 0x8000 of
        // i choose an instance comparison over an equality comparison when change bits are
        // computed. While the transition is seeking, both the initial and the target value are
        // replaced; otherwise only the target and the spec are updated.
        @JvmStatic
        fun updateAnimatedState(transition: Transition, state: DeferredTransition, initialValue: Any?, targetValue: Any?, transitionSpec: AnimSpec?, composer: Composer, i: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(867041821)
            var dirty = if ((i and 6) == 0) (if (composerImpl.changed(transition)) 4 else 2) or i else i
            if ((i and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(state)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                dirty = dirty or (if (if ((i and 0x200) == 0) composerImpl.changed(initialValue) else composerImpl.changedInstance(initialValue)) 256 else 128)
            }
            if ((i and 0xc00) == 0) {
                dirty = dirty or (if (if ((i and 0x1000) == 0) composerImpl.changed(targetValue) else composerImpl.changedInstance(targetValue)) 2048 else 1024)
            }
            if ((i and 0x6000) == 0) {
                dirty = dirty or (if (if ((0x8000 and i) == 0) composerImpl.changed(transitionSpec) else composerImpl.changedInstance(transitionSpec)) 16384 else 8192)
            }
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                if (transition.isSeeking()) {
                    state.updateInitialAndTargetValue(initialValue, targetValue, transitionSpec)
                } else {
                    state.updateTargetValue(targetValue, transitionSpec)
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AnimatedStateRestarter(transition, state, initialValue, targetValue, transitionSpec, i, 3)
            }
        }

        // Hosts an Android SurfaceView or TextureView for the player. The movable group key joins
        // surfaceType and context, so a change in either gives a new key, and the view and its
        // helpers are remembered afresh. Ordinal 1 creates a SurfaceView and 2 a TextureView; 0
        // throws, and other ordinals reach CalendarErrors.unreachable. ViewFactory hands the
        // remembered view to androidView, SurfaceBinder(1, ...) is the update callback tied to
        // state, and SurfaceBinder(2, ...) is registered through disposableEffect.
        // VideoSurfaceType.None emits an empty group.
        @JvmStatic
        fun VideoSurface(state: ModuleScope, surfaceType: VideoSurfaceType, modifier: Modifier, composer: Composer, i: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1279075730)
            var dirty = if ((i and 6) == 0) (if (composerImpl.changed(state)) 4 else 2) or i else i
            if ((i and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(surfaceType.ordinal)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val context = composerImpl.consume(LocalContext) as Context
                composerImpl.startMovableGroup(-831123550, composerImpl.joinKey(surfaceType, context))
                if (surfaceType != VideoSurfaceType.None) {
                    composerImpl.startReplaceableGroup(5043695)
                    var created = composerImpl.rememberedValue()
                    val empty = ComposerConstants.EMPTY
                    if (created === empty) {
                        val ordinal = surfaceType.ordinal
                        if (ordinal == 0) {
                            ThrowHelper.throwNewIllegalState()
                            return
                        }
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                CalendarErrors.unreachable()
                                return
                            }
                            created = TextureView(context)
                        } else {
                            created = SurfaceView(context)
                        }
                        composerImpl.updateRememberedValue(created)
                    }
                    val view = created as View
                    val viewChanged = composerImpl.changedInstance(view)
                    var factory = composerImpl.rememberedValue()
                    if (viewChanged || factory === empty) {
                        factory = ViewFactory(view, 1)
                        composerImpl.updateRememberedValue(factory)
                    }
                    val viewFactory = factory as Function1<*, *>
                    val surfaceBits = dirty and 0x70
                    // The binder is rebuilt when the state bits (value 4) or the surfaceType bits
                    // (value 32) report a change.
                    val bindChanged = ((dirty and 0xe) == 4) or (surfaceBits == 32)
                    var binder = composerImpl.rememberedValue()
                    if (bindChanged || binder === empty) {
                        binder = SurfaceBinder(1, state, surfaceType)
                        composerImpl.updateRememberedValue(binder)
                    }
                    AndroidViews.androidView(viewFactory, modifier, binder as Function1<*, *>, composerImpl, (dirty shr 3) and 0x70, 0)
                    val releaseChanged = composerImpl.changedInstance(view) or (surfaceBits == 32)
                    var release = composerImpl.rememberedValue()
                    if (releaseChanged || release === empty) {
                        release = SurfaceBinder(2, view, surfaceType)
                        composerImpl.updateRememberedValue(release)
                    }
                    SharedHelpers.disposableEffect(Unit, release as Function1<*, *>, composerImpl)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceableGroup(6709108)
                    composerImpl.end(false)
                }
                composerImpl.end(false)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SurfaceRestarter(state, surfaceType, modifier, i, 21)
            }
        }

        // Clears the player's video surface only when the player still uses this exact view. A
        // TextureView must be the player's textureView, and a SurfaceView's holder must be the
        // player's surfaceHolder, both compared by identity. So a view being released cannot clear
        // a surface that another view has since attached. Ordinal 0 throws, unknown ordinals reach
        // CalendarErrors.unreachable, and a client that is not a PlayerImpl fails the cast.
        @JvmStatic
        fun releaseSurface(client: Client, surfaceType: VideoSurfaceType, view: View) {
            val ordinal = surfaceType.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        CalendarErrors.unreachable()
                        return
                    }
                    val textureView = view as TextureView
                    val player = client as PlayerImpl
                    player.verifyApplicationThread()
                    if (textureView === player.textureView) {
                        player.clearVideoSurface()
                        return
                    }
                } else {
                    val surfaceView = view as SurfaceView
                    val player = client as PlayerImpl
                    player.verifyApplicationThread()
                    val holder: SurfaceHolder? = surfaceView.holder
                    player.verifyApplicationThread()
                    if (holder != null && holder === player.surfaceHolder) {
                        player.clearVideoSurface()
                    }
                }
                return
            }
            ThrowHelper.throwNewIllegalState()
        }

        // Renders source through the filter registered for config.type and dispatches on its id.
        // Ids 0, 2 and any id beyond 3 use PropertyHelpers.withGlitch with the GLITCH_WS03,
        // SHAKE_WS05 or VERTIGO_WS04 effect (strength 1.0, 1.0 and 0.2). Id 1 applies a
        // lookup-table filter through a GpuImageSession, and id 3 renders the rings shader on a
        // square crop. runtimeExtraParams take precedence over the config's stored params where
        // both are read. An unregistered type is reported and yields null.
        @JvmStatic
        fun applyFilter(context: Application, source: Bitmap, config: DiyFilterConfig, cacheDir: File, runtimeExtraParams: Map<String, *>): Bitmap? {
            val filterType: DiyFilterType? = findFilterByType(config.type)
            if (filterType != null) {
                val result: Bitmap
                when (filterType.id) {
                    0 -> result = PropertyHelpers.withGlitch(context, source, config, cacheDir, runtimeExtraParams, Effect.GLITCH_WS03, 1.0f)
                    1 -> {
                        // Intensity comes first from the runtime extra, which must be a Float or
                        // absent because the cast throws otherwise. Next comes the config string
                        // if it parses, and then 1.0. It is clamped to 0..1 when the filter is
                        // built, so "1.7" becomes 1.0.
                        val castedValue = runtimeExtraParams["intensity"] as Float?
                        val intensity: Float = castedValue ?: config.params["intensity"]?.toFloatOrNull() ?: 1.0f
                        val lookup = BitmapLoader.loadLookupBitmap(cacheDir, config.params["lookupName"])
                        // The finally block recycles the lookup bitmap whether rendering succeeds
                        // or throws, and skips a bitmap that is already recycled.
                        result = try {
                            val session = GpuImageSession(context.applicationContext)
                            val renderer = session.renderer as GpuRenderer
                            session.scaleType = 1
                            renderer.scaleType = 1
                            renderer.runOnDraw(RendererTask(9, renderer))
                            val lutFilter = LookupFilter(RangeUtils.clamp(intensity, 0.0f, 1.0f))
                            lutFilter.setLookupBitmap(lookup)
                            session.filter = lutFilter
                            renderer.runOnDraw(SetFilterTask(3, renderer, lutFilter, false))
                            session.render(source)
                        } finally {
                            if (!lookup.isRecycled) {
                                lookup.recycle()
                            }
                        }
                    }
                    2 -> result = PropertyHelpers.withGlitch(context, source, config, cacheDir, runtimeExtraParams, Effect.SHAKE_WS05, 1.0f)
                    3 -> {
                        val session = GpuImageSession(context.applicationContext)
                        session.scaleType = 1
                        val renderer = session.renderer as GpuRenderer
                        renderer.scaleType = 1
                        renderer.runOnDraw(RendererTask(9, renderer))
                        var bmp = source
                        // The rings effect works on a centered square crop.
                        val size = Math.min(bmp.width, bmp.height)
                        // A 400x300 source is cropped to 300x300 starting at x 50, y 0; a square
                        // source is used as it is.
                        if (size != bmp.width || size != bmp.height) {
                            bmp = Bitmap.createBitmap(bmp, (bmp.width - size) / 2, (bmp.height - size) / 2, size, size)
                        }
                        // The vertex shader passes positions and coordinates through. The fragment
                        // shader draws a spiral of grooves whose width follows the adjusted
                        // darkness of each pixel, blends background and foreground gradients along
                        // y, and masks the result to the inscribed disc.
                        val ringsFilter = RingsShaderProgram("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                                "\n            precision highp float;\n\n            varying highp vec2 textureCoordinate;\n            uniform sampler2D inputImageTexture;\n\n            // All sliders are raw 0..1 config values, mapped to iOS ranges in-shader.\n            uniform highp float uRings;\n            uniform highp float uLightness;\n            uniform highp float uContrast;\n            uniform highp float uOpacity;\n            uniform highp vec4 uBgColors[4];\n            uniform int uBgCount;\n            uniform highp vec3 uFgColors[4];\n            uniform int uFgCount;\n\n            const highp float TWO_PI = 6.28318530718;\n\n            // Evenly distributed multi-stop gradient (RGBA), matching SwiftUI Gradient(colors:).\n            highp vec4 backgroundGradient(highp float t) {\n                highp float clamped = clamp(t, 0.0, 1.0);\n                highp float scaled = clamped * float(uBgCount - 1);\n                highp vec4 col = uBgColors[0];\n                for (int i = 1; i < 4; i++) {\n                    if (i < uBgCount) {\n                        highp float f = clamp(scaled - float(i - 1), 0.0, 1.0);\n                        col = mix(col, uBgColors[i], f);\n                    }\n                }\n                return col;\n            }\n\n            highp vec3 foregroundGradient(highp float t) {\n                highp float clamped = clamp(t, 0.0, 1.0);\n                highp float scaled = clamped * float(uFgCount - 1);\n                highp vec3 col = uFgColors[0];\n                for (int i = 1; i < 4; i++) {\n                    if (i < uFgCount) {\n                        highp float f = clamp(scaled - float(i - 1), 0.0, 1.0);\n                        col = mix(col, uFgColors[i], f);\n                    }\n                }\n                return col;\n            }\n\n            void main() {\n                highp vec2 uv = textureCoordinate;\n                highp vec2 p = uv - vec2(0.5, 0.5);\n                highp float r = length(p);\n                highp float a = atan(p.y, p.x);\n\n                lowp vec4 src = texture2D(inputImageTexture, uv);\n\n                // rings -> iOS maxLoops; turns from center to disc edge = maxLoops + 1.\n                highp float maxLoops = 0.42 * (uRings * 100.0) + 3.0;\n                highp float turns = maxLoops + 1.0;\n\n                // Luma adjusted by lightness then contrast (SpiralImage.valueColor / contrastColor).\n                highp float luma = dot(src.rgb, vec3(0.3, 0.59, 0.11));\n                highp float pAdj = uLightness - 0.5;            // (lightness*100 - 50) / 100\n                highp float tWhite = pAdj < 0.0 ? 0.0 : 1.0;\n                highp float l1 = luma + (tWhite - luma) * abs(pAdj);\n                highp float c = (uContrast - 0.5) * 200.0;       // (thickness*100 - 50) * 2\n                highp float factor = (259.0 * (c + 255.0)) / (255.0 * (259.0 - c));\n                highp float lc = clamp(factor * (l1 - 0.5) + 0.5, 0.0, 1.0);\n                highp float value = 1.0 - lc;                    // darkness (alpha assumed opaque)\n\n                // Groove duty cycle: 2 * thickness / deltaRadius, thickness = value * 0.42 * deltaRadius.\n                highp float width = max(value * 0.84, 0.14);\n\n                // Single Archimedean spiral: one fract period per groove.\n                highp float spiralCoord = (r / 0.5) * turns - a / TWO_PI;\n                highp float phase = fract(spiralCoord);\n                highp float tri = abs(phase - 0.5) * 2.0;        // 0 at groove center, 1 in the gap\n                highp float aa = 0.04;\n                highp float ink = 1.0 - smoothstep(width - aa, width + aa, tri);\n\n                // iOS spiral ends before the disc edge (max r = R*(maxLoops-0.35)/(maxLoops+1)),\n                // so the leftover rim shows the pure background color -> the bold background ring.\n                highp float spiralMaxR = 0.5 * (maxLoops - 0.35) / (maxLoops + 1.0);\n                highp float inSpiral = 1.0 - smoothstep(spiralMaxR - 0.002, spiralMaxR, r);\n                ink *= inSpiral;\n\n                // Background and foreground are vertical linear gradients (iOS .zero -> (0,height)).\n                highp vec4 bg = backgroundGradient(uv.y);\n                highp vec3 fg = foregroundGradient(uv.y);\n                highp vec3 spiralRgb = mix(bg.rgb, fg, ink);\n                // Foreground is opaque; background may be transparent (e.g. ccd2 #FFFFFF00).\n                highp float spiralA = mix(bg.a, 1.0, ink);\n\n                // The effect is a circular disc sticker: transparent outside the inscribed circle\n                // (matches iOS, where the square crop's corners are clear). Opacity is the disc alpha.\n                highp float disc = 1.0 - smoothstep(0.5 - 0.004, 0.5 + 0.004, r);\n                highp float alpha = spiralA * clamp(uOpacity, 0.0, 1.0) * disc;\n\n                // Output premultiplied alpha: glReadPixels writes straight bytes into an\n                // ARGB_8888 Bitmap that Android treats as premultiplied, so a transparent\n                // white background (#FFFFFF00) would otherwise composite as opaque white.\n                gl_FragColor = vec4(spiralRgb * alpha, alpha);\n            }\n        ")
                        // These starting values are overwritten below by values read from the
                        // config and the runtime extras.
                        ringsFilter.rings = 0.5F
                        ringsFilter.lightness = 0.5F
                        ringsFilter.contrast = 0.5F
                        ringsFilter.opacity = 1.0F
                        ringsFilter.bgColors = floatArrayOf(0.96f, 0.41f, 0.55f, 1.0f)
                        ringsFilter.bgCount = 1
                        ringsFilter.fgColors = floatArrayOf(0.13f, 0.13f, 0.13f)
                        ringsFilter.fgCount = 1
                        // Each slider keeps its raw value in the filter property but uploads a
                        // copy clamped to 0..1 to its uniform. The fallback is 0.5 for rings,
                        // lightness and contrast, and 1.0 for opacity.
                        val rings = DiyFilterType.readFloatParam(config, runtimeExtraParams, "rings", 0.5f)
                        ringsFilter.rings = rings
                        ringsFilter.setFloat(ringsFilter.ringsLocation, RangeUtils.clamp(rings, 0.0f, 1.0f))
                        val lightness = DiyFilterType.readFloatParam(config, runtimeExtraParams, "lightness", 0.5f)
                        ringsFilter.lightness = lightness
                        ringsFilter.setFloat(ringsFilter.lightnessLocation, RangeUtils.clamp(lightness, 0.0f, 1.0f))
                        val contrast = DiyFilterType.readFloatParam(config, runtimeExtraParams, "contrast", 0.5f)
                        ringsFilter.contrast = contrast
                        ringsFilter.setFloat(ringsFilter.contrastLocation, RangeUtils.clamp(contrast, 0.0f, 1.0f))
                        val opacity = DiyFilterType.readFloatParam(config, runtimeExtraParams, "opacity", 1.0f)
                        ringsFilter.opacity = opacity
                        ringsFilter.setFloat(ringsFilter.opacityLocation, RangeUtils.clamp(opacity, 0.0f, 1.0f))
                        // parseColorRgba receives the stored background string and the shared
                        // default colors, and returns the RGBA floats together with the color
                        // count.
                        val (bgFloats, bgCount) = SharedHelpers.parseColorRgba(config.params["background"], SharedHelpers.defaultBackgroundColors)
                        ringsFilter.setBackgroundColors(bgFloats as FloatArray, (bgCount as Number).toInt())
                        // The foreground colors are read from the key "forground" first, and from
                        // "foreground" only when that key is absent.
                        val foreground = config.params["forground"]
                        val (fgValues, fgCountValue) = SharedHelpers.parseColorRgba(foreground ?: config.params["foreground"], SharedHelpers.defaultForegroundColors)
                        val fgFloats = fgValues as FloatArray
                        val fgCount = (fgCountValue as Number).toInt()
                        // Drops the alpha channel of each RGBA color.
                        val fgRgb = FloatArray(fgCount * 3) { i -> if (i % 3 == 0) fgFloats[(i / 3) * 4] else if (i % 3 == 1) fgFloats[(i / 3) * 4 + 1] else fgFloats[(i / 3) * 4 + 2] }
                        // fgRgb holds three floats per color, copied from RGBA positions 4k, 4k+1
                        // and 4k+2; with fgCount 2 it takes indexes 0, 1, 2, 4, 5 and 6.
                        ringsFilter.setForegroundColors(fgRgb, fgCount)
                        session.filter = ringsFilter
                        renderer.runOnDraw(SetFilterTask(3, renderer, ringsFilter, false))
                        result = session.render(bmp)
                    }
                    else -> result = PropertyHelpers.withGlitch(context, source, config, cacheDir, runtimeExtraParams, Effect.VERTIGO_WS04, 0.2f)
                }
                return result
            }
            // A type with no registered filter is passed to
            // ThrowHelper.throwIllegalStateWithValue, and null is returned if that helper returns.
            ThrowHelper.throwIllegalStateWithValue(config.type, "Unsupported filter type: ")
            return null
        }

        // Blocks a background thread until task completes, then returns the result or throws
        // through getTaskResult. The main thread is refused through
        // ServiceLocator.checkNotMainThread. On a looper thread named GoogleApiHandler, it logs a
        // warning and returns null without waiting. An already complete task skips the latch
        // entirely.
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun awaitTask(task: Task<*>): Any? {
            ServiceLocator.checkNotMainThread("Must not be called on the main application thread")
            val looper = Looper.myLooper()
            if (looper != null && Objects.equals(looper.thread.name, "GoogleApiHandler")) {
                Logger2.warn("Must not be called on GoogleApiHandler thread.")
                return null
            }
            ServiceLocator.requireNonNull(task, "Task must not be null")
            if (task.isComplete) {
                return getTaskResult(task)
            }
            // One holder is registered for success, failure and cancellation, so whichever outcome
            // happens opens the latch. DirectExecutor.INSTANCE hands each listener to the holder
            // without going through a separate executor.
            val countDownLatchHolder = CountDownLatchHolder(0)
            val directExecutor = DirectExecutor.INSTANCE
            task.addOnSuccessListener(directExecutor, countDownLatchHolder)
            task.addOnFailureListener(directExecutor, countDownLatchHolder)
            task.addOnCanceledListener(directExecutor, countDownLatchHolder)
            (countDownLatchHolder.latch as CountDownLatch).await()
            return getTaskResult(task)
        }

        // Applies the same checks and listeners as awaitTask, but with a bounded wait. If the
        // latch does not open within j units of timeUnit, await returns false and TimeoutException
        // is thrown instead of reading the task.
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun awaitTaskWithTimeout(task: Task<*>, j: Long, timeUnit: TimeUnit): Any? {
            ServiceLocator.checkNotMainThread("Must not be called on the main application thread")
            val looper = Looper.myLooper()
            if (looper != null && Objects.equals(looper.thread.name, "GoogleApiHandler")) {
                Logger2.warn("Must not be called on GoogleApiHandler thread.")
                return null
            }
            ServiceLocator.requireNonNull(task, "Task must not be null")
            ServiceLocator.requireNonNull(timeUnit, "TimeUnit must not be null")
            if (task.isComplete) {
                return getTaskResult(task)
            }
            val countDownLatchHolder = CountDownLatchHolder(0)
            val directExecutor = DirectExecutor.INSTANCE
            task.addOnSuccessListener(directExecutor, countDownLatchHolder)
            task.addOnFailureListener(directExecutor, countDownLatchHolder)
            task.addOnCanceledListener(directExecutor, countDownLatchHolder)
            if (!(countDownLatchHolder.latch as CountDownLatch).await(j, timeUnit)) {
                throw TimeoutException("Timed out waiting for Task")
            }
            return getTaskResult(task)
        }

        // Returns an incomplete TaskImpl at once and schedules a SubmitRunnable that holds the
        // task and the callable on executor; nothing in this method completes the task itself.
        @JvmStatic
        fun submitTask(callable: Callable<*>, executor: Executor): TaskImpl {
            ServiceLocator.requireNonNull(executor, "Executor must not be null")
            val task = TaskImpl()
            executor.execute(SubmitRunnable(10, task, callable))
            return task
        }

        /**
         * Peeks at the beginning of the WAV file and tests to see whether it looks like a valid RIFF file.
         *
         * @param peeker The [ExtractorInput] to peek at.
         * @return Returns true if a valid RIFF header was peeked.
         */
        @JvmStatic
        fun isWavFile(peeker: ExtractorInput): Boolean {
            // Eight bytes of scratch hold one chunk header for ChunkHeader.peek and are reused for
            // the four-byte form type below.
            val scratch = ParsableBytes(8)
            val chunkHeader: Int = ChunkHeader.peek(peeker, scratch).id
            // Two chunk ids are accepted for the first header, and any other id means the input is
            // not treated as WAV.
            if (chunkHeader != 1380533830) {
                if (chunkHeader != 1380333108) {
                    return false
                }
            }
            // The four bytes after the first header are read as an int form type and compared with
            // the single supported value; a mismatch is logged through MediaLog.warn and rejected.
            peeker.peekFully(scratch.data, 0, 4)
            scratch.setPosition(0)
            val fourCc: Int = scratch.readInt()
            if (fourCc != 1463899717) {
                MediaLog.warn("Unsupported form type: $fourCc")
                return false
            }
            return true
        }

        // Adds a graphics layer with every transform at zero and clipping turned on, using the
        // given shape as the clip outline.
        @JvmStatic
        fun clipWithShape(modifier: Modifier, yr: Shape): Modifier {
            return GraphicsLayers.graphicsLayer(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, yr, true, 518143)
        }

        // Same layer with a null shape; VideoPlayer wraps its aspect-ratio layouts with it so that
        // enlarged surfaces stay inside their box.
        @JvmStatic
        fun clipToBounds(modifier: Modifier): Modifier {
            return GraphicsLayers.graphicsLayer(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, true, 520191)
        }

        @JvmStatic
        fun collectInto(set: ItemStore, path: TreePath, target: ArrayList<TreePath?>) {
            set.collectInto(path, target)
        }

        // Merges cached headers with newer ones from headers2. Take cached entries Content-Type
        // text/html, ETag a and Warning 113 x, and newer entries ETag b and Content-Type
        // text/plain. The result is Content-Type text/html followed by ETag b: the cached ETag
        // yields to the newer one, the Warning is dropped, and the newer Content-Type is skipped.
        @JvmStatic
        fun mergeHeaders(headers: Headers, headers2: Headers): Headers {
            var i = 0
            val headersBuilder = HeadersBuilder(14, 0.toByte())
            val size = headers.size()
            for (index in 0 until size) {
                val nameAt = nameAt(headers, index)
                val valueAt = valueAt(headers, index)
                // A cached entry is dropped when it is a Warning whose value starts with "1". Of
                // the rest, the three content headers and all hop-by-hop headers are kept, and
                // other end-to-end headers are kept only when headers2 has no entry with that
                // name.
                if ((!"Warning".equals(nameAt, true) || !valueAt!!.startsWith("1")) && ("Content-Length".equals(nameAt, true) || "Content-Encoding".equals(nameAt, true) || "Content-Type".equals(nameAt, true) || !isEndToEndHeader(nameAt) || headers2.get(nameAt) == null)) {
                    headersBuilder.add(nameAt, valueAt)
                }
            }
            val size2 = headers2.size()
            while (i < size2) {
                val nameAt2 = nameAt(headers2, i)
                // From headers2, only end-to-end headers other than the three content headers are
                // added, so newer values replace the cached ones dropped above while cached
                // content headers stay.
                if (!"Content-Length".equals(nameAt2, true) && !"Content-Encoding".equals(nameAt2, true) && !"Content-Type".equals(nameAt2, true) && isEndToEndHeader(nameAt2)) {
                    headersBuilder.add(nameAt2, valueAt(headers2, i))
                }
                i++
            }
            return buildHeaders(headersBuilder)
        }

        // Appends the name and then the trimmed value, keeping the alternating layout, so "
        // text/html " is stored as "text/html". The name is neither trimmed nor checked here.
        @JvmStatic
        fun addHeader(builder: HeadersBuilder, str: String, str2: String) {
            val entries = builder.entries as ArrayList<Any?>
            entries.add(str)
            entries.add(str2.trim())
        }

        // Copies the builder's alternating list into the String array that Headers wraps; toArray
        // makes a new array, so later changes to the builder do not reach the result.
        @JvmStatic
        fun buildHeaders(builder: HeadersBuilder): Headers {
            return Headers((builder.entries as ArrayList<*>).toArray(arrayOfNulls<String>(0)))
        }

        // Names sit at even positions, so pair i's name is at 2i and i = 1 reads index 2. When
        // ArrayHelpers.getOrNull yields null, the text "name[1]" goes to
        // ThrowHelper.throwIndexOutOfBounds.
        @JvmStatic
        fun nameAt(headers: Headers, i: Int): String? {
            val name = ArrayHelpers.getOrNull(headers.namesAndValues, i * 2) as String?
            if (name != null) {
                return name
            }
            ThrowHelper.throwIndexOutOfBounds(StringConcat.joinWithChar("name[", i, ']'))
            return null
        }
    }
}
