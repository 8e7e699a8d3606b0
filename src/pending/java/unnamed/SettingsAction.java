package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument action that records an analytics event and then opens a screen. Kind 0 logs the
 * mywidget event and opens my_widget. Any other kind logs premium and opens the subscribe route.
 */
public final class SettingsAction implements Function0 {
    public final int kind;
    public final ScreenContext activity;

    public SettingsAction(ScreenContext activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AnalyticsClient client = Analytics.instance;
                // Tracking runs before navigation, so the event is logged even if opening the
                // screen fails.
                Analytics.track("", "mywidget", null, null, null, null, null, null, null, 508);
                ScreenContext.open(this.activity, "my_widget", null, 6);
                return Unit.INSTANCE;
            }
            default: {
                AnalyticsClient client = Analytics.instance;
                Analytics.track("", "premium", null, null, null, null, null, null, null, 508);
                // The subscribe route carries the source home_bottom and a two-item product list;
                // it is appended to the path through string conversion.
                ScreenContext.open(this.activity, "subscribe/" + new SubscribeRoute("home_bottom",
                        CollectionUtils.listOf(new String[]{"", "com.example.app.yearly"}),
                        false, null), null, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
