package unnamed;

import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams;
import com.dalsaren.worldroid.ui.subject.preview.ThemePreviewScreenParams;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.NavHostController;

public final class ThemePreviewNavigation extends SuspendLambda implements Function2 {
	public final FloatPacker target;
	public final ThemeContent content;
	public final List extraItems;
	public final CatalogLaunchResource resource;
	public final NavHostController navigator;

	public ThemePreviewNavigation(FloatPacker target, ThemeContent content, List extraItems, CatalogLaunchResource resource, NavHostController navigator, SuspendContinuation continuation) {
		super(2, continuation);
		this.target = target;
		this.content = content;
		this.extraItems = extraItems;
		this.resource = resource;
		this.navigator = navigator;
	}

	@Override
	public final SuspendContinuation create(SuspendContinuation continuation, Object value) {
		return new ThemePreviewNavigation(this.target, this.content, this.extraItems, this.resource, this.navigator, continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
		ResultChecks.throwOnFailure(result);
		boolean isControlTheme = this.target.equals(PreviewTargets.CONTROL);
		CatalogLaunchResource resource = this.resource;
		List items = this.extraItems;
		ThemeContent content = this.content;
		String route;
		if (isControlTheme) {
			route = "control_theme_preview/" + new ControlThemePreviewScreenParams(content, items, EntryPoint.ENTER_HOME_WIDGET, new Long(resource.getId()));
		} else {
			route = "theme_preview/" + new ThemePreviewScreenParams(content, items, EntryPoint.ENTER_HOME_WIDGET, new Long(resource.getId()));
		}

		NavHostController.navigate(this.navigator, route, null, 6);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		CoroutineScope coroutineScope = (CoroutineScope) scope;
		return ((ThemePreviewNavigation) this.create((SuspendContinuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
	}
}
