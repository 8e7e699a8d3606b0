/*
 * Draws a stroked shape for an animated vector layer: it turns keyframed opacity, width, dash,
 * dash-offset, blur and optional colour-filter values into one shared Paint and strokes a set of
 * paths with it. The constructor creates the animations, registers them on the owning layer and
 * listens to them, so any change invalidates the drawable. setContents groups the sibling path
 * contents under the trim path that applies to them. Until it has run there are no groups, so
 * getBounds and draw see nothing. draw may cut each group to a trimmed window, and that window can
 * wrap past the end of the path.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

// Base for stroked shape contents: dashes, trim paths and blur.
public abstract class StrokeContent
        implements AnimationListener,
        KeyPathElement,
        DrawingContent {
    /**
     * Null until a colour-filter callback is added; draw sets a colour filter only when this is
     * present.
     */
    public ValueCallbackAnimation colorFilterAnimation;
    public final BaseLayer baseLayer;
    /**
     * Created in the constructor when the layer has a blur effect, or later by a blur-radius
     * callback; otherwise null and no blur is applied.
     */
    public FloatAnimation blurAnimation;
    public final ScalarAnimation dashOffsetAnimation;
    public final ArrayList dashAnimations;
    /**
     * Scratch array sized to the dash count and refilled on every draw before it is handed to a
     * new DashPathEffect.
     */
    public final float[] dashValues;
    public final OpacityAnimation opacityAnimation;
    /**
     * Blur radius used on the previous draw, so the mask filter is replaced only when the radius
     * changes.
     */
    public float lastBlurRadius;
    /**
     * Scratch measure and paths reused across calls; each use resets or sets them first, so no
     * state carries over between frames.
     */
    public final PathMeasure pathMeasure;
    public final Path path;
    public final Path pathCopy;
    /**
     * Filled by setContents; each entry pairs an optional trim path with the path contents it
     * trims.
     */
    public final ArrayList pathGroups;
    public final ScalarAnimation widthAnimation;
    public final RectF bounds;
    /**
     * One paint reused for every group; it is set to stroke style once here and updated in draw on
     * every frame.
     */
    public final StrokePaint strokePaint = new StrokePaint(1, 0);
    public final LottieDrawable lottieDrawable;

    /**
     * Dash entries alternate dash and gap lengths, and offset may be null for no dash offset.
     * Every animation is both added to the base layer and listened to here, so a change in any
     * value invalidates the drawable.
     */
    public StrokeContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, Paint.Cap cap, Paint.Join join, float miterLimit, OpacityData opacity, ValueData width, ArrayList dashes, ValueData offset) {
        this.pathMeasure = new PathMeasure();
        this.path = new Path();
        this.pathCopy = new Path();
        this.bounds = new RectF();
        this.pathGroups = new ArrayList();
        this.lastBlurRadius = 0.0f;
        this.lottieDrawable = lottieDrawable;
        this.baseLayer = baseLayer;
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeCap(cap);
        this.strokePaint.setStrokeJoin(join);
        this.strokePaint.setStrokeMiter(miterLimit);
        this.opacityAnimation = (OpacityAnimation) opacity.createAnimation();
        this.widthAnimation = width.createAnimation();
        this.dashOffsetAnimation = offset == null ? null : offset.createAnimation();
        this.dashAnimations = new ArrayList(dashes.size());
        this.dashValues = new float[dashes.size()];
        int i = 0;
        while (i < dashes.size()) {
            this.dashAnimations.add(((ValueData) dashes.get(i)).createAnimation());
            ++i;
        }
        baseLayer.addAnimation(this.opacityAnimation);
        baseLayer.addAnimation(this.widthAnimation);
        for (i = 0; i < this.dashAnimations.size(); ++i) {
            baseLayer.addAnimation((FloatAnimation) this.dashAnimations.get(i));
        }
        ScalarAnimation scalarAnimation = this.dashOffsetAnimation;
        if (scalarAnimation != null) {
            baseLayer.addAnimation(scalarAnimation);
        }
        this.opacityAnimation.addUpdateListener(this);
        this.widthAnimation.addUpdateListener(this);
        i = 0;
        while (i < dashes.size()) {
            ((FloatAnimation) this.dashAnimations.get(i)).addUpdateListener(this);
            ++i;
        }
        ScalarAnimation scalarAnimation2 = this.dashOffsetAnimation;
        if (scalarAnimation2 != null) {
            scalarAnimation2.addUpdateListener(this);
        }
        // Blur is animated from the start only when the layer itself carries a blur effect.
        if (baseLayer.getBlurEffect() != null) {
            this.blurAnimation = ((ValueData) baseLayer.getBlurEffect().value).createAnimation();
            this.blurAnimation.addUpdateListener(this);
            baseLayer.addAnimation(this.blurAnimation);
        }
    }

    /**
     * Called by every registered animation; invalidating schedules a redraw instead of drawing
     * here.
     */
    @Override
    public final void onValueChanged() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List otherContentsBeforeTrimPath) {
        ArrayList contents = (ArrayList) list;
        TrimPath trimPath2 = null;
        // Scans from the end but keeps overwriting, so the chosen trim path is the type-2 one with
        // the lowest index in contents; other trim types are ignored.
        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = (Content) contents.get(i);
            if (content instanceof TrimPath) {
                TrimPath candidate = (TrimPath) content;
                if (candidate.type == 2) {
                    trimPath2 = candidate;
                }
            }
        }
        // Listening to the outer trim path makes changes to its start, end and offset reach
        // onValueChanged.
        if (trimPath2 != null) {
            trimPath2.addListener(this);
        }
        PathGroup pathGroup = null;
        // Walking backwards, each type-2 trim path closes the group built so far and opens a new
        // one, and path contents join the open group. Paths met before any such trim path form a
        // group under the outer trim path, which may be null.
        for (int i = otherContentsBeforeTrimPath.size() - 1; i >= 0; i--) {
            Content content = (Content) otherContentsBeforeTrimPath.get(i);
            if (content instanceof TrimPath && ((TrimPath) content).type == 2) {
                TrimPath trimPath3 = (TrimPath) content;
                if (pathGroup != null) {
                    this.pathGroups.add(pathGroup);
                }
                pathGroup = new PathGroup(trimPath3);
                trimPath3.addListener(this);
            } else if (content instanceof PathContent) {
                if (pathGroup == null) {
                    pathGroup = new PathGroup(trimPath2);
                }
                pathGroup.paths.add((PathContent) content);
            }
        }
        // Adds the last open group, which the loop itself never closes.
        if (pathGroup != null) {
            this.pathGroups.add(pathGroup);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList keyPathElements, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, keyPathElements, currentPartialKeyPath, this);
    }

    @Override
    public void addValueCallback(LottieValueCallback callback, Object property) {
        PointF pointF = ColorKeys.pointF;
        // Identity comparison with Integer.valueOf(4) works because small boxed integers are
        // cached; the other properties are matched against shared key objects.
        if (property == Integer.valueOf(4)) {
            this.opacityAnimation.setValueCallback(callback);
        } else if (property == ColorKeys.strokeWidth) {
            this.widthAnimation.setValueCallback(callback);
        } else if (property == ColorKeys.colorFilter) {
            // Any earlier colour-filter animation is detached from the layer before it is
            // replaced, so only one stays registered.
            ValueCallbackAnimation valueCallbackAnimation = this.colorFilterAnimation;
            if (valueCallbackAnimation != null) {
                this.baseLayer.removeAnimation(valueCallbackAnimation);
            }
            this.colorFilterAnimation = new ValueCallbackAnimation(callback, null);
            this.colorFilterAnimation.addUpdateListener(this);
            this.baseLayer.addAnimation(this.colorFilterAnimation);
        } else if (property == ColorKeys.blurRadius) {
            // An existing blur animation just takes the callback; otherwise a callback-backed one
            // is created and registered, as the constructor does.
            if (this.blurAnimation != null) {
                this.blurAnimation.setValueCallback(callback);
                return;
            }
            this.blurAnimation = new ValueCallbackAnimation(callback, null);
            this.blurAnimation.addUpdateListener(this);
            this.baseLayer.addAnimation(this.blurAnimation);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix parentMatrix, boolean applyParents) {
        // Paths are added with parentMatrix, so the bounds are in the parent's space, whereas draw
        // concatenates the matrix onto the canvas.
        this.path.reset();
        int groupIndex = 0;
        while (groupIndex < this.pathGroups.size()) {
            PathGroup group = (PathGroup) this.pathGroups.get(groupIndex);
            for (int pathIndex = 0; pathIndex < group.paths.size(); ++pathIndex) {
                this.path.addPath(((PathContent) group.paths.get(pathIndex)).getPath(), parentMatrix);
            }
            ++groupIndex;
        }
        this.path.computeBounds(this.bounds, false);
        float width = this.widthAnimation.getFloatValue();
        // Grows the box by half the stroke width on each side, since the stroke straddles the
        // path, and the next line adds one more unit. For example, bounds 10,10,20,20 with width 4
        // become 8,8,22,22 and then 7,7,23,23.
        this.bounds.set(this.bounds.left - width / 2.0f, this.bounds.top - width / 2.0f, this.bounds.right + width / 2.0f, this.bounds.bottom + width / 2.0f);
        rectF.set(this.bounds);
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, DrawingFilter filter) {
        // Fills a shared point buffer with two distinct points so their mapped positions can be
        // compared.
        float[] points = (float[]) BitmapScaler.points.get();
        points[0] = 0.0f;
        points[1] = 0.0f;
        points[2] = 37394.73f;
        points[3] = 39575.234f;
        parentMatrix.mapPoints(points);
        // nothing is drawn when the matrix collapses the layer
        if (points[0] == points[2] || points[1] == points[3]) {
            return;
        }
        // Opacity is a 0 to 100 value. For example, 50 with parentAlpha 255 gives 0.5, and alpha
        // (int) 127.5 = 127 before clamping.
        float opacity = ((Integer) this.opacityAnimation.getValue()).intValue() / 100.0f;
        int alpha = MiscUtils.clampAlpha((int) (parentAlpha * opacity));
        this.strokePaint.setAlpha(alpha);
        this.strokePaint.setStrokeWidth(this.widthAnimation.getFloatValue());
        // A zero or negative width draws nothing, so the rest of the setup is skipped.
        if (this.strokePaint.getStrokeWidth() <= 0.0f) {
            return;
        }
        if (!this.dashAnimations.isEmpty()) {
            for (int i = 0; i < this.dashAnimations.size(); ++i) {
                float value = (Float) ((FloatAnimation) this.dashAnimations.get(i)).getValue();
                this.dashValues[i] = value;
                // Even slots are dash lengths raised to at least 1, and odd slots are gaps raised
                // to at least 0.1; animated values 0.5 and 0 become 1 and 0.1.
                if (i % 2 == 0) {
                    if (value < 1.0f) {
                        this.dashValues[i] = 1.0f;
                    }
                } else if (value < 0.1f) {
                    this.dashValues[i] = 0.1f;
                }
            }
            ScalarAnimation scalarAnimation = this.dashOffsetAnimation;
            // Without an offset animation the dash offset is 0.
            float dashOffset = scalarAnimation == null ? 0.0f : ((Float) scalarAnimation.getValue()).floatValue();
            this.strokePaint.setPathEffect(new DashPathEffect(this.dashValues, dashOffset));
        }
        ValueCallbackAnimation colorFilter = this.colorFilterAnimation;
        if (colorFilter != null) {
            this.strokePaint.setColorFilter((ColorFilter) colorFilter.getValue());
        }
        FloatAnimation blur = this.blurAnimation;
        if (blur != null) {
            float blurRadius = (Float) blur.getValue();
            // A radius of 0 removes the mask filter, and an unchanged nonzero radius keeps the
            // filter already on the paint.
            if (blurRadius == 0.0f) {
                this.strokePaint.setMaskFilter(null);
            } else if (blurRadius != this.lastBlurRadius) {
                BaseLayer layer = this.baseLayer;
                BlurMaskFilter blurFilter;
                // The layer caches one filter for its last radius, so a repeat of that radius
                // reuses it; a new filter is built with half the animated radius.
                if (layer.blurMaskFilterRadius == blurRadius) {
                    blurFilter = layer.blurMaskFilter;
                } else {
                    blurFilter = layer.blurMaskFilter = new BlurMaskFilter(blurRadius / 2.0f, BlurMaskFilter.Blur.NORMAL);
                    layer.blurMaskFilterRadius = blurRadius;
                }
                this.strokePaint.setMaskFilter(blurFilter);
            }
            this.lastBlurRadius = blurRadius;
        }
        // The filter gets opacity scaled to 0 to 255 without parentAlpha, and it runs after every
        // paint value above is set, so it can override them.
        if (filter != null) {
            filter.apply((int) (opacity * 255.0f), this.strokePaint);
        }
        // Paths stay in local coordinates; the matrix is concatenated here and undone by the
        // matching restore after all groups.
        canvas.save();
        canvas.concat(parentMatrix);
        for (int groupIndex = 0; groupIndex < this.pathGroups.size(); ++groupIndex) {
            PathGroup pathGroup = (PathGroup) this.pathGroups.get(groupIndex);
            TrimPath trimPath = pathGroup.trimPath;
            ArrayList paths = pathGroup.paths;
            // Groups with no trim path, or with a trim covering nearly the whole path, are stroked
            // as one combined path; the others are cut per content path.
            if (trimPath != null) {
                this.path.reset();
                // Paths are combined in reverse order, the same order the trim loop below walks
                // them, so the measured lengths line up.
                for (int pathIndex = paths.size() - 1; pathIndex >= 0; --pathIndex) {
                    this.path.addPath(((PathContent) paths.get(pathIndex)).getPath());
                }
                // Start and end are percentages and offset is in degrees, so an offset of 180
                // shifts the window by half the total length.
                float start = (Float) trimPath.start.getValue() / 100.0f;
                float end = (Float) trimPath.end.getValue() / 100.0f;
                float offset = (Float) trimPath.offset.getValue() / 360.0f;
                // Below 1 percent and above 99 percent counts as untrimmed, which skips all
                // measuring.
                if (start < 0.01f && end > 0.99f) {
                    canvas.drawPath(this.path, this.strokePaint);
                } else {
                    // The total sums every contour of the combined path, because getLength covers
                    // only the current contour.
                    this.pathMeasure.setPath(this.path, false);
                    float totalLength = this.pathMeasure.getLength();
                    while (this.pathMeasure.nextContour()) {
                        totalLength += this.pathMeasure.getLength();
                    }
                    float offsetLength = offset * totalLength;
                    float startLength = start * totalLength + offsetLength;
                    // The end is capped one unit short of a full length past the start. For
                    // example, total 200 with start 0.25, end 0.75 and offset 0 gives startLength
                    // 50 and endLength min(150, 249) = 150.
                    float endLength = Math.min(end * totalLength + offsetLength, startLength + totalLength - 1.0f);
                    float currentLength = 0.0f;
                    // currentLength is where this content path begins along the combined length.
                    // Continuing the example with two paths of length 100, the first spans 0 to
                    // 100 and is trimmed to 0.5 to 1.0, and the second spans 100 to 200 and is
                    // trimmed to 0 to 0.5.
                    for (int pathIndex = paths.size() - 1; pathIndex >= 0; --pathIndex) {
                        Path contentPath = ((PathContent) paths.get(pathIndex)).getPath();
                        this.pathCopy.set(contentPath);
                        this.pathMeasure.setPath(this.pathCopy, false);
                        float length = this.pathMeasure.getLength();
                        float wrappedEnd;
                        // the trimmed end wraps around past the total length
                        if (endLength > totalLength && (wrappedEnd = endLength - totalLength) < currentLength + length && currentLength < wrappedEnd) {
                            // Draws the part of this path that lies before the wrapped end; the
                            // start fraction is nonzero only when startLength itself lies past the
                            // total.
                            BitmapScaler.trimPath(this.pathCopy, startLength > totalLength ? (startLength - totalLength) / length : 0.0f,
                                    Math.min(wrappedEnd / length, 1.0f), 0.0f);
                            canvas.drawPath(this.pathCopy, this.strokePaint);
                        } else {
                            // Skips paths lying wholly before the start or wholly after the end.
                            float segmentEnd = currentLength + length;
                            if (!(segmentEnd < startLength) && !(currentLength > endLength)) {
                                // A path lying wholly inside the window is drawn untrimmed.
                                if (segmentEnd <= endLength && startLength < currentLength) {
                                    canvas.drawPath(this.pathCopy, this.strokePaint);
                                } else {
                                    // Fractions are measured within this path; for example, a
                                    // start of 50 on a path beginning at 0 with length 100 gives
                                    // 0.5.
                                    BitmapScaler.trimPath(this.pathCopy, startLength < currentLength ? 0.0f : (startLength - currentLength) / length,
                                            endLength > segmentEnd ? 1.0f : (endLength - currentLength) / length, 0.0f);
                                    canvas.drawPath(this.pathCopy, this.strokePaint);
                                }
                            }
                        }
                        // Advances for skipped paths too, so later paths keep their true position
                        // along the total.
                        currentLength += length;
                    }
                }
            } else {
                // Untrimmed groups are still combined into the shared path and drawn with a single
                // call.
                this.path.reset();
                for (int pathIndex = paths.size() - 1; pathIndex >= 0; --pathIndex) {
                    this.path.addPath(((PathContent) paths.get(pathIndex)).getPath());
                }
                canvas.drawPath(this.path, this.strokePaint);
            }
        }
        canvas.restore();
    }
}
