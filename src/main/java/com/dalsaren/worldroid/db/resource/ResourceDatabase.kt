/*
 * Declares the abstract database type, with fifteen abstract DAO properties that a concrete
 * subclass must supply and a companion of values shared by all instances. The companion holds one
 * thread-safe lazy value and one migration object for each version step from 1 up to 13.
 */
package com.dalsaren.worldroid.db.resource

import unnamed.WidgetDatabase
import unnamed.ControlResourceDao
import unnamed.DIYDao
import unnamed.DatabaseMigration
import unnamed.FriendDao
import unnamed.IconResourceDao
import unnamed.LazyInitializer
import unnamed.LottieResourceDao
import unnamed.MaterialResourceDao
import unnamed.MessageDao
import unnamed.ResourceDao
import unnamed.RoomDatabase
import unnamed.SavedWidgetDao
import unnamed.ThemeDao
import unnamed.TodoCategoryDao
import unnamed.TodoDao
import unnamed.WallpaperResourceDao
import unnamed.WidgetResourceDao
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED

abstract class ResourceDatabase : RoomDatabase() {

    abstract val resourceDao: ResourceDao

    abstract val materialDao: MaterialResourceDao

    abstract val iconDao: IconResourceDao

    abstract val wallpaperDao: WallpaperResourceDao

    abstract val controlDao: ControlResourceDao

    abstract val diyDao: DIYDao

    abstract val themeDao: ThemeDao

    abstract val friendDao: FriendDao

    abstract val messageDao: MessageDao

    abstract val todoDao: TodoDao

    abstract val widgetDao: WidgetResourceDao

    abstract val lottieDao: LottieResourceDao

    abstract val savedWidgetDao: SavedWidgetDao

    abstract val appWidgetDao: WidgetDatabase

    abstract val categoryDao: TodoCategoryDao

    companion object {

        /**
         * SYNCHRONIZED makes the first reader run the initializer under a lock, so concurrent
         * first reads get one instance, which is cached for every later read.
         */
        val lazyCodec = lazy(SYNCHRONIZED, LazyInitializer(25))

        // Third argument selects the migration steps to run.
        val migration1To2 = DatabaseMigration(1, 2, 13)

        /**
         * Together with the object above, these objects step their first two arguments from 1 to
         * 13 one version at a time, with no gap or overlap: each step ends where the next begins.
         */
        val migration2To3 = DatabaseMigration(2, 3, 14)

        val migration3To4 = DatabaseMigration(3, 4, 15)

        val migration4To5 = DatabaseMigration(4, 5, 16)

        val migration5To6 = DatabaseMigration(5, 6, 17)

        val migration6To7 = DatabaseMigration(6, 7, 18)

        val migration7To8 = DatabaseMigration(7, 8, 19)

        val migration8To9 = DatabaseMigration(8, 9, 20)

        val migration9To10 = DatabaseMigration(9, 10, 21)

        val migration10To11 = DatabaseMigration(10, 11, 10)

        val migration11To12 = DatabaseMigration(11, 12, 11)

        val migration12To13 = DatabaseMigration(12, 13, 12)

        /** The app's one resource database, built on first use. */
        @JvmStatic
        fun get(): ResourceDatabase = lazyCodec.value as ResourceDatabase
    }
}
