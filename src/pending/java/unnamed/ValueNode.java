/*
 * Immutable link that pairs one r15 value with the following node.
 */
package unnamed;

public final class ValueNode {
   public final r15 value;
   public final ValueNode next;

   public ValueNode(r15 value, ValueNode next) {
      this.value = value;
      this.next = next;
   }
}
