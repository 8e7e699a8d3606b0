/*
 * Names the two widget styles, circle and gauge, as enum constants.
 */
package unnamed;

public enum WidgetStyle {
    circle,
    gauge;

    WidgetStyle() {
    }
}
