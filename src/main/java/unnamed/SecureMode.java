/*
 * Three choices, Inherit, SecureOn and SecureOff, with no behavior attached.
 */
package unnamed;

public enum SecureMode {
    Inherit,
    SecureOn,
    SecureOff;

    private SecureMode() {
    }
}
