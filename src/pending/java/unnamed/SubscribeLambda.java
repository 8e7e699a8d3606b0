/*
 * Function1 serving several Compose callbacks, picked by kind, that share a NavHostController and
 * a State. Kind 0 and any kind other than 1 to 3 fill a lazy list with one composable row per
 * entry in a presenter state's items; kind 1 does the same for a List held directly in the state,
 * keyed by ItemKeyFunction. Kinds 2 and 3 take a Boolean and navigate to a subscribe route built
 * from a FirstNotStartRequest for the current theme. The two constructors differ only in argument
 * order.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavHostController;

public final class SubscribeLambda implements Function1 {
    public final int kind;
    public final NavHostController navigator;
    /**
     * Read at each invoke rather than captured, so every call sees the current value; what it
     * holds depends on kind: PresenterState2, a List, a ThemeContent or PresenterState.
     */
    public final State state;

    public SubscribeLambda(NavHostController presenter, State state, int i) {
        this.kind = i;
        this.navigator = presenter;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LazyListScope lazyListScope = (LazyListScope) obj;
                lazyListScope.getClass();
                // Only the item count is taken here; each row's ItemContent (variant 0) reads the
                // same state and navigator when it composes.
                LazyListScope.items$default(lazyListScope, ((PresenterState2) this.state.getValue()).items.size(), null, new ComposableLambdaImpl(1387638211, true, new ItemContent(this.navigator, this.state, 0)), 6);
                return Unit.INSTANCE;
            case 1:
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                lazyListScope2.getClass();
                // The list is read once, so the key function and the row content both index the
                // same snapshot.
                List list = (List) this.state.getValue();
                lazyListScope2.items(list.size(), null, new ItemKeyFunction(27, list), new ComposableLambdaImpl(802480018, true, new ListRowContent(list, this.navigator, 0)));
                return Unit.INSTANCE;
            case 2:
                // True navigates with source "theme", false with "theme_trial_sub"; both pass the
                // same string list and the theme's ID when a theme is loaded.
                if (((Boolean) obj).booleanValue()) {
                    List list2 = ListUtils2.listOf(new String[]{"", "com.dalsaren.worldroid.yearly"});
                    ThemeContent themeContent = (ThemeContent) this.state.getValue();
                    Long valueOf = themeContent != null ? Long.valueOf(themeContent.getId()) : null;
                    // The route is "subscribe/" followed by the request's string form; mask 6
                    // leaves navigate's two trailing optional arguments at their defaults.
                    NavHostController.navigate$default(this.navigator, "subscribe/" + new FirstNotStartRequest(false, "theme", list2, String.valueOf(valueOf)), null, 6);
                    return Unit.INSTANCE;
                }
                List list3 = ListUtils2.listOf(new String[]{"", "com.dalsaren.worldroid.yearly"});
                ThemeContent themeContent2 = (ThemeContent) this.state.getValue();
                Long valueOf2 = themeContent2 != null ? Long.valueOf(themeContent2.getId()) : null;
                NavHostController.navigate$default(this.navigator, "subscribe/" + new FirstNotStartRequest(false, "theme_trial_sub", list3, String.valueOf(valueOf2)), null, 6);
                return Unit.INSTANCE;
            case 3:
                // Same choice between "theme" and "theme_trial_sub" as kind 2.
                if (((Boolean) obj).booleanValue()) {
                    List list4 = ListUtils2.listOf(new String[]{"", "com.dalsaren.worldroid.yearly"});
                    ThemeContent themeContent4 = (ThemeContent) this.state.getValue();
                    String valueOf3 = themeContent4 != null ? String.valueOf(themeContent4.getId()) : null;
                    NavHostController.navigate$default(this.navigator, "subscribe/" + new FirstNotStartRequest(false, "theme", list4, valueOf3), null, 6);
                    return Unit.INSTANCE;
                }
                List list5 = ListUtils2.listOf(new String[]{"", "com.dalsaren.worldroid.yearly"});
                ThemeContent themeContent5 = (ThemeContent) this.state.getValue();
                Long valueOf4 = themeContent5 != null ? Long.valueOf(themeContent5.getId()) : null;
                NavHostController.navigate$default(this.navigator, "subscribe/" + new FirstNotStartRequest(false, "theme_trial_sub", list5, String.valueOf(valueOf4)), null, 6);
                return Unit.INSTANCE;
            default:
                LazyListScope lazyListScope3 = (LazyListScope) obj;
                lazyListScope3.getClass();
                // Like kind 0, but reading PresenterState and using ItemContent variant 1.
                LazyListScope.items$default(lazyListScope3, ((PresenterState) this.state.getValue()).items.size(), null, new ComposableLambdaImpl(-953069364, true, new ItemContent(this.navigator, this.state, 1)), 6);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets the same fields as the first constructor, taking state before navigator.
     */
    public SubscribeLambda(State state, NavHostController presenter, int i) {
        this.kind = i;
        this.state = state;
        this.navigator = presenter;
    }
}
