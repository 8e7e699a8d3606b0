/*
 * Enumerates three member kinds: functions, properties, and fields of Java classes.
 */
package unnamed;

public enum MemberKind {
    FUNCTION, PROPERTY, FIELD_IN_JAVA_CLASS
}
