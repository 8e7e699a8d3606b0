/*
 * Builds a lazy holder's value from its numeric id. Only id 25 is handled: it builds the Room
 * resource database in the application context. Any other id throws IllegalArgumentException.
 */
package unnamed

import androidx.room.Room
import com.dalsaren.worldroid.db.resource.ResourceDatabase

/** A lazy value's initializer, chosen by [id]; 25: the resource database, with its migrations. */
class LazyInitializer(val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        // When the database is first opened, Room runs these one-step migrations in order from the
        // file's stored version; if they cannot reach the declared version, opening fails, since
        // no destructive fallback is set.
        25 -> Room.databaseBuilder(AppContextHolder.application, ResourceDatabase::class.java, "local_resource_db")
            .addMigrations(
                ResourceDatabase.migration1To2, ResourceDatabase.migration2To3, ResourceDatabase.migration3To4,
                ResourceDatabase.migration4To5, ResourceDatabase.migration5To6, ResourceDatabase.migration6To7,
                ResourceDatabase.migration7To8, ResourceDatabase.migration8To9, ResourceDatabase.migration9To10,
                ResourceDatabase.migration10To11, ResourceDatabase.migration11To12, ResourceDatabase.migration12To13,
            )
            .build()
        else -> throw IllegalArgumentException("LazyInitializer $id")
    }
}
