package unnamed

import java.io.File

/** kotlin.io's File.extension as the code calls it. */
object FileHasher {
    @JvmStatic
    fun extension(file: File): String = file.extension
}
