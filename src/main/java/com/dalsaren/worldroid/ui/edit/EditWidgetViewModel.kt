package com.dalsaren.worldroid.ui.edit

import android.os.Environment
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dalsaren.worldroid.billing.BillingState
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import com.dalsaren.worldroid.utils.resource.local.LocalResources
import com.dalsaren.worldroid.utils.resource.local.WidgetStore
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.WidgetDetailEntity
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel
import com.dalsaren.worldroid.widget.entity.widget.place.WidgetAlbumDataContent
import com.dalsaren.worldroid.widget.utils.FileUtils
import com.dalsaren.worldroid.work.WidgetRefreshWorker
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import java.util.UUID
import unnamed.AppDataStore
import unnamed.BillingManager
import unnamed.FestivalCalendar
import unnamed.HolidayConfig
import unnamed.InstallStateViewModel
import unnamed.ShortcutPinViewModel
import unnamed.TodoActions
import unnamed.TodoCategories
import unnamed.TodoRepository
import unnamed.WidgetRenderer
import unnamed.WidgetType
import unnamed.getTodoContent
import unnamed.SavedWidgetEntity
import unnamed.WidgetUtils2
import unnamed.WidgetSaveFiles
import unnamed.WidgetUtils3
import local.LocalDetail
import types.AppendantKey
import types.EditSource

@HiltViewModel
class EditWidgetViewModel @Inject constructor() : ViewModel() {

    var widgetDetail: WidgetDetailEntity? = null
    var selectedIndex: Int = 0
    var selectedSize: String? = null
    var currentDetail: LocalDetail? = null

    val isLoading = mutableStateOf(false)
    /**
     * Same object as isLoading, so writes through either name are seen by both.
     */
    val loading = isLoading

    private val titleState = MutableStateFlow("")
    val titleFlow = titleState.asStateFlow()

    private val subtitleState = MutableStateFlow("")
    val subtitleFlow = subtitleState.asStateFlow()

    private val widgetsState = MutableStateFlow<List<BigWidget>>(emptyList())
    val widgetsFlow = widgetsState.asStateFlow()

    private val selectedWidgetState = MutableStateFlow<WidgetModel?>(null)
    val selectedWidgetFlow = selectedWidgetState.asStateFlow()

    var photoList = listOf<String>()

    val maxCount = mutableIntStateOf(10)
    val selectedPhotos = mutableStateOf<List<String>>(listOf())

    var customize = WidgetCustomize()
    val isSaved = mutableStateOf(false)
    val isEnabledState = MutableStateFlow(false)
    val isEnabledFlow = isEnabledState.asStateFlow()

    var ratio = 1f

    val uiStateState: MutableStateFlow<BillingState> = MutableStateFlow(BillingState.Init)
    /**
     * Exposes the mutable flow itself, so holders of this reference can change the billing state.
     */
    val uiStateFlow = uiStateState

    /** The route's arguments; the first load waits for them. */
    val args = MutableStateFlow<EditWidgetArgs?>(null)

    /** What the editor opened: its saved widget's id (tag and server sources), name and paid flag. */
    var info: EditWidgetInfo? = null

    /** The save gate's request for a friend (a chum widget saved with none): the editor opens its friend picker. */
    val chumRequired = mutableStateOf(false)
    /** The friend picked for a chum widget. */
    val friendInfo = mutableStateOf<FriendInfo?>(null)
    init {
        viewModelScope.launch {
            initialLoad(this@EditWidgetViewModel)
        }
    }

    /**
     * Resolves what to edit from args.source. homeWidgets returns args.info as given. tag and
     * server also set currentDetail and build the info with index 0 and the title "name #number".
     * Any failed lookup returns null.
     */
    private suspend fun loadWidgetDetail(model: EditWidgetViewModel, args: EditWidgetArgs): EditWidgetInfo? {
        // Unknown source names fall back to homeWidgets
        val source = try {
            EditSource.valueOf(args.source)
        } catch (e: Exception) {
            EditSource.homeWidgets
        }
        when (source) {
            EditSource.homeWidgets -> {
                return args.info
            }
            EditSource.tag -> {
                // A null tag skips this block and returns null.
                args.tag?.let { tag ->
                    val detail = LocalResources.findByTag(tag) ?: return null
                    model.currentDetail = detail
                    return EditWidgetInfo(
                        detail.id ?: "",
                        detail.name ?: "",
                        detail.cover,
                        detail.background,
                        detail.widgets,
                        0,
                        "${detail.name ?: "NoName"} #${detail.number}",
                        detail.isPremium ?: false
                    )
                }
                return null
            }
            EditSource.server -> {
                return args.widgetId?.let {
                    val appWidget = WidgetStore.dao.value.findById( it ) ?: return@let null
                    val detail = LocalResources.findByTag(appWidget.tag ?: "") ?: return@let null
                    model.currentDetail = detail
                    EditWidgetInfo(
                        detail.id ?: "",
                        detail.name ?: "",
                        detail.cover,
                        detail.background,
                        detail.widgets,
                        0,
                        "${detail.name ?: "NoName"} #${detail.number}",
                        detail.isPremium ?: false
                    )
                }
            }
            else -> {
                return null
            }
        }
    }

