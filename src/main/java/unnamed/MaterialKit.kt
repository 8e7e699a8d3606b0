package unnamed

import com.dalsaren.worldroid.db.resource.ResourceDatabase

/** The app's holder of shared getters as the decompiled Java calls them (MaterialKit.resourceDatabase()). */
object MaterialKit {
    /** The resource database (db.resource.ResourceDatabase, version 13). */
    @JvmStatic
    fun resourceDatabase(): ResourceDatabase = ResourceDatabase.get()
}
