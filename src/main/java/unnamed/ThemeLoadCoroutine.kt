/*
 * A coroutine that starts a theme load and a section load in parallel in its scope and returns
 * both results as a Pair of sections and theme. label records which await the body is waiting on,
 * so each resume picks up where the last run stopped. Fields hold the pending theme job and the
 * finished sections between resumes.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent

// File: ThemeLoadCoroutine.kt
// Package: unnamed
class ThemeLoadCoroutine(
    continuation: CoroutineContinuation?,
    val viewModel: CatalogMenuViewModel,
    val themeContent: ThemeContent
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * The theme job, which is held only while the sections are awaited, with label 1.
     */
    var themeJob: DeferredResult? = null
    /**
     * The awaited sections, which are kept here while the theme job is awaited, with label 2.
     */
    var sectionsResult: Any? = null
    /**
     * 0 means not started, 1 means waiting on sections, and 2 means waiting on the theme. Any
     * other value raises an illegal-state error.
     */
    var label: Int = 0
    var scope: Any? = null

    /**
     * Stores the incoming scope so the first step can start its async jobs in it.
     */
    override fun create(value: Any?, continuation: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val coroutine = ThemeLoadCoroutine(continuation, viewModel, themeContent)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope, continuation as CoroutineContinuation) as ThemeLoadCoroutine).invokeSuspend(kotlin.Result.success(Unit))

    // Starts both loads together, awaits the sections first and the theme second,
    // and resumes at the step stored in label.
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val coroutineScope = this.scope as CoroutineScope?
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var outcome: Any? = result.getOrThrow()
        val sections: Any?
        if (label == 2) {
            sections = sectionsResult
            ResultUtils.throwOnFailure(outcome)
        } else {
            val pendingTheme: DeferredResult
            if (label == 1) {
                pendingTheme = themeJob!!
                ResultUtils.throwOnFailure(outcome)
            } else if (label == 0) {
                ResultUtils.throwOnFailure(outcome)

                // Both jobs are started before either is awaited, so they run at the same time.
                // The sections are then awaited first.
                val dependencyJob = CoroutineBuilders.async(
                    coroutineScope!!,
                    block = ThemeLoaderTask(themeContent, null)
                )

                val sectionsJob = CoroutineBuilders.async(
                    coroutineScope!!,
                    block = ThemeSectionsTask(null, this.viewModel, themeContent)
                )

                // Clears the scope and saves the job and the next label before awaiting. If await
                // suspends, the next resume takes the label-1 branch with the sections as its
                // result.
                this.scope = null
                themeJob = dependencyJob
                label = 1
                val awaited = sectionsJob.await(this)
                if (awaited === suspended) {
                    return suspended
                }
                pendingTheme = dependencyJob
                outcome = awaited
            } else {
                CoroutineLog.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            this.scope = null
            themeJob = null
            // Keeps the sections in a field so a resume at label 2 can read them back, because the
            // local variable is lost when the body suspends.
            sectionsResult = outcome
            label = 2
            val awaited = pendingTheme.await(this)
            if (awaited === suspended) {
                return suspended
            }
            sections = outcome
            outcome = awaited
        }

        // Returns the sections first and the theme result second.
        return Pair(sections, outcome)
    }
}
