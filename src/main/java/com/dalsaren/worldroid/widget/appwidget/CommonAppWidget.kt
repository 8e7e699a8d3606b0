/*
 * Renders a home-screen Glance widget from configuration that is stored as JSON strings in the
 * widget's Preferences state, and the size type comes from each subclass. provideGlance measures
 * the host widget and derives a scale factor, then composes content. On each composition it
 * rebuilds a BigWidget from the stored state, enqueues any background work the configuration calls
 * for, and draws either the configured widget or a placeholder. Taps go to onWidgetClick or to the
 * configure screen. onWidgetClick either plays audio through a worker or opens MainActivity with
 * serialized start parameters.
 */
package com.dalsaren.worldroid.widget.appwidget

import com.dalsaren.worldroid.ui.MainActivity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import com.dalsaren.worldroid.activity.LargeAppWidgetConfigureActivity
import com.dalsaren.worldroid.activity.MediumAppWidgetConfigureActivity
import com.dalsaren.worldroid.activity.SmallAppWidgetConfigureActivity
import com.dalsaren.worldroid.ui.AppStartType
import com.dalsaren.worldroid.ui.MainStartParams
import com.dalsaren.worldroid.ui.WidgetSkipType
import com.dalsaren.worldroid.widget.entity.widget.AlbumConfig
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.EditDesktopAudio
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.content.TodoDataContent
import com.dalsaren.worldroid.widget.entity.widget.other.ChumEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.AnalogClockPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.BasePlace
import com.dalsaren.worldroid.widget.entity.widget.place.ContainerPlaceEntity
import com.dalsaren.worldroid.work.BubblesResetWorker
import com.dalsaren.worldroid.work.ChumWidgetUpdateWorker
import com.dalsaren.worldroid.work.ClearClickEventWorker
import com.dalsaren.worldroid.work.PlayAudioWorker
import java.io.File
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.min
import androidx.glance.layout.Alignment
import unnamed.BitmapLoader2
import unnamed.BitmapUtils
import androidx.work.Constraints
import unnamed.SavedWidgetEntity
import androidx.work.ExistingPeriodicWorkPolicy
import unnamed.ExistingWorkPolicy
import unnamed.FestivalCalendar
import androidx.glance.state.GlanceStateDefinition
import unnamed.GlanceAppWidget
import unnamed.GlanceId
import unnamed.Gson
import unnamed.HashHelper
import unnamed.JsonUtils
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.datastore.preferences.core.Preferences
import unnamed.ReceiverRegistry
import unnamed.RefreshType
import unnamed.ResourceLocation
import androidx.glance.LocalContext
import androidx.glance.LocalState
import unnamed.preferenceKey
import unnamed.TodoEntity
import unnamed.TypeToken
import unnamed.WidgetSizeType
import androidx.glance.GlanceModifier
import unnamed.WidgetType
import unnamed.WidgetUtils2
import unnamed.AppContextHolder
import unnamed.WidgetUtils4
import androidx.glance.appwidget.provideContent
import unnamed.WorkManager
import unnamed.readWidgetModel
import unnamed.todoContent
import androidx.work.workDataOf

@Keep
abstract class CommonAppWidget : GlanceAppWidget() {
    /**
     * Set by each subclass; the value picks the design size used for scaling, the configure
     * activity, the placeholder layout and the sizeType input passed to the chum worker.
     */
    abstract fun sizeType(): WidgetSizeType

    /**
     * Preferences-backed state is what lets provideContent cast LocalState.current to Preferences
     * and read keys from it.
     */
    override val stateDefinition: GlanceStateDefinition<*>
        get() = PreferencesGlanceStateDefinition

    private val TAG = "CommonAppWidget"

