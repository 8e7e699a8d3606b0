/*
 * Inclusive range of long values from first to last, empty when first is greater than last.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class LongRange extends LongProgression {
   @NotNull
   public static final LongRangeCompanion EMPTY = new LongRangeCompanion(null);

   public LongRange(long start, long endInclusive) {
      super(start, endInclusive);
   }

   public boolean isEmpty() {
      return this.first > this.last;
   }

   @Override
   public boolean equals(Object other) {
      // All empty ranges are equal whatever their bounds, e.g. 5..3 equals 10..0; non-empty ranges
      // compare both bounds.
      if (other instanceof LongRange) {
         if (this.isEmpty() && ((LongRange)other).isEmpty()) {
            return true;
         } else {
            LongRange otherRange = (LongRange)other;
            return this.first == otherRange.first && this.last == otherRange.last;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Every empty range hashes to -1 to agree with equals; otherwise each bound's high and low
      // 32 bits are XORed and combined as 31 * h(first) + h(last).
      return this.isEmpty() ? -1 : (int)(31L * (this.first ^ this.first >>> 32) + (this.last ^ this.last >>> 32));
   }

   @Override
   @NotNull
   public String toString() {
      // Bounds are printed even for an empty range, e.g. 5..3.
      return this.first + ".." + this.last;
   }
}
