/*
 * Dialog root view that hosts composed content in its first child, centring it inside the padding
 * and capping its height by what the window allows. Unless usesDecorInsets is set it shrinks
 * incoming insets by the gap around the child, and when the child outgrows a wrap-content window
 * it changes the window's flags and layout. renderContent runs whatever function content holds
 * inside its own replace group.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DialogContentView extends ComposeHost implements InsetsListener, WindowProvider {
    public final Window window;
    public final MutableStateFlow content;
    /**
     * When true, insets pass through unchanged, the height cap may come from window helpers, and
     * the window change at the end of measureContent is skipped.
     */
    public boolean usesDecorInsets;
    public boolean shouldCreateComposition;
    /**
     * When true, measureContent keeps the spec height as the cap and never calls setLayout on the
     * window.
     */
    public boolean fixedHeight;
    public boolean pendingLayout;

    public DialogContentView(Context context, Window window) {
        super(context);
        this.window = window;
        this.content = WidgetUtils7.createMutableState(DialogContentDefaults.content);
        int[] ids = ViewTagIds.ids;
        WindowInsetsCompatHelper.setWindowInsetsListener(this, this);
        ViewCompatCallbacks.register(this, new DialogViewCallback(this, 1));
    }

    @Override
    public final InsetsSnapshot onApplyInsets(View v, InsetsSnapshot insets) {
        if (this.usesDecorInsets) {
            return insets;
        }
        // Otherwise the insets shrink by the gap between the child and this view's edges, clamped
        // at 0. Example: a child spanning 20..380 in a 400-wide view insets 20 on each side.
        // Without a child yet, insets pass through unchanged.
        View child = getChildAt(0);
        if (child == null) {
            return insets;
        }
        int left = Math.max(0, child.getLeft());
        int top = Math.max(0, child.getTop());
        int right = Math.max(0, getWidth() - child.getRight());
        int bottom = Math.max(0, getHeight() - child.getBottom());
        return (left != 0 || top != 0 || right != 0 || bottom != 0) ? insets.impl.inset(left, top, right, bottom) : insets;
    }

    @Override
    public final void renderContent(int flags, Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(1735448596);
        // Bit 4 marks this view as changed and 2 as unchanged; combined with the caller's flags
        // they decide whether the content runs or is skipped.
        int changedFlags = (composerImpl.changed(this) ? 4 : 2) | flags;
        if (composerImpl.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            ((Function2) this.content.getValue()).invoke(composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composerImpl.endReplaceGroup();
        if (scope != null) {
            // The scope, when returned, gets a RecomposeTask built from this view and the original
            // flags, not changedFlags.
            scope.block = new RecomposeTask(this, flags, 9);
        }
    }

    @Override
    public final void layoutContent(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        int x1 = getPaddingLeft() + getPaddingRight();
        int y1 = getPaddingTop() + getPaddingBottom();
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        // Centres the child in the space left after padding: a 400-wide frame, a 300-wide child
        // and padding 10 left and 30 right give x = (400 - 300 - 40) / 2 + 10 = 40.
        int x = ((((r - l) - width) - x1) / 2) + getPaddingLeft();
        int y = ((((b - t) - height) - y1) / 2) + getPaddingTop();
        child.layout(x, y, width + x, height + y);
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    @Override
    public final Window getDialogWindow() {
        return this.window;
    }

    @Override
    public final void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
        int childWidthMeasureSpec;
        int maxHeight;
        View child = getChildAt(0);
        if (child == null) {
            super.measureContent(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        Window window = this.window;
        // The cap changes only when the height mode is AT_MOST (Integer.MIN_VALUE), fixedHeight is
        // off and the window height is wrap content (-2); otherwise the spec height is kept.
        if (heightMode == Integer.MIN_VALUE && !this.fixedHeight && window.getAttributes().height == -2) {
            if (this.usesDecorInsets) {
                // Below API 30 and on API 30 to 31 the cap comes from two different window
                // helpers; API 32 and up keep the spec height.
                int api = Build.VERSION.SDK_INT;
                if (api < 30) {
                    maxHeight = LegacyWindowHeight.instance.maxHeight(window);
                } else {
                    maxHeight = api < 32 ? MetricsWindowHeight.instance.maxHeight(window) : height;
                }
            } else {
                // One pixel above the limit lets a child that needs more room measure taller than
                // the spec, which the check after measuring then detects.
                maxHeight = height + 1;
            }
        } else {
            maxHeight = height;
        }
        int paddingWidth = getPaddingLeft() + getPaddingRight();
        int paddingHeight = getPaddingTop() + getPaddingBottom();
        int availableWidth = width - paddingWidth;
        if (availableWidth < 0) {
            availableWidth = 0;
        }
        int availableHeight = maxHeight - paddingHeight;
        if (availableHeight < 0) {
            availableHeight = 0;
        }
        int childWidthSpec = View.MeasureSpec.getMode(widthMeasureSpec);
        // A width mode other than UNSPECIFIED (0) becomes AT_MOST the width minus padding;
        // UNSPECIFIED passes through unchanged. Height follows the same rule using the cap.
        if (childWidthSpec != 0) {
            childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(availableWidth, Integer.MIN_VALUE);
        } else {
            childWidthMeasureSpec = widthMeasureSpec;
        }
        int childHeightSpec = heightMode;
        int childHeightMeasureSpec = heightMeasureSpec;
        if (childHeightSpec != 0) {
            childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(availableHeight, Integer.MIN_VALUE);
        }
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        // AT_MOST reports child plus padding clipped to the spec size, EXACTLY the spec size, and
        // UNSPECIFIED the unclipped sum; AT_MOST 500 with a 480 child and 40 padding gives 500.
        int measuredWidth = childWidthSpec != Integer.MIN_VALUE ? childWidthSpec != 1073741824 ? child.getMeasuredWidth() + paddingWidth : width : Math.min(width, child.getMeasuredWidth() + paddingWidth);
        int measuredHeight = childHeightSpec != Integer.MIN_VALUE ? childHeightSpec != 1073741824 ? child.getMeasuredHeight() + paddingHeight : height : Math.min(height, child.getMeasuredHeight() + paddingHeight);
        setMeasuredDimension(measuredWidth, measuredHeight);
        // Only a child that overflows the spec height in a wrap-content window, with
        // usesDecorInsets off, makes the window change below.
        if (this.usesDecorInsets || child.getMeasuredHeight() + paddingHeight <= height || window.getAttributes().height != -2) {
            return;
        }
        window.addFlags(Integer.MIN_VALUE);
        // Unless fixedHeight is set, the window becomes match-parent (-1) in both dimensions.
        if (!this.fixedHeight) {
            window.setLayout(-1, -1);
        }
    }
}
