/*
 * A final Result subtype that declares no members of its own.
 */
package unnamed;

public final class EmptyPlan extends Result {
}
