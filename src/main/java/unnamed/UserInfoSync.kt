/*
 * Keeps the current user's info in an in-memory state flow, stores it as JSON in the app's
 * preferences DataStore, and keeps the avatar image as a file in the external files directory.
 * updateUserInfo sets the state, saves it, emits an init event and then syncs the avatar file.
 * When the state is null, loadCachedUserInfo and getToken2 read the stored JSON and put the result
 * into the state. fetchNicknameWithRetry asks the server to create a user and passes a successful
 * result to updateUserInfo.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import unnamed.Gson
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import com.dalsaren.worldroid.utils.network.bean.cutout.UserReq
import com.dalsaren.worldroid.utils.network.bean.cutout.resp.CommonResp
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object UserInfoSync : CoroutineScope {
    data class UserInfoInit(val userInfo: UserInfo)

    /**
     * The getter builds a new SupervisorJob on every access, so each launch gets its own parent
     * job and one failed download does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + SupervisorJob()

    val userInfoState = MutableStateFlow<UserInfo?>(null)

    val userInfoFlow = userInfoState.asStateFlow()

    /**
     * With no replay or buffer, events sent while nothing is collecting are lost.
     */
    val eventSharedFlow = MutableSharedFlow<UserInfoInit>()

    val eventFlow = eventSharedFlow.asSharedFlow()

    suspend fun updateUserInfo(userInfo: UserInfo) {
        userInfo.toString()
        // The old value is read before the state is replaced so that updateAvatarFile can compare
        // the old and new avatar URLs.
        val old = userInfoFlow.value
        userInfoState.value = userInfo
        saveUserInfo(userInfo)
        eventSharedFlow.emit(UserInfoInit(userInfo))
        // This may set new.avatarLocalPath later and save again, so the save just above can lack
        // the local path.
        updateAvatarFile(old,userInfo)
    }

    // 保存用户信息
    suspend fun saveUserInfo(userInfo: UserInfo) {
        userInfo.toString()
        val gson = Gson()
        val userInfoJson = gson.toJson(userInfo)
        AppContextHolder.getApplication().localConfigStore.edit { localConfig ->
            localConfig[DataStores.USER_KEY] = userInfoJson
        }
    }

    fun updateAvatarFile(
        old: UserInfo?,
        new: UserInfo
    ) {
        val str = new.avatar
        // The path is null when there is no old info or no old local path.
        val old_filePath = old?.avatarLocalPath?.let {
            AppContextHolder.getApplication().getExternalFilesDir(null)?.path +
                    File.separator + it
        }
        // An empty avatar URL only deletes the old cached file and returns, so nothing is
        // downloaded.
        if (str.isNullOrEmpty()) {
            try {
                val fileTmp = old_filePath?.takeIf { it.isNotEmpty() }?.let { File(it) }
                fileTmp?.takeIf { it.exists() }?.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        // A changed URL deletes the old file, so the exists check below fails and a download
        // follows. For example, old "a" and new "b" deletes the old file and downloads again.
        if (str != old?.avatar) {
            try {
                old_filePath?.takeIf { it.isNotEmpty() }?.let {
                    val fileTmp = File(it)
                    fileTmp.takeIf { it.exists() }?.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val file = old_filePath?.let { File(it) }
        // Same URL with the file still on disk, for example "a" to "a", takes the else branch and
        // reuses the old local path.
        if (file == null || !file.exists()) {
            //下载头像
            launch {
                new.toString()
                try {
                    val response = BitmapUrlLoader.downloadBitmapWithProgress(str) {}
                    // Always the same file name, so each download overwrites the previous avatar.
                    new.avatarLocalPath = "headerIcon.png"
                    // 不要在 IO 线程中重复检查和删除，已经在上面处理过了
                    val filePath = "${
                        AppContextHolder.getApplication().getExternalFilesDir(null)?.path
                    }/${new.avatarLocalPath}"
                    response?.saveToFile(filePath)
                    // Saving again puts the local path into the stored JSON. The state flow holds
                    // this same object, so the field changes there without a new emission.
                    saveUserInfo(new)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            new.avatarLocalPath = old?.avatarLocalPath
            launch { saveUserInfo(new) }
        }
    }

    suspend fun loadCachedUserInfo(): UserInfo? {
        // An in-memory value wins. Otherwise the first DataStore snapshot is parsed, and the state
        // is set even when the result is null.
        return userInfoFlow.value ?: AppContextHolder.getApplication().localConfigStore.data
            .firstOrNull().let { localConfig ->
                val userInfo = localConfig?.get(DataStores.USER_KEY)?.let {
                    fromJson(
                        UserInfo::class.java,
                        Gson(),
                        it
                    )
                }
                userInfoState.value = userInfo
                return userInfo
            }
    }

    suspend fun getToken2(): String? {
        userInfoFlow.value.toString()
        userInfoFlow.value?.let { return it.token }
        return AppContextHolder.getApplication().localConfigStore.data.firstOrNull()?.let { localConfig ->
                localConfig[DataStores.USER_KEY]?.let {
                    fromJson(
                        UserInfo::class.java,
                        Gson(),
                        it
                    )
                }
            }.also {
                // The state is filled from storage, possibly with null.
                userInfoState.value = it
                userInfoFlow.value.toString()
            }?.token
    }

    /** No user is stored yet: make one on the server. */
    suspend fun handleMissingUser() = fetchNicknameWithRetry()

    // Retries only when the request throws; any completed response ends the loop
    suspend fun fetchNicknameWithRetry() {
        val name = AppContextHolder.getApplication().getString(R.string.user_default_nickname)
        // Makes at most three attempts, with waits only after the first two. Any exception inside
        // the try, including the cast or updateUserInfo, counts as a failed attempt.
        for (i in 0 until 3) {
            try {
                val resp = withContext(Dispatchers.IO) {
                    NetworkHolder.service.insertEquipment(UserReq("", name)) as CommonResp<*>
                }
                resp.error_code
                // A nonzero error code ends the loop without updating anything.
                if (resp.error_code == 0) {
                    updateUserInfo(resp.data as UserInfo)
                }
                return
            } catch (e: Exception) {
                e.printStackTrace()
                e.toString()
                if (i < 2) {
                    delay(3000) // 延迟3秒重试
                }
            }
        }
    }
}
