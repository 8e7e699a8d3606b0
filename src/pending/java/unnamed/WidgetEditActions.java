/*
 * A Function1 whose behaviour is fixed at construction by switching_field: 0 opens a tapped
 * article, 1 turns an integer into a subscribe-screen config, and any other value handles a
 * boolean result. Every branch uses the shared view model and navigator and returns Unit.INSTANCE.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.article.resp.ArticlesResp;
import com.dalsaren.worldroid.widget.entity.widget.BigWidget;
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WidgetEditActions implements Function1 {
    public final int switching_field;
    public final WidgetEditViewModel viewModel;
    public final ScreenContext navigator;

    public WidgetEditActions(ScreenContext screenContext, WidgetEditViewModel widgetEditViewModel) {
        // The two-argument constructor always selects the integer-to-subscribe branch.
        switching_field = 1;
        viewModel = widgetEditViewModel;
        navigator = screenContext;
    }

    public WidgetEditActions(WidgetEditViewModel widgetEditViewModel, ScreenContext screenContext, int i) {
        switching_field = i;
        viewModel = widgetEditViewModel;
        navigator = screenContext;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (switching_field) {
            case 0:
                ArticlesResp.Article article = (ArticlesResp.Article) arg;
                // This forces a NullPointerException when the argument is null, before any state
                // is read.
                article.getClass();
                BigWidget bigWidget = (BigWidget) viewModel.widgetSource.widget.getValue();
                WidgetModel widgetEntity = bigWidget != null ? bigWidget.getWidgetEntity() : null;
                // When the current widget's entity reports chumModule, only uiState is updated and
                // no navigation happens.
                if (widgetEntity != null && widgetEntity.chumModule()) {
                    MutableStateFlow mutableStateFlow = viewModel.uiState;
                    mutableStateFlow.updateState(null, PreferKey.copy((PreferKey) mutableStateFlow.getValue(), false, false, true, false, false, false, false, 123));
                    return Unit.INSTANCE;
                }
                String title = article.getTitle();
                ArticleCache cache = ArticleCache.INSTANCE;
                // Content comes from ArticleCache by id, so an article missing from the cache, or
                // one with null content, renders with an empty string.
                ArticlesResp.Article article2 = ArticleCache.find(article.getId());
                String content = article2 != null ? article2.getContent() : null;
                if (content == null) {
                    content = "";
                }
                // The route is "html_render/" followed by the args object's string form.
                ScreenContext.navigate(navigator, "html_render/" + new HtmlRenderArgs(title, content), null, 6);
                return Unit.INSTANCE;
            case 1:
                int intValue = ((Integer) arg).intValue();
                List p;
                String source;
                // Value 1 selects the two-entry list under "widget_ads_sub". Value 2 and any other
                // value both use the list with an empty first entry and differ only in the source
                // tag, e.g. 2 gives "widget_trial_sub" and 0 gives "widget".
                if (intValue != 1) {
                    if (intValue == 2) {
                        p = ListUtils.listOf(new String[]{"", "com.dalsaren.worldroid.yearly"});
                        source = "widget_trial_sub";
                    } else {
                        p = ListUtils.listOf(new String[]{"", "com.dalsaren.worldroid.yearly"});
                        source = "widget";
                    }
                } else {
                    p = ListUtils.listOf(new String[]{"com.dalsaren.worldroid.monthlytrial", "com.dalsaren.worldroid.yearly"});
                    source = "widget_ads_sub";
                }
                String sourceTag = viewModel.subscribeSource;
                ScreenContext.navigate(navigator, "subscribe/" + new Config(source, p, false, sourceTag), null, 6);
                return Unit.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) arg).booleanValue();
                // The tracker is reset before the result is passed on, and only when the result is
                // false.
                if (!booleanValue) {
                    viewModel.tracker.reset();
                }
                WidgetEditNavigation.handleResult(navigator, booleanValue);
                return Unit.INSTANCE;
        }
    }
}
