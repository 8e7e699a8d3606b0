// The photograph screen's (PhotographScreen.showPhotographScreen) lambda classes, which the first commit
// constructs but has no bodies for: written from the screen's calls (each id is the one the screen passes).
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimationState
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The activity contracts the screen launches: 3 the camera permission, 0 a picture from the album. */
class ActivityContract(private val id: Int) : ActivityResultContract<Any?, Any?>() {
    private val permission = ActivityResultContracts.RequestPermission()
    private val content = ActivityResultContracts.GetContent()

    override fun createIntent(context: Context, input: Any?): Intent =
        if (id == 3) permission.createIntent(context, input as String) else content.createIntent(context, input as String)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? =
        if (id == 3) permission.parseResult(resultCode, intent) else content.parseResult(resultCode, intent)
}

/** 0: the camera permission's answer; 2: a friend picked in the friend picker (the picker closes). */
class ViewModelCallback(private val owner: Any, private val id: Int) : (Any?) -> Unit {
    /** 10: the DIY charging screen's options (ChargingSaveActions.optionChanged). */
    constructor(id: Int, viewModel: ChargingSettingsViewModel) : this(viewModel as Any, id)

    override fun invoke(value: Any?) {
        if (owner is ChargingSettingsViewModel) {
            ChargingSaveActions.optionChanged(owner, value)
            return
        }
        val viewModel = owner as ChumShareViewModel
        if (id == 0) {
            viewModel.cameraPermission.value = value as Boolean
        } else {
            viewModel.selectedFriend.value = value as FriendInfo?
            viewModel.friendPickerVisible.value = false
        }
    }
}

/** 0: closes the friend picker. */
class DismissLambda(private val viewModel: ChumShareViewModel, private val id: Int) : () -> Unit {
    override fun invoke() {
        viewModel.friendPickerVisible.value = false
    }
}

/**
 * The screen's start: asks for the camera permission unless granted, and picks the route's friend
 * (PhotographRoute.userId) once the friends are loaded.
 */
class PhotographEffect(
    private val viewModel: ChumShareViewModel,
    private val route: PhotographRoute?,
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<*, *>,
    private val completion: Any?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            viewModel.cameraPermission.value = true
        } else {
            @Suppress("UNCHECKED_CAST")
            (permissionLauncher as ManagedActivityResultLauncher<Any?, Any?>).launch(Manifest.permission.CAMERA)
        }
        val userId = route?.userId ?: return
        if (viewModel.selectedFriend.value != null) return
        val friends = viewModel.friendList.first { (it as List<*>).isNotEmpty() } as List<*>
        viewModel.selectedFriend.value = friends.firstOrNull { (it as FriendInfo).userId == userId }
    }
}

/** Checks the camera permission again whenever the screen resumes (back from the system settings). */
class LifecycleObserverEffect(
    private val owner: LifecycleOwner,
    private val context: Context,
    private val viewModel: ChumShareViewModel,
    private val id: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.cameraPermission.value =
                    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            }
        }
        owner.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                owner.lifecycle.removeObserver(observer)
            }
        }
    }
}

/** 11: keeps keyboardVisible in step with the soft keyboard (the view's IME insets). */
class ViewEffect(private val id: Int, private val view: View, private val keyboardVisible: State<*>) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        @Suppress("UNCHECKED_CAST")
        val state = keyboardVisible as MutableState<Boolean>
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            state.value = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        return object : DisposableEffectResult {
            override fun dispose() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }
    }
}

/**
 * Binds the camera controller to the screen's lifecycle with the view model's lens, then offers the
 * candidate zoom ratios the camera supports (1x selected). A camera that cannot bind leaves the zoom
 * button hidden.
 */
