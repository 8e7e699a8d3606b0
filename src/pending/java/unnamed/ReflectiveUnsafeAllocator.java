/*
 * Creates objects without running constructors by calling a reflected allocation method, after
 * first checking that the requested type can be instantiated.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveUnsafeAllocator extends InstanceAllocator {
    public final Method allocateMethod;

    public ReflectiveUnsafeAllocator(Method allocateMethod) {
        this.allocateMethod = allocateMethod;
    }

    @Override
    public final Object allocateInstance(Class rawType) throws IllegalAccessException, InvocationTargetException {
        String message = InstantiationChecks.checkInstantiable(rawType);
        // A non-null message means the type cannot be instantiated; the problem is reported and
        // null is returned instead of an exception.
        if (message != null) {
            Logger2.report("UnsafeAllocator is used for non-instantiable type: " + message);
            return null;
        }
        // The method is static, so the receiver is null; its arguments are the requested type and
        // Object.class.
        return allocateMethod.invoke(null, rawType, Object.class);
    }
}
