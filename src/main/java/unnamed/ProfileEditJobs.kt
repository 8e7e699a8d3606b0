package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The edit_person screen's background load (ProfileLoadTask launches it; the first commit has no body for it): loadHeadModules. */
internal class LaunchCoroutine(private val viewModel: ThemeResourceViewModel, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadHeadModules()
}

/** The background context the lowered code launches its loads in (Dispatchers.IO). */
object BackgroundContext {
    @JvmField val INSTANCE: CoroutineContext = Dispatchers.IO
}
