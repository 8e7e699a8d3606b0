/*
 * Accessibility delegate for an Android view hosted inside a Compose view, fitting that view's
 * node into the Compose semantics tree. When node info is built, it runs the original delegate and
 * hides the view from the user while the Compose accessibility delegate is enabled. It then
 * reparents the node under the nearest semantics-bearing ancestor as a virtual child of the host,
 * and copies the traversal-before and traversal-after links from the Compose delegate's id maps.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import androidx.compose.ui.platform.AndroidComposeView;

public final class AndroidViewsAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final AndroidComposeView hostView;
    public final AndroidComposeView ownerView;
    public final LayoutNode layoutNode;

    public AndroidViewsAccessibilityDelegate(AndroidComposeView ownerView, LayoutNode layoutNode, AndroidComposeView hostView) {
        this.ownerView = ownerView;
        this.layoutNode = layoutNode;
        this.hostView = hostView;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.mInfo;
        // The default info is filled in first so that the setters below override it.
        this.mOriginalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        AndroidComposeView androidComposeView = this.ownerView;
        AndroidComposeViewAccessibilityDelegateCompat accessibilityDelegate = androidComposeView.composeAccessibilityDelegate;
        if (accessibilityDelegate.isEnabled()) {
            accessibilityNodeInfo.setVisibleToUser(false);
        }
        LayoutNode node = this.layoutNode;
        // The search starts at the parent, so the node's own semantics id never becomes its
        // parent.
        LayoutNode parent = node.getParent();
        // Walk up to the closest ancestor that carries semantics.
        while (true) {
            if (parent == null) {
                parent = null;
                break;
            }
            if (parent.nodes.has(8)) {
                break;
            } else {
                parent = parent.getParent();
            }
        }
        Integer parentId = parent != null ? Integer.valueOf(parent.semanticsId) : null;
        // -1 makes the host view itself the parent.
        if (parentId == null || parentId.intValue() == androidComposeView.getSemanticsOwner().getUnmergedRootSemanticsNode().id) {
            parentId = -1;
        }
        int parentVirtualId = parentId.intValue();
        // The parent is recorded on both the compat wrapper and the platform info, so both report
        // the same virtual id.
        nodeInfo.mParentVirtualDescendantId = parentVirtualId;
        accessibilityNodeInfo.setParent(this.hostView, parentVirtualId);
        int semanticsId = node.semanticsId;
        // lookup returns -1 when no before-link exists for this id.
        int beforeId = accessibilityDelegate.idToBeforeMap.lookup(semanticsId);
        if (beforeId != -1) {
            // If the target id belongs to another embedded Android view, the link points at that
            // real view; otherwise it points at the virtual node inside the host.
            AndroidViewHolder beforeView = SemanticsViewLookup.getAidVirtualNode(androidComposeView.getAndroidViewsHandler$ui(), beforeId);
            if (beforeView != null) {
                accessibilityNodeInfo.setTraversalBefore(beforeView);
            } else {
                accessibilityNodeInfo.setTraversalBefore(this.hostView, beforeId);
            }
            androidComposeView.addExtraDataToAccessibilityNodeInfoHelper(semanticsId, accessibilityNodeInfo, accessibilityDelegate.ExtraDataTestTraversalBeforeVal);
        }
        // The after-link is resolved the same way as the before-link.
        int afterId = accessibilityDelegate.idToAfterMap.lookup(semanticsId);
        if (afterId != -1) {
            AndroidViewHolder afterView = SemanticsViewLookup.getAidVirtualNode(androidComposeView.getAndroidViewsHandler$ui(), afterId);
            if (afterView != null) {
                accessibilityNodeInfo.setTraversalAfter(afterView);
            } else {
                accessibilityNodeInfo.setTraversalAfter(this.hostView, afterId);
            }
            androidComposeView.addExtraDataToAccessibilityNodeInfoHelper(semanticsId, accessibilityNodeInfo, accessibilityDelegate.ExtraDataTestTraversalAfterVal);
        }
    }
}
