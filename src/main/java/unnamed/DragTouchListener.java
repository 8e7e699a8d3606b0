/*
 * Turns raw touch events on an overlay view into a pull-down gesture for a ControlCenterOverlay. A
 * down event resets DragGestureState, starts a fresh VelocityTracker and asks the owner to load
 * for the current window name. Move events record the farthest downward distance and, once a drag
 * has started, stream progress values to the owner. Up and cancel events end tracking and hand a
 * DragRelease to dispatchResult, which either forwards a final Gesture or clears the pending
 * request and closes. DragGestureState is mutable state shared across these calls, so events must
 * arrive in the usual down, move, then up or cancel order.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.os.Build;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.dalsaren.worldroid.ui.ctm.service.ControlCenterAccessibilityService;

public final class DragTouchListener implements View.OnTouchListener {
    public final ControlCenterOverlay owner;
    public final DragGestureState gestureState;
    /**
     * Created on each down event, then recycled and cleared on up or cancel; it is null before the
     * first down, so every use checks for null.
     */
    public VelocityTracker velocityTracker;

    public DragTouchListener(final ControlCenterOverlay owner) {
        this.owner = owner;
        final ViewConfiguration value = ViewConfiguration.get(owner.service);
        // Touch slop comes from the system configuration, while the three dp sizes are converted
        // to pixels here so the gesture thresholds scale with screen density.
        this.gestureState = new DragGestureState(value.getScaledTouchSlop(), owner.dpToPx(22), owner.dpToPx(48), owner.dpToPx(800));
    }

    /**
     * Ends a gesture. An opened release is sent as a Gesture whose second argument is TRUE,
     * marking it final, unlike the null sent for live progress during moves.
     */
    public final void dispatchResult(final DragRelease release) {
        if (release.opened) {
            this.owner.processEvent(new Gesture(release.progress, Boolean.TRUE));
            return;
        }
        final ControlCenterOverlay owner = this.owner;
        // A closed release drops any pending request first and animates closing only while the
        // panel is still Dragging, so a tap that never became a drag leaves other states
        // untouched.
        owner.requestState.pending = null;
        if (owner.stateHolder.state == PanelState.Dragging) {
            owner.animateClose(null);
        }
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final AccessibilityService service = this.owner.service;
        final float dragRange = this.gestureState.dragRange;
        // Calling getClass on both arguments makes a null view or event fail at once.
        view.getClass();
        motionEvent.getClass();
        // The values 0, 1, 2 and 3 are MotionEvent's down, up, move and cancel actions; any other
        // action, such as an extra pointer, is consumed with no change.
        final int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        return true;
                    }
                } else {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(motionEvent);
                    }
                    final DragGestureState gestureState = this.gestureState;
                    final float rawX = motionEvent.getRawX();
                    final float rawY = motionEvent.getRawY();
                    boolean started = false;
                    DragMove move;
                    // Moves that arrive while not tracking, before any down or after an up or
                    // cancel, produce nothing.
                    if (!gestureState.tracking) {
                        move = null;
                    } else {
                        float dy = rawY - gestureState.startY;
                        // Upward motion counts as zero, so moving above the start point never
                        // yields negative progress.
                        if (dy < 0.0f) {
                            dy = 0.0f;
                        }
                        gestureState.maxDrag = Math.max(gestureState.maxDrag, dy);
                        boolean dragging = gestureState.dragging;
                        // A drag starts only once: the downward distance must pass touch slop and
                        // be more than 1.3 times the horizontal distance. With slop 24, dx 10 and
                        // dy 30, both 30 > 24 and 30 > 13 hold, so it starts; with dx 25 it would
                        // not.
                        if (!dragging && dy > gestureState.touchSlop && dy > Math.abs(rawX - gestureState.startX) * 1.3f) {
                            started = true;
                        }
                        if (started) {
                            gestureState.dragging = true;
                        }
                        dragging = gestureState.dragging;
                        // Progress is the downward distance over the drag range, clamped to 0..1;
                        // with a range of 400 px, dy 100 gives 0.25 and dy 600 gives 1.
                        final float progress = MathUtil.clamp(dy / dragRange, 0.0f, 1.0f);
                        move = new DragMove(progress, dragging, started);
                    }
                    if (move != null) {
                        // Close the system notification shade once a drag begins
                        if (move.started && Build.VERSION.SDK_INT >= 31) {
                            service.performGlobalAction(15);
                        }
                        // Until a drag starts, moves only update maxDrag and send nothing to the
                        // owner.
                        if (move.dragging) {
                            final float progress = move.progress;
                            this.owner.processEvent(new Gesture(progress, null));
                            return true;
                        }
                    }
                    return true;
                }
            } else {
                final VelocityTracker velocityTracker2 = this.velocityTracker;
                if (velocityTracker2 != null) {
                    velocityTracker2.addMovement(motionEvent);
                }
                final VelocityTracker velocityTracker3 = this.velocityTracker;
                float yVelocity = 0.0f;
                if (velocityTracker3 != null) {
                    // Velocity is measured in pixels per second; without a tracker it stays 0, so
                    // only distance can open the panel.
                    velocityTracker3.computeCurrentVelocity(1000);
                    yVelocity = velocityTracker3.getYVelocity();
                }
                final float rawY2 = motionEvent.getRawY();
                final DragGestureState gestureState2 = this.gestureState;
                DragRelease release;
                if (!gestureState2.tracking) {
                    release = null;
                } else {
                    float dy = rawY2 - gestureState2.startY;
                    if (dy < 0.0f) {
                        dy = 0.0f;
                    }
                    gestureState2.maxDrag = Math.max(gestureState2.maxDrag, dy);
                    final float progress = MathUtil.clamp(dy / dragRange, 0.0f, 1.0f);
                    // Opening needs an active drag plus one of two conditions: the farthest
                    // distance reached (not the final one) meets openDistance, or a downward fling
                    // meets flingVelocity. A drag pulled far and then pushed back up still opens.
                    final boolean open = gestureState2.dragging && (gestureState2.maxDrag >= gestureState2.openDistance || yVelocity >= gestureState2.flingVelocity);
                    // The tracking flags are cleared before dispatching, so later moves are
                    // ignored until the next down.
                    gestureState2.tracking = false;
                    gestureState2.dragging = false;
                    release = new DragRelease(progress, open);
                }
                if (release != null) {
                    this.dispatchResult(release);
                }
                final VelocityTracker velocityTracker4 = this.velocityTracker;
                if (velocityTracker4 != null) {
                    velocityTracker4.recycle();
                }
                this.velocityTracker = null;
                return true;
            }
            final DragGestureState gestureState3 = this.gestureState;
            DragRelease cancelRelease;
            if (!gestureState3.tracking) {
                cancelRelease = null;
            } else {
                // A cancel has no final position, so progress comes from maxDrag, and the release
                // counts as opened whenever a drag had started.
                final float progress = MathUtil.clamp(gestureState3.maxDrag / dragRange, 0.0f, 1.0f);
                final boolean dragging = gestureState3.dragging;
                gestureState3.tracking = false;
                gestureState3.dragging = false;
                cancelRelease = new DragRelease(progress, dragging);
            }
            if (cancelRelease != null) {
                this.dispatchResult(cancelRelease);
            }
            final VelocityTracker velocityTracker5 = this.velocityTracker;
            if (velocityTracker5 != null) {
                velocityTracker5.recycle();
            }
            this.velocityTracker = null;
        } else {
            // A tracker left over from a gesture that never ended is recycled before a new one is
            // obtained.
            final VelocityTracker velocityTracker6 = this.velocityTracker;
            if (velocityTracker6 != null) {
                velocityTracker6.recycle();
            }
            final VelocityTracker obtain = VelocityTracker.obtain();
            obtain.addMovement(motionEvent);
            this.velocityTracker = obtain;
            final float rawX2 = motionEvent.getRawX();
            final float rawY3 = motionEvent.getRawY();
            final DragGestureState gestureState4 = this.gestureState;
            // Resets the shared state for the new gesture: the start point comes from raw screen
            // coordinates, maxDrag returns to zero and dragging is cleared.
            gestureState4.tracking = true;
            gestureState4.dragging = false;
            gestureState4.startX = rawX2;
            gestureState4.startY = rawY3;
            gestureState4.maxDrag = 0.0f;
            final ControlCenterAccessibilityService instance = ControlCenterAccessibilityService.instance;
            // A load is requested only when the service reports a window name; otherwise the down
            // is still consumed and tracking continues.
            final String windowName = ServiceQueries.queryWindowName(service);
            if (windowName == null) {
                return true;
            }
            this.owner.requestLoad(windowName);
        }
        // Every event path returns true, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
