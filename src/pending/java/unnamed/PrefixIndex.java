/*
 * Looks up lists in a map keyed by a3d byte keys. Entries stored under the empty key match every
 * lookup. Entries under a key prefix match keys that are at least five bytes long. findMatches
 * returns whichever list is found, a new empty list if there is neither, or an s28 built from
 * both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PrefixIndex {
   public static final a3d EMPTY_KEY;
   public final HashMap index;

   public PrefixIndex(HashMap index) {
      this.index = index;
   }

   public final Iterable findMatches(byte[] key) {
      a3d emptyKey = EMPTY_KEY;
      HashMap index = this.index;
      List emptyKeyMatches = (List)index.get(emptyKey);
      List prefixMatches;
      // Entries are also indexed by the first five bytes of the key.
      if (key.length >= 5) {
         int prefixLength = 5;
         if (5 > key.length) {
            prefixLength = key.length;
         }

         prefixMatches = (List)index.get(new a3d(prefixLength, key));
      } else {
         prefixMatches = null;
      }

      if (emptyKeyMatches == null && prefixMatches == null) {
         return new ArrayList();
      } else if (emptyKeyMatches == null) {
         return prefixMatches;
      } else if (prefixMatches == null) {
         return emptyKeyMatches;
      } else {
         // When both lists exist, s28 receives the prefix matches first and the empty-key matches
         // second.
         return new s28(this, prefixMatches, emptyKeyMatches);
      }
   }

   static {
      EMPTY_KEY = a3d.a(new byte[0]);
   }
}
