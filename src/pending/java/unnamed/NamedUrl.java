/*
 * Value object that pairs an id from FrameBase with an optional version and a URL.
 */
package unnamed;

import java.util.Objects;

public final class NamedUrl extends FrameBase {
   public final String version;
   public final String url;

   public NamedUrl(String id, String version, String url) {
      super(id);
      this.version = version;
      this.url = url;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other != null) {
            Class otherClass = other.getClass();
            if(NamedUrl.class == otherClass) {
               NamedUrl named = (NamedUrl)other;
               // Only the version is compared null-safely. The id and url are dereferenced
               // directly, so both must be non-null.
               if(this.id.equals(named.id) && Objects.equals(this.version, named.version) && this.url.equals(named.url)) {
                  return true;
               }
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int hash = HashHelper.combine(this.id, 527, 31);
      String version = this.version;
      int result = (hash + (version != null ? version.hashCode() : 0)) * 31;
      // A null version adds 0, which keeps hashCode consistent with equals.
      return this.url.hashCode() + result;
   }

   @Override
   public final String toString() {
      // The version is left out of the text, so two unequal objects can print alike.
      return new StringBuilder(this.id).append(": url=").append(this.url).toString();
   }
}
