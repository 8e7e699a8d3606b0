/*
 * Tests whether a class is supported and resolves its ProtoInfoBuilder.
 */
package unnamed;

public interface ClassSelector {
   boolean supports(Class type);

   ProtoInfoBuilder resolveAdapter(Class type);
}
