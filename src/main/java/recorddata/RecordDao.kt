package recorddata

import recorddb.Record

/** Stores and reads RecordDataBase's local_record rows. */
abstract class RecordDao {
    /** Returns the new row id. */
    abstract suspend fun insert(record: Record): Long

    /** Oldest first. */
    abstract suspend fun getAll(): List<Record>

    abstract suspend fun deleteBefore(time: Long)
}
