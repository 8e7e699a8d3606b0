/*
 * Value pairing a slide offset function with an animation spec; equality, hash and text all use
 * both.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SlideAnimation {
    public final Function1 slideOffset;
    public final SlideAnimationSpec animationSpec;

    /**
     * Takes the spec first, though the fields and toString put slideOffset first.
     */
    public SlideAnimation(SlideAnimationSpec animationSpec, Function1 slideOffset) {
        this.slideOffset = slideOffset;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null or any other type gives false; otherwise both the offset and the spec must match by
        // their own equals.
        if (this != obj) {
            if (!(obj instanceof SlideAnimation)) {
                return false;
            }
            SlideAnimation slideAnimation = (SlideAnimation) obj;
            if (!this.slideOffset.equals(slideAnimation.slideOffset) || !this.animationSpec.equals(slideAnimation.animationSpec)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the spec hash plus 31 times the offset hash, built from the same two fields
        // that equals compares.
        return this.animationSpec.hashCode() + (this.slideOffset.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The text starts with Slide( rather than the class name, as in Slide(slideOffset=...,
        // animationSpec=...).
        StringBuilder sb = new StringBuilder("Slide(slideOffset=");
        sb.append(this.slideOffset);
        sb.append(", animationSpec=");
        sb.append(this.animationSpec);
        sb.append(')');
        return sb.toString();
    }
}
