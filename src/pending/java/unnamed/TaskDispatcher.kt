/*
 * Runs one no-argument function body chosen by the integer strategyType, casting the captured
 * first and second values to the types that body expects and returning its result, or Unit for
 * bodies that only act. Bodies 0 through 28 are written inline or forward to another action class
 * built from the same captured values. Any other number treats first as a one-argument callback
 * fed from second. Nothing checks that the captured values fit strategyType, so a mismatched pair
 * fails at the cast inside invoke.
 */
package unnamed

import com.dalsaren.worldroid.ui.chum.entity.HistoryMessageShowEntity
import com.dalsaren.worldroid.ui.subject.app.AppInfo
import com.dalsaren.worldroid.ui.subject.app.AppResult
import java.io.IOException
import java.lang.reflect.Type
import java.util.Collections
import kotlin.reflect.KTypeProjection

/* Several small lambdas share this class; strategyType selects which body runs on the two captured values. */
class TaskDispatcher(
    @JvmField val strategyType: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    orderMarker: Boolean
) : () -> Any? {

    // Same as the primary constructor, but takes the captured values in reverse order.
    constructor(strategyType: Int, second: Any?, first: Any?) :
            this(strategyType, first, second, false)

    // Builds the body of type 21; the middle argument is not kept.
    constructor(ctx: y05, probe: j37, limit: p27) :
            this(21, ctx, limit, false)

    override fun invoke(): Any? {
        return when (strategyType) {
            0 -> {
                // Body 0 reads second before first and passes them to f4 in that order; its result
                // is returned unchanged.
                val owner = second as g4
                val root = first as ya5
                f4(owner, root)
            }
            1 -> {
                // Body 1 passes the dispatcher itself into a LazyInitializer tagged 2, which
                // becomes the scope given to w39.D0 along with an empty argument list and false.
                val attributes = m19.i
                val typeConstructor = (second as g4).E()
                val scope = v35(ya5.e, LazyInitializer(2, this))
                w39.D0(scope, attributes, typeConstructor, Collections.EMPTY_LIST, false)
            }
            2 -> {
                val clazz = first as Class<*>
                val mapRef = second as Map<*, *>
                // Body 2 writes '@', the class's canonical name, then the map entries converted by
                // rl.e, joined with the default ", " and wrapped in parentheses; an empty map
                // gives '@Name()'. A class with no canonical name appends "null".
                buildString {
                    append('@')
                    append(clazz.canonicalName)
                    mapRef.entries.joinTo(
                        this,
                        prefix = "(",
                        postfix = ")",
                        transform = rl.e
                    )
                }
            }
            // Body 3 delegates to a fresh HistoryImageAction given the same type number and
            // captured values, and returns its result.
            3 -> HistoryImageAction(strategyType, first, second, false).invoke()
            4 -> {
                // Bodies 4 and 5 call yl.b with the same two values pulled out of the aq7 in
                // first; they differ only in the third argument, which is second's annotations in
                // 4 and second itself in 5.
                val cacheRef = first as aq7
                val lazyAnn = second as nw0
                yl.b(
                    (cacheRef.e as qj4).j as yl,
                    (cacheRef.v as yy4).value as hk4,
                    lazyAnn.annotations
                )
            }
            5 -> {
                val cacheRef = first as aq7
                val filter = second as em
                yl.b(
                    (cacheRef.e as qj4).j as yl,
                    (cacheRef.v as yy4).value as hk4,
                    filter
                )
            }
            6 -> {
                // Body 6 changes the selection only when the current list holds an item whose path
                // equals second's path; otherwise the state is left as it is.
                val holder = first as ControlCenterAssetsViewModel
                val assetPath = (second as ControlCenterAssetItem).path
                val flow = holder.uiState
                val uiState = flow.value as ControlCenterAssetsUiState
                if (uiState.items.isNotEmpty() &&
                    uiState.items.any { it.path == assetPath }
                ) {
                    // Re-reads the state before writing and keeps its items and loading flag, so
                    // only selectedPath changes.
                    val cur = flow.value as ControlCenterAssetsUiState
                    flow.value = ControlCenterAssetsUiState(
                        selectedPath = assetPath,
                        items = cur.items,
                        isLoading = cur.isLoading
                    )
                }
                Unit
            }
            7 -> {
                // Resolves the single member whose JVM signature matches.
                val ctx = first as q52
                val nameStr = second as String
                val info = ctx.X
                val provider = ctx.Y
                // Constructors are looked up under the name "<init>" through info.L(); any other
                // name goes through info.M after conversion by qz5.e.
                val candidates =
                    if (nameStr == "<init>")
                        info.L().toList()
                    else
                        info.M(qz5.e(nameStr))
                // A candidate matches when ld7.c(it).r() equals provider, the same value printed
                // as the JVM signature in the error message.
                val matches = candidates.filter { ld7.c(it).r() == provider }
                // Zero matches and several matches both throw no1. The message lists every
                // candidate on its own line via o03.D0, or ends with " no members found" when
                // there are no candidates at all.
                if (matches.size != 1) {
                    val lines = candidates.joinToString(
                        separator = "\n",
                        transform = o03.D0
                    )
                    throw no1(
                        buildString {
                            append("Function '")
                            append(nameStr)
                            append("' (JVM signature: ")
                            append(provider)
                            append(") not resolved in ")
                            append(info)
                            append(':')
                            append(if (lines.isEmpty()) " no members found" else "\n$lines")
                        }
                    )
                }
                // single() cannot throw here, because the size was just checked to be exactly 1.
                matches.single()
            }
            8 -> {
                val kty = first as v62
                val compute = second as (() -> Any?)?
                val projs = kty.e.g()
                // Body 8 yields one KTypeProjection per entry of kty.e.g(), in the same order; an
                // empty source gives an empty list without allocating.
                if (projs.isEmpty()) emptyList<KTypeProjection>()
                else {
                    val targs = ArrayList<KTypeProjection>(projs.size)
                    for ((idx, proj) in projs.withIndex()) {
                        // When compute is null, every argument gets a null context; otherwise each
                        // argument gets a um1 built from a t62 of kty with 1 and the argument's
                        // index, e.g. um1(t62(kty, 1), 2, 0) for the third one.
                        val nextCtx = if (compute == null) null else um1(t62(kty, 1), idx, 0)
                        targs.add(
                            if (proj.c())
                                KTypeProjection.STAR
                            else {
                                // Star projections become STAR. Any other projection wraps
                                // proj.b() in a new v62, and its variance ordinal maps 0, 1 and 2
                                // to invariant, contravariant (in) and covariant (out).
                                val argKty = v62(proj.b(), nextCtx, false)
                                when (proj.a().ordinal) {
                                    0 -> KTypeProjection.invariant(argKty)
                                    1 -> KTypeProjection.contravariant(argKty)
                                    2 -> KTypeProjection.covariant(argKty)
                                    else -> {
                                        // Any other ordinal calls hq2.e(). If that returns, the
                                        // return exits invoke itself with null, so no partial list
                                        // is produced.
                                        hq2.e()
                                        return null
                                    }
                                }
                            }
                        )
                    }
                    targs
                }
            }
            9 -> {
                // Body 9 asks the p72 held at repo.y0.a for repo.H0 together with second, and
                // copies the result into a List.
                val repo = first as a82
                val dep = second as gu6
                (repo.y0.a as p72).e
                    .f(repo.H0, dep)
                    .toList()
            }
            10 -> {
                // Only the entry's value is forwarded to select; the entry itself is not kept.
                val viewModel = first as CatalogViewModel
                val resolveEntry = second as ResourceEntry
                viewModel.select(resolveEntry.value)
                Unit
            }
            11 -> {
                val ctx = first as a39
                val src = second as hn3
                // Applies w_2 with ctx to each element of src.N() in iteration order and adds
                // every result to a new ny7, which is returned even when src has no elements.
                val dest = ny7()
                for (fn in src.N()) {
                    dest.add(fn.w_2(ctx))
                }
                dest
            }
            12 -> {
                // Reads frames until the source ends, then closes with codes matching the outcome.
                val conn = second as a44
                val source = first as d44
                // Both codes start as INTERNAL_ERROR, so a throwable that is not an IOException,
                // which the catch does not handle, still reaches finally with internal-error
                // codes.
                var connErr = s03.INTERNAL_ERROR
                var streamErr = connErr
                var ioErr: IOException? = null
                try {
                    // The first read is called with true and must succeed; otherwise the missing
                    // preface is raised as an IOException and handled like any other read failure.
                    if (!source.a(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // Later reads pass false and repeat until one returns false. A clean end sets
                    // NO_ERROR for the connection and CANCEL for the streams.
                    while (source.a(false, this)) Unit
                    connErr = s03.NO_ERROR
                    streamErr = s03.CANCEL
                } catch (e: IOException) {
                    // Any IOException, the preface one included, sets both codes to PROTOCOL_ERROR
                    // and is handed to conn.a as the cause.
                    ioErr = e
                    streamErr = s03.PROTOCOL_ERROR
                    connErr = streamErr
                } finally {
                    // Because this is in finally, conn.a is reported to exactly once and always
                    // before su9.b(source), on success, IO failure or any other throwable.
                    conn.a(connErr, streamErr, ioErr)
                    su9.b(source)
                }
                Unit
            }
            13 -> {
                val cacheRef = first as aq7
                val targetFqName = second as xi4
                // Body 13 passes second's a to j on the w of the rt5 stored in the cache's qj4,
                // and returns J1() of the result.
                val pkgFrag = ((cacheRef.e as qj4).h as rt5)
                    .w
                    .j(targetFqName.a)
                pkgFrag.J1()
            }
            14 -> {
                val outer = second as hm4
                val search = first as ya5
                val factory = outer.b
                val packageNode = outer.a
                // The factory in outer.b is applied to outer.a, and its result must be an lx1. The
                // fw0 built from it has fixed ABSTRACT and INTERFACE arguments, and a name taken
                // from packageNode.s().e() through sz0.c.
                val enclosingCls = factory.invoke(packageNode) as lx1
                val desc = fw0(
                    enclosingCls,
                    hm4.g,
                    zs5.ABSTRACT,
                    kw0.INTERFACE,
                    sz0.c(
                        packageNode.s().e()
                    ),
                    search
                )
                // desc is finished with a jy0 that refers back to desc, so desc has to exist
                // before this call. jy2.d and null fill the other arguments.
                desc.D(
                    jy0(search, desc),
                    jy2.d,
                    null
                )
                desc
            }
            15 -> {
                val ctxGen = second as lm4
                val root = first as ya5
                val gen = ctxGen.l()
                // Body 15 wraps ctxGen in a LazyInitializer tagged 25 and gives it to om4 as the
                // third argument, after ctxGen.l() and first.
                val parent = LazyInitializer(25, ctxGen)
                om4(gen, root, parent)
            }
            16 -> {
                val nextTypeParam = second as om4
                val search = first as ya5
                // ownerDesc and nextTypeParamDesc both come from nextTypeParam.b().a. That value
                // feeds e56 and is also the first argument of io.u, whose result is returned
                // through J1().
                val ownerDesc = nextTypeParam.b().a
                val subSubstitution = hm4.h
                val nextTypeParamDesc = nextTypeParam.b().a
                val schemeBuilder = e56(search, nextTypeParamDesc)
                io.u(
                    ownerDesc,
                    subSubstitution,
                    schemeBuilder
                ).J1()
            }
            17 -> {
                val cachedClassDesc = first as g05
                val enclatureClassName = second as ot5
                val cache = cachedClassDesc.w0
                val components = cache.e as qj4
                // Rebuilds a qj4 from all fourteen fields a through n of the existing one, each
                // passed through unchanged after its cast. It then wraps the rebuilt qj4 with the
                // cache's i and v in a new aq7.
                val adjustedCache = qj4(
                    components.a as ya5,
                    components.b as pb1, components.c as b36,
                    components.d as e82, components.e as h73,
                    components.f as hcc, components.g as h73,
                    components.h as rt5, components.i as p47,
                    components.j as yl,
                    components.k as lq7, components.l as x36,
                    components.m as mf, components.n as yy6
                )
                val cacheCopy = aq7(
                    adjustedCache,
                    cache.i as p29,
                    cache.v as yy4
                )
                // The copied cache, M_2(), Z and second form a new g05, which is returned; the g05
                // in first is not modified.
                g05(
                    cacheCopy,
                    cachedClassDesc.M_2(),
                    cachedClassDesc.Z,
                    enclatureClassName
                )
            }
            18 -> {
                // Finds the Java generic supertype that matches the descriptor's class.
                val kty = first as rv4
                val clazz = second as zo4
                var superReflect: Type? = null
                val descriptor = kty.i().l()
                // Only an ot5 descriptor with a non-null j89.p result is searched. The other cases
                // call oz1.h or pb3.w, and if those return, the result stays null.
                if (descriptor is ot5) {
                    val superClass = j89.p(descriptor)
                    if (superClass != null) {
                        val jClass = clazz.e
                        // A direct superclass match returns genericSuperclass, which keeps the
                        // type arguments that superclass drops.
                        if (jClass.superclass == superClass) {
                            superReflect = jClass.genericSuperclass
                        } else {
                            // Otherwise fs.y looks for superClass among the interfaces. A result
                            // of 0 or more indexes the parallel genericInterfaces array, so a
                            // result of 1 reads genericInterfaces[1].
                            val index = fs.y(superClass, jClass.interfaces)
                            if (index >= 0) {
                                superReflect = jClass.genericInterfaces[index]
                            } else {
                                oz1.h("No superclass of ", clazz, " in Java reflection for ", descriptor)
                            }
                        }
                    } else {
                        oz1.h("Unsupported superclass of ", clazz, ": ", descriptor)
                    }
                } else {
                    pb3.w(descriptor, "Supertype not a class: ")
                }
                superReflect
            }
            19 -> {
                val wrapper = first as wu4
                val sig = second as q29
                val expected = wrapper.e.c
                // Body 19 uses the class loader of wrapper.d.p().A(), together with wrapper.e.c,
                // sig and a ru4 tagged 2 around wrapper, as the arguments to cc0.N.
                val classPath = wrapper
                    .d
                    .p()
                    .A()
                    .classLoader
                cc0.N(expected, classPath, sig, ru4(2, wrapper))
            }
            20 -> {
                val pkgDesc = first as o05
                val moduleDesc = second as n37
                val d = pkgDesc.a
                n05(d, moduleDesc)
            }
            21 -> {
                val ctx = first as y05
                val witness = second as p27
                ctx.b.e
                witness.d as ys6
                null
            }
            22 -> {
                val accInfo = first as r36
                val productId = second as xv4
                // A null flow value is treated as an empty list and gives an empty result;
                // otherwise each element's o(productId) is returned in the original order.
                val flows = accInfo.w.value ?: emptyList()
                flows.map { it.o(productId) }
            }
            23 -> {
                val outer = first as Function1<SearchTab, Unit>
                val kind = second as SearchTab
                outer.invoke(kind)
                Unit
            }
            24 -> {
                val caller = first as SearchHistoryPresentation
                val mutableState = second as ey5
                // The new value is the opposite of caller.expanded, which is read from caller
                // rather than from the state being set.
                mutableState.setValue(!caller.expanded)
                Unit
            }
            // Bodies 25 and 27 build their action from first and second alone, while 26 also
            // passes the type number, as body 3 does.
            25 -> AppSelectClick(first, second).invoke()
            26 -> TaggedAction(strategyType, first, second, false).invoke()
            27 -> AdWidgetRemoveAction(first, second).invoke()
            28 -> {
                // Marks the ad as pending and drops its covers from the matching tabs.
                val outer = first as WallpaperPackViewModel
                val req = (second as AdCoverInfo).ad
                val uiHolder = outer.uiState
                val uiState = uiHolder.value
                // Only a LoadedUiState is changed. In any other state the ad is neither recorded
                // in pendingIds nor removed from the tabs.
                if (uiState is LoadedUiState) {
                    // The ad is recorded in pendingIds and handed to scopeJob.c before the tab
                    // list is rebuilt.
                    outer.pendingIds.add(req)
                    outer.scopeJob.c(req)
                    val updatedItems = uiState.items.map { item ->
                        ThemeMenuInfo.withTabs(
                            item,
                            item.tabs.map { tab ->
                                if (tab.adPage == req.adPage) {
                                    // Only tabs whose adPage equals the ad's are rewritten, and in
                                    // them only AdCoverInfo entries for this exact ad are dropped.
                                    // A tab holding [cover of req, image cover, cover of another
                                    // ad] becomes [image cover, cover of another ad].
                                    tab.copy(
                                        coverInfoList = tab.coverInfoList.filterNot {
                                            it is AdCoverInfo && it.ad == req
                                        }
                                    )
                                } else tab
                            }
                        )
                    }
                    // The rebuilt items replace the old state in a new LoadedUiState, so observers
                    // see one update after every tab has been filtered.
                    uiHolder.value = LoadedUiState(updatedItems)
                }
                Unit
            }
            else -> {
                val outer = first as Function1<Any?, Unit>
                val payload = (second as ToDoInfo).value
                outer.invoke(payload)
                Unit
            }
        }
    }
}
