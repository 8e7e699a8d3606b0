/*
 * Priority provider for the image-format feature, with its output format fixed at 1.
 */
package unnamed;

public final class ImageFormatFeature extends PriorityProvider {
   public final int outputFormat;
   public final FeatureType featureType;

   public ImageFormatFeature() {
      this.outputFormat = 1;
      this.featureType = FeatureType.IMAGE_FORMAT;
   }

   @Override
   public final FeatureType getFormat() {
      return this.featureType;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ImageFormatFeature(imageCaptureOutputFormat=");
      int format = this.outputFormat;
      // Format 0 prints JPEG, 1 prints JPEG_R and any other n prints UNDEFINED(n). Since the field
      // is set to 1 here, the text ends in JPEG_R).
      return StringHelper.finish(builder, format != 0 ? format != 1 ? StringFormat.wrap("UNDEFINED(", format, ')') : "JPEG_R" : "JPEG", ')');
   }
}
