/*
 * Protocol-buffer-style builder for a message with two repeated lists. Lists taken from merged
 * messages are first shared as they are. They are copied into a private ArrayList only when more
 * items must be appended, and bits 1 and 2 of bitFlags record which list is such a private copy.
 * buildPartial freezes those copies as unmodifiable and clears the bits, so a built message and
 * the builder may share a list that neither changes afterwards.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMessageBuilder2 extends LiteMessageBuilder implements MessageBuilderApi {
   /**
    * Bit 1 means primaryItems is a mutable copy owned by this builder; bit 2 means the same for
    * secondaryItems.
    */
   public int bitFlags;
   public List primaryItems;
   public List secondaryItems;

   @Override
   public final LiteMessage build() {
      RepeatedMessage message = this.buildPartial();
      if(message.isInitialized()) {
         return message;
      } else {
         // A message that is not fully initialized is rejected by throwing instead of being
         // returned.
         throw new EnumBase(10, (byte) 0);
      }
   }

   @Override
   public final Object clone() {
      ListMessageBuilder2 copy = new ListMessageBuilder2();
      // Starting empty makes mergeFromMessage adopt the snapshot's frozen lists without copying
      // them.
      copy.primaryItems = Collections.EMPTY_LIST;
      copy.secondaryItems = Collections.EMPTY_LIST;
      // buildPartial also freezes this builder's own copies, so both builders share the lists
      // until one of them appends.
      copy.mergeFromMessage(this.buildPartial());
      return copy;
   }

   @Override
   public final LiteMessageBuilder parseFromStream(CodedInput input, RangeObserver registry) {
      try {
         RepeatedMessage partial = null;
         RepeatedMessage parsed;
         try {
            RepeatedMessage.PARSER.getClass();
            parsed = new RepeatedMessage(input, registry);
         } catch (MessageParseException e) {
            // On a parse error, the part read so far is still merged by the finally block before
            // the error propagates.
            partial = (RepeatedMessage) e.unfinishedMessage;
            throw e;
         } finally {
            if(partial != null) {
               this.mergeFromMessage(partial);
            }

         }

         // Reached only on success, when partial is still null.
         this.mergeFromMessage(parsed);
         return this;
      } catch (Throwable thrown) {
         // parse errors propagate without being declared
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public final LiteMessageBuilder mergeFrom(Message message) {
      this.mergeFromMessage((RepeatedMessage) message);
      return this;
   }

   public final RepeatedMessage buildPartial() {
      RepeatedMessage result = new RepeatedMessage(this);
      int flags = this.bitFlags;
      // Freezing the private copy and clearing its bit makes a later merge copy again instead of
      // appending to the built message's list.
      if((flags & 1) == 1) {
         this.primaryItems = Collections.unmodifiableList(this.primaryItems);
         flags = this.bitFlags & -2;
         this.bitFlags = flags;
      }

      result.entries = this.primaryItems;
      if((flags & 2) == 2) {
         this.secondaryItems = Collections.unmodifiableList(this.secondaryItems);
         this.bitFlags &= -3;
      }

      result.packedValues = this.secondaryItems;
      return result;
   }

   public final void mergeFromMessage(RepeatedMessage other) {
      // Merging the default instance changes nothing.
      if(other != RepeatedMessage.DEFAULT_INSTANCE) {
         if(!other.entries.isEmpty()) {
            // An empty own list is replaced by the other's list without copying, and its bit is
            // cleared because that list must not be modified.
            if(this.primaryItems.isEmpty()) {
               this.primaryItems = other.entries;
               this.bitFlags &= -2;
            } else {
               // A shared list is copied once before appending; for example, merging [a] into a
               // shared [x] yields a new [x, a] with bit 1 set.
               if((this.bitFlags & 1) != 1) {
                  this.primaryItems = new ArrayList(this.primaryItems);
                  this.bitFlags |= 1;
               }

               this.primaryItems.addAll(other.entries);
            }
         }

         if(!other.packedValues.isEmpty()) {
            if(this.secondaryItems.isEmpty()) {
               this.secondaryItems = other.packedValues;
               this.bitFlags &= -3;
            } else {
               if((this.bitFlags & 2) != 2) {
                  this.secondaryItems = new ArrayList(this.secondaryItems);
                  this.bitFlags |= 2;
               }

               this.secondaryItems.addAll(other.packedValues);
            }
         }

         // The other message's unknown fields are appended after this builder's own.
         this.unknownFields = this.unknownFields.concat(other.unknownFields);
      }

   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The unchecked cast to a type variable lets checked exceptions escape without a throws
      // clause.
      throw (T) thrown;
   }
}
