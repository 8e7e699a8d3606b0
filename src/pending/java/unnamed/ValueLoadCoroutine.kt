package unnamed

// Loads the value for the given kind on a background dispatcher and stores it in the state.
suspend fun loadValue(kind: Int, source: String?, state: WidgetSizeState) {
    when (kind) {
        // Kinds 0 and 1 store null without loading when source is null. The other kinds load even
        // for a null source.
        0 -> state.setValue(source?.let {
            withContext(
                BackgroundDispatcher,
                ValueLoadBlock(source, null, 5),
            ) as ImageBitmap?
        })
        1 -> state.setValue(source?.let {
            withContext(
                BackgroundDispatcher,
                ValueLoadBlock(source, null, 6),
            ) as ImageBitmap?
        })
        else -> state.setValue(withContext(
                BackgroundDispatcher,
                ValueLoadBlock(source, null, 7),
            ))
    }
}
