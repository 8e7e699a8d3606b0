/*
 * Suspend body for a widget-update worker. It looks up the widget info for widgetId with the
 * worker's application context. When the info is found, it passes the info to the updater that
 * WorkerUtils returns for updater.
 */
package unnamed

import android.content.Context
import com.dalsaren.worldroid.work.ChumWidgetUpdateWorker
import kotlin.Unit
import kotlin.jvm.functions.Function1

class WidgetUpdateCoroutine2(
    widgetId: Int,
    worker: ChumWidgetUpdateWorker,
    updater: EntryPointState, completion: of1<Any?>)
    : nc8(1, completion), Function1<Any?, Any?> {
    var label = 0
    val widgetId: Int
    val worker: ChumWidgetUpdateWorker
    val updater: EntryPointState

    init {
        this.widgetId = widgetId
        this.worker = worker
        this.updater = updater
    }

    override fun invoke(currentKey: Any?): Any? {
        // Builds a fresh instance bound to the given completion and starts it, so each invocation
        // begins at label 0.
        return WidgetUpdateCoroutine2(widgetId, worker, updater, currentKey as of1<Any?>).n(Unit)
    }

    override fun n(result: Any?): Any? {
        val suspended = io1.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                kx.m("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            a30.V(result)
        } else {
            a30.V(result)
            val applicationContext: Context = worker.applicationContext
            val info = WidgetUiUtils2.getWidgetInfo(
                applicationContext,
                widgetId)
            // With no widget info the body returns Unit without updating.
            if (info != null) {
                val widgetUpdater = WorkerUtils.updaterFor(updater)
                val applicationContext1: Context = worker.applicationContext
                // Set before the suspending update so that a resume enters the label 1 branch and
                // returns Unit.
                this.label = 1
                if (widgetUpdater.update(
                        applicationContext1,
                        info, this) === suspended) {
                    return suspended
                }
            }
        }
        return Unit
    }
}
