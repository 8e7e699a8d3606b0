/*
 * Annotation descriptor whose map of all value arguments is computed lazily. The LazyValue is
 * built on the module context's storage, and getAllValueArguments reads it through the property
 * reference kept in PROPERTIES.
 */
package unnamed;

import java.util.Map;

public final class LazyAnnotationArguments extends AnnotationBase {
    public static final Scope2[] PROPERTIES = {new PropertyRef(LazyAnnotationArguments.class, "allValueArguments", "getAllValueArguments()Ljava/util/Map;", 0)};
    public final LazyValue allValueArgumentsCache;

    public LazyAnnotationArguments(Annotation2 t, AdLoadCache aq) {
        super(aq, t, Annotations.DEFAULT);
        LazyStorage storage = (LazyStorage) ((ModuleContext) aq.context).storage;
        LazyInitializer initializer = new LazyInitializer(22, this);
        this.allValueArgumentsCache = new LazyValue(storage, initializer);
    }

    @Override
    public final Map getAllValueArguments() {
        Scope2 property = PROPERTIES[0];
        // Reads the cached value, so the initializer runs through the storage and not on every
        // call.
        return (Map) ColorPickerButton.getValue(this.allValueArgumentsCache, property);
    }
}
