/*
 * Counter advanced by one on each read until it reaches max.
 */
package unnamed;

public final class ProgressValue implements ProgressSource {
    public boolean finished;
    public String tag;
    public String label;
    public float current;
    public float max;

    @Override // unnamed.ProgressSource
    public final float value() {
        float f = this.current;
        // With current 2 and max 3, value() returns 3; the next call finds 3 >= 3, marks finished
        // and returns 3 again.
        if (f >= this.max) {
            this.finished = true;
        }
        if (!this.finished) {
            f++;
            this.current = f;
        }
        return f;
    }
}
