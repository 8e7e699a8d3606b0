/*
 * Packs the captured values of several unrelated callbacks into one function object, and [kind]
 * chooses which body runs when it is invoked with a single argument. Two constructors fix the
 * kind: 0 for the branch that stores new layout coordinates, and 3 for the catalog resource
 * branch. The general constructor lets the caller pick any kind, and it is the only way to reach
 * branches 1 and 2. Each branch casts the generic slots back to the types it expects, so the
 * constructor used and the kind must agree. Branches 0, 2 and the catalog branch return Unit,
 * while branch 1 returns whatever sj returns.
 */
package unnamed

import androidx.navigation.NavHostController
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource

/**
 * Holds the captured values of several lambdas; [kind] selects which body [invoke] runs.
 */
class ContinuationTask2 : (Any?) -> Any {
    /**
     * Branches 0, 1 and 2 match exactly. Every other value, including the 3 set by the catalog
     * constructor, falls through to the else branch.
     */
    val kind: Int

    /**
     * The five slots are positional: what each holds, and its type, depends on kind, as the casts
     * in invoke show.
     */
    val first: Any?

    val second: Any?

    val third: Any?

    val flag: Boolean

    val fourth: Any?

    val fifth: Any?

    constructor(state: o45, shouldSelect: Boolean, windowInfo: vo9, manager: xi8, value: ej8, offsetMapping: m53) {
        kind = 0
        first = state
        flag = shouldSelect
        second = windowInfo
        third = manager
        fourth = value
        fifth = offsetMapping
    }

    constructor(section: String, target: CatalogLaunchResource, viewModel: FilterTabsViewModel, pushIt: Boolean, navCmds: CoroutineScope, plugins: NavHostController) {
        kind = 3
        first = section
        second = target
        third = viewModel
        flag = pushIt
        fourth = navCmds
        fifth = plugins
    }

