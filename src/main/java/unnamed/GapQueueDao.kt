/*
 * Stores and reads the telemetry queue's records in gap_event_queue through Room. Every method
 * runs its SQL inside performSuspending, and its two flags mark the work as a read or as a write.
 * The row-returning queries share readAll to turn rows into GapQueueEntity objects. Inserts go
 * through insertAdapter, and the delete methods remove rows by id or by age.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.melbelio.gap.telemetry.queue.GapQueueEntity

/** The telemetry queue's DAO over gap_event_queue (what Room generates for it). */
class GapQueueDao(@JvmField val database: RoomDatabase) {

    @JvmField
    val insertAdapter = object : EntityInsertAdapter<GapQueueEntity>() {
        // The id is bound through nullif(?, 0), so an entity with id 0 inserts NULL and SQLite
        // assigns the next AUTOINCREMENT id; a nonzero id that already exists aborts the insert.
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `gap_event_queue` (`id`,`payload`,`priority`,`createdAt`) VALUES (nullif(?, 0),?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: GapQueueEntity) {
            // The bind positions 1 to 4 must follow the column order written in createQuery.
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.payload)
            statement.bindLong(3, entity.priority.toLong())
            statement.bindLong(4, entity.createdAt)
        }
    }

    /** Queues one record; returns its row id. */
    suspend fun insert(entity: GapQueueEntity): Long =
        performSuspending(database, false, true) { insertAdapter.insertAndReturnId(it, entity) }

    /** Highest priority first, oldest first within a priority; at most [limit] rows. */
    suspend fun fetchBatch(limit: Int): List<GapQueueEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM gap_event_queue ORDER BY priority DESC, createdAt ASC LIMIT ?").use { statement ->
                statement.bindLong(1, limit.toLong())
                readAll(statement)
            }
        }

    /**
     * Returns null when no row has this id.
     */
    suspend fun findById(id: Long): GapQueueEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM gap_event_queue WHERE id = ? LIMIT 1").use { statement ->
                statement.bindLong(1, id)
                readAll(statement).firstOrNull()
            }
        }

    suspend fun deleteByIds(ids: List<Long>) {
        // An empty list returns before any SQL is built or run.
        if (ids.isEmpty()) return
        val sql = StringBuilder("DELETE FROM gap_event_queue WHERE id IN (")
        // Adds one comma-separated placeholder per id, so three ids give "?,?,?".
        appendPlaceholders(sql, ids.size)
        sql.append(")")
        performSuspending(database, false, true) { connection ->
            connection.prepare(sql.toString()).use { statement ->
                ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
                statement.step()
            }
        }
    }

    /** Drops records created before [time] (milliseconds). */
    suspend fun deleteOlderThan(time: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM gap_event_queue WHERE createdAt < ?").use { statement ->
                statement.bindLong(1, time)
                statement.step()
            }
        }
    }

    /**
     * The Long from COUNT(*) is narrowed to Int, and 0 is returned if step yields no row.
     */
    suspend fun count(): Int =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT COUNT(*) FROM gap_event_queue").use { statement ->
                if (statement.step()) statement.getLong(0).toInt() else 0
            }
        }

    private fun readAll(statement: SQLiteStatement): List<GapQueueEntity> {
        // Column indexes are looked up by name once before the loop; a missing column throws.
        val id = getColumnIndexOrThrow(statement, "id")
        val payload = getColumnIndexOrThrow(statement, "payload")
        val priority = getColumnIndexOrThrow(statement, "priority")
        val createdAt = getColumnIndexOrThrow(statement, "createdAt")
        val list = ArrayList<GapQueueEntity>()
        while (statement.step()) {
            list.add(GapQueueEntity(statement.getLong(id), statement.getText(payload), statement.getLong(priority).toInt(), statement.getLong(createdAt)))
        }
        return list
    }
}
