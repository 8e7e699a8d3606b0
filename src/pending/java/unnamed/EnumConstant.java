/*
 * EnumBase value built from a name and an integer, with nothing added.
 */
package unnamed;

public final class EnumConstant extends EnumBase
{
    public EnumConstant(String enumName, int addr)
    {
        super(enumName, addr);
    }
}
