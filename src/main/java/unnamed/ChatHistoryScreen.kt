package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.dalsaren.worldroid.ui.MainStartParams
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * chum_friends_message_history/{data}: the messages exchanged with the friend the route names
 * (ChatHistoryViewModel's history: texts and pictures). Written for the route (as RouteWithParams calls
 * it): the first commit has no history screen function. Its rows are the first commit's list item
 * (HistoryMessageItem: ComposeContentLambda3 case 0), whose tap (HistoryImageAction: TaskDispatcher case 3)
 * puts the message's picture in the big-image state shown over the list.
 */
object ChatHistoryScreen {
    @JvmStatic
    @Composable
    fun show(navigator: NavHostController, route: ChatHistoryRoute?, startParams: MainStartParams?) {
        val viewModel: ChatHistoryViewModel = viewModel()
        val me by viewModel.userInfoState.collectAsState()
        val history by viewModel.historyState.collectAsState()
        val context = LocalContext.current
        val bigImage = remember { mutableStateOf<String?>(null) }
        val friend by produceState<UserInfo?>(null, route) {
            value = withContext(Dispatchers.IO) {
                // The stored friends, else the chum server's (which FriendManager stores), as FriendPickerViewModel lists them
                var friends = FriendManager.friendDao().getAll()
                if (friends.none { it.userId == route?.userId }) FriendManager.fetchFriends { friends = it }
                friends.firstOrNull { it.userId == route?.userId }
                    ?.let { UserInfo(it.userId, it.identityCode, it.nickname, it.avatar) }
            }
        }
        LaunchedEffect(me, friend) {
            val mine = me
            val other = friend
            // The stored messages are listed, then the friend's conversation is fetched from the server (as
            // ChumWidgetUpdateWorker does) and listed again
            if (mine != null && other != null) withContext(Dispatchers.IO) {
                viewModel.loadMessages(other)
                MessageSyncManager.syncConversation(mine.userId, other.userId) { viewModel.loadMessages(other) }
            }
        }
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize().background(Color.White)) {
                Row(Modifier.fillMaxWidth().statusBarsPadding().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Up, else home, as the first commit's nickname title bar (NavigationAction 4) does: a notification's start opens this page
                    ScreenParts.BackTopBarIcon(navigator) { if (!navigator.navigateUp()) navigator.navigate("home") }
                    Text(friend?.nickname ?: "", Modifier.padding(start = 8.dp), fontSize = 18.sp, color = Color(0xFF222222))
                }
                LazyColumn(Modifier.fillMaxSize()) {
                    @Suppress("UNCHECKED_CAST")
                    items(history.size, itemContent = HistoryMessageItem(history, context, bigImage, 0) as @Composable LazyItemScope.(Int) -> Unit)
                }
            }
            bigImage.value?.let { url ->
                BackHandler { bigImage.value = null }
                Box(Modifier.fillMaxSize().background(Color.Black).clickable { bigImage.value = null }) {
                    AsyncImage(model = url, contentDescription = "big picture", modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
                }
            }
        }
    }
}
