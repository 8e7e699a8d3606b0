/*
 * Holds one catalog fetch's payload together with its loading and failure flags.
 */
package unnamed

data class CatalogLoadState(
    val data:    Any? = null,
    val loading: Boolean = false,
    val failed:  Boolean = false,
) : CatalogState()
