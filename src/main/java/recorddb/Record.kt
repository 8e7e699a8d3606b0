package recorddb

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One locally kept statistics record (table local_record): an event name, its parameters as JSON, and when it happened. */
@Entity(tableName = "local_record")
data class Record(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val event: String,
    val params: String?,
    val time: Long,
)
