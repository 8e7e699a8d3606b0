package com.dalsaren.worldroid.widget.utils

import java.io.File

/** File helpers of the widget code. */
object FileUtils {
    /** Deletes the file, or the folder with everything in it. */
    @JvmStatic
    fun deleteFile(file: File): Boolean = file.deleteRecursively()
}
