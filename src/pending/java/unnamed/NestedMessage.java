/*
 * Protocol-buffer-style message with four optional scalar fields (one of them the TriState enum),
 * one optional nested ev6 message and two repeated lists of messages. Presence of each field is
 * recorded in bitField. The parsing constructor reads tags until input ends, keeps known fields
 * and copies unrecognized ones into a byte buffer that becomes unknownFields. a() computes and
 * caches the encoded size, f() writes the present fields in field-number order followed by the
 * unknown bytes, and b() caches whether the nested parts are initialized. MessageBuilder creates
 * new instances and copies existing ones.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NestedMessage extends hr3 {
   /**
    * The same parser decodes the elements of both repeated lists.
    */
   public static final tn4 PARSER = new tn4(14);
   public static final NestedMessage DEFAULT_INSTANCE = new NestedMessage();
   /**
    * -1 means not yet checked; 1 and 0 cache the true and false results of b().
    */
   public byte memoizedIsInitialized = -1;
   /**
    * Bit 1 marks firstValue, 2 secondValue, 4 state, 8 nested and 16 thirdValue. A bit is set only
    * when that field was read or copied in.
    */
   public int bitField;
   public int firstValue;
   public int secondValue;
   public TriState state;
   public ev6 nested;
   public int thirdValue;
   public List items;
   public List extras;
   /**
    * Stays -1 until a() stores the computed size.
    */
   public int memoizedSerializedSize = -1;
   public final re0 unknownFields;

   static {
      // The shared default has zeroed numbers, state TRUE, nested ev6.H0 and the immutable empty
      // list for both repeated fields.
      DEFAULT_INSTANCE.firstValue = 0;
      DEFAULT_INSTANCE.secondValue = 0;
      DEFAULT_INSTANCE.state = TriState.TRUE;
      DEFAULT_INSTANCE.nested = ev6.H0;
      DEFAULT_INSTANCE.thirdValue = 0;
      List empty = Collections.EMPTY_LIST;
      DEFAULT_INSTANCE.items = empty;
      DEFAULT_INSTANCE.extras = empty;
   }

   public NestedMessage(bz0 input, y43 registry) {
      super();
      this.firstValue = 0;
      this.secondValue = 0;
      this.state = TriState.TRUE;
      this.nested = ev6.H0;
      this.thirdValue = 0;
      // Both lists share the immutable empty list until their first element arrives.
      this.items = this.extras = Collections.EMPTY_LIST;
      pe0 unknownFieldsCodedOutput = new pe0(0);
      // Unrecognized fields are written through this output into the pe0 buffer, which becomes
      // unknownFields at the end.
      z90 output = z90.s(unknownFieldsCodedOutput, 1);
      // Local bits 32 and 64 record whether items or extras were given a new mutable list during
      // this parse; they are kept apart from bitField.
      int mutable_bitField0_ = 0;

      boolean done = false;
      try {
         while (!done) {
            // A tag is the field number shifted left by three plus the wire type. For example, 8
            // is field 1 as a varint, 34 is field 4 length-delimited (4<<3|2), and 50 and 58 are
            // fields 6 and 7.
            int readVarInt32 = input.n();
            if (readVarInt32 == 0) {
               done = true;
            } else if (readVarInt32 == 8) {
               this.bitField |= 1;
               this.firstValue = input.k();
            } else if (readVarInt32 == 16) {
               this.bitField |= 2;
               this.secondValue = input.k();
            } else if (readVarInt32 == 24) {
               // Raw values 0, 1 and 2 map to TRUE, FALSE and NULL; any other value leaves value
               // null.
               int rawValue = input.k();
               TriState value = null;
               if (rawValue == 0) {
                  value = TriState.TRUE;
               } else if (rawValue == 1) {
                  value = TriState.FALSE;
               } else if (rawValue == 2) {
                  value = TriState.NULL;
               }

               if (value == null) {
                  // Unrecognized values are kept as unknown fields.
                  output.I(readVarInt32);
                  output.I(rawValue);
               } else {
                  this.bitField |= 4;
                  this.state = value;
               }
            } else if (readVarInt32 == 34) {
               dv6 subBuilder = null;
               // When field 4 appears again, the new message is merged into the earlier one
               // through a builder instead of replacing it.
               if ((this.bitField & 8) == 8) {
                  ev6 current = this.nested;
                  current.getClass();
                  subBuilder = ev6.r(current);
               }

               ev6 parsed = (ev6)input.g(ev6.I0, registry);
               this.nested = parsed;
               if (subBuilder != null) {
                  subBuilder.j(parsed);
                  this.nested = subBuilder.h();
               }

               this.bitField |= 8;
            } else if (readVarInt32 == 40) {
               this.bitField |= 16;
               this.thirdValue = input.k();
            } else if (readVarInt32 == 50) {
               // On the first element, the immutable empty list is swapped for a mutable
               // ArrayList.
               if ((mutable_bitField0_ & 32) != 32) {
                  this.items = new ArrayList();
                  mutable_bitField0_ |= 32;
               }

               this.items.add(input.g(PARSER, registry));
            } else if (readVarInt32 == 58) {
               if ((mutable_bitField0_ & 64) != 64) {
                  this.extras = new ArrayList();
                  mutable_bitField0_ |= 64;
               }

               this.extras.add(input.g(PARSER, registry));
            } else if (!input.q(readVarInt32, output)) {
               done = true;
            }
         }
      } catch (bi4 e) {
         // The partly parsed message is attached to the exception before it is rethrown.
         e.d = this;
         throw rethrow(e);
      } catch (IOException e) {
         // An IOException is wrapped in bi4 so that callers face a single exception type.
         bi4 wrapped = new bi4(e.getMessage());
         wrapped.d = this;
         throw rethrow(wrapped);
      } finally {
         // This runs even after a parse failure, so the partial message still gets read-only lists
         // and its unknown fields.
         if ((mutable_bitField0_ & 32) == 32) {
            this.items = Collections.unmodifiableList(this.items);
         }

         if ((mutable_bitField0_ & 64) == 64) {
            this.extras = Collections.unmodifiableList(this.extras);
         }

         try {
            // A failure while flushing is ignored, but unknownFields is still assigned in the
            // inner finally, so the final field is set on every path.
            output.v();
         } catch (IOException e) {
         } finally {
            this.unknownFields = unknownFieldsCodedOutput.o();
         }
      }
   }

   public NestedMessage() {
      this.unknownFields = re0.d;
   }

   public NestedMessage(MessageBuilder builder) {
      this.unknownFields = builder.d;
   }

   @Override
   public final int a() {
      // After the first call the cached total is returned, so later changes to the fields are not
      // reflected.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField & 1) == 1) {
            size = z90.c(1, this.firstValue);
         }

         if ((this.bitField & 2) == 2) {
            size += z90.c(2, this.secondValue);
         }

         if ((this.bitField & 4) == 4) {
            size += z90.b(3, this.state.code);
         }

         if ((this.bitField & 8) == 8) {
            size += z90.e(4, this.nested);
         }

         if ((this.bitField & 16) == 16) {
            size += z90.c(5, this.thirdValue);
         }

         // Each list element counts as its own entry, with field number 6 for items and 7 for
         // extras.
         for (int i = 0; i < this.items.size(); ++i) {
            size += z90.e(6, (w2)this.items.get(i));
         }

         for (int i = 0; i < this.extras.size(); ++i) {
            size += z90.e(7, (w2)this.extras.get(i));
         }

         // Unknown bytes are counted so that re-encoding keeps them.
         size += this.unknownFields.size();
         return this.memoizedSerializedSize = size;
      }
   }

   @Override
   public final boolean b() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         // Only the nested message and the list elements can make this false; the scalar fields
         // never do.
         if ((this.bitField & 8) == 8 && !this.nested.b()) {
            this.memoizedIsInitialized = 0;
            return false;
         }

         for (int i = 0; i < this.items.size(); ++i) {
            if (!((NestedMessage)this.items.get(i)).b()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         for (int i = 0; i < this.extras.size(); ++i) {
            if (!((NestedMessage)this.extras.get(i)).b()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final yq3 c() {
      // c() returns an empty builder, while e() returns a builder already filled from this
      // message.
      return MessageBuilder.h();
   }

   @Override
   public final yq3 e() {
      MessageBuilder builder = MessageBuilder.h();
      builder.i(this);
      return builder;
   }

   @Override
   public final void f(z90 output) {
      // Sizes are computed and cached before any field is written.
      this.a();
      if ((this.bitField & 1) == 1) {
         output.z(1, this.firstValue);
      }

      if ((this.bitField & 2) == 2) {
         output.z(2, this.secondValue);
      }

      if ((this.bitField & 4) == 4) {
         output.y(3, this.state.code);
      }

      if ((this.bitField & 8) == 8) {
         output.B(4, this.nested);
      }

      if ((this.bitField & 16) == 16) {
         output.z(5, this.thirdValue);
      }

      int i;
      for (i = 0; i < this.items.size(); ++i) {
         output.B(6, (w2)this.items.get(i));
      }

      for (i = 0; i < this.extras.size(); ++i) {
         output.B(7, (w2)this.extras.get(i));
      }

      // Unknown bytes are written last, after every known field.
      output.E(this.unknownFields);
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
