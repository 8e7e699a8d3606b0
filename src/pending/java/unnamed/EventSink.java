/*
 * Contract for a sink that maps values and emits them with a suspend continuation.
 */
package unnamed;

public interface EventSink {
   Object transform(Object value);

   Object emit(SuspendContinuation continuation, Object value);
}
