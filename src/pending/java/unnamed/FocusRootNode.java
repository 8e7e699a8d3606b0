/*
 * Attaches to an AndroidComposeView and links Compose focus and layout to the platform view.
 * handleKeyEvent turns navigation keys into focus directions, tries a Compose focus search first,
 * and falls back to the platform FocusFinder for directions 1 and 2. requestBringIntoView maps a
 * rectangle from layout coordinates onto the view and asks the view to show it. measure passes the
 * measured child size straight through.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FocusRootNode extends ModifierNode implements KeyEventHandler, FocusEventHandler, BringIntoViewRequester, LayoutModifier, Attachable {
    public final AndroidComposeView owner;
    public final BlockFrame alignmentLines = new BlockFrame(2, this);

    public FocusRootNode(AndroidComposeView androidComposeView) {
        this.owner = androidComposeView;
    }

    @Override
    public final void onFocusEvent(Resource resource) {
    }

    @Override
    public final boolean onPreKeyEvent(KeyEvent keyEvent) {
        // Returning false leaves every key to the later handleKeyEvent pass.
        return false;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent keyEvent) {
        int[] iArr = FocusDirections.KEY_MAP;
        long keyCode = Updatable.toKeyCode(keyEvent);
        // Navigation keys are mapped to focus directions; other keys are not handled here
        FocusEvent focusEvent = KeyCodes.sameKey(keyCode, KeyCodes.KEYS_2) ? new FocusEvent(2) : KeyCodes.sameKey(keyCode, KeyCodes.KEYS_1) ? new FocusEvent(1) : KeyCodes.sameKey(keyCode, KeyCodes.KEYS_TAB) ? keyEvent.isShiftPressed() ? new FocusEvent(2) : new FocusEvent(1) : KeyCodes.sameKey(keyCode, KeyCodes.KEYS_4) ? new FocusEvent(4) : KeyCodes.sameKey(keyCode, KeyCodes.KEYS_3) ? new FocusEvent(3) : (KeyCodes.sameKey(keyCode, KeyCodes.KEYS_5A) || KeyCodes.sameKey(keyCode, KeyCodes.KEYS_5B)) ? new FocusEvent(5) : (KeyCodes.sameKey(keyCode, KeyCodes.KEYS_6A) || KeyCodes.sameKey(keyCode, KeyCodes.KEYS_6B)) ? new FocusEvent(6) : (KeyCodes.sameKey(keyCode, KeyCodes.KEYS_7A) || KeyCodes.sameKey(keyCode, KeyCodes.KEYS_7B) || KeyCodes.sameKey(keyCode, KeyCodes.KEYS_7C)) ? new FocusEvent(7) : (KeyCodes.sameKey(keyCode, KeyCodes.KEYS_8A) || KeyCodes.sameKey(keyCode, KeyCodes.KEYS_8B)) ? new FocusEvent(8) : null;
        if (focusEvent == null) {
            return false;
        }
        int i = focusEvent.direction;
        // Only action value 2 from Updatable.getAction goes on; a mapped key with any other action
        // is left unhandled.
        if (Updatable.getAction(keyEvent) != 2) {
            return false;
        }
        AndroidComposeView androidComposeView = this.owner;
        FocusTargetNode activeFocusNode = ((ContentInViewNode) androidComposeView.getFocusOwner()).getActiveFocusNode();
        // If the view asks to skip this direction while an attached node holds focus, the key is
        // consumed and focus does not move.
        if (activeFocusNode != null && activeFocusNode.isAttached && androidComposeView.shouldSkipFocus(i)) {
            return true;
        }
        ContentSource embeddedViewFocusRect = androidComposeView.getEmbeddedViewFocusRect();
        Rewindable focusOwner = androidComposeView.getFocusOwner();
        BlockFrame blockFrame = new BlockFrame(1, focusEvent);
        Boolean found = ((ContentInViewNode) focusOwner).focusSearch(i, embeddedViewFocusRect, blockFrame);
        // A null result or true counts as handled; only false continues to the fallback.
        if (found == null || found.booleanValue()) {
            return true;
        }
        // Only directions 1 and 2, the ones Tab and Shift+Tab produce, are handed on to the
        // platform search.
        if (i != 1 && i != 2) {
            return false;
        }
        // Nothing focusable inside Compose: let the platform look for the next view
        Integer androidDirection = FocusDirections.toAndroidDirection(i);
        // When there is no mapped platform direction, 2 is used.
        int intValue = androidDirection != null ? androidDirection.intValue() : 2;
        FocusFinder focusFinder = FocusFinder.getInstance();
        View rootView = androidComposeView.getRootView();
        View findNextFocus = focusFinder.findNextFocus((ViewGroup) rootView, androidComposeView.getView(), intValue);
        // If another view is found, returning false lets the platform move focus out of Compose.
        // If the search finds nothing or this view itself, Compose takes focus again in direction
        // i.
        if (findNextFocus != null && !findNextFocus.equals(androidComposeView)) {
            return false;
        }
        return ((ContentInViewNode) androidComposeView.getFocusOwner()).takeFocus(i);
    }

    @Override
    public final Object requestBringIntoView(LayoutCoordinates layoutCoordinates, ViewCallback viewCallback, ContinuationImpl continuation2) {
        long offset = layoutCoordinates.toOffset(0L);
        ContentSource contentSource = (ContentSource) viewCallback.invoke();
        // The rectangle is shifted by toOffset(0L) and truncated to ints, so a left of 10.7
        // becomes 10; a null rectangle requests nothing.
        ContentSource translate = contentSource != null ? contentSource.translate(offset) : null;
        if (translate != null) {
            this.owner.requestRectangleOnScreen(new Rect((int) translate.left, (int) translate.top, (int) translate.right, (int) translate.bottom), false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final LayoutSurface measure(PagedQuery pagedQuery, Codec codec, long j) {
        DragState dragState = codec.getBlock(j);
        // Reports the child's own width and height, so this node adds no size of its own.
        return PagedQuery.queryWithCallbacks(pagedQuery, dragState.width, dragState.height, this.alignmentLines, new WindowInsetsLambda(dragState, 0));
    }

    @Override
    public final Object getKey() {
        return "androidx.compose.ui.layout.WindowInsetsRulers";
    }
}
