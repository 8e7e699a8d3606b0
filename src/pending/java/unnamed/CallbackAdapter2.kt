/*
 * A single function object that acts on the shared owner according to the kind fixed at
 * construction. Kind 0 installs a layout provider on the current session, kind 1 handles a content
 * change, kinds 2 and 3 pass a payload's action to the action handler, and every other kind sets
 * the enabled flag. Only kind 3 returns the handler's result; all other kinds return Unit.
 */
package unnamed

class CallbackAdapter2(val owner: SessionProvider, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val provider = p1 as LayoutProvider
                // The safe call skips the assignment when there is no current session.
                owner.currentSession()?.provider = provider
            }
            1 -> {
                val flow = owner.primaryVisible
                val delta = p1 as ScrollDelta
                val delta2 = delta.content
                val query2 = owner.currentContent
                // If the text differs from the current content, the search state is reset and one
                // panel is hidden: the primary one if it is showing, otherwise the secondary. A
                // null current content counts as different whenever the new text is non-null.
                val shouldClear = delta2.text != query2?.text
                if (shouldClear) {
                    val q = SearchState.None
                    owner.searchState.value = q
                    val flag = flow.value as Boolean
                    if (flag) {
                        flow.value = false
                    } else {
                        owner.secondaryVisible.value = false
                    }
                }
                // Both range ends are reset on every change, even when the text is unchanged,
                // before the owner's change callback receives the delta.
                val zero = TextRange.ZERO
                owner.setStartRange(zero)
                owner.setEndRange(zero)
                owner.onChange.invoke(delta)
                val hits = owner.target
                // The target's listener, if one is set, is notified with a null second argument.
                hits.listener?.onTargetChanged(hits, null)
            }
            2 -> {
                val payload = p1 as Payload
                val action = payload.action
                owner.actionHandler.handle(action)
            }
            3 -> {
                val payload = p1 as Payload
                return owner.actionHandler.handle(payload.action)
            }
            else -> {
                // Any kind other than 0 to 3 expects a Boolean, and any other type throws
                // ClassCastException.
                val p1Bool = p1 as Boolean
                owner.enabled.value = p1Bool
            }
        }
        return Unit
    }
}
