/*
 * A Runnable that dispatches on kind. Each branch casts target to the type that branch expects, so
 * a mismatched pair throws ClassCastException when run. Branches cover view refresh and removal,
 * lifecycle pause and stop dispatch, queue persistence, settling, surface release, input-method
 * command folding, view scanning and wake-lock release. Any kind not listed falls to the last
 * branch, which wraps target in QueuedTask 22 on its SerialQueue. The secondary constructor fixes
 * kind to 12 and drops its source argument.
 */
package unnamed

import android.app.Activity
import android.content.SharedPreferences
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.media3.ui.PlayerView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.ClockFaceView
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList

class DeferredTaskRunner(
    val kind: Int,
    val target: Any
) : Runnable {
    // print stack trace
    constructor(source: ErrorSource, target: TaskException)
            : this(12, target)

    override fun run() {
        when (kind) {
            0 -> (target as PlayerView)
                .invalidate()

            1 -> (target as RefreshTarget)
                .refresh()

            2 -> {
                val writer = target as ProcessLifecycleTracker

                val groupId = writer.registry

                when {
                    // ON_PAUSE is sent only when no component is resumed, and pauseSent is set
                    // before dispatching.
                    writer.resumedCount == 0 -> {
                        writer.pauseSent = true
                        groupId.handleEvent(LifecycleEvent2.ON_PAUSE)
                    }
                }

                when {
                    // ON_STOP needs a prior pause, so with both counts at 0 a single run sends
                    // ON_PAUSE and then ON_STOP, in that order.
                    writer.startedCount == 0 && writer.pauseSent -> {
                        groupId.handleEvent(LifecycleEvent2.ON_STOP)
                        writer.stopSent = true
                    }
                }
            }

            3 -> (target as ClockFaceView)
                .m()

            4 -> PendingRefresh.run(target as PendingRefresh)

            5 -> (target as FlashCallback)
                .trigger()

            6 -> {
                val transport = target as PreferenceQueue
                // Locks the queue so it cannot change during the join. A queue of a and b is
                // stored as "a,b," with a trailing comma. The apply() call writes the preferences
                // asynchronously.
                synchronized(transport.queue as ArrayDeque<String>) {
                    (transport.preferences as SharedPreferences).edit()
                        .putString(
                            "topic_operation_queue",
                            StringBuilder()
                                .also { making ->
                                    for (l in transport.queue as ArrayDeque<String>) {
                                        making.append(l)
                                            .append(",")
                                    }
                                }.toString()
                        ).apply()
                }
            }

            7 -> {
                val dataHolder = target as SettlingTracker
                // posted is cleared at the start of every run, whichever way settling goes.
                dataHolder.posted = false
                val children = dataHolder.behavior as SideSheetBehavior<*>
                val dragHelper = children.i
                // While continueSettling on children.i returns true, settleTo is called again with
                // the same target state. Otherwise, r is called with it, but only when h equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    dataHolder.settleTo(dataHolder.targetState)
                } else if (children.h == 2) {
                    children.r(dataHolder.targetState)
                }
            }

            8 -> {
                val children = target as GlSurfaceHost
                val unregister = children.surface
                // Listener outputs are detached only when a surface existed. The texture and
                // surface are then released and nulled, so a repeat run releases nothing again.
                if (unregister != null) {
                    for (ad in children.listeners as CopyOnWriteArrayList<SurfaceListener>) {
                        ad.output.setSurface(null)
                    }
                }
                children.surfaceTexture?.release()
                unregister?.release()
                children.surfaceTexture = null
                children.surface = null
            }

            9 -> {
                val buffer = target as PreferenceQueue
                // A null pending map skips the loop; otherwise finish is called on every
                // PendingTask in it.
                val l = buffer.pending as TaskMap?
                if (l != null) {
                    for (k in l.values as Collection<PendingTask>) {
                        k.finish()
                    }
                }
            }

            10 -> (target as QueuedAction).perform()

            11 -> {
                val operation = target as DetachableView
                val buffer = operation.view
                val source = buffer.parent
                // A view whose parent is not a ViewGroup, including a detached view, is left in
                // place.
                if (source is ViewGroup) {
                    source.removeView(buffer)
                }
            }

            12 -> (target as TaskException).printStackTrace()

            13 -> (target as TextInputLayout).w.requestLayout()

            14 -> {
                val parsing = target as InputSessionController
                val handler = parsing.bridge
                parsing.pendingRunnable = null
                val associate = parsing.commands
                val group = parsing.view
                // When this view lacks focus and another text editor holds it, all queued commands
                // are dropped without acting on them.
                if (!group.isFocused) {
                    val rem = group.rootView.findFocus()
                    if (rem != null && rem.onCheckIsTextEditor()) {
                        associate.clear()
                        return
                    }
                }
                var transposed: Boolean? = null
                var help: Boolean? = null
                val associations = associate.items
                val current = associate.count
                // Folds the first count commands in order. Ordinal 0 sets both flags true, and
                // ordinal 1 sets both false. Ordinals 2 and 3 set only the show flag, and they are
                // ignored once a 1 has been seen. For example, commands 1 followed by ShowKeyboard
                // leave both flags false.
                for (data in 0 until current) {
                    val topic = associations[data] as InputCommand
                    when (topic.ordinal) {
                        0 -> {
                            help = true
                            transposed = true
                        }
                        1 -> {
                            help = false
                            transposed = false
                        }

                        2, 3 -> {
                            if (transposed == false) continue
                            help = topic == InputCommand.ShowKeyboard
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                associate.clear()
                // The order depends on the flag: with true, input restarts before the keyboard is
                // shown or hidden; with false, it restarts after.
                if (transposed == true)
                    ((handler.imm as LazyValue).value as InputMethodManager).restartInput(handler.view as View)

                val showing = help
                when (showing) {
                    true -> ((handler.keyboardHolder as ControllerHolder).controller as KeyboardController).show()
                    false -> ((handler.keyboardHolder as ControllerHolder).controller as KeyboardController).hide()
                    // No show or hide command was folded, so the keyboard is left alone.
                    null -> Unit
                }
                if (transposed == false)
                    ((handler.imm as LazyValue).value as InputMethodManager).restartInput(handler.view as View)
            }

            15 -> (target as VsyncFrameCallback).let { v ->
                v.choreographer.postVsyncCallback(v)
            }

            16 -> (target as ViewEventScanner)
                .let { callback ->
                    if (CrashGuard.disabledClasses.contains(ViewEventScanner::class.java))
                        null
                    else try {
                        val activityRef = callback.activityRef
                        val activity = ActivityViews.rootView(activityRef.get() as Activity?)
                        // The reference is read twice, and the root view and the activity must
                        // both be non-null before scanning.
                        val activityRef2 = activityRef.get() as Activity?
                        if (activity != null && activityRef2 != null) {
                            for (view in ViewTree.childrenOf(activity) as ArrayList<View>) {
                                if (ViewFilters.isExcluded(view)) continue
                                val button = ViewTree.textOf(view)
                                // Views whose text is 1 to 300 characters long are logged; empty
                                // text and text of 301 or more characters are skipped.
                                if (button.length > 0 && button.length <= 300) {
                                    ViewEventLogger.logView(view, activity, activityRef2.localClassName)
                                }
                            }
                        }
                    } catch (ex: Exception) {
                    } catch (ex: Throwable) {
                        CrashGuard.handleThrowable(ViewEventScanner::class.java, ex)
                    }
                }

            17 -> (target as WakeLockHolder).let { checkpoint ->
                synchronized(checkpoint) {
                    (checkpoint.wakeLock as PowerManager.WakeLock?)?.release()
                }
            }

            18 -> (target as IntentRequest).let { purchase ->
                purchase.intent.action
                // Completes the request with a null result.
                purchase.result.setResult(null)
            }

            else -> {
                // Any kind outside 0 to 18 lands here and is queued as QueuedTask case 22.
                val control = target as ScheduledWork
                (control.queue as SerialQueue).submit(QueuedTask(22, control))
            }
        }
    }
}
