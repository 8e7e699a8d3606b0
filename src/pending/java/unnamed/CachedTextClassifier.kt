/*
 * Classifies a span of text with an Android TextClassifier and keeps the latest result in Compose
 * state, so a call with the same text and range is skipped. classifyTextCached checks the cache
 * under a coroutine Mutex and releases the mutex during the classifier call. It then stores the
 * new result under the mutex again. buildLocaleList supplies the request's default locales.
 */
package unnamed

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.sync.Mutex
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import kotlin.coroutines.CoroutineContext

internal class CachedTextClassifier(
    val context: CoroutineContext,
    val appContext: Context,
    val localePreferences: LocalePreferenceStore,
    val localeSource: LocaleList2?,
) {
    private var textClassifier: TextClassifier? = null
    private val mutex = Mutex()
    /**
     * Holds the text, range and classification from the last completed call.
     */
    private val cacheState = mutableStateOf<ClassificationResult?>(null)
    private val lock = Any()

    suspend fun classifyTextCached(
        sequence: CharSequence,
        range: Long,
        classifier: TextClassifier,
    ) {
        val cache = cacheState
        var needsClassification = false
        mutex.lock(null)
        try {
            val value = cache.value
            // A new classification is needed when nothing is cached, the range differs, or the
            // text is not equal to the cached text.
            if (value == null || !TextRange.areEqual(range, value.range) || sequence != value.text) {
                needsClassification = true
            }
        } finally {
            mutex.unlock(null)
        }
        // The mutex is not held while classifyText runs, so two overlapping calls can both
        // classify, and the later write wins.
        if (!needsClassification) return

        // The request spans from the lower to the higher end of the packed range.
        val result = classifier.classifyText(
            TextClassification.Request.Builder(sequence, TextRange.getMin(range), TextRange.getMax(range))
                .setDefaultLocales(buildLocaleList())
                .build()
        )

        mutex.lock(null)
        try {
            cache.value = ClassificationResult(sequence, range, result)
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Uses every locale of localeSource when it is given, keeping their order. Otherwise it uses
     * only the first locale of LocaleProvider's current list.
     */
    fun buildLocaleList(): LocaleList {
        val source = localeSource
        if (source != null) {
            val locales = ArrayList<Locale>(source.size).apply {
                val iterator = source.locales.iterator()
                while (iterator.hasNext()) {
                    add(iterator.next().locale)
                }
            }
            val array = locales.toTypedArray()
            // The array is spread into the vararg LocaleList constructor.
            return LocaleList(*Arrays.copyOf(array, array.size))
        }
        return LocaleList(LocaleProvider.delegate.current().locales[0].locale)
    }
}
