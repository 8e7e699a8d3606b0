/*
 * Contract to create a value, parse one from a file stream, or write one to an OutputSink.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

import kotlin.Unit;

public interface FileSerializer {
    Object create();

    Object parse(FileInputStream fileInputStream) throws ActivityContext;

    Unit write(Object value, OutputSink output) throws IOException;
}
