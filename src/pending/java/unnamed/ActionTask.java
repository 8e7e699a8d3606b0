/*
 * Runs one of a fixed set of small no-argument actions picked by an integer case number, so one
 * Function0 class serves many callbacks. Invoking it shows a toast and returns Unit, returns a
 * ready-made value, marks the shared download status as failed, fetches a DAO from the resources
 * database, or builds a remote API client. The case number is final, so a given instance always
 * takes the same branch.
 */
package unnamed;

import com.dalsaren.worldroid.db.resource.ResourceDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.media3.database.DatabaseProvider;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionTask implements Function0 {
    /**
     * Branch selector for invoke: values 0 through 28 pick a listed case, and every other value,
     * negatives included, falls to the API-client branch.
     */
    public final int caseId;

    public ActionTask(int caseId) {
        this.caseId = caseId;
    }

    public ActionTask(ActionOwner owner, int caseId) {
        this.caseId = caseId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            // Cases 0 to 4 share the same restore-failure toast, and each still returns Unit so
            // callers get a non-null result.
            case 0:
                Toasts.show(com.dalsaren.worldroid.R.string.subscribe_restore_fail);
                return Unit.INSTANCE;
            case 1:
                Toasts.show(com.dalsaren.worldroid.R.string.subscribe_restore_fail);
                return Unit.INSTANCE;
            case 2:
                Toasts.show(com.dalsaren.worldroid.R.string.subscribe_restore_fail);
                return Unit.INSTANCE;
            case 3:
                Toasts.show(com.dalsaren.worldroid.R.string.subscribe_restore_fail);
                return Unit.INSTANCE;
            case 4:
                Toasts.show(com.dalsaren.worldroid.R.string.subscribe_restore_fail);
                return Unit.INSTANCE;
            case 5:
                return new DpUtilsKt(0.0f);
            case 6:
                // Cases 6 and 7 yield null rather than Unit, so their callers must accept a null
                // result.
                return null;
            case 7:
                return null;
            case 8:
                return EmptyMarker.INSTANCE;
            case 9:
                return new Duration2(0L);
            case 10:
                return new Duration2(0L);
            case 11:
                return EmptyResult.INSTANCE;
            case 12:
                Toasts.show(com.dalsaren.worldroid.R.string.download_wallpaper_fail);
                return Unit.INSTANCE;
            case 13:
                Toasts.show(com.dalsaren.worldroid.R.string.set_wallpaper_success);
                return Unit.INSTANCE;
            case 14:
                Toasts.show(com.dalsaren.worldroid.R.string.set_wallpaper_fail);
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                Toasts.show(com.dalsaren.worldroid.R.string.save_successfully);
                return Unit.INSTANCE;
            case 17:
                // Boxed to an Integer because invoke is declared to return Object.
                return Integer.MAX_VALUE;
            case 18:
                Toasts.show(com.dalsaren.worldroid.R.string.download_failed);
                return Unit.INSTANCE;
            case 19:
                Toasts.show(com.dalsaren.worldroid.R.string.download_failed);
                return Unit.INSTANCE;
            case 20:
                MutableStateFlow status = DownloadState.status;
                ResourceItem item = ResourceItem.FAILED;
                // getClass throws NullPointerException when the flow is null, so that failure
                // shows up here before update is reached.
                status.getClass();
                // Writes ResourceItem.FAILED into the shared DownloadState.status flow; case 25
                // does the same.
                status.update(null, item);
                return Unit.INSTANCE;
            case 21: {
                DatabaseProvider provider = ResourceDatabase.provider;
                // Cases 21, 22, 23, 27 and 28 each return a different DAO from the same database
                // object that Databases.resources() returns.
                return Databases.resources().resourceDao();
            }
            case 22: {
                DatabaseProvider provider = ResourceDatabase.provider;
                return Databases.resources().tagDao();
            }
            case 23: {
                DatabaseProvider provider = ResourceDatabase.provider;
                return Databases.resources().categoryDao();
            }
            case 24:
                Toasts.show(com.dalsaren.worldroid.R.string.download_failed);
                return Unit.INSTANCE;
            case 25:
                MutableStateFlow status2 = DownloadState.status;
                ResourceItem item2 = ResourceItem.FAILED;
                status2.getClass();
                status2.update(null, item2);
                return Unit.INSTANCE;
            case 26:
                Toasts.show(com.dalsaren.worldroid.R.string.download_failed);
                return Unit.INSTANCE;
            case 27: {
                DatabaseProvider provider = ResourceDatabase.provider;
                return Databases.resources().favoriteDao();
            }
            case 28: {
                DatabaseProvider provider = ResourceDatabase.provider;
                return Databases.resources().downloadDao();
            }
            default:
                // A new builder and client are built on each call that reaches this branch; this
                // class caches neither.
                ApiClientBuilder builder = new ApiClientBuilder(6);
                builder.baseUrl("https://graphics.api.example/");
                // Reuses the HTTP client held statically by OfferCodeClaimer, so its connection
                // settings apply here.
                builder.client(OfferCodeClaimer.client);
                JsonSettings settings = new JsonSettings();
                JsonOptions options = new JsonOptions(settings);
                // Responses are parsed by a JSON converter built from a newly constructed
                // JsonSettings.
                builder.addConverter(new JsonConverterFactory(options));
                // The cast matches the RemoteApi interface class passed to create.
                return (RemoteApi) builder.build().create(RemoteApi.class);
        }
    }
}
