/*
 * Immutable holder that groups a file with the store and tracer factory that go with it.
 */
package unnamed;

import java.io.File;

public final class FileBundle {
    public final File file;
    public final TracerFactory handler;
    public final FileStore store;

    public FileBundle(File file, FileStore store, TracerFactory handler) {
        this.file = file;
        this.store = store;
        this.handler = handler;
    }
}