    /**
     * Stores arguments as given, with no check that kind matches the slot contents. A mismatch
     * shows up only as a ClassCastException inside invoke.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: ey5, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                val state = first as o45
                val cursorHandleState = state.o
                val windowInfo = second as vo9
                val manager = third as xi8
                val value = fourth as ej8
                val offsetMapping = fifth as m53
                // The argument must be the new coordinates. They are written to both the state and
                // its current layout result before any flag-dependent work, so the later read of
                // currentLayoutResult.b sees them.
                val coordinates = arg as uw4
                state.h = coordinates
                val layoutResult = state.d()
                if (layoutResult != null) {
                    layoutResult.b = coordinates
                }
                // When flag is false, only the coordinates are stored, and the handle updates and
                // the session report are skipped.
                if (flag) {
                    if (state.a() == py3.Selection) {
                        // The toolbar is shown only while the window has focus
                        if ((state.l.value as Boolean) && ((windowInfo as f45).c.value as Boolean)) {
                            manager.s()
                        } else {
                            manager.m()
                        }
                        val startVisible = q0b.s(manager, true)
                        state.m.value = startVisible
                        val endVisible = q0b.s(manager, false)
                        state.n.value = endVisible
                        cursorHandleState.value = lk8.c(value.b)
                    } else if (state.a() == py3.Cursor) {
                        cursorHandleState.value = q0b.s(manager, true)
                    }
                    un0.N(state, value, offsetMapping)
                    val currentLayoutResult = state.d()
                    if (currentLayoutResult != null) {
                        val session = state.e
                        // Reporting needs a session, state.b() true, inner coordinates with p()
                        // true and decoration coordinates; if any of these is missing, the report
                        // is skipped silently.
                        if (session != null && state.b()) {
                            val innerCoordinates = currentLayoutResult.b
                            if (innerCoordinates != null && innerCoordinates.p()) {
                                val decorationCoordinates = currentLayoutResult.c
                                if (decorationCoordinates != null) {
                                    val textLayout = currentLayoutResult.a
                                    val transform = z(27, innerCoordinates)
                                    val visibleRect = ks1.H(innerCoordinates)
                                    val decorationBounds = innerCoordinates.M(decorationCoordinates, false)
                                    // Only the session that is still active may report the new layout
                                    if (session.a.b.get() == session) {
                                        session.b.e(value, offsetMapping, textLayout, transform, visibleRect, decorationBounds)
                                    }
                                }
                            }
                        }
                    }
                }
                Unit
            }
            1 -> {
                val activeState = first as ey5
                val onActiveChanged = second as ey5
                val playerHolder = third as cg6
                val item = fourth as hm5
                val pendingPosition = fifth as ey5
                // The active state is set to false and the callback is told false before the
                // player is touched.
                val inactive = false
                activeState.value = inactive
                (onActiveChanged.value as Function1<Any?, Any?>).invoke(inactive)
                val listener = xy6(activeState, onActiveChanged)
                val player = playerHolder.value as gl6?
                if (player != null) {
                    (player as g43).O(flag)
                }
                val currentPlayer = playerHolder.value as gl6?
                if (currentPlayer != null) {
                    val impl = currentPlayer as g43
                    impl.M(item)
                    // The pending pair holds an item id and a position, which is read as a Number
                    // and converted to Long.
                    val pending = pendingPosition.value as Pair<*, *>?
                    if (pending != null) {
                        val pendingId = pending.first as String?
                        val position = (pending.second as Number).toLong()
                        // A stored position is restored only for the same item
                        if (pendingId == item.a) {
                            impl.I(position)
                        }
                        // Cleared whenever present, even when the ids differ. Example: pending
                        // ("a", 1500) with item.a "a" seeks to 1500; with item.a "b" there is no
                        // seek, but the pair is still cleared.
                        pendingPosition.value = null
                    }
                    // The listener is attached before D() is called.
                    impl.n.a(listener)
                    impl.D()
                }
                // Runs even when no player is held, in which case the listener was built but never
                // attached.
                sj(listener, playerHolder, onActiveChanged, 6)
            }
            2 -> {
                val node = first as an6
                val fallback = second as vj1?
                val sink = third as gg1
                val factory = fourth as Function1<Any?, Any?>
                val progress = fifth as yf6
                val position = arg as m76
                // With flag set, the low 32 bits of position.a are read as a float, divided by the
                // low 32 bits of L0, subtracted from 1 and passed to ny6.b with bounds 0 and 1.
                // The result is stored in progress, and the value read back through h() goes to
                // factory, whose result goes to the sink.
                if (flag) {
                    progress.i(
                        ny6.b(
                            1.0f - Float.fromBits((position.a and 0xffffffffL).toInt()) / ((node as tc8).L0 and 0xffffffffL).toInt(),
                            0.0f,
                            1.0f
                        )
                    )
                    sink.a(factory.invoke(progress.h()) as fg1)
                } else if (fallback != null) {
                    sink.a(yf1(fallback))
                }
                Unit
            }
            else -> {
                val section = first as String
                val target = second as CatalogLaunchResource
                val viewModel = third as FilterTabsViewModel
                val navCmds = fourth as CoroutineScope
                val plugins = fifth as NavHostController
                val item = arg as GeniusResp.GeniusRespItem.BasicModule.Resource
                // The analytics event is sent before loading starts, so it is already reported if
                // load throws.
                AnalyticsReporter.report(
                    "c000_material_cli",
                    section,
                    AnalyticsReporter.lockTypeName(item.lockType),
                    item.id,
                    "widget_tab",
                    item.thumbnail,
                    target.id
                )
                // Loading is keyed by item.id and item.url. The callback captures the view model,
                // flag, item, scope, controller and target.
                ResourceDownloader.instance.load(item.id, item.url, ResourceLoadedCallback(viewModel, flag, item, navCmds, plugins, target))
                Unit
            }
        }
    }
}
