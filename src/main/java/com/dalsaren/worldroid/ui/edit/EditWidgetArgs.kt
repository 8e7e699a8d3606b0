package com.dalsaren.worldroid.ui.edit

import android.net.Uri
import com.google.gson.Gson
import types.EditSource

/**
 * The widget editor's route argument (edit_widget/{data}): source is an EditSource name; info
 * carries the widgets for homeWidgets, tag a saved widget's id, widgetId a home-screen widget's
 * appWidgetId (server, a widget tap).
 */
data class EditWidgetArgs(
    val source: String = EditSource.homeWidgets.name,
    val info: EditWidgetInfo? = null,
    val tag: String? = null,
    val widgetId: Int? = null,
) {
    /** URI-encoded JSON, one route component. */
    override fun toString(): String = Uri.encode(Gson().toJson(this))
}

/**
 * What the editor shows: the widget's id and name, cover and background, the folders of its widget
 * models, the one selected first, the title and whether it is a paid widget.
 */
data class EditWidgetInfo(
    val id: String,
    val name: String,
    val cover: String?,
    val background: String?,
    val widgets: List<String>,
    val index: Int,
    val title: String,
    val isPremium: Boolean,
)
