/*
 * Navigation argument type for a Serializable class, keyed by that class. Construction rejects
 * classes that are not Serializable. The one-argument constructor also rejects enum classes.
 * Values are stored in a Bundle and read back through Bundle.putSerializable and Bundle.get.
 * Parsing a value from a string always throws, so no string default can be given. Equality and
 * hashing use only the wrapped class, so two instances built for the same class are equal
 * whichever constructor made them.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public class SerializableNavType extends NavType {
   public final Class clazz;

   public SerializableNavType(Class type) {
      super(true);
      if (!Serializable.class.isAssignableFrom(type)) {
         // If ErrorHelper.fail returns, throw null still stops construction with a
         // NullPointerException.
         ErrorHelper.fail(type, " does not implement Serializable.");
         throw null;
      } else if (type.isEnum()) {
         ErrorHelper.fail(type, " is an Enum. You should use EnumType instead.");
         throw null;
      } else {
         this.clazz = type;
      }
   }

   @Override
   public final void put(Bundle bundle, String key, Object value) {
      Serializable serializable = (Serializable) value;
      // Both getClass calls throw NullPointerException on a null key or value.
      key.getClass();
      serializable.getClass();
      // Throws ClassCastException when the value is not an instance of the wrapped class.
      this.clazz.cast(serializable);
      bundle.putSerializable(key, serializable);
   }

   @Override
   public final Object get(String key, Bundle bundle) {
      bundle.getClass();
      key.getClass();
      // A missing key gives null; a stored value that is not Serializable throws
      // ClassCastException.
      return (Serializable)bundle.get(key);
   }

   @Override
   public Serializable parseValue(String value) {
      value.getClass();

      throw new UnsupportedOperationException("Serializables don't support default values.");
   }

   @Override
   public String getTypeName() {
      String name = this.clazz.getName();

      return name;
   }

   @Override
   public final int hashCode() {
      return this.clazz.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SerializableNavType)) {
         return false;
      } else {
         Class otherClazz = ((SerializableNavType)other).clazz;
         return this.clazz.equals(otherClazz);
      }
   }

   /**
    * The marker argument is ignored. Unlike the other constructor, this one passes false to
    * NavType and skips the enum check.
    */
   public SerializableNavType(int marker, Class type) {
      super(false);
      if (!Serializable.class.isAssignableFrom(type)) {
         ErrorHelper.fail(type, " does not implement Serializable.");
         throw null;
      }
      this.clazz = type;
   }
}
