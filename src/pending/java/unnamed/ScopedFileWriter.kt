/*
 * Serializes a value over a file's previous contents and syncs it to disk. Writing after the scope
 * is closed throws IllegalStateException.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

class ScopedFileWriter(
    file: File,
    serializer: DataSerializer,
) : FileScope(file, serializer) {
    suspend fun write(value: Any?) {
        check(!closed.get()) { "This scope has already been closed." }
        FileOutputStream(file).use {
            serializer.writeTo(value, NonClosingOutputStream(it))
            it.fd.sync() // 确保数据刷新到磁盘
        }
    }
}
