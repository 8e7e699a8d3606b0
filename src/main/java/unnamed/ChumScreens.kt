package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import com.dalsaren.worldroid.utils.network.bean.cutout.UserReq
import com.dalsaren.worldroid.utils.network.bean.cutout.resp.CommonResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The chum screens the graph routes to (edit_person, friends_manage) as plain working screens: the
 * first commit's own (ProfileEditComposables.EditProfileScreen, FloatPacker.FriendsManageScreen)
 * sit in files that don't compile yet, and the profile screen's ViewModel and save action exist
 * nowhere.
 */
object InfoScreen {
    /**
     * edit_person: the signed-in user's nickname, saved through the chum server's user update
     * (with the avatar kept); the server's answer becomes the stored user (UserInfoSync). Save is
     * off for an empty nickname, as the first commit's screen has it.
     */
    @JvmStatic
    @Composable
    fun show(navigator: NavHostController) {
        val user by UserInfoSync.userInfoFlow.collectAsState()
        val nickname = remember(user) { mutableStateOf(user?.nickname ?: "") }
        val saving = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        Column(Modifier.fillMaxSize().background(Color.White)) {
            ScreenTitle(navigator, "")
            OutlinedTextField(
                value = nickname.value,
                onValueChange = { nickname.value = it },
                modifier = Modifier.padding(20.dp).fillMaxWidth(),
                singleLine = true,
            )
            TextButton(
                onClick = {
                    saving.value = true
                    scope.launch {
                        saveProfile(nickname.value, user?.avatar)
                        saving.value = false
                        navigator.popBackStack()
                    }
                },
                enabled = nickname.value.isNotEmpty() && !saving.value,
                modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
            ) { Text(stringResource(android.R.string.ok)) }
        }
    }

    /** Sends the profile to the chum server; its answer is stored as the signed-in user. False when it fails. */
    @JvmStatic
    suspend fun saveProfile(nickname: String, avatar: String?): Boolean = try {
        val resp = withContext(Dispatchers.IO) { NetworkHolder.service.update(UserReq(avatar, nickname)) as CommonResp<*> }
        if (resp.error_code == 0) {
            UserInfoSync.updateUserInfo(resp.data as UserInfo)
            true
        } else {
            ToastUtils.show(R.string.network_time_out_error_hint)
            false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ToastUtils.show(R.string.network_time_out_error_hint)
        false
    }
}

object ChumScreens {
    /**
     * friends_manage: the user's pairing code, a field for a friend's code (add: pair by code),
     * the friends with an unfriend action each, and the way to edit one's profile; the actions are
     * FriendActionSuspendLambda's on AddFriendViewModel.
     */
    @JvmStatic
    @Composable
    fun FriendsManage(navigator: NavHostController) {
        val viewModel: AddFriendViewModel = viewModel()
        val me by UserInfoSync.userInfoFlow.collectAsState()
        val friends by viewModel.hint.collectAsState()
        val busy by viewModel.loading.collectAsState()
        val code = remember { mutableStateOf("") }
        val scope = rememberCoroutineScope()
        fun act(id: String, kind: Int) {
            viewModel.loading.value = true
            scope.launch(Dispatchers.IO) { FriendActionSuspendLambda(id, viewModel, kind)(this) }
        }
        Column(Modifier.fillMaxSize().background(Color.White)) {
            ScreenTitle(navigator, me?.nickname ?: "")
            Text(me?.identityCode ?: "", Modifier.padding(horizontal = 20.dp).clickable { navigator.navigate("edit_person") },
                fontSize = 22.sp, color = Color(0xFF222222))
            Row(Modifier.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(value = code.value, onValueChange = { code.value = it }, modifier = Modifier.weight(1f), singleLine = true)
                TextButton(onClick = { act(code.value.trim(), 1); code.value = "" }, enabled = code.value.isNotBlank() && !busy) {
                    Text(stringResource(android.R.string.ok))
                }
            }
            LazyColumn(Modifier.fillMaxSize()) {
                items(friends) { friend ->
                    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(friend.nickname ?: friend.identityCode, Modifier.weight(1f), fontSize = 16.sp, color = Color(0xFF222222))
                        TextButton(onClick = { act(friend.userId.toString(), 0) }, enabled = !busy) {
                            Text(stringResource(android.R.string.cancel))
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ScreenTitle(navigator: NavHostController, title: String) {
    Row(Modifier.fillMaxWidth().statusBarsPadding().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
        ScreenParts.BackTopBarIcon(navigator)
        Text(title, Modifier.padding(start = 8.dp), fontSize = 18.sp, color = Color(0xFF222222))
    }
}

@Composable
private fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
