package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/** The to-do categories (todo_category), what Room generates for them. */
class TodoCategoryDao(@JvmField val database: RoomDatabase) {

    @JvmField
    val insertAdapter = object : EntityInsertAdapter<TodoCategoryEntity>() {
        // An id of 0 binds as NULL through nullif, so a new entity does not store 0 as its key. A
        // row whose id already exists is replaced whole by OR REPLACE.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `todo_category` (`id`,`category_key`,`create_time`,`editable`) VALUES (nullif(?, 0),?,?,?)"

        // Bind positions 1 to 4 follow the column list of createQuery, and editable is stored as 1
        // or 0.
        override fun bind(statement: SQLiteStatement, entity: TodoCategoryEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.categoryKey)
            statement.bindLong(3, entity.createTime)
            statement.bindLong(4, if (entity.editable) 1L else 0L)
        }
    }

    /** Newest first. */
    suspend fun getAll(): List<TodoCategoryEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM todo_category ORDER BY create_time DESC").use { s ->
                val id = getColumnIndexOrThrow(s, "id")
                // Columns are found by name, so the column order of SELECT * does not matter; a
                // missing column throws instead of reading a wrong one.
                val key = getColumnIndexOrThrow(s, "category_key")
                val time = getColumnIndexOrThrow(s, "create_time")
                val editable = getColumnIndexOrThrow(s, "editable")
                val list = ArrayList<TodoCategoryEntity>()
                while (s.step()) list.add(TodoCategoryEntity(s.getLong(id), s.getText(key), s.getLong(time), s.getLong(editable) != 0L))
                list
            }
        }

    /** The id of the category with this key, or null. */
    suspend fun findIdByKey(categoryKey: String): Long? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT id FROM todo_category WHERE category_key = ? LIMIT 1").use {
                it.bindText(1, categoryKey)
                // With duplicate keys, LIMIT 1 without ORDER BY returns whichever matching row
                // SQLite yields first.
                if (it.step() && !it.isNull(0)) it.getLong(0) else null
            }
        }

    /** Stores the category (a new one when its id is 0); returns its row id. */
    suspend fun insert(entity: TodoCategoryEntity): Long =
        performSuspending(database, false, true) { insertAdapter.insertAndReturnId(it, entity) }

    suspend fun delete(id: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM todo_category WHERE id = ?").use {
                it.bindLong(1, id)
                it.step()
            }
        }
    }
}
