/*
 * Runs one background media task on path, chosen by id. Depending on the id, it loads a bitmap,
 * wraps one as an image result, looks up a cached control model, checks a file for video, logs a
 * search, scans a folder, or decodes a file directly. invoke builds a fresh instance through
 * create and runs invokeSuspend on it, so every run starts as a new task bound to the given
 * completion.
 */
package unnamed

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever

import java.io.File

class MediaLoader(
    @JvmField val path: String?,
    completion: TaskContinuation?,
    @JvmField val id: Int
) : SuspendTask(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        // Ids outside 0..14 are clamped to 15, which reaches the fallback. For example, id 20
        // becomes 15 and decodes the file directly.
        return MediaLoader(path, completion, if (id in 0..14) id else 15)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        val completion = p2 as TaskContinuation
        return (create(scope, completion) as MediaLoader).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Rethrows a failed prior result before any work starts.
        CommonUtils.throwOnFailure(result)
        return when (id) {
            // A null path returns null without calling the loader. Cases 5, 6 and 11, in contrast,
            // pass path to the loader even when it is null.
            0, 1, 2, 3, 4, 8, 9, 10 -> if (path != null) BitmapLoader.load(0, 6, path) else null
            5, 6 -> {
                val bitmap = BitmapLoader.load(0, 6, path)
                if (bitmap != null) ImageBitmapResult(bitmap) else null
            }
            7 -> {
                val model = ControlCache.find(path)
                // A missing model gives the ControlMissing singleton rather than null.
                if (model != null) ControlFound(model) else ControlMissing.INSTANCE
            }
            11 -> BitmapLoader.load(0, 6, path)
            12 -> {
                // True when the file holds a video track with a positive duration.
                val file = File(path!!)
                // A missing or empty file returns false without opening a retriever, and a null
                // path has already thrown a NullPointerException above.
                if (file.isFile && file.length() > 0L) {
                    var hasVideo = false
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(path)
                        val hasVideoFlag = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)
                        val durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        // A missing or non-numeric duration counts as 0, which makes the result
                        // false.
                        val duration = durationText?.toLongOrNull() ?: 0L
                        hasVideo = hasVideoFlag == "yes" && duration > 0L
                    } catch (e: Exception) {
                        e.message
                    } finally {
                        // Any exception during extraction leaves hasVideo false, and the retriever
                        // is released on every path.
                        retriever.release()
                    }
                    hasVideo
                } else {
                    false
                }
            }
            13 -> {
                // Records a search event carrying the path, then returns Unit.
                Analytics.events.track(AnalyticsEvent("search", null, null, path, 6), StringLambda(path, 1))
                Unit
            }
            14 -> {
                // True when the folder holds a content directory besides archive metadata and reserved folders.
                val files = File(path!!).listFiles()
                // listFiles returns null when the path is not a readable directory, and that case
                // gives false.
                if (files != null) {
                    for (file in files) {
                        if (file.isDirectory && file.name != ".DS_Store"
                            && file.name != "__MACOSX"
                            && file.name != "stickerConfig"
                            && file.name != "audios"
                        ) {
                            return true
                        }
                    }
                }
                false
            }
            else -> {
                val file = File(path!!)
                // A missing file gives null. Otherwise the result is whatever decodeFile returns,
                // which may itself be null.
                if (file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null
            }
        }
    }
}
