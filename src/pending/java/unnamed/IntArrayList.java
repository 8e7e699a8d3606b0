/*
 * Stores int values unboxed in a growable array and exposes them as Integer list elements. size
 * counts the live elements, and array.length is the capacity. Every mutator calls the base class's
 * ensureMutable before changing any state. Single appends grow the capacity through
 * ListUtils.grow, while addAll from another IntArrayList grows the array to exactly the size it
 * needs. Equality and hashing look only at the first size elements, so lists with different spare
 * capacity still compare equal.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends MutableListBase implements RandomAccess, ScopedMarker {
   public static final IntArrayList EMPTY_LIST;
   public static final int[] EMPTY;
   /**
    * Slots at index size and above hold no list elements and are ignored by every read.
    */
   public int[] array;
   public int size;

   static {
      int[] empty = new int[0];
      EMPTY = empty;
      // Shares the zero-length EMPTY array and is built with isMutable false.
      EMPTY_LIST = new IntArrayList(empty, 0, false);
   }

   public IntArrayList(int[] array, int size, boolean isMutable) {
      super(isMutable);
      this.array = array;
      this.size = size;
   }

   /**
    * Valid indices run from 0 to size - 1. For example, with size 3, index 3 throws with a message
    * joined from the index and the size.
    */
   public final void ensureIndexInRange(int index) {
      if (index < 0 || index >= this.size) {
         ThrowHelper.throwIndexOutOfBounds(MessageText.join(index, this.size, "Index:", ", Size:"));
      }
   }

   @Override
   public void add(int index, Object element) {
      int value = (Integer) element;
      this.ensureMutable();
      // index == size is allowed here and appends at the end. get, set and remove reject that
      // index.
      if (index >= 0 && index <= this.size) {
         int currentSize = this.size;
         int[] data = this.array;
         if (currentSize < data.length) {
            // With spare capacity, the tail from index onward moves right by one in place to open
            // a gap.
            System.arraycopy(data, index, data, index + 1, this.size - index);
         } else {
            // When the array is full, a larger array is allocated. The prefix and the tail are
            // copied around index, leaving the gap at index.
            int[] expanded = new int[ListUtils.grow(data.length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, expanded, 0, index);
            System.arraycopy(this.array, index, expanded, index + 1, this.size - index);
            this.array = expanded;
         }

         this.array[index] = value;
         this.size++;
         this.modCount++;
      } else {
         ThrowHelper.throwIndexOutOfBounds(MessageText.join(index, this.size, "Index:", ", Size:"));
      }
   }

   public void addInt(int element) {
      this.ensureMutable();
      if (this.size == this.array.length) {
         int[] expanded = new int[ListUtils.grow(this.array.length, 3, 2, 1, 10)];
         System.arraycopy(this.array, 0, expanded, 0, this.size);
         this.array = expanded;
      }

      // The post-increment writes the new element at the old size and then counts it.
      int index = this.size++;
      this.array[index] = element;
   }

   @Override
   public boolean addAll(Collection collection) {
      this.ensureMutable();
      collection.getClass();
      // Other collection types are handled by the base class. Only another IntArrayList takes the
      // bulk-copy path below.
      if (!(collection instanceof IntArrayList)) {
         return super.addAll(collection);
      } else {
         int newElementsSize = ((IntArrayList)collection).size;
         if (newElementsSize == 0) {
            return false;
         } else {
            int currentSize = this.size;
            // Guards against int overflow of the new size. For example, with size
            // Integer.MAX_VALUE - 1, adding 2 elements throws OutOfMemoryError.
            if ((Integer.MAX_VALUE - currentSize) >= newElementsSize) {
               int newSize = this.size + newElementsSize;
               int[] data = this.array;
               if (newSize > data.length) {
                  // Grows to exactly newSize, not by the growth rule used by the single-element
                  // adds.
                  data = Arrays.copyOf(data, newSize);
                  this.array = data;
               }

               // Copies only the other list's size elements, not its whole backing array.
               System.arraycopy(((IntArrayList)collection).array, 0, data, this.size, ((IntArrayList)collection).size);
               this.size = newSize;
               this.modCount++;
               return true;
            } else {
               throw new OutOfMemoryError();
            }
         }
      }
   }

   @Override
   public boolean contains(Object element) {
      boolean found;
      if (this.indexOf(element) != -1) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   @Override
   public final IntArrayList copyWithCapacity(int newSize) {
      // newSize is a capacity and must be at least size. The copy is mutable and keeps the same
      // size. A newSize of 0, possible only when the list is empty, reuses the shared EMPTY array.
      if (newSize >= this.size) {
         int[] copy;
         if (newSize == 0) {
            copy = EMPTY;
         } else {
            copy = Arrays.copyOf(this.array, newSize);
         }

         return new IntArrayList(copy, this.size, true);
      } else {
         ThrowHelper.throwIllegalArgument();
         return null;
      }
   }

   public int getInt(int index) {
      this.ensureIndexInRange(index);
      return this.array[index];
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IntArrayList)) {
         // For any other List type, the base class decides equality.
         return super.equals(other);
      } else if (this.size != ((IntArrayList)other).size) {
         return false;
      } else {
         int[] otherData = ((IntArrayList)other).array;

         for (int i = 0; i < this.size; i++) {
            if (this.array[i] != otherData[i]) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public Object get(int index) {
      return this.getInt(index);
   }

   @Override
   public int hashCode() {
      int hash = 1;

      for (int i = 0; i < this.size; i++) {
         // Uses the same formula as List.hashCode, because an Integer's hash is its value. For
         // example, [1, 2] gives (1*31 + 1)*31 + 2 = 994.
         hash = hash * 31 + this.array[i];
      }

      return hash;
   }

   @Override
   public int indexOf(Object element) {
      // Only Integer matches. null, or a Long 1, returns -1 even when 1 is stored.
      if (element instanceof Integer) {
         int value = (Integer)element;
         int size = this.size;

         for (int i = 0; i < size; i++) {
            if (this.array[i] == value) {
               return i;
            }
         }
      }

      return -1;
   }

   @Override
   public Object remove(int index) {
      this.ensureMutable();
      this.ensureIndexInRange(index);
      int[] data = this.array;
      int value = data[index];
      // Removing the last element needs no shift. Otherwise the tail after index moves left by
      // one.
      if (index < this.size - 1) {
         System.arraycopy(data, index + 1, data, index, this.size - index - 1);
      }

      this.size--;
      this.modCount++;
      return value;
   }

   @Override
   public void removeRange(int fromIndex, int toIndex) {
      this.ensureMutable();
      if (toIndex >= fromIndex) {
         int[] data = this.array;
         // Moves the elements from toIndex onward down to fromIndex. For example, with size 5,
         // removing [1, 3) copies elements 3 and 4 to positions 1 and 2, leaving size 3.
         System.arraycopy(data, toIndex, data, fromIndex, this.size - toIndex);
         this.size -= toIndex - fromIndex;
         this.modCount++;
      } else {
         ThrowHelper.throwIndexOutOfBounds("toIndex < fromIndex");
      }
   }

   @Override
   public Object set(int index, Object element) {
      int value = (Integer) element;
      this.ensureMutable();
      this.ensureIndexInRange(index);
      int[] data = this.array;
      // Replacing a value is not a structural change, so modCount stays the same.
      int oldValue = data[index];
      data[index] = value;
      return oldValue;
   }

   @Override
   public int size() {
      return this.size;
   }

   @Override
   public boolean add(Object element) {
      this.addInt((Integer) element);
      return true;
   }
}
