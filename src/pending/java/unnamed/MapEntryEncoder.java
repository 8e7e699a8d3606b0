/*
 * Encoder chosen by kind. Kind 1 writes a Map.Entry into the encoding context as a key field and a
 * value field. Kind 0 and any other kind throw EncoderException naming the runtime type of the
 * object.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements SessionMarker {
   public final int kind;

   public MapEntryEncoder(int kind) {
      this.kind = kind;
   }

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      switch (this.kind) {
         case 0:
            throw new EncoderException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
         case 1:
            Map.Entry entry = (Map.Entry)obj;
            EncodingContext context = (EncodingContext)obj2;
            // The key is added before the value.
            context.add(EntryFields.KEY, entry.getKey());
            context.add(EntryFields.VALUE, entry.getValue());
            return;
         default:
            throw new EncoderException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
      }
   }
}
