/*
 * Pairs annotated text with the offset mapping data for it.
 */
package unnamed

data class TransformedText(
    val text: AnnotatedText,
    val offsetMapping: TextLayoutResultData,
)
