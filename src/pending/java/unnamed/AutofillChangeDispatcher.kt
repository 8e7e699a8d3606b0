/*
 * Compares a node's previous semantics configuration with its current one and reports the
 * differences to every registered autofill listener through Android's AutofillManager. For each
 * listener in nodes, dispatchChanges checks four properties in turn: input text, toggle state,
 * fillable data and the autofill-visible marker. A property that appeared or vanished is reported
 * as a visibility change. A property whose value changed is sent as a new AutofillValue, but text
 * and toggle values go out only when the node's content data type matches. createSession builds a
 * separate tree node with an empty config over the same root and trees.
 */
package unnamed

import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue

class AutofillChangeDispatcher(val root: ComposeRoot, val autofillTrees: OuterSemanticsNode, viewCallback: MutableNodeMap) {
    val viewCallback: NodeMap = viewCallback
    /**
     * Each element is cast to AutofillSemanticsListener in dispatchChanges, so storing any other
     * type here fails at dispatch time.
     */
    val nodes = GrowableList(2)
    fun createSession(): SemanticsTreeNode {
        val config = SemanticsConfig()
        // Passes false and a fresh empty SemanticsConfig; the returned node is not added to nodes.
        return SemanticsTreeNode(autofillTrees, false, root, config)
    }
    /**
     * triggerDispatch is the previous config and nodeSnapshots supplies the current config and
     * virtual id. A null previous config makes every property now present count as newly appeared,
     * so each one is reported visible.
     */
    fun dispatchChanges(nodeSnapshots: ComposeRoot, triggerDispatch: SemanticsConfig?) {
        var nodes2 = nodes
        var index = 0
        var size = nodes2.size
        while (index < size) {
            val autofillId = nodes2.content[index] as AutofillSemanticsListener
            val platformAutofill = autofillId.platformAutofill
            val autofillManager = platformAutofill.autofillManager as AutofillManager
            val autofillIdString = autofillId.view
            val currentNode = nodeSnapshots.semanticsConfig()
            val virtualId = nodeSnapshots.semanticsId
            val triggerSemantics = triggerDispatch?.properties?.get(SemanticsKeys.inputText) as StyledText?
            val triggerText = triggerSemantics?.text
            val currentText = (currentNode?.properties?.get(SemanticsKeys.inputText) as StyledText?)?.text
            // Texts are compared by reference, so two equal but distinct strings still take the
            // change path and are re-sent.
            if (triggerText !== currentText) {
                if (triggerText == null) {
                    platformAutofill.notifyVisibilityChanged(autofillIdString, virtualId, true)
                } else if (currentText == null) {
                    platformAutofill.notifyVisibilityChanged(autofillIdString, virtualId, false)
                } else {
                    // Only nodes whose content data type is text get their new value pushed; on
                    // other nodes a changed text produces no call.
                    val value = (BitmapLoader2.valueOrNull(currentNode, SemanticsKeys.contentDataType) as ContentDataType?) == ContentDataTypes.text
                    var strCurrentText = currentText
                    if (value) {
                        // Cut to 5000 chars without splitting a surrogate pair
                        if (strCurrentText.length > 5000) {
                            // A high surrogate at index 4999 followed by a low one at 5000 is a
                            // single character, so the cut moves back to 4999 to keep the pair out
                            // whole; e.g. a 6000-char string with an emoji starting at 4999 is
                            // sent as 4999 chars.
                            if (Character.isHighSurrogate(strCurrentText[5000 - 1]) && Character.isLowSurrogate(strCurrentText[5000])) {
                                strCurrentText = StringHelpers.truncate(5000 - 1, strCurrentText)
                            } else {
                                strCurrentText = StringHelpers.truncate(5000, strCurrentText)
                            }
                        }
                        autofillManager.notifyValueChanged(autofillIdString, virtualId, AutofillValue.forText(strCurrentText))
                    }
                }
            }
            val triggerToggle = if (triggerDispatch != null) triggerDispatch.properties.get(SemanticsKeys.toggleableState) as ToggleValue? else null
            val currentToggle = if (currentNode != null) currentNode.properties.get(SemanticsKeys.toggleableState) as ToggleValue? else null
            // Toggle states follow the same appear, vanish or change rule as the text, here gated
            // on the toggle content type.
            if (triggerToggle !== currentToggle) {
                if (triggerToggle == null) {
                    platformAutofill.notifyVisibilityChanged(autofillIdString, virtualId, true)
                } else if (currentToggle == null) {
                    platformAutofill.notifyVisibilityChanged(autofillIdString, virtualId, false)
                } else {
                    val modifierToggle = (BitmapLoader2.valueOrNull(currentNode, SemanticsKeys.contentDataType) as ContentDataType?) == ContentDataTypes.toggle
                    if (modifierToggle) {
                        val modifierToggle2 = currentToggle.ordinal
                        // First state reports true, second false, any other state is skipped
                        val result = if (modifierToggle2 == 0) true else if (modifierToggle2 == 1) false else null
                        if (result != null) {
                            autofillManager.notifyValueChanged(autofillIdString, virtualId, AutofillValue.forToggle(result))
                        }
                    }
                }
            }
            val strCurrentText3 = triggerDispatch?.properties?.get(SemanticsKeys.fillableData) as FillableValue?
            val autofillValue = currentNode?.properties?.get(SemanticsKeys.fillableData) as FillableValue?
            if (strCurrentText3 != autofillValue) {
                if (strCurrentText3 == null) {
                    platformAutofill.notifyVisibilityChanged(autofillIdString, virtualId, true)
                } else if (autofillValue == null) {
                    platformAutofill.notifyVisibilityChanged(autofillIdString, virtualId, false)
                } else {
                    autofillManager.notifyValueChanged(autofillIdString, virtualId, autofillValue.autofillValue)
                }
            }
            // Only the presence of the key matters, not its value; a flip shows or hides this
            // virtual id in the listener's visibleIds.
            val wasVisible = triggerDispatch != null && triggerDispatch.properties.contains(SemanticsKeys.autofillVisible)
            val isVisible = currentNode != null && currentNode.properties.contains(SemanticsKeys.autofillVisible)
            if (wasVisible != isVisible) {
                val visibleIds = autofillId.visibleIds
                if (isVisible) {
                    visibleIds.show(virtualId)
                } else {
                    visibleIds.hide(virtualId)
                }
            }
            index++
        }
    }
}