class CameraSetupEffect(
    private val owner: LifecycleOwner,
    private val viewModel: ChumShareViewModel,
    private val zoomLevels: List<*>,
    private val context: Context,
    private val controller: CameraController,
    private val lensState: State<*>,
    private val cameraRef: MutableState<*>,
    private val cameraInfo: MutableState<*>,
    private val availableZooms: MutableState<*>,
    private val zoomIndex: MutableIntState,
    private val zoomRatio: MutableFloatState,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            controller.cameraSelector = lensState.value as CameraSelector
            (controller as? LifecycleCameraController)?.bindToLifecycle(owner)
            suspendCancellableCoroutine<Unit> { cont ->
                controller.initializationFuture.addListener(
                    { if (cont.isActive) cont.resume(Unit) },
                    ContextCompat.getMainExecutor(context),
                )
            }
            viewModel.camera = controller
            (cameraRef as MutableState<Any?>).value = controller
            (cameraInfo as MutableState<Any?>).value = controller.cameraInfo
            val zoom = controller.zoomState.value
            val min = zoom?.minZoomRatio ?: 1.0f
            val max = zoom?.maxZoomRatio ?: 1.0f
            val zooms = zoomLevels.map { it as Float }.filter { it in min..max }
            (availableZooms as MutableState<Any?>).value = if (zooms.size > 1) zooms else emptyList<Float>()
            zoomIndex.intValue = zooms.indexOf(1.0f).coerceAtLeast(0)
            zoomRatio.floatValue = 1.0f
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/** 6: the zoom button steps to the next offered ratio. */
class ZoomCycleLambda(
    private val availableZooms: State<*>,
    private val zoomIndex: MutableIntState,
    private val zoomRatio: MutableFloatState,
    private val id: Int,
) : () -> Unit {
    override fun invoke() {
        val zooms = availableZooms.value as List<*>
        if (zooms.isEmpty()) return
        zoomIndex.intValue = (zoomIndex.intValue + 1) % zooms.size
        zoomRatio.floatValue = zooms[zoomIndex.intValue] as Float
    }
}

/** 5: applies the animated zoom ratio to the bound camera. */
class ZoomEffect(private val cameraRef: State<*>, private val zoom: State<*>, private val completion: Any?, private val id: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (cameraRef.value as? CameraController)?.setZoomRatio(zoom.value as Float)
    }
}

/** 7: the pager's page count: the date, text and time pages. */
class PageCountLambda(private val id: Int) : () -> Int {
    override fun invoke(): Int = 3
}

/** 3: the pager's current page becomes the view model's page (filterIndex). */
class PageSyncEffect(
    private val pagerState: PagerState,
    private val viewModel: ChumShareViewModel,
    private val filterIndex: State<*>,
    private val completion: Any?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (filterIndex.value != pagerState.currentPage) viewModel.filterIndex.value = pagerState.currentPage
    }
}

/** 0: a page set by the view model (filterIndex) scrolls the pager there. */
class PageScrollEffect(private val pagerState: PagerState, private val filterIndex: State<*>, private val completion: Any?, private val id: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val page = filterIndex.value as Int
        if (pagerState.currentPage != page) pagerState.scrollToPage(page)
    }
}

/** 0: an album picture goes to the crop screen (square), which hands back crop_temp_bitmap_uri. */
class NavCallback(private val navController: NavHostController, private val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val uri = value as Uri? ?: return
        navController.navigate("crop_image/" + CropImageRoute(uri.toString(), 1.0f))
    }
}

/** 3: opens the album for a picture. */
class LaunchAlbumLambda(private val launcher: ManagedActivityResultLauncher<*, *>, private val id: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (launcher as ManagedActivityResultLauncher<Any?, Any?>).launch("image/*")
    }
}

/** 0: opens this app's system settings page (to grant the camera). */
class OpenSettingsLambda(private val context: Context, private val id: Int) : () -> Unit {
    override fun invoke() {
        PhotographScreen.openAppSettings(context)
    }
}

