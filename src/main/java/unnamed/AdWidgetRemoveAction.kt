package unnamed

import com.dalsaren.worldroid.ui.subject.install.widget.AdThemeWidget

/**
 * An ad slot of the theme install page's widget list is done (case 27 of the TaskDispatcher
 * grab-bag, moved out): the slot leaves the list.
 */
class AdWidgetRemoveAction(@JvmField val first: Any?, @JvmField val second: Any?) : () -> Unit {
    override fun invoke() {
        run {
                val inner = first as ShortcutPinViewModel
                val slot = (second as AdThemeWidget).slot
                inner.removeIcon(slot)
                Unit
        }
    }
}
