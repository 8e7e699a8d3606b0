/*
 * Array-backed random-access list of objects whose logical size is kept apart from the backing
 * array's length, leaving spare capacity at the end. Each mutator calls b() before touching state
 * and then bumps modCount. Inserts grow the array through Capacities.grow when it is full.
 * EMPTY_LIST shares one zero-length array and is built with isMutable false.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class GrowableObjectList extends x3d implements RandomAccess {
   public static final Object[] EMPTY_ARRAY = new Object[0];
   public static final GrowableObjectList EMPTY_LIST = new GrowableObjectList(EMPTY_ARRAY, 0, false);

   public Object[] elements;
   public int size;

   public GrowableObjectList(Object[] elements, int size, boolean isMutable) {
      super(isMutable);
      this.elements = elements;
      this.size = size;
   }

   @Override
   public final ProtoList mutableCopyWithCapacity(int capacity) {
      // A capacity below size throws. A capacity of 0, possible only when size is 0, reuses
      // EMPTY_ARRAY; otherwise the elements are copied into a new array padded with nulls.
      if (capacity >= this.size) {
         Object[] copy;
         if (capacity == 0) {
            copy = EMPTY_ARRAY;
         } else {
            Object[] current = this.elements;
            copy = Arrays.copyOf(current, capacity);
         }

         return new GrowableObjectList(copy, this.size, true);
      } else {
         ThrowHelper.throwIllegalArgument();
         return null;
      }
   }

   @Override
   public final void add(int index, Object element) {
      this.b();
      // An index equal to size appends. When there is room, the tail shifts right in place; for
      // example, with size 3 and index 1, elements 1–2 move to 2–3.
      if (index >= 0 && index <= this.size) {
         int next = index + 1;
         Object[] current = this.elements;
         int length = current.length;
         int currentSize = this.size;
         if (currentSize < length) {
            Object[] sameArray = this.elements;
            System.arraycopy(sameArray, index, sameArray, next, currentSize - index);
         } else {
            // When the array is full, the prefix and tail are copied into the larger array around
            // a gap at index, so the elements are copied only once.
            Object[] grown = new Object[Capacities.grow(length, 3, 2, 1, 10)];
            System.arraycopy(this.elements, 0, grown, 0, index);
            System.arraycopy(this.elements, index, grown, next, this.size - index);
            this.elements = grown;
         }

         this.elements[index] = element;
         ++this.size;
         ++this.modCount;
      } else {
         ThrowHelper.throwIndexOutOfBounds(makeOutOfBoundsMessage(index));
      }
   }

   public final void ensureIndexInRange(int index) {
      if (index < 0 || index >= this.size) {
         ThrowHelper.throwIndexOutOfBounds(makeOutOfBoundsMessage(index));
      }
   }

   public final String makeOutOfBoundsMessage(int index) {
      int currentSize = this.size;
      int indexLength = String.valueOf(index).length();
      int sizeLength = String.valueOf(currentSize).length();
      // 13 is the length of the fixed text "Index:" plus ", Size:", so the builder fits a message
      // such as "Index:5, Size:3" without resizing.
      StringBuilder builder = new StringBuilder(indexLength + 13 + sizeLength);
      builder.append("Index:");
      builder.append(index);
      builder.append(", Size:");
      builder.append(currentSize);
      return builder.toString();
   }

   @Override
   public final Object get(int index) {
      this.ensureIndexInRange(index);
      return this.elements[index];
   }

   @Override
   public final Object remove(int index) {
      this.b();
      this.ensureIndexInRange(index);
      Object[] current = this.elements;
      Object removed = current[index];
      int currentSize = this.size;
      // Removing the last element needs no shift; otherwise the tail moves left by one.
      if (index < currentSize - 1) {
         System.arraycopy(current, index + 1, current, index, currentSize - index - 1);
      }

      --this.size;
      ++this.modCount;
      return removed;
   }

   @Override
   public final Object set(int index, Object element) {
      this.b();
      this.ensureIndexInRange(index);
      Object previous = this.elements[index];
      this.elements[index] = element;
      ++this.modCount;
      return previous;
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final boolean add(Object element) {
      this.b();
      int currentSize = this.size;
      Object[] current = this.elements;
      int length = current.length;
      // The array grows only when size has reached its length; the element is then written at the
      // old size.
      if (currentSize == length) {
         int newCapacity = Capacities.grow(length, 3, 2, 1, 10);
         current = Arrays.copyOf(this.elements, newCapacity);
         this.elements = current;
      }

      current[this.size++] = element;
      ++this.modCount;
      return true;
   }
}