/**
 * The shutter and the lens toggle, told apart by the order of their arguments as the screen builds
 * them: (viewModel, context, permission) takes the picture, (viewModel, permission, context) switches
 * the lens. Without the camera permission both ask the system settings.
 */
class CameraActionLambda private constructor(
    private val viewModel: ChumShareViewModel,
    private val context: Context,
    private val permission: State<*>,
    private val take: Boolean,
) : () -> Unit {
    constructor(viewModel: ChumShareViewModel, context: Context, permission: State<*>) : this(viewModel, context, permission, true)
    constructor(viewModel: ChumShareViewModel, permission: State<*>, context: Context) : this(viewModel, context, permission, false)

    override fun invoke() {
        if (permission.value != true) {
            PhotographScreen.openAppSettings(context)
            return
        }
        if (!take) {
            viewModel.lensFacing.value =
                if (viewModel.lensFacing.value == CameraSelector.DEFAULT_FRONT_CAMERA) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
            return
        }
        val camera = viewModel.camera ?: return
        val shot = File(context.cacheDir, "chum_shot_${System.currentTimeMillis()}.jpg")
        camera.takePicture(
            ImageCapture.OutputFileOptions.Builder(shot).build(),
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val front = viewModel.lensFacing.value == CameraSelector.DEFAULT_FRONT_CAMERA
                    val prepared = ChumShareViewModel.prepareImageFile(context, shot, front)
                    viewModel._imageUri.value = Uri.fromFile(prepared)
                }

                override fun onError(exception: ImageCaptureException) {
                    exception.printStackTrace()
                }
            },
        )
    }
}

/** 11: retake: drops the picture unless a send is running. */
class RetakeLambda(private val id: Int, private val viewModel: ChumShareViewModel, private val sending: State<*>) : () -> Unit {
    override fun invoke() {
        if (sending.value != true) viewModel.clearImage()
    }
}

/**
 * The send's upload callbacks (SendLambda, the first commit's MultiActionLambda case 4; no body in the
 * first commit): the uploaded picture is sent with the page's kind (page 0 date: 2, 1 text: 1, 2 time: 3)
 * through sendMomentPushJob; a failed upload ends the send as failed.
 */
class ChumSendCallback(
    private val viewModel: ChumShareViewModel,
    private val user: UserInfo,
    private val friend: FriendInfo,
    private val index: Int,
    private val id: Int,
) : (String) -> Unit {
    override fun invoke(url: String) {
        viewModel.viewModelScope.launch {
            sendMomentPushJob(if (index == 0) 2 else if (index == 2) 3 else 1, viewModel, url, user, friend)
        }
    }
}

class ChumErrorCallback(private val viewModel: ChumShareViewModel, private val id: Int) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel._shareStatus.value = Pair(true, false)
            viewModel.onSendFinished()
        }
    }
}

/** The network check the send makes first. */
object NetworkMonitor {
    fun isConnected(): Boolean = FeatureFlags.isNetworkAvailable()
}

/** 19: once the send animation has played to its end, the send's result is shown (onShareResult). */
class AnimationEndEffect(private val progress: LottieAnimationState, private val viewModel: ChumShareViewModel, private val completion: Any?, private val id: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (progress.progress == 1.0f) {
            viewModel._readyToShare.value = true
            viewModel.onShareResult()
        }
    }
}

/** 6 and 7: the photograph page's system back and back arrow go up, else home, as RouteAction case 8 (a chat-picture widget's tap makes the page the start route); the others pop the stack. */
class NavigateBackLambda(private val navController: NavHostController, private val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            6, 7 -> if (!navController.navigateUp()) navController.navigate("home")
            else -> navController.popBackStack()
        }
    }
}

/** 10: the camera preview view, showing the controller's camera. */
class CameraPreviewLambda(private val id: Int, private val controller: CameraController) : (Context) -> View {
    override fun invoke(context: Context): View = PreviewView(context).also { it.controller = controller }
}
