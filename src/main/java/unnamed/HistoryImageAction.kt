package unnamed

import com.dalsaren.worldroid.ui.chum.entity.HistoryMessageShowEntity

/**
 * A tap on a chum_friends_message_history bubble: the message's picture URL goes into the screen's
 * big-image state (first = the message, second = the state). Kind 3 of the first commit's TaskDispatcher
 * merged lambda (called TaggedAction where it is made), moved out.
 */
class HistoryImageAction(
    @JvmField val strategyType: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    orderMarker: Boolean
) : () -> Any? {
    override fun invoke(): Any? {
        return run {
                val entity = first as HistoryMessageShowEntity
                (second as MutableState<String?>).value = entity.messageContent.imageURLString
                Unit
        }
    }
}
