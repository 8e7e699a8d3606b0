/*
 * Groups a list of BorderContainer items under one controller and pushes shared insets and a
 * background color onto their bound views. The constructor claims each container by setting its
 * controller to this and registers with the ControllerGroup's list. It then copies the group's
 * start and end insets and runs applyLayout and applyBackground. applyLayout walks the items from
 * last to first, giving each one the margins built up from the items already handled and sizing it
 * from the side it sits on. Each setter first compares against the value stored in the
 * BorderBinding and only touches the View when a holder is present.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class ControllerLayout {

    public int priority;
    public boolean controlled;
    /**
     * Holds the containers claimed by attach, in list order; applyLayout and applyBackground both
     * walk it from the end.
     */
    public final ArrayList items = new ArrayList<>();

    public EdgeInsets startInsets;
    public EdgeInsets endInsets;
    public final ControllerGroup group;

    public ControllerLayout(final ControllerGroup group, ArrayList items) {
        startInsets = EdgeInsets.NONE;
        endInsets = EdgeInsets.NONE;
        // The false pass only casts and null-checks each element, so a non-BorderContainer or null
        // entry throws before the true pass claims any container.
        attach(items, false);
        attach(items, true);
        ArrayList controllers = group.controllers;
        // Insets and background are taken from the group only when this controller is newly added
        // to its list; otherwise both insets stay EdgeInsets.NONE and nothing is applied.
        if (!controllers.contains(this)) {
            controllers.add(this);
            startInsets = group.startInsets;
            endInsets = group.endInsets;
            applyLayout();
            applyBackground(group.backgroundColor);
        }

        this.group = group;
    }

    /**
     * When attach is true, each element is claimed in order. A container that already has a
     * controller, including one listed twice, throws with its 1-based position, e.g. the second of
     * three reads (2/3). Containers claimed before it keep this controller.
     */
    public final void attach(List list, boolean attach) {
        int size = list.size();

        for (int i = 0; i < size; ++i) {
            Object obj = list.get(i);
            BorderContainer borderContainer = (BorderContainer) obj;
            borderContainer.getClass();

            if (attach) {
                ControllerLayout current = borderContainer.controller;
                if (current != null) {
                    StringBuilder pp = new StringBuilder();
                    pp.append((Object) borderContainer);
                    pp.append(" (" + (i + 1) + "/" + size + ") is already " +
                            "controlled by ");
                    pp.append((Object) current);
                    pp.append(" but is still added to ");
                    pp.append((Object) this);

                    String val = pp.toString();
                    throw new IllegalStateException(val);
                } else {
                    borderContainer.controller = this;
                    items.add(borderContainer);
                }
            }
        }
    }

    /**
     * Only containers that are not color-locked and whose stored color differs are updated: the
     * drawable is recolored in place, stored on the binding, and set on the view when a holder
     * exists.
     */
    public final void applyBackground(int color) {
        ArrayList items = this.items;
        int index = items.size() - 1;

        for (; index >= 0; --index) {
            BorderContainer borderContainer = (BorderContainer) items.get(index);
            boolean colorLocked = borderContainer.colorLocked;
            if (!colorLocked) {
                ColorDrawable drawable = borderContainer.background;
                if (borderContainer.color != color) {
                    borderContainer.color = color;
                    drawable.setColor(color);
                    BorderBinding binding = borderContainer.binding;
                    binding.background = drawable;
                    EventLogger animator = binding.holder;
                    if (animator != null) {
                        View view = (View) animator.view;
                        view.setBackground(drawable);
                    }
                }
            }
        }
    }

    /**
     * Thickness and visibility come from startInsets on the item's side, while the bound width or
     * height comes from endInsets on that side.
     */
    public final void applyLayout() {
        ArrayList items = this.items;
        int size = items.size() - 1;

        EdgeInsets consumed;
        // consumed starts empty, so the last item in the list gets zero margins; empty is also the
        // contribution of an item with an unknown side.
        EdgeInsets empty = consumed = EdgeInsets.NONE;
        for (; size >= 0; --size) {
            BorderContainer currItem = (BorderContainer) items.get(size);
            EdgeInsets start0 = this.startInsets;
            EdgeInsets insets1 = this.endInsets;

            currItem.startInsets = start0;
            BorderBinding binding = currItem.binding;
            currItem.endInsets = insets1;

            // each border is offset by the insets of the borders laid out before it
            if (!binding.margins.equals(consumed)) {
                // Margins are rewritten only when they differ, which avoids redundant
                // setLayoutParams calls; the binding keeps the new value even without a view.
                binding.margins = consumed;
                EventLogger logger = binding.holder;
                if (logger != null) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) logger.layoutParams;
                    lp.leftMargin = consumed.left;
                    lp.topMargin = consumed.top;
                    lp.rightMargin = consumed.right;
                    lp.bottomMargin = consumed.bottom;
                    ((View) logger.view).setLayoutParams(lp);
                }
            }

            // Example: with startInsets.left 4, a side-1 item gets thickness 4 and width
            // endInsets.left, and contributes EdgeInsets.of(4, 0, 0, 0) to the items before it.
            int side = currItem.side;

            EdgeInsets currItemInsets;
            int currBorderSize;
            // side: 1 left, 2 top, 4 right, 8 bottom
            if (side == 1) {
                currBorderSize = currItem.startInsets.left;
                int width = currItem.endInsets.left;
                if (binding.width != width) {
                    binding.width = width;
                    EventLogger logger = binding.holder;
                    if (logger != null) {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) logger.layoutParams;
                        lp.width = width;
                        ((View) logger.view).setLayoutParams(lp);
                    }
                }
                currItemInsets = EdgeInsets.of(currBorderSize, 0, 0, 0);
            } else if (side == 2) {
                currBorderSize = currItem.startInsets.top;
                int height = currItem.endInsets.top;
                if (binding.height != height) {
                    binding.height = height;
                    EventLogger logger = binding.holder;
                    if (logger != null) {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) logger.layoutParams;
                        lp.height = height;
                        ((View) logger.view).setLayoutParams(lp);
                    }
                }
                currItemInsets = EdgeInsets.of(0, currBorderSize, 0, 0);
            } else if (side == 4) {
                currBorderSize = currItem.startInsets.right;
                int width = currItem.endInsets.right;
                if (binding.width != width) {
                    binding.width = width;
                    EventLogger logger = binding.holder;
                    if (logger != null) {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) logger.layoutParams;
                        lp.width = width;
                        ((View) logger.view).setLayoutParams(lp);
                    }
                }
                currItemInsets = EdgeInsets.of(0, 0, currBorderSize, 0);
            } else if (side == 8) {
                currBorderSize = currItem.startInsets.bottom;
                int height = currItem.endInsets.bottom;
                if (binding.height != height) {
                    binding.height = height;
                    EventLogger logger = binding.holder;
                    if (logger != null) {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) logger.layoutParams;
                        lp.height = height;
                        ((View) logger.view).setLayoutParams(lp);
                    }
                }
                currItemInsets = EdgeInsets.of(0, 0, 0, currBorderSize);
            } else {
                // Any side value other than 1, 2, 4 or 8 gives zero thickness, so the border is
                // hidden and adds no insets.
                currItemInsets = empty;
                currBorderSize = 0;
            }

            // A thickness of zero or less sets the view to GONE, so it takes no layout space.
            boolean visible = currBorderSize > 0;
            if (binding.visible != visible) {
                binding.visible = visible;
                EventLogger holder = binding.holder;
                if (holder != null) {
                    View view = (View) holder.view;
                    view.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }

            // Both fractions get the same value: 1 for a border with thickness, 0 otherwise.
            float referenceScale = currBorderSize > 0 ? 1.0F : 0.0F;
            float referenceStiffness = 0.0F;

            if (currBorderSize > 0) {
                referenceStiffness = 1.0F;
            }

            currItem.setStartFraction(referenceScale);
            currItem.setEndFraction(referenceStiffness);
            // The combined insets become the margins of the next item handled, which sits one
            // place earlier in the list.
            consumed = EdgeInsets.combine(consumed, currItemInsets);
        }
    }
}
