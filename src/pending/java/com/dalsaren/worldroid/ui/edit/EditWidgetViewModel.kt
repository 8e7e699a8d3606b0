package com.dalsaren.worldroid.ui.edit

import android.os.Environment
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.a_2
import com.dalsaren.worldroid.billing.BillingState
import com.dalsaren.worldroid.utils.resource.local.LocalResources
import com.dalsaren.worldroid.utils.resource.local.WidgetStore
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.WidgetDetailEntity
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel
import com.dalsaren.worldroid.widget.entity.widget.place.WidgetAlbumDataContent
import com.dalsaren.worldroid.widget.utils.FileUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.T_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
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
            customize.photoMap = selectedPhotos.value.associateBy { "album_$it" }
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
                a_2.f(jsonAppendant, WidgetAlbumDataContent::class.java)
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

    fun saveCustomize(updateCustomize: WidgetCustomize) {
        // Every call launches its own save, and overlapping calls are not ordered here.
        viewModelScope.launch(T_2.b) {
            saveCustomizeTask(this@EditWidgetViewModel, updateCustomize)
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


}
