package unnamed

import java.io.File
import java.util.zip.ZipInputStream

/** File helpers the code calls under this name. */
object FileJoiner {
    /**
     * Unzips an archive into a folder named after it inside [parent] and returns that folder.
     * Entries that would land outside it are refused.
     */
    @JvmStatic
    fun unzip(zip: File, parent: String?): File {
        val target = File(parent ?: zip.parent, zip.nameWithoutExtension)
        target.mkdirs()
        val root = target.canonicalPath + File.separator
        ZipInputStream(zip.inputStream().buffered()).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                val out = File(target, entry.name)
                if (!out.canonicalPath.startsWith(root)) throw java.io.IOException("bad zip entry " + entry.name)
                if (entry.isDirectory) out.mkdirs() else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { input.copyTo(it) }
                }
            }
        }
        return target
    }
}

/** FileJoiner.unzip under the name downloadAndExtract calls it. */
fun unzipWithDefaultCharset(zip: File, parent: String?): File = FileJoiner.unzip(zip, parent)
