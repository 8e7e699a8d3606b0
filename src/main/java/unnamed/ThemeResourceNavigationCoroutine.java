/*
 * A Kotlin suspend lambda that navigates to the theme resources screen with the theme content,
 * item lists, resource and theme id it was built with. create copies those captured values into a
 * fresh instance bound to a new continuation. invokeSuspend then does all the work in one step
 * with no suspension point and returns Unit.
 */
package unnamed;

import com.dalsaren.worldroid.ui.subject.resources.ThemeResourcesScreenParams;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.NavHostController;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.NavHostController;

public final class ThemeResourceNavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final NavHostController navigator;
    public final ThemeContent themeContent;
    public final List themeItems;
    public final GeniusResp.GeniusRespItem.BasicModule.Resource resource;
    public final List extraItems;
    public final Long themeId;

    /**
     * Creates a new instance.
     */
    public ThemeResourceNavigationCoroutine(final NavHostController navigator1, final ThemeContent themeContent1, final List themeItems1, final GeniusResp.GeniusRespItem.BasicModule.Resource resource1, final List extraItems1, final Long themeId1, final Continuation continuation)
    {
        // Arity 2 matches the Function2 invoke, which takes a scope and a continuation.
        super(2, continuation);
        navigator = navigator1;
        themeContent = themeContent1;
        themeItems = themeItems1;
        resource = resource1;
        extraItems = extraItems1;
        themeId = themeId1;
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation)
    {
        // Each call builds a new instance for the given continuation and runs it at once. The
        // first argument must be a CoroutineScope.
        return ((ThemeResourceNavigationCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation)
    {
        // The first argument is ignored, and the same list and object references are handed over
        // rather than copies.
        return new ThemeResourceNavigationCoroutine(
                navigator,
                themeContent,
                themeItems,
                resource,
                extraItems,
                themeId,
                continuation
        );
    }

    @Override
    public final Object invokeSuspend(final Object obj)
    {
        // If the coroutine was resumed with a failure result, that failure is rethrown here and no
        // navigation happens.
        ResultKt.throwOnFailure(obj);
        // The route is the literal prefix followed by the string form of a new params object; the
        // two nulls are the navigation options and navigator extras.
        navigator.navigate(
                "theme_resources/" + new ThemeResourcesScreenParams(themeContent, themeItems, resource, extraItems, themeId),
                null,
                null
        );
        return Unit.INSTANCE;
    }
}
