/*
 * Implements RecordDao over a RoomDatabase, running each call through performSuspending. Insert
 * and delete run as writes inside a transaction, and getAll runs as a read-only call. Columns are
 * bound by position and read back by name.
 */
package recorddata

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import recorddb.Record

/** RecordDao over local_record (what Room generates for it). */
class RecordDaoImpl(@JvmField val database: RoomDatabase) : RecordDao() {

    @JvmField
    val insertAdapter = object : EntityInsertAdapter<Record>() {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `local_record` (`id`,`event`,`params`,`time`) VALUES (nullif(?, 0),?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: Record) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.event)
            val params = entity.params
            // params is the only nullable column, so a null is bound explicitly.
            if (params == null) statement.bindNull(3) else statement.bindText(3, params)
            statement.bindLong(4, entity.time)
        }
    }

    override suspend fun insert(record: Record): Long =
        performSuspending(database, false, true) { insertAdapter.insertAndReturnId(it, record) }

    /**
     * Sorting by id after time keeps records with equal times in their insert order.
     */
    override suspend fun getAll(): List<Record> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM local_record ORDER BY time ASC, id ASC").use { statement ->
                val id = getColumnIndexOrThrow(statement, "id")
                // Indexes are looked up once before the loop, and the lookup throws if a column is
                // missing.
                val event = getColumnIndexOrThrow(statement, "event")
                val params = getColumnIndexOrThrow(statement, "params")
                val time = getColumnIndexOrThrow(statement, "time")
                val list = ArrayList<Record>()
                while (statement.step()) {
                    list.add(Record(statement.getLong(id), statement.getText(event), if (statement.isNull(params)) null else statement.getText(params), statement.getLong(time)))
                }
                list
            }
        }

    override suspend fun deleteBefore(time: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM local_record WHERE time < ?").use { statement ->
                statement.bindLong(1, time)
                // One step runs the delete. The comparison is strict, so a record whose time
                // equals the cutoff stays.
                statement.step()
            }
        }
    }
}
