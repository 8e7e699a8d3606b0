/*
 * Single-method interface that turns a w2b input into a t75 result.
 */
package unnamed;

public interface TodoPlaceResolver {
   t75 resolve(w2b input);
}
