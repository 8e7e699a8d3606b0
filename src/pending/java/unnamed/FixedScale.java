/*
 * Content scaling that returns a scale of 1.0 on both axes whatever the source and destination
 * sizes, so content keeps its size.
 */
package unnamed;

public final class FixedScale implements ContentScaling {
   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (other instanceof FixedScale && Float.compare(1.0F, 1.0F) == 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   // Packs the horizontal and vertical scale (both 1.0) into one long.
   @Override
   public final long computeScaleFactor(long srcSize, long dstSize) {
      // The horizontal scale goes in the high 32 bits and the vertical in the low, so 1.0F (bits
      // 0x3F800000) packs to 0x3F8000003F800000.
      long packed = (long)Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL;
      int initToken = ScaleFactors.initToken;
      return packed;
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(1.0F);
   }

   @Override
   public final String toString() {
      return "FixedScale(value=1.0)";
   }
}
