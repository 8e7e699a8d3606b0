/*
 * Adapts captured screen state into function objects that Compose and the activity-result launcher
 * call. Each class stores its constructor arguments in final fields and, when invoked, forwards
 * them to a composable in SaveCompleteContentKt or back into
 * SaveCompleteScreen.SaveCompleteDialog. SaveResultHeader and SaveResultActions hold the same
 * closeClicked state, so the header's close button sets it and the actions block's effect reacts
 * to it. The composable blocks cast their first argument to Composer and pass 0 as the changed
 * mask, ignoring the one they receive.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/*
 * The blocks and callbacks SaveCompleteScreen.SaveCompleteDialog (first commit) builds; the first
 * commit names them only by obfuscated classes with no body. Each hands its captures to the page
 * piece in SaveCompleteContent.kt.
 */

/** The result block (SaveCompleteContentKt.SaveResultHeader). */
final class SaveResultHeader implements Function2 {
    private final SaveCompleteParams params;
    private final SaveResultViewModel viewModel;
    private final Context context;
    /**
     * Passed to SaveViewAction by the header's view button; the actions block's effect resets it
     * to false and then opens the saved result by its type.
     */
    private final MutableState saveClicked;
    /**
     * The header's close button sets this to true; the actions block's effect sets it back to
     * false before navigating to params.origin.
     */
    private final MutableState closeClicked;
    /**
     * While its value is true, the header shows the rating dialog.
     */
    private final State resultState;

    SaveResultHeader(SaveCompleteParams params, SaveResultViewModel viewModel, Context context, MutableState saveClicked,
            MutableState closeClicked, State resultState) {
        this.params = params;
        this.viewModel = viewModel;
        this.context = context;
        this.saveClicked = saveClicked;
        this.closeClicked = closeClicked;
        this.resultState = resultState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        SaveCompleteContentKt.SaveResultHeader(params, viewModel, context, saveClicked, closeClicked, resultState, (Composer) composer, 0);
        // Each invoke returns Unit.INSTANCE, the value Kotlin function types expect.
        return Unit.INSTANCE;
    }
}

/** The actions block (SaveCompleteContentKt.SaveResultActions). */
final class SaveResultActions implements Function2 {
    private final SaveCompleteParams params;
    private final NavHostController navigator;
    private final SaveResultViewModel viewModel;
    private final Context context;
    private final MutableState closeClicked;
    private final MutableState saveClicked;
    /**
     * A non-null string here is shown in red above the Done button; null shows nothing.
     */
    private final State actionState;

    SaveResultActions(SaveCompleteParams params, NavHostController navigator, SaveResultViewModel viewModel, Context context,
            MutableState closeClicked, MutableState saveClicked, State actionState) {
        this.params = params;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.context = context;
        this.closeClicked = closeClicked;
        this.saveClicked = saveClicked;
        this.actionState = actionState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        SaveCompleteContentKt.SaveResultActions(params, navigator, viewModel, context, closeClicked, saveClicked, actionState, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** 14: the ad slot's content (SaveCompleteContentKt.SaveAdSlot). */
final class SaveAdContent implements Function2 {
    private final int id;
    private final SaveResultViewModel viewModel;
    private final SaveCompleteParams params;
    private final SlotInfo ad;

    SaveAdContent(int id, SaveResultViewModel viewModel, SaveCompleteParams params, SlotInfo ad) {
        this.id = id;
        this.viewModel = viewModel;
        this.params = params;
        this.ad = ad;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The ad block is only built when the dialog's ad state holds a SlotInfo, so ad is
        // non-null here.
        SaveCompleteContentKt.SaveAdSlot(viewModel, params, ad, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** 2: the launcher's result: an activity that took the DIY file over (RESULT_OK) keeps it from being deleted. */
final class SaveResultCallback implements Function1 {
    private final int id;
    private final SaveResultViewModel viewModel;

    SaveResultCallback(int id, SaveResultViewModel viewModel) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object result) {
        // Only RESULT_OK notifies the view model; any other result code, such as a cancel, is
        // ignored.
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            viewModel.onDiyFileTransferred();
        }
        return Unit.INSTANCE;
    }
}

/** 17: recomposes SaveCompleteDialog with the flags it was called with. */
final class SaveCompleteRestart implements Function2 {
    private final NavHostController navigator;
    /**
     * The flags SaveCompleteDialog was first called with, reused on every restart.
     */
    private final int changed;
    private final int id;

    SaveCompleteRestart(NavHostController navigator, int changed, int id) {
        this.navigator = navigator;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // changed | 1 sets bit 0, which the dialog passes to shouldExecute as dirty & 1 so the
        // restarted call runs its body. The flags argument received here is not used.
        SaveCompleteScreen.SaveCompleteDialog(navigator, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
