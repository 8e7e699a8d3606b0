/*
 * Implements several unrelated one-argument callbacks in one class, where the integer kind picks a
 * branch and the three captured values are cast to whatever that branch expects. The branches
 * cover drawing a hosted view, building LazyFlow objects, drag-and-drop hit testing during
 * traversal, applying scale, alpha and transform origin, mapping transition states to colors,
 * filtering a focus search, drawing a layer with swapped draw parameters, and updating a timeout
 * before launching a job. The casts happen only inside invoke, so a kind built with wrongly typed
 * values fails with ClassCastException when invoked.
 */
package unnamed

import android.graphics.Canvas
import android.view.View
import java.util.concurrent.atomic.AtomicReference

/**
 * The positional order is primary, tertiary, secondary, so the kind 0 constructor stores the
 * ComposeRoot as secondary and the second HostedViewNode as tertiary.
 */
class DispatchLambda(private val primary: Any?, private val tertiary: Any?, private val secondary: Any?, private val kind: Int) : Function1<Any?, Any?>, LambdaBase(1) {

    // Kind 0: draws the hosted view onto the owner's canvas.
    constructor(hd: HostedViewNode, px: ComposeRoot, hd1: HostedViewNode) : this(hd, hd1, px, 0)

    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 7 takes the else branch: if the worker's current duration is below
        // the configured timeout, a compare-and-set loop retries until the updated state is
        // installed, and then the holder block is launched.
        when (kind) {
            // Visibility 8 is View.GONE, so gone views are skipped; the view is drawn only when
            // the owner's animatable is an AndroidComposeView, and the drawing flag is set only
            // around that draw.
            0 -> { val np = p1 as DrawScope; val ui1 = primary as HostedViewNode; val px = secondary as ComposeRoot; val view: View = tertiary as HostedViewNode; val nm = np.drawContext.canvas; if (ui1.view.visibility != 8) { ui1.drawing = true; val tc = px.animatable; var kd1: AndroidComposeView? = null; var o1: Any? = null; if (tc is AndroidComposeView) { kd1 = tc; o1 = kd1 }; if (o1 != null) { val canvas: Canvas = DrawScopeFactory.toNativeCanvas(nm); kd1!!.androidViewsHandler; view.draw(canvas) }; ui1.drawing = false }; return Unit }
            1 -> { p1 as EffectScope; val vz = primary as Payload2; val dk1 = secondary as DispatchKind; return LazyFlow(vz, tertiary, dk1, 0) }
            // The entry is added to the payload before the LazyFlow is built, so the flow sees it
            // already present.
            2 -> { p1 as EffectScope; val vz = primary as Payload2; val j = tertiary as NavEntry; vz.add(j); val v1 = secondary as EntryOwner; return LazyFlow(v1, j, vz) }
            // A node matches only if the drag-and-drop manager lists it as interested and the drop
            // position lies inside it; the match is stored and traversal stops there.
            3 -> { val oy1 = p1 as Attachable; val tn = oy1 as TreeNode2; val ny: TraversalResult; if (((WidgetUtils.getOwner(tertiary as TreeNode2) as AndroidComposeView).dragAndDropManager as DragDropCoordinator).interestedNodes.contains(tn) && MediaComposeUtils.isPointInside(tn, DropEvents.position(secondary as DropEvent))) { (primary as BitmapHolder).value = oy1; ny = TraversalResult.CancelTraversal } else { ny = TraversalResult.ContinueTraversal }; return ny }
            // A missing value falls back to 1, and scale X and scale Y read the same source.
            4 -> { val fa = p1 as LookupSource; val o2 = tertiary as ObservableValue?; val o3 = primary as ObservableValue?; fa.setScaleX(if (o3 != null) (o3.value as Number).toFloat() else 1.0f); fa.setScaleY(if (o3 != null) (o3.value as Number).toFloat() else 1.0f); fa.setAlpha(if (o2 != null) (o2.value as Number).toFloat() else 1.0f); val o4 = secondary as ObservableValue?; fa.setTransformOrigin(if (o4 != null) (o4.value as ColorValue).packed else ColorValue.DEFAULT); return Unit }
            // Only ordinal 1 yields the captured color, ordinals 0 and 2 give DEFAULT, and any
            // other ordinal returns null after the unreachable call.
            5 -> { val kz = p1 as TransitionState; val r = secondary as TransitionHolder; var uw: ColorValue? = null; when (kz.ordinal) { 0 -> { val a = r.state }; 1 -> { uw = primary as ColorValue? }; 2 -> { val a = r.state }; else -> { HashHelper.unreachable(); return null } }; val l = if (uw != null) uw.packed else ColorValue.DEFAULT; return ColorValue(l) }
            // The key equal to primary yields false without calling the predicate, and reaching
            // the root returns null.
            6 -> { val lg = p1 as FocusKey; var z = false; if (lg != primary as FocusKey?) { if (lg == (tertiary as FocusManager).root) { Logger2.warn("Focus search landed at the root."); return null }; z = (secondary as (FocusKey) -> Boolean).invoke(lg) }; return z }
            // The old draw parameters are put back in the inner finally and currentScope in the
            // outer one, so both are restored even if the block throws.
            7 -> { val np = p1 as DrawScope; val rx = primary as LayerHolder; val d1 = rx.drawScope; val e1 = rx.currentScope; rx.currentScope = tertiary as SavedScope; try { val r1 = np.drawContext.density; val vw1 = np.drawContext.layoutDirection; val nm = np.drawContext.canvas; val l1 = np.drawContext.size; val i2 = np.drawContext.layer; val xv = secondary as LayerDrawBlock; val r = d1.params.density; val vw = d1.params.layoutDirection; val nm1 = d1.params.canvas; val l = d1.params.size; val i1 = d1.params.layer; d1.params.density = r1; d1.params.layoutDirection = vw1; d1.params.canvas = nm; d1.params.size = l1; d1.params.layer = i2; nm.save(); try { xv.invoke(rx) } finally { nm.restore(); val e4 = d1.params; e4.density = r; e4.layoutDirection = vw; e4.canvas = nm1; e4.size = l; e4.layer = i1 } } finally { rx.currentScope = e1 }; return Unit }
            else -> { val rs = primary as WorkerState; val a = rs.currentDuration(); val os = tertiary as TimeoutOptions; if (TimeSources.compare(a, os.timeout) < 0) { val b = os.timeout; val e1: AtomicReference<Any?> = rs.stateRef; val qs = TimeoutUpdater(b); outer@ while (true) { val o2 = e1.get(); val o3 = qs.invoke(o2); do { if (e1.compareAndSet(o2, o3)) break@outer } while (e1.get() == o2) } }; CoroutineScope2.launch(rs, null, null, HolderLaunchBlock(secondary as ScopedJobHolder, null, 1), 3); return Unit }
        }
    }
}
