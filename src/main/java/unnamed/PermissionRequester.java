package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

/**
 * Opens the system screen where the user grants a special permission to this app.
 */
public final class PermissionRequester {
    private PermissionRequester() {
    }

    /**
     * beforeLeave runs first (the control centre closes its panel so the settings screen is seen).
     * Returns false when no screen could be opened.
     */
    public static boolean request(Context context, Function0 beforeLeave, SpecialPermission permission) {
        try {
            if (beforeLeave != null) {
                beforeLeave.invoke();
            }
            Intent intent = new Intent(permission.getSettingsAction()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (permission == SpecialPermission.WRITE_SETTINGS) {
                intent.setData(Uri.parse("package:" + context.getPackageName()));
            }
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
