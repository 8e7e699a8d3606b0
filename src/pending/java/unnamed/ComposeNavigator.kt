/*
 * Navigator for composable destinations that pushes entries onto the navigation state and marks
 * both the outgoing and the incoming entry as transitioning. It also exposes, as observable
 * Compose state, whether the last back-stack change was a pop.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * 处理 composable 目的地的 Navigator。
 */
@Navigator.Name("composable")
class ComposeNavigator : Navigator<ComposeDestination>() {

    override fun createDestination(): ComposeDestination {
        // Destinations created here have empty content.
        return ComposeDestination(this) { }
    }

    /**
     * 最近一次操作是否为出栈。
     */
    val isPopPending = mutableStateOf(false)

    /**
     * 将每个条目及其前一个条目标记为过渡中后压入返回栈；已在过渡中且已在返回栈中的条目跳过。
     */
    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?) {
        for (entry in entries) {
            // 检查是否已在 transitionsInProgress 中且已在返回栈中
            val currentTransitions = state._transitionsInProgress.value
            // Identity checks (===) are used, so an equal but distinct entry is still pushed.
            val alreadyInProgress = currentTransitions.any { it === entry } &&
                    state.backStack.value.any { it === entry }

            if (alreadyInProgress) continue

            // 标记前一个条目和当前条目为过渡状态
            val previousEntry = state.backStack.value.lastOrNull()
            // With an empty back stack, only the new entry is marked.
            if (previousEntry != null) {
                state._transitionsInProgress.value = state._transitionsInProgress.value + previousEntry
            }
            state._transitionsInProgress.value = state._transitionsInProgress.value + entry
            state.push(entry)
        }
        // The flag is reset once after all entries, so it reads false after any navigate call.
        isPopPending.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)
        // Set only after the pop has been handed to the state with its transition.
        isPopPending.value = true
    }
}
