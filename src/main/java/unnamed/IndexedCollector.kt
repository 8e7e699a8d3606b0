package unnamed

import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The friends screen's collector of the signed-in user (FriendsFetchCoroutine kind 0): the user is
 * published and, once there is one, the friends load (AddFriendLaunchBlock). Kind 11 of the first
 * commit's UiEventHandler merged collector, moved out.
 */
class IndexedCollector(private val kind: Int, private val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        run {
                val info = value as UserInfo?
                val viewModel = target as AddFriendViewModel
                viewModel.foundUser.emit(info)
                // hasFoundUser follows whether the lookup returned a user, and the follow-up
                // coroutine starts only for a non-null result.
                val hasFoundUser = viewModel.hasFoundUser
                if (info == null) {
                    hasFoundUser.value = false
                } else {
                    hasFoundUser.value = true
                    val scope = ViewModelScopes.scope(viewModel)
                    scope.launch(
                        ContextProvider.i,
                        block = AddFriendLaunchBlock(viewModel, null, 1)
                    )
                }
        }
    }
}

/** The friends load launched once there is a user: FriendsFetchCoroutine of that kind (1: cached, then from the server). Written: no first-commit body. */
class AddFriendLaunchBlock(private val viewModel: AddFriendViewModel, private val completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FriendsFetchCoroutine(viewModel, kind)
}
