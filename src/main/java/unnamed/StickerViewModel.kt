package unnamed

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.ui.edit.sticker.WidgetStickerState
import com.dalsaren.worldroid.widget.entity.sticker.WidgetScreen
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

class StickerViewModel : ViewModel() {

    // ------------------- 状态 -------------------
    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow = _loadingFlow.asStateFlow()

    private val _selectedWidgetFlow = MutableStateFlow<BigWidget?>(null)
    val selectedWidgetFlow = _selectedWidgetFlow.asStateFlow()

    private val _stickerListFlow = MutableStateFlow<List<GeniusResp.GeniusRespItem.BasicModule>>(emptyList())
    val stickerListFlow = _stickerListFlow.asStateFlow()


    private val _initStatus = MutableStateFlow(InitStatus.Init)
    val status: StateFlow<InitStatus> = _initStatus

    // ------------------- 拖拽元素状态 -------------------
    private val _elementListFlow = MutableStateFlow<List<GeniusResp.GeniusRespItem.BasicModule>>(emptyList())
    val elementListFlow = _elementListFlow.asStateFlow()
    private val _selectedIndexFlow = MutableStateFlow(-1)
    val selectedIndexFlow = _selectedIndexFlow.asStateFlow()
    /** The selected sticker as the handles (StickerEditAction) and the canvas gestures set and read it. */
    @JvmField val selectedIndex = _selectedIndexFlow
    // ------------------- 面板状态 -------------------
    private val _selectedTabIndex = MutableStateFlow(0)
    val selectedTabIndex = _selectedTabIndex.asStateFlow()
    private val _panelVisibleFlow = MutableStateFlow(true)
    val panelVisibleFlow = _panelVisibleFlow.asStateFlow()

    // ------------------- The names the Save (StickerSaveAction, StickerCreateLambda) reads -------------------
    @JvmField val loadingState = _loadingFlow
    @JvmField val selectedWidget = _selectedWidgetFlow
    /** The stickers placed on the canvas. */
    @JvmField val elementList = MutableStateFlow<List<WidgetStickerState>>(emptyList())
    /** The stickers whose ad lock a reward ad opened (SUCCESS), by resource id; their tiles read them. */
    @JvmField val progressStates = androidx.compose.runtime.mutableStateMapOf<Long, ResourceItemState>()
    /** The same map as the reward ad's result (RewardResultAction) names it. */
    @JvmField val resourceStates = progressStates
    /** How many sticker reward ads ended (RewardResultAction counts them). */
    @JvmField val rewardCounter = MutableStateFlow(0)
    /** The id of the locked sticker the user tapped, taken by its tile once it opens (-1: none). */
    @JvmField var lastTouchTime = -1L

    // ------------------- 内部逻辑 -------------------
    private val _progressState = MutableStateFlow(0)
    val progressFlow = _progressState.asStateFlow()
    private var stickerLoadedOnce = false
    private var lastVisibleTime = -1L

    private var maxElementCount = 30

    // 挂起的异步操作：Key 是素材ID，Value 是发起者的 Job
    private val pendingOperations = ConcurrentHashMap<String, Job>()

    // ------------------- 画布缩放和偏移 -------------------
    private val _scaleFlow = MutableStateFlow(1.0)
    val scaleFlow = _scaleFlow.asStateFlow()
    /** The same scale under the name the canvas (StickerEditorContent) reads. */
    @JvmField val scale = scaleFlow
    private val _offsetFlow = MutableStateFlow(0.dp)
    val offsetFlow = _offsetFlow.asStateFlow()

    // ------------------- 加载画布 -------------------
    var lastSize = IntSize.Zero

