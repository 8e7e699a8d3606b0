/*
 * Copies images picked by the user into a per-app documents cache and manages that cache.
 * saveDiyImage feeds saveUriToFile, which works out a file extension, places the file through
 * getCacheSubdir and getDiyCacheDir, and copies the source stream into it. The companion also
 * reads protobuf wire-format fields into unknown-field stores, maps modality and collection
 * descriptors, and builds typefaces. The integer type only changes toString, and the companion
 * holds shared preset instances plus a mutable cachedTypeface. Several interface overrides throw,
 * so callers may use only the implemented ones.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import com.appsflyer.attribution.AppsFlyerRequestListener

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class CacheFileHelper(val type: Int) : kotlin.coroutines.f, AppsFlyerRequestListener,
    ByteRangeCopier, ValueSupplier, TrackOutputHost, TypedElement {

    /**
     * Both arguments are ignored, and the instance always gets type 27.
     */
    constructor(config: HostConfig, state: HostState) : this(27)

    override fun track(id: Int, trackType: Int): TrackWriter {
        throw UnsupportedOperationException()
    }

    /**
     * Calls UploadFlagSupplier's get first, then reads the long flag (default 1000) and narrows it
     * to Int.
     */
    override fun getMaxErrorEventsPerDay(): Any {
        UploadFlagSupplier.instance.get()
        return (MeasurementFlags.factory.longFlag(1000L, "measurement.upload.max_error_events_per_day", 69).get() as Long).toInt()
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    /**
     * A null bytes, a negative length, or offset plus length past the end makes arraycopy or the
     * allocation throw; for example, 10 bytes with offset 2 and length 3 returns elements 2 to 4.
     */
    override fun copyOfRange(bytes: ByteArray?, offset: Int, length: Int): ByteArray? {
        val result = ByteArray(length)
        System.arraycopy(bytes, offset, result, 0, length)
        return result
    }

    override fun seekMap(seekIndex: SeekIndex) {
        throw UnsupportedOperationException()
    }

    override fun getType(): ElementType {
        throw IllegalStateException("This method should not be called")
    }

    override fun toString(): String {
        // Only type 13 has a custom name; every other type uses the default Object text.
        return when (type) {
            13 -> {
                "CompositionErrorContext"
            }
            else -> {
                super.toString()
            }
        }
    }

    companion object {
        var cachedTypeface: TypefaceHolder? = null

        /**
         * The presets are built once, when the companion initializes, and are shared by all
         * callers.
         */
        val typeFive = CacheFileHelper(5)
        val typeEight = CacheFileHelper(8)
        val typeTwentyNine = CacheFileHelper(29)
        val typeSeven = CacheFileHelper(7)
        val typeOne = CacheFileHelper(1)
        val typeTwo = CacheFileHelper(2)

        fun getDiyCacheDir(): File {
            // The path is built as a string from the external Documents directory, and missing
            // folders are created on every call.
            val dir = File("${AppContextHolder.get().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/cache/diy")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        }


        fun clearDiyCache() {
            // getDiyCacheDir recreates the folder before the exists check, so the check passes and
            // the folder is then deleted; it comes back on the next getDiyCacheDir call.
            val cacheDir = getDiyCacheDir()
            if (cacheDir.exists()) {
                deleteRecursively(cacheDir)
            }

            // The sibling diy_session folder is removed as well, when present.
            val oldSessionDir = File("${AppContextHolder.get().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/cache/diy_session")
            if (oldSessionDir.exists()) {
                deleteRecursively(oldSessionDir)
            }
        }

        fun getCacheSubdir(name: String): File {
            val dir = File(getDiyCacheDir(), name)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        }

        /**
         * Side effect: the expected subdir is created if missing. The paths are compared as text,
         * and the separator suffix stops ".../original2" from matching "original".
         */
        fun isInsideDirectory(path: String?, expectedDirName: String): Boolean {
            if (path.isNullOrBlank()) return false
            val expectedPath = getCacheSubdir(expectedDirName).absolutePath
            val actualPath = File(path).absolutePath
            return actualPath == expectedPath || actualPath.startsWith(expectedPath + File.separator)
        }

        fun saveDiyImage(context: Context, uri: Uri, saveType: Int): String? {
            // Bit 0x4 picks the prefix. The passed 0x8 lacks bit 0x10, and subdirName is already
            // "original", so the file always lands in "original".
            val filenamePrefix = if (saveType and 0x4 != 0) "diy_original" else "diy_sticker"
            return saveUriToFile(context, uri, filenamePrefix, "original", 0x8)
        }

        fun saveUriToFile(
            context: Context,
            uri: Uri,
            filenamePrefix: String,
            subdirName: String,
            saveType: Int
        ): String? {
            // Bit 0x10 forces the "original" folder whatever subdirName says.
            val dirName = if (saveType and 0x10 != 0) "original" else subdirName

            // Get extension from the URI path first
            var extension: String? = null
            // Only file URIs and scheme-less strings yield an extension from their path; content
            // URIs go straight to the MIME lookup below.
            when (uri.scheme) {
                "file" -> {
                    uri.path?.let { extension = File(it).extension }
                }
                "" -> {
                    extension = File(uri.toString()).extension
                }
                null -> {
                    extension = File(uri.toString()).extension
                }
            }
            // getFileExtension rejects suffixes longer than 8 characters, so such a suffix becomes
            // null and falls through to the MIME lookup.
            if (!extension.isNullOrEmpty()) {
                extension = getFileExtension(extension!!)
            }
            if (extension.isNullOrEmpty()) {
                val mimeType = context.contentResolver.getType(uri)
                // MimeTypeMap turns, for example, "image/jpeg" into "jpg".
                extension = mimeType?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
                if (extension != null) {
                    extension = getFileExtension(extension!!)
                }
                if (extension.isNullOrEmpty()) {
                    // runCatching turns provider errors into a null display name, so the code
                    // moves on to the png fallback instead of failing.
                    val displayName: String? = runCatching {
                        context.contentResolver.query(
                            uri,
                            arrayOf(OpenableColumns.DISPLAY_NAME),
                            null, null, null
                        )?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                if (nameIndex >= 0) cursor.getString(nameIndex) else null
                            } else {
                                null
                            }
                        }
                    }.getOrNull()

                    if (!displayName.isNullOrEmpty()) {
                        // A name with no dot gives "", which getFileExtension turns into null;
                        // "Photo.JPEG" gives "jpeg".
                        displayName?.substringAfterLast('.', "")?.let {
                            extension = getFileExtension(it)
                        }
                    }
                    if (extension.isNullOrEmpty()) {
                        extension = "png"
                    }
                }
            }

            val subdir = getCacheSubdir(dirName)
            val file = File(subdir, "${filenamePrefix}_${System.currentTimeMillis()}.$extension")

            return try {
                // Any other scheme, or a missing source, returns null before FileOutputStream
                // runs, so no target file is created.
                val inputStream = when {
                    uri.scheme == ContentResolver.SCHEME_CONTENT -> {
                        context.contentResolver.openInputStream(uri) ?: return null
                    }
                    uri.scheme == "file" -> {
                        val path = uri.path ?: return null
                        val sourceFile = File(path)
                        if (!sourceFile.exists()) return null
                        sourceFile.inputStream()
                    }
                    uri.scheme == "" || uri.scheme == null -> {
                        val sourceFile = File(uri.toString())
                        if (!sourceFile.exists()) return null
                        sourceFile.inputStream()
                    }
                    else -> return null
                }
                // use closes both streams, even when the copy throws.
                inputStream.use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output)
                    }
                }
                file.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                // Removes a partly written copy, so a failed save leaves no file behind and the
                // caller gets null.
                file.delete()
                null
            }
        }

        fun deleteFileQuietly(filePath: String?) {
            // Null or empty paths are a no-op, and the result of delete is ignored.
            if (filePath.isNullOrEmpty()) return
            try {
                val file = File(filePath)
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Trims, strips leading dots and lowercases; for example, " .PNG " gives "png", while "."
         * or a 9-character suffix gives null.
         */
        private fun getFileExtension(filename: String?): String? {
            if (filename.isNullOrEmpty()) return null
            return filename
                .trim()
                .trimStart('.')
                .lowercase()
                .takeIf { it.isNotEmpty() && it.length <= 8 }
        }

        fun deleteRecursively(dir: File) {
            // Children are deleted first, because File.delete removes only empty folders; a null
            // listFiles is skipped and failed deletes are ignored.
            if (dir.isDirectory) {
                dir.listFiles()?.forEach { file ->
                    deleteRecursively(file)
                }
            }
            dir.delete()
        }

        /**
         * Finds the mutable counterpart by fully qualified name and resolves it in the same module
         * as the input; a type with no mapping throws IllegalArgumentException.
         */
        fun toMutableClass(otType: ClassDescriptorRef): ClassDescriptorRef {
            val kClass = DescriptorNames.fqNameOf(otType)
            val mutableClass = CollectionClassMap.mutableClassOf(kClass)
                ?: throw IllegalArgumentException("Given class $otType is not a read-only collection")
            return BuiltInsLookup.forClass(otType).module().findClass(mutableClass)
        }

        fun getUnknownFields(messageLite: Any): UnknownFieldStore {
            val message = messageLite as ProtoMessage
            var fields = message.unknownFields
            // EMPTY is compared by identity and swapped for a fresh store on the message, so
            // writes never go into the shared empty instance.
            if (fields === UnknownFieldStore.EMPTY) {
                fields = UnknownFieldStore.create()
                message.unknownFields = fields
            }
            return fields
        }

        // Reads the field at the reader's current tag and stores it in the given unknown-field store.
        @Throws(IOException::class)
        fun skipField(depth: Int, reader: FieldReader, target: Any): Boolean {
            val input = reader.input as FieldInput
            val tag = reader.tag
            // The low 3 bits are the wire type and the rest is the field number; tag 26 gives
            // field 3 with wire type 2. Each put rebuilds the tag from the field number and the
            // wire type.
            val fieldNumber = tag ushr 3
            val wireType = tag and 7
            return when (wireType) {
                0 -> {
                    reader.requireWireType(0)
                    val value = input.readVarint64()
                    (target as UnknownFieldStore).put(fieldNumber shl 3, value)
                    true
                }
                1 -> {
                    reader.requireWireType(1)
                    val value = input.readFixed64()
                    (target as UnknownFieldStore).put((fieldNumber shl 3) or 1, value)
                    true
                }
                2 -> {
                    val bytes = reader.readBytes()
                    (target as UnknownFieldStore).put((fieldNumber shl 3) or 2, bytes)
                    true
                }
                // Start group: the nested fields go into a fresh store, with nesting capped at
                // depth 100.
                3 -> {
                    val group = UnknownFieldStore.create()
                    val groupTag = fieldNumber shl 3
                    val nextDepth = depth + 1
                    if (nextDepth < 100) {
                        // Reads the group's fields until its end tag.
                        while (reader.nextFieldNumber() != Int.MAX_VALUE && skipField(nextDepth, reader, group)) {
                        }
                        // The end tag must be the group tag with wire type 4; for field 2,
                        // groupTag is 16 and the end tag must be 20.
                        if ((groupTag or 4) == reader.tag) {
                            if (group.isMutable) {
                                // The group is made immutable before it is stored in the parent.
                                group.isMutable = false
                            }
                            (target as UnknownFieldStore).put(groupTag or 3, group)
                            true
                        } else {
                            ProtoErrors.invalid("Protocol message end-group tag did not match expected tag.")
                            false
                        }
                    } else {
                        ProtoErrors.invalid("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                        false
                    }
                }
                4 -> {
                    // At depth above 0 an end tag just ends the enclosing group loop; at depth 0
                    // there is no open group, so it is reported as invalid.
                    if (depth != 0) {
                        false
                    } else {
                        ProtoErrors.invalid("Protocol message end-group tag did not match expected tag.")
                        false
                    }
                }
                5 -> {
                    reader.requireWireType(5)
                    val value = input.readFixed32()
                    (target as UnknownFieldStore).put(5 or (fieldNumber shl 3), value)
                    true
                }
                else -> {
                    ProtoErrors.invalidWireType()
                    false
                }
            }
        }

        fun toKotlinModality(modality: ProtoModality?): ClassModality {
            return when (modality) {
                ProtoModality.FINAL -> ClassModality.FINAL
                ProtoModality.SEALED -> ClassModality.SEALED
                ProtoModality.OPEN -> ClassModality.OPEN
                ProtoModality.ABSTRACT -> ClassModality.ABSTRACT
                else -> ClassModality.FINAL
            }
        }

        fun createTypeface(fontFamily: String?, weight: TextFontWeight, style: Int): Typeface {
            // The DEFAULT shortcut needs all three defaults at once; otherwise a non-null family,
            // even an empty one, goes to create.
            if (style == 0 && weight == TextFontWeight.Normal && fontFamily.isNullOrEmpty()) {
                return Typeface.DEFAULT

            } else {
                // Only style 1 is italic; null family, Bold and style 1 give DEFAULT at bold
                // weight, italic.
                return Typeface.create(
                    if (fontFamily != null) Typeface.create(fontFamily, Typeface.NORMAL) else Typeface.DEFAULT,
                    weight.weight,
                    style == 1
                )
            }
        }

    }

    suspend fun resetBubblesEveryDay(context: Context) {
        // The unique work named "BubblesEveryDayReset" is cancelled only when hasItems is false;
        // otherwise it is left scheduled.
        if (!hasItems()) {
            ScheduledWork.getInstance(context).cancel("BubblesEveryDayReset")
        }
    }

    /**
     * Returns true at the first entry whose permissions give a non-empty list from
     * PermissionChecker.check; an empty entry list returns false.
     */
    suspend fun hasItems(): Boolean {
        val list = EntryRepository.loadEntries()
        if (list.isEmpty()) return false

        list.forEach { entry ->
            val permissions = entry.permissions
            val list = PermissionChecker.check(CollectionHelper.asList(permissions))
            if (list.isNotEmpty()) return true
        }
        return false
    }

    /**
     * Both request callbacks are empty, so the outcome of the request is not acted on here.
     */
    override fun onSuccess() {

    }

    override fun onError(code: Int, message: String) {

    }
}
