/*
 * What the theme widgets' load (ThemeWidgetLoader) and save (SaveThemeWidgetsAction) call and the
 * first commit has no body for, written from those callers: the widget pack read into its detail
 * entity, the saved-widget insert, the save's result on the main thread, and the theme install
 * screen's list-ad show (an ads stand-in).
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.EditTemplateWidgetEntity
import com.dalsaren.worldroid.widget.entity.widget.EditWidgetEntity
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.WidgetDetailEntity
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.util.UUID

/** The app (for its strings), as the theme widget save reads it. */
fun getApp() = AppContextHolder.application

/** A theme resource's lock (its more-info lock flags, pay and superscript). */
val GeniusResp.GeniusRespItem.BasicModule.Resource.lockType: ResourceLockType get() = getLockType()

object ThemeWidgetPacks {
    /**
     * A downloaded widget pack (folder [dexFilePath]) as a widget detail entity: each folder in it
     * holding a config.json is one widget model (the pack's sizes, or its templates).
     */
    fun createWidgetEntity(
        packageName: String, shortCode: String, name: String, multiTemplate: Boolean, templateId: Int, dexFilePath: String,
    ): WidgetDetailEntity? {
        val folders = File(dexFilePath).walkTopDown().filter { it.isDirectory && File(it, "config.json").isFile }.sortedBy { it.path }.toList()
        val models = folders.mapNotNull { folder -> WidgetUtils2.readWidgetModel(folder.path)?.let { EditWidgetEntity(model = it, absPath = folder.path) } }
        if (models.isEmpty()) return null
        return WidgetDetailEntity(packageName, shortCode, name, models.toMutableList(), multiTemplate,
            EditTemplateWidgetEntity(defaultIndex = 0, absPath = dexFilePath, items = models))
    }
}

/** A widget model's preview for the theme's widget list. */
fun WidgetRenderer.loadWidget(model: WidgetModel, context: Context): Any = BigWidget(model)

/** The ad style's switch and layout for this placement. */
fun AdPlacement.resolveAdStyle(): AdShow = AdShowResolver.resolve(AdStyleManager.currentAdStyle, this)

/** The ad style's layout for this placement. */
fun AdPlacement.styleFlow(): String? = AdStyleManager.getAdShowStyle(this)

/** The install screen's list-ad show: the AdShowManager stand-in (ChargingViewModelParts.kt; no ad loads). */
val ShortcutPinViewModel.adShowManager: AdShowManager get() = AdShowManager.INSTANCE

/** A progress callback of the customize-asset resolution (kind 1: none is reported). */
class CustomizeCallback(private val kind: Int, private val completion: Any?)

/**
 * A theme widget's customization with its assets: the theme pack's files are already local, so the
 * customization is used as it is.
 */
suspend fun resolveCustomizeAssets(customize: WidgetCustomize, resourceId: String, completion: Any?, callback: CustomizeCallback): WidgetCustomize? =
    customize

object ThemeWidgetSaves {
    /** Saves one theme widget to the saved widgets (my widgets); true once it is stored. */
    suspend fun resolveWidget(
        widget: WidgetModel, resourceId: String, build: String, fileName: String, bigWidgetPath: String, isTemplate: Boolean, name: String,
        customize: WidgetCustomize?, systemProtection: Boolean, isSavePic: Int, bgType: ResourceLockType,
    ): Boolean {
        val dao = ResourceDatabase.get().savedWidgetDao
        val now = System.currentTimeMillis()
        dao.insert(
            SavedWidgetEntity(
                UUID.randomUUID().toString(), resourceId, build, fileName, bigWidgetPath, widget.sizeType.name, isTemplate, name,
                customize?.let { Gson().toJson(it) }, dao.getAll().size, now, now, systemProtection, isSavePic, bgType.name,
                widget.widgetType.name, widget.refreshType.name,
            )
        )
        return true
    }
}

/** The save's end on the main thread (case 1): all saved marks the widget step (2) and says so; else the failure. */
class ThemeWidgetsSaveResult(
    private val allCompleted: Boolean, private val themeInfo: () -> Unit, private val viewModel: ShortcutPinViewModel,
    private val onResult: (String) -> Unit, private val completion: Any?, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (allCompleted) {
            viewModel.updateStep(2)
            themeInfo()
            onResult(getApp().getString(R.string.save_success))
        } else {
            onResult(getApp().getString(R.string.save_failure))
        }
    }
}

/** A save that threw (case 24): the failure message. */
class ThemeWidgetsSaveError(private val onResult: (String) -> Unit, private val completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onResult(getApp().getString(R.string.save_failure))
    }
}

/** Shows the save's message. */
fun themeToast(context: Context): (String) -> Unit = { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }

/** The install step the theme's list ad waits on (its subscribe state). */
val ShortcutPinViewModel.stepState get() = _stepState
