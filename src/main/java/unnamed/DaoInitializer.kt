/*
 * Maps an index to a new DAO instance over the given database, letting one function type stand for
 * fifteen different DAO constructors.
 */
package unnamed

import androidx.room.RoomDatabase

/** Builds the resource database's DAO that [id] names (the lazy holders of ResourceDatabase_Impl). */
class DaoInitializer(val database: RoomDatabase, val id: Int) : () -> Any {
    /**
     * Each invoke builds a fresh object, with no caching here; an id outside 0 to 14 throws
     * IllegalArgumentException naming the id, at invoke time rather than at construction.
     */
    override fun invoke(): Any = when (id) {
        0 -> MaterialResourceDao(database)
        1 -> FriendDao_Impl(database)
        2 -> ThemeDao(database)
        3 -> MessageDao_Impl(database)
        4 -> ControlResourceDao(database)
        5 -> TodoCategoryDao(database)
        6 -> WidgetDatabase(database)
        7 -> LottieResourceDao(database)
        8 -> WallpaperResourceDao(database)
        9 -> SavedWidgetDao(database)
        10 -> DIYDao(database)
        11 -> TodoDao(database)
        12 -> IconResourceDao(database)
        13 -> WidgetResourceDao(database)
        14 -> ResourceDao(database)
        else -> throw IllegalArgumentException("DaoInitializer $id")
    }
}
