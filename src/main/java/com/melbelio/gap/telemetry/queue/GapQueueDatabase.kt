/*
 * Declares a RoomDatabase subclass whose only accessor returns the GapQueueDao.
 */
package com.melbelio.gap.telemetry.queue

import androidx.annotation.Keep

import androidx.room.RoomDatabase
import unnamed.GapQueueDao

@Keep
abstract class GapQueueDatabase : RoomDatabase() {
    abstract fun queueDao(): GapQueueDao
}
