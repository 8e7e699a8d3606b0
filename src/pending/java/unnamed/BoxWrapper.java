/*
 * Wraps a DrmSession as a BoxBase whose getType always reports one fixed constant.
 */
package unnamed;

public final class BoxWrapper implements BoxBase
{
    public final DrmSession box;

    public BoxWrapper(DrmSession box)
    {
        this.box = box;
    }

    @Override
    public final int getType()
    {
        return 1718776947;
    }
}
