package unnamed

import androidx.room.RoomDatabase

/** A lazy initializer that builds the value its id names; 21: GapQueueDatabase's queue DAO. */
class IndexedInitializer(val id: Int, val owner: Any?) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        21 -> GapQueueDao(owner as RoomDatabase)
        else -> throw IllegalArgumentException("IndexedInitializer $id")
    }
}
