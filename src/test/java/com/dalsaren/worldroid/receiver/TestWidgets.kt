package com.dalsaren.worldroid.receiver

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.ui.MainStartParams
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import unnamed.SavedWidgetEntity
import unnamed.idleMainUntil

/** Test helper: a saved widget pinned on the home screen as the app pins one, and its views. */
object TestWidgets {
    /**
     * A saved widget "w1" (by default a text place "Hello widget"; components: the template's
     * components JSON, widgetType its type, customize its customize JSON, refreshType its refresh
     * type), pinned as widget 7 through the refresh receiver.
     */
    fun pinSavedWidget(
        context: Context,
        components: String = """[{"type":"text","size":{"x":120,"y":30},"alignment":"center",
                 "content":{"text":"Hello widget","textColor":"#FF000000","fontSize":"16"}}]""",
        widgetType: String = "pictures",
        customize: String? = null,
        refreshType: String? = null,
    ) = runBlocking {
        val folder = File(context.getExternalFilesDir(null), "widgets/w1").apply { mkdirs() }
        File(folder, "config.json").writeText(
            """{"version":1,"sizeType":"small","widgetType":"$widgetType","refreshType":${Gson().toJson(refreshType)},"name":"Hello","thumbnail":"t.png","background":"#FFFFFFFF",
               "components":$components}"""
        )
        ResourceDatabase.get().savedWidgetDao.insert(
            SavedWidgetEntity("w1", null, "r1", "Hello", "", "small", false, folder.path, customize, 1, 1L, null, false, null, null, widgetType, refreshType)
        )
        pin(context, "w1", 7, "small")
    }

    /** Pins the saved widget [databaseId] as the home screen's widget [appWidgetId] of [sizeType], through the refresh receiver as the app pins one. */
    fun pin(context: Context, databaseId: String, appWidgetId: Int, sizeType: String) {
        bind(context, appWidgetId)
        context.sendBroadcast(
            Intent("com.dalsaren.worldroid.appwidget.ACTION_WIDGET_PINNED", null, context, WidgetRefreshReceiver::class.java)
                .putExtra("databaseId", databaseId).putExtra("appWidgetId", appWidgetId).putExtra("sizeType", sizeType)
        )
    }

    /** Taps the [index]th clickable view (0: the widget itself) of the pinned widget once it is drawn from its saved widget (no text). */
    fun tapDrawn(context: Context, appWidgetId: Int, index: Int) {
        fun clickables(view: View?): List<View> =
            listOfNotNull(view?.takeIf { it.hasOnClickListeners() }) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { clickables(g.getChildAt(it)) } } ?: emptyList())
        val widget = { shadowOf(AppWidgetManager.getInstance(context)).getViewFor(appWidgetId) }
        idleMainUntil(clockStepMs = 50, failure = { "widget $appWidgetId shows ${texts(widget())}" }) { texts(widget()).isEmpty() && clickables(widget()).size > index }
        clickables(widget())[index].performClick()
    }

    /** The bitmaps the widget's image views show, once some image view shows one. */
    fun awaitBitmaps(context: Context, appWidgetId: Int): List<android.graphics.Bitmap> {
        var seen = emptyList<android.graphics.Bitmap>()
        idleMainUntil(clockStepMs = 50, failure = { "widget $appWidgetId shows no picture" }) {
            seen = bitmaps(shadowOf(AppWidgetManager.getInstance(context)).getViewFor(appWidgetId))
            seen.isNotEmpty()
        }
        return seen
    }

    private fun bitmaps(view: View?): List<android.graphics.Bitmap> = when (view) {
        is android.widget.ImageView -> listOfNotNull((view.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap)
        is ViewGroup -> (0 until view.childCount).flatMap { bitmaps(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Places a small widget with this id on the (Robolectric) home screen. */
    fun bind(context: Context, appWidgetId: Int) {
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(context, SmallAppWidgetReceiver::class.java) }
        shadowOf(AppWidgetManager.getInstance(context)).addInstalledProvider(info)
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(appWidgetId, info)
    }

    /** The texts a widget shows: its text views' and its text pictures' (an image's description). */
    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.widget.ImageView -> listOfNotNull(view.contentDescription?.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts the widget shows once wanted is among them (Glance sessions run on the main looper). */
    fun awaitTexts(context: Context, appWidgetId: Int, wanted: String): List<String> {
        var seen = emptyList<String>()
        idleMainUntil(clockStepMs = 50, failure = { "widget $appWidgetId shows $seen, not $wanted" }) {
            seen = texts(shadowOf(AppWidgetManager.getInstance(context)).getViewFor(appWidgetId))
            wanted in seen
        }
        return seen
    }

    /**
     * Taps the pinned widget once it shows wanted; the MainActivity start it asks for, with its
     * params. (After a tap, a widget pinned again in the same JVM stays blank: one tap per test class.)
     */
    fun tap(context: android.app.Application, appWidgetId: Int, wanted: String): Pair<Intent, MainStartParams> {
        awaitTexts(context, appWidgetId, wanted)
        clickable(shadowOf(AppWidgetManager.getInstance(context)).getViewFor(appWidgetId))!!.performClick()
        var started: Intent? = null
        idleMainUntil(clockStepMs = 50, failure = { "no activity started" }) { started = shadowOf(context).nextStartedActivity; started != null }
        return started!! to Gson().fromJson(started!!.getStringExtra("main_start_params"), MainStartParams::class.java)
    }

    fun clickable(view: View?): View? = when {
        view == null -> null
        view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }
}
