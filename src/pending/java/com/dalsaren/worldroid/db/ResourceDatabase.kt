/*
 * Declares the version 4 Room database over six local resource and widget entities, with one DAO
 * getter per entity type; go by each getter's return type. A single instance is built lazily,
 * under a lock, from App.appContext with three migrations registered.
 */
package com.dalsaren.worldroid.db

import resourcedb.StepMigration
import resourcedb.VersionMigration
import appwidget.AppWidget
import appwidget.AppWidgetDao
import diyresource.DiyLocalResource
import diyresource.DiyLocalResourceDao
import lottieresource.LottieLocalResource
import lottieresource.LottieLocalResourceDao
import savedwidget.SavedWidget
import savedwidget.SavedWidgetDao
import wallpaperresource.WallPaperLocalResource
import wallpaperresource.WallPaperLocalResourceDao
import widgetresource.WidgetLocalResource
import widgetresource.WidgetLocalResourceDao
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

@Database(
  entities = [
    WidgetLocalResource::class,
    LottieLocalResource::class, WallPaperLocalResource::class,
    SavedWidget::class,
    AppWidget::class, DiyLocalResource::class
  ], version = 4, exportSchema = false
)
abstract class ResourceDatabase : RoomDatabase() {
  abstract fun getThemeDao(): WidgetLocalResourceDao
  abstract fun getTextDao(): LottieLocalResourceDao
  abstract fun getLayoutDao(): WallPaperLocalResourceDao
  abstract fun getStickerDao(): SavedWidgetDao
  abstract fun getWidgetDao(): AppWidgetDao
  abstract fun getBulletinDao(): DiyLocalResourceDao

  companion object {
    /**
     * Room picks registered migrations by their own start and end versions, not by these property
     * names or by registration order, so an upgrade from version 1 needs a chain that reaches 4.
     */
    private val MIGRATION_1_2 = VersionMigration(1, 2)

    private var MIGRATION_2_3: Migration = StepMigration(0)

    private var MIGRATION_3_4: Migration = StepMigration(1)

    private const val DB_NAME = "local_resource_db"

    /**
     * There is no destructive fallback, so opening a database whose version no migration chain
     * covers makes Room throw instead of clearing data.
     */
    val db by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      Room
        .databaseBuilder(
          App.appContext,
          ResourceDatabase::class.java, DB_NAME
        )
        .addMigrations(MIGRATION_1_2)
        .addMigrations(MIGRATION_2_3)
        .addMigrations(MIGRATION_3_4)
        .build()
    }
  }
}
