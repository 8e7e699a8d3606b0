/*
 * Holds a built GPUImage filter and an optional setter taking seconds, which is null when absent.
 */
package unnamed

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

data class GpuImageFilterBuildResult(val filter: GPUImageFilter, val setTimeSeconds: ((Float) -> Unit)?)
