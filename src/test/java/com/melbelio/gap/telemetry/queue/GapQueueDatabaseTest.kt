/*
 * Checks the telemetry queue's DAO: batches come out highest priority first, older first within a
 * priority, limited to the requested size, and rows are deleted by their ids.
 */
package com.melbelio.gap.telemetry.queue

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GapQueueDatabaseTest {

    @Test
    fun queuedRecordsComeOutByPriorityThenAgeAndAreDeletedById() = runBlocking {
        // A named file database, not in-memory, so the table is created through Room's normal open
        // path.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), GapQueueDatabase::class.java, "gap-telemetry.db").build()
        val dao = db.queueDao()
        // insert returns the new row id; it is kept to check that the same row remains.
        val low = dao.insert(GapQueueEntity(payload = "low", priority = 0, createdAt = 100))
        dao.insert(GapQueueEntity(payload = "old-high", priority = 2, createdAt = 200))
        dao.insert(GapQueueEntity(payload = "new-high", priority = 2, createdAt = 300))

        // Both priority-2 rows come before the priority-0 row even though "low" is oldest; between
        // them, createdAt 200 comes before 300.
        assertEquals(listOf("old-high", "new-high"), dao.fetchBatch(2).map { it.payload })

        // Deletes the same two rows just fetched, since nothing changed in between.
        dao.deleteByIds(dao.fetchBatch(2).map { it.id })
        val left = dao.fetchBatch(50)
        assertEquals(listOf(low), left.map { it.id })
        assertEquals("low", left.single().payload)
        db.close()
    }
}
