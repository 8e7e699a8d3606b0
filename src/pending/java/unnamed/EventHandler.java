/*
 * Callback contract with a single method that receives one Payload to handle.
 */
package unnamed;

public interface EventHandler {
   void handle(Payload payload);
}
