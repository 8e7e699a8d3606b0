/*
 * Expands type aliases and compares declarations for equivalence. These are the class's main
 * logic; most of its many interface overrides return fixed values, empty collections or nothing.
 * expandProjection substitutes alias parameters from the scope's mapping and recurses into nested
 * aliases through expandAlias and expandArguments, carrying a depth counter. areEquivalent and
 * areTypeParametersEquivalent call each other to walk up containing declarations. The companion
 * holds preset instances, setup for a CSI task and a plain GET helper. The shared state is the
 * AdEvent.instance singleton and the two mutable companion flags.
 */
package unnamed

import android.content.Context
import android.hardware.camera2.CaptureResult
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function2
import kotlin.text.StringsKt

/**
 * kind only changes toString. Only kind 23 gets its own label, and none of the companion presets
 * or the secondary constructor use 23.
 */
class WidgetScheduleHelper(@JvmField val kind: Int) : LookupSource, HierarchyErrorReporter, TokenEndpoint,
    ValueSupplier, AppsFlyerRequestListener, TimeConverter, CaptureMetadata, NeighborFunction, WidgetLayoutLoader,
    TypeConstructorEquality, BundleContinuation {

    /**
     * The context argument is not used. Instances made this way always get kind 25, so toString
     * falls back to the default.
     */
    constructor(context: Context) : this(25)

    /**
     * Builds the process-wide AdEvent on the first call from the application context in
     * AppContextHolder. Later calls return the stored instance untouched.
     */
    fun adEvent(): AdEvent = synchronized(WidgetScheduleHelper::class.java) {
        // Creation is guarded by a class-wide lock, so concurrent callers share a single instance.
        if (AdEvent.instance == null) {
            val storage = BundleStorage.from(AppContextHolder.get())
            AdEvent.instance = AdEvent(storage, Payload2(16))
        }
        // Re-reads the shared field instead of a local, so the result is checked for null again
        // before it is returned.
        AdEvent.instance ?: throw UninitializedPropertyAccessException("instance")
    }

    /**
     * Each widget has its own store key, for example id 7 reads "appWidgetLayout-7". Only
     * corruption and IO errors fall back; any other exception reaches the caller.
     */
    suspend fun loadWidgetLayout(context: Context, appWidgetId: Int): WidgetLayoutInfo {
        // A corrupted or unreadable store falls back to the default layout
        val layout = try {
            WidgetDataStore.instance.read(
                context,
                WidgetLayoutSerializer.instance,
                "appWidgetLayout-$appWidgetId"
            ) as WidgetLayoutProto
        } catch (e: CorruptedDataException) {
            WidgetLayoutProto.defaultInstance()
        } catch (e: IOException) {
            WidgetLayoutProto.defaultInstance()
        }
        // Keeps entry order. If the proto repeats a key, the later entry's value wins, because
        // associate overwrites earlier pairs.
        val sizes = LinkedHashMap(
            (layout.entryList() as Iterable<LayoutEntry>).associate { it.key() to it.value() }
        )
        return WidgetLayoutInfo(context, sizes, layout.layoutName(), appWidgetId, CollectionsKt.j0(sizes.values))
    }

    /**
     * Instances listed in CrashGuard.crashedInstances return false at once. Otherwise the result
     * is true unless the label ends up equal to "none".
     */
    fun isClassified(s: String?): Boolean {
        val crashed = CrashGuard.crashedInstances
        if (crashed.contains(this)) {
            return false
        }
        val contains: Boolean
        try {
            contains = crashed.contains(this)
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
            return false
        }
        var label: String? = null
        if (!contains) {
            try {
                // One all-zero feature row goes along with the text
                val features = FloatArray(30)
                for (i in 0 until 30) {
                    features[i] = 0F
                }
                // Sends a batch of exactly one item, made of one feature row paired with one text.
                // The result is read at index 0 to match.
                val result = TextClassifier.predict(1, arrayOf(features), arrayOf(s))
                // A null result array and a null first label are both treated as "none", so they
                // count as unclassified.
                label = if (result != null) result[0] ?: "none" else "none"
            } catch (e: Throwable) {
                try {
                    CrashGuard.handleThrowable(this, e)
                } catch (e2: Throwable) {
                    CrashGuard.handleThrowable(this, e2)
                    return false
                }
            }
        }
        return try {
            "none" != label
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
            false
        }
    }

    /**
     * Expands every argument of type against the scope at depth + 1. Each argument uses the
     * constructor parameter at the same index, so the argument and parameter lists must line up.
     */
    fun expandArguments(
        type: SimpleType,
        scope: ThemeInstallScope,
        depth: Int,
    ): SimpleType {
        val constructor = type.typeConstructor()
        val arguments = type.arguments().mapIndexed { index, argument ->
            val projection = argument as TypeProjection
            var expanded = expandProjection(
                projection,
                scope,
                constructor.parameters()[index] as TypeParameterKey,
                depth + 1
            )
            if (!expanded.isStarProjection()) {
                val variance = expanded.variance()
                // Restores the nullability written at the use site. For example, an argument T?
                // where T expands to String becomes String?.
                val expandedType = TutorialScreen.withNullability(expanded.type(), projection.type().isMarkedNullable())
                expanded = SimpleProjection(expandedType, variance)
            }
            expanded
        }
        return WidgetUtils8.replace(type, arguments, null, 2)
    }

    /**
     * The `as String` cast throws ClassCastException when the current value is null or not a
     * String.
     */
    override fun supply(): Any? = ValueHolder.current.get() as String

    override fun sensorInfo(): SensorInfo = SensorInfo.UNKNOWN

    override fun timestampInfo(): TimestampInfo = TimestampInfo.EMPTY

    override fun timestamp(): Long = -1L

    /**
     * Identity conversion: the timestamp passes through unchanged.
     */
    override fun transform(l: Long): Long {
        return l
    }

    /**
     * Fails immediately, putting the class name and the unresolved list in the message, instead of
     * collecting the problem.
     */
    override fun reportIncompleteHierarchy(ot: AbstractTypeRef, list: ArrayList<*>) {
        throw IllegalStateException(
            "Incomplete hierarchy for class " + ot.name + ", unresolved classes " + list
        )
    }

    override fun extraSupertypes(ot: AbstractTypeRef?): Collection<*>? = DefaultValue.EMPTY

    // Divides the packed destination size by the packed source size, per axis
    override fun computeScale(l: Long, l1: Long): Long {
        // The high 32 bits of each packed Long hold the x value as float bits. For example, a
        // source width of 200 and a destination width of 100 give x = 0.5. A zero source value
        // yields Infinity or NaN, following float division.
        val x = Float.fromBits((l1 shr 32).toInt()) / Float.fromBits((l shr 32).toInt())
        val y = Float.fromBits((l1 and 0xffffffffL).toInt()) / Float.fromBits((l and 0xffffffffL).toInt())
        // Repacks x into the high half and y into the low half. Masking y keeps the sign bit of a
        // negative float from filling the high half.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    override fun extraFunctionNames(ot: AbstractTypeRef): Collection<*>? = DefaultValue.EMPTY

    /**
     * A bundle carrying the "google.messenger" key completes with null. Any other bundle,
     * including a null one, is passed through as the result.
     */
    override fun then(o: Any?): TaskEventEntity? {
        val bundle = o as Bundle?
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return WidgetUtils7.completed(null)
        }
        return WidgetUtils7.completed(bundle)
    }

    /**
     * Both token paths are fixed relative strings that are returned on every call.
     */
    override fun extendTokenPath(): String? = "fb_extend_sso_token"

    override fun reportCannotInferVisibility(kg: KotlinTypeHolder?) {
        throw IllegalStateException("Cannot infer visibility for $kg")
    }

    /**
     * Maps each supertype of the descriptor's constructor to its classifier through a lazy
     * sequence. No classifiers are resolved until the result is iterated.
     */
    override fun neighbors(o: Any?): Iterable<*>? {
        val descriptor = o as AbstractTypeRef
        val supertypes = descriptor.typeConstructor().supertypes()
        val classifiers = SequenceBuilder.transform(TypedSequence(1, supertypes as Iterable<*>), Mappers.classifierOf)
        return SequenceIterable(2, classifiers)
    }

    /**
     * Plain equals, so constructors count as equal only when equals says so.
     */
    override fun isEqual(r: TypeConstructor, r1: TypeConstructor): Boolean = r == r1

    override fun extraConstructors(ot: AbstractTypeRef?): Collection<*>? = DefaultValue.EMPTY

    /**
     * Both request callbacks are empty, so request outcomes are dropped.
     */
    override fun onError(code: Int, message: String) {
    }

    override fun onSuccess() {
    }

    override fun accessTokenPath(): String? = "oauth/access_token"

    override fun extraFunctions(qz: ItemKey2?, ot: AbstractTypeRef): Collection<*>? = DefaultValue.EMPTY

    /**
     * Dispatches on the kind of both keys. Type refs compare constructors, type parameters go to
     * areTypeParametersEquivalent, declarations get a structural check and captured refs compare
     * targets. Any other mix falls back to equals.
     */
    fun areEquivalent(lx: Key2?, lx2: Key2?, compareSources: Boolean): Boolean {
        if (lx is AbstractTypeRef && lx2 is AbstractTypeRef) {
            return lx.typeConstructor() == lx2.typeConstructor()
        }
        if (lx is TypeParameterKey && lx2 is TypeParameterKey) {
            return areTypeParametersEquivalent(lx, lx2, compareSources, Equivalences.parentMatcher)
        }
        if (lx is DeclarationContainer && lx2 is DeclarationContainer) {
            val ig: DeclarationContainer = lx
            val ig2: DeclarationContainer = lx2
            // The same declaration on both sides skips the structural checks and returns true
            // further down.
            if (ig != ig2) {
                if (ig.name == ig2.name
                    && (ig !is CallableDeclaration || ig2 !is CallableDeclaration || ig.modifierFlag() == ig2.modifierFlag())
                    && (ig.containingDeclaration() != ig2.containingDeclaration()
                        || compareSources && lowestClassifier(ig) == lowestClassifier(ig2))
                    && !DescriptorChecks.isExcluded(ig) && !DescriptorChecks.isExcluded(ig2)
                ) {
                    val lx3: Key2? = ig.containingDeclaration()
                    val lx4: Key2? = ig2.containingDeclaration()
                    // Recurses on the containers only when neither is a KotlinTypeHolder. If
                    // either one is, the pair is not equivalent.
                    if (if (lx3 !is KotlinTypeHolder && lx4 !is KotlinTypeHolder) areEquivalent(lx3, lx4, compareSources) else false) {
                        val checker = OverridingChecker(EquivalenceCallback(2, ig, ig2, compareSources))
                        // The overriding check must return code 1 in both directions. A match in
                        // one direction only leaves the result false.
                        if (checker.check(ig, ig2, null, true).code() == 1
                            && checker.check(ig2, ig, null, true).code() == 1
                        ) {
                            return true
                        }
                    }
                }
                return false
            }
            return true
        }
        if (lx is CapturedRef && lx2 is CapturedRef) {
            // Casts to CapturedRefImpl, so any other CapturedRef implementation throws
            // ClassCastException here.
            return (lx as CapturedRefImpl).target == (lx2 as CapturedRefImpl).target
        }
        return lx == lx2
    }

    /**
     * Equal parameters return true. Distinct parameters in the same container return false.
     * Parameters in different containers match only if their containers match and their indexes
     * are equal, for example T at index 0 in two equivalent classes.
     */
    fun areTypeParametersEquivalent(
        k: TypeParameterKey,
        k1: TypeParameterKey,
        compareSources: Boolean,
        function: Function2<Any?, Any?, Any?>,
    ): Boolean {
        if (k != k1) {
            if (k.containingDeclaration() != k1.containingDeclaration()) {
                val lx = k.containingDeclaration()
                val lx2 = k1.containingDeclaration()
                val parentsMatch = if (lx !is KotlinTypeHolder && lx2 !is KotlinTypeHolder) {
                    areEquivalent(lx, lx2, compareSources)
                } else {
                    // When either container is a KotlinTypeHolder, the caller's function decides
                    // whether the parents match. Its result must be a Boolean or the cast throws.
                    function.invoke(lx, lx2) as Boolean
                }
                if (parentsMatch && k.index == k1.index) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun captureResult(): CaptureResult? = null

    fun compareAnnotations(
        lz: Annotations,
        lz2: Annotations,
    ) {
        val set = HashSet<Any?>()
        for (f in lz) {
            set.add((f as AnnotationEntry).key())
        }
        for (f in lz2) {
            set.contains((f as AnnotationEntry).key())
        }
    }

    override fun focusStateInfo(): FocusStateInfo = FocusStateInfo.UNKNOWN

    /**
     * Reads the alias from e.second and expands its underlying type as an invariant projection
     * with no parameter key, at depth i. Error types are returned as they are; other types get the
     * attributes merged, the nullability from z applied and, when z1 is set, are combined with a
     * type built from the alias constructor and the scope's arguments.
     */
    fun expandAlias(
        e: ThemeInstallScope,
        m: ValueWrapperMap,
        z: Boolean,
        i: Int,
        z1: Boolean,
    ): SimpleType {
        var merged = m
        val alias = e.second as ClassifierRef
        val rv: SimpleType = alias.underlyingType()
        val expanded = expandProjection(SimpleProjection(rv, Variance.INVARIANT), e, null, i)
        val expandedType = expanded.type()
        var e2 = WidgetUtils8.asSimpleType(expandedType)
        if (FocusInfo.isError(e2)) {
            return e2
        }
        expanded.variance()
        compareAnnotations(e2.annotations, AttributeAnnotations.of(m))
        if (!FocusInfo.isError(e2)) {
            if (FocusInfo.isError(e2)) {
                merged = e2.attributes()
            } else {
                val m2: ValueWrapperMap = e2.attributes()
                val registry = ValueWrapperMap.registry
                if (!m.isEmpty() || !m2.isEmpty()) {
                    val list = ArrayList<ValueWrapper>()
                    // Merge the annotations stored under every registered attribute id
                    for (n in (registry.ids as ConcurrentHashMap<*, *>).values) {
                        val i5 = (n as Number).toInt()
                        var hm: ValueWrapper? = m.entries.get(i5) as ValueWrapper?
                        var hm2: ValueWrapper? = m2.entries.get(i5) as ValueWrapper?
                        if (hm != null) {
                            if (hm2 != null) {
                                var a: Annotations = hm.annotations
                                val a2: Annotations = hm2.annotations
                                // Merge rule for each id: an empty side yields the other side's
                                // annotations, and two non-empty sides become a composite of both.
                                // An id found in only one map keeps that map's entry.
                                if (a.isEmpty()) {
                                    a = a2
                                } else if (!a2.isEmpty()) {
                                    val listOf = ArrayUtils.listOf(arrayOf(a, a2))
                                    a = CompositeSelector(1, listOf)
                                }
                                hm = ValueWrapper(a)
                            }
                            // The merged or sole entry from m replaces the one from the other map,
                            // so each id adds at most one entry to the list.
                            hm2 = hm
                        }
                        if (hm2 != null) {
                            list.add(hm2)
                        }
                    }
                    // When both maps are empty, this step is skipped and merged stays as m.
                    merged = ConverterHolder.create(list)
                }
            }
            e2 = WidgetUtils8.replace(e2, null, merged, 1)
        }
        // Nullability comes from z, which callers take from the use site's marker, not from the
        // alias body.
        var j = TutorialScreen.simpleWithNullability(e2, z)
        if (z1) {
            val typeConstructor = alias.typeConstructor
            val arguments = e.third as List<*>
            // The third scope element must be a List of arguments; it is used as they are for the
            // combined type.
            j = ControlHelpers.combine(
                j,
                TypeFactory.create(AttributeDefaults.instance, m, typeConstructor, arguments, z)
            )
        }
        return j
    }

    /**
     * Substitutes or expands a single projection within the scope e. Stars become star projections
     * for k, so k must not be null when the projection or its substitute is a star. A type
     * parameter found in the mapping is substituted, and other types are expanded only where they
     * need it.
     */
    fun expandProjection(
        t: TypeProjection,
        e: ThemeInstallScope,
        k: TypeParameterKey?,
        i: Int,
    ): TypeProjection {
        val i1 = e.second as ClassifierRef
        // Every nested expansion adds one to i. Depth 101 throws with the alias name instead of
        // recursing further.
        if (i > 100) {
            throw AssertionError("Too deep recursion while expanding type alias " + i1.name)
        }
        if (t.isStarProjection()) {
            return TutorialScreen.starProjection(k!!)
        }
        val rv: KotlinType = t.type()
        val r = rv.typeConstructor()
        val l = r.descriptor()
        // Only a descriptor that is a type parameter is looked up in the scope's mapping. Anything
        // else leaves r2 null and takes the expansion path.
        val r2 = if (l is TypeParameterKey) (e.fourth as Map<*, *>)[l] as TypeProjection? else null
        if (r2 == null) {
            val e8: SimpleType = WidgetUtils8.asSimpleType(t.type().unwrap())
            if (!FocusInfo.isError(e8) && TutorialScreen.contains(e8, TypeMatchers.needsExpansion, null)) {
                val ww = e8.typeConstructor()
                val l2 = ww.descriptor()
                ww.parameters().size
                e8.arguments().size
                if (l2 !is TypeParameterKey) {
                    if (l2 is ClassifierRef) {
                        // An alias that is already being expanded in this scope chain yields an
                        // error type naming it, instead of looping.
                        if (e.isRecursive(l2)) {
                            val errorType = ErrorTypes.create(
                                ErrorKind.RECURSIVE_TYPE_ALIAS,
                                arrayOf(l2.name.identifier)
                            )
                            return SimpleProjection(errorType, Variance.INVARIANT)
                        }
                        val arguments = e8.arguments().mapIndexed { index, argument ->
                            expandProjection(
                                argument as TypeProjection, e, ww.parameters()[index] as TypeParameterKey,
                                i + 1
                            )
                        }
                        val parameters = (l2.typeConstructor.parameters() as Iterable<TypeParameterKey>).map {
                            it.original()
                        }
                        // Builds the nested scope's mapping from the alias's original parameters
                        // and the arguments just expanded.
                        val mapping = SharedUtils.toMap(CollectionsKt.m0(parameters, arguments))
                        // The nested scope holds the parent scope, the alias, the arguments and
                        // the mapping in that order. This is why the alias is read from second,
                        // the arguments from third and the mapping from fourth.
                        val pv1 = expandAlias(
                            ThemeInstallScope(e, l2, arguments, mapping, 11),
                            e8.attributes(),
                            e8.isMarkedNullable(),
                            i + 1,
                            false
                        )
                        val pv2 = expandArguments(e8, e, i)
                        val rv2 = ControlHelpers.combine(pv1, pv2)
                        return SimpleProjection(rv2, t.variance())
                    }
                    // A classifier that is not an alias keeps its constructor; only its arguments
                    // are expanded.
                    val rv1 = expandArguments(e8, e, i)
                    TypeBoundsChecker.check(rv1)
                    for ((index, argument) in rv1.arguments().withIndex()) {
                        val t2 = argument as TypeProjection
                        if (!t2.isStarProjection()) {
                            val argumentType = t2.type()
                            if (!TutorialScreen.contains(argumentType, TypeMatchers.argumentCheck, null)) {
                                e8.arguments()[index] as TypeProjection
                                e8.typeConstructor().parameters()[index] as TypeParameterKey
                            }
                        }
                    }
                    return SimpleProjection(rv1, t.variance())
                }
            }
            // Types with no part needing expansion are returned as the same projection object.
            return t
        }
        if (r2.isStarProjection()) {
            return TutorialScreen.starProjection(k!!)
        }
        val k2: KotlinType = r2.type().unwrap()
        var a2 = r2.variance()
        val a4 = t.variance()
        // A variance written at the use site wins over an invariant substitute. For example, out T
        // with T mapped to an invariant String gives out String.
        if (a4 != a2) {
            if (a4 != Variance.INVARIANT && a2 == Variance.INVARIANT) {
                a2 = a4
            }
        }
        val a5 = k?.variance() ?: Variance.INVARIANT
        if (a5 != a2) {
            if (a5 != Variance.INVARIANT && a2 == Variance.INVARIANT) {
                a2 = Variance.INVARIANT
            }
        }
        compareAnnotations(rv.annotations, k2.annotations)
        // The use site's nullability is applied to the substituted type. For example, T? with T
        // mapped to Int yields Int?.
        var k3 = TutorialScreen.simpleWithNullability(WidgetUtils8.asSimpleType(k2), rv.isMarkedNullable())
        var m2 = rv.attributes()
        if (!FocusInfo.isError(k3)) {
            if (FocusInfo.isError(k3)) {
                m2 = k3.attributes()
            } else {
                val m3 = k3.attributes()
                val registry = ValueWrapperMap.registry
                if (!m2.isEmpty() || !m3.isEmpty()) {
                    val list2 = ArrayList<ValueWrapper>()
                    // Merge the annotations stored under every registered attribute id
                    for (num in (registry.ids as ConcurrentHashMap<*, *>).values) {
                        val i5 = (num as Number).toInt()
                        var hm: ValueWrapper? = m2.entries.get(i5) as ValueWrapper?
                        var hm2: ValueWrapper? = m3.entries.get(i5) as ValueWrapper?
                        if (hm != null) {
                            if (hm2 != null) {
                                var a: Annotations = hm.annotations
                                val a3: Annotations = hm2.annotations
                                if (a.isEmpty()) {
                                    a = a3
                                } else if (!a3.isEmpty()) {
                                    val listOf = ArrayUtils.listOf(arrayOf(a, a3))
                                    a = CompositeSelector(1, listOf)
                                }
                                hm = ValueWrapper(a)
                            }
                            hm2 = hm
                        }
                        if (hm2 != null) {
                            list2.add(hm2)
                        }
                    }
                    m2 = ConverterHolder.create(list2)
                }
            }
            // Attributes are replaced only on non-error types; the variance chosen above is kept
            // in the result.
            k3 = WidgetUtils8.replace(k3, null, m2, 1)
        }
        return SimpleProjection(k3, a2)
    }

    override fun whiteBalanceInfo(): WhiteBalanceInfo = WhiteBalanceInfo.UNKNOWN

    /**
     * Always reports state 1, whatever the kind.
     */
    override fun stateCode(): Int = 1

    override fun toString(): String {
        return when (kind) {
            23 -> "ReusedSlotId"
            else -> super.toString()
        }
    }

    /**
     * The presets are shared instances created once when the class loads. The two flags are
     * mutable and visible to every caller.
     */
    companion object {
        @JvmField
        var primaryFlag = false

        @JvmField
        var secondaryFlag = false

        @JvmField
        val KIND_ZERO = WidgetScheduleHelper(0)

        @JvmField
        val KIND_ONE = WidgetScheduleHelper(1)

        @JvmField
        val KIND_THREE = WidgetScheduleHelper(3)

        @JvmField
        val KIND_FIVE = WidgetScheduleHelper(5)

        @JvmField
        val KIND_SIX = WidgetScheduleHelper(6)

        @JvmField
        val KIND_SEVEN = WidgetScheduleHelper(7)

        @JvmField
        val KIND_EIGHT = WidgetScheduleHelper(8)

        @JvmField
        val KIND_NINE = WidgetScheduleHelper(9)

        /**
         * Every bound is NaN. NaN compares unequal to every value, including itself, so
         * comparisons against these bounds are always false.
         */
        @JvmField
        val EMPTY_BOUNDS = ScalarRange(Float.NaN, Float.NaN, Float.NaN, Float.NaN)

        @JvmField
        val KIND_TWENTY_SIX = WidgetScheduleHelper(26)

        @JvmField
        val KIND_TWENTY_SEVEN = WidgetScheduleHelper(27)

        @JvmField
        val KIND_TWENTY_NINE = WidgetScheduleHelper(29)

        /**
         * Follows overridden() while the current declaration is a KotlinTypeHolder whose kindCode
         * is 2, moving to the element CollectionsKt.a0 returns. A null there returns null;
         * otherwise the result is the source of the declaration where the walk stops.
         */
        @JvmStatic
        fun lowestClassifier(start: DeclarationContainer): SourceRef? {
            var l2: DeclarationContainer = start
            while (l2 is KotlinTypeHolder) {
                if (l2.kindCode() != 2) break
                val o1 = l2.overridden()
                l2 = CollectionsKt.a0(o1 as Iterable<*>) as KotlinTypeHolder? ?: return null
            }
            return l2.source()
        }

        @JvmStatic
        fun initCsiConfig(q: TaskContext, e: ThemeInstallScope) {
            val context = e.third as Context?
            val afmaVersion = e.fourth as String?
            if (context != null) {
                if (!TextUtils.isEmpty(afmaVersion)) {
                    val label = e.first as String?
                    val extras = e.second as LinkedHashMap<*, *>
                    q.context = context
                    q.afmaVersion = afmaVersion
                    q.label = label
                    val atomicBoolean = AtomicBoolean(false)
                    q.enabled = atomicBoolean
                    // The feature flag value must be a Boolean, or this cast throws.
                    atomicBoolean.set(FeatureFlags.csiFileFlag.value() as Boolean)
                    if ((q.enabled as AtomicBoolean).get()) {
                        val externalStorageDirectory: File? = Environment.getExternalStorageDirectory()
                        if (externalStorageDirectory != null) {
                            // File output is set only when the flag is on and external storage
                            // returns a directory. Otherwise outputFile keeps whatever it held
                            // before.
                            q.outputFile =
                                File(
                                    File(
                                        externalStorageDirectory,
                                        "sdk_csi_data.txt"
                                    ).getPath()
                                )
                        }
                    }
                    // Copies every extra into params. A key or value that is not a String throws
                    // ClassCastException partway through the copy.
                    for ((key, value) in extras) {
                        (q.params as LinkedHashMap<String, String>)[key as String] = value as String
                    }
                    // The task is queued before the formatter entries below are written.
                    ThreadPools.executor.execute(TaskRunnable(12, q))
                    val hashMap = q.formatters as HashMap<String, Any?>
                    val strategy = MergeStrategy.PRIMARY
                    hashMap["action"] = strategy
                    hashMap["ad_format"] = strategy
                    hashMap["e"] = MergeStrategy.SECONDARY
                    return
                }
                Logger2.error("AfmaVersion can't be null or empty. Please set up afmaVersion in CsiConfiguration.")
                return
            }
            Logger2.error("Context can't be null. Please set up context in CsiConfiguration.")
        }

        @JvmStatic
        @Throws(IOException::class)
        fun fetchUrl(s: String): ResourceHolder {
            // The cast throws ClassCastException for URLs whose connection is not HTTP. A
            // malformed string throws MalformedURLException, which is an IOException.
            val httpURLConnection = URL(s).openConnection() as HttpURLConnection
            httpURLConnection.requestMethod = "GET"
            httpURLConnection.connect()
            // The connection is not disconnected here, so closing it is left to whoever holds the
            // returned ResourceHolder.
            return ResourceHolder(0, httpURLConnection)
        }
    }
}
