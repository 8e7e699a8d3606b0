/*
 * Function1 with two behaviours chosen by constructor: the navigator-first constructor sets kind 1
 * and the view-model-first constructor sets kind 0. Kind 0 takes an article. It either sets a flag
 * in the UI state when the selected widget's entity reports a chum module, or navigates to the
 * HTML render route with the article's title and cached content. Any other kind takes an integer
 * and navigates to the subscribe route with a product list and source tag chosen by that integer.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.article.resp.ArticlesResp;
import com.dalsaren.worldroid.widget.entity.widget.BigWidget;
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WidgetRenderLambda implements Function1 {
    public final int kind;
    public final NavHostController sink;
    public final WidgetEditViewModel owner;

    public WidgetRenderLambda(NavHostController navigator, WidgetEditViewModel viewModel) {
        this.kind = 1;
        this.sink = navigator;
        this.owner = viewModel;
    }

    public WidgetRenderLambda(WidgetEditViewModel viewModel, NavHostController navigator) {
        this.kind = 0;
        this.owner = viewModel;
        this.sink = navigator;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        WidgetEditViewModel owner = this.owner;
        NavHostController sink = this.sink;
        switch (kind) {
            case 0:
                ArticlesResp.Article article = (ArticlesResp.Article) p0;
                article.getClass();
                BigWidget widget = (BigWidget) owner.selectedWidgetReader.state.getValue();
                WidgetModel entity;
                // A missing widget or entity, or an entity that is not a chum module, falls
                // through to navigation.
                if (widget != null && (entity = widget.getWidgetEntity()) != null && entity.chumModule()) {
                    MutableStateFlow uiState = owner.uiStateFlow;
                    // Replaces the UI state with a copy built by copyWith from the current value.
                    uiState.updateState(null, WidgetEditUiState.copyWith((WidgetEditUiState) uiState.getValue(), false, false, true, false, false, false, 59));
                }
                else {
                    String title = article.getTitle();
                    ArticleCache cache = ArticleCache.instance;
                    // Content is looked up by id in ArticleCache instead of taken from the passed
                    // article; a cache miss or null content gives an empty string.
                    ArticlesResp.Article cachedArticle = ArticleCache.find(article.getId());
                    String content;
                    if (cachedArticle == null || (content = cachedArticle.getContent()) == null) {
                        content = "";
                    }
                    // The route is the prefix joined to the string form of HtmlRenderRoute.
                    NavHostController.navigateDefault(sink, "html_render/" + new HtmlRenderRoute(title, content), null, 6);
                }
                return Unit.INSTANCE;
            default: {
                // Unboxing throws for a null or non-Integer argument.
                int intValue = (Integer) p0;
                List list;
                String source;
                // 1 picks the monthly trial and yearly products with source widget_ads_sub; 2
                // picks the high weekly trial and yearly products with widget_trial_sub; any other
                // value, 0 included, picks the same products as 2 with source widget.
                if (intValue != 1) {
                    if (intValue != 2) {
                        list = ListUtils2.arrayToList(new String[]{"com.dalsaren.worldroid.highweeklytrial", "com.dalsaren.worldroid.yearly"});
                        source = "widget";
                    }
                    else {
                        list = ListUtils2.arrayToList(new String[]{"com.dalsaren.worldroid.highweeklytrial", "com.dalsaren.worldroid.yearly"});
                        source = "widget_trial_sub";
                    }
                }
                else {
                    list = ListUtils2.arrayToList(new String[]{"com.dalsaren.worldroid.monthlytrial", "com.dalsaren.worldroid.yearly"});
                    source = "widget_ads_sub";
                }
                String url = owner.sourceUrl;
                // The view model's sourceUrl travels with the request to the subscribe route.
                NavHostController.navigateDefault(sink, "subscribe/" + new FirstNotStartRequest(false, source, list, url), null, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
