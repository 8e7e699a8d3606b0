/*
 * Value wrapper around a BitmapImage whose equality uses the image's reference identity, while the
 * hash comes from the image's own hashCode.
 */
package unnamed;

public final class ImagePattern {
   public final BitmapImage image;

   public ImagePattern(BitmapImage image) {
      this.image = image;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImagePattern)) {
         return false;
      } else {
         ImagePattern pattern = (ImagePattern)other;
         // Two patterns over equal but distinct image objects compare unequal.
         return this.image == pattern.image;
      }
   }

   @Override
   public final int hashCode() {
      return this.image.hashCode();
   }

   @Override
   public final String toString() {
      return "ImagePattern(image=" + this.image + ")";
   }
}
