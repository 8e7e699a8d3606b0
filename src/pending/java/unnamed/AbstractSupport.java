/*
 * Declares an abstract subclass of v37 that adds no members.
 */
package unnamed;

public abstract class AbstractSupport extends v37 {
}
