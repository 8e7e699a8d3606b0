/*
 * Abstract adapter type that adds nothing to AdapterBase beyond being abstract.
 */
package unnamed;

public abstract class AbstractAdapter extends AdapterBase {}
