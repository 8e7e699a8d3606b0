/*
 * Callback that receives a timestamp together with the ParsableByteArray that goes with it.
 */
package unnamed;

public interface TimestampListener {
   void onTimestamp(long timeUs, ParsableByteArray data);
}
