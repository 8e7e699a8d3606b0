/*
 * Immutable value that pairs an icon key with its path, with generated equality and copy.
 */
package unnamed

data class ThemeResourcesIconInfo(val key: String, val path: String)
