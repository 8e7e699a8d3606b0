package unnamed

import java.io.File

/**
 * A file path split into its root and its segments.
 */
data class FilePathComponents(val root: File, val segments: List<Any>)
