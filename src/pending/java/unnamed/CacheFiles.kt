/*
 * Manages cache files under the app's external Documents directory. Content from a Uri is copied
 * into timestamped files in cache/diy subfolders. Single files and whole folders can be deleted,
 * and releaseCache empties cache, audio_cache and album_cache. releaseCache decrements the shared
 * activeCount and clears only when it reaches zero, sparing diy and diy_session while sessionCount
 * is positive. The diy folder getters create their directories on demand, so the returned File can
 * be written to at once.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger

object CacheFiles {

    /**
     * Count of active cache users. releaseCache decrements it and clears only when it falls to
     * zero.
     */
    @JvmField val activeCount = AtomicInteger(0)
    /**
     * While above zero, releaseCache leaves the diy and diy_session folders in place.
     */
    @JvmField val sessionCount = AtomicInteger(0)

    /** 删除 diy 缓存目录和 diy_session 目录 */
    fun clearDiyCache() {
        val diyDir = getDiyCacheDir()
        if (diyDir.exists()) {
            deleteRecursively(diyDir)
        }
        val sessionDir = File("${AppContextHolder.appContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/cache/diy_session")
        if (sessionDir.exists()) {
            deleteRecursively(sessionDir)
        }
    }

    /**
     * 复制文件。
     */
    fun copyFile(source: File, destination: File) {
        FileInputStream(source).use { input ->
            FileOutputStream(destination).use { output ->
                val buffer = ByteArray(1024)
                var length: Int
                // read returns -1 at end of stream, which ends the loop, and data is copied in
                // 1024-byte chunks.
                while (input.read(buffer).also { length = it } > 0) {
                    output.write(buffer, 0, length)
                }
            }
        }
    }

    /**
     * 将 uri 指向的内容复制到 diy 缓存子目录，返回新文件的绝对路径，失败时返回 null。
     * flags 含 0x10 时子目录为 "original"。
     */
    fun copyUriToCache(
        context: Context,
        uri: Uri,
        prefix: String,
        diySubDir: String,
        flags: Int
    ): String? {
        // Bit 0x10 replaces the requested subfolder with original, so flags 0x18 writes into
        // diy/original.
        val subDir = if ((flags and 0x10) != 0) "original" else diySubDir
        // 1. 从本地文件路径取扩展名
        val hashValue: String? = when (uri.scheme) {
            "file" -> uri.path?.let { File(it).hash() }
            "", null -> File(uri.toString()).hash()
            else -> null
        }
        // The extension comes from the first source that yields a non-blank name of at most eight
        // characters. The order is the local file, then the MIME type, then the display name, and
        // finally png.
        var extension: String = hashValue
            ?.let { getExtension(it) }
            ?.takeIf { it.isNotBlank() }
            ?: run {
                // 2. MIME 类型
                val mimeType = context.contentResolver.getType(uri)
                mimeType
                    ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
                    ?.let { getExtension(it) }
                    ?.takeIf { it.isNotBlank() }
                    ?: run {
                        // 3. URI 的显示名称
                        runCatching {
                            // Errors from the query are caught by runCatching, so the lookup falls
                            // through to the png default.
                            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                                ?.use { cursor ->
                                    if (cursor.moveToFirst()) {
                                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                        if (nameIndex >= 0) cursor.getString(nameIndex) else null
                                    } else null
                                }
                        }.getOrNull()
                            ?.substringAfterLast('.', "")
                            ?.let { getExtension(it) }
                            ?.takeIf { it.isNotBlank() }
                            ?: "png" // 4. 后备 png.
                    }
            }

        val cacheDir = getDiyCacheSubDir(subDir)
        // A millisecond timestamp after the prefix separates copies with the same prefix, as in
        // prefix_<millis>.jpg.
        val newFilePath = File(cacheDir, "${prefix}_${System.currentTimeMillis()}.$extension")

        return try {
            // Only content, file and scheme-less Uris are opened. A missing file or any other
            // scheme returns null before an output file is created.
            val inputStream = when (uri.scheme) {
                "content" -> context.contentResolver.openInputStream(uri)
                "file" -> uri.path
                    ?.let { File(it) }
                    ?.takeIf { it.exists() }
                    ?.let { FileInputStream(it) }
                "", null -> File(uri.toString())
                    .takeIf { it.exists() }
                    ?.let { FileInputStream(it) }
                else -> null
            } ?: return null
            inputStream.use { FileOutputStream(newFilePath).use { inputStream.copy(it) } }
            newFilePath.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            // A partly written file is removed, so a failed copy leaves nothing in the cache.
            newFilePath.delete()
            null
        }
    }

    /**
     * Removes only plain files and keeps every directory in the tree, so the folder structure
     * survives.
     */
    fun deleteContents(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteContents(it) }
            return
        }
        file.delete()
    }

    /**
     * Children go first, because File.delete fails on a non-empty directory.
     */
    fun deleteRecursively(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteRecursively(it) }
        }
        file.delete()
    }

    /**
     * 删除外部文件目录下的指定文件。
     *
     * @param pos 相对于外部文件目录的路径
     */
    fun deleteExternalFile(pos: String) {
        val filePath = File(AppContextHolder.appContext.getExternalFilesDir(null)?.path + File.separator + pos)
        if (filePath.exists()) {
            filePath.delete()
        }
    }


    fun getDiyCacheDir(): File {
        val dir = File("${AppContextHolder.appContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/cache/diy")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    fun getDiyCacheSubDir(subDir: String): File {
        val dir = File(getDiyCacheDir(), subDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    fun isInDir(path: String?, subDir: String): Boolean {
        if (path.isNullOrBlank()) return false
        val dir = getDiyCacheSubDir(subDir).absolutePath
        val filePath = File(path).absolutePath
        // The separator check stops sibling folders from matching by prefix. With dir ending in
        // diy/original, a path under diy/original2 is rejected.
        return filePath == dir || filePath.startsWith(dir + File.separator)
    }

    fun getExtension(value: String): String? {
        // For example, " .PNG" becomes png. An empty result or one longer than eight characters
        // gives null.
        val normalized = value.trim().trimStart('.').lowercase()
        return normalized.takeIf { it.isNotBlank() && it.length <= 8 }
    }

    fun copyUriToOriginalCache(context: Context, uri: Uri, flags: Int): String? {
        val prefix = if ((flags and 4) != 0) "diy_original" else "diy_sticker"
        // Flags 8 lacks bit 0x10, so the subfolder is the original argument passed here.
        return copyUriToCache(context, uri, prefix, "original", 8)
    }

    fun releaseCache(force: Boolean) {
        // Only the local value is clamped at zero, so an extra release still counts as idle.
        val active = activeCount.decrementAndGet().coerceAtLeast(0)

        if (force && active == 0) {
            // 若有活跃 session，只删除 diy 与 diy_session 以外的内容
            val dir = File("${AppContextHolder.appContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/cache")
            if (dir.exists()) {
                // Active sessions keep diy and diy_session. Other children are emptied, but their
                // folders stay.
                if (sessionCount.get() > 0) {
                    dir.listFiles()?.forEach { child ->
                        if (child.name != "diy" && child.name != "diy_session") deleteContents(child)
                    }
                } else {
                    deleteContents(dir)
                }
            }
            val dir1 = File("${AppContextHolder.appContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/audio_cache")
            if (dir1.exists()) {
                deleteContents(dir1)
            }
            val dir2 = File("${AppContextHolder.appContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/album_cache")
            if (dir2.exists()) {
                deleteContents(dir2)
            }
        }
    }

    /**
     * Null or empty paths are ignored, and deletion errors are printed rather than thrown.
     */
    fun deleteFile(path: String?) {
        if (!path.isNullOrEmpty()) {
            try {
                val file = File(path)
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
