/*
 * Function0 whose invoke result depends on switchId: ids 0 to 7 build or fetch a specific value,
 * and any other id yields DefaultValueHolder(0).
 */
package unnamed;

import android.media.MediaCodec;

import androidx.work.impl.WorkDatabase_Impl;

import com.dalsaren.worldroid.WidgetApplication;
import com.dalsaren.worldroid.db.resource.ResourceDatabase;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchFunction02 implements Function0 {
    public final int switchId;

    /**
     * The database argument is ignored; this constructor fixes id 8, which falls to the default
     * branch.
     */
    public SwitchFunction02(WorkDatabase_Impl impl) {
        this.switchId = 8;
    }

    @Override
    public final Object invoke() {
        // Cases 0, 2, 5 and default create a new object on each call, 7 returns the result of a
        // fresh DownloadFailedToast, 1 and 3 return Unit, and 4 and 6 fetch a DAO from
        // Delay.getInstance().
        switch (this.switchId) {
            case 0:
                return new ExtensionDefaults(null, null, null, null, null, null, null, null, null, 32767);
            case 1:
                return Unit.INSTANCE;
            case 2:
                return new MediaCodec.BufferInfo();
            case 3:
                return Unit.INSTANCE;
            case 4:
                {
                    ResourceDatabaseCompanion companion = ResourceDatabase.Companion;
                    return Delay.getInstance().getResourceDao();
                }
            case 5:
                {
                    WeakReference reference = WidgetApplication.instanceReference;
                    return new WidgetStateHolder();
                }
            case 6:
                {
                    ResourceDatabaseCompanion companion = ResourceDatabase.Companion;
                    return Delay.getInstance().getResourceGroupDao();
                }
            case 7:
                return new DownloadFailedToast().invoke();
            default:
                return new DefaultValueHolder(0);
        }
    }

    public SwitchFunction02(int id) {
        this.switchId = id;
    }
}
