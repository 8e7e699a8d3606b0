/*
 * Contract for drawing an item into a scope through a composer with change flags, and for letting
 * go of that item afterwards.
 */
package unnamed;

public interface ContentRenderer {
    void render(Object item, ItemScope scope, ComposeContext composer, int changed);
    void release(Object item);
}
