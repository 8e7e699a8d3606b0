package unnamed

import android.net.Uri
import androidx.compose.runtime.State
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import androidx.compose.foundation.pager.PagerState

/** chum_photograph's send button (moved out of the MultiActionLambda grab-bag: its case 4). */
class SendLambda(
	@JvmField val first: Any?,
	@JvmField val second: Any?,
	@JvmField val third: Any?,
	@JvmField val fourth: Any?,
) : () -> Any? {
	/** As the photograph screen builds it. */
	constructor(viewModel: ChumShareViewModel, pagerState: PagerState, sending: State<*>, friendState: State<*>, id: Int) :
		this(pagerState, friendState, viewModel, sending)

	override fun invoke(): Any? {
		return run {
				// Branch 4 sends the chosen image to a friend. It is ignored while a send is in
				// flight, and it opens the friend picker when no friend is set in friendState.
				val viewModel = this.third as ChumShareViewModel
				val pageState: PagerState = this.first as PagerState
				val sending = this.fourth as State<*>
				val friendState = this.second as State<*>
				if (sending.value as Boolean) {
					Unit
				} else {
					if (friendState.value as FriendInfo? != null) {
						// The page index is read before the upload and passed to the send
						// callback, so later page changes do not affect it.
						val index = pageState.currentPage
						val imageUri = viewModel.imageUri.value as Uri?
						if (imageUri != null) {
							val friend = viewModel.selectedFriend.value as FriendInfo?
							if (friend != null) {
								val user = viewModel.currentUser
								if (user != null) {
									if (!NetworkMonitor.isConnected()) {
										val message = AppContextHolder.application().getString(R.string.chum_share_failed)
										viewModel.showMessage(message)
									} else {
										// These flags are reset before the upload so the UI shows
										// a fresh attempt and not the last one's result.
										viewModel.isSending.updateState(null, true)
										viewModel.sendResult.updateState(null, Pair(false, false))
										viewModel.sendFailed.updateState(null, false)
										ChumImageUploader.upload(
											imageUri,
											ChumSendCallback(viewModel, user, friend, index, 0),
											ChumErrorCallback(viewModel, 1)
										)
									}
								}
							}
						}
					} else {
						viewModel.showFriendPicker.updateState(null, true)
					}
					Unit
				}
		}
	}
}
