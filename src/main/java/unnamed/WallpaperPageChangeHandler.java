/*
 * Flow collector that reacts to each emitted page index. It stores the index in the view model's
 * counter and refreshes the view model, then, if the details list holds an entry at that index,
 * logs two analytics show events for that wallpaper. The live-photo flag chooses the source and
 * section labels used in those events.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class WallpaperPageChangeHandler implements FlowCollector {
	public final WallpaperViewModel2 pageState;
	public final MutableState detailsList;
	public final boolean isLivePhoto;
	public final String pageSource;
	public final String fromPage;

	public WallpaperPageChangeHandler(final WallpaperViewModel2 pageState, final MutableState detailsList,
							   final boolean isLivePhoto, final String pageSource, final String fromPage) {
		super();
		this.pageState = pageState;
		this.detailsList = detailsList;
		this.isLivePhoto = isLivePhoto;
		this.pageSource = pageSource;
		this.fromPage = fromPage;
	}

	@Override
	public final Object emit(final Object value, final Continuation continuation) {
		final int index = ((Number)value).intValue();
		this.pageState.counter = index;
		this.pageState.refresh();
		// getOrNull yields null for an index outside the list, so an out-of-range page skips both
		// events instead of throwing.
		final WallPaperResp.Content.Detail wallpaper = (WallPaperResp.Content.Detail) CollectionsKt.getOrNull((List<?>)this.detailsList.getValue(), index);
		if (wallpaper != null) {
			final String source = this.isLivePhoto ? "livephoto" : "phone";
			AnalyticsEventLogger.logEvent(
				"f000_wall_show",
				null,
				source,
				wallpaper.getTheme_detail_id(),
				null,
				this.pageSource,
				null,
				null,
				null,
				466
			);
			// The lock type is converted to a segment name before logging, and this second event
			// also carries the originating page and the thumbnail.
			final String lockType = AnalyticsEventLogger.toSegmentName(wallpaper.getLockType());
			final var section = this.isLivePhoto ? "livephoto" : "wall";
			AnalyticsEventLogger.logEvent(
				"f000_material_show",
				section,
				lockType,
				wallpaper.getTheme_detail_id(),
				this.fromPage,
				wallpaper.getThumbnail(),
				this.pageSource,
				null,
				null,
				384
			);
		}
		return Unit.INSTANCE;
	}
}
