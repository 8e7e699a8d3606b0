/*
 * Single-method callback interface that receives one untyped result object.
 */
package unnamed;

public interface ResultCallback3 {

  void onResult(Object result);
}
