/*
 * Three suspend tasks. One sends a profile update with the default nickname and delivers the
 * outcome on the main thread. One waits for a matching host state and then clears the view's
 * composition tag. One passes a string to a sink.
 */
package unnamed

import android.view.View
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import com.dalsaren.worldroid.utils.network.bean.cutout.UserReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchNicknameTask(owner: ProfileOwner, callback: ProfileCallback) {
    val context = appContext()
    val stringId = R.string.user_default_nickname
    val nickname = context.getString(stringId)
    try {
        val req = UserReq("", nickname)
        val resp = ApiClient.service().updateUser(req)
        val errorCode = resp.error_code
        // Any nonzero error code counts as failure, and the whole response goes to the callback on
        // the main thread.
        if (errorCode != 0) {
            withContext(Dispatchers.Main, ProfileResultBlock(callback, resp, null, 5))
        } else {
            val data = resp.data
            // If the data is not a UserInfo, the cast throws and the catch below reports it, so no
            // user is saved.
            val user = data as UserInfo
            UserInfoSync.saveUser(user)
            withContext(Dispatchers.Main, ProfileSavedBlock(owner, null, 7))
        }
    } catch (e: Exception) {
        e.toString()
        e.printStackTrace()
        // Any exception from the request, the cast or the save reaches the callback on the main
        // thread.
        withContext(Dispatchers.Main, ProfileResultBlock(callback, e, null, 6))
    }
}

suspend fun attachViewTask(host: CompositionHost, view: View) {
    try {
        // The finally block runs whether this wait finishes normally or is cancelled.
        awaitFirstMatching(host.state, StatePredicate(2, null, 20))
    } finally {
        // Clear the tag only while it still refers to this host
        val view1 = compositionHostOf(view)
        if (view1 === host) {
            val themeParams = R.id.androidx_compose_ui_view_composition_context
            view.setTag(themeParams, null)
        }
    }
}

suspend fun notifyTask(sink: TextSink, s: String) {
    sink.submit(s)
}
