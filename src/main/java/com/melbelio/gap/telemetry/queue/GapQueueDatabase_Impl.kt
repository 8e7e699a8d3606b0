/*
 * Implements GapQueueDatabase over the single table gap_event_queue. The DAO comes from a lazy
 * value built through IndexedInitializer, opening is handed to GapQueueOpenDelegate, and no type
 * converters, auto-migrations or extra invalidation mappings are declared.
 */
package com.melbelio.gap.telemetry.queue

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass

import unnamed.GapQueueDao
import unnamed.GapQueueOpenDelegate
import unnamed.IndexedInitializer
import unnamed.LazyValue

class GapQueueDatabase_Impl : GapQueueDatabase() {

    @JvmField
    val queueDaoLazy: LazyValue = lazy(IndexedInitializer(21, this))

    override fun createOpenDelegate(): RoomOpenDelegate {
        return GapQueueOpenDelegate(this)
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        map[GapQueueDao::class] = emptyList()
        return map
    }

    override fun clearAllTables() {
        // gap_event_queue is the only table named anywhere in this class, so it is the only one
        // cleared.
        performClear(false, "gap_event_queue")
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList<Migration>()
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val map1 = LinkedHashMap<String, String>()
        val map2 = LinkedHashMap<String, Set<String>>()
        return InvalidationTracker(this, map1, map2, "gap_event_queue")
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return LinkedHashSet<KClass<out AutoMigrationSpec>>()
    }

    override fun queueDao(): GapQueueDao {
        // The cast throws ClassCastException if the lazy value is not a GapQueueDao.
        return queueDaoLazy.value as GapQueueDao
    }
}
