package com.dalsaren.worldroid.widget.component.glance

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dalsaren.worldroid.widget.entity.widget.AlbumConfig
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.work.PlayAudioWorker
import com.google.gson.Gson
import java.io.File
import unnamed.ActionKind
import unnamed.AlbumSubCategory
import unnamed.AppWidgetDao
import unnamed.BitmapUtils
import unnamed.ContextTask
import unnamed.GlanceStates
import unnamed.JsonType
import unnamed.JsonUtils
import unnamed.PathResolver
import unnamed.ReceiverRegistry
import unnamed.ResourceLocation
import unnamed.TaskParams
import unnamed.WidgetSizeType
import unnamed.WidgetType
import unnamed.WidgetUtils2
import unnamed.AppContextHolder as WidgetUtils3
import unnamed.WorkerData

/**
 * Steps an album widget forward or back, or toggles auto play. Image widgets also queue their
 * desktop audio on each tap.
 */
class EmptyPlusMinusAction : ContextTask {

    override suspend fun run(context: Context, glanceId: GlanceId, params: TaskParams) {
        val type = params.map[typeKey] as String?
        val actionKind = type?.let { try { ActionKind.valueOf(it) } catch (e: Exception) { ActionKind.unknow } }
        // A missing type gives a null kind, not unknow. It still runs, and the album config is
        // saved and redrawn unchanged.
        if (actionKind == ActionKind.unknow) return

        // Load persisted widget and its edit session
        ReceiverRegistry(context)
        val wId = ReceiverRegistry.widgetIdOf(glanceId)
        val widget = AppWidgetDao.findWidgetById(wId) ?: return
        val sessionId = widget.sessionId
        if (sessionId.isNullOrEmpty()) return
        // Without an edit session the audio is skipped, but the album step still runs.
        val editSession = PathResolver.resolveEditSession(sessionId)
        if (editSession != null) {
            val wmType = editSession.widgetType?.let { try { WidgetType.valueOf(it) } catch (e: Exception) { WidgetType.unknown } } ?: WidgetType.unknown
            val imageType = wmType == WidgetType.pictures
                    || wmType == WidgetType.replacableImages
                    || wmType == WidgetType.album
                    || wmType == WidgetType.islandLike
                    || wmType == WidgetType.carouselAlbum

            // Image widgets play their desktop audio on click
            if(imageType){
                val model = run {
                    val modelPath = editSession.folderPath
                    val wm = WidgetUtils2.readWidgetModel(modelPath)
                    if (wm == null) {
                        null
                    } else {
                        // Store the folder path relative to the app's external files dir
                        val base = WidgetUtils3.getContext().getExternalFilesDir("")?.path ?: ""
                        // With base "/x/files" and folder "/x/files/w1", this leaves "/w1", which
                        // becomes "w1" below.
                        val cleaned = editSession.folderPath.replace(base, "")
                        wm.folderPath = cleaned.removePrefix(File.separator)
                        wm.folderType = ResourceLocation.sandboxFolder
                        // Apply the session's customize to the model
                        editSession.customizeJson?.let { wm.updateCustomize(JsonUtils.fromJson(WidgetCustomize::class.java, Gson(), it) as WidgetCustomize) }
                        wm
                    }
                }
                val selectedAudio = model?.loadSingleDesktopAudio()

                // Play audio if present and enabled
                selectedAudio?.let {
                    // Audio plays only when open is exactly true; null counts as off.
                    if (it.open == true) {
                        val audioJson = Gson().toJson(it)
                        val workData = WorkerData(7)
                        workData.put(audioJson, "play_audio_worker_data")
                        val workInput = workData.build()
                        val requestBuilder = OneTimeWorkRequest.Builder(PlayAudioWorker::class.java)
                        requestBuilder.setInputData(workInput)
                        val request = requestBuilder.build() as OneTimeWorkRequest
                        WorkManager.getInstance(context)
                                .enqueueUniqueWork(
                                        "VoiceWorker",
                                        ExistingWorkPolicy.REPLACE,
                                        request
                                )
                    }
                }
            }
        }

        // Read the album config held in the widget's Glance state
        var stateJson: String? = null
        // This block only reads albumConfig and writes nothing back.
        GlanceStates.updateState(context, glanceId) { prefs ->
            stateJson = prefs[GlanceStateKeys.albumConfig]
        }

        // Parse album config, falling back to the persisted one
        var config = stateJson?.takeIf { it.isNotEmpty() }?.let {
            runCatching { Gson().fromJson(it, JsonType(AlbumConfig::class.java)) }.getOrNull()
        } ?: widget.albumConfigJson?.takeIf { it.isNotEmpty() }?.let {
            runCatching { Gson().fromJson(it, JsonType(AlbumConfig::class.java)) }.getOrNull()
        } ?: return
        // An unrecognised sub category matches no branch, so the config is saved unchanged.
        val sub = config.albumSubCategory?.let { try { AlbumSubCategory.valueOf(it) } catch (e: Exception) { null } }
        val ak = actionKind
        val album = config
        when (sub) {
            AlbumSubCategory.first -> when (ak) {
                ActionKind.plus -> {
                    // Wraps forward: with size 5 and curIndex 4, next is 0.
                    val next = (album.curIndex + 1) % album.size
                    // A manual step turns auto play off.
                    config = album.copy(auto = false, curIndex = next, updateTime = System.currentTimeMillis())
                }
                ActionKind.minus -> {
                    // Wraps backward: curIndex 0 goes to size - 1.
                    val prev = if (album.curIndex - 1 < 0) album.size - 1 else album.curIndex - 1
                    config = album.copy(auto = false, curIndex = prev, updateTime = System.currentTimeMillis())
                }
                ActionKind.auto -> { config = album.copy(auto = !album.auto, updateTime = System.currentTimeMillis()) }
                else -> {}
            }
            AlbumSubCategory.second, AlbumSubCategory.third, AlbumSubCategory.fourth, AlbumSubCategory.fifth -> when (ak) {
                // The tag records the direction of the last step.
                ActionKind.plus -> config = album.copy(curIndex = (album.curIndex + 1) % album.size, tag = "next", updateTime = System.currentTimeMillis())
                ActionKind.minus -> {
                    val prev = if (album.curIndex - 1 < 0) album.size - 1 else album.curIndex - 1
                    config = album.copy(curIndex = prev, tag = "prev", updateTime = System.currentTimeMillis())
                }
                else -> {}
            }
            AlbumSubCategory.sixth -> when (ak) {
                // Steps two at a time: with size 6 and curIndex 4, next is 0.
                ActionKind.plus -> config = album.copy(curIndex = (album.curIndex + 2) % album.size, tag = "next", updateTime = System.currentTimeMillis())
                ActionKind.minus -> {
                    // Adding size keeps the result non-negative: with size 6 and curIndex 1, prev
                    // is 5.
                    val prev = (album.size + (album.curIndex - 2)) % album.size
                    config = album.copy(curIndex = prev, tag = "prev", updateTime = System.currentTimeMillis())
                }
                else -> {}
            }
            // This sub category only moves forward; minus does nothing.
            AlbumSubCategory.seventh -> when (ak) {
                ActionKind.plus -> config = album.copy(curIndex = (album.curIndex + 1) % album.size, tag = "next", updateTime = System.currentTimeMillis())
                else -> {}
            }
            else -> {}
        }

        // Persist updated album config JSON
        val json = Gson().toJson(config)
        // Persisting here keeps the fallback copy read above in step with the Glance state.
        widget.albumConfigJson = json
        AppWidgetDao.updateWidget(widget)

        // Push the new album config into Glance state and re-render
        GlanceStates.updateState(context, glanceId) { prefs ->
            prefs[GlanceStateKeys.albumConfig] = json
        }
        val sizeType = widget.sizeType?.let { try { WidgetSizeType.valueOf(it) } catch (e: Exception) { WidgetSizeType.unknown } } ?: WidgetSizeType.small
        val ns = BitmapUtils.forSize(sizeType)
        ns.update(context, glanceId)
    }

    companion object {
        val typeKey = ActionParameters.Key<String>("type")
    }
}
