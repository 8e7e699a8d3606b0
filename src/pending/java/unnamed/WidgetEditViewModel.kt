/*
 * Holds the editing state for a list of rendered widgets and exposes it to the UI as flows.
 * selectWidget picks one widget and loads its audio, category or picture-frame data. Customization
 * lives in one Compose state that setCustomize replaces. publishCustomize and refresh pass it to
 * saveCustomize, which updates the entity at currentIndex, renders it again and republishes the
 * list. Collectors started in init call bindWidgetListeners again whenever the widget list or the
 * selected audio index changes. loadWidgetPreview must run before prepareWidget and onCleared,
 * because it sets widgetType, which both of them read.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import com.dalsaren.worldroid.widget.entity.sticker.StickerElement
import com.dalsaren.worldroid.widget.entity.sticker.WidgetScreen
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.EditDesktopAudio
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.WidgetDetailEntity
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel
import com.dalsaren.worldroid.widget.entity.widget.content.AlbumDataContent
import com.dalsaren.worldroid.widget.entity.widget.content.TodoDataContent
import com.dalsaren.worldroid.widget.entity.widget.place.BasePlace
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for widget editing
 */
class WidgetEditViewModel : ViewModel() {

    var isPremium = false

    var pageIndex = 0

    var loadedInfo: Boolean? = null

    var resourceLock: ResourceLockType? = null

    /**
     * Set by loadWidgetPreview only when it fetches a detail record. A failed lookup keeps the
     * previous value.
     */
    var editSession: SavedWidgetEntity? = null

    var pendingEditAction: PendingEditAction? = null

    /**
     * Set to true by prepareWidget when an open single desktop audio needs the overlay permission,
     * so the caller can finish the save once the permission is granted.
     */
    var hasPendingSave: Boolean = false

    var widgetDetail: WidgetDetailEntity? = null

    var sourceUrl: String? = null

    var lastUpdateTime: Long? = null

    private val _nameFlow = MutableStateFlow("")
    val nameFlow: StateFlow<String> = _nameFlow.asStateFlow()

    private val _descriptionFlow = MutableStateFlow("")
    val descriptionFlow: StateFlow<String> = _descriptionFlow.asStateFlow()

    private val _widgetsFlow = MutableStateFlow<List<BigWidget>>(emptyList())
    val widgetsFlow: StateFlow<List<BigWidget>> = _widgetsFlow.asStateFlow()

    /**
     * Position in _widgetsFlow of the selected widget. It stays at -1 until selectWidget runs, and
     * while it is out of range saveCustomize returns without doing anything.
     */
    private var currentIndex = -1
    private var previousIndex = -1

    private val _selectedWidgetFlow = MutableStateFlow<BigWidget?>(null)
    val selectedWidgetFlow: StateFlow<BigWidget?> = _selectedWidgetFlow.asStateFlow()

    private val _friendInfoFlow = MutableStateFlow<FriendInfo?>(null)
    val friendInfoFlow: StateFlow<FriendInfo?> = _friendInfoFlow.asStateFlow()

    /**
     * Holds six UI flags. Each change copies the whole value and flips one flag, so the other
     * flags keep their values.
     */
    private val _uiStateFlow = MutableStateFlow(UiState(false, false, false, false, false, false))
    val uiStateFlow: StateFlow<UiState> = _uiStateFlow.asStateFlow()

    /**
     * Kept equal to albumPhotosFlow by the collector started in init.
     */
    var photoList: List<String> = emptyList()

    // 相册最多可选的照片数量
    val frameSlots = mutableIntStateOf(10)

    private val _albumPhotosFlow = MutableStateFlow<List<String>>(emptyList())
    val albumPhotosFlow: StateFlow<List<String>> = _albumPhotosFlow.asStateFlow()

    private val _pictureFrameFlow = MutableStateFlow<PictureFrameState?>(null)
    val pictureFrameFlow: StateFlow<PictureFrameState?> = _pictureFrameFlow.asStateFlow()

