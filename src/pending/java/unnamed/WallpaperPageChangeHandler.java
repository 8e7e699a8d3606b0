package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;

public final class WallpaperPageChangeHandler implements ChangeHandler {
	public final WallpaperState pageState;
	public final MutableState detailsList;
	public final boolean isLivePhoto;
	public final String pageSource;
	public final String fromPage;

	public WallpaperPageChangeHandler(final WallpaperState pageState, final MutableState detailsList,
							   final boolean isLivePhoto, final String pageSource, final String fromPage) {
		super();
		this.pageState = pageState;
		this.detailsList = detailsList;
		this.isLivePhoto = isLivePhoto;
		this.pageSource = pageSource;
		this.fromPage = fromPage;
	}

	@Override
	public final Object onPageSelected(final Object value, final Continuation continuation) {
		final int index = ((Number)value).intValue();
		this.pageState.index = index;
		this.pageState.refresh();
		final WallPaperResp.Content.Detail wallpaper = (WallPaperResp.Content.Detail) CollectionsKt.I(index, (List<?>)this.detailsList.getValue());
		if (wallpaper != null) {
			final String source = this.isLivePhoto ? "livephoto" : "phone";
			Analytics.trackEvent(
				"f000_wall_show",
				null,
				source,
				(long)wallpaper.getTheme_detail_id(),
				null,
				this.pageSource,
				null,
				null,
				null,
				466
			);
			final String lockType = Analytics.formatLockType(wallpaper.getLockType());
			final var section = this.isLivePhoto ? "livephoto" : "wall";
			Analytics.trackEvent(
				"f000_material_show",
				section,
				lockType,
				(long)wallpaper.getTheme_detail_id(),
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
