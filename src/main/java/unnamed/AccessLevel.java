/*
 * Three access levels in declaration order none, trial, dis, so their ordinals run from 0 to 2.
 */
package unnamed;

public enum AccessLevel {
    none,
    trial,
    dis;

    AccessLevel() {
    }
}
