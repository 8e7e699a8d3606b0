/*
 * Declares a DatabaseBase subclass whose only accessor returns the GapQueueDao.
 */
package com.melbelio.gap.telemetry.queue

import androidx.annotation.Keep

import unnamed.DatabaseBase
import unnamed.GapQueueDao

@Keep
abstract class GapQueueDatabase : DatabaseBase() {
    abstract fun queueDao(): GapQueueDao
}
