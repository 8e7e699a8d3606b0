/*
 * Read-only collection view whose elements come from a subclass through size, copyTo and an
 * optional backing array. Every mutator throws UnsupportedOperationException, so callers can only
 * read. toArray picks one of two paths: it copies a start-to-end range straight from the backing
 * array, or it sizes a target array and lets copyTo fill it. The no-argument toArray and the
 * spliterator are both built on these same hooks.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ArraySliceCollection extends AbstractCollection implements Serializable {

   public abstract ProductDetailsList indexedIterator();

   public abstract boolean hasBackingArray();

   /**
    * A null return tells toArray that no backing array exists, so it falls back to copyTo.
    */
   public Object[] getBackingArray() {
      return null;
   }

   /**
    * Reached only when getBackingArray returns non-null, so a subclass that exposes an array must
    * override this method and getEndIndex.
    */
   public int getStartIndex() {
      throw new UnsupportedOperationException();
   }

   public int getEndIndex() {
      throw new UnsupportedOperationException();
   }

   public abstract int copyTo(Object[] target);

   @Override
   public final boolean add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean remove(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean removeAll(Collection elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean retainAll(Collection elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Object[] toArray(Object[] array) {
      // Throws NullPointerException on a null array before any work starts.
      array.getClass();
      int size = this.size();
      int length = array.length;
      if (length < size) {
         Object[] backing = this.getBackingArray();
         if (backing != null) {
            // The copy uses the caller's array type. For a range of 2 to 5, a new array of length
            // 3 is returned, and the caller's array is left untouched.
            return Arrays.copyOfRange(backing, this.getStartIndex(), this.getEndIndex(), array.getClass());
         }
         if (length != 0) {
            // Shrinking to length 0 first keeps the component type. The next copyOf then yields a
            // fresh, null-filled array of exactly size elements.
            array = Arrays.copyOf(array, 0);
         }
         array = Arrays.copyOf(array, size);
      } else if (length > size) {
         // When the array is larger, the slot just after the last element is set to null, as the
         // Collection.toArray contract specifies.
         array[size] = null;
      }
      // The int returned by copyTo is not used here.
      this.copyTo(array);

      return array;
   }

   @Override
   public final Object[] toArray() {
      // For a non-empty collection this allocates an Object[] of size elements. For an empty one,
      // the shared EMPTY_ARRAY itself is returned.
      return this.toArray(EMPTY_ARRAY);
   }

   @Override
   public final Spliterator spliterator() {
      // The characteristic bits 1296 are ORDERED, NONNULL and IMMUTABLE.
      Spliterator spliter = Spliterators.spliterator(this, 1296);

      return spliter;
   }

   public static final Object[] EMPTY_ARRAY = new Object[0];
}
