/*
 * Creates objects of a class without calling that class's own constructors, through one allocator
 * that is picked when the class loads and shared as allocator. Strategies are tried in order: the
 * runtime's Unsafe.allocateInstance, then ObjectStreamClass's hidden newInstance using the
 * constructor id of Object, then ObjectInputStream's hidden newInstance. If all three fail to
 * resolve, an UnsupportedInstanceAllocator is used.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class InstanceAllocator {
   public static final InstanceAllocator allocator;

   // Picks the first allocation strategy available on this runtime.
   static {
      InstanceAllocator selected;
      try {
         Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
         Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
         unsafeField.setAccessible(true);
         Object unsafe = unsafeField.get(null);
         Method allocateMethod = unsafeClass.getMethod("allocateInstance", Class.class);
         selected = new UnsafeInstanceAllocator(allocateMethod, unsafe);
      } catch (Exception unsafeError) {
         try {
            Class[] idParams = new Class[]{Class.class};
            Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", idParams);
            getConstructorId.setAccessible(true);
            // The constructor id is looked up once here and kept in the allocator, so later
            // allocations do not repeat this reflective call.
            int constructorId = (Integer)getConstructorId.invoke(null, Object.class);
            Class[] newInstanceParams = new Class[]{Class.class, int.class};
            Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", newInstanceParams);
            newInstance.setAccessible(true);
            selected = new StreamClassInstanceAllocator(newInstance, constructorId);
         } catch (Exception streamClassError) {
            try {
               Class[] params = new Class[]{Class.class, Class.class};
               Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", params);
               newInstance.setAccessible(true);
               selected = new ReflectiveUnsafeAllocator(newInstance);
            } catch (Exception inputStreamError) {
               selected = new UnsupportedInstanceAllocator();
            }
         }
      }

      allocator = selected;
   }

   public abstract Object allocateInstance(Class type) throws IllegalAccessException, InvocationTargetException;
}
