@file:JvmName("ClickableModifierKt")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * material3's Scaffold under the name the compiled screens call (ClickableModifierKt.Scaffold):
 * the slots are the compiled code's composable lambdas; a null slot or a 0 colour means the
 * library's default.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: Any? = null,
    bottomBar: Any? = null,
    snackbarHost: Any? = null,
    floatingActionButton: Any? = null,
    floatingActionButtonPosition: Int = 0,
    containerColor: Long = 0L,
    contentColor: Long = 0L,
    contentWindowInsets: WindowInsets? = null,
    content: Any?,
) {
    val container = if (containerColor == 0L) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
    androidx.compose.material3.Scaffold(
        modifier = modifier,
        topBar = slot(topBar),
        bottomBar = slot(bottomBar),
        snackbarHost = slot(snackbarHost),
        floatingActionButton = slot(floatingActionButton),
        floatingActionButtonPosition = if (floatingActionButtonPosition == 0) FabPosition.End else FabPosition.Center,
        containerColor = container,
        contentColor = if (contentColor == 0L) contentColorFor(container) else Color(contentColor.toULong()),
        contentWindowInsets = contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
        content = erased(content),
    )
}

/** A compiled-code slot lambda (Composer, Int), or an empty slot for null. */
private fun slot(lambda: Any?): @Composable () -> Unit = erased<(@Composable () -> Unit)?>(lambda) ?: {}

/**
 * An unchecked cast with no arity check: a ComposableLambda implements Function2 to Function21, and
 * Kotlin's checked cast to a function type takes the first of them as its arity.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any?): T = value as T

/** collectAsState, Scaffold and clickable as the edit_person screen calls them through this facade. */
fun collectAsState(flow: kotlinx.coroutines.flow.StateFlow<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
    JoinedModifiers.collectState(flow, composer, changed)

fun scaffold(modifier: Modifier, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, fab: Any?, fabPosition: Int, containerColor: Long,
             contentColor: Long, insets: Any?, content: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
    JoinedModifiers.scaffold(modifier, topBar, bottomBar, snackbarHost, fab, fabPosition, containerColor, contentColor, insets, content,
        composer, changed, defaults)

fun clickable(modifier: Modifier, onClick: Function0<*>, defaults: Int): Modifier = JoinedModifiers.clickable(modifier, onClick, defaults)

/** The same (the cutout editor's header icons and tool cells). */
fun onClick(modifier: Modifier, onClick: Function0<*>, defaults: Int): Modifier = JoinedModifiers.clickable(modifier, onClick, defaults)
