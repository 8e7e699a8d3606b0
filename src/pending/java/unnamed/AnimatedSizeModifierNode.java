/*
 * Layout modifier node that animates its child's size and position while a transition moves
 * between states. Each measure pass first fixes an alignment for the current transition. A
 * lookahead pass then records the child's size. When animation is enabled, a normal pass uses that
 * recorded size as the anchor for the size, offset and slide animations and lays the child out at
 * the animated size. The anchor stays in anchorOffset across passes until onReset puts the marker
 * back.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class AnimatedSizeModifierNode extends ModifierNodeBase {

    public StateTransition transitionState;
    public DeferredAnimation changeTransition;
    public DeferredAnimation enterTransition;
    public DeferredAnimation exitTransition;
    public EnterSpec enterConfig;
    public ExitSpec exitConfig;
    public Function0 shouldAnimate;
    public AnimationSetup animationSpec;
    /**
     * Child size from the last lookahead pass, packed with width in the high 32 bits and height in
     * the low 32. It holds the marker until a lookahead pass runs.
     */
    public long anchorOffset;
    /**
     * Alignment fixed when the current and target states first differ, and cleared once they
     * match, so one transition keeps one alignment.
     */
    public SizeAlignment lastSize;
    public final SpecProvider enterCallback;
    public final SpecProvider exitCallback;

    public AnimatedSizeModifierNode(StateTransition transitionState, DeferredAnimation enterTransition, DeferredAnimation exitTransition, DeferredAnimation changeTransition, EnterSpec enterConfig, ExitSpec exitConfig, Function0 shouldAnimate, AnimationSetup animationSpec) {
        this.transitionState = transitionState;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.changeTransition = changeTransition;
        this.enterConfig = enterConfig;
        this.exitConfig = exitConfig;
        this.shouldAnimate = shouldAnimate;
        this.animationSpec = animationSpec;
        // packed "unspecified" size marker
        this.anchorOffset = -9223372034707292160L;
        ConstraintHelper.make(0, 0, 0, 0, 15);
        // Spec providers bound to this node: in measure, the first drives the size animation and
        // the second drives the slide animation.
        this.enterCallback = new SpecProvider(this, 0);
        this.exitCallback = new SpecProvider(this, 1);
    }

    @Override
    public final void onReset() {
        this.anchorOffset = -9223372034707292160L;
    }

    /**
     * During a PreEnter-to-Visible segment the enter config's change-size alignment wins and the
     * exit config's is the fallback. In any other segment the order is reversed. Returns null when
     * neither config has change-size data, and can return a null alignment from the fallback side.
     */
    public final SizeAlignment resolveTargetSize() {
        if (this.transitionState.currentSegment().isTransitioning(EnterExitPhase.PreEnter, EnterExitPhase.Visible)) {
            ChangeSizeSpec enterChange = this.enterConfig.data.changeSize;
            if (enterChange != null) {
                SizeAlignment alignment = enterChange.alignment;
                if (alignment != null) {
                    return alignment;
                }
            }
            ChangeSizeSpec exitChange = this.exitConfig.data.changeSize;
            if (exitChange != null) {
                return exitChange.alignment;
            }
        } else {
            ChangeSizeSpec exitChange = this.exitConfig.data.changeSize;
            if (exitChange != null) {
                SizeAlignment alignment = exitChange.alignment;
                if (alignment != null) {
                    return alignment;
                }
            }
            ChangeSizeSpec enterChange = this.enterConfig.data.changeSize;
            if (enterChange != null) {
                return enterChange.alignment;
            }
        }
        return null;
    }

    @Override
    public final MeasureOutcome measure(MeasureContext scope, MeasurableItem measurable, long constraints) {
        Object currentState = this.transitionState.currentState();
        Object targetState = this.transitionState.targetState.getValue();
        AnimatedValue sizeValue = null;
        if (currentState == targetState) {
            this.lastSize = null;
        } else if (this.lastSize == null) {
            SizeAlignment targetSize = resolveTargetSize();
            this.lastSize = targetSize == null ? AlignmentDefaults.fallback : targetSize;
        }
        if (scope.isLookingAhead()) {
            PlacedItem placeable = measurable.measure(constraints);
            // Width goes into the high 32 bits and height into the low 32. For example, 100x40
            // packs to (100<<32)|40, and the layout call unpacks it with a shift and a mask.
            long scaledStride = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            // Storing the lookahead size here is what lets the later animated pass use it as the
            // anchor.
            this.anchorOffset = scaledStride;
            return MeasureContext.layout(scope, (int) (scaledStride >> 32), (int) (scaledStride & 0xffffffffL), new PlacementLambda(placeable, 3));
        }
        if ((Boolean) this.shouldAnimate.invoke()) {
            AnimationSetup animationSpec = this.animationSpec;
            DeferredAnimation enterTransition = animationSpec.primaryAnimation;
            DeferredAnimation exitTransition = animationSpec.secondaryAnimation;
            StateTransition transitionState = animationSpec.transition;
            EnterSpec enterDefaultSlot = animationSpec.enter;
            ExitSpec exitDefaultSlot = animationSpec.exit;
            DeferredAnimation changeTransition = animationSpec.extraAnimation;
            AnimatedValue slot11 = enterTransition != null ? enterTransition.animate(new SpecLambda(enterDefaultSlot, exitDefaultSlot, 0), new SpecLambda(enterDefaultSlot, exitDefaultSlot, 1)) : null;
            AnimatedValue slot12 = exitTransition != null ? exitTransition.animate(new SpecLambda(enterDefaultSlot, exitDefaultSlot, 2), new SpecLambda(enterDefaultSlot, exitDefaultSlot, 3)) : null;
            if (transitionState.currentState() == EnterExitPhase.PreEnter) {
                TransitionData exitData = exitDefaultSlot.data;
            } else {
                TransitionData exitData = exitDefaultSlot.data;
            }
            AnimatedValue slot1 = changeTransition != null ? changeTransition.animate(SpecDefaults.defaultSpec, new TripleLambda(5, null, enterDefaultSlot, exitDefaultSlot)) : null;
            // Bundles the enter, exit and extra animation values built from animationSpec for the
            // placement lambda.
            TripleLambda sizeConfig = new TripleLambda(4, slot11, slot12, slot1);
            PlacedItem placeable3 = measurable.measure(constraints);
            long measuredSize = (long) placeable3.width << 32 | placeable3.height & 0xffffffffL;
            long anchor;
            // With no earlier lookahead pass, the anchor is the child's current measured size.
            if (!PackedSize.same(this.anchorOffset, -9223372034707292160L)) {
                anchor = this.anchorOffset;
            } else {
                anchor = measuredSize;
            }
            DeferredAnimation sizeAnimation = this.enterTransition;
            if (sizeAnimation != null) {
                SizeTargetLambda target = new SizeTargetLambda(this, anchor, 0);
                sizeValue = sizeAnimation.animate(this.enterCallback, target);
            }
            // The animated size, or the measured size when there is no size animation, is clamped
            // to the incoming constraints before it becomes the reported layout size.
            long size = ConstraintHelper.constrainSize(constraints, sizeValue != null ? ((PackedSize) sizeValue.getValue()).value : measuredSize);
            DeferredAnimation offsetAnimation = this.exitTransition;
            long zeroOffset = 0L;
            long offset = offsetAnimation != null ? ((PackedOffset) offsetAnimation.animate(TransitionSpecs.defaultOffsetSpec, new SizeTargetLambda(this, anchor, 1)).getValue()).value : 0L;
            DeferredAnimation slideAnimation = this.changeTransition;
            long slideOffset;
            if (slideAnimation != null) {
                SizeTargetLambda target = new SizeTargetLambda(this, anchor, 2);
                slideOffset = ((PackedOffset) slideAnimation.animate(this.exitCallback, target).getValue()).value;
            } else {
                slideOffset = 0L;
            }
            SizeAlignment alignment = this.lastSize;
            // The placement offset is the alignment of the clamped size within the anchor plus the
            // slide offset. With no alignment it is the slide offset alone.
            long placeOffset = PackedOffset.plus(alignment != null ? alignment.align(anchor, size, LayoutDir.Ltr) : zeroOffset, slideOffset);
            return MeasureContext.layout(scope, (int) (size >> 32), (int) (size & 0xffffffffL), new OffsetPlacementLambda(placeable3, placeOffset, offset, sizeConfig));
        }
        // With animation switched off, the child is measured and placed at its own size.
        PlacedItem placeable2 = measurable.measure(constraints);
        return MeasureContext.layout(scope, placeable2.width, placeable2.height, new PlacementLambda(placeable2, 4));
    }
}
