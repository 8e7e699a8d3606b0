/*
 * Immutable holder pairing a text with its baseline and line height; the constructor takes
 * baseline before line height.
 */
package unnamed;

public final class TextLayoutMetrics {
    public final String text;
    public final float lineHeight;
    public final float baseline;

    public TextLayoutMetrics(String text, float baseline, float lineHeight) {
        this.text = text;
        this.lineHeight = lineHeight;
        this.baseline = baseline;
    }


}
