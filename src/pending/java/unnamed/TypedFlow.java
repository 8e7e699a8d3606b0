/*
 * Subtype of FlowSource that adds no members.
 */
package unnamed;

public interface TypedFlow extends FlowSource {
}
