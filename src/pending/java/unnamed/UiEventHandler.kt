/*
 * Routes each emitted flow value to a branch chosen by the integer kind, casting both the value
 * and target to what that branch expects, so a wrong pairing throws ClassCastException on the
 * first emit. Several branches forward a LoadState into a target flow or field, and some also
 * start follow-up work when the state is InSubscribe. Other branches seek a player, adjust a
 * scale, navigate to routes or store downloaded file paths. Kinds 1 and 14 hand off to the two
 * helper methods, which cast target again themselves.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Picture
import android.os.Build
import android.view.View

import androidx.media3.exoplayer.ExoPlayer

import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo

import java.io.File

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// One collector type shared by many screens; kind selects the handling applied to target.
class UiEventHandler(
    val kind: Int,
    val target: Any
) : FlowCollector<Any?> {

    /**
     * The string argument is discarded, so the instance behaves exactly like one built from kind
     * and target alone.
     */
    constructor(kind: Int, s: String, target: Any) : this(kind, target)

    /**
     * Suspends while forwarding into target flows, so the upstream collection waits until each
     * branch finishes.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val holder = target as ViewHolderBase
                // Stylus handwriting needs API 34, so on older devices kind 0 does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    holder.inputMethodManager().startStylusHandwriting(holder.view as View)
                }
            }
            1 -> {
                this.renderPictureToBitmap(value as PictureTarget)
            }
            2 -> {
                val state = value as LoadState
                val viewModel = target as ChargingViewModel
                // The new state is stored on the view model before both refresh calls run.
                viewModel.state = state
                viewModel.reloadItems()
                viewModel.refreshMedia()
            }
            3 -> {
                val intValue = (value as Number).toInt()
                val owner = target as ViewModelOwner
                val selectedUser = owner.selectedUser
                // Refreshes only when a user is selected and its userId equals the emitted id; a
                // null synced UserInfo returns from emit with nothing changed.
                if (selectedUser.value != null) {
                    val current = selectedUser.value
                    if ((current as UserInfo).userId == intValue) {
                        val latest = UserInfoSync.userInfoState.value as UserInfo?
                            ?: return
                        owner.refreshUser(latest)
                    }
                }
            }
            4 -> {
                val info = value as FriendInfo
                (target as FriendsFetchCoroutine).selectedFriend.emit(info)
            }
            5 -> {
                val state = value as LoadState
                (target as WallpaperViewModel).loadState.emit(state)
            }
            6 -> {
                // Any Number is accepted and truncated to Long before seeking, so 1500.9 seeks to
                // 1500 ms.
                val longValue = (value as Number).toLong()
                (target as ExoPlayer).seekTo(longValue)
            }
            7 -> {
                val state = value as LoadState
                (target as ScopedStateViewModel).loadState.emit(state)
            }
            8 -> {
                val collector = target as ResultCollector2
                // The emitted value is ignored; finish(true) runs whenever the source is in any
                // state other than PendingState.
                if (collector.source.currentState() !is PendingState) {
                    collector.finish(true)
                }
            }
            9 -> {
                val state = value as LoadState
                (target as ShortcutPinViewModel).saveState.emit(state)
            }
            10 -> {
                // The function cast is unchecked, so a target lambda with another parameter type
                // fails only when invoked.
                val intValue = (value as Number).toInt()
                (target as (Int) -> Unit).invoke(intValue)
            }
            // A fresh IndexedCollector is built for every emitted value, with the same kind and
            // target.
            11 -> IndexedCollector(kind, target).emit(value)
            12 -> {
                val event = value as Event
                val holder = target as VariantHolder
                // Only ZipResult reaches the holder; progress events, download errors and
                // EventListener values end with no effect, and any other Event goes to
                // unexpectedBranch.
                if (event is ProgressResult) {
                } else if (event is DownloadErrorResult) {
                    val error = event.error
                    error.message
                } else if (event is ZipResult) {
                    holder.handleFile(event.file)
                } else if (event !is EventListener) {
                    CalendarErrors.unexpectedBranch()
                }
            }
            13 -> {
                val floatValue = (value as Number).toFloat()
                val scale = (target as ResumeContinuation2).scale
                // Updates only when the new value differs from the current scale by more than 1
                // percent: with scale 2.0, 2.01 gives 0.005 and is ignored, while 2.05 gives 0.025
                // and is stored. If both are 0 the ratio is NaN and nothing changes.
                if (abs(floatValue / (scale.value as Number).toFloat() - 1.0f) > 0.01f) {
                    scale.value = floatValue
                }
            }
            14 -> {
                this.savePath(value as Event)
            }
            15 -> {
                val state = value as LoadState
                val navigator = target as ProfileNavigator
                navigator.loadState.emit(state)
                // The load state is emitted first; only InSubscribe then triggers a refresh and a
                // null result.
                if (state == LoadState.InSubscribe) {
                    navigator.refresher.refresh()
                    navigator.result.emit(null)
                }
            }
            16 -> {
                val floatValue = (value as Number).toFloat()
                (target as ModuleScope).progress.set(floatValue)
            }
            17 -> {
                val state = value as LoadState
                val viewModel = target as SubscriptionViewModel
                viewModel.state = state
                // Only InSubscribe starts SubscriptionLaunchBlock in the view model's scope, after
                // the state is stored.
                if (state == LoadState.InSubscribe) {
                    val scope = ViewModelScopes.scope(viewModel)
                    scope.launch(
                        ContextProvider.i,
                        block = SubscriptionLaunchBlock(viewModel, null, 2)
                    )
                }
            }
            18 -> {
                val source = value as ContentSource
                val wrapper = target as StateFlowWrapper
                // Comparing by equality skips reloading when the same source is emitted again.
                if (wrapper.source != source) {
                    wrapper.source = source
                    wrapper.reload()
                }
            }
            19 -> {
                val destination = value as Destination
                val navigator = target as RouteNavigator
                // Each destination maps to its own route, so SubscribeDestination with argument
                // "x" navigates to "subscribe/x"; unknown destinations go to unexpectedBranch.
                if (destination is HomeDestination) {
                    val builder = WallpaperRequest(1)
                    navigator.navigate("home", NavOptionsFactory.build(builder))
                } else if (destination is SubscribeDestination) {
                    val s = "subscribe/" + destination.argument
                    val builder = WallpaperRequest(2)
                    navigator.navigate(s, NavOptionsFactory.build(builder))
                } else if (destination is SubscribeAbDestination) {
                    val s = "subscribe_ab/" + destination.argument
                    val builder = WallpaperRequest(3)
                    navigator.navigate(s, NavOptionsFactory.build(builder))
                } else {
                    CalendarErrors.unexpectedBranch()
                }
            }
            20 -> {
                val state = value as LoadState
                val viewModel = target as ShortcutPinViewModel
                viewModel.stepState.emit(state)
                // Same pattern as kind 17, but the state is emitted to stepState before
                // ShortcutPinLaunchBlock is launched.
                if (state == LoadState.InSubscribe) {
                    val scope = ViewModelScopes.scope(viewModel)
                    scope.launch(
                        ContextProvider.i,
                        block = ShortcutPinLaunchBlock(viewModel, null, 0)
                    )
                }
            }
            21 -> {
                val event = value as Event
                // Download errors are skipped, and a ZipResult whose file has no path returns
                // without changing the user.
                if (event !is DownloadErrorResult && event is ZipResult) {
                    val f = event.file
                    val path = f.path ?: return
                    val info = target as UserInfo
                    // For a directory "/ext/files" and file "/ext/files/avatar/a.jpg", the stored
                    // value becomes "avatar/a.jpg".
                    val externalFilesDir = FileUtils.application().getExternalFilesDir("")
                    // Store the avatar path relative to the app's external files directory
                    info.avatarLocalPath = path.replace(
                        externalFilesDir?.path ?: "",
                        ""
                    ).removePrefix(File.separator)
                    // The shared state is updated before the user is persisted.
                    UserInfoSync.userInfoState.value = info
                    info.toString()
                    UserInfoSync.saveUserInfo(info)
                }
            }
            else -> {
                // Every kind outside 0 to 21, negatives included, forwards a LoadState to
                // SearchViewModel.
                val state = value as LoadState
                (target as SearchViewModel).loadState.emit(state)
            }
        }
    }

    /**
     * Creates the picture on the caller's dispatcher, decodes the bitmap on Dispatchers.Default,
     * and always completes request.result with either a BitmapImage or an ErrorState.
     */
    suspend fun renderPictureToBitmap(request: PictureTarget) {
        val result = request.result
        try {
            // A target that is not a PictureCapture throws inside the try, so it is reported
            // through ErrorState rather than escaping emit.
            val picture: Picture = (this.target as PictureCapture).createPicture()
            val bitmap: Bitmap = withContext(
                Dispatchers.Default,
                DecodeBitmapBlock(picture, request, null, 2)
            )
            result.complete(BitmapImage(bitmap))
        } catch (ex: Throwable) {
            result.complete(ErrorState(ex, false))
        }
    }

    /**
     * Only an ZipResult whose file has a non-null path is saved. Errors and other events are
     * ignored.
     */
    suspend fun savePath(event: Event) {
        // The error check precedes the ZipResult check, so an event matching both types is never
        // saved, as in kind 21.
        if (event is DownloadErrorResult) {
            return
        }
        if (event is ZipResult) {
            val path = event.file.path
            if (path != null) {
                (this.target as SaveTarget).savePathToFile(path)
            }
        }
    }
}
