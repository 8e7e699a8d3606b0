/*
 * Declares an abstract subtype of Offset that adds no members.
 */
package unnamed;

public abstract class AbstractSharedState extends Offset {}
