package unnamed

import androidx.sqlite.SQLiteConnection
import com.dalsaren.worldroid.db.resource.ResourceDatabase

/** The saved widgets' store (its `database` is what the widget code queries), as FriendWidgetRefresher looks it up. */
fun PathResolver.Companion.getInstance(): SavedWidgetDao = ResourceDatabase.get().savedWidgetDao

/**
 * A saved-widget query run on the database's connection (the block Room's generated DAO hands to
 * performSuspending); no body in the first commit. Kind 4 (FriendWidgetRefresher): every saved widget.
 */
class DatabaseQuery(private val kind: Int) : (SQLiteConnection) -> List<SavedWidgetEntity> {
    override fun invoke(connection: SQLiteConnection): List<SavedWidgetEntity> {
        check(kind == 4) { "DatabaseQuery kind $kind" }
        return connection.prepare("SELECT * FROM saved_widget_entity").use { PathResolver.getInstance().readAll(it) }
    }
}
