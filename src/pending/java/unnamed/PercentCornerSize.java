/*
 * Corner size given as a percentage of a shape's shorter side, with the percentage checked against
 * [0, 100] on construction.
 */
package unnamed;

public final class PercentCornerSize implements CornerSizeSpec {
   public final float percent;

   public PercentCornerSize(float percent) {
      this.percent = percent;
      if (percent < 0.0F || percent > 100.0F) {
         ArgumentChecks.require("The percent should be in the range of [0, 100]");
      }

   }

   @Override
   public final float toPx(long shapeSize, DensityScope density) {
      float minDimension = ShaderSize.minDimension(shapeSize);
      // E.g. percent 25 on a shape whose shorter side is 80 px gives 0.25 * 80 = 20 px.
      return this.percent / 100.0F * minDimension;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PercentCornerSize)) {
         return false;
      } else {
         PercentCornerSize size = (PercentCornerSize)other;
         // Float.compare treats 0.0 and -0.0 as different, matching Float.hashCode, so equal
         // objects always hash alike.
         return Float.compare(this.percent, size.percent) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.percent);
   }

   @Override
   public final String toString() {
      return "CornerSize(size = " + this.percent + "%)";
   }
}
