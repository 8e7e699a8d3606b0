/*
 * Holds one shared DeviceStateManager, built with 22, for global use.
 */
package unnamed;

public abstract class AppConstants {
    public static final DeviceStateManager stateManager = new DeviceStateManager(22);
}
