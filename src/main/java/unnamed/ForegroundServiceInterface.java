/*
 * Marker interface that adds no members to Android's IInterface binder contract.
 */
package unnamed;

import android.os.IInterface;

public interface ForegroundServiceInterface extends IInterface {}
