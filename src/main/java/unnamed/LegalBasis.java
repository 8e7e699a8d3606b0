/*
 * Four legal bases: consent or legitimate interest, each plain or flexible.
 */
package unnamed;

public enum LegalBasis {
   CONSENT(),
   LEGITIMATE_INTEREST,
   FLEXIBLE_CONSENT,
   FLEXIBLE_LEGITIMATE_INTEREST;
}
