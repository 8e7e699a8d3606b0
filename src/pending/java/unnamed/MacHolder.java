/*
 * Holds one shared HmacSHA1 Mac and a lock object. MAC is null when getInstance throws anything.
 */
package unnamed;

import javax.crypto.Mac;

public final class MacHolder extends HolderBase {
   public static final Object LOCK = new Object();
   public static final Mac MAC;

   static {
      Mac mac;
      try {
         mac = Mac.getInstance("HmacSHA1");
      } catch (Throwable t) {
         mac = null;
      }
      MAC = mac;
   }
}
