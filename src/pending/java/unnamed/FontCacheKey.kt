package unnamed

internal data class FontCacheKey(
    val family: String,
    val variant: String,
) : WidgetRenderer() {
    /**
     * For example, family "Roboto" and variant "bold" print as "Roboto:bold"; equality still
     * compares both fields.
     */
    override fun toString(): String = "$family:$variant"
}
