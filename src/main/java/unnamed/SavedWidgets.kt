package unnamed

import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize

/** The saved widgets (saved_widget_entity) as the home-screen widgets look them up. */
object SavedWidgets {
    private val dao get() = ResourceDatabase.get().savedWidgetDao

    /** The saved widget with this id, or null. */
    suspend fun loadSession(id: String): SavedWidgetEntity? = dao.getById(id)

    suspend fun resolveEditSession(id: String): SavedWidgetEntity? = dao.getById(id)

    /** Stores customize as this saved widget's customize (the session holds the new JSON too). */
    suspend fun update(session: SavedWidgetEntity, customize: WidgetCustomize) {
        session.customizeJson = Gson().toJson(customize)
        dao.insert(session)
    }

    /** The saved bubbles widgets that reset every day. */
    suspend fun getBubbleWidgetIds(): List<String> =
        dao.getByRefreshAndType(RefreshType.everyDay.name, WidgetType.bubbles.name).map { it.id }
}