    fun setSelectedPhotos(newItems: ArrayList<String>) {
        selectedPhotos.value = newItems
        // Photos are persisted only once a widget is selected. Before that they live only in
        // selectedPhotos.
        selectedWidgetFlow.value?.let {
            // Each path is keyed as "album_" plus the path and maps to itself, e.g. "a.jpg" gives
            // "album_a.jpg" -> "a.jpg". Duplicate paths collapse to one entry.
            customize.photoMap = selectedPhotos.value.associateBy { "album_$it" }.toMutableMap()
            saveCustomize(customize)
        }
    }

    fun selectWidget(index: Int) {
        // An index at or past the end is ignored and the previous selection stays.
        if (widgetsFlow.value.size > index) {
            this.selectedIndex = index
            val item = widgetsFlow.value[index]
            subtitleState.value = screen.sizeTypeLabel(item.widgetEntity.sizeType)
            // An empty appendant map is treated like a missing one, so nothing is parsed.
            val jsonAppendant = item.widgetEntity.appendant?.takeIf {
                it.isNotEmpty()
            }?.get(AppendantKey.content)
            val data = if (jsonAppendant != null) {
                Gson().fromJson(jsonAppendant, WidgetAlbumDataContent::class.java)
            } else {
                null
            }
            // Without parsed data or maxCount, the previous limit stays (10 at start). Fractions
            // are truncated by toInt.
            data?.maxCount?.toInt()?.let {
                maxCount.intValue = it
            }
            // Unlike maxCount, ratio is recomputed on every selection, even when data is null.
            ratio = util.parseRatio(data?.ratio)
            // Set last, so observers of the selected widget already see the new subtitle, maxCount
            // and ratio.
            selectedWidgetState.value = item.widgetEntity
        }
    }

    /**
     * The selected widget takes the customization and is drawn again with its pictures (a cropped
     * photo under its replace key), as the first commit's editor redraws it after each result.
     */
    fun updateWidget(customize: WidgetCustomize) {
        val widget = selectedWidgetState.value ?: return
        widget.updateCustomize(customize)
        widgetsState.value = widgetsState.value.map { if (it.widgetEntity === widget) drawnWidget(widget) else it }
    }

    /** A widget with its pictures' files by name (as the home-screen widget loads them), for the preview. */
    private fun drawnWidget(model: WidgetModel) = BigWidget(model).also { it.imageDict = model.loadAllImages(it.date) }
        .also { if (model.widgetType == WidgetType.holiday) it.holidayConfigureMap = holidays }

    /** The remote config's holiday table, parsed as the home-screen holiday widget parses it. */
    private var holidays: Map<Int, HolidayConfig>? = null

    /**
     * A friend picked: the customization takes its id and the widget is drawn again (the first commit's WidgetStateHandler
     * case 1), with that friend's chum entity, as CommonAppWidget's chatPicture branch draws the home-screen widget.
     */
    fun selectFriend(friend: FriendInfo?) {
        friendInfo.value = friend
        chumRequired.value = false
        customize.friendId = friend?.userId
        viewModelScope.launch {
            selectedWidgetState.value?.updateChumEntity(friend?.let { withContext(Dispatchers.IO) { WidgetRefreshWorker.loadChumEntity(it.userId) } })
            updateWidget(customize)
        }
    }

    private val saveMutex = Mutex()

    fun saveCustomize(updateCustomize: WidgetCustomize) {
        // Every call launches its own save; saves run one at a time, so each sees the id the previous one stored.
        viewModelScope.launch(Dispatchers.IO) {
            saveMutex.withLock {
                saveCustomizeTask(this@EditWidgetViewModel, updateCustomize)
            }
        }
    }

    override fun onCleared() {
        val p1 = "${screen.appContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/cache"
        val file = File(p1)
        if (file.exists()) {
            if (file.isDirectory) {
                // Only the directory's contents are removed; the cache directory itself stays for
                // reuse.
                file.listFiles()?.forEach {
                    FileUtils.deleteFile(it)
                }
            } else {
                file.delete()
            }
        }
        super.onCleared()
    }

