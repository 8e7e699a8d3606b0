/*
 * Marker interface: a Loader subtype that declares no members of its own.
 */
package unnamed;

public interface PageLoader extends Loader {}
