/*
 * Exposes an annotation's value arguments as a Map held in a delegated property. The constructor
 * builds a LazyMapValue from the context's resolver storage and the COMPUTE factory.
 * getAllValueArguments reads that value back through ColorPickerButton.getValue, using the single
 * PropertyRef in delegatedProperties.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class AnnotationArgumentsHolder extends AnnotationDescriptorBase {
    public static final Scope[] delegatedProperties = {new PropertyRef(AnnotationArgumentsHolder.class, "allValueArguments", "getAllValueArguments()Ljava/util/Map;", 0)};
    public final LazyMapValue allValueArguments;

    public AnnotationArgumentsHolder(Annotation2 annotation, AdLoadCache context) {
        // requireNonNull runs before the superclass constructor receives the context, so a null
        // context throws NullPointerException here.
        super(Objects.requireNonNull(context), annotation, AnnotationNames.PRIMARY);
        // The cast expects context.components to be a ResolverComponents whose storage is a
        // StorageHolder; any other type throws ClassCastException.
        StorageHolder storage = (StorageHolder) ((ResolverComponents) context.components).storage;
        ArgumentFactories compute = ArgumentFactories.COMPUTE;
        this.allValueArguments = new LazyMapValue(storage, compute);
    }

    @Override
    public final Map getAllValueArguments() {
        Scope property = delegatedProperties[0];
        return (Map) ColorPickerButton.getValue(this.allValueArguments, property);
    }
}
