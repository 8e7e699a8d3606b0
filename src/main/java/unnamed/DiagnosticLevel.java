/*
 * Three severity levels for a diagnostic: warning, error, or hidden.
 */
package unnamed;

public enum DiagnosticLevel {
   WARNING,
   ERROR,
   HIDDEN
}
