package com.dalsaren.worldroid.db.resource

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AppContextHolder

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ResourceDatabaseMigrationTest {

    @Test
    fun anOlderFileIsMigratedAndKeepsItsRows() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        val file = app.getDatabasePath("local_resource_db")
        file.parentFile?.mkdirs()
        // use closes the hand-made file before ResourceDatabase opens the same path.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `lottie_resource` (`id` TEXT NOT NULL, `resource_id` INTEGER NOT NULL, `download_path` TEXT NOT NULL, `storage_path` TEXT NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("INSERT INTO lottie_resource VALUES ('l1', 9, 'https://cdn/l1.zip', '/files/l1')")
            // Setting the SQLite user_version to 4 is what marks the file as older when it is
            // opened again.
            old.version = 4
        }

        val db = ResourceDatabase.get()
        assertEquals(listOf("l1"), db.lottieDao.getAll().map { it.id })
        assertEquals(emptyList<Any>(), db.todoDao.getAll())
    }
}
