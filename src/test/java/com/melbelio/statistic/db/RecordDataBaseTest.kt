/*
 * Checks that the statistics record DAO stores records, returns them in insertion order with null
 * params kept, and deletes records older than a cutoff time.
 */
package com.melbelio.statistic.db

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import recorddb.Record
import unnamed.AppContextHolder

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RecordDataBaseTest {

    @Test
    fun recordsAreStoredAndReadBackAndOldOnesDeleted() = runBlocking {
        // RecordDataBase.db builds from AppContextHolder, so the application must be set before
        // the first access.
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val dao = RecordDataBase.db.getRecordDao()
        dao.insert(Record(event = "open", params = null, time = 10))
        dao.insert(Record(event = "save", params = "{\"id\":7}", time = 20))

        assertEquals(listOf("open" to null, "save" to "{\"id\":7}"), dao.getAll().map { it.event to it.params })
        // Cutoff 15 falls between the two times: the record at 10 goes, the one at 20 stays.
        dao.deleteBefore(15)
        assertEquals(listOf("save"), dao.getAll().map { it.event })
    }
}
