/*
 * Every read prepares a statement on the connection that performSuspending supplies, binds its
 * arguments, and passes it to readAll. readAll turns each row into a SavedWidgetEntity. Reads call
 * performSuspending with read-only true and no transaction; insert and delete call it with
 * read-only false inside a transaction. Because insertAdapter uses INSERT OR REPLACE, inserting an
 * entity whose id already exists overwrites that row, and SavedWidgets.update depends on this to
 * save changes. The two extensions at the bottom bind SQL NULL in place of a null value.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/** The saved widgets (saved_widget_entity), what Room generates for them. */
class SavedWidgetDao(@JvmField val database: RoomDatabase) {

    /**
     * Bind index n fills the n-th placeholder, which is the n-th name in the column list. Adding,
     * removing or reordering a column means changing the query and bind together.
     */
    @JvmField
    val insertAdapter = object : EntityInsertAdapter<SavedWidgetEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `saved_widget_entity` (`id`,`localResourceId`,`resourceId`,`resourceName`,`downloadPath`,`sizeType`,`template`,`modelFilePath`,`customize`,`order`,`createDate`,`updateDate`,`pay`,`superscript`,`resourceLockType`,`widgetType`,`refreshType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Booleans are written as 1 or 0. pay is nullable, so NULL stays distinct from false.
        // order and superscript are widened from Int to Long. id, downloadPath and modelFilePath
        // are non-null and are bound with bindText directly.
        override fun bind(statement: SQLiteStatement, entity: SavedWidgetEntity) {
            statement.bindText(1, entity.id)
            statement.bindNullableText(2, entity.localResourceId)
            statement.bindNullableText(3, entity.resourceId)
            statement.bindNullableText(4, entity.resourceName)
            statement.bindText(5, entity.downloadPath)
            statement.bindNullableText(6, entity.sizeType)
            statement.bindLong(7, if (entity.template) 1L else 0L)
            statement.bindText(8, entity.modelFilePath)
            statement.bindNullableText(9, entity.customize)
            statement.bindNullableLong(10, entity.order?.toLong())
            statement.bindNullableLong(11, entity.createDate)
            statement.bindNullableLong(12, entity.updateDate)
            statement.bindNullableLong(13, entity.pay?.let { if (it) 1L else 0L })
            statement.bindNullableLong(14, entity.superscript?.toLong())
            statement.bindNullableText(15, entity.resourceLockType)
            statement.bindNullableText(16, entity.widgetType)
            statement.bindNullableText(17, entity.refreshType)
        }
    }

    /**
     * Column indexes are looked up once by name, so the mapping does not depend on the column
     * order of SELECT *. A missing column throws. c[i] is the index of the i-th name, e.g. c[9] is
     * `order`. The statement is not closed here; each caller's use block closes it. A pay value of
     * 1 reads as true, 0 as false and NULL as null.
     */
    internal fun readAll(s: SQLiteStatement): List<SavedWidgetEntity> {
        val c = listOf("id", "localResourceId", "resourceId", "resourceName", "downloadPath", "sizeType", "template", "modelFilePath", "customize", "order", "createDate", "updateDate", "pay", "superscript", "resourceLockType", "widgetType", "refreshType")
            .map { getColumnIndexOrThrow(s, it) }
        fun text(i: Int) = if (s.isNull(c[i])) null else s.getText(c[i])
        fun long(i: Int) = if (s.isNull(c[i])) null else s.getLong(c[i])
        val list = ArrayList<SavedWidgetEntity>()
        while (s.step()) {
            list.add(
                SavedWidgetEntity(
                    s.getText(c[0]), text(1), text(2), text(3), s.getText(c[4]), text(5), s.getLong(c[6]) != 0L, s.getText(c[7]),
                    text(8), long(9)?.toInt(), long(10), long(11), long(12)?.let { it != 0L }, long(13)?.toInt(), text(14), text(15), text(16),
                ),
            )
        }
        return list
    }

    /** Newest first. */
    suspend fun getAll(): List<SavedWidgetEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM saved_widget_entity ORDER BY createDate DESC").use { readAll(it) }
        }

    /**
     * No matching row gives an empty list, so the result is null.
     */
    suspend fun getById(id: String): SavedWidgetEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM saved_widget_entity WHERE id = ?").use {
                it.bindText(1, id)
                readAll(it).firstOrNull()
            }
        }

    /** The one saved last (highest order) from a catalog resource. */
    suspend fun getLatestByResourceId(resourceId: String): SavedWidgetEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM saved_widget_entity WHERE resourceId = ? ORDER BY `order` DESC LIMIT 1").use {
                // SQLite sorts NULL below every value, so rows with a NULL order come last under
                // DESC. They are returned only when no row with this resourceId has an order.
                it.bindText(1, resourceId)
                readAll(it).firstOrNull()
            }
        }

    /**
     * Both columns must equal their argument exactly. Rows where either column is NULL never
     * match, because = NULL is never true.
     */
    suspend fun getByRefreshAndType(refreshType: String, widgetType: String): List<SavedWidgetEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM saved_widget_entity WHERE refreshType = ? AND widgetType = ?").use {
                it.bindText(1, refreshType)
                it.bindText(2, widgetType)
                readAll(it)
            }
        }

    /**
     * Inserting an entity that already exists replaces its stored row.
     */
    suspend fun insert(entity: SavedWidgetEntity) {
        performSuspending(database, false, true) { insertAdapter.insert(it, entity) }
    }

    suspend fun deleteById(id: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM saved_widget_entity WHERE id = ?").use {
                // A single step() runs the DELETE. An id that matches no row deletes nothing and
                // does not fail.
                it.bindText(1, id)
                it.step()
            }
        }
    }
}

internal fun SQLiteStatement.bindNullableText(index: Int, value: String?) =
    if (value == null) bindNull(index) else bindText(index, value)

internal fun SQLiteStatement.bindNullableLong(index: Int, value: Long?) =
    if (value == null) bindNull(index) else bindLong(index, value)
