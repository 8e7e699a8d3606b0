/*
 * Wraps a ContentSource as a KeyHolder key whose equality and hash delegate to the wrapped source,
 * so two wrappers of equal sources match as map keys.
 */
package unnamed;

public final class KeyWrapper extends KeyHolder
{
    public final ContentSource key;

    public KeyWrapper(ContentSource key)
    {
        this.key = key;
    }

    @Override
    public final ContentSource getKey()
    {
        return this.key;
    }

    @Override
    public final boolean equals(Object other)
    {
        if(this != other)
        {
            // Anything that is not a KeyWrapper, null included, is unequal; a null key field would
            // make equals and hashCode throw.
            if (!(other instanceof KeyWrapper)) return false;
            ContentSource otherKey = ((KeyWrapper)other).key;
            return this.key.equals(otherKey);
        } else
        {
            return true;
        }
    }

    @Override
    public final int hashCode()
    {
        return this.key.hashCode();
    }
}
