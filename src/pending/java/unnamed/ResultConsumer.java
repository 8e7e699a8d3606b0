/*
 * Callback interface that receives a result object and a Completer in one call.
 */
package unnamed;

public interface ResultConsumer {
    void accept(Object result, Completer completer);
}
