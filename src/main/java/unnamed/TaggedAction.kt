package unnamed

/**
 * Merged click lambdas as the item lists construct them (TaggedAction(kind, first, second, flag));
 * only the kinds the build's callers construct stand here. 26: an ad slot of the theme install
 * page's icon list is done and leaves the list (case 26 of the TaskDispatcher grab-bag, moved out).
 */
class TaggedAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val flag: Boolean) : () -> Unit {
    override fun invoke() {
        when (kind) {
            26 -> {
                val outer = first as ShortcutPinViewModel
                val slot = (second as AdThemeIcon).slot
                outer.removeIcon(slot)
                Unit
            }
        }
    }
}
