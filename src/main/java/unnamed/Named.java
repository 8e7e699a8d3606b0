/*
 * Contract for objects that expose a string label through getLabel.
 */
package unnamed;

public interface Named {
    String getLabel();
}
