/*
 * Callback that receives a named event together with its string data.
 */
package unnamed;

public interface EventListener2 {
    void onEvent(String eventName, String eventData);
}
