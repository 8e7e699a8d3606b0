/*
 * Callback that receives a WorkSpec together with a Metadata3 value per event.
 */
package unnamed;

public interface EventListener3 {
    void onEvent(WorkSpec spec, Metadata3 metadata);
}
