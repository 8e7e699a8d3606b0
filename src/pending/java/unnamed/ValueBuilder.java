/*
 * Mutable builder for ValueMessage in the protobuf-lite style. Merges record which fields are
 * present in bitField; buildPartial copies every field into a new message and repacks those bits,
 * and build also rejects an uninitialized result. Input comes from another message or from a
 * parsed stream, and a partially parsed message is merged before the error is rethrown. The items
 * list is shared copy-on-write between builders and messages, and bit 0x100 of bitField marks a
 * private mutable copy owned by this builder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ValueBuilder extends MessageLiteBuilder implements MessageOrBuilder {
   /**
    * Starts from defaults, with an empty immutable items list and the ownership bit clear, so the
    * list is never changed in place until the builder owns a copy.
    */
   public static ValueBuilder create() {
      ValueBuilder builder = new ValueBuilder();
      builder.type = ValueType.BYTE;
      builder.mode = Mode.DEFAULT_INSTANCE;
      builder.items = Collections.emptyList();
      return builder;
   }

   // Presence bits of the fields set on this builder.
   public int bitField;

   public ValueType type;

   public long timestamp;

   public float ratio;

   public double weight;

   public int posX;

   public int posY;

   public int count;

   public Mode mode;

   public List items;

   public int sortOrder;

   public int flags;

   @Override
   public final MessageLiteBuilder mergeFrom(AbstractMessage other) {
      mergeFrom((ValueMessage) other);
      return this;
   }

   @Override
   public final Object clone() {
      // Cloning goes through buildPartial, which also freezes this builder's items list and clears
      // its ownership bit.
      ValueBuilder clone = create();
      clone.mergeFrom(buildPartial());
      return clone;
   }

   @Override
   public final MessageLite build() {
      ValueMessage result = buildPartial();
      if (!result.isInitialized()) {
         throw new UninitializedMessageException(10, (byte) 0);
      }
      return result;
   }

   public final ValueMessage buildPartial() {
      ValueMessage result = new ValueMessage(this);
      int from_bitField = bitField;
      // The message packs the presence bits without the list bit 0x100.
      int to_bitField = 0;

      ValueType msgType = type;
      // Values are copied whether or not their bit is set; only the presence bits are filtered.
      if ((from_bitField & 0x00000001) == 0x00000001) {
         to_bitField |= 0x00000001;
      }
      result.type = msgType;

      long msgTimestamp = timestamp;
      if ((from_bitField & 0x00000002) == 0x00000002) {
         to_bitField |= 0x00000002;
      }
      result.value = msgTimestamp;

      float msgRatio = ratio;
      if ((from_bitField & 0x00000004) == 0x00000004) {
         to_bitField |= 0x00000004;
      }
      result.scale = msgRatio;

      double msgWeight = weight;
      if ((from_bitField & 0x00000008) == 0x00000008) {
         to_bitField |= 0x00000008;
      }
      result.weight = msgWeight;

      int msgPosX = posX;
      if ((from_bitField & 0x00000010) == 0x00000010) {
         to_bitField |= 0x00000010;
      }
      result.offsetX = msgPosX;

      int msgPosY = posY;
      if ((from_bitField & 0x00000020) == 0x00000020) {
         to_bitField |= 0x00000020;
      }
      result.offsetY = msgPosY;

      int msgCount = count;
      if ((from_bitField & 0x00000040) == 0x00000040) {
         to_bitField |= 0x00000040;
      }
      result.padding = msgCount;

      Mode msgMode = mode;
      if ((from_bitField & 0x00000080) == 0x00000080) {
         to_bitField |= 0x00000080;
      }
      result.style = msgMode;

      if ((from_bitField & 0x00000100) == 0x00000100) {
         // Freezing the list and clearing bit 0x100 makes the message and builder share one
         // read-only list; a later merge then copies it before adding.
         items = Collections.unmodifiableList(items);
         bitField = (bitField & ~0x00000100);
      }
      result.items = items;

      int msgSortOrder = sortOrder;
      if ((from_bitField & 0x00000200) == 0x00000200) {
         // Builder bits 0x200 and 0x400 shift down one place in the message, so builder bits 0x601
         // become message bits 0x301.
         to_bitField |= 0x00000100;
      }
      result.radius = msgSortOrder;

      int msgFlags = flags;
      if ((from_bitField & 0x00000400) == 0x00000400) {
         to_bitField |= 0x00000200;
      }
      result.margin = msgFlags;

      result.presenceBits = to_bitField;
      return result;
   }

   public final void mergeFrom(ValueMessage other) {
      // The default instance holds nothing to merge, so the method returns at once.
      if (other == ValueMessage.DEFAULT_INSTANCE) return;

      if ((other.presenceBits & 0x00000001) == 0x00000001) {
         ValueType otherVal = other.type;
         // A present but null type throws NullPointerException before any builder state changes.
         if (otherVal == null) {
            throw new NullPointerException();
         }
         bitField = (bitField | 0x00000001);
         type = otherVal;
      }

      int otherPresence = other.presenceBits;
      if ((otherPresence & 0x00000002) == 0x00000002) {
         long otherVal = other.value;
         bitField = (bitField | 0x00000002);
         timestamp = otherVal;
      }

      if ((otherPresence & 0x00000004) == 0x00000004) {
         float otherVal = other.scale;
         bitField = (bitField | 0x00000004);
         ratio = otherVal;
      }

      if ((otherPresence & 0x00000008) == 0x00000008) {
         double otherVal = other.weight;
         bitField = (bitField | 0x00000008);
         weight = otherVal;
      }

      if ((otherPresence & 0x00000010) == 0x00000010) {
         int otherVal = other.offsetX;
         bitField = (bitField | 0x00000010);
         posX = otherVal;
      }

      if ((otherPresence & 0x00000020) == 0x00000020) {
         int otherVal = other.offsetY;
         bitField = (bitField | 0x00000020);
         posY = otherVal;
      }

      if ((otherPresence & 0x00000040) == 0x00000040) {
         int otherVal = other.padding;
         bitField = (bitField | 0x00000040);
         count = otherVal;
      }

      if ((otherPresence & 0x00000080) == 0x00000080) {
         Mode otherVal = other.style;
         Mode current;
         // If our mode is absent or the default instance, the incoming mode simply replaces it; in
         // both branches the presence bit ends up set.
         if ((bitField & 0x00000080) == 0x00000080 && (current = mode) != Mode.DEFAULT_INSTANCE) {
            // Both present: merge the incoming mode into the existing one.
            ModeBuilder modeBuilder = new ModeBuilder(0);
            modeBuilder.elements = Collections.EMPTY_LIST;
            modeBuilder.mergeFrom(current);
            modeBuilder.mergeFrom(otherVal);
            mode = modeBuilder.buildPartial();
         } else {
            mode = otherVal;
         }
         bitField |= 0x00000080;
      }

      // Items merge without a presence bit: an empty incoming list changes nothing, and an empty
      // local list adopts the other list by reference.
      if (!other.items.isEmpty()) {
         if (items.isEmpty()) {
            items = other.items;
            bitField = (bitField & ~0x00000100);
         } else {
            // Copy once before the first append so a shared or read-only list is never modified,
            // then mark the copy as owned.
            if ((bitField & 0x00000100) != 0x00000100) {
               items = new ArrayList<>(items);
               bitField |= 0x00000100;
            }
            items.addAll(other.items);
         }
      }

      int otherPresence2 = other.presenceBits;
      // Message bits 0x100 and 0x200 map back to builder bits 0x200 and 0x400.
      if ((otherPresence2 & 0x00000100) == 0x00000100) {
         int otherVal = other.radius;
         bitField |= 0x00000200;
         sortOrder = otherVal;
      }

      if ((otherPresence2 & 0x00000200) == 0x00000200) {
         int otherVal = other.margin;
         bitField |= 0x00000400;
         flags = otherVal;
      }

      // Unknown fields from the other message are appended after ours.
      this.unknownFields = this.unknownFields.concat(other.unknownFields);
   }


   @Override
   public final MessageLiteBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         ValueMessage parsedMessage = null;
         try {
            // On success the finally block merges the whole parsed message; on a parse error the
            // unfinished message, if any, is merged before the exception propagates.
            parsedMessage = new ValueMessage(input, extensionRegistry);
            return this;
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ValueMessage) e.unfinishedMessage;
            throw e;
         } finally {
            if (parsedMessage != null) {
               mergeFrom(parsedMessage);
            }
         }
      } catch (Throwable thrown) {
         // Rethrows any caught throwable, checked or not, without wrapping it; the generic cast
         // lets a checked exception pass without a throws clause.
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
