/*
 * Callback interface that receives one UiHelpers value and returns nothing.
 */
package unnamed;

public interface Consumer2 {
    void accept(UiHelpers value);
}
