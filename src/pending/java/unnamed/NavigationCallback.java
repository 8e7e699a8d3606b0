/*
 * One callback class serves several navigation handlers, chosen by the action code given at
 * construction. Each case casts the argument to the type its caller passes. It then either pushes
 * a route string built from a params object onto the NavHostController or hands the argument to a
 * dedicated handler. The last case reports a save result with a toast and, on success, leaves the
 * screen. Every path returns Unit.
 */
package unnamed;

import android.net.Uri;

import com.dalsaren.worldroid.control.entity.ControlModel;
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallPreviewScreenParams;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.google.gson.Gson;
import androidx.navigation.NavHostController;

public final class NavigationCallback implements Function1 {
    public final int action;
    public final NavHostController navigator;

    public NavigationCallback(NavHostController navigator, int action) {
        this.action = action;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        NavHostController navigator = this.navigator;
        switch (action) {
            case 0:
                Uri uri = (Uri) obj;
                // A null Uri is ignored; otherwise the route suffix is the string form of the crop
                // params built from it.
                if (uri != null) {
                    NavHostController.navigate(navigator, "crop_image/" + new CropImageParams(uri.toString(), 1.0f, null, 4), null, 6);
                }
                return Unit.INSTANCE;
            case 1:
                // The action passed on here is always 1.
                return new ControlPreviewNavigation(navigator, action).invoke(obj);
            case 2:
                return new DiyStrokeResultCallback(navigator).invoke(obj);
            case 3:
                // Opens the subscription route with the two product ids, a source tag and the
                // given value as text, so 42 becomes "42".
                long longValue = ((Long) obj).longValue();
                String[] productIds = {"com.dalsaren.worldroid.monthlytrial", "com.dalsaren.worldroid.yearly"};
                List list = ListUtils.asList(productIds);
                NavHostController.navigate(navigator, "subscribe/" + new FirstNotStartRequest(false, "diy_sticker", list, String.valueOf(longValue)), null, 6);
                return Unit.INSTANCE;
            case 4:
                GeniusResp.GeniusRespItem.BasicModule.Resource resource = (GeniusResp.GeniusRespItem.BasicModule.Resource) obj;
                // Throws NullPointerException on a null resource before its id is used for the
                // same subscription route under a different source tag.
                resource.getClass();
                String[] productIds2 = {"com.dalsaren.worldroid.monthlytrial", "com.dalsaren.worldroid.yearly"};
                List list2 = ListUtils.asList(productIds2);
                NavHostController.navigate(navigator, "subscribe/" + new FirstNotStartRequest(false, "diy_filter", list2, String.valueOf(resource.getId())), null, 6);
                return Unit.INSTANCE;
            case 5:
                // Same handling as action 0.
                Uri uri2 = (Uri) obj;
                if (uri2 != null) {
                    NavHostController.navigate(navigator, "crop_image/" + new CropImageParams(uri2.toString(), 1.0f, null, 4), null, 6);
                }
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) obj;
                boolean saved = bool.booleanValue();
                if (saved) {
                    Toasts toasts = Toasts.DEFAULT;
                    String string = AppProvider.getApplication().getString(com.dalsaren.worldroid.R.string.edit_widget_save_suc_title);
                    string.getClass();
                    toasts.show(string);
                    // After the success toast, leave the screen by going back, or go to the home
                    // route when navigateBack returns false.
                    if (!navigator.navigateBack()) {
                        NavHostController.navigate(navigator, "home", null, 6);
                    }
                } else {
                    // A failed save only shows the failure toast and stays on the screen.
                    Toasts toasts2 = Toasts.DEFAULT;
                    String string2 = AppProvider.getApplication().getString(com.dalsaren.worldroid.R.string.edit_widget_save_fail_title);
                    string2.getClass();
                    toasts2.show(string2);
                }
                return Unit.INSTANCE;
        }
    }
}