    fun loadStickers() {
        // A zero size means the canvas has not been measured yet, so no scale can be worked out.
        if (lastSize == IntSize.Zero) return
        val selectedWidget = _selectedWidgetFlow.value ?: return
        // 画布宽度减去两侧偏移，不小于 0
        val screenWidth = (lastSize.width - _offsetFlow.value.value.roundToInt() * 2).coerceAtLeast(0)

        // 在这里计算一次缩放值
        val widgetWidth = WidgetSizes.of(selectedWidget.widgetEntity.sizeType).width.toInt()
        val widgetWidthPx = DensityUtils.dpToPx(AppContextHolder.get(), widgetWidth)
        // Scale maps the widget's pixel width onto the canvas width less twice the offset. For
        // example, (1080 - 2 * 16) / 524 = 2.0. It falls back to 1.0 when either width is 0, so it
        // never divides by zero.
        _scaleFlow.value = if (screenWidth > 0 && widgetWidthPx > 0) {
            screenWidth.toDouble() / widgetWidthPx.toDouble()
        } else 1.0

        // Scale is recomputed on every call, but stickers are loaded at most once per view model.
        if (stickerLoadedOnce) return
        val widgetEntity: WidgetModel = _selectedWidgetFlow.value?.widgetEntity ?: return
        // Saved customized sticker JSON wins, so nothing is loaded from the widget screen. It
        // still counts as loaded.
        if (widgetEntity.customize?.stickerJson != null) {
            stickerLoadedOnce = true
            return
        }
        // Without a widget screen the flag stays unset, so a later call can try again.
        val widgetScreen: WidgetScreen = widgetEntity.widgetScreen ?: return

        // The flag is set before the empty check and the launch, so an empty list also counts as
        // done and repeated calls never start a second load.
        stickerLoadedOnce = true
        if (widgetScreen.stickerElements.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            widgetEntity.loadFromWidgetScreen(widgetScreen, screenWidth)
        }
    }

    // ------------------- 核心加载逻辑 -------------------
    suspend fun fetchStickers() {
        val result = GeniusResourceRepo.getBasicModules(421, "贴纸")
         _stickerListFlow.value = result
    }

    // ------------------- 初始化加载贴纸 -------------------
    init {
        // The widget the editor handed over before it navigated here
        _selectedWidgetFlow.value = PendingWidgetHolder.pendingWidget?.let { BigWidget(it) }
        // ------------------- 异步预热 Widget 所有尺寸 -------------------
        viewModelScope.launch(Dispatchers.IO) {
            // Warm-up waits 1000 ms and skips P0.
            delay(1000)
            for (size in WidgetSizeBox.entries) {
                if (size == WidgetSizeBox.P0) continue
                WidgetBigLoader.getOrCreateWidget("stickerWidget_${size.name}", size.width, size.height)
            }
        }
        ResultUtils.launchAll(
            viewModelScope,
            arrayOf(ModuleType.STICKER),
        ) { type, result ->
            when (type) {
                ModuleType.STICKER -> {
                    _initStatus.value = InitStatus.StickerLoaded
                }
                else -> Unit
            }
        }
        // ------------------- 异步加载贴纸 -------------------
        viewModelScope.launch() {
            // Loaded follows only a completed fetch. If the fetch fails, Loaded is never set.
            try {
                fetchStickers()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@launch
            }
            _initStatus.value = InitStatus.Loaded
        }
    }

    override fun onCleared() {
        // Jobs in viewModelScope are cancelled with the scope, so this only drops the map's
        // references.
        pendingOperations.clear()
        StickerHolder.lastView = null
    }

    fun setSelectedIndex(index: Int) {
        _selectedIndexFlow.value = index
        _panelVisibleFlow.value = true
    }

    /**
     * 异步放置素材。
     * 利用 pendingOperations 处理同一素材的重复点击。
     */
    fun placeSticker(
        panelX: Float,
        panelY: Float,
        assetId: Long
    ) {
        val selectedIndex = _selectedIndexFlow.value
        // An index of -1, or any index outside the element list, means nothing is selected, and
        // nothing happens.
        if (selectedIndex in 0..< elementList.value.size) {
            viewModelScope.launch {
                // 取消同一素材之前的操作，只保留最新的
                val key = assetId.toString()
                // Cancels the earlier job for the same asset, so only the latest tap for that
                // asset stays active.
                pendingOperations[key]?.cancel()
                pendingOperations[key] = this.coroutineContext.job
            }
        }
    }
}
