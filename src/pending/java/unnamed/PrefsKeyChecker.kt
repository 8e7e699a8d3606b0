/*
 * Decides whether a named SharedPreferences file holds relevant data, gated by condition.
 * checkEnabled first evaluates condition. Only if that passes does it open the lazily created
 * prefs and look for any key from keys, or for any entry at all when keys is null.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class PrefsKeyChecker(
    context: Context, name: String, keySet: Set<String>,
    condition: Condition,
    gate: Gate
) {
    val condition: Condition
    val gate: Gate
    val context: Context
    val name: String
    /**
     * The file is opened only on the first check whose condition passes.
     */
    val prefs = lazy(SharedPrefsInit(2, context, name))
    val keys: LinkedHashSet<String>?

    init {
        this.condition = condition
        this.gate = gate
        this.context = context
        this.name = name
        // the sentinel set stands for every key in the file
        this.keys = if (keySet === SetSentinel.allKeys) null else keySet.toCollection(LinkedHashSet())
    }

    suspend fun checkEnabled(o: Any?): Boolean {
        val sResult = condition.check(o) as Boolean

        var matched = false
        if (sResult) {
            val filterKeys = keys
            val sharedPreferences = prefs.value as SharedPreferences
            if (filterKeys == null) {
                if (sharedPreferences.all.isNotEmpty()) {
                    matched = true
                }
            } else if (filterKeys.isNotEmpty()) {
                for (key in filterKeys) {
                    if (sharedPreferences.contains(key)) {
                        matched = true
                        break
                    }
                }
            }
        }
        return matched
    }
}