    var pendingIndex = -1

    /**
     * The one source of the current customization. getCustomize reads it and setCustomize replaces
     * it. Callers usually copy it, store the copy, and then publish it so the widget is rendered
     * again.
     */
    private val _customizeState = mutableStateOf(WidgetCustomize())

    // 照片宽高比
    var frameRatio = 1.0f

    /**
     * With a one-slot buffer, tryEmit in prepareWidget hands the signal to a busy collector
     * without suspending. With no collector the signal is dropped, because there is no replay.
     */
    private val actionChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val actionFlow = actionChannel.asSharedFlow()

    private val _desktopAudioListFlow = MutableStateFlow<List<Any>>(emptyList())
    val desktopAudioListFlow: StateFlow<List<Any>> = _desktopAudioListFlow.asStateFlow()

    private val _categoryState = mutableStateOf(AlbumCategories.defaultCategory)

    /**
     * Set by loadWidgetPreview. prepareWidget checks it for the launcher case, and onCleared
     * checks it to skip cache clearing in theme mode.
     */
    private var widgetType: EditAction = EditAction.homeWidgets

    /**
     * The last job in the chain that publishCustomize builds. Each new job joins this one first.
     */
    private var saveJob: Job? = null

    var loadState: PageLoadState = PageLoadState.Init

    private val _resourceStateFlow = MutableStateFlow(ResourceState(ResourceStatus.RESOURCE_FREE, UnlockState.INIT))
    val resourceStateFlow: StateFlow<ResourceState> = _resourceStateFlow.asStateFlow()

    private val _screenType = MutableStateFlow<Any?>(null)
    val screenType: StateFlow<Any?> = _screenType.asStateFlow()

    /**
     * Cleared in onCleared.
     */
    private val backgroundTaskHolder = BubbleHintConfig(null)

    private val _audioListFlow = MutableStateFlow<List<AudioSlot>>(emptyList())
    val audioListFlow: StateFlow<List<AudioSlot>> = _audioListFlow.asStateFlow()

    private val _selectedAudioIndexFlow = MutableStateFlow<Int?>(null)
    val selectedAudioIndexFlow: StateFlow<Int?> = _selectedAudioIndexFlow.asStateFlow()

    private val _singleAudioFlow = MutableStateFlow<EditDesktopAudio?>(null)
    val singleAudioFlow: StateFlow<EditDesktopAudio?> = _singleAudioFlow.asStateFlow()

    /**
     * Collecting a StateFlow delivers its current value first, so bindWidgetListeners runs at
     * start and again on every distinct change. When bindWidgetListeners resets the audio index to
     * 0, this second collector runs it once more. That pass does not reset the index again,
     * because 0 is then in range.
     */
    init {
        viewModelScope.launch {
            // 组件列表变化时重新绑定监听并同步音频配置
            _widgetsFlow.collect { bindWidgetListeners() }
        }
        viewModelScope.launch {
            _selectedAudioIndexFlow.collect { bindWidgetListeners() }
        }
        viewModelScope.launch {
            _albumPhotosFlow.collect { photoList = it }
        }
    }

    /**
     * A null selected index is treated as -1. Example: with three slots, index 3 or null both give
     * null.
     */
    fun getSelectedItem(): AudioConfig? {
        val list = audioListFlow.value
        val idx = selectedAudioIndexFlow.value ?: -1
        return if (idx >= 0 && idx < list.size) list[idx].config else null
    }

    /**
     * Get customize snapshot
     */
    fun getCustomize(): WidgetCustomize = _customizeState.value

    fun dismissAdLockDialog() {
        _uiStateFlow.value = _uiStateFlow.value.copy(showAdLockDialog = false)
    }

