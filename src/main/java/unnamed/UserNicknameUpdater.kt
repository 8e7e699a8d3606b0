/*
 * Sends the new nickname and avatar as a UserReq. On error_code 0 it copies the two returned
 * fields into the cached UserInfo and starts its sync. Each outcome clears the view model's
 * loading state, shows a toast and runs a callback on the main dispatcher.
 */
package unnamed

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import com.dalsaren.worldroid.utils.network.bean.cutout.UserReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The edit_person screen's save call (moved out of the WidgetCoroutines grab-bag). */
internal object UserNicknameUpdater {

    /** Calls the rename API and surfaces the result via [doOnFinish] or [doOnFail]. */
    @JvmStatic
    suspend fun updateUserNickname(
        mEnterButtonViewModel: ThemeResourceViewModel,
        edittextContent: String,
        avatar: String,
        doOnFinish: () -> Unit,
        doOnFail: () -> Unit,
    ) {
        // Loading is only cleared in this function, never set.
        val loading = mEnterButtonViewModel.loadingState
        try {
            val resp = UserApi.service().update(UserReq(avatar, edittextContent))
            if (resp.error_code == 0) {
                // A null or non-UserInfo data field throws here and lands in the catch, so it is
                // reported as a failure.
                val userInfo = resp.data as UserInfo
                (UserInfoSync.current.value as UserInfo?)?.let { info ->
                    val updated = info.copy(
                        nickname = userInfo.nickname,
                        avatar = userInfo.avatar,
                    )
                    // The sync is launched, not awaited, so the toast and doOnFinish can run
                    // before it completes.
                    UserInfoSync.launch { UserInfoSync.updateUserInfo(updated) }
                }
                loading.value = false
                ToastUtils.show(R.string.modified_successful)
                withContext(Dispatchers.Main) {
                    doOnFinish()
                }
            } else {
                loading.value = false
                ToastUtils.show(R.string.modified_failed)
                withContext(Dispatchers.Main) {
                    doOnFail()
                }
            }
        } catch (e: Exception) {
            loading.value = false
            ToastUtils.show(R.string.modified_failed)
            withContext(Dispatchers.Main) {
                doOnFail()
            }
        }
    }
}
