/*
 * Reconciles stored file records with a new list while holding a shared mutex. Stored records
 * missing from the list lose their files under the external files directory and are then removed.
 * Records not yet stored are appended and downloaded. Records flagged by needsUpdate are
 * rewritten, their old file is deleted and they are fetched again. The rest only get hash, name
 * and update time copied. Downloads are launched in the receiver scope and not awaited, so they
 * can still run after the lock is released.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

suspend fun CoroutineScope.syncFiles(files: ArrayList<FileRecord>) {
    FileSyncRepository.mutex.withLock {
        try {
            // This snapshot is read once, and all matching below uses it, not the table after
            // removals.
            var list = runWithDispatcher(FileSyncRepository.dispatcher().fileUtils, true, false) { FileSyncRepository.dispatcher().fetchAll() as List<FileRecord> }
            // Records that are no longer in the new list: delete their files, then the records
            (list.map { it.id }.toSet() - files.map { it.id }
                .toSet()).takeIf { it.isNotEmpty() }?.let { it ->
                FileSyncRepository.dispatcher().loadEntries(it.toList()).forEach {
                    // A stored relative path such as a/b.png becomes the external files directory,
                    // then the separator, then a/b.png.
                    CacheFiles.deleteFile(it.filePath?.let { it1 ->
                        AppContextHolder.getContext()
                            .getExternalFilesDir(null)?.path + File.separator + it1
                    })
                }
                FileSyncRepository.dispatcher().removeEntries(it.toList())
            }

            files.forEach { item ->
                val find = list.find { it.id == item.id }
                when {
                    find == null -> {
                        val dao = FileSyncRepository.dispatcher()
                        val newEntity = item.copy()
                        runWithDispatcher(dao.fileUtils, false, true) {
                            dao.appendEntity(newEntity)
                        }
                        // 加载不存在的文件
                        item.download?.let {
                            // The record is already stored before this download starts.
                            this@syncFiles.launch { downloadFile(item, it) }
                        }
                    }

                    FileSyncRepository.needsUpdate(find, item) -> {
                        val dao = FileSyncRepository.dispatcher()
                        val updatedEntity = find.copy(
                            fileHash = item.fileHash,
                            download = item.download,
                            fileName = item.fileName,
                            updateTime = item.updateTime
                        )
                        runWithDispatcher(dao.fileUtils, false, true) {
                            dao.writeEntity(updatedEntity)
                        }
                        CacheFiles.deleteFile(find.filePath?.let { it1 ->
                            AppContextHolder.getContext()
                                .getExternalFilesDir(null)?.path + File.separator + it1
                        })
                        // Only this branch replaces the download field, and the old file is
                        // deleted before the new download is launched.
                        item.download?.let {
                            this@syncFiles.launch { redownloadFile(item, it) }
                        }
                    }

                    else -> {
                        // Here the stored download value is kept.
                        val dao = FileSyncRepository.dispatcher()
                        val updatedEntity = find.copy(
                            fileHash = item.fileHash,
                            fileName = item.fileName,
                            updateTime = item.updateTime
                        )
                        runWithDispatcher(dao.fileUtils, false, true) {
                            dao.writeEntity(updatedEntity)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are printed and swallowed, and withLock still releases the mutex.
            e.printStackTrace()
            e.toString()
        }
    }
}
