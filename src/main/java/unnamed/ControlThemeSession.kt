/*
 * Groups three path strings, for the source folder, the theme folder and the edit state, as one
 * value.
 */
package unnamed

data class ControlThemeSession(
    val sourceFolderPath: String,
    val themeFolderPath: String,
    val editStatePath: String,
)
