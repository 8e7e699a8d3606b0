package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The DIY charging page's subscribe button (a paid style): opens the subscription page for the
 * charging DIY, with the picked style's id. Case 1 of the first commit's ChargingDiyActions merged
 * lambda, moved out (its other cases are the DIY editor's picked bitmap and cut-out choice).
 */
public final class SettingUpdater implements Function1 {
    public final int mode;
    public final NavHostController router;
    public final MutableState state;

    public SettingUpdater(final int mode, final MutableState state, final NavHostController router) {
        this.mode = mode;
        this.router = router;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        final MutableState state = this.state;
        final NavHostController router = this.router;
                Long styleId = ((ChargingSaveSetting) state.getValue()).getStyleResourceId();
                // A missing style id gives a null resource id rather than a string form of null.
                String resId = styleId != null ? String.valueOf(styleId.longValue()) : null;
                List productIds = CollectionsKt.listOf(new String[]{"com.dalsaren.worldroid.highweeklytrial",
                        "com.dalsaren.worldroid.yearly"});
                FirstNotStartRequest config = new FirstNotStartRequest(false, "charging_diy", productIds, resId);
                // The route is "subscribe/" followed by the string form of the Config built above.
                router.navigate("subscribe/" + config, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                return Unit.INSTANCE;
    }
}
