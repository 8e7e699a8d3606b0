/*
 * Orders SortableEntry objects by their Comparable sortKey in natural order. All instances are
 * equal to one another. The hash and text form are built from ComparatorKeyHolder.KEY_FUNCTION,
 * and the text reads Ordering.natural().onResultOf(...).
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class NaturalResultOrdering extends OrderingBase implements Serializable {
   @Override
   public final int compare(Object left, Object right) {
      SortableEntry first = (SortableEntry)left;
      NaturalResultOrdering ordering = NaturalOrderingHolder.ORDERING;
      Comparable key = first.sortKey;
      SortableEntry second = (SortableEntry)right;
      ordering = NaturalOrderingHolder.ORDERING;
      // A null sortKey on the left entry throws NullPointerException.
      return key.compareTo(second.sortKey);
   }

   @Override
   public final boolean equals(Object other) {
      // Equality depends on type alone, since the class holds no fields.
      return other == this ? true : other instanceof NaturalResultOrdering;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(ComparatorKeyHolder.KEY_FUNCTION, NaturalOrdering2.NATURAL);
   }

   @Override
   public final String toString() {
      String function = ComparatorKeyHolder.KEY_FUNCTION.toString();
      // 31 is the combined length of the fixed prefix and the closing parenthesis, so the builder
      // is sized exactly.
      int length = function.length();
      return HashHelper.appendAll(new StringBuilder(length + 31), "Ordering.natural().onResultOf(", function, ")");
   }

   public NaturalResultOrdering() {
      super(0);
   }
}
