/*
 * Declares the single-table Room database for Record rows and builds one instance lazily, under a
 * lock, from the application context.
 */
package com.melbelio.statistic.db

import recorddb.Record
import recorddata.RecordDao
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.AppContextHolder

@Database(entities = [Record::class], version = 1, exportSchema = false)
abstract class RecordDataBase : RoomDatabase() {
  abstract fun getRecordDao(): RecordDao

  companion object {

    private const val DB_NAME = "record_db"

    /**
     * The destructive fallback means that a version change without a migration wipes the stored
     * records.
     */
    val db by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      Room
        .databaseBuilder(
          AppContextHolder.application,
          RecordDataBase::class.java, DB_NAME
        )
        .fallbackToDestructiveMigration()
        .build()
    }
  }
}
