package unnamed;

import com.dalsaren.worldroid.ui.subject.install.ThemeInstallScreenParams;
import com.dalsaren.worldroid.ui.subject.resources.ThemeResourcesScreenParams;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.NavHostController;

public final class ThemeInstallNavigation extends SuspendLambda implements Function2 {
   public final NavHostController navigator;
   public final ThemeContent content;
   public final List extraItems;
   public final GeniusResp.GeniusRespItem.BasicModule.Resource resource;
   public final List resourceList;
   public final ThemeResourcesScreenParams screenParams;

   public ThemeInstallNavigation(NavHostController navigator, ThemeContent content, List extraItems, GeniusResp.GeniusRespItem.BasicModule.Resource resource, List resourceList, ThemeResourcesScreenParams screenParams, SuspendContinuation continuation) {
      super(2, continuation);
      this.navigator = navigator;
      this.content = content;
      this.extraItems = extraItems;
      this.resource = resource;
      this.resourceList = resourceList;
      this.screenParams = screenParams;
   }

   @Override
   public final SuspendContinuation create(SuspendContinuation continuation, Object value) {
      return new ThemeInstallNavigation(navigator, content, this.extraItems, this.resource, this.resourceList, this.screenParams, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
      ResultChecks.throwOnFailure(result);
      StringBuilder route = new StringBuilder("theme_install/");
      ThemeResourcesScreenParams screenParams = this.screenParams;
      Long tabId = null;
      if(screenParams != null) {
         tabId = screenParams.getSourceTabId();
      }

      NavHostController.navigate(this.navigator,
              route.append(new ThemeInstallScreenParams(this.content, this.extraItems, this.resource, this.resourceList, tabId)).toString(),
              null, 6);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      return ((ThemeInstallNavigation) this.create((SuspendContinuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
   }
}
