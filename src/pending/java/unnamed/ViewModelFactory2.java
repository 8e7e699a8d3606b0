/*
 * Turns a Request into a Response through its single create method.
 */
package unnamed;

public interface ViewModelFactory2 {
    Response create(Request action);
}
