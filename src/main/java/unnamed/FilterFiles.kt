/*
 * The DIY filters' folder files: the filter-folder functions of the pending grab-bag object WidgetHelpers
 * (src/pending/java/unnamed/WidgetHelpers.kt), moved out as they stand; the built WidgetHelpers (LibraryNamesProfile.java)
 * hands its callers' WidgetHelpers.loadFilterConfig / WidgetHelpers.toFile on to them.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterConfig
import org.json.JSONObject
import java.io.File

/**
 * Reads a DIY filter from its folder. A filter.json gives the filter's type and params; without
 * one, the folder's first png becomes a lookup filter. uriToFile turns a resource uri into that
 * folder.
 */
object FilterFiles {

    /**
     * Returns null for a non-directory or when no png is found. The extension check ignores case,
     * so X.PNG counts.
     */
    fun findFirstFileInDir(dir: File): File? {
        if (!dir.isDirectory) return null
        val files = dir.walkTopDown()
            .filter { it.isFile }
            .filter { it.extension.equals("png", ignoreCase = true) }
            .toMutableList()
        // Sorting by file name alone, not by path, makes the choice stable across the whole tree.
        // For example, between a/b.png and z/a.png, z/a.png is picked.
        files.sortWith(compareBy { it.name })
        return files.firstOrNull()
    }

    /**
     * Uses the first filter.json the walk meets anywhere under dir. Every param value is read as a
     * string through optString, and a missing params object gives an empty map.
     */
    fun loadFilterConfig(dir: File): DiyFilterConfig {
        val configFile = if (dir.isDirectory) {
            dir.walkTopDown()
                .filter { it.isFile }
                .filter { it.name == "filter.json" }
                .firstOrNull()
        } else null
        if (configFile != null) {
            val json = JSONObject(configFile.readText())
            val paramsJson = json.optJSONObject("params")
            val params = buildMap {
                if (paramsJson != null) {
                    paramsJson.keys().forEach { key ->
                        put(key, paramsJson.optString(key))
                    }
                }
            }
            val type = json.optString("type")
            return DiyFilterConfig(type, params)
        }
        // Falls back to a lookup filter that names the first png, with intensity "1.0". When
        // neither file exists, error throws IllegalStateException.
        val file = findFirstFileInDir(dir)
        if (file != null) {
            val params = mapOf("lookupName" to file.name, "intensity" to "1.0")
            return DiyFilterConfig("lookup", params)
        }
        error("No filter.json or png found in " + dir.absolutePath)
    }

    fun loadLookupBitmap(dir: File, type: String?): Bitmap {
        // A non-blank type is treated as a file name to look for under dir. When no file matches,
        // or type is null or blank, the first png by name is used instead.
        val lookupFile = if (type != null && type.isNotBlank()) {
            val named = if (dir.isDirectory) {
                dir.walkTopDown()
                    .filter { it.name == type }
                    .filter { it.isFile }
                    .firstOrNull()
            } else null
            named ?: findFirstFileInDir(dir)
        } else {
            findFirstFileInDir(dir)
        }
        if (lookupFile != null) {
            // Setting inScaled to false keeps the lookup at its stored pixel size, with no density
            // scaling. A null from decodeFile means the file could not be decoded, and it throws.
            val options = BitmapFactory.Options().apply { inScaled = false }
            return BitmapFactory.decodeFile(lookupFile.absolutePath, options)
                ?: error("Failed to decode lookup: " + lookupFile.absolutePath)
        }
        error("Lookup png not found in " + dir.absolutePath)
    }

    /**
     * A uri that points at a directory is used as it is; one that points at a file yields its
     * parent folder. A uri without a path throws.
     */
    fun uriToFile(uri: Uri): File {
        val path = uri.path ?: error("Filter resource uri has no path: $uri")
        val f = File(path)
        if (f.isDirectory) return f
        return f.parentFile ?: error("Cannot resolve filter dir: $uri")
    }
}
