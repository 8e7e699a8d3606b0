/*
 * Single-method contract that maps a string label to a ResolvedSignal.
 */
package unnamed;

public interface LabelResolver {
    ResolvedSignal resolve(String label);
}
