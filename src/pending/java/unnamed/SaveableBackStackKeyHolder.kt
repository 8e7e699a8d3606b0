/*
 * Keeps a UUID under a fixed name in the AnalyticsLogger store and, on clearing, releases that key
 * from the referenced ContentRenderer.
 */
package unnamed

import java.lang.ref.WeakReference
import java.util.UUID

/**
 * 持有稳定的 backStackEntry key。
 */
internal class SaveableBackStackKeyHolder(so: AnalyticsLogger) : ViewModel() {
    /**
     * Reuses the stored UUID if present; otherwise it generates one and writes it back.
     */
    val registryKey: UUID =
        (so.read(REGISTRY_KEY_NAME) as UUID?) ?: UUID.randomUUID().also {
            so.write(it, REGISTRY_KEY_NAME)
        }
    lateinit var saveableStateHolderRef: WeakReference<ContentRenderer>

    override fun onCleared() {
        // saveableStateHolderRef must be assigned before onCleared runs, or lateinit access
        // throws.
        saveableStateHolderRef.get()?.release(registryKey)
        saveableStateHolderRef.clear()
    }

    companion object {
        internal const val REGISTRY_KEY_NAME = "SaveableStateHolder_BackStackEntryKey"
    }
}
