package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * The process lifecycle (ProcessLifecycleOwner) as WidgetApplication reads it:
 * AppLifecycle.instance.registry is the lifecycle whose onStart/onStop tell the app it came to the
 * foreground or went to the background.
 */
class AppLifecycle private constructor(@JvmField val registry: Lifecycle) {
    companion object {
        @JvmStatic
        val instance: AppLifecycle by lazy { AppLifecycle(ProcessLifecycleOwner.get().lifecycle) }
    }
}
