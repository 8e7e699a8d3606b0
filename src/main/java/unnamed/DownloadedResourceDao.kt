/*
 * Maps rows of one four-column table to entities and back, with each subclass supplying the table
 * name and the two conversions for its entity type. Reads prepare a statement on the connection
 * that performSuspending hands over and bind any key; readAll then finds the columns by name and
 * steps through every row, building entities through create. Writes go through insertAdapter,
 * whose bind takes the array from values and binds it by position. So create's parameter order,
 * values' array order and the INSERT column list must all stay id, resource_id, download_path,
 * storage_path.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * The DAO of one downloaded-resource table of the resource database (columns id, resource_id,
 * download_path, storage_path; what Room generates for each of them): [create] makes a row's
 * entity, [values] gives an entity's four columns in that order.
 */
abstract class DownloadedResourceDao<T : Any>(@JvmField val database: RoomDatabase, private val table: String) {

    /**
     * Called once per result row by readAll, with the four column values already read; the
     * subclass only wraps them in its entity.
     */
    protected abstract fun create(id: String, resourceId: Long, downloadPath: String, storagePath: String): T

    /**
     * Must return exactly four elements: a String id, a Number resource id, then the two paths as
     * Strings. Bind casts each by position, so any other array throws a ClassCastException or an
     * index error.
     */
    protected abstract fun values(entity: T): Array<Any>

    @JvmField
    val insertAdapter = object : EntityInsertAdapter<T>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `$table` (`id`,`resource_id`,`download_path`,`storage_path`) VALUES (?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: T) {
            val v = values(entity)
            statement.bindText(1, v[0] as String)
            // Statement parameters start at 1, so v[1], the resource id, goes to parameter 2. A
            // resourceId of 42 binds as the long 42 whatever Number type values returned.
            statement.bindLong(2, (v[1] as Number).toLong())
            statement.bindText(3, v[2] as String)
            statement.bindText(4, v[3] as String)
        }
    }

    /**
     * Column indices are looked up by name before stepping, so a SELECT * whose column order
     * differs from the INSERT still reads the right values; a missing column throws. Returns an
     * empty list when no row matches.
     */
    private fun readAll(statement: SQLiteStatement): List<T> {
        val id = getColumnIndexOrThrow(statement, "id")
        val resourceId = getColumnIndexOrThrow(statement, "resource_id")
        val downloadPath = getColumnIndexOrThrow(statement, "download_path")
        val storagePath = getColumnIndexOrThrow(statement, "storage_path")
        val list = ArrayList<T>()
        while (statement.step()) {
            list.add(create(statement.getText(id), statement.getLong(resourceId), statement.getText(downloadPath), statement.getText(storagePath)))
        }
        return list
    }

    /**
     * Read-only and outside a transaction, as are the other two reads. Returns every row in
     * whatever order SQLite gives them; an empty table yields an empty list.
     */
    suspend fun getAll(): List<T> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM $table").use { readAll(it) }
        }

    /**
     * Collects all matching rows and keeps the first, returning null when no row has this id.
     */
    suspend fun getById(id: String): T? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM $table WHERE id = ?").use {
                it.bindText(1, id)
                readAll(it).firstOrNull()
            }
        }

    /**
     * LIMIT 1 has no ORDER BY here, so when several rows share the resource id, which of them
     * comes back is not defined; returns null when there is none.
     */
    suspend fun getByResourceId(resourceId: Long): T? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM $table WHERE resource_id = ? LIMIT 1").use {
                it.bindLong(1, resourceId)
                readAll(it).firstOrNull()
            }
        }

    /**
     * The flags ask for a writable connection with the block run inside a transaction.
     */
    suspend fun insert(entity: T) {
        performSuspending(database, false, true) { insertAdapter.insert(it, entity) }
    }

    /**
     * The whole list is written in a single transaction, so an exception on any row propagates and
     * the transaction is rolled back.
     */
    suspend fun insertAll(entities: List<T>) {
        performSuspending(database, false, true) { insertAdapter.insert(it, entities) }
    }

    /**
     * One step executes the DELETE; an id with no row deletes nothing and raises no error.
     */
    suspend fun delete(id: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM $table WHERE id = ?").use {
                it.bindText(1, id)
                it.step()
            }
        }
    }
}

