/*
 * Two constant choices: a common super type or an intersection type.
 */
package unnamed;

public enum SuperTypeMode {
    COMMON_SUPER_TYPE,
    INTERSECTION_TYPE;
}
