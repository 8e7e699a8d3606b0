package unnamed

import androidx.room.RoomDatabase

/** Schema of GapQueueDatabase (version 1): the queue of telemetry records waiting to be sent. */
class GapQueueOpenDelegate(database: RoomDatabase) : SchemaOpenDelegate(
    database, 1,
    "CREATE TABLE IF NOT EXISTS `gap_event_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payload` TEXT NOT NULL, `priority` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)",
)
