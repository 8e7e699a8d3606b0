/*
 * Five named scale choices, whose ordinals run from 0 for Fit to 4 for Zoom.
 */
package unnamed;

public enum ScaleMode {
    Fit,
    FixedWidth,
    FixedHeight,
    Fill,
    Zoom;
}
