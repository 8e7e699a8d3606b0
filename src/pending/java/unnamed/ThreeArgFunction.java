/*
 * Function type taking three untyped arguments and returning an untyped result.
 */
package unnamed;

public interface ThreeArgFunction extends FunctionBase {
  Object apply(Object first, Object second, Object third);
}
