/*
 * A full-width dialog for choosing one friend. While visible, FriendPickerDialog gets the view
 * model, collects its four state flows, clears the selection, starts a load, and passes everything
 * to FriendPickerContent. The content filters the list by the keyword and renders FriendItem rows.
 * A tap replaces the selection with that single friend. OK returns the tapped friend, or else the
 * friend the dialog was opened with. FriendPickerViewModel first fills the list from the database
 * cache, then from the server fetch.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import coil.compose.rememberAsyncImagePainter
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/*
 * The widget editor's friend picker for a chum (chat-picture) widget: the first commit's
 * FriendPickerDialog and FriendItem, moved out of the pending WidgetHelpers grab-bag. Its view
 * model, content and click modifier have no first-commit body: written below from their calls.
 */
object FriendPicker {
    @Composable
    fun FriendPickerDialog(
        visible: Boolean,
        friend: FriendInfo?,
        onConfirm: (FriendInfo?) -> Unit,
        onDismiss: () -> Unit
    ) {
        // Nothing is composed while visible is false. The effect below therefore leaves
        // composition and runs again on the next showing, which clears the selection and reloads
        // each time the dialog opens.
        if (visible) {
            val viewModel: FriendPickerViewModel = hiltViewModel()
            val friends = viewModel.friends.collectAsState()
            val selectedFriends = viewModel.selectedFriends.collectAsState()
            val loadState = viewModel.loadState.collectAsState()
            val keyword = viewModel.keyword.collectAsState()
            // The selection is cleared before loading because the view model can outlive a single
            // showing of the dialog. Without this, a friend ticked earlier would still appear
            // selected.
            LaunchedEffect(Unit) {
                viewModel.selectedFriends.value = emptyList()
                viewModel.loadFriends()
            }
            // usePlatformDefaultWidth = false drops the platform's dialog width, so the content's
            // fillMaxWidth and 24dp padding set the width.
            Dialog(
                onDismissRequest = { onDismiss() },
                properties = DialogProperties(usePlatformDefaultWidth = false)
            ) {
                FriendPickerContent(onDismiss, friends, friend, onConfirm, viewModel, selectedFriends, loadState, keyword)
            }
        }
    }

    @Composable
    fun FriendItem(friend: FriendInfo, selected: Boolean, onClick: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .noRippleClickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null avatar becomes an empty model. The default portrait shows while the image
            // loads and whenever it fails.
            Image(
                painter = rememberAsyncImagePainter(
                    model = friend.avatar ?: "",
                    placeholder = painterResource(R.drawable.ic_user_default_portrait),
                    error = painterResource(R.drawable.ic_user_default_portrait)
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 15.dp)
                    .size(38.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            // The nickname takes the width left between the two images (weight 1f) and is cut with
            // an ellipsis on one line.
            Text(
                text = friend.nickname ?: "",
                modifier = Modifier.padding(horizontal = 5.dp).weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onSecondary,
                    fontSize = 13.sp
                )
            )
            Image(
                painter = painterResource(
                    if (selected) R.drawable.ic_chum_friend_select else R.drawable.ic_chum_friend_unselect
                ),
                contentDescription = null,
                modifier = Modifier.padding(end = 15.dp).size(26.dp)
            )
        }
    }

    /**
     * The friends to pick from (the keyword filters them by nickname), the one ticked, Cancel and OK (the ticked friend).
     * The list stands on the scheme's primary, as the first commit's friends page and theme tab set their onSecondary text.
     */
    @Composable
    fun FriendPickerContent(
        onDismiss: () -> Unit, friends: State<List<FriendInfo>>, friend: FriendInfo?, onConfirm: (FriendInfo?) -> Unit,
        viewModel: FriendPickerViewModel, selectedFriends: State<List<FriendInfo>>, loadState: State<LoadState2>, keyword: State<String>,
    ) {
        // The tapped friend takes priority over the friend passed in. picked is null only when
        // neither exists, and that is the only case in which OK is disabled.
        val picked = selectedFriends.value.firstOrNull() ?: friend
        Column(Modifier.fillMaxWidth().padding(24.dp).background(MaterialTheme.colorScheme.surface).padding(vertical = 12.dp)) {
            OutlinedTextField(keyword.value, { viewModel.keyword.value = it }, Modifier.fillMaxWidth().padding(horizontal = 15.dp))
            // The spinner shows only while loading with an empty list. Once cached rows arrive
            // they are shown, even though the server fetch may still be running.
            if (loadState.value == LoadState2.Loading && friends.value.isEmpty()) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            LazyColumn(Modifier.heightIn(max = 400.dp).background(MaterialTheme.colorScheme.primary)) {
                // The filter is a case-sensitive substring match on nickname. An empty keyword
                // keeps everyone, and a null nickname matches only an empty keyword. LazyColumn
                // needs unique keys, so each userId may appear only once. The tick is compared by
                // userId.
                items(friends.value.filter { keyword.value in (it.nickname ?: "") }, key = { it.userId }) { item ->
                    FriendItem(item, item.userId == picked?.userId) { viewModel.selectedFriends.value = listOf(item) }
                }
            }
            Row(Modifier.align(Alignment.End)) {
                TextButton(onDismiss) { Text(stringResource(R.string.cancel)) }
                // OK passes picked to onConfirm but does not close the dialog here; the caller
                // controls visible. Cancel calls onDismiss.
                TextButton({ onConfirm(picked) }, enabled = picked != null) { Text(stringResource(R.string.confirm)) }
            }
        }
    }

    /** A click without the ripple. */
    fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = clickable(interactionSource = null, indication = null, onClick = onClick)
}

/** The picker's state: the signed-in user's friends as the friends page lists them, the ticked one, the search keyword. */
class FriendPickerViewModel : ViewModel() {
    /**
     * The list shown in the picker. It is replaced wholesale: first by the cached rows, then by
     * the fetched ones.
     */
    val friends = MutableStateFlow<List<FriendInfo>>(emptyList())
    /**
     * Holds at most one friend, because a tap always sets a one-element list.
     */
    val selectedFriends = MutableStateFlow<List<FriendInfo>>(emptyList())
    /**
     * Set to Loading while loadFriends runs, and back to Init once it returns.
     */
    val loadState = MutableStateFlow(LoadState2.Init)
    /**
     * Written by the search field on each edit; the list is filtered against it as the content
     * recomposes.
     */
    val keyword = MutableStateFlow("")

    /** The stored friends, then the chum server's (which FriendManager stores), as FriendsFetchCoroutine lists them. */
    suspend fun loadFriends() = withContext(Dispatchers.IO) {
        // Converts a stored row into the FriendInfo the UI uses. avatarLocalPath is dropped.
        val info = { f: FriendInfoResource -> FriendInfo(f.userId, f.identityCode, f.nickname, f.avatar, f.friendAddTime, f.lastChatTime) }
        loadState.value = LoadState2.Loading
        // The cached rows appear immediately, so the list is not empty while the server is asked.
        friends.value = FriendManager.friendDao().getAll().map(info)
        // When fetchFriends delivers the server's list, it overwrites the cached one.
        FriendManager.fetchFriends { list -> friends.value = list.map(info) }
        // Runs only after fetchFriends returns, so the spinner condition stays true until then.
        loadState.value = LoadState2.Init
    }
}
