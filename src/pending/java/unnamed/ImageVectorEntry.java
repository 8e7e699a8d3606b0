/*
 * Immutable pairing of an ImageVector and an int of config flags, equal and hashed by both fields.
 */
package unnamed;

public final class ImageVectorEntry {
   public final ImageVector imageVector;
   public final int configFlags;

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ImageVectorEntry) {
            ImageVectorEntry entry = (ImageVectorEntry)other;
            if (this.imageVector.equals(entry.imageVector) && this.configFlags == entry.configFlags) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Combines the two hashes as 31 times the vector's hash plus the flags' hash; for example,
      // vector hash 2 and flags 5 give 62 + 5 = 67.
      int result = this.imageVector.hashCode() * 31;
      return Integer.hashCode(this.configFlags) + result;
   }

   @Override
   public String toString() {
      return JsonCodec.appendField((new StringBuilder("ImageVectorEntry(imageVector=")).append(this.imageVector).append(", configFlags="), this.configFlags, ')');
   }

   public ImageVectorEntry(ImageVector imageVector, int configFlags) {
      this.imageVector = imageVector;
      this.configFlags = configFlags;
   }
}
