package unnamed

// Library classes used by the data layer (databases, telemetry) under the names its code calls.

typealias RoomDatabase = androidx.room.RoomDatabase
typealias InvalidationTracker = androidx.room.InvalidationTracker

/** kotlin.Lazy as the code names it; LazyFactory.create is kotlin's lazy(). */
typealias LazyValue = Lazy<Any?>

object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
