/*
 * Two-constant enum distinguishing JAVA from KOTLIN, with no fields or behavior.
 */
package unnamed;

public enum Language {
    JAVA,
    KOTLIN
}
