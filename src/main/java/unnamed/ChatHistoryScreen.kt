package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
 * it): the first commit has no history screen function, only row pieces in grab-bags
 * (ComposeContentLambda3 case 0, LambdaDispatcher2 case 3, TaskDispatcher case 3).
 */
object ChatHistoryScreen {
    @JvmStatic
    @Composable
    fun show(navigator: NavHostController, route: ChatHistoryRoute?, startParams: MainStartParams?) {
        val viewModel: ChatHistoryViewModel = viewModel()
        val me by viewModel.userInfoState.collectAsState()
        val history by viewModel.historyState.collectAsState()
        val friend by produceState<UserInfo?>(null, route) {
            value = withContext(Dispatchers.IO) {
                FriendManager.friendDao().getAll().firstOrNull { it.userId == route?.userId }
                    ?.let { UserInfo(it.userId, it.identityCode, it.nickname, it.avatar) }
            }
        }
        LaunchedEffect(me, friend) {
            val other = friend
            if (me != null && other != null) withContext(Dispatchers.IO) { viewModel.loadMessages(other) }
        }
        Column(Modifier.fillMaxSize().background(Color.White)) {
            Row(Modifier.fillMaxWidth().statusBarsPadding().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
                ScreenParts.BackTopBarIcon(navigator)
                Text(friend?.nickname ?: "", Modifier.padding(start = 8.dp), fontSize = 18.sp, color = Color(0xFF222222))
            }
            LazyColumn(Modifier.fillMaxSize()) {
                items(history) { message ->
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
                        horizontalArrangement = if (message.mine) Arrangement.End else Arrangement.Start) {
                        val content = message.messageContent
                        content.imageURLString?.takeIf { it.isNotEmpty() }?.let {
                            AsyncImage(model = it, contentDescription = "picture", modifier = Modifier.size(160.dp))
                        }
                        content.text?.takeIf { it.isNotEmpty() }?.let { Text(it, fontSize = 15.sp, color = Color(0xFF222222)) }
                    }
                }
            }
        }
    }
}