/**
 * Each subclass below only fixes its table name and maps its entity's four properties in the
 * shared column order, so every one of these tables must have the same four columns.
 */
class WidgetResourceDao(database: RoomDatabase) : DownloadedResourceDao<WidgetResource>(database, "widget_resource") {
    override fun create(id: String, resourceId: Long, downloadPath: String, storagePath: String) = WidgetResource(id, resourceId, downloadPath, storagePath)
    override fun values(entity: WidgetResource): Array<Any> = arrayOf(entity.id, entity.resourceId, entity.downloadPath, entity.storagePath)
}

class LottieResourceDao(database: RoomDatabase) : DownloadedResourceDao<LottieResource>(database, "lottie_resource") {
    override fun create(id: String, resourceId: Long, downloadPath: String, storagePath: String) = LottieResource(id, resourceId, downloadPath, storagePath)
    override fun values(entity: LottieResource): Array<Any> = arrayOf(entity.id, entity.resourceId, entity.downloadPath, entity.storagePath)
}

class WallpaperResourceDao(database: RoomDatabase) : DownloadedResourceDao<WallpaperResource>(database, "wallpaper_resource") {
    override fun create(id: String, resourceId: Long, downloadPath: String, storagePath: String) = WallpaperResource(id, resourceId, downloadPath, storagePath)
    override fun values(entity: WallpaperResource): Array<Any> = arrayOf(entity.id, entity.resourceId, entity.downloadPath, entity.storagePath)
}

/** The DIY editor's downloaded resources (diy_res). */
class DIYDao(database: RoomDatabase) : DownloadedResourceDao<DiyResource>(database, "diy_res") {
    override fun create(id: String, resourceId: Long, downloadPath: String, storagePath: String) = DiyResource(id, resourceId, downloadPath, storagePath)
    override fun values(entity: DiyResource): Array<Any> = arrayOf(entity.id, entity.resourceId, entity.downloadPath, entity.storagePath)
}

/** The DIY editor's downloaded filters (diy_filter). */
class ResourceDao(database: RoomDatabase) : DownloadedResourceDao<DiyFilterResource>(database, "diy_filter") {
    override fun create(id: String, resourceId: Long, downloadPath: String, storagePath: String) = DiyFilterResource(id, resourceId, downloadPath, storagePath)
    override fun values(entity: DiyFilterResource): Array<Any> = arrayOf(entity.id, entity.resourceId, entity.downloadPath, entity.storagePath)
}

class MaterialResourceDao(database: RoomDatabase) : DownloadedResourceDao<ThemeMaterialResource>(database, "theme_material_resource") {
    override fun create(id: String, resourceId: Long, downloadPath: String, storagePath: String) = ThemeMaterialResource(id, resourceId, downloadPath, storagePath)
    override fun values(entity: ThemeMaterialResource): Array<Any> = arrayOf(entity.id, entity.resourceId, entity.downloadPath, entity.storagePath)
}

/** A theme's wallpapers (theme_wallpaper_resource). */
class ThemeDao(database: RoomDatabase) : DownloadedResourceDao<ThemeWallpaperResource>(database, "theme_wallpaper_resource") {
    override fun create(id: String, resourceId: Long, downloadPath: String, storagePath: String) = ThemeWallpaperResource(id, resourceId, downloadPath, storagePath)
    override fun values(entity: ThemeWallpaperResource): Array<Any> = arrayOf(entity.id, entity.resourceId, entity.downloadPath, entity.storagePath)
}

class IconResourceDao(database: RoomDatabase) : DownloadedResourceDao<ThemeIconResource>(database, "theme_icon_resource") {
    override fun create(id: String, resourceId: Long, downloadPath: String, storagePath: String) = ThemeIconResource(id, resourceId, downloadPath, storagePath)
    override fun values(entity: ThemeIconResource): Array<Any> = arrayOf(entity.id, entity.resourceId, entity.downloadPath, entity.storagePath)
}

class ControlResourceDao(database: RoomDatabase) : DownloadedResourceDao<ControlCenterResource>(database, "control_center_resource") {
    override fun create(id: String, resourceId: Long, downloadPath: String, storagePath: String) = ControlCenterResource(id, resourceId, downloadPath, storagePath)
    override fun values(entity: ControlCenterResource): Array<Any> = arrayOf(entity.id, entity.resourceId, entity.downloadPath, entity.storagePath)
}
