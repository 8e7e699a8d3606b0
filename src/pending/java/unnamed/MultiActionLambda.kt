/*
 * Runs one of about thirty unrelated screen, playback, consent, review and background-work
 * actions, picked by caseIndex when the object is built. Each constructor puts up to four captured
 * values into first through fourth, each in its own slot order. invoke casts those slots back to
 * the types its branch expects, so a constructor's slot order and the branch it targets must
 * agree, or the cast fails when invoke runs. Most branches read or write observable state holders,
 * launch coroutines, navigate, or call helper objects and return Unit. The last branch returns
 * null.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View

import androidx.work.impl.foreground.SystemForegroundService

import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.ctm.edit.ControlThemeEditLayoutScreenParams
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.EditDesktopAudio

import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.UUID
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.pager.PagerState

/**
 * Implements () -> Any? so an instance can be passed wherever a no-argument callback is expected;
 * invoke is its only entry point.
 */
class MultiActionLambda : () -> Any? {
	/**
	 * Picks the branch of invoke: 0 to 28 have their own branches, and any other value, negative
	 * ones included, runs the else branch that moves work to the foreground.
	 */
	@JvmField val caseIndex: Int
	/**
	 * The four slots are untyped; which of them holds a context, a view model or a state holder
	 * depends only on caseIndex.
	 */
	@JvmField val first: Any?
	@JvmField val second: Any?
	@JvmField val third: Any?
	@JvmField val fourth: Any?

	constructor(context: Context, draftState: ObservableValue, dialogState: MutableState<Any?>, controller: WallpaperViewModel) {
		// Fixed to 10 because branch 10 reads exactly this layout: Context in first, controller in
		// second, dialog state in third and draft state in fourth.
		caseIndex = 10
		this.first = context
		this.fourth = draftState
		this.third = dialogState
		this.second = controller
	}

	/**
	 * The caller chooses the branch. This layout of view model third, state fourth, extra first
	 * and navigator second matches branches such as 7 and 26.
	 */
	constructor(viewModel: ScreenViewModel, state: ObservableValue, extra: Any?, nav: NavHostController, index: Int) {
		caseIndex = index
		this.third = viewModel
		this.fourth = state
		this.first = extra
		this.second = nav
	}

	/**
	 * Fixed to 1; branch 1 reads the context, the nullable audio, the view model and the title
	 * state from these same slots.
	 */
	constructor(context: Context, audio: EditDesktopAudio?, viewModel: WidgetEditViewModel, titleState: MutableState<Any?>) {
		caseIndex = 1
		this.first = context
		this.second = audio
		this.third = viewModel
		this.fourth = titleState
	}

	/**
	 * Fixed to 24; branch 24 reads the mail text from third and hands second and fourth to the
	 * input dismissal.
	 */
	constructor(context: Context, content: String, focusController: FocusController, keyboard: KeyboardHandle) {
		caseIndex = 24
		this.first = context
		this.third = content
		this.second = focusController
		this.fourth = keyboard
	}

	/**
	 * General layout with source in first and the second state in second; the caller's index must
	 * name a branch that casts these slots the same way.
	 */
	constructor(target: Any?, source: Any?, state: ObservableValue, otherState: ObservableValue, index: Int) {
		caseIndex = index
		this.third = target
		this.first = source
		this.fourth = state
		this.second = otherState
	}

	/**
	 * Context always lands in first, which fits branches that read a Context from first, such as 0
	 * and 13.
	 */
	constructor(target: Any?, source: Any?, extra: Any?, context: Context, index: Int) {
		caseIndex = index
		this.third = target
		this.second = source
		this.fourth = extra
		this.first = context
	}

	/**
	 * Most general layout; every slot is Any?, so only the index ties it to a branch's casts.
	 */
	constructor(target: Any?, source: Any?, extra: Any?, other: Any?, index: Int) {
		caseIndex = index
		this.third = target
		this.first = source
		this.second = extra
		this.fourth = other
	}

