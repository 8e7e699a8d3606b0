/*
 * Supplies a de5 on demand and may fail with the checked cpb.
 */
package unnamed;

public interface ResultProvider {
    de5 provide() throws cpb;
}
