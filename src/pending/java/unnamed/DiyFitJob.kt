/*
 * Applies Lottie auto-fit and size updates from a Compose effect that restarts whenever readiness,
 * playback progress or any layout input changes. Auto-fit runs at most once per ready period,
 * tracked in autoFitApplied. After that, a size change is applied on every run while resources are
 * ready.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
internal fun DiyFitJob(
    resourcesReady: Boolean,
    enableAutoFit: Boolean,
    state: LottiePlayState,
    sizeComposition: wd5?,
    padding: Int,
    keepAspectRatio: Boolean,
    widthUnit: Float,
    autoFitApplied: MutableState<Boolean>
) {
    LaunchedEffect(
        resourcesReady,
        enableAutoFit,
        state.progress.value,
        padding,
        keepAspectRatio,
        widthUnit,
        sizeComposition
    ) {
        if (resourcesReady && !autoFitApplied.value && enableAutoFit) {
            val composition = state.composition.value
            if (state.error.value != null) {
                StateChecks.fail()
                // Returning early leaves autoFitApplied unchanged, so auto-fit is tried again on
                // the next restart.
                return@LaunchedEffect
            }
            val progress = state.progress.value
            // Both sides of the condition reduce to progress < 0. Progress -1 gives scale 1 and
            // progress 0.5 gives 0. force is set only when that scale differs from the current
            // one.
            val desiredScale =
                if (progress < 0 && composition == null || (composition != null && progress < 0)) 1f else 0f
            LockHolder.runLocked(
                state.lock,
                ApplyAutoFit(
                    lottie = state,
                    composition = state.composition.value,
                    scale = desiredScale,
                    force = desiredScale != state.currentScale()
                )
            )
        }
        // Setting this back to false when resources stop being ready lets auto-fit run again once
        // they are ready.
        autoFitApplied.value = resourcesReady
        if (!resourcesReady) return@LaunchedEffect
        val targetScale = state.currentScale()
        LockHolder.runLocked(
            state.lock,
            ApplySizeChange(
                lottie = state,
                desiredSeed = state.currentSeed(),
                padding = padding,
                keepAspectRatio = keepAspectRatio,
                widthUnit = widthUnit,
                composition = sizeComposition,
                currentScale = targetScale,
                mode = UpdateMode.Immediately
            )
        )
    }
}
