package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The diy_stroke page's result back to the page that opened it (NavigationCallback case 2, moved out of that
 * grab-bag; only the class head is new): the DiyStrokeResultParams as JSON under the opener's "diy_stroke_result".
 */
public final class DiyStrokeResultCallback implements Function1 {
    public final NavHostController navigator;

    public DiyStrokeResultCallback(NavHostController navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        NavHostController navigator = this.navigator;
                DiyStrokeResultParams diyStrokeResultParams = (DiyStrokeResultParams) obj;
                // A null result shows a failure toast and stays on this screen.
                if (diyStrokeResultParams != null) {
                    NavBackStackEntry topSheet = navigator.getPreviousBackStackEntry();
                    if (topSheet != null) {
                        SavedStateHandle arguments = topSheet.getSavedStateHandle();
                        if (arguments != null) {
                            Gson gson = new Gson();
                            String json = gson.toJson(diyStrokeResultParams);
                            // The JSON is stored in the top sheet's arguments before navigateBack
                            // runs. If there is no top sheet or no arguments, it goes back without
                            // storing anything.
                            arguments.set("diy_stroke_result", json);
                        }
                    }
                    navigator.navigateUp();
                } else {
                    ToastUtils.showToast(com.dalsaren.worldroid.R.string.save_failure);
                }
                return Unit.INSTANCE;
    }
}