    /**
     * Loads what args name: the title, the widget models of its folders (each a BigWidget, with the
     * saved customization when it is a saved widget) and selects the info's index. A paid widget
     * can be saved only by a subscriber (isEnabledFlow).
     */
    private suspend fun initialLoad(model: EditWidgetViewModel) {
        val args = model.args.filterNotNull().first()
        model.isLoading.value = true
        val info = withContext(Dispatchers.IO) { loadWidgetDetail(model, args) }
        if (info == null) {
            model.isLoading.value = false
            return
        }
        model.info = info
        val saved = if (args.source == EditSource.homeWidgets.name) null else withContext(Dispatchers.IO) {
            ResourceDatabase.get().savedWidgetDao.getById(info.id)
        }
        val widgets = withContext(Dispatchers.IO) {
            info.widgets.mapNotNull { path -> WidgetUtils2.readWidgetModel(path) }.onEach { w ->
                // A to-do widget's place shows its category's to-dos (the category under its element's key, at most showCount), as on the home screen
                if (w.widgetType == WidgetType.todoList) ShortcutPinViewModel().createWidget(w)?.todoCategoryKey?.let { w.updateTodoEntityList(TodoRepository.dao.value.getByCategory(it).take(WidgetRenderer.getTodoContent(w)?.showCount?.toIntOrNull() ?: Int.MAX_VALUE)) }
            }
        }
        saved?.customize?.let { json ->
            val savedCustomize = Gson().fromJson(json, WidgetCustomize::class.java)
            widgets.forEach { it.updateCustomize(savedCustomize) }
            customize = savedCustomize
        }
        titleState.value = info.title
        if (widgets.any { it.widgetType == WidgetType.holiday }) holidays = AppDataStore.dataStore(screen.appContext()).data.first()[AppDataStore.HOLIDAY]?.takeIf { it.isNotEmpty() }?.let { FestivalCalendar.parseCachedDates(it) }
        isEnabledState.value = !info.isPremium || BillingManager.isSubscribing()
        widgetsState.value = withContext(Dispatchers.IO) { widgets.map { drawnWidget(it) } }
        selectWidget(info.index)
        model.isLoading.value = false
    }

    /**
     * Saves the selected widget with this customization to the saved widgets (my widgets), under
     * the id it was opened with, or a new one. A paid widget is saved only for a subscriber:
     * otherwise the billing state becomes NoSubscribe (the screen opens the paywall) and nothing is
     * stored.
     */
    private suspend fun saveCustomizeTask(model: EditWidgetViewModel, updateCustomize: WidgetCustomize) {
        val widget = model.selectedWidgetFlow.value ?: return
        val info = model.info ?: return
        // The first commit's chum gate (pending WidgetSaveCoroutine): a chum widget with no friend asks for one instead of saving
        if (widget.chumModule() && updateCustomize.friendId == null) {
            model.chumRequired.value = true
            return
        }
        if (info.isPremium && !BillingManager.isSubscribing()) {
            model.uiStateState.value = BillingState.NoSubscribe
            return
        }
        // A bubbles widget gets its bubbles (one whole per bubble, today's date, the pack's sounds) as the theme install's createWidget gives them, on the model with its folder relative to the external files (as CommonAppWidget makes it), where PlayBubbleAudioWorker reads the sounds
        if (widget.widgetType == WidgetType.bubbles && updateCustomize.bubblesConfig == null) updateCustomize.bubblesConfig = ShortcutPinViewModel().createWidget(widget.deepCopyWidgetModel(folderPath = widget.folderPath.replace(WidgetUtils3.getApplication().getExternalFilesDir("")?.path ?: "", "").removePrefix(File.separator)))?.bubblesConfig
        // A to-do widget's category is stored under its element's key (TimedDispatchLambda), then named by createWidget's customization
        if (widget.widgetType == WidgetType.todoList) {
            val key = WidgetRenderer.getTodoContent(widget)?.category?.let(TodoCategories::normalize) ?: TodoCategories.DEFAULT
            TodoActions.category(InstallStateViewModel(), key)
            ShortcutPinViewModel().createWidget(widget).let { updateCustomize.todoCategoryId = it?.todoCategoryId; updateCustomize.todoCategoryKey = it?.todoCategoryKey }
        }
        widget.customize = updateCustomize
        val dao = ResourceDatabase.get().savedWidgetDao
        val now = System.currentTimeMillis()
        val old = info.id.takeIf { it.isNotEmpty() }?.let { dao.getById(it) }
        val id = old?.id ?: UUID.randomUUID().toString()
        // The tap sound is copied under the app's external files (Pictures/widget_crop/<id>), as the first commit's save does (WidgetHelpers.copyWidgetResources); a failed copy saves nothing
        val saveDir = Environment.DIRECTORY_PICTURES + File.separator + "widget_crop" + File.separator + id
        val oldCustomize = old?.customize?.let { Gson().fromJson(it, WidgetCustomize::class.java) }
        updateCustomize.singleDesktopAudio?.let { audio ->
            if (!WidgetSaveFiles.copyAudioFiles(audio, saveDir, oldCustomize?.singleDesktopAudio) {}) return
        }
        // The photos (a cropped picture under its key) likewise, as copyWidgetResources copies photoMap; the editor's cache they come from is emptied when it closes
        for ((key, path) in updateCustomize.photoMap) updateCustomize.photoMap[key] = WidgetSaveFiles.copyResourceFile(path, saveDir, oldCustomize?.photoMap?.get(key)) {} ?: return
        dao.insert(
            SavedWidgetEntity(
                id, old?.localResourceId ?: info.id, old?.resourceId ?: info.id, info.name, widget.folderPath,
                widget.sizeType.name, false, widget.folderPath, Gson().toJson(updateCustomize),
                old?.order ?: dao.getAll().size, old?.createDate ?: now, now, info.isPremium, null, null,
                widget.widgetType.name, widget.refreshType.name,
            )
        )
        model.info = info.copy(id = id)
        model.isSaved.value = true
    }
}
