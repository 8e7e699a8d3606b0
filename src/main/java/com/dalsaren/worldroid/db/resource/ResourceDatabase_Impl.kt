/*
 * Concrete database class that hands out every DAO through a lazily built, cached holder. It also
 * gives the base class its open delegate, the tables to clear and to watch for changes, and empty
 * sets of automatic migrations and type converters. The same fifteen table names appear, in the
 * same order, in both the clear call and the tracker call.
 */
package com.dalsaren.worldroid.db.resource

import androidx.room.RoomOpenDelegate
import unnamed.WidgetDatabase
import unnamed.ControlResourceDao
import unnamed.DIYDao
import unnamed.DaoInitializer
import unnamed.FriendDao
import unnamed.IconResourceDao
import unnamed.InvalidationTracker
import unnamed.LottieResourceDao
import unnamed.MaterialResourceDao
import unnamed.MessageDao
import unnamed.ResourceDao
import unnamed.ResourceDatabaseOpenDelegate
import unnamed.SavedWidgetDao
import unnamed.ThemeDao
import unnamed.TodoCategoryDao
import unnamed.TodoDao
import unnamed.WallpaperResourceDao
import unnamed.WidgetResourceDao
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass

class ResourceDatabase_Impl : ResourceDatabase() {

    companion object {

        const val version = 0
    }

    // DAOs are created lazily on first access.
    val _materialDao = lazy(DaoInitializer(this, 0))

    /**
     * Every holder calls lazy without a thread-safety mode, so Kotlin's default synchronized mode
     * applies: concurrent first reads build one DAO, and later reads return the cached one. Each
     * holder passes this database and a different integer, 0 through 14 across the fifteen
     * holders.
     */
    val _todoDao = lazy(DaoInitializer(this, 11))

    val _iconDao = lazy(DaoInitializer(this, 12))

    val _widgetDao = lazy(DaoInitializer(this, 13))

    val _resourceDao = lazy(DaoInitializer(this, 14))

    val _friendDao = lazy(DaoInitializer(this, 1))

    val _themeDao = lazy(DaoInitializer(this, 2))

    val _messageDao = lazy(DaoInitializer(this, 3))

    val _controlDao = lazy(DaoInitializer(this, 4))

    val _categoryDao = lazy(DaoInitializer(this, 5))

    val _appWidgetDao = lazy(DaoInitializer(this, 6))

    val _lottieDao = lazy(DaoInitializer(this, 7))

    val _wallpaperDao = lazy(DaoInitializer(this, 8))

    val _savedWidgetDao = lazy(DaoInitializer(this, 9))

    val _diyDao = lazy(DaoInitializer(this, 10))

    /**
     * Reading value forces the holder on first use. The cast throws ClassCastException if the
     * initializer returned another type. Every getter below follows the same pattern with its own
     * holder.
     */
    override val resourceDao: ResourceDao
        get() = this._resourceDao.value as ResourceDao

    override val diyDao: DIYDao
        get() = this._diyDao.value as DIYDao

    /**
     * Builds a new delegate bound to this database on every call; nothing here keeps it.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        return ResourceDatabaseOpenDelegate(this)
    }

    override val themeDao: ThemeDao
        get() = this._themeDao.value as ThemeDao

    override val friendDao: FriendDao
        get() = this._friendDao.value as FriendDao

    override val messageDao: MessageDao
        get() = this._messageDao.value as MessageDao

    override val todoDao: TodoDao
        get() = this._todoDao.value as TodoDao

    override val controlDao: ControlResourceDao
        get() = this._controlDao.value as ControlResourceDao

    override val widgetDao: WidgetResourceDao
        get() = this._widgetDao.value as WidgetResourceDao

    override val wallpaperDao: WallpaperResourceDao
        get() = this._wallpaperDao.value as WallpaperResourceDao

    override val lottieDao: LottieResourceDao
        get() = this._lottieDao.value as LottieResourceDao

    override val savedWidgetDao: SavedWidgetDao
        get() = this._savedWidgetDao.value as SavedWidgetDao

    override val appWidgetDao: WidgetDatabase
        get() = this._appWidgetDao.value as WidgetDatabase

    override val categoryDao: TodoCategoryDao
        get() = this._categoryDao.value as TodoCategoryDao

    override val iconDao: IconResourceDao
        get() = this._iconDao.value as IconResourceDao

    override val materialDao: MaterialResourceDao
        get() = this._materialDao.value as MaterialResourceDao

    /**
     * Lists the same fifteen tables, in the same order, as createInvalidationTracker. A table
     * added to the schema has to go into both lists to be both cleared and observed.
     */
    override fun clearAllTables() {
        performClear(true, "widget_resource", "lottie_resource", "wallpaper_resource", "saved_widget_entity", "app_widget_entity", "diy_res", "diy_filter", "friend_info", "message_entity", "todo_category", "todo_entity", "theme_material_resource", "theme_wallpaper_resource", "theme_icon_resource", "control_center_resource")
    }

    /**
     * The specs argument is ignored and a new empty list is returned, so no automatic migrations
     * come from this class.
     */
    override fun createAutoMigrations(specs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    /**
     * Both maps stay empty, so no shadow tables or views are tracked; only the fifteen named
     * tables can trigger invalidation.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = LinkedHashMap<String, String>()
        val viewTables = LinkedHashMap<String, Set<String>>()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "widget_resource", "lottie_resource", "wallpaper_resource", "saved_widget_entity", "app_widget_entity", "diy_res", "diy_filter", "friend_info", "message_entity", "todo_category", "todo_entity", "theme_material_resource", "theme_wallpaper_resource", "theme_icon_resource", "control_center_resource")
    }

    /**
     * Empty, in line with the empty automatic-migration list above.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return LinkedHashSet()
    }

    /**
     * The keys are the fifteen DAO classes, one for each lazy holder. All of them share a single
     * empty list, so none requires a type converter, and the LinkedHashMap keeps them in insertion
     * order.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        val vector = emptyList<KClass<*>>()
        map[MaterialResourceDao::class] = vector
        map[TodoDao::class] = vector
        map[IconResourceDao::class] = vector
        map[WidgetResourceDao::class] = vector
        map[ResourceDao::class] = vector
        map[FriendDao::class] = vector
        map[ThemeDao::class] = vector
        map[MessageDao::class] = vector
        map[ControlResourceDao::class] = vector
        map[TodoCategoryDao::class] = vector
        map[WidgetDatabase::class] = vector
        map[LottieResourceDao::class] = vector
        map[WallpaperResourceDao::class] = vector
        map[SavedWidgetDao::class] = vector
        map[DIYDao::class] = vector
        return map
    }
}
