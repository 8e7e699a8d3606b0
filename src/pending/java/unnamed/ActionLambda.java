/*
 * Packs several unrelated one-argument callbacks into one Function1. The kind field picks the
 * behaviour, payload carries the captured object and extra carries an int parameter. invoke casts
 * payload and its argument to the types the chosen kind needs, so a mismatched pair throws
 * ClassCastException. Kinds 0 to 4 have their own branches, and any other kind inserts a
 * collection into a list.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting;

import java.io.File;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function1 {

    /**
     * Int parameter whose role depends on kind: a branch selector, a layout selector or resource
     * id, the first argument to loadData, a start index or an insert position.
     */
    public final int extra;
    public final Object payload;
    public final int kind;

    /**
     * Both constructors set the same three fields and differ only in parameter order.
     */
    public ActionLambda(int extra, Object payload, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        Object that = this.payload;
        int record = this.extra;
        switch (kind) {
            case 0:
                ChargingViewModel viewModel = (ChargingViewModel) that;
                ((Payload) object).getClass();
                // The Payload argument is only null-checked. After the refresh, extra 0 marks the
                // current id as SUCCESS, and any other value marks the style index of the current
                // save setting instead.
                AdStyleManager.instance.refresh();
                if (record == 0) {
                    viewModel.resultsById.put(viewModel.currentId, ResourceItem.SUCCESS);
                } else {
                    Object that2 = viewModel.saveSetting.getValue();
                    // saveSetting must hold a ChargingSaveSetting here; a null value makes
                    // getStyleIndex throw NullPointerException.
                    ChargingSaveSetting setting = (ChargingSaveSetting) that2;
                    int res = setting.getStyleIndex();
                    viewModel.resultsByStyle.put(res, ResourceItem.SUCCESS);
                }
                return Unit.INSTANCE;
            case 1:
                CarouselType type = (CarouselType) that;
                Context activity = (Context) object;
                activity.getClass();
                // The layout resource is derived from extra and the carousel type; inflating with
                // a null parent returns the root view unattached.
                int res2 = WidgetRenderUtils.layoutFor(record, type);
                View inflater = LayoutInflater.from(activity).inflate(res2, null);
                return inflater;
            case 2:
                Context activity2 = (Context) that;
                Context cx = (Context) object;
                cx.getClass();
                // Here extra is itself the layout resource id and the payload supplies the
                // context; the argument context is only checked for null.
                View inflater2 = LayoutInflater.from(activity2).inflate(record, null);
                return inflater2;
            case 3:
                ChargingDataLoader loader = (ChargingDataLoader) that;
                Uri entry = (Uri) object;
                entry.getClass();
                String path = entry.getPath();
                // The data file path is the Uri path plus the separator and data.json, so /x/y
                // becomes /x/y/data.json; a Uri with no path passes null instead.
                loader.loadData(record, path != null
                        ? new StringBuilder(path).append(File.separator).toString().concat("data.json")
                        : null);
                return Unit.INSTANCE;
            case 4:
                ThemePosition position = (ThemePosition) that;
                Loader tmpLoader = (Loader) object;
                PrefetchHandle handle = position.prefetchState;
                Connection db = DbHelper.current();
                Function1 observer = null;
                if (db != null) {
                    observer = db.readObserver();
                }
                // Reads the current connection and its read observer, then passes both, together
                // with the result of makeCurrent, to DbHelper.restore before the loader is
                // touched.
                DbHelper.restore(db, DbHelper.makeCurrent(db), observer);
                handle.getClass();
                int limit = tmpLoader.count;
                // A count of -1 falls back to 2. With extra 5 and count -1 this prefetches indices
                // 5 and 6, while a count of 0 prefetches nothing.
                if (limit == -1) {
                    limit = 2;
                }
                int j2 = 0;
                int k2 = limit;
                int i = record;
                while (j2 < k2) {
                    int index2 = i + j2;
                    tmpLoader.prefetch(index2);
                    j2++;
                }
                return Unit.INSTANCE;
            default:
                Collection c = (Collection) that;
                // Inserts the payload collection into the argument list at index extra and returns
                // addAll's result; an index outside 0..size throws IndexOutOfBoundsException.
                return Boolean.valueOf(((List) object).addAll(record, c));
        }
    }

    public ActionLambda(Object payload, int extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }
}
