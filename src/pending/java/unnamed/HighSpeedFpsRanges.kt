/*
 * Reads the high-speed video capabilities of one camera from the provider's stream configuration
 * map and caches the sizes and ranges lazily on first access. findFixedRanges accepts one size or
 * two equal sizes and returns the fps ranges for that size. When two sizes are given, it keeps
 * only fixed ranges whose lower bound equals the upper bound. It returns null for any other input
 * or when no ranges exist.
 */
package unnamed

import android.graphics.SurfaceTexture
import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Range
import android.util.Size

class HighSpeedFpsRanges(
    val provider: CameraCharacteristicsProvider
) {
    companion object {
        // 基础高速帧率范围
        @JvmField
        val HIGH_SPEED_FPS_RANGE = Range(120, 120)

        // 交集工具方法
        @JvmStatic
        fun <T> intersectLists(lists: List<List<T>>): List<T> = when {
            // Keeps the first list's order and duplicates, dropping anything absent from a later
            // list; for example, [1,2,2,3] and [2,3] give [2,2,3].
            lists.isEmpty() -> emptyList()
            else -> lists.first().toMutableList().apply {
                for (list in lists.drop(1)) retainAll(list)
            }
        }
    }

    // 带缓存的能力数据初始化
    val supportedSizes: List<Size> by lazy {
        ((provider.streamConfigurationMapCompat().impl as StreamConfigurationMapHolder).map as StreamConfigurationMap)
            .highSpeedVideoSizes.toList()
    }
    val highSpeedRanges: Array<Range<Int>> by lazy {
        // Failures here become an empty array, whereas supportedSizes and previewSizes let
        // exceptions propagate; a lazy initializer that throws runs again on the next access.
        runCatching {
            ((provider.streamConfigurationMapCompat().impl as StreamConfigurationMapHolder).map as StreamConfigurationMap)
                .highSpeedVideoFpsRanges.toList()
        }.getOrDefault(emptyList()).toTypedArray()
    }
    val previewSizes: List<Size> by lazy {
        ((provider.streamConfigurationMapCompat().impl as StreamConfigurationMapHolder).map as StreamConfigurationMap)
            .getOutputSizes(SurfaceTexture::class.java).toList()
    }

    // 帧率范围计算
    fun findFixedRanges(previewSize: List<Size>): Array<Range<Int>>? = when {
        previewSize.size !in 1..2 -> null
        // Two different sizes are rejected. Two equal sizes reach the filter below, so a range
        // such as 120..120 survives but 30..120 does not.
        previewSize.distinct().size != 1 -> null
        else -> getHighSpeedFpsRanges(previewSize[0]).takeIf { it.isNotEmpty() }?.let { fps ->
            if (previewSize.size == 2) fps.filter { it.lower == it.upper }.toTypedArray()
            else fps.toTypedArray()
        }
    }

    // 高速范围获取
    fun getHighSpeedFpsRanges(outputSize: Size): List<Range<Int>> = runCatching {
        ((provider.streamConfigurationMapCompat().impl as StreamConfigurationMapHolder).map as StreamConfigurationMap)
            .getHighSpeedVideoFpsRangesFor(outputSize).toList()
    }.getOrDefault(emptyList())
}
