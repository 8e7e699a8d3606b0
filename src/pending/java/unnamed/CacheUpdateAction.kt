/*
 * Records a finished download for one key in both a database table and an in-memory map, with mode
 * choosing the entry type, DAO insert method and registry. For an open-file event it builds an
 * entry from key, name, timestamp and the file's string form. It writes that entry on the IO
 * dispatcher and then stores it in the registry's map under key. A foreground marker removes key
 * from that registry's failed collection, and loading events change nothing. Every mode follows
 * the same shape; only the entry type and targets differ.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * The timestamp, key and name are copied into each entry built here. Modes 0 to 5 pick a fixed
 * target, and every other value falls through to the image branch.
 */
public class CacheUpdateAction(
    private val timestamp: Long,
    private val key: String,
    private val name: String,
    private val mode: Int
) : FlowCollector<Event2> {

    /**
     * An event of any type other than the four listed throws NoWhenBranchMatchedException, which
     * ends the flow being collected.
     */
    override suspend fun emit(event: Event2) {
        when (mode) {
        0 -> { // FONT
            when (event) {
                is Event2.LoadingEvent -> {

                }

                is Event2.ErrorEvent -> {
                    val msg = event.error.toString()
                }
                is Event2.OpenFileEvent -> {
                    val file = event.file.toString()

                    val entry = FontEntry(key, name, timestamp, file)
                    // The insert runs on Dispatchers.IO and the map is updated only after it
                    // returns, so if the insert throws, the in-memory cache never receives the
                    // entry.
                    withContext(Dispatchers.IO) {
                        UserDao.insertFont(entry)
                    }
                    WallpaperLoader.cache[key] = entry
                }
                is ForegroundMarker -> {
                    // Removing a key that is absent leaves the collection unchanged, so repeated
                    // markers have no further effect.
                    WallpaperLoader.failed.remove(key)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Follows the same steps as mode 0, targeting video entries and DownloadStatus.
        1 -> { // MOTION
            when (event) {
                is Event2.LoadingEvent -> {

                }

                is Event2.ErrorEvent -> {
                    val msg = event.error.toString()
                }
                is Event2.OpenFileEvent -> {
                    val file = event.file.toString()

                    val entry = VideoEntry(key, name, timestamp, file)
                    withContext(Dispatchers.IO) {
                        UserDao.insertVideo(entry)
                    }
                    DownloadStatus.cache[key] = entry
                }
                is ForegroundMarker -> {
                    // ‘failed’ set
                    DownloadStatus.failed.remove(key)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Audio entries go through insertAudio and are stored in AudioRegistry.
        2 -> { // MUSIC
            when (event) {
                is Event2.LoadingEvent -> {

                }

                is Event2.ErrorEvent -> {
                    val msg = event.error.toString()
                }
                is Event2.OpenFileEvent -> {
                    val file = event.file.toString()

                    val entry = AudioEntry(key, name, timestamp, file)
                    withContext(Dispatchers.IO) {
                        UserDao.insertAudio(entry)
                    }
                    AudioRegistry.cache[key] = entry
                }
                is ForegroundMarker -> {
                    AudioRegistry.failed.remove(key)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Thumbnails are stored in MaterialRepository's cache map and cleared from its failed
        // collection.
        3 -> { // PREVIEW_IMAGE
            when (event) {
                is Event2.LoadingEvent -> {

                }

                is Event2.ErrorEvent -> {
                    val msg = event.error.toString()
                }
                is Event2.OpenFileEvent -> {
                    val file = event.file.toString()

                    val entry = ThumbnailEntry(key, name, timestamp, file)
                    withContext(Dispatchers.IO) {
                        UserDao.insertThumb(entry)
                    }
                    MaterialRepository.cache[key] = entry
                }
                is ForegroundMarker -> {
                    MaterialRepository.failed.remove(key)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Also uses MaterialRepository, but its entries map and failedEntries collection, so
        // screenshots are kept apart from the thumbnails of mode 3.
        4 -> { // SCREENSHOT
            when (event) {
                is Event2.LoadingEvent -> {

                }

                is Event2.ErrorEvent -> {
                    val msg = event.error.toString()
                }
                is Event2.OpenFileEvent -> {
                    val file = event.file.toString()

                    val entry = ThemeMaterialResource(key, name, timestamp, file)
                    withContext(Dispatchers.IO) {
                        UserDao.insertImage(entry)
                    }
                    MaterialRepository.entries[key] = entry
                }
                is ForegroundMarker -> {
                    MaterialRepository.failedEntries.remove(key)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Subtitles use MaterialRepository's subtitles map and failedSubtitles collection.
        5 -> { // CAPTION_FILE
            when (event) {
                is Event2.LoadingEvent -> {

                }

                is Event2.ErrorEvent -> {
                    val msg = event.error.toString()
                }
                is Event2.OpenFileEvent -> {
                    val file = event.file.toString()

                    val entry = SubtitleEntry(key, name, timestamp, file)
                    withContext(Dispatchers.IO) {
                        UserDao.insertSubtitle(entry)
                    }
                    MaterialRepository.subtitles[key] = entry
                }
                is ForegroundMarker -> {
                    MaterialRepository.failedSubtitles.remove(key)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        else -> { // IMAGE
            // Reached for negative modes and modes 6 and above; stores an ImageEntry in
            // ImageRegistry.
            when (event) {
                is Event2.LoadingEvent -> {

                }

                is Event2.ErrorEvent -> {
                    val msg = event.error.toString()
                }
                is Event2.OpenFileEvent -> {
                    val file = event.file.toString()

                    val entry = ImageEntry(key, name, timestamp, file)
                    withContext(Dispatchers.IO) {
                        UserDao.insertImg(entry)
                    }
                    ImageRegistry.cache[key] = entry
                }
                is ForegroundMarker -> {
                    ImageRegistry.failed.remove(key)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
}
