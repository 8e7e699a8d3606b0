/*
 * Source view that shifts a delegate's rows by an offset and has a random per-instance id.
 */
package unnamed;

import java.util.UUID;

public final class VirtualSource extends BaseSource {
   public final String virtualId;
   public int offset;

   public VirtualSource(Origin origin) {
      super(origin);
      this.virtualId = "virtual-" + origin.getName() + "-" + UUID.randomUUID().toString();
   }

   @Override
   public final int firstRow() {
      return this.mapRow(0);
   }

   @Override
   public final String getId() {
      return this.virtualId;
   }

   @Override
   public final int mapRow(int nativeRow) {
      // Example: if the delegate maps row 0 to 5 and offset is 2, the result is clampRow(3).
      int virtualRow = delegate.mapRow(nativeRow) - this.offset;
      return RowMath.clampRow(virtualRow);
   }
}
