package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/** The to-do items (todo_entity), what Room generates for them. */
class TodoDao(@JvmField val database: RoomDatabase) {

    @JvmField
    val insertAdapter = object : EntityInsertAdapter<TodoEntity>() {
        // nullif binds an id of 0 as NULL, so a new item does not store 0 as its id. An id already
        // in the table makes OR REPLACE overwrite that whole row.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `todo_entity` (`id`,`content`,`category_key`,`completed`,`create_time`,`complete_time`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: TodoEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.content)
            statement.bindText(3, entity.categoryKey)
            statement.bindLong(4, if (entity.completed) 1L else 0L)
            statement.bindLong(5, entity.createTime)
            // A null completeTime binds as SQL NULL, which readAll maps back to null.
            statement.bindNullableLong(6, entity.completeTime)
        }
    }

    private fun readAll(s: SQLiteStatement): List<TodoEntity> {
        // The indices are looked up once per query, in the order the constructor below reads them:
        // c[0] is id and c[5] is complete_time.
        val c = listOf("id", "content", "category_key", "completed", "create_time", "complete_time").map { getColumnIndexOrThrow(s, it) }
        val list = ArrayList<TodoEntity>()
        while (s.step()) {
            // completed reads back true for any nonzero value; for example, a stored 1 gives true
            // and a stored 0 gives false.
            list.add(TodoEntity(s.getLong(c[0]), s.getText(c[1]), s.getText(c[2]), s.getLong(c[3]) != 0L, s.getLong(c[4]), if (s.isNull(c[5])) null else s.getLong(c[5])))
        }
        return list
    }

    /** Open items first, each group newest first. */
    suspend fun getAll(): List<TodoEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM todo_entity ORDER BY completed ASC, create_time DESC").use { readAll(it) }
        }

    /**
     * Uses the same ordering as getAll, limited to one category; an unknown key gives an empty
     * list.
     */
    suspend fun getByCategory(categoryKey: String): List<TodoEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM todo_entity WHERE category_key = ? ORDER BY completed ASC, create_time DESC").use {
                it.bindText(1, categoryKey)
                readAll(it)
            }
        }

    /** How many items of the category are still open. */
    suspend fun countOpen(categoryKey: String): Int =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT COUNT(*) FROM todo_entity WHERE category_key = ? AND completed = 0").use {
                it.bindText(1, categoryKey)
                // COUNT(*) yields one row even when nothing matches, giving 0, and the count is
                // narrowed to Int.
                if (it.step()) it.getLong(0).toInt() else 0
            }
        }

    /** Stores the item (a new one when its id is 0); returns its row id. */
    suspend fun insert(entity: TodoEntity): Long =
        performSuspending(database, false, true) { insertAdapter.insertAndReturnId(it, entity) }

    suspend fun delete(id: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM todo_entity WHERE id = ?").use {
                it.bindLong(1, id)
                it.step()
            }
        }
    }

    /** Writes the item's fields over the stored row of its id. */
    suspend fun update(entity: TodoEntity) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE todo_entity SET content = ?, category_key = ?, completed = ?, create_time = ?, complete_time = ? WHERE id = ?").use {
                it.bindText(1, entity.content)
                it.bindText(2, entity.categoryKey)
                it.bindLong(3, if (entity.completed) 1L else 0L)
                it.bindLong(4, entity.createTime)
                it.bindNullableLong(5, entity.completeTime)
                // The id binds last for the WHERE clause. If no row has that id nothing is
                // written, unlike insert, which would add one.
                it.bindLong(6, entity.id)
                it.step()
            }
        }
    }
}
