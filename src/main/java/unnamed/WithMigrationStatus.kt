/*
 * Pairs a qualifier with a flag marking it as warning-only.
 */
package unnamed

data class WithMigrationStatus(
    val qualifier: Any?,
    val isForWarningOnly: Boolean
)
