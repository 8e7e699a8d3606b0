/*
 * Supplies a plain ActivityOptions from ActivityOptions.makeBasic(), with nothing else set.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class ActivityOptionsFactory {
    public static ActivityOptions create() {
        return ActivityOptions.makeBasic();
    }
}
