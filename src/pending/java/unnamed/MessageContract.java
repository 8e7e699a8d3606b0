/*
 * Declares an interface that extends BaseContract and adds no methods.
 */
package unnamed;

public interface MessageContract extends BaseContract {
}
