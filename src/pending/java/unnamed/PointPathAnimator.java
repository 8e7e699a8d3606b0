/*
 * Merges two scalar nd3 animators into one PointF. i pushes progress to both, stores their values
 * in basePoint and then notifies the inherited listeners. e and f both return computePoint, which
 * takes each axis from an optional evaluator when that axis has a current keyframe, and from
 * basePoint otherwise.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;

public final class PointPathAnimator extends o40 {
    public final PointF basePoint;
    public final PointF resultPoint;
    public final nd3 xAnimator;
    public final nd3 yAnimator;
    public ViewHolderBase xEvaluator;
    public ViewHolderBase yEvaluator;

    public PointPathAnimator(nd3 xAnimator, nd3 yAnimator) {
        super(Collections.EMPTY_LIST);
        this.basePoint = new PointF();
        this.resultPoint = new PointF();
        this.xAnimator = xAnimator;
        this.yAnimator = yAnimator;
        // Runs i with the inherited d so that basePoint holds real values before the first read.
        i(d);
    }

    @Override
    public final Object e() {
        return computePoint();
    }

    @Override
    public final Object f(kr4 keyframe, float progress) {
        return computePoint();
    }

    @Override
    public final void i(float progress) {
        nd3 xAnimator = this.xAnimator;
        xAnimator.i(progress);
        nd3 yAnimator = this.yAnimator;
        yAnimator.i(progress);
        float floatValue = ((Float) xAnimator.e()).floatValue();
        float floatValue2 = ((Float) yAnimator.e()).floatValue();
        this.basePoint.set(floatValue, floatValue2);
        ArrayList listeners = this.a;
        for (int i = 0; i < listeners.size(); i++) {
            ((k40) listeners.get(i)).a();
        }
    }

    /**
     * Returns the shared resultPoint, so each call overwrites the previous result; callers that
     * keep a point must copy it.
     */
    public final PointF computePoint() {
        Float yValue = null;
        Float xValue;
        if (this.xEvaluator != null) {
            nd3 animator = this.xAnimator;
            kr4 keyframe = animator.c.g();
            if (keyframe != null) {
                Float endFrame = keyframe.h;
                float startFrame = keyframe.g;
                // A keyframe with no end frame h is evaluated over a span that starts and ends at
                // g.
                xValue = (Float) this.xEvaluator.J(startFrame, endFrame == null ? startFrame : endFrame.floatValue(), (Float) keyframe.b, (Float) keyframe.c, animator.c(), animator.d(), animator.d);
            } else {
                xValue = null;
            }
        } else {
            xValue = null;
        }
        if (this.yEvaluator != null) {
            nd3 animator2 = this.yAnimator;
            kr4 keyframe2 = animator2.c.g();
            if (keyframe2 != null) {
                Float endFrame2 = keyframe2.h;
                float startFrame2 = keyframe2.g;
                yValue = (Float) this.yEvaluator.J(startFrame2, endFrame2 == null ? startFrame2 : endFrame2.floatValue(), (Float) keyframe2.b, (Float) keyframe2.c, animator2.c(), animator2.d(), animator2.d);
            }
        }
        PointF pointF = this.basePoint;
        PointF pointF2 = this.resultPoint;
        if (xValue == null) {
            // Setting y to 0 here is only a placeholder; the next step always replaces it.
            pointF2.set(pointF.x, 0.0f);
        } else {
            pointF2.set(xValue.floatValue(), 0.0f);
        }
        // Example: basePoint (3, 4), an x evaluator returning 7 and no y keyframe give (7, 4).
        if (yValue == null) {
            pointF2.set(pointF2.x, pointF.y);
        } else {
            pointF2.set(pointF2.x, yValue.floatValue());
        }
        return this.resultPoint;
    }
}
