/*
 * Gates and starts one launch coroutine tied to the current foreground activity, and moves
 * string-keyed actions and reset work onto the main thread. startLaunch checks the in-progress
 * flags first, then canLaunch, then marks the launch as started and launches on this object's own
 * coroutine context. That context combines the main dispatcher's immediate variant with one job
 * from JobFactory. The three main-thread helpers run their work inline when already on the main
 * looper and otherwise post it through ActivityTracker.mainHandler.
 */
package unnamed

import android.os.Looper
import kotlin.coroutines.CoroutineContext

object ActivityTaskScope : ActivityTracker(), CoroutineHost {

    // ── Coroutine 核心 ─────────────────────────────────────────────
    val dispatcherContext: CoroutineContext =
        MainDispatcher.dispatcher.immediate + JobFactory.newJob()

    override val coroutineContext: CoroutineContext
        get() = dispatcherContext

    // ── 状态 ────────────────────────────────────────────────────────
    @Volatile var isLaunching: Boolean = false
    /**
     * Incremented once per accepted launch, and the new value becomes that launch's id: starting
     * from 0, the third accepted launch gets id 3.
     */
    var launchCounter: Long = 0L
    var currentTask: AdPresenter? = null

    var pendingJob: JobRef? = null
    var activeJob: JobRef? = null

    // --- 预检查 ---
    fun canLaunch(activity: ActivityHolder): Boolean {
        // Only the activity ActivityTracker reports as current can qualify; a finishing or
        // destroyed activity, one below STARTED, or an ongoing subscription all give false.
        if (activity == ActivityTracker.currentActivity()) {
            val nl = activity
            if (!nl.isFinishing && !nl.isDestroyed) {
                if (nl.lifecycle.currentState.compareTo(LifecycleState.STARTED) >= 0) {
                    if (!BillingManager.isSubscribing()) {
                        val interestedListIds = AdPlacement.entries
                        // True if at least one placement is available; with no AdPlacement entries
                        // this is false.
                        return interestedListIds.any { AdStyleManager.isAvailable(it) }
                    }
                }
            }
        }
        return false
    }

    // --- 在主线程执行 ---
    fun runOnMainThread(action: String) {
        val worklet = TextTask(27, action)
        // Runs inline on the main looper to avoid a needless post; from any other thread the work
        // is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            worklet.invoke()
        } else {
            val invokable = MainRunnable(5, worklet)
            ActivityTracker.mainHandler.post(invokable)
        }
    }

    fun runOnMainThreadWith(action: String, prefix: String?, inlineWork: (() -> Unit)?) {
        val worklet = SwitchedCallback(22, action, inlineWork, prefix)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            worklet.invoke()
        } else {
            val invokable = MainRunnable(5, worklet)
            ActivityTracker.mainHandler.post(invokable)
        }
    }

    // --- 清理 ---
    fun postDismiss() {
        val mainHandler = ActivityTracker.mainHandler
        val invokable = ResetTask(1)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invokable.invoke()
        } else {
            val invokable2 = MainRunnable(5, invokable)
            mainHandler.post(invokable2)
        }
    }

    // --- 主入口 ---
    fun startLaunch(activity: ActivityHolder, reason: String) {

        // 已有任务进行中，忽略
        if (isLaunching || currentTask != null) return

        // 预检查
        if (!canLaunch(activity)) return

        // Set before launching, so a second startLaunch call during the launch returns at the
        // first check.
        isLaunching = true
        launchCounter++
        val currentTaskId = launchCounter

        // 开启协程
        val ta = BooleanHolder(0)
        // Keeps the launched job; pendingJob is not touched here.
        activeJob = CoroutineLauncher.launch(this, null, null, SuspendTaskLambda(
            activity,
            reason,
            ta,
            currentTaskId,
            null,
            4
        ), 3)
    }
}
