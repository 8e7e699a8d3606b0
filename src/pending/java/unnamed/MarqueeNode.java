/*
 * A marquee modifier node. measure stores the child's measured width and that width coerced
 * against the incoming constraints. draw clips to the coerced width and shifts the content by an
 * animated offset. It draws a second copy one content width plus container width further on, so
 * the content wraps around. Attach creates a graphics layer and starts the animation job, and
 * detach cancels the job and releases the layer. Both widths stay 0 until measure runs, and draw
 * reads them, so draw is meaningful only after a measure pass.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.layout.IntrinsicMeasureScope;

public final class MarqueeNode extends ModifierNode
implements FocusEventListener,
DrawScopeOwner,
IntrinsicMeasurer {
    public int iterations;
    public int durationMillis;
    public float spacing;
    /**
     * contentWidth is the child's measured width and layoutWidth is the width this node reports.
     * The offsets and the copy position in draw are computed from both.
     */
    public final ParcelableIntState contentWidth;
    public final ParcelableIntState layoutWidth;
    public final MutableStateFlow isFocused;
    public final MutableStateFlow fieldState;
    public final MutableStateFlow selectionState;
    public final MutableFlow offsetAnimatable;
    /**
     * Computed lazily from the spacing argument and this node. draw inserts it between the content
     * and its copy.
     */
    public final LazyShader containerWidthState;
    public LaunchedJob animationJob;
    public GraphicsLayer graphicsLayer;

    public MarqueeNode(int iterations, MarqueeSpacing marqueeSpacing, float spacing) {
        this.iterations = iterations;
        this.durationMillis = 1000;
        this.spacing = spacing;
        this.contentWidth = new ParcelableIntState(0);
        this.layoutWidth = new ParcelableIntState(0);
        this.isFocused = SnapshotStates.mutableStateOf(Boolean.FALSE);
        this.fieldState = SnapshotStates.mutableStateOf(marqueeSpacing);
        this.selectionState = SnapshotStates.mutableStateOf(new DefaultMarqueeMode());
        this.offsetAnimatable = AnimatableFactory.create(0.0f);
        this.containerWidthState = LazyProvider.lazy(new ContainerWidthCalculator(marqueeSpacing, this));
    }

    @Override
    public final void onFocusEvent(FocusEvent focusEvent) {
        this.isFocused.setValue(focusEvent.isFocused());
    }

    @Override
    public final void onAttach() {
        // Any layer left from an earlier attach is released before a new one is created, so
        // repeated attaches hold one layer. The animation starts only after the layer exists.
        GraphicsLayer graphicsLayer = this.graphicsLayer;
        GraphicsContext graphicsContext = ((AndroidComposeView)WidgetUtils.getOwner(this)).getGraphicsContext();
        if (graphicsLayer != null) {
            graphicsContext.releaseLayer(graphicsLayer);
        }
        this.graphicsLayer = graphicsContext.createLayer();
        this.restartAnimation();
    }

    @Override
    public final void onDetach() {
        // The job is cancelled and cleared before the layer is released. Afterwards graphicsLayer
        // is null, and draw falls back to drawing content directly.
        Job job = this.animationJob;
        if (job != null) {
            job.cancel(null);
        }
        this.animationJob = null;
        GraphicsLayer graphicsLayer = this.graphicsLayer;
        if (graphicsLayer != null) {
            ((AndroidComposeView)WidgetUtils.getOwner(this)).getGraphicsContext().releaseLayer(graphicsLayer);
            this.graphicsLayer = null;
        }
    }

    public final int getContainerWidth() {
        return ((Number)this.containerWidthState.getValue()).intValue();
    }

    public final void restartAnimation() {
        // The old job is cancelled first and then handed to the new AnimationLoopTask. When the
        // node is detached nothing new is launched, and animationJob still refers to the cancelled
        // job.
        Job job = this.animationJob;
        if (job != null) {
            job.cancel(null);
        }
        if (this.isAttached) {
            this.animationJob = BuildersKt.launchCoroutineWithDefaults(this.getCoroutineScope(), null, null, new AnimationLoopTask(job, this, null, 5), 3);
        }
    }

    @Override
    public final LayoutSurface measure(PagedQuery pagedQuery, Codec codec, long n) {
        // The child is measured with constraints built from n, with Integer.MAX_VALUE passed in.
        // Its raw width goes to contentWidth and the coerced width to layoutWidth. For example, a
        // 500-wide child that coercion limits to 300 gives contentWidth 500 and layoutWidth 300.
        DragState placeable = codec.getBlock(ConstraintsUtils.create(n, 0, Integer.MAX_VALUE, 0, 0, 13));
        int width = SizeUtils.coerceWidth(placeable.width, n);
        this.layoutWidth.updateValue(width);
        this.contentWidth.updateValue(placeable.width);
        // The reported size is the coerced width by the child's height, and PlaceBlock places the
        // measured child.
        return PagedQuery.queryDefault(pagedQuery, this.layoutWidth.readValue(), placeable.height, new PlaceBlock(placeable, 8));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Codec codec, int n) {
        // Both height intrinsics ignore n and query the child with Integer.MAX_VALUE instead.
        return codec.encode(Integer.MAX_VALUE);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Codec codec, int n) {
        return codec.getOffset(n);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Codec codec, int n) {
        return codec.mapIndex(Integer.MAX_VALUE);
    }

    @Override
    public final void draw(DrawScope drawScope) {
        CanvasTransformScope canvasScope = drawScope.canvasScope;
        float offset;
        // The offset depends on the sign of spacing and on the layout direction (ordinal 0
        // left-to-right, 1 right-to-left). Take an animated value of 100, content 500, container
        // 50 and layout 300. Positive spacing gives 100 for LTR, or -100+1000+50-300 = 650 for
        // RTL. Otherwise it gives -100+500+50 = 450 for LTR, or 100+500-300 = 300 for RTL.
        if (DpUtilsKt.compare(this.spacing, 0.0f) > 0) {
            int ordinal = drawScope.getLayoutDirection().ordinal();
            if (ordinal == 0) {
                offset = ((Number)this.offsetAnimatable.getValue()).floatValue();
            } else {
                if (ordinal != 1) {
                    CalendarErrors.fail();
                    return;
                }
                offset = -((Number)this.offsetAnimatable.getValue()).floatValue() + this.contentWidth.readValue() * 2 + this.getContainerWidth() - this.layoutWidth.readValue();
            }
        } else {
            int ordinal = drawScope.getLayoutDirection().ordinal();
            if (ordinal == 0) {
                offset = -((Number)this.offsetAnimatable.getValue()).floatValue() + this.contentWidth.readValue() + this.getContainerWidth();
            } else {
                if (ordinal != 1) {
                    CalendarErrors.fail();
                    return;
                }
                offset = ((Number)this.offsetAnimatable.getValue()).floatValue() + this.contentWidth.readValue() - this.layoutWidth.readValue();
            }
        }
        // Whether the content itself and its wrapped-around copy fall inside the visible window.
        boolean drawContent = offset < (float)this.contentWidth.readValue();
        // The copy sits at copyOffset, which is container width plus content width. With content
        // 500, container 50, layout 300 and offset 400, both flags hold (400 < 500, and 300+400 >
        // 550), so both the content and the copy are drawn.
        boolean drawCopy = (float)this.layoutWidth.readValue() + offset > (float)(this.getContainerWidth() + this.contentWidth.readValue());
        int contentWidthValue = this.contentWidth.readValue();
        float copyOffset = this.getContainerWidth() + contentWidthValue;
        // The height is the low 32 bits of the packed canvas size, read back as a float.
        float height = Float.intBitsToFloat((int)(canvasScope.getSize() & 0xffffffffL));
        GraphicsLayer layer = this.graphicsLayer;
        if (layer != null) {
            // The size packs the content width into the high 32 bits and the rounded height into
            // the low 32. The full unclipped content is therefore recorded once and can be
            // replayed for both copies.
            long size = (long)this.contentWidth.readValue() << 32 | RoundingUtils.roundToInt(height) & 0xffffffffL;
            Callback2 block = new Callback2(15, drawScope);
            DrawScopeOwner owner = drawScope.owner;
            layer.record(drawScope, drawScope.getLayoutDirection(), size, new DispatchLambda(drawScope, owner, block, 7));
        }
        float clipWidth = this.layoutWidth.readValue();
        float clipHeight = Float.intBitsToFloat((int)(canvasScope.getSize() & 0xffffffffL));
        AnalyticsHolder analyticsHolder = canvasScope.holder;
        // The canvas state is saved before clipping and restored in the outer finally, so the clip
        // is removed even if drawing throws.
        long l2 = analyticsHolder.getSavedState();
        analyticsHolder.getCanvas().flush();
        try {
            ((AnalyticsHolder)((Transform)analyticsHolder.transform).holder).getCanvas().clipRect(0.0f, 0.0f, clipWidth, clipHeight, 1);
            // Translating by -offset moves the content left as the offset grows. Each translate is
            // undone in its own finally, in reverse order.
            float shift = -offset;
            ((Transform)canvasScope.holder.transform).translate(shift, 0.0f);
            try {
                GraphicsLayer currentLayer = this.graphicsLayer;
                if (currentLayer != null) {
                    if (drawContent) {
                        WidgetHelpers.drawRenderNodeLayer(drawScope, currentLayer);
                    }
                    if (drawCopy) {
                        ((Transform)canvasScope.holder.transform).translate(copyOffset, 0.0f);
                        try {
                            WidgetHelpers.drawRenderNodeLayer(drawScope, currentLayer);
                        }
                        finally {
                            ((Transform)canvasScope.holder.transform).translate(-copyOffset, -0.0f);
                        }
                    }
                } else {
                    // Without a layer, as after detach, the content is drawn straight to the
                    // canvas once for each copy that is visible.
                    if (drawContent) {
                        drawScope.drawContent();
                    }
                    if (drawCopy) {
                        ((Transform)canvasScope.holder.transform).translate(copyOffset, 0.0f);
                        try {
                            drawScope.drawContent();
                        }
                        finally {
                            ((Transform)canvasScope.holder.transform).translate(-copyOffset, -0.0f);
                        }
                    }
                }
            }
            finally {
                ((Transform)canvasScope.holder.transform).translate(-shift, -0.0f);
            }
        }
        finally {
            FlashModeMapper.restoreState(analyticsHolder, l2);
        }
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Codec codec, int n) {
        // Reports a minimum width of zero without asking the child.
        return 0;
    }
}
