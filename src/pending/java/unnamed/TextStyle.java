/*
 * Holds one text style's attributes, with each field's unset state marked by a sentinel: -1 for
 * int flags, null for references, Float.MAX_VALUE for letterSpacing, and the has flags for the two
 * colors. mergeFrom fills only the unset fields of this style from another one, so any value
 * already set here wins.
 */
package unnamed;

import android.text.Layout;

public final class TextStyle {
    public String id;
    public String target;
    public RubyInfo ruby;
    public String linkUrl;
    public int backgroundColor;
    public int fontColor;
    public Layout.Alignment textAlign;
    public int linethrough = -1;
    public int underline = -1;
    public boolean hasBackgroundColor;
    public boolean hasFontColor;
    public int bold = -1;
    public int italic = -1;
    public int fontSizeUnit = -1;
    public float fontSize = 0.0f;
    public int fontStyle = -1;
    public int textCombine = -1;
    public String fontFamily;
    public Layout.Alignment alignment;
    public int rubyPosition = -1;
    /**
     * MAX_VALUE rather than 0 marks unset because 0 is a real spacing.
     */
    public float letterSpacing = Float.MAX_VALUE;

    /**
     * A null argument does nothing, and id is never copied.
     */
    public final void mergeFrom(TextStyle ttmlStyle) {
        if (ttmlStyle != null) {
            // The colors use has flags because every int is a valid color, so no value can mean
            // unset.
            if (!this.hasFontColor && ttmlStyle.hasFontColor) {
                this.fontColor = ttmlStyle.fontColor;
                this.hasFontColor = true;
            }
            // bold, italic and the like copy even a -1 from the other style, which just leaves
            // them unset.
            if (this.bold == -1) {
                this.bold = ttmlStyle.bold;
            }
            if (this.italic == -1) {
                this.italic = ttmlStyle.italic;
            }
            if (this.fontFamily == null && ttmlStyle.fontFamily != null) {
                this.fontFamily = ttmlStyle.fontFamily;
            }
            if (this.linethrough == -1) {
                this.linethrough = ttmlStyle.linethrough;
            }
            if (this.underline == -1) {
                this.underline = ttmlStyle.underline;
            }
            if (this.textCombine == -1) {
                this.textCombine = ttmlStyle.textCombine;
            }
            if (this.textAlign == null) {
                this.textAlign = ttmlStyle.textAlign;
            }
            if (this.alignment == null) {
                this.alignment = ttmlStyle.alignment;
            }
            if (this.rubyPosition == -1) {
                this.rubyPosition = ttmlStyle.rubyPosition;
            }
            // Size and unit move together so a size never pairs with another style's unit; e.g.
            // unit -1 here and unit 1 with size 12 there yields unit 1 and size 12.
            if (this.fontSizeUnit == -1) {
                this.fontSizeUnit = ttmlStyle.fontSizeUnit;
                this.fontSize = ttmlStyle.fontSize;
            }
            if (this.ruby == null) {
                this.ruby = ttmlStyle.ruby;
            }
            if (this.letterSpacing == Float.MAX_VALUE) {
                this.letterSpacing = ttmlStyle.letterSpacing;
            }
            if (this.linkUrl == null) {
                this.linkUrl = ttmlStyle.linkUrl;
            }
            if (this.target == null) {
                this.target = ttmlStyle.target;
            }
            if (!this.hasBackgroundColor && ttmlStyle.hasBackgroundColor) {
                this.backgroundColor = ttmlStyle.backgroundColor;
                this.hasBackgroundColor = true;
            }
            if (this.fontStyle == -1 && ttmlStyle.fontStyle != -1) {
                this.fontStyle = ttmlStyle.fontStyle;
            }
        }
    }
}