    /**
     * 根据编辑参数加载小部件预览信息
     */
    suspend fun loadWidgetPreview(params: EditParams): WidgetPreview? {
        // valueOf throws for a name with no matching constant, and the catch turns any such type
        // string into homeWidgets.
        val mode = try {
            EditAction.valueOf(params.type)
        } catch (e: Exception) {
            EditAction.homeWidgets
        }
        widgetType = mode
        // Branches on the ordinal. Ordinals 0, 3 and 4 return the preview passed in unchanged and
        // leave editSession untouched.
        val detail: SavedWidgetEntity? = when (mode.ordinal) {
            0, 3, 4 -> return params.preview
            1 -> {
                // A missing widgetId ends the load with null.
                val widgetId = params.widgetId ?: return null
                WidgetRepository.fetchWidgetDetail(widgetId)
            }
            2 -> {
                val appWidgetId = params.appWidgetId ?: return null
                val record = AppWidgetRepository.findByAppWidgetId(appWidgetId) ?: return null
                // A record without a widgetId is fetched with an empty id.
                WidgetRepository.fetchWidgetDetail(record.widgetId ?: "")
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // No detail means a null result, and editSession keeps its previous value.
        if (detail == null) return null
        editSession = detail
        val name = detail.name
        // Missing values are filled with defaults. Example: name null and serialNumber 7 give
        // title "NoName #7", name "" and downloadCount 0 when absent. isUgc is true only when the
        // stored flag is exactly true.
        return WidgetPreview(
            widgetId = detail.widgetId ?: "",
            coverUrl = detail.coverUrl ?: "",
            name = name ?: "",
            description = detail.description,
            author = detail.author,
            styleType = detail.styleType,
            title = "${name ?: "NoName"} #${detail.serialNumber}",
            isUgc = detail.isUgc == true,
            downloadCount = detail.downloadCount ?: 0,
            tags = DataConverter.toTagList(detail.tags)
        )
    }

    /**
     * 准备小部件
     */
    suspend fun prepareWidget() {
        // 初始化照片框当前索引
        val pictureFrame = getCustomize().pictureFrame
        // Moves the frame pointer to the frame whose path equals the saved pictureFrame, or to 0
        // when none matches. A null frame state, or one with no single frames, is left as it is.
        if (pictureFrame != null) {
            _pictureFrameFlow.update { prev ->
                if (prev != null && prev.singleFrames.isNotEmpty()) {
                    val index = prev.singleFrames.indexOfFirst { it.path == pictureFrame }
                    prev.copy(currentIndex = if (index < 0) 0 else index)
                } else {
                    prev
                }
            }
        }

        val screen: WidgetScreen? = _selectedWidgetFlow.value?.widgetEntity?.widgetScreen
        // Compositing runs only while no stickerPath is stored, so a composite that was saved
        // successfully is not built again on later calls.
        if (getCustomize().stickerPath == null && screen != null) {
            val stickerElements: List<StickerElement> = screen.stickerElements
            if (stickerElements.isNotEmpty()) {
                try {
                    val c = CalculationUtil.dpToPx(WidgetUtils3.getApp(), screen.width)
                    val d = CalculationUtil.dpToPx(WidgetUtils3.getApp(), screen.height)
                    // A screen size that converts to zero or less pixels skips compositing.
                    if (c > 0 && d > 0) {
                        val bmp = Bitmap.createBitmap(c, d, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bmp)
                        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                        for (elem in stickerElements) {
                            // A sticker file that cannot be decoded is skipped, and the remaining
                            // stickers are still drawn.
                            val sticker = BitmapFactory.decodeFile(elem.stickerPath) ?: continue
                            val ew = CalculationUtil.dpToPx(WidgetUtils3.getApp(), elem.width)
                            val eh = CalculationUtil.dpToPx(WidgetUtils3.getApp(), elem.height)
                            val ex = CalculationUtil.dpToPx(WidgetUtils3.getApp(), elem.x)
                            val ey = CalculationUtil.dpToPx(WidgetUtils3.getApp(), elem.y)
                            // Destination box in pixels. Example: ex 20 and ew 100 give left 20
                            // and right 120.
                            val dst = RectF(ex.toFloat(), ey.toFloat(), (ex + ew).toFloat(), (ey + eh).toFloat())
                            // save and restoreToCount keep each sticker's rotation from carrying
                            // over to the next sticker. The finally block restores the canvas even
                            // if drawing throws.
                            val saveCount = canvas.save()
                            try {
                                val angle = elem.angle
                                // Rotates about the centre of the sticker's own box. A null or
                                // zero angle draws the sticker unrotated.
                                if (angle != null && angle != 0) {
                                    canvas.rotate(angle.toFloat(), dst.centerX(), dst.centerY())
                                }
                                canvas.drawBitmap(sticker, null, dst, paint)
                            } finally {
                                canvas.restoreToCount(saveCount)
                            }
                        }
                        // The saved file's path is made relative to the external files directory
                        // before it is stored in the customization.
                        val compositePath = ContextProvider.saveBitmap(bmp, "sticker_temp_${System.currentTimeMillis()}").toString()
                        val finalPath = toRelativePath(compositePath)

                        // Stores the new sticker path, then re-renders the widget in the
                        // background through the ordered save chain.
                        setCustomize(getCustomize().copy(stickerPath = finalPath))
                        publishCustomize(getCustomize())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        val entity: WidgetModel? = _selectedWidgetFlow.value?.widgetEntity
        if (entity != null) {
            if (entity.chumModule()) {
                val friendId = getCustomize().friendId
                if (friendId != null) {
                    val friend = FriendManager.fetchFriendsOrNull(friendId.toInt())
                    if (friend != null) {
                        val info = FriendInfo(friend.id, friend.nickname, friend.avatar, friend.gender, friend.birthday, friend.signature)
                        // Writes to the shared ThemeStates flow, not this class's friendInfoFlow.
                        // onCleared resets it to null.
                        ThemeStates.friendInfoFlow.value = info
                    }
                }
                val prefs = AppPreferences.dataStore(WidgetUtils3.getApp()).data.firstOrNull()
                // The guide counts as closed only when the stored flag exists and is false. On
                // first use the key is missing, so the dialog shows and the flag is then written
                // as false, which means the dialog shows once.
                val guideClosed = prefs != null && prefs[AppPreferences.editGuideKey] == false
                _uiStateFlow.value = _uiStateFlow.value.copy(showLeaveDialog = !guideClosed)
                if (!guideClosed) {
                    AppPreferences.dataStore(WidgetUtils3.getApp()).edit { it[AppPreferences.editGuideKey] = false }
                }
                // Loads the app config only if nothing has been loaded yet.
                if (AppConfigManager.configFlow.value == null) {
                    AppConfigManager.load()
                }
            }
            if (entity.todoWidget()) {
                // Saves right away on IO by a direct launch, outside the publishCustomize chain.
                viewModelScope.launch(Dispatchers.IO) {
                    saveCustomize(getCustomize())
                }
            }
            // Uses else-if. A multi-audio widget that already has the permission still reaches the
            // single-audio check. A single audio asks for the permission only when it is switched
            // on.
            if (entity.isSupportMultiDesktopAudio() && !Settings.canDrawOverlays(WidgetUtils3.getApp())) {
                requestOverlayPermission()
            } else if (entity.isSupportSingleDesktopAudio()) {
                val audio = _singleAudioFlow.value
                if (audio != null && audio.open && !Settings.canDrawOverlays(WidgetUtils3.getApp())) {
                    hasPendingSave = true
                    requestOverlayPermission()
                }
            }
        }
        if (widgetType == EditAction.launcher && getCustomize().friendId != null) {
            // In launcher mode with a friend set, sends one signal on actionFlow.
            actionChannel.tryEmit(Unit)
        }
        refresh()
    }

    /**
     * Attaches click callbacks to every widget according to its type ordinal, then copies the
     * selected widget's audio data into the audio flows.
     */
    fun bindWidgetListeners() {
        _widgetsFlow.value.forEach { widget ->
            when (widget.widgetEntity.widgetType.ordinal) {
                // For multi-audio widgets, passes the path of the currently selected slot as the
                // initial audio. A click on a row selects that audio index.
                23 -> {
                    val idx = _selectedAudioIndexFlow.value
                    val items = widget.multiDesktopAudioList
                    val initial = if (idx != null && idx >= 0 && idx < items.size) items[idx].audioPath else null
                    widget.setAudioEditConfig(
                        true,
                        initial,
                        object : BubbleAudioListener {
                            override fun onAudioEditClick(rIndex: Int, cIndex: Int, configAudio: String) {
                                selectAudioIndex(rIndex)
                            }
                        }
                    )
                }

                24 -> {
                    widget.setEmptyPlusMinusClickListener(object : PlusMinusClickListener {
                        override fun onEmptyClick(rowIndex: Int, posInRow: Int) {
                            // The row index is used directly as a widget index. selectWidget
                            // clamps it into range.
                            selectWidget(rowIndex)
                        }
                    })
                }

                25 -> {
                    widget.setBubblesClickListener(object : BubblesClickListener {
                        override fun onBubblesClick(rIndex: Int, cIndex: Int) {
                            selectWidget(rIndex)
                        }
                    })
                }

                else -> {
                }
            }

            if (widget.widgetEntity.hasActionType()) {
                widget.setActionClickListener(object : PlusMinusClickListener {
                    override fun onEmptyClick(rowIndex: Int, posInRow: Int) {
                        // Selects by the widget's current position. If the widget is no longer in
                        // the list, indexOf gives -1, which clamps to 0.
                        selectWidget(_widgetsFlow.value.indexOf(widget))
                    }
                })
            }
        }

        val currentWidget = _selectedWidgetFlow.value
        if (currentWidget != null) {
            when (currentWidget.widgetEntity.widgetType.ordinal) {
                // These ordinals carry one desktop audio. Ordinal 23 carries a list of audio
                // slots.
                5, 9, 15, 17, 24 -> {
                    _singleAudioFlow.value = currentWidget.singleDesktopAudio
                }
                23 -> {
                    val audios = currentWidget.multiDesktopAudioList
                    _audioListFlow.value = audios
                    val idx = _selectedAudioIndexFlow.value
                    // Resets an invalid selection to the first slot. Example: two slots with index
                    // 5 become index 0.
                    if (audios.isNotEmpty() && (idx == null || idx < 0 || idx >= audios.size)) {
                        _selectedAudioIndexFlow.value = 0
                    }
                }
            }
        }
    }

    /**
     * Set customize
     */
    fun setCustomize(customize: WidgetCustomize) {
        _customizeState.value = customize
    }

    /**
     * 请求悬浮窗权限
     */
    fun requestOverlayPermission() {
        _uiStateFlow.value = _uiStateFlow.value.copy(showOverlayPermissionDialog = true)
    }

    /**
     * 选中指定索引的小部件（超出范围时夹紧）
     */
    fun selectWidget(rowIndex: Int) {
        // An empty list leaves the selection unchanged.
        val widgets = _widgetsFlow.value
        if (widgets.isEmpty()) return

        val total = widgets.size
        // Example: with four widgets, 9 becomes 3 and -2 becomes 0.
        val targetIndex = MathUtil.clamp(rowIndex, 0, total - 1)

        // Selecting the already selected index does nothing, so its content is not parsed again.
        if (targetIndex == currentIndex) return

        currentIndex = targetIndex
        val targetWidget = widgets[currentIndex]

        _selectedWidgetFlow.value = targetWidget

        // 尺寸描述
        val typeText = UiHelper.sizeTypeText(targetWidget.widgetEntity.sizeType)
        _descriptionFlow.value = typeText

        val selected = _widgetsFlow.value[currentIndex]
        val widgetEntity = selected.widgetEntity
        when (widgetEntity.widgetType.ordinal) {
            5, 9, 15 -> _singleAudioFlow.value = selected.singleDesktopAudio
            7 -> {
                val content: TodoDataContent? = WidgetRenderer.todoContent(widgetEntity)
                val catKey = content?.category
                val cat = if (catKey != null) AlbumCategories.resolve(catKey) else AlbumCategories.defaultCategory
                _categoryState.value = cat
            }

            17, 24 -> {
                val appendant = widgetEntity.appendant
                // The album settings come as JSON under the content key of appendant. No
                // appendant, or an empty one, means no content.
                val contentJson = if (appendant != null && appendant.isNotEmpty()) appendant[AppendantKey.content] else null
                val content: AlbumDataContent? = if (contentJson != null) {
                    JsonHelper.fromJson(AlbumDataContent::class.java, Gson(), contentJson)
                } else {
                    null
                }
                if (content != null) {
                    // A maxCount that is not numeric leaves frameSlots unchanged.
                    content.maxCount?.toIntOrNull()?.let { frameSlots.intValue = it }

                    // 比例格式为 "宽:高" 或单个数值
                    val ratio = content.ratio
                    // Example ratios: "3:4" gives 0.75, "1.5" is capped to 1.0, "0.8" stays 0.8.
                    // Empty text, or three or more parts, keeps 1.0. Each part must be a number.
                    var f = 1.0f
                    if (ratio != null && ratio.isNotEmpty()) {
                        val parts = ratio.split(":")
                        if (parts.size == 2) {
                            f = parts[0].toFloat() / parts[1].toFloat()
                        } else if (parts.size == 1) {
                            f = minOf(1.0f, parts[0].toFloat())
                        }
                    }
                    frameRatio = f

                    // Each frame's file path is built inside the widget's folder.
                    val singleFrames = content.pictureFrameImages?.let { buildFrames(it, widgetEntity.folderPath) }
                    val doubleFrames = content.pictureFrameTwoImages?.let { buildFrames(it, widgetEntity.folderPath) }
                    if (singleFrames != null) {
                        var frameName: String? = null
                        // Takes the frame name from the first model that yields one. The frame
                        // with that name becomes the initial index, or 0 if none matches.
                        for (place: BasePlace in widgetEntity.models) {
                            frameName = WidgetRenderer.pictureFrameName(place)
                            if (frameName != null) break
                        }
                        val frameIndex = singleFrames.indexOfFirst { it.name == frameName }
                        // Frame state is replaced only when single frames exist. Otherwise the
                        // previous frame state stays.
                        _pictureFrameFlow.value = PictureFrameState(
                            if (frameIndex < 0) 0 else frameIndex,
                            singleFrames,
                            doubleFrames,
                            content.pictureFrameSizeType
                        )
                    }
                }
                _singleAudioFlow.value = selected.singleDesktopAudio
            }

            23 -> {
                _audioListFlow.value = selected.multiDesktopAudioList
            }

            else -> {
            }
        }

        // 绑定小部件内部组件
        bindWidgetListeners()
    }

    /**
     * 将逗号分隔的相框名解析为相框列表，无有效项时返回 null
     */
    private fun buildFrames(joined: String, folder: String?): ArrayList<PictureFrame>? {
        // Example: "a, b,,c" with folder "/x" gives frames a, b and c with paths "/x/a", "/x/b"
        // and "/x/c". The string template writes a null folder as "null".
        val names = joined.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        if (names.isEmpty()) return null
        return names
            .map { PictureFrame(it, "$folder${File.separator}$it") }
            .let { ArrayList(it) }
    }

    /**
     * 配置相册照片
     */
    fun applyAlbumPhotos() {
        // Puts the current album photos into the customization returned by copyOf, stores it, and
        // re-renders the widget through the ordered save chain.
        val newCustomize = WidgetUtils5.copyOf(getCustomize())
        newCustomize.albumPhotoList = _albumPhotosFlow.value
        setCustomize(newCustomize)
        publishCustomize(getCustomize())
    }

    /**
     * Launches a save of the current customization on the main scope, outside the publishCustomize
     * chain.
     */
    fun refresh() {
        viewModelScope.launch {
            saveCustomize(getCustomize())
        }
    }

    /**
     * 将自定义配置应用到当前小部件并重新生成
     */
    suspend fun saveCustomize(customize: WidgetCustomize) {
        // Works on a mutable copy of the list. It replaces only the entry at the index read here,
        // then publishes the new list, which also triggers the init collector.
        val widgetList = _widgetsFlow.value.toMutableList()
        val index = currentIndex
        if (index < 0 || index >= widgetList.size) return
        val widgetEntity = widgetList[index].widgetEntity
        // Changes the entity itself before it is rendered again.
        widgetEntity.updateCustomize(customize)
        widgetList[index] = WidgetRenderer.renderBigWidget(widgetEntity, WidgetUtils3.getApp())

        _widgetsFlow.value = widgetList
        // currentIndex is read again because selectWidget may have moved the selection while this
        // ran on another dispatcher. In that case the newer selection is kept.
        if (currentIndex == index) {
            _selectedWidgetFlow.value = widgetList[index]
        }
        // Binds again directly, because the collector does not run when the published list equals
        // the previous one.
        bindWidgetListeners()
    }

    /**
     * Select audio index
     */
    fun selectAudioIndex(index: Int) {
        // An index outside the audio list is ignored. A valid index is stored, which rebinds
        // listeners through the collector, and then the widget is re-rendered.
        val total = _audioListFlow.value.size
        if (index >= 0 && index < total) {
            _selectedAudioIndexFlow.value = index
            publishCustomize(getCustomize())
        }
    }

    /**
     * Set single desktop audio
     */
    fun setSingleDesktopAudio(audio: EditDesktopAudio) {
        // Stores the audio in a copy of the customization, then renders it through the ordered
        // save chain.
        val customize = getCustomize().copy(singleDesktopAudio = audio)
        setCustomize(customize)
        publishCustomize(getCustomize())
    }

    /**
     * 在 IO 线程中应用自定义配置
     */
    fun publishCustomize(customize: WidgetCustomize) {
        // Each call waits for the previous save, so saves finish in the order they were requested.
        val previous = saveJob
        // The customization is captured at call time, so each queued save applies the snapshot it
        // was given, not the latest one. join also returns when the previous job was cancelled.
        saveJob = viewModelScope.launch(Dispatchers.IO) {
            previous?.join()
            saveCustomize(customize)
        }
    }

    override fun onCleared() {
        // Theme mode keeps the cache files. In every mode, the shared friend info and the
        // background tasks are cleared.
        if (widgetType != EditAction.theme) {
            CacheFileHelper.clearCache()
            CacheFileHelper.clearAudioCache()
            CacheFileHelper.clearAlbumCache()
        }
        ThemeStates.friendInfoFlow.value = null

        backgroundTaskHolder.clearAll()
        _screenType.value = null
    }

    companion object {
        /**
         * 将 Uri 的路径转换为相对于应用外部文件目录的路径
         */
        @JvmStatic
        fun toRelativePath(uri: String): String {
            if (uri.isBlank()) return ""
            val dirPath = WidgetUtils3.getApp().getExternalFilesDir("")?.path ?: ""
            val uriPath = Uri.parse(uri).path ?: return ""
            return uriPath.removePrefix(dirPath).removePrefix(File.separator)
        }
    }
}
