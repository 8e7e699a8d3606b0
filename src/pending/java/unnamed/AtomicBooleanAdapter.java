/*
 * Converts AtomicBoolean to and from a JSON boolean. Reading creates a new instance, and writing
 * emits the value that instance holds at that moment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonInput reader) {
        return new AtomicBoolean(reader.nextBoolean());
    }

    @Override
    public final void write(JsonOutput writer, Object obj) {
        writer.value(((AtomicBoolean) obj).get());
    }
}
