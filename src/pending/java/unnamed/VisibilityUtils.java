/*
 * Returns a substituted copy of a descriptor whose name is listed in hiddenNames, and null for any
 * other name.
 */
package unnamed;

public abstract class VisibilityUtils extends AbstractUtils {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public static final VisibleDescriptor getVisibleDescriptor(VisibleDescriptor visibleDescriptor) {
        // The descriptor must also be a NamedDescriptor; otherwise this cast throws
        // ClassCastException.
        if (AbstractUtils.hiddenNames.contains(((NamedDescriptor) visibleDescriptor).getName())) {
            return (VisibleDescriptor) DescriptorUtils.substitute(visibleDescriptor, ReflectionMapper.PLAIN_TYPE_CHECK);
        }
        return null;
    }
}
