/*
 * Contract that loads a resource for a request; it may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ResourceLoader2 {
   ResourceResult load(ResourceRequest request) throws IOException;
}
