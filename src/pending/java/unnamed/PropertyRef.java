/*
 * Abstract reference to a readable property. Its constructors pass receiver, owner, name,
 * signature and flags to CallableRef. The getter comes from ReflectionSupport.factory, and kind
 * and target are read from resolveTarget() cast to ReadableProperty.
 */
package unnamed;

public abstract class PropertyRef extends CallableRef
    implements ReadableProperty
{

    public PropertyRef()
    {
        super(0);
    }

    public PropertyRef(Object receiver, Class owner, String name, String signature, int flags)
    {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final PropertyAccessor getGetter()
    {
        return ReflectionSupport.factory.getter(this);
    }

    @Override
    public final PropertyKind getKind()
    {
        return ((ReadableProperty)resolveTarget()).getKind();
    }

    /**
     * This lets the reference act as a one-argument function returning get(obj).
     */
    @Override
    public final Object invoke(Object obj)
    {
        return get(obj);
    }

    @Override
    public final PropertyTarget getTarget()
    {
        return ((ReadableProperty)resolveTarget()).getTarget();
    }
}
