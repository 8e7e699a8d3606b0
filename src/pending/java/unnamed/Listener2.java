/*
 * Declares one callback method that receives a Payload.
 */
package unnamed;

public interface Listener2 {
    void accept2(Payload payload);
}