    /**
     * Searches the place tree depth-first and stops at the first AnalogClockPlaceEntity found, at
     * any nesting depth, by recursing into each ContainerPlaceEntity's models. An empty list
     * returns false, and any other place type counts as false.
     */
    private fun containAnalogClock(places: List<BasePlace>?): Boolean {
        if (places != null && places.isEmpty()) {
            return false
        }

        return places!!.any {
            if (it is AnalogClockPlaceEntity) {
                return@any true
            } else if (it is ContainerPlaceEntity) {
                val resultModels = it.models
                return@any containAnalogClock(resultModels)
            } else {
                return@any false
            }
        }
    }


    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent(id, context)
    }

    override suspend fun onDelete(context: Context, glanceId: GlanceId) {
        super.onDelete(context, glanceId)
    }

    private fun getBigWidgetFromPrefs(prefs: Preferences): BigWidget? {
        var bigWidget: BigWidget? = null
        val savedWidgetEntityJson = prefs.get(preferenceKey<String>("savedWidgetEntity"))
        if (savedWidgetEntityJson != null) {
            val savedWidgetEntity = kotlin.runCatching {
                Gson().fromJson(
                    savedWidgetEntityJson,
                    SavedWidgetEntity::class.java
                )
            }.getOrNull()
            if (savedWidgetEntity != null) {
                val holidayJson = prefs.get(preferenceKey<String>("holiday"))
                val todoJson = prefs.get(preferenceKey<String>("todo"))
                var todoEntityList: List<TodoEntity>? = null
                if (todoJson != null) {
                    todoEntityList = Gson().fromJson<List<TodoEntity>>(todoJson, object : TypeToken<List<TodoEntity>>() {}.type)
                }
                val chumJson = prefs.get(preferenceKey<String>("chum"))
                val chumEntity: ChumEntity? = if (chumJson != null) {
                    JsonUtils.parse(
                        ChumEntity::class.java,
                        Gson(),
                        chumJson
                    )

                } else {
                    null
                }

                val albumConfigJson = prefs.get(preferenceKey<String>("album_config"))
                val albumConfig: AlbumConfig? = if (albumConfigJson != null) {
                    JsonUtils.parse(
                        AlbumConfig::class.java,
                        Gson(),
                        albumConfigJson
                    )

                } else {
                    null
                }

                // The saved entity only points to a folder; the full model is loaded from that
                // folder's contents.
                val model = savedWidgetEntity.folderPath.readWidgetModel()

                model?.also {
                    it.id = savedWidgetEntity.id
                    // A missing name falls back to "NoName", so index 2 gives "NoName #2" and a
                    // name "Clock" gives "Clock #2".
                    it.name = (savedWidgetEntity.name ?: "NoName") + " #${savedWidgetEntity.index}"
                    val dirPath = AppContextHolder.getApplication().getExternalFilesDir("")?.path ?: ""
                    // Stores the folder relative to the app's external files directory: removing
                    // that directory prefix and then the leading separator turns
                    // "<filesDir>/widgets/a" into "widgets/a", which is why folderType is set to
                    // sandboxFolder.
                    val containedDirPath = savedWidgetEntity.folderPath.replace(dirPath, "")

                    it.folderPath = containedDirPath.removePrefix(File.separator)
                    it.folderType = ResourceLocation.sandboxFolder
                    // User customization is stored separately from the folder model and is layered
                    // on top of it after loading.
                    if (savedWidgetEntity.customizeJson != null) {
                        val customize =
                            JsonUtils.parse(
                                WidgetCustomize::class.java,
                                Gson(),
                                savedWidgetEntity!!.customizeJson!!
                            )

                        it.updateCustomize(customize as WidgetCustomize?)
                    }

                }

                model?.also {
                    val currentTime = Date()
                    // The same currentTime is used for the BigWidget date and, further down, for
                    // loadAllImages, so time-dependent images match the recorded date.
                    bigWidget = BigWidget(
                        widgetEntity = it,
                        date = currentTime
                    )
                    when (it.widgetType) {
                        WidgetType.holiday -> {
                            // An empty holiday string is treated like a missing one, and
                            // holidayConfigureMap keeps its default.
                            if (holidayJson != null && holidayJson.isNotEmpty()) {
                                bigWidget!!.holidayConfigureMap =
                                    FestivalCalendar.parseCachedDates(holidayJson)
                            }
                        }

                        WidgetType.todoList -> {
                            todoEntityList?.also { todoList ->
                                if (todoList.isNotEmpty()) {
                                    val todoContent: TodoDataContent? =
                                        it.todoContent()
                                    val lastShowLimit =
                                        todoContent?.showCount?.toIntOrNull() ?: Int.MAX_VALUE
                                    val resultTodoEntityList = if (todoList.size > lastShowLimit) {
                                        todoList.take(lastShowLimit)
                                    } else {
                                        todoList
                                    }

                                    it.updateTodoEntityList(resultTodoEntityList)
                                }

                            }
                        }

                        // Each of the four clock types below, and albums, gets one optional sound;
                        // desktopPet instead gets a list.
                        WidgetType.pixelClock -> {
                            bigWidget!!.singleDesktopAudio = it.loadSingleDesktopAudio()
                        }

                        WidgetType.dualClock -> {
                            bigWidget!!.singleDesktopAudio = it.loadSingleDesktopAudio()
                        }

                        WidgetType.flipClock -> {
                            bigWidget!!.singleDesktopAudio = it.loadSingleDesktopAudio()
                        }

                        WidgetType.alarmClock -> {
                            bigWidget!!.singleDesktopAudio = it.loadSingleDesktopAudio()
                        }

                        WidgetType.desktopPet -> {
                            bigWidget!!.multiDesktopAudioList = it.loadMultiDesktopAudio()
                        }
                        WidgetType.chatPicture -> {
                            it.updateChumEntity(chumEntity)
                        }

                        WidgetType.albums -> {
                            // The album configuration is applied before the audio is loaded, and
                            // it is skipped when the key was absent.
                            if (albumConfig != null) {
                                it.updateAlbumConfig(albumConfig)
                            }

                            bigWidget!!.singleDesktopAudio = it.loadSingleDesktopAudio()
                        }

                        else -> {}
                    }

                    // Images are loaded for every widget type, including the types that had no
                    // case above.
                    bigWidget!!.imageDict = it.loadAllImages(currentTime)

                }
            }
        }

        return bigWidget
    }

    private suspend fun provideContent(id: GlanceId, context: Context) {
        // The Glance id is mapped to the platform appWidgetId, which keys the option lookups, the
        // state keys, the worker names and the click intents.
        val appWidgetId = ReceiverRegistry(context).getAppWidgetId(id)

        val appWidgetManager = AppWidgetManager.getInstance(context)

        // The host reports a size range: in portrait the widget is as narrow as the minimum width
        // and as tall as the maximum height, and landscape is the reverse. A missing option reads
        // as 0.
        val isPortrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        val minWidth = if (isPortrait) {
            appWidgetManager.getAppWidgetOptions(
                appWidgetId
            ).getInt(
                AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH,
                0
            )
        } else {
            appWidgetManager.getAppWidgetOptions(
                appWidgetId
            ).getInt(
                AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH,
                0
            )
        }

        val minHeight = if (isPortrait) {
            appWidgetManager.getAppWidgetOptions(
                appWidgetId
            ).getInt(
                AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT,
                0
            )
        } else {
            appWidgetManager.getAppWidgetOptions(
                appWidgetId
            ).getInt(
                AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT,
                0
            )
        }

        val size = Size(minWidth.toDouble(), minHeight.toDouble())
        val sizeType = sizeType()
        val sizeMap = BitmapUtils.sizeOf(sizeType)
        // Scale the design size down to the actual widget size, keeping a small margin
        var scaleFactor = 1.0
        // Size.zero means the host reported nothing, so the scale stays 1.0. Otherwise the tighter
        // axis wins: a 300x200 widget with a 340x160 design gives min(296/340, 196/160), which is
        // about 0.87.
        if (size != Size.zero) {
            scaleFactor = min((size.width - 4.0) / sizeMap.width, (size.height - 4.0) / sizeMap.height)
        }

        // Everything in this block runs on every composition, so the workers below are re-enqueued
        // whenever the state changes. Their unique names and policies decide whether a repeat has
        // any effect.
        provideContent {
            val pref = LocalState.current as Preferences

            val bidDict = pref.get(preferenceKey<String>("widget-update-databaseId_${appWidgetId}"))
            val lastUpdateTimeStr = HashHelper.withId(appWidgetId, "widget-update-last-time_")
            val updateTime = pref.get(
                preferenceKey<String>(lastUpdateTimeStr)
            )

            // The BigWidget is rebuilt from the current state each time instead of being cached,
            // so edits written to the Preferences show up on the next composition.
            val uiInformationStateFlow = getBigWidgetFromPrefs(pref)

            // A friendId in the customization is what marks a widget that needs periodic updates
            // from the network.
            if (
                uiInformationStateFlow != null &&
                uiInformationStateFlow.widgetEntity != null &&
                uiInformationStateFlow.widgetEntity.customize != null &&
                uiInformationStateFlow.widgetEntity.customize!!.friendId != null
            ) {
                startChumWorkManager(context, uiInformationStateFlow.widgetEntity.customize!!.friendId!!, appWidgetId, sizeType)
            }

            // A pending album click event is cleared about a second later by its own worker.
            if (
                uiInformationStateFlow != null &&
                uiInformationStateFlow.widgetEntity != null &&
                uiInformationStateFlow.widgetEntity.customize != null &&
                uiInformationStateFlow.widgetEntity.customize!!.albumConfig != null &&
                uiInformationStateFlow.widgetEntity!!.customize!!.albumConfig!!.clickEvent != null
            ) {
                startClearEventWorkManager(context, appWidgetId)
            }


            val widgetEntity = uiInformationStateFlow?.widgetEntity
            // Only bubbles widgets set to refresh every day schedule a reset.
            if (
                widgetEntity != null &&
                widgetEntity?.widgetType == WidgetType.bubbles &&
                widgetEntity!!.refreshType == RefreshType.everyDay
            ) {
                val wm = WorkManager.getInstance(context)

                val request = OneTimeWorkRequestBuilder<BubblesResetWorker>()

                val zone = ZoneId.systemDefault()

                val now = ZonedDateTime.now(zone)

                // Run shortly after the next midnight
                val nextRun = now.toLocalDate()
                    .plusDays(1)
                    .atStartOfDay(zone)
                    .plusMinutes(5)

                val delayMillis =
                    Duration.between(now, if (!nextRun.isAfter(now)) nextRun.plusDays(1) else nextRun).toMillis()


                val resultRequest = request
                    .setInitialDelay(
                        delayMillis,
                        TimeUnit.MILLISECONDS
                    )
                    .build()


                // One shared name and KEEP mean that at most one reset is pending for all bubbles
                // widgets together, and later compositions do not push it back.
                wm.enqueueUniqueWork(
                    "BubblesEveryDayReset",
                    ExistingWorkPolicy.KEEP,
                    resultRequest
                )
            }

            // The scale and size type are fixed before composition starts; only the BigWidget
            // depends on the state.
            Content(appWidgetId, sizeType, scaleFactor, uiInformationStateFlow)
        }
    }


    /**
     * Schedules the friend update every 30 minutes. The 5-minute flex lets it run in the last 5
     * minutes of each period, the first run waits 30 minutes, and every run needs a connected
     * network.
     */
    private fun startChumWorkManager(context: Context,friendId: Int,appWidgetId: Int, sizeType: WidgetSizeType) {
        val workConstraints = Constraints(
            requiredNetworkType = NetworkType.CONNECTED
        )

        val workData = workDataOf(
            "friendId" to friendId,
            "appWidgetId" to appWidgetId,
            "sizeType" to sizeType.name
        )

        val routinePeriodicWork = PeriodicWorkRequestBuilder<ChumWidgetUpdateWorker>(
            30,
            TimeUnit.MINUTES,
            5,
            TimeUnit.MINUTES
        )
            .setInitialDelay(30, TimeUnit.MINUTES)
            .setConstraints(workConstraints)
            .setInputData(workData)
            .build()

        val workManager = WorkManager.getInstance(context)


        // The name is built from appWidgetId, and KEEP leaves an existing schedule untouched, so
        // repeated compositions do not restart the 30-minute cycle.
        val uniqueWorkName = HashHelper.withId(appWidgetId, "ChumWidgetWorker_")
        workManager.enqueueUniquePeriodicWork(
            uniqueWorkName,
            ExistingPeriodicWorkPolicy.KEEP,
            routinePeriodicWork
        )



    }


    /**
     * REPLACE drops any clear job still pending for this widget, so the 1-second delay counts from
     * the latest composition.
     */
    private fun startClearEventWorkManager(context: Context, appWidgetId: Int) {

        val workData = workDataOf(
            "appWidgetId" to appWidgetId,
        )

        val routinePeriodicWork = OneTimeWorkRequestBuilder<ClearClickEventWorker>()
            .setInitialDelay(1, TimeUnit.SECONDS)
            .setInputData(workData)
            .build()

        val workManager = WorkManager.getInstance(context)

        val uniqueWorkName = HashHelper.withId(appWidgetId, "ClearClickEventWorker_")

        workManager.enqueueUniqueWork(
            uniqueWorkName,
            ExistingWorkPolicy.REPLACE,
            routinePeriodicWork
        )
    }

    @Composable
    fun Content(appWidgetId: Int, sizeType: WidgetSizeType, scale: Double, bigWidget: BigWidget? = null) {
        val context = LocalContext.current
        val contentHeight = WidgetUtils4

            .clearPadding(
                GlanceModifier

            )


        BitmapUtils.Container(contentHeight, Alignment.Center) {
            // Both render paths send taps to onWidgetClick with the BigWidget the renderer reports
            // and this widget's appWidgetId.
            if (bigWidget != null) {
                val models = bigWidget!!.widgetEntity.models
                // Below API 31 (Android 12), any layout containing an analog clock, even one
                // nested in a container, is drawn by the separate WidgetUtils2 renderer.
                if (
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.S &&
                    containAnalogClock(models)
                ) {
                    val onClick = { model: BigWidget ->
                        onWidgetClick(context, model, appWidgetId)
                    }
                    WidgetUtils2.renderAnalogWidgetPreview(
                        widget = bigWidget!!,
                        scalingFactor = scale,
                        onModelClick = onClick
                    )
                } else {
                    val onSelect = { model: BigWidget ->
                        onWidgetClick(
                            context,
                            model,
                            appWidgetId
                        )
                    }
                    WidgetUtils2.renderWidgetPreview(
                        widget = bigWidget!!,
                        scalingFactor = scale,
                        onModelClick = onSelect
                    )
                }
            } else {
                // Unconfigured widget: a click opens the configure screen matching this widget's size
                val onConfigure = { widgetSizeType: WidgetSizeType ->
                    val intentClz = when (sizeType) {
                        WidgetSizeType.unknown,
                        WidgetSizeType.small -> {
                            SmallAppWidgetConfigureActivity::class.java
                        }

                        WidgetSizeType.medium -> {
                            MediumAppWidgetConfigureActivity::class.java
                        }

                        WidgetSizeType.large -> {
                            LargeAppWidgetConfigureActivity::class.java
                        }
                    }
                    val intent = Intent(context, intentClz).apply {
                        // NEW_TASK is needed to start an activity from a non-activity context, and
                        // CLEAR_TASK starts from an empty task.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        // The standard widget-id extra tells the configure activity which widget
                        // to set up.
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    }
                    context.startActivity(intent)
                }
                BitmapLoader2.renderPlaceholder(
                    sizeType = sizeType,
                    scalingFactor = scale,
                    onClick = onConfigure,
                )
            }
        }
    }

    /**
     * Uses one of two tap behaviours: play the widget's sound, or open the app at a screen that
     * depends on the widget type. The sound is used only when the widget type supports single
     * audio and the user has turned it on.
     */
    private fun onWidgetClick(context: Context, bigWidget: BigWidget, appWidgetId: Int) {
        val singleDesktopAudio: EditDesktopAudio? =
            bigWidget.widgetEntity.customize?.singleDesktopAudio

        if (
            bigWidget.widgetEntity.isSupportSingleDesktopAudio() &&
            singleDesktopAudio != null &&
            singleDesktopAudio.open
        ) {
            // The audio settings travel to the worker as a JSON string, because worker input data
            // holds only simple values.
            val singleAudioDesktopModel = Gson().toJson(
                singleDesktopAudio
            )
            val workData = workDataOf(
                "play_audio_worker_data" to singleAudioDesktopModel
            )
            val routinePeriodicWork = OneTimeWorkRequestBuilder<PlayAudioWorker>()
                .setInputData(workData)
                .build()

            val workManager = WorkManager.getInstance(context)

            // The single name "VoiceWorker" with REPLACE means a new tap on any widget replaces
            // audio work that has not finished yet.
            workManager.enqueueUniqueWork(
                "VoiceWorker",
                ExistingWorkPolicy.REPLACE,
                routinePeriodicWork
            )
        } else {
            // appWidgetId tells MainActivity which widget was tapped.
            var param: MainStartParams = MainStartParams(
                appStartType = AppStartType.WIDGET,
                appWidgetId = appWidgetId
            )

            val widgetType = bigWidget!!.widgetEntity.widgetType
            val customize = bigWidget!!.widgetEntity.customize

            when (widgetType) {
                WidgetType.todoList -> {
                    param.widgetSkipType = WidgetSkipType.TODO_LIST
                    param.todoCategoryId = customize?.todoCategoryId
                }

                WidgetType.chatPicture -> {
                    param.widgetSkipType = WidgetSkipType.CHUM_PHOTOGRAPH
                    param.friendId = customize?.friendId
                }

                else -> {
                    param.widgetSkipType = WidgetSkipType.EDIT
                }
            }

            context.startActivity(
                Intent(context, MainActivity::class.java)
                    .apply {
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or // This allows the activity to be started in a new task.
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK // This clears any existing task before the activity starts.

                        // Pass the parameters to the MainActivity
                        putExtra("main_start_params", Gson().toJson(param))
                    }
            )
        }
    }
}
