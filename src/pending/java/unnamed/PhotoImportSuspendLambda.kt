/*
 * Both functions collect a saved-state string entry into a PhotoImportCollector and suspend until
 * collection ends. A null entry or missing state handle returns at once.
 */
package unnamed

import android.content.Context

suspend fun importPhoto(
    entry: NavEntry?,
    viewModel: DiyEditorViewModel,
    context: Context,
) {
    if (entry == null) {
        return
    }
    val handle = entry.stateHandle() ?: return
    handle.stateFlow<String>("import_photo_url", null)
        .flow.collect(PhotoImportCollector(handle, viewModel, context))
    Coroutines.nothingReturned()
}

suspend fun cropTempBitmap(
    entry: NavEntry?,
    viewModel: DiyEditorViewModel,
    context: Context,
) {
    if (entry == null) {
        return
    }
    val handle = entry.stateHandle() ?: return
    // Works like importPhoto but for the crop key, passing the collector's arguments in a
    // different order.
    handle.stateFlow<String>("crop_temp_bitmap_uri", null)
        .flow.collect(PhotoImportCollector(viewModel, context, handle))
    Coroutines.nothingReturned()
}
