/*
 * Carries the actual and expected versions and the file path for a version mismatch.
 */
package unnamed

data class IncompatibleVersionErrorData(
    val actualVersion: Any,
    val compilerVersion: Any?,
    val languageVersion: Version?,
    val expectedVersion: Version,
    val filePath: String,
)
