/*
 * Lists three answer modes as plain constants, with no fields or behavior.
 */
package unnamed;

public enum DefaultAnswerMode {
    RETURNS_CONSTANT,
    CALLS,
    RETURNS_NOT_NULL
}
