/*
 * Implements ScreenLifecycle without adding any members of its own.
 */
package unnamed;

public final class ScreenOwner implements ScreenLifecycle {}
