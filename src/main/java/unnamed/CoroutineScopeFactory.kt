package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/** kotlinx.coroutines' CoroutineScope(context) and scope.cancel(cause), as the services call them. */
object CoroutineScopeFactory {
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)

    /** Glance's Box (explicit composer), as ChatPictureContentLambda frames the chat-picture bubble in its alignment. */
    @JvmStatic
    fun render(
        modifier: androidx.glance.GlanceModifier, alignment: LayoutModifier, content: Any,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = UiHelpers.boxWithContent(modifier, alignment.alignment, content, composer, changed, defaults)
}

/** kotlinx.coroutines' Job(). */
object JobFactory {
    @JvmStatic
    fun createJob(): CompletableJob = Job()
}

/** Dispatchers.Default. */
val DefaultDispatcher: CoroutineDispatcher get() = Dispatchers.Default
