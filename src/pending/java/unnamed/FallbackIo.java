/*
 * Final subclass of WidgetUtils5 that adds no members of its own.
 */
package unnamed;

public final class FallbackIo extends WidgetUtils5 {}
