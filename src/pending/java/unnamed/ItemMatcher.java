/*
 * Contract for testing a CandidateItem, labelling it, and describing the matcher.
 */
package unnamed;

public interface ItemMatcher {
    boolean matches(CandidateItem item);

    String label(CandidateItem item);

    String getDescription();
}
