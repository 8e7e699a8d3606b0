/*
 * Immutable value of four boolean flags: control-center done, wallpaper done, tutorial shown and
 * navigated. copy derives a new value from an old one under a bit mask. equals, hashCode and
 * toString all use exactly these four fields, so two states with the same flags are equal and hash
 * alike.
 */
package unnamed;

public final class ControlThemeInstallState {
    public final boolean controlCenterComplete;
    public final boolean wallpaperComplete;
    public final boolean tutorialVisible;
    public final boolean hasNavigated;

    public ControlThemeInstallState(boolean controlCenterComplete, boolean wallpaperComplete, boolean tutorialVisible, boolean hasNavigated) {
        this.controlCenterComplete = controlCenterComplete;
        this.wallpaperComplete = wallpaperComplete;
        this.tutorialVisible = tutorialVisible;
        this.hasNavigated = hasNavigated;
    }

    // A set mask bit keeps the state's value; a clear bit takes true, or the given tutorialVisible for bit 4.
    public static ControlThemeInstallState copy(ControlThemeInstallState state, boolean tutorialVisible, int mask) {
        // Example: mask 1 on a state with controlCenterComplete false keeps false there.
        // wallpaperComplete and hasNavigated become true, and tutorialVisible comes from the
        // argument. Mask 15 returns a value equal to the state.
        boolean controlCenterComplete = (mask & 1) != 0 ? state.controlCenterComplete : true;
        boolean wallpaperComplete = (mask & 2) != 0 ? state.wallpaperComplete : true;
        boolean newTutorialVisible = (mask & 4) != 0 ? state.tutorialVisible : tutorialVisible;
        boolean hasNavigated = (mask & 8) != 0 ? state.hasNavigated : true;
        return new ControlThemeInstallState(controlCenterComplete, wallpaperComplete, newTutorialVisible, hasNavigated);
    }

    public boolean equals(Object other) {
        // The same reference returns true at once and a non-state returns false. Otherwise the
        // flags are compared in declaration order, and the first mismatch returns false.
        if (this != other) {
            if (other instanceof ControlThemeInstallState) {
                ControlThemeInstallState state = (ControlThemeInstallState)other;
                if (this.controlCenterComplete != state.controlCenterComplete) {
                    return false;
                }

                if (this.wallpaperComplete != state.wallpaperComplete) {
                    return false;
                }

                if (this.tutorialVisible != state.tutorialVisible) {
                    return false;
                }

                if (this.hasNavigated != state.hasNavigated) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // The first flag's hash times 31 starts the value. The next two flags each go through
        // hashStep with the running value and 31. The last flag's Boolean.hashCode is added
        // without a multiplier.
        int result = Boolean.hashCode(this.controlCenterComplete) * 31;
        int withWallpaper = InlineHelpers.hashStep(this.wallpaperComplete, result, 31);
        int withTutorial = InlineHelpers.hashStep(this.tutorialVisible, withWallpaper, 31);
        return Boolean.hashCode(this.hasNavigated) + withTutorial;
    }

    public String toString() {
        return "ControlThemeInstallState(controlCenterComplete=" + this.controlCenterComplete + ", wallpaperComplete=" + this.wallpaperComplete + ", tutorialVisible=" + this.tutorialVisible + ", hasNavigated=" + this.hasNavigated + ')';
    }
}
