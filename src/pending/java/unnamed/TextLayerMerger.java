/*
 * Lottie value callback for text keyframes that combines a text getter from another callback with
 * the style of the surrounding layers. It copies the frame's timing and progress into a reusable
 * frame-info object, with the text strings as its start and end values, and asks the source
 * callback for the text. It then fills one reusable TextLayer with that text and the style of the
 * start or end layer. The same frameInfo and result objects are overwritten and returned on every
 * call.
 */
package unnamed;

import android.graphics.PointF;
import com.airbnb.lottie.model.layer.TextLayer;

public final class TextLayerMerger extends ViewHolderBase {
    public final TextRange frameInfo;
    public final ViewHolderBase source;
    public final TextLayer result;

    public TextLayerMerger(TextRange re, ViewHolderBase ce, TextLayer rm) {
        super(14);
        this.frameInfo = re;
        this.source = ce;
        this.result = rm;
    }

    @Override
    public final Object mergeText(TextRange range) {
        float startFrame = range.startFrame;
        float endFrame = range.endFrame;
        String startText = ((TextLayer) range.startValue).text;
        String endText = ((TextLayer) range.endValue).text;
        float linearProgress = range.linearProgress;
        float interpolatedProgress = range.interpolatedProgress;
        float overallProgress = range.overallProgress;
        // The start and end values are set to the layers' text strings, not the layers, so the
        // source works with plain text values.
        TextRange frameInfo = this.frameInfo;
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startText;
        frameInfo.endValue = endText;
        frameInfo.linearProgress = linearProgress;
        frameInfo.interpolatedProgress = interpolatedProgress;
        frameInfo.overallProgress = overallProgress;
        // The text always comes from the source's getter for this frame, never from either layer.
        String text = (String) source.mergeText(frameInfo);
        // Style comes from the end layer once the interpolation has finished
        TextLayer layer = (TextLayer) (range.interpolatedProgress == 1.0F ? range.endValue : range.startValue);
        String fontName = layer.fontName;
        float size = layer.size;
        int justification = layer.justification;
        int tracking = layer.tracking;
        float lineHeight = layer.lineHeight;
        float baselineShift = layer.baselineShift;
        int color = layer.color;
        int strokeColor = layer.strokeColor;
        float strokeWidth = layer.strokeWidth;
        boolean strokeOverFill = layer.strokeOverFill;
        PointF boxPosition = layer.boxPosition;
        PointF boxSize = layer.boxSize;
        TextLayer result = this.result;
        // Only the text comes from the source; every other field is taken from the chosen layer,
        // including the box position and size objects, which are assigned as they are.
        result.text = text;
        result.fontName = fontName;
        result.size = size;
        result.justification = justification;
        result.tracking = tracking;
        result.lineHeight = lineHeight;
        result.baselineShift = baselineShift;
        result.color = color;
        result.strokeColor = strokeColor;
        result.strokeWidth = strokeWidth;
        result.strokeOverFill = strokeOverFill;
        result.boxPosition = boxPosition;
        result.boxSize = boxSize;
        // Callers get the shared instance back, so they must read it before the next call
        // overwrites it.
        return result;
    }
}
