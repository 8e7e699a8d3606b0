// Written for the route graph (not a first-commit file): the {data} params of the routes a start opens
// directly (StartRouteContent: a widget tap or a notification), under the names their callers use.
package unnamed

import android.net.Uri
import com.google.gson.Gson

/** chum_photograph/{data}: the friend the group photo is taken with. Its string form is the route's URL-encoded JSON. */
data class PhotographRoute(val userId: Int? = null) {
    override fun toString(): String = Uri.encode(Gson().toJson(this))
}

/** chum_friends_message_history/{data}: the friend whose message history opens. */
data class ChatHistoryRoute(val userId: Int? = null) {
    override fun toString(): String = Uri.encode(Gson().toJson(this))
}

/** todo_list/{data}: the todo category to show (null: the first). */
data class TodoListRoute(val categoryId: Long? = null) {
    override fun toString(): String = Uri.encode(Gson().toJson(this))
}
