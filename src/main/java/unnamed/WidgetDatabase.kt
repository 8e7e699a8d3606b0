/*
 * Reads and writes app_widget_entity rows through Room's connection API. Each suspend method runs
 * inside performSuspending on the RoomDatabase: queries are read-only without a transaction, and
 * writes use a transaction. Each method prepares its SQL, binds parameters and turns result rows
 * into AppWidgetEntity objects with readAll. Inserts and updates go through the two entity
 * adapters, which share bindAll for the eight columns.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * The DAO of the home-screen widgets (app_widget_entity), as the resource database's appWidgetDao
 * and AppWidgetDao name it; what Room generates for it.
 */
class WidgetDatabase(@JvmField val database: RoomDatabase) {

    @JvmField
    val insertAdapter = object : EntityInsertAdapter<AppWidgetEntity>() {
        // OR REPLACE deletes a conflicting row and writes the new one, so inserting an entity that
        // already exists overwrites it instead of failing.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `app_widget_entity` (`id`,`appWidgetId`,`saveWidgetId`,`sizeType`,`createDate`,`refreshType`,`albumConfig`,`widgetType`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: AppWidgetEntity) = bindAll(statement, entity)
    }

    @JvmField
    val updateAdapter = object : EntityDeleteOrUpdateAdapter<AppWidgetEntity>() {
        // Nine placeholders: the eight SET values, in bindAll's order, plus the id in the WHERE
        // clause.
        override fun createQuery(): String =
            "UPDATE OR ABORT `app_widget_entity` SET `id` = ?,`appWidgetId` = ?,`saveWidgetId` = ?,`sizeType` = ?,`createDate` = ?,`refreshType` = ?,`albumConfig` = ?,`widgetType` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: AppWidgetEntity) {
            bindAll(statement, entity)
            // A null id binds NULL, and `id = NULL` matches no row, so such an entity updates
            // nothing.
            statement.bindNullableLong(9, entity.id)
        }
    }

    /**
     * Positions are 1-based and follow the INSERT column list; appWidgetId is widened from Int to
     * Long.
     */
    private fun bindAll(statement: SQLiteStatement, entity: AppWidgetEntity) {
        statement.bindNullableLong(1, entity.id)
        statement.bindNullableLong(2, entity.appWidgetId?.toLong())
        statement.bindNullableText(3, entity.saveWidgetId)
        statement.bindNullableText(4, entity.sizeType)
        statement.bindNullableLong(5, entity.createDate)
        statement.bindNullableText(6, entity.refreshType)
        statement.bindNullableText(7, entity.albumConfig)
        statement.bindNullableText(8, entity.widgetType)
    }

    private fun readAll(s: SQLiteStatement): List<AppWidgetEntity> {
        // Indexes are looked up by name, so the column order of SELECT * does not matter, and a
        // missing column throws. Position in this list is the index used below, for example 0 for
        // id and 7 for widgetType.
        val c = listOf("id", "appWidgetId", "saveWidgetId", "sizeType", "createDate", "refreshType", "albumConfig", "widgetType")
            .map { getColumnIndexOrThrow(s, it) }
        // SQL NULL comes back as null instead of as empty text or 0.
        fun text(i: Int) = if (s.isNull(c[i])) null else s.getText(c[i])
        fun long(i: Int) = if (s.isNull(c[i])) null else s.getLong(c[i])
        val list = ArrayList<AppWidgetEntity>()
        while (s.step()) {
            // appWidgetId is read as a Long and narrowed back to Int, the reverse of bindAll.
            list.add(AppWidgetEntity(long(0), long(1)?.toInt(), text(2), text(3), long(4), text(5), text(6), text(7)))
        }
        return list
    }

    /**
     * Every row; an empty table gives an empty list.
     */
    suspend fun getAll(): List<AppWidgetEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM app_widget_entity").use { readAll(it) }
        }

    /** The widget with this system appWidgetId, or null. */
    suspend fun findById(appWidgetId: Int): AppWidgetEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM app_widget_entity WHERE appWidgetId = ? LIMIT 1").use {
                it.bindLong(1, appWidgetId.toLong())
                // LIMIT 1 and firstOrNull give null when no row has this appWidgetId.
                readAll(it).firstOrNull()
            }
        }

    suspend fun findByAppWidgetIds(appWidgetIds: List<Int>): List<AppWidgetEntity> =
        performSuspending(database, true, false) { connection ->
            val sql = StringBuilder("SELECT * FROM app_widget_entity WHERE appWidgetId IN (")
            // Writes one comma-separated ? per id. For example, [5, 9] gives "IN (?,?)", with 5
            // bound at 1 and 9 at 2.
            appendPlaceholders(sql, appWidgetIds.size)
            connection.prepare(sql.append(")").toString()).use {
                appWidgetIds.forEachIndexed { i, id -> it.bindLong(i + 1, id.toLong()) }
                readAll(it)
            }
        }

    /** The widgets showing any of these saved widgets. */
    suspend fun findBySaveWidgetIds(saveWidgetIds: List<String>): List<AppWidgetEntity> =
        performSuspending(database, true, false) { connection ->
            val sql = StringBuilder("SELECT * FROM app_widget_entity WHERE saveWidgetId IN (")
            appendPlaceholders(sql, saveWidgetIds.size)
            connection.prepare(sql.append(")").toString()).use {
                saveWidgetIds.forEachIndexed { i, id -> it.bindText(i + 1, id) }
                readAll(it)
            }
        }

    /** Stores the widget (replacing the row of the same id); returns its row id. */
    suspend fun insert(entity: AppWidgetEntity): Long =
        performSuspending(database, false, true) { insertAdapter.insertAndReturnId(it, entity) }

    suspend fun update(entity: AppWidgetEntity) {
        // A row is matched by entity.id; when no row matches, nothing changes and no error is
        // raised.
        performSuspending(database, false, true) { updateAdapter.handle(it, entity) }
    }

    suspend fun deleteByAppWidgetId(appWidgetId: Int) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM app_widget_entity WHERE appWidgetId = ?").use {
                it.bindLong(1, appWidgetId.toLong())
                // One step runs the DELETE, which removes every row with this appWidgetId, not
                // only the first.
                it.step()
            }
        }
    }
}
