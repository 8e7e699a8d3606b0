/*
 * Adapts one of several suspend callbacks, chosen by kind, to a two-argument suspend function.
 * Kinds 0 to 2 call the wrapped source function on the second argument, unpacking an array when
 * the callback takes two or three arguments, and emit the result to the collector passed first.
 * Kind 3 reloads a search source when the query is non-empty. Any other kind rethrows errors that
 * are not IOException and turns IO errors into an event plus an empty list.
 */
package unnamed

import com.dalsaren.worldroid.R
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

public class ActionRunner2(
    private val kind: Int,
    private val source: Any?,
    private val extra: Any? = null
) : suspend (Any?, Any?) -> Any? {

    override suspend operator fun invoke(first: Any?, second: Any?): Any? =
        when (kind) {
            0 -> (first as FlowCollector<Any?>).emit((source as suspend (Any?) -> Any?)(second))
            1 -> {
                val collector = first as FlowCollector<Any?>
                val args = second as Array<*>
                // The array must hold at least three elements, otherwise indexing args[2] throws
                // ArrayIndexOutOfBoundsException before anything is emitted.
                collector.emit((source as suspend (Any?, Any?, Any?) -> Any?)(args[0], args[1], args[2]))
            }
            2 -> {
                val collector = first as FlowCollector<Any?>
                val args = second as Array<*>
                collector.emit((source as suspend (Any?, Any?) -> Any?)(args[0], args[1]))
            }
            3 -> {
                (first as Number).toInt()
                val t = second as Throwable
                val query = (extra as StateFlow<String>).value
                // Returns false for an empty query without reloading; a non-empty query reloads
                // the source and returns true.
                if (query.isEmpty()) {
                    false
                } else {
                    val q = extra.value
                    t.toString()
                    (source as SearchPreviewActivity.SearchSource).reload()
                    true
                }
            }
            else -> {
                val collector = first as FlowCollector<Any?>
                val err = second as Throwable
                if (err !is IOException) {
                    throw err
                } else {
                    (extra as SearchViewModel).eventChannel.emit(
                        SearchEvent.DownloadFailedEvent(R.string.search_history_read_failed)
                    )
                    // Emitting an empty list after the event lets the downstream flow continue
                    // with no history instead of failing.
                    collector.emit(emptyList<Any?>())
                }
            }
        }
}
