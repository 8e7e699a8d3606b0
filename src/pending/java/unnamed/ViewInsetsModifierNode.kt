/*
 * Registers a node with its view's shared insets holder, counting accessors on attach and removing
 * the view's listeners when the last accessor detaches.
 */
package unnamed

import android.view.View

class ViewInsetsModifierNode(
    widthMeasure: WidthMeasure,
) : InsetsNode(widthMeasure) {
    lateinit var provider: (InsetsHolder) -> WidthMeasure
    var insetsHolder: InsetsHolder? = null

    override fun onAttach() {
        val view: View = UiHelper.requireView(this)
        val holderForView = InsetsHolderRegistry.forView(view)
        holderForView.incrementAccessors(view)
        // New insets from provider are applied only when they differ, which avoids a needless
        // invalidation.
        provider(holderForView).let {
            if (it != insets) {
                insets = it
                invalidateInsets()
            }
        }
        // The holder is saved so that onDetach decrements the same holder it incremented.
        insetsHolder = holderForView
        super.onAttach()
    }

    override fun onDetach() {
        val view: View = UiHelper.requireView(this)
        // Only the detach that brings the count to zero clears the listeners, so a shared holder
        // stays active while other accessors remain.
        insetsHolder?.let { holder ->
            holder.accessCount--
            if (holder.accessCount == 0) {
                InsetsListeners.setOnApplyListener(view, null)
                AnimationCallbacks.setCallback(view, null)
                view.removeOnAttachStateChangeListener(holder.attachListener)
            }
        }
        super.onDetach()
    }
}
