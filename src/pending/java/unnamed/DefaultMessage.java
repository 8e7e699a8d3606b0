/*
 * Declares an empty final subclass of WidgetUtils5 with no members.
 */
package unnamed;

public final class DefaultMessage extends WidgetUtils5 {
}
