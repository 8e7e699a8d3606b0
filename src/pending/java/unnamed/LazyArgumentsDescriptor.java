/*
 * Annotation descriptor whose value-argument map is computed on first request through a LazyValue
 * built on the resolver's storage manager. getAllValueArguments reads that value by way of the
 * single property reference in PROPERTIES.
 */
package unnamed;

import java.util.Map;

public final class LazyArgumentsDescriptor extends AnnotationDescriptorBase {
    /**
     * Its one entry names allValueArguments with its getter signature and is passed along with
     * each read of the lazy value.
     */
    public static final KClass[] PROPERTIES = {new PropertyReference(LazyArgumentsDescriptor.class, "allValueArguments", "getAllValueArguments()Ljava/util/Map;", 0)};
    public final LazyValue allValueArguments;

    public LazyArgumentsDescriptor(Annotation2 annotation, AdLoadCache adLoadCache) {
        super(adLoadCache, annotation, AnnotationKinds.DEFAULT);
        StorageManager storageManager = (StorageManager) ((ResolverComponents) adLoadCache.components).storageManager;
        LazyInitializer lazyInitializer = new LazyInitializer(23, this);
        this.allValueArguments = new LazyValue(storageManager, lazyInitializer);
    }

    @Override
    public final Map getAllValueArguments() {
        KClass property = PROPERTIES[0];
        return (Map) ColorPickerButton.getLazyValue(this.allValueArguments, property);
    }
}
