package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** How a download or unlock ended. */
enum class ResultStatus { SUCCESS, FAILED }

/**
 * The app's download registry, with only what the built code reads: statusFlow holds how the last
 * download ended (null while none has).
 */
object DownloadStatus {
    @JvmField
    val statusFlow = MutableStateFlow<ResultStatus?>(null)
}
