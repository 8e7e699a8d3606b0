/*
 * Base for property references with no bound receiver. getSignature resolves through the shared
 * ReflectionFactoryHolder factory, and getDescriptor takes its value from the getter. invoke calls
 * that descriptor with both arguments after casting this to TwoArgPropertyReference.
 */
package unnamed;

public abstract class LambdaReflectionBase extends SyntheticJavaPropertyReference implements ReflectedProperty2 {
    public LambdaReflectionBase(Class cls, String str, String str2) {
        super(ReceiverMarker.NONE, cls, str, str2, 0);
    }

    @Override
    public final PropertyAccessor getSignature() {
        return ReflectionFactoryHolder.factory.resolve(this);
    }

    @Override
    public final ReflectedAccessor getDescriptor() {
        ReflectedProperty2 property = (ReflectedProperty2) getGetter();
        return property.getDescriptor();
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TwoArgPropertyReference) this).getDescriptor().call(obj, obj2);
    }

    public LambdaReflectionBase() {}
}
