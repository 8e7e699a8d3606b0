/*
 * Immutable value holding one navigation event's touch position, progress, swipe edge and frame
 * time. equals, hashCode and toString are based on these five fields.
 */
package unnamed;

public final class NavigationEvent {
    public final float progress;
    public final float touchX;
    public final float touchY;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public NavigationEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    /**
     * Equal only to another NavigationEvent whose five fields all match. Floats compare with ==,
     * so an event with a NaN field is not equal to a copy of itself, and 0.0f matches -0.0f.
     */
    public final boolean equals(Object other) {
        boolean result = false;
        if (this == other) {
            return true;
        }
        if (other != null && getClass() == other.getClass()) {
            NavigationEvent navigationEvent = (NavigationEvent) other;
            if (this.touchX == navigationEvent.touchX && this.touchY == navigationEvent.touchY && this.progress == navigationEvent.progress && this.swipeEdge == navigationEvent.swipeEdge && this.frameTimeMillis == navigationEvent.frameTimeMillis) {
                result = true;
            }
            return result;
        }
        return false;
    }

    /**
     * Starts from touchX's hash times 31 and folds in touchY, progress and swipeEdge through the
     * helpers with factor 31, then adds the frame time's hash. Events that are equal by field
     * values produce the same chain.
     */
    public final int hashCode() {
        return Long.hashCode(this.frameTimeMillis) + HashCombiner.addIntHash(this.swipeEdge, JsonParser.addFloatHash(this.progress, JsonParser.addFloatHash(this.touchY, Float.hashCode(this.touchX) * 31, 31), 31), 31);
    }

    /**
     * Output reads like NavigationEvent(touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=0,
     * frameTimeMillis=100).
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("NavigationEvent(touchX=");
        builder.append(this.touchX);
        builder.append(", touchY=");
        builder.append(this.touchY);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(", swipeEdge=");
        builder.append(this.swipeEdge);
        builder.append(", frameTimeMillis=");
        return FlashModeMapper.appendAndClose(builder, this.frameTimeMillis, ')');
    }
}
