/*
 * Coroutine body that opens one of two theme preview screens, chosen by the captured target.
 * invoke makes a fresh copy through create and runs invokeSuspend once. That call throws any
 * failure in its input, builds a route from a prefix and the text form of a params object,
 * navigates without options and returns Unit without suspending.
 */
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
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.navigation.NavHostController;

public final class ThemePreviewNavigation extends SuspendLambda implements Function2<Object, Object, Object> {
	public final PreviewTargets target;
	public final ThemeContent content;
	public final List extraItems;
	public final CatalogLaunchResource resource;
	public final NavHostController navigator;

	public ThemePreviewNavigation(PreviewTargets target, ThemeContent content, List extraItems, CatalogLaunchResource resource, NavHostController navigator, Continuation continuation) {
		super(2, continuation);
		this.target = target;
		this.content = content;
		this.extraItems = extraItems;
		this.resource = resource;
		this.navigator = navigator;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new ThemePreviewNavigation(this.target, this.content, this.extraItems, this.resource, this.navigator, continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultChecks.throwOnFailure(result);
		// Only the CONTROL target picks the control theme route; every other target gets the plain
		// theme preview route.
		boolean isControlTheme = this.target.equals(PreviewTargets.CONTROL);
		CatalogLaunchResource resource = this.resource;
		List items = this.extraItems;
		ThemeContent content = this.content;
		String route;
		if (isControlTheme) {
			// Both branches pass the same content, items, ENTER_HOME entry type and resource id
			// boxed as a Long; only the prefix and the params class differ. A null resource throws
			// here.
			route = "control_theme_preview/" + new ControlThemePreviewScreenParams(content, items, EntryType.ENTER_HOME, new Long(resource.getId()));
		} else {
			route = "theme_preview/" + new ThemePreviewScreenParams(content, items, EntryType.ENTER_HOME, new Long(resource.getId()));
		}

		// The two nulls leave the navigation options and navigator extras unset.
		this.navigator.navigate(route, null, null);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		CoroutineScope coroutineScope = (CoroutineScope) scope;
		// create ignores the scope argument; the continuation links the new copy to its caller.
		return ((ThemePreviewNavigation) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
