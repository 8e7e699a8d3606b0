/*
 * Reports the steps of one download to one of two view models and, on success, starts saving the
 * result. classId is fixed by whichever constructor ran, and it picks the branch in each callback:
 * 0 for the wall list and 1 for the catalog menu. onStart sets that view model's busy flag to
 * true, and onSuccess or onFailure sets it back to false, so the flag brackets the download. A URI
 * with a path launches a SaveDownloadTask in the captured scope on the UI dispatcher. A failure or
 * a URI without a path shows a download-failed toast instead.
 */
package unnamed;

import android.net.Uri;

import com.dalsaren.worldroid.R;
import kotlinx.coroutines.CoroutineScope;

public final class DownloadCallback implements DownloadListener {
    /**
     * Only 0 and 1 are ever assigned, and each switch sends any non-zero value to the catalog menu
     * branch.
     */
    public final int classId;
    public final DownloadTarget doc;
    public final BaseViewModel obj;
    public final ScreenContext downloader;
    public final CoroutineScope navMsg;

    public DownloadCallback(WallListViewModel wallListViewModel, DownloadTarget p2, CoroutineScope p3, ScreenContext p4) {
        this.classId = 0;
        this.obj = wallListViewModel;
        this.doc = p2;
        this.navMsg = p3;
        this.downloader = p4;
    }

    /**
     * The argument order differs from the wall list constructor: the target is last here and
     * second there.
     */
    public DownloadCallback(CatalogMenuViewModel catalogMenuVM, CoroutineScope p2, ScreenContext p3, DownloadTarget p4) {
        this.classId = 1;
        this.obj = catalogMenuVM;
        this.navMsg = p2;
        this.downloader = p3;
        this.doc = p4;
    }

    @Override
    public final void onFailure(String str) {
        switch(this.classId) {
            case 0:
                WallListViewModel wallListViewModel = (WallListViewModel) this.obj;
                wallListViewModel.downloading.setValue(Boolean.FALSE);
                CoroutineUtils.showToast(R.string.download_failed);
                break;
            default:
                CatalogMenuViewModel cmenuViewModel = (CatalogMenuViewModel) this.obj;
                cmenuViewModel.dirtyFlag.setValue(Boolean.FALSE);
                CoroutineUtils.showToast(R.string.download_failed);
        }
    }

    @Override
    public final void onSuccess(Uri uri) {
        // A null uri throws NullPointerException here, before the busy flag is cleared.
        uri.getClass();
        switch(this.classId) {
            case 0:
                WallListViewModel wallListViewModel = (WallListViewModel) this.obj;
                wallListViewModel.downloading.setValue(Boolean.FALSE);
                if (uri.getPath() != null) {
                    DispatcherBase dispatcher = DispatcherHolder.DEFAULT;
                    // The task gets the context and target captured at construction, plus 0, the
                    // same number as this branch's classId.
                    CoroutineLauncher.launch(this.navMsg, UiDispatcher.INSTANCE, null, new SaveDownloadTask(this.downloader, this.doc, null, 0), 2);
                    break;
                } else {
                    CoroutineUtils.showToast(R.string.download_failed);
                    break;
                }
            default:
                CatalogMenuViewModel catalogMenuVM = (CatalogMenuViewModel) this.obj;
                catalogMenuVM.dirtyFlag.setValue(Boolean.FALSE);
                String path = uri.getPath();
                if (path == null) {
                    CoroutineUtils.showToast(R.string.download_failed);
                    break;
                } else {
                    DispatcherBase dispatcher = DispatcherHolder.DEFAULT;
                    CoroutineLauncher.launch(this.navMsg, UiDispatcher.INSTANCE, null, new SaveDownloadTask(this.downloader, this.doc, null, 1), 2);
                    break;
                }
        }
    }

    @Override
    public final void onStart() {
        switch(this.classId) {
            case 0:
                WallListViewModel wallListViewModel = (WallListViewModel) this.obj;
                wallListViewModel.downloading.setValue(Boolean.TRUE);
                break;
            default:
                CatalogMenuViewModel catalogMenuViewModel = (CatalogMenuViewModel) this.obj;
                catalogMenuViewModel.dirtyFlag.setValue(Boolean.TRUE);
        }
    }
}