	/**
	 * Handles branch 28. It records a material click event for the resource, then starts its
	 * download with a callback that keeps the screen, entry, resource and catalog. It returns Unit
	 * so its result looks like the other branches'.
	 */
	private fun openWidgetMaterial(): Any {
		val resource = this.third as GeniusResp.GeniusRespItem.BasicModule.Resource
		val catalog = this.first as CatalogLaunchResource
		val screen = this.second as WidgetMaterialScreen
		val entry = this.fourth as WidgetMaterialEntry
		Analytics.track(
			"c000_material_cli", "widget", Analytics.lockTypeName(resource.lockType), resource.id, "widget_tab",
			resource.thumbnail, catalog.id, null, null, 384
		)
		MaterialDownloader.download(resource.id, resource.url, null, MaterialDownloadCallback(screen, entry, resource, catalog))
		return Unit
	}

	/**
	 * Each branch casts the slots on entry, so a wrong constructor and index pair throws
	 * ClassCastException here and not at construction.
	 */
	override fun invoke(): Any? {
		return when (caseIndex) {
			0 -> {
				// Branch 0 toggles audio preview: stop when the state in fourth is true, otherwise
				// start a fresh player unless one is already playing.
				val player = this.third as AudioPlayerHolder
				val context = this.first as Context
				val audio = this.second as EditDesktopAudio?
				if ((this.fourth as ObservableValue).value as Boolean) {
					player.stop()
				} else {
					val defaultResId = DefaultSounds.defaultAudioResId()
					val audioPath: String? = audio?.audioPath
					val playing = player.isPlaying
					// A second start request while playing does nothing, which keeps more than one
					// player from running at once.
					if (!(playing.value as Boolean)) {
						// The previous player is released before it is replaced, so its native
						// resources do not leak.
						player.mediaPlayer?.release()
						val mediaPlayer = MediaPlayer()
						mediaPlayer.setOnCompletionListener(AudioCompletionListener(2, player))
						try {
							if (audioPath != null) {
								val externalFilesDir = AppContextHolder.application().getExternalFilesDir(null)
								// The path is the app's external files directory, a separator,
								// then the relative audioPath; with audioPath "s/a.mp3" it ends in
								// "/s/a.mp3".
								val path = externalFilesDir?.path + File.separator + audioPath
								val file = File(path)
								// Throwing here sends a missing or unreadable file to the same
								// catch as a setDataSource or prepare failure.
								if (!file.exists() || !file.canRead()) {
									throw IOException("The file does not exist or is unreadable\uff1a" + path)
								}
								mediaPlayer.setDataSource(path)
							} else {
								// no custom audio: play the bundled default sound
								val descriptor = context.resources.openRawResourceFd(defaultResId)
								// A raw resource may sit inside the package file, so only the
								// slice given by startOffset and length is played.
								mediaPlayer.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
								descriptor.close()
							}
							// prepare() is synchronous and blocks the calling thread until the
							// source is ready.
							mediaPlayer.prepare()
							mediaPlayer.start()
							playing.updateState(null, true)
						} catch (e: Exception) {
							// Any failure leaves the playing flag false. The player is still
							// stored below, so the next attempt releases it.
							e.printStackTrace()
							playing.updateState(null, false)
						}
						player.mediaPlayer = mediaPlayer
					}
				}
				Unit
			}
			1 -> {
				// Branch 1 previews the notification overlay, but only with overlay permission;
				// without it the view model is asked to request permission and nothing is shown.
				val context = this.first as Context
				val audio = this.second as EditDesktopAudio?
				val viewModel = this.third as WidgetEditViewModel
				val titleState: ObservableValue = this.fourth as MutableState<Any?>
				if (Settings.canDrawOverlays(context)) {
					val application = AppContextHolder.application()
					val cover: String? = audio?.notificationCover
					val title = titleState.value as String?
					val duration: Long = audio?.audioDuration ?: 5000L
					AudioOverlayWindow.show(application, cover, title, duration)
				} else {
					viewModel.requestOverlayPermission()
				}
				Unit
			}
			2 -> {
				// Branch 2 runs the save action with the tag "save", then replaces the editor UI
				// state with a copy built from its current value.
				val viewModel = this.third as EditorViewModel
				EditorActions.handle(this.first as PagerState, viewModel, this.second as String?, this.fourth as MutableState<Any?>, "save")
				val uiState = viewModel.uiState
				// copy with the bit mask marking the defaulted fields
				uiState.updateState(null, EditorUiState.copy(uiState.value as EditorUiState, false, false, true, false, false, null, 59))
				Unit
			}
			3 -> {
				// Branch 3: when the resource is marked downloaded, its cached URI is handed to
				// onReady, and nothing happens if no cached URI comes back.
				val resource = this.third as GeniusResp.GeniusRespItem.BasicModule.Resource
				val downloaded = this.first as MutableState<Any?>
				val onReady = this.second as (Any?) -> Any?
				val loading = this.fourth as MutableState<Any?>
				if (downloaded.value as Boolean) {
					val uri = ResourceDownloader.cachedUri(resource.id, resource.url)
					if (uri != null) {
						onReady.invoke(uri)
					}
				} else {
					// Loading is set before the download starts; the callback gets the same
					// loading, onReady and downloaded holders.
					loading.value = true
					ResourceDownloader.download(resource.id, resource.url, DownloadStateCallback(loading, onReady, downloaded))
				}
				Unit
			}
			4 -> SendLambda(first, second, third, fourth).invoke()
			5 -> {
				// Branch 5 clears the drag target and sets the offset to a packed 0L before
				// calling onSelect, so the callback sees a finished drag.
				val onSelect = this.third as (Any?) -> Any?
				val item = this.first as SelectableItem
				val dragged = this.second as MutableState<Any?>
				val offset = this.fourth as MutableState<Any?>
				dragged.value = null
				offset.value = Offset(0L)
				onSelect.invoke(item.item)
				Unit
			}
			6 -> {
				// Branch 6 asks for ad consent. A set cancelled flag skips everything; a dead
				// activity completes with INACTIVE.
				val cancelled = this.third as BooleanHolder
				val activity = this.first as Activity
				val completeRef = this.second as ObjectHolder
				val disposerRef = this.fourth as ObjectHolder
				if (!cancelled.value) {
					if (!UiActions.isActivityAlive(activity)) {
						(completeRef.value as (Any?) -> Any?).invoke(ConsentError.INACTIVE)
					} else if (!ConsentManager.isRequesting && ConsentManager.hasRequestedUpdate && ConsentManager.canShowAds()) {
						(completeRef.value as (Any?) -> Any?).invoke(null)
					} else {
						val isHost = activity is LifecycleHost
						val host: LifecycleHost? = if (isHost) activity as LifecycleHost else null
						val disposer: ObserverDisposer?
						if (host != null) {
							// On a lifecycle host, an observer wraps the completion callback, and
							// a disposer for that observer is kept in disposerRef so a later
							// release can detach it.
							val callback = ConsentCompleteCallback(completeRef, 2)
							val observer = LifecycleDisposeObserver(1, host, callback)
							host.lifecycle.addObserver(observer)
							disposer = ObserverDisposer(21, host, observer)
						} else {
							disposer = null
						}
						disposerRef.value = disposer
						// The callback joins a shared pending list, so callers that arrive while a
						// request is running all wait on that one request.
						val callbacks = ConsentManager.pendingCallbacks
						callbacks.add(completeRef.value as (Any?) -> Any?)
						// Only the first caller starts a request. Each start raises requestId by
						// one, and the observer and listeners carry that id.
						if (!ConsentManager.isRequesting) {
							ConsentManager.isRequesting = true
							val requestId = ConsentManager.requestId + 1L
							ConsentManager.requestId = requestId
							// The holder is made before the observer so the observer can be given
							// its own holder and reach itself later.
							val observerRef = ObjectHolder(0)
							observerRef.value = ConsentRequestObserver(requestId, observerRef, activity)
							val owner: LifecycleHost? = if (isHost) activity as LifecycleHost else null
							if (owner != null) {
								val lifecycle = owner.lifecycle
								if (lifecycle != null) {
									lifecycle.addObserver(observerRef.value as HostLifecycleObserver)
								}
							}
							try {
								val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
								ConsentManager.consentInformation = consentInformation
								// A fresh consent information update is skipped when one was
								// already requested and ads can be requested; the flow just
								// continues.
								if (ConsentManager.hasRequestedUpdate && consentInformation.canRequestAds()) {
									ConsentManager.continueRequest(requestId, observerRef, activity)
								} else {
									// The flag is set before the asynchronous update returns, so
									// callers that arrive meanwhile see an update as already
									// requested.
									ConsentManager.hasRequestedUpdate = true
									consentInformation.requestConsentInfoUpdate(
										activity,
										ConsentRequestParameters.Builder().build(),
										ConsentUpdateListener(requestId, activity, observerRef),
										ConsentUpdateListener(requestId, observerRef, activity)
									)
								}
							} catch (e2: Exception) {
								e2.toString()
								// Any exception while getting or updating consent information ends
								// this request with INITIALIZATION.
								ConsentManager.finishWithError(requestId, observerRef, activity, ConsentError.INITIALIZATION)
							}
						}
					}
				}
				Unit
			}
			7 -> {
				// Branch 7 is back handling in priority order: ignore while saving, then close
				// preview, clear the selected control, cancel editing, and only then the normal
				// back action.
				val viewModel = this.third as ControlEditViewModel
				val uiState = this.fourth as ObservableValue
				val dialogState = this.first as MutableState<Any?>
				val nav = this.second as NavHostController
				// Decisions read the state holder in fourth, while the clearing step writes the
				// view model's own uiState.
				if (!(uiState.value as ControlEditUiState).isSaving) {
					if ((uiState.value as ControlEditUiState).isPreviewing) {
						viewModel.closePreview()
					} else if ((uiState.value as ControlEditUiState).selectedControl != null) {
						val state = viewModel.uiState
						var value: Any?
						do {
							// Compare-and-set loop: the copy is rebuilt from the latest value and
							// retried until no other writer changed the state in between.
							value = state.value
						} while (!state.compareAndSet(
								value,
								ControlEditUiState.copy(value as ControlEditUiState, null, null, null, null, null, null, false, false, null, false, 3071)
							)
						)
					} else if ((uiState.value as ControlEditUiState).isEditing) {
						viewModel.cancelEditing()
					} else {
						ControlEditActions.onBack(viewModel, uiState, dialogState, nav)
					}
				}
				Unit
			}
			8 -> ControlPermissionInstall(third, second, fourth, first as Context, caseIndex).invoke()
			9 -> {
				// Branch 9 logs a save event only when both the parameters and their theme content
				// exist.
				val params = this.third as ControlThemeInstallScreenParams?
				val nav = this.first as NavHostController
				val subscribeState = this.fourth as ObservableValue
				val draftState = this.second as ObservableValue
				if (params != null) {
					val themeContent = params.themeContent
					if (themeContent != null) {
						Analytics.track(
							"c000_theme_save", "control_edit", Analytics.lockTypeName(themeContent.lockType),
							themeContent.id, "control_tab", params.sourceTabId, null, null, null, 448
						)
					}
				}
				// Only the InSubscribe state goes to the layout editor, and only with a draft; the
				// route is the prefix joined with the params object's string form.
				if (subscribeState.value as SubscribeState? == SubscribeState.InSubscribe) {
					val draft = draftState.value as ControlThemeDraft?
					if (draft != null) {
						val themeId = draft.themeId
						val configPath = draft.configPath
						val previewPath = draft.previewPath
						NavHostController.navigate(
							nav,
							"control_theme_edit_layout/" + ControlThemeEditLayoutScreenParams(themeId, configPath, previewPath),
							null,
							6
						)
					}
				} else {
					val productIds = listOf("com.dalsaren.worldroid.highweeklytrial", "com.dalsaren.worldroid.yearly")
					// themeId stays null when there are no parameters or no theme content; the
					// subscribe screen receives it that way.
					val themeId: String? = params?.themeContent?.let { it.id.toString() }
					NavHostController.navigate(nav, "subscribe/" + SubscribeScreenParams("ctrltheme_edit_layout", productIds, false, themeId), null, 6)
				}
				Unit
			}
			10 -> {
				val context = this.first as Context
				val draftState = this.fourth as ObservableValue
				val permissionDialog = this.third as MutableState<Any?>
				val controller = this.second as WallpaperViewModel
				// Branch 10 does nothing without a draft. Without permission it only opens the
				// dialog; with it, it applies the theme the same way branch 8 does.
				if (draftState.value as ControlThemeDraft? != null) {
					if (!ParentContext.statusOf(context).isGranted) {
						permissionDialog.value = true
					} else {
						ControlThemeActions.applyTheme(controller, context)
					}
				}
				Unit
			}
			11 -> {
				// Branch 11 resets the image edit. Scale goes back to 1.0 in both the float state
				// and the transform, and the edited image becomes a copy of the original.
				val imageState: ObservableValue = this.third as MutableState<Any?>
				val scaleState = this.first as FloatValueState
				val transformState = this.second as MutableState<Any?>
				val editedImage = this.fourth as MutableState<Any?>
				val image = imageState.value as ImageBitmapHolder?
				if (image != null) {
					scaleState.setFloatValue(1.0f)
					transformState.value = CanvasTransform.withScale(transformState.value as CanvasTransform, 1.0f)
					val bitmap = ImageBitmaps.toAndroidBitmap(image)
					val config = bitmap.config
					// config can be null for formats with no public Bitmap.Config, so ARGB_8888 is
					// used then. The copy is mutable so later edits can draw on it.
					val copy = bitmap.copy(config ?: Bitmap.Config.ARGB_8888, true)
					editedImage.value = ImageBitmapHolder(copy)
				}
				Unit
			}
			12 -> CutoutMaskSave(first, second, third, fourth).invoke()
			13 -> {
				// Branch 13 clears the cancel flag and marks the install state through a
				// compare-and-set loop before startInstall, so the install starts from the updated
				// state.
				val viewModel = this.third as ThemeInstallViewModel
				val context = this.first as Context
				val target = this.second as InstallTarget
				val selectedIds = InstallArgs.selectedIds(this.fourth as NavHostController)
				viewModel.isCancelled = false
				val state = viewModel.installState
				var value: Any?
				do {
					value = state.value
				} while (!state.compareAndSet(
						value,
						InstallUiState.copy(value as InstallUiState, true, false, null, null, null, false, false, false, null, false, null, 1948)
					)
				)
				viewModel.startInstall(context, target, selectedIds)
				Unit
			}
			14 -> {
				val launcher = this.third as ResultLauncher
				val viewModel = this.first as ImagePickViewModel
				val selectedId: ObservableValue = this.second as MutableState<Any?>
				val imagePath = this.fourth as ObservableValue
				// Branch 14: -100 is the value written back as "none". With a real selection and a
				// non-empty path, the current image is posted and the selection cleared; otherwise
				// the image picker opens.
				if ((selectedId.value as Number).toLong() != -100L && !(imagePath.value as String?).isNullOrEmpty()) {
					viewModel.imageChanges.post(viewModel.currentImage.value)
					val selected = viewModel.selectedImageId
					val none: Long = -100L
					selected.updateState(null, none)
					viewModel.pendingImage = null
				} else {
					launcher.launch(arrayOf("image/*"), null)
				}
				Unit
			}
			15 -> {
				// Branch 15 confirms a dialog only once. The handled flag is set first, so a
				// repeated call returns at once; focus is cleared in the controller and in the
				// view before onConfirm runs.
				val focusController = this.third as FocusController
				val host = this.first as DialogContentHost
				val onConfirm = this.second as () -> Any?
				val handled = this.fourth as MutableState<Any?>
				if (!(handled.value as Boolean)) {
					handled.value = true
					(focusController as FocusControllerImpl).clearFocus(8, true, true)
					val view: View? = host.view.findFocus()
					view?.clearFocus()
					onConfirm.invoke()
				}
				Unit
			}
			16 -> {
				// Branch 16 does the same as branch 15 for a sheet host.
				val focusController = this.third as FocusController
				val host = this.first as SheetContentHost
				val onConfirm = this.second as () -> Any?
				val handled = this.fourth as MutableState<Any?>
				if (!(handled.value as Boolean)) {
					handled.value = true
					(focusController as FocusControllerImpl).clearFocus(8, true, true)
					val view: View? = host.view.findFocus()
					view?.clearFocus()
					onConfirm.invoke()
				}
				Unit
			}
			17 -> {
				// Branch 17 inserts movable content under a given parent and scope. Each field it
				// swaps is restored in a finally block, innermost first, so the composer is left
				// as it was even if insertion throws.
				val composer = this.third as Composer
				val parent = this.first as ParentContext
				val scope = this.second as RecomposeTarget
				val content = this.fourth as MovableContentEntry
				val recorder = composer.recorder
				val previousParent = recorder.parentContext
				try {
					recorder.parentContext = parent
					val savedScope = composer.activeScope
					val savedCounts = composer.nodeCounts
					val savedOverrides = composer.nodeCountOverrides
					// Node counts and overrides are cleared for the insertion and restored
					// afterwards.
					composer.nodeCounts = null
					composer.nodeCountOverrides = null
					try {
						composer.activeScope = scope
						val savedDeferred = recorder.deferredStart
						try {
							recorder.deferredStart = false
							composer.insertMovableContent(content.content, content.locals, content.parameter, true)
						} finally {
							recorder.deferredStart = savedDeferred
						}
					} finally {
						composer.activeScope = savedScope
						composer.nodeCounts = savedCounts
						composer.nodeCountOverrides = savedOverrides
					}
				} finally {
					recorder.parentContext = previousParent
				}
				Unit
			}
			18 -> {
				// Branch 18 runs onRequested, or the fallback when it is null, then requests an
				// in-app review; onFinished runs through the task's completion listener.
				val onRequested = this.third as (() -> Any?)?
				val fallback = this.first as () -> Any?
				val activity = this.second as Activity
				val onFinished = this.fourth as () -> Any?
				(onRequested ?: fallback).invoke()
				val listener = CallbackAdapter(4, onFinished)
				val args = arrayOfNulls<Any>(1)
				val manager = InAppReview.manager.value as ReviewManagerImpl
				val client = manager.client
				args[0] = client.packageName
				val logger = ReviewClient.logger
				logger.info("requestInAppReview (%s)", args)
				val connection = client.connection
				val task: Task<Any?>
				// With no service connection, no call is made and a task that already failed with
				// status code -1 is returned. 6 is Log.ERROR, so the missing-store message is
				// logged only at error level.
				if (connection == null) {
					val emptyArgs = arrayOfNulls<Any>(0)
					if (Log.isLoggable("PlayCore", 6)) {
						PlayLogger.log(logger.tag, "Play Store app is either not installed or not the official version", emptyArgs)
					}
					val locale = Locale.getDefault()
					val errorCode: Int = -1
					val messages = ReviewErrors.messages
					val errorKey: Int = -1
					val message = String.format(
						locale, "Review Error(%d): %s", errorCode,
						if (!messages.containsKey(errorKey)) ""
						else (messages.get(errorKey) as String?) +
								" (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
								(ReviewErrors.names.get(errorKey) as String?) + ")"
					)
					val status = Status(-1, message, null, null)
					task = Tasks.forException(ReviewFailure(status))
				} else {
					// One completion source serves as both result and failure sink; the request is
					// posted to the connection's handler thread and the caller gets the source's
					// task.
					val source = TaskCompletionSource<Any?>()
					val request = ReviewRequestTask(client, source, source)
					val call = ServiceCallTask(connection, source, source, request)
					connection.handler().post(call)
					task = source.task
				}
				task.addOnCompleteListener(TaskCompleteListener(15, activity, listener))
				Unit
			}
			19 -> {
				// Branch 19 restarts the range animation only when an endpoint changed.
				// Float.equals treats NaN as equal to NaN but 0.0 and -0.0 as different.
				val from = this.third as Float
				val state = this.first as RangeAnimationState
				val to = this.second as Float
				val spec = this.fourth as RangeAnimationSpec
				if (!from.equals(state.from) || !to.equals(state.to)) {
					state.from = from
					state.to = to
					val easing = AnimationDefaults.easing
					state.animation = RangeAnimation(spec, easing, from, to, null)
					// Setting running, not finished and dirty together makes the new animation run
					// from its start.
					state.controller.isRunning.value = true
					state.isFinished = false
					state.isDirty = true
				}
				Unit
			}
			20 -> {
				// Branch 20 installs the three sheet listeners, replacing any earlier ones.
				val sheet = this.third as BottomSheetController
				val onExpand = this.first as SheetListener
				val onCollapse = this.second as SheetListener
				val onHide = this.fourth as SheetListener
				sheet.onExpand = onExpand
				sheet.onCollapse = onCollapse
				sheet.onHide = onHide
				Unit
			}
			21 -> {
				val sheet = this.third as BottomSheetController
				val scope = this.first as UiScope
				val scale = this.second as AnimatedScale
				val onHidden = this.fourth as () -> Any?
				run hide@{
					// Branch 21: an expanded sheet that has a partially expanded anchor shrinks
					// there while the scale resets, and onHidden is not called.
					if (sheet.state.currentValue.value as SheetPosition? == SheetPosition.Expanded) {
						val anchors = sheet.state.anchors()
						val position = SheetPosition.PartiallyExpanded
						if (anchors.positions.containsKey(position)) {
							CoroutineLauncher.launch(scope, null, null, ScaleResetTask(scale, null, 2), 3)
							CoroutineLauncher.launch(scope, null, null, SheetAnimateTask(sheet, null, 0), 3)
							return@hide
						}
					}
					// Otherwise the sheet runs its other animation task, and onHidden fires once
					// that coroutine finishes.
					CoroutineLauncher.launch(scope, null, null, SheetAnimateTask(sheet, null, 1), 3)
						.onFinished(CallbackAdapter(6, onHidden))
				}
				Unit
			}
			22 -> {
				// Branch 22 cancels any pending job before the release, then hands the cancel
				// flag, disposer holder and action to ConsentRequester.
				val jobRef = this.third as ObjectHolder
				val action = this.first as () -> Any?
				val cancelled = this.second as BooleanHolder
				val disposerRef = this.fourth as ObjectHolder
				val job = jobRef.value as CancellableTask?
				if (job != null) {
					job.cancel(null)
				}
				ConsentRequester.release(cancelled, disposerRef, action)
				Unit
			}
			23 -> {
				// Branch 23 forwards a hot-search keyword click with HOT_SEARCH as its source.
				val keyword = this.third as String
				UiActions.onKeywordClick(this.first as SearchViewModel, this.second as FocusController, this.fourth as KeyboardHandle, keyword, SearchSource.HOT_SEARCH)
				Unit
			}
			24 -> {
				val context = this.first as Context
				val content = this.third as String
				// Branch 24 dismisses the keyboard before handing the text to the mail sender; a
				// false result shows a toast.
				UiActions.dismissInput(this.second as FocusController, this.fourth as KeyboardHandle)
				if (!MailSender.send(context, "support@mail.example", content, "")) {
					ToastUtils.show(R.string.send_email_failed)
				}
				Unit
			}
			25 -> {
				// Branch 25 removes the chosen record from the list right away, and deletes it on
				// the IO dispatcher only when its id is not 0.
				val indexState = this.third as MutableState<Any?>
				val records = this.first as RecordList
				val viewModel = this.second as RecordsViewModel
				val dialogVisible = this.fourth as MutableState<Any?>
				val index = indexState.value as Int?
				if (index != null) {
					val record = (records.removeAt(index) as RecordItem).record
					if (record.id != 0L) {
						val scope = ViewModelScopes.of(viewModel)
						CoroutineLauncher.launch(scope, DispatcherProvider.io, null, DeleteRecordTask(record, viewModel, null, 0), 2)
					}
				}
				// The dialog is hidden and the index cleared in every case, including when no
				// index was set.
				dialogVisible.value = false
				indexState.value = null
				Unit
			}
			26 -> {
				// Branch 26 needs a widget and a canvas size not equal to packed 0L; otherwise it
				// reports false. With no layers it reports true without saving.
				val viewModel = this.third as BigWidgetEditViewModel
				val scaleState = this.fourth as ObservableValue
				val scope = this.first as UiScope
				val nav = this.second as NavHostController
				val scale = (scaleState.value as ScaleValue).value
				val onResult = SaveResultHandler(scope, nav, 1)
				val widget = viewModel.widget.value as BigWidget?
				if (widget != null && !PackedSize.isEqual(viewModel.canvasSize, 0L)) {
					val layers = viewModel.layers.value as List<*>
					if (layers.isEmpty()) {
						onResult.invoke(true, null)
					} else {
						val vmScope = ViewModelScopes.of(viewModel)
						CoroutineLauncher.launch(vmScope, DispatcherProvider.io, null, SaveBigWidgetTask(viewModel, scale, widget, layers, onResult, null), 2)
					}
				} else {
					onResult.invoke(false, null)
				}
				Unit
			}
			27 -> {
				// Branch 27 logs the album click with the widget's size name, null when there is
				// no widget, then opens the picker; a launch failure shows a toast.
				val viewModel = this.third as WidgetEditViewModel
				val tabId = this.first as Long?
				val launcher = this.second as ResultLauncher
				val widgetState: ObservableValue = this.fourth as MutableState<Any?>
				val resourceId = viewModel.resourceId
				val widget = widgetState.value as BigWidget?
				val sizeName: String? = widget?.widgetEntity?.sizeType?.name
				Analytics.track("c000_widgetview_cli", "bg_album", sizeName, resourceId, null, tabId, null, null, null, 464)
				try {
					launcher.launch(arrayOf("image/*"), null)
				} catch (e1: Exception) {
					e1.printStackTrace()
					ToastUtils.show(R.string.open_album_failed)
				}
				Unit
			}
			28 -> openWidgetMaterial()
			else -> {
				// Else branch, for any unlisted index: moves a running worker to the foreground
				// and updates its notification. A missing or finished work spec raises an
				// illegal-state error.
				val updater = this.third as ForegroundUpdater
				val id = this.second as UUID
				val foregroundDetails = this.fourth as ForegroundDetails
				val context = this.first as Context
				val workSpecId = id.toString()
				val workSpec = updater.workSpecDao.getWorkSpec(workSpecId)
				if (workSpec != null && !workSpec.state.isFinished()) {
					val processor = updater.processor
					// Under the processor lock, the worker moves from the enqueued map to the
					// foreground map. The wake lock is created and acquired only if none is held,
					// and the foreground service is started for it.
					synchronized(processor.lock) {
						WorkLogger.get()
						val entry = processor.enqueuedWorkers.remove(workSpecId)
						if (entry != null) {
							if (processor.wakeLock == null) {
								val wakeLock = WakeLocks.create(processor.context)
								processor.wakeLock = wakeLock
								wakeLock.acquire()
							}
							processor.foregroundWorkers.put(workSpecId, entry)
							val intent = ForegroundIntents.createStartIntent(processor.context, WorkSpecs.generationalId(entry.workSpec), foregroundDetails)
							processor.context.startForegroundService(intent)
						}
					}
					val generationalId = WorkSpecs.generationalId(workSpec)
					// An ACTION_NOTIFY intent carries the notification, its id, the service type
					// and the generational work id, so the service can show or update the
					// notification.
					val intent = Intent(context, SystemForegroundService::class.java)
					intent.action = "ACTION_NOTIFY"
					intent.putExtra("KEY_NOTIFICATION_ID", foregroundDetails.notificationId)
					intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundDetails.serviceType)
					intent.putExtra("KEY_NOTIFICATION", foregroundDetails.notification)
					intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
					intent.putExtra("KEY_GENERATION", generationalId.generation)
					context.startService(intent)
				} else {
					Errors.illegalState("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
				}
				// This branch alone returns null, not Unit.
				null
			}
		}
	}
}
