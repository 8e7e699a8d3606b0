/*
 * Measures its child and packs the width and height into one long, which sets this node's layout
 * size. In lookahead, or when cacheEntry is null, the measured size is used directly. Otherwise
 * cacheEntry.obtain supplies an animated SizeBox that targets the measured size, and lastOffset
 * records its value. Placement is delegated to PlaceContentLambda with the chosen packed value.
 */
package unnamed;
import androidx.compose.runtime.MutableState;

public final class TimeAwareLayout extends LayoutNodeBase {
   public ValueTransition cacheEntry;
   public MutableState clockState;
   public OffsetResolver offsetResolver;
   public long lastOffset;

   @Override
   public final void onReset() {
      // both packed 32-bit halves set to Integer.MIN_VALUE
      this.lastOffset = -9223372034707292160L;
   }

   @Override
   public final LayoutSurface measure(PagedQuery scope, Codec measurable, long constraints) {
      DragState placeable = measurable.getBlock(constraints);
      long result;
      // width is packed into the high 32 bits, height into the low 32 bits
      if (scope.isLookahead()) {
         result = (long)placeable.width << 32 | placeable.height & 4294967295L;
      } else {
         ValueTransition transition = this.cacheEntry;
         int width = placeable.width;
         if (transition == null) {
            result = (long)width << 32 | placeable.height & 4294967295L;
            // Only the non-lookahead paths update lastOffset. Lookahead measurement leaves it
            // unchanged.
            this.lastOffset = result;
         } else {
            long target = placeable.height & 4294967295L | (long)width << 32;
            TransitionValue cachedValue = transition.obtain(new AnimatedOffsetLambda(this, target, 0), new AnimatedOffsetLambda(this, target, 1));
            // offsetResolver must be non-null whenever a transition is present, or this throws.
            this.offsetResolver.getClass();
            result = ((SizeBox)cachedValue.getValue()).packedValue;
            this.lastOffset = ((SizeBox)cachedValue.getValue()).packedValue;
         }
      }

      // The low half is the height and the high half the width. A 100×50 child packs to
      // 429496729650 and lays out as 100 by 50.
      int offsetVal = (int)(result & 4294967295L);
      return PagedQuery.queryDefault(scope, (int)(result >> 32), offsetVal, new PlaceContentLambda(this, placeable, result));
   }
}
