/*
 * Marks a scope type that adds no members to BaseScope.
 */
package unnamed;

public interface ChildScope extends BaseScope {
}
