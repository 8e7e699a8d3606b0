package unnamed;

/**
 * Adds no members of its own to CurrentValueRef.
 */
public interface Marker extends CurrentValueRef {
}
