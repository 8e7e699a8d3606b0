/*
 * Seven transition styles to pick from; each constant's position fixes its ordinal.
 */
package unnamed;

// Selectable transition styles.
public enum TransitionType {
    fade,
    scale,
    roll,
    rollTwosizeTwoline,
    stack,
    cross,
    ascension
}
