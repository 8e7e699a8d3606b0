/*
 * Exposes a type, descriptor, location and property map for one element.
 */
package unnamed;

import java.util.Map;

public interface MetadataProvider {

    KotlinType getType();

    SourceElement getDescriptor();

    TreePath getLocation();

    Map getProperties();
}
