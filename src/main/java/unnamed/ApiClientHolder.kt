package unnamed

import okhttp3.ResponseBody

/**
 * The download client as FileDownloadCoroutine reaches it: fetch(url) downloads through
 * DownloadService (DownloadClient) and hands back the response body.
 */
class ApiClientHolder private constructor() {
    class Fetched(val body: ResponseBody?)

    suspend fun fetch(url: String): Fetched = Fetched(DownloadClient.service.download(url))

    companion object {
        @JvmStatic
        val instance: ApiClientHolder = ApiClientHolder()
    }
}
