/*
 * Coroutine body that navigates to the theme install screen. invoke builds a fresh copy bound to
 * the caller's continuation through create, then runs invokeSuspend once. invokeSuspend throws any
 * failure carried in its input, appends the text form of a ThemeInstallScreenParams to the
 * "theme_install/" prefix and navigates to that route. The body finishes without suspending and
 * returns Unit. The captured fields are only read, so every copy shares the same controller,
 * content and lists.
 */
package unnamed;

import com.dalsaren.worldroid.ui.subject.install.ThemeInstallScreenParams;
import com.dalsaren.worldroid.ui.subject.resources.ThemeResourcesScreenParams;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.NavHostController;

public final class ThemeInstallNavigation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final NavHostController navigator;
   public final ThemeContent content;
   public final List extraItems;
   public final GeniusResp.GeniusRespItem.BasicModule.Resource resource;
   public final List resourceList;
   public final ThemeResourcesScreenParams screenParams;

   public ThemeInstallNavigation(NavHostController navigator, ThemeContent content, List extraItems, GeniusResp.GeniusRespItem.BasicModule.Resource resource, List resourceList, ThemeResourcesScreenParams screenParams, Continuation continuation) {
      // Arity 2 matches the scope and continuation that invoke receives.
      super(2, continuation);
      this.navigator = navigator;
      this.content = content;
      this.extraItems = extraItems;
      this.resource = resource;
      this.resourceList = resourceList;
      this.screenParams = screenParams;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The value argument is not kept; only the captured fields and the new continuation carry
      // over.
      return new ThemeInstallNavigation(navigator, content, this.extraItems, this.resource, this.resourceList, this.screenParams, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is thrown here, before any navigation happens.
      ResultChecks.throwOnFailure(result);
      StringBuilder route = new StringBuilder("theme_install/");
      ThemeResourcesScreenParams screenParams = this.screenParams;
      // The source tab id stays null when no resources-screen params were captured, and it is
      // passed on as null.
      Long tabId = null;
      if(screenParams != null) {
         tabId = screenParams.getSourceTabId();
      }

      // The route text is the prefix followed by whatever the params object's toString returns.
      this.navigator.navigate(
              route.append(new ThemeInstallScreenParams(this.content, this.extraItems, this.resource, this.resourceList, tabId)).toString());
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      // Unit is passed as the initial result to the fresh copy, not to this instance.
      return ((ThemeInstallNavigation) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
