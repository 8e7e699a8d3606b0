package unnamed

/**
 * Command to replace the composing text (or the selection, if there is no composition) with
 * [annotatedText] and mark the new text as composing. The cursor is then moved based on
 * [newCursorPosition]: positive values are relative to the end of the new text, other values
 * relative to its start.
 */
internal class SetComposingTextCommand(
    text: String,
    private val newCursorPosition: Int
) : EditCommand {
    val annotatedText: AnnotatedString = AnnotatedString(text)

    override fun applyTo(buffer: BufferAllocator) {
        val newText = annotatedText.text

        // A composingStart of -1 means no composition, so the selection is replaced.
        if (buffer.composingStart != -1) { // If there is composition range, replace it.
            val start = buffer.composingStart
            buffer.replace(newText, start, buffer.composingEnd)
            // Empty text sets no new composing range here.
            if (newText.isNotEmpty()) {
                buffer.setComposingRange(
                    start,
                    start + newText.length
                )
            }
        } else {
            val start = buffer.selectionStart
            buffer.replace(
                newText,
                start,
                buffer.selectionEnd
            )
            if (newText.isNotEmpty()) {
                buffer.setComposingRange(
                    start,
                    start + newText.length
                )
            }
        }

        // A non-collapsed selection yields -1.
        val oldCursorPosition = if (buffer.selectionStart == buffer.selectionEnd) {
            // Here, the cursor position is when it has no selection.
            buffer.selectionEnd
        } else {
            -1
        }

        val newCursor = when {
            // Example: cursor 10, three new chars, newCursorPosition 0 gives 7; newCursorPosition
            // 1 gives 10.
            newCursorPosition > 0 -> oldCursorPosition + newCursorPosition - 1
            else -> oldCursorPosition + newCursorPosition - newText.length
        }

        // Keeps the cursor inside the text, since -1 or large offsets can go out of range.
        val finalCursor = newCursor.coerceIn(
            0,
            buffer.source.length()
        )

        buffer.setSelection(finalCursor, finalCursor)
    }

    /**
     * Only the text and newCursorPosition take part in equality and hashing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false

        return annotatedText.text == other.annotatedText.text &&
            newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int {
        var result = annotatedText.text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String {
        return "SetComposingTextCommand(text='${annotatedText.text}', " +
            "newCursorPosition=$newCursorPosition)"
    }
}
