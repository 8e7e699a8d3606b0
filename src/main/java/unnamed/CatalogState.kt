package unnamed

/**
 * A state of a catalog on screen: a loaded section (CatalogSection) or a catalog's load state
 * (CatalogLoadState: its data, loading and failed flags).
 */
abstract class CatalogState {
    companion object {
        /** CatalogLoadState.copy as the lowered code calls it: each set bit of mask keeps that field (1 data, 2 loading, 4 failed). */
        @JvmStatic
        fun copyOf(state: CatalogState, data: Any?, loading: Boolean, failed: Boolean, mask: Int): CatalogLoadState {
            val s = state as CatalogLoadState
            return s.copy(
                data = if (mask and 1 != 0) s.data else data,
                loading = if (mask and 2 != 0) s.loading else loading,
                failed = if (mask and 4 != 0) s.failed else failed,
            )
        }
    }
}
