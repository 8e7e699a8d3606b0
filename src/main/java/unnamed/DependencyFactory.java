package unnamed;

import android.media.MediaCodec;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.lifecycle.ViewModelStore;

import com.dalsaren.worldroid.WidgetApplication;
import com.dalsaren.worldroid.db.resource.ResourceDatabase;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Produces one value per call, chosen by kind. Most kinds fetch a DAO from
 * MaterialKit.resourceDatabase(). Some show a download-failed toast or mark DownloadStatus as
 * failed and return Unit. The others build new objects such as a GraphicsApi service, typography
 * defaults, a MediaCodec.BufferInfo, the application's ViewModelStore or a mutable int state. This class keeps no result
 * between calls.
 */
public final class DependencyFactory implements Function0 {
    /**
     * Any value above 16, or any negative value, falls to the default and yields a new
     * mutable int state of 0.
     */
    public final int kind;

    public DependencyFactory(int i) {
        kind = i;
    }

    /**
     * The second argument is ignored; only kind is kept.
     */
    public DependencyFactory(int i, Object o) {
        kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ResourceDatabase.Companion companion = ResourceDatabase.Companion;
                return MaterialKit.resourceDatabase().getAppWidgetDao();
            }
            case 1: {
                ResourceDatabase.Companion companion = ResourceDatabase.Companion;
                return MaterialKit.resourceDatabase().getWallpaperDao();
            }
            case 2: {
                ResourceDatabase.Companion companion = ResourceDatabase.Companion;
                return MaterialKit.resourceDatabase().getCategoryDao();
            }
            case 3:
                // Kinds 3, 5 and 16 all show the same download_failed toast and return Unit.
                ToastUtils.showToast(com.dalsaren.worldroid.R.string.download_failed);
                return Unit.INSTANCE;
            case 4:
                // Sets statusFlow to FAILED, then returns Unit.
                DownloadStatus.statusFlow.setValue(ResultStatus.FAILED);
                return Unit.INSTANCE;
            case 5:
                ToastUtils.showToast(com.dalsaren.worldroid.R.string.download_failed);
                return Unit.INSTANCE;
            case 6: {
                ResourceDatabase.Companion companion = ResourceDatabase.Companion;
                return MaterialKit.resourceDatabase().getLottieDao();
            }
            case 7: {
                ResourceDatabase.Companion companion = ResourceDatabase.Companion;
                return MaterialKit.resourceDatabase().getSavedWidgetDao();
            }
            case 8: {
                // The GraphicsApi service at graphics-transaction.example, as InstantServiceClient
                // builds it.
                return (GraphicsApi) new InstantServiceClient();
            }
            case 9:
                return new Typography();
            case 10:
                return Unit.INSTANCE;
            case 11:
                return new MediaCodec.BufferInfo();
            case 12:
                return Unit.INSTANCE;
            case 13: {
                ResourceDatabase.Companion companion = ResourceDatabase.Companion;
                return MaterialKit.resourceDatabase().getMaterialDao();
            }
            case 14: {
                WeakReference instanceRef = WidgetApplication.instanceRef;
                return new ViewModelStore();
            }
            case 15: {
                ResourceDatabase.Companion companion = ResourceDatabase.Companion;
                return MaterialKit.resourceDatabase().getIconDao();
            }
            case 16:
                ToastUtils.showToast(com.dalsaren.worldroid.R.string.download_failed);
                return Unit.INSTANCE;
            default:
                return SnapshotIntStateKt.mutableIntStateOf(0);
        }
    }
}
