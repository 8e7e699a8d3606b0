/*
 * Holds small function objects for the edit_person screen's Compose code. Most are restart
 * lambdas: each keeps the arguments of one ProfileEditComposables call plus its original changed
 * flags. When the runtime invokes one with a Composer, it calls that same function again with
 * updateChangedFlags(changed | 1). Where one class serves two composables, its kind field picks
 * the target. The rest forward taps and pager pages: both back-press actions call handleBackPress
 * with the same three values, PlaceholderLambda draws NicknamePlaceholder and ComposeLambda6 draws
 * one photo page.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.navigation.NavHostController;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Lambda classes of the edit_person screen (ProfileEditComposables) that the first commit constructs but has
// no body for; each does what its one caller needs.

/** Restarts ResourceAvatar (kind 0) or ResourceAvatarSmall (kind 1) with the same arguments. */
final class ResourceAvatarRecompose implements Function2 {
    /**
     * The resource, selection flag and click handler are handed back unchanged, so the restarted
     * avatar shows the same item and reacts to the same click.
     */
    private final GeniusResp.GeniusRespItem.BasicModule.Resource resource;
    private final boolean isSelected;
    private final Function0 onClick;
    /**
     * These are the flags from the original call, stored unchanged; invoke derives the rerun's
     * flags from them.
     */
    private final int changed;
    private final int kind;

    ResourceAvatarRecompose(GeniusResp.GeniusRespItem.BasicModule.Resource resource, boolean isSelected, Function0 onClick, int changed,
            int kind) {
        this.resource = resource;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // ORing in 1 sets bit 0, the force bit, so the rerun executes its body instead of
        // skipping; updateChangedFlags then adjusts the remaining bits for the new call. It is
        // computed once because both branches pass it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Only 0 picks the large avatar; any other kind, not just 1, restarts ResourceAvatarSmall.
        if (kind == 0) {
            ProfileEditComposables.ResourceAvatar(resource, isSelected, onClick, (Composer) composer, flags);
        } else {
            ProfileEditComposables.ResourceAvatarSmall(resource, isSelected, onClick, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
/** Restarts SelectedIndicator. */
final class ChangedOnlyRecompose implements Function2 {
    private final int changed;

    ChangedOnlyRecompose(int changed, int kind) {
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // SelectedIndicator takes its flags before the composer, the reverse of the other
        // restarted calls here.
        ProfileEditComposables.SelectedIndicator(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
/** Restarts EditProfileScreen. */
final class NavigatorRecompose implements Function2 {
    private final NavHostController navigator;
    private final int changed;

    NavigatorRecompose(NavHostController navigator, int changed, int kind) {
        this.navigator = navigator;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ProfileEditComposables.EditProfileScreen(navigator, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
/** Restarts InputField (kind 1) or ColorPalette (kind 2). */
final class ValueCallbackRecompose implements Function2 {
    private final String value;
    private final Function1 callback;
    private final int changed;
    private final int kind;

    ValueCallbackRecompose(String value, Function1 callback, int changed, int kind) {
        this.value = value;
        this.callback = callback;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Only 1 restarts InputField; every other kind, 2 included, restarts ColorPalette with the
        // same value and callback.
        if (kind == 1) {
            ProfileEditComposables.InputField(value, callback, (Composer) composer, flags);
        } else {
            ProfileEditComposables.ColorPalette(value, callback, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
/** Restarts AppearanceSection. */
final class ViewModelRecompose implements Function2 {
    private final ThemeResourceViewModel viewModel;
    private final int changed;

    ViewModelRecompose(ThemeResourceViewModel viewModel, int changed, int kind) {
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ProfileEditComposables.AppearanceSection(viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
/** Restarts PhotoUploadSection. */
final class ViewModelNavigatorRecompose implements Function2 {
    private final ThemeResourceViewModel viewModel;
    private final NavHostController navigator;
    private final int changed;

    ViewModelNavigatorRecompose(ThemeResourceViewModel viewModel, NavHostController navigator, int changed, int kind) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // PhotoUploadSection is the only restart here that is passed both a view model and a
        // navigator.
        ProfileEditComposables.PhotoUploadSection(viewModel, navigator, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
/** Restarts SectionItemRow. */
final class SectionRowRecompose implements Function2 {
    private final Modifier modifier;
    private final int titleRes;
    private final List items;
    private final long selectedId;
    private final boolean isExpression;
    private final Function1 onSelected;
    private final int changed;

    SectionRowRecompose(Modifier modifier, int titleRes, List items, long selectedId, boolean isExpression, Function1 onSelected, int changed) {
        this.modifier = modifier;
        this.titleRes = titleRes;
        this.items = items;
        this.selectedId = selectedId;
        this.isExpression = isExpression;
        this.onSelected = onSelected;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // All six captured arguments go back in their original order, so a change to
        // SectionItemRow's parameter list must be matched in both the constructor and this call.
        ProfileEditComposables.SectionItemRow(modifier, titleRes, items, selectedId, isExpression, onSelected, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
/** Back (system back and the top bar's back): asks to discard unsaved edits (handleBackPress). */
final class BackPressAction implements Function0 {
    private final ThemeResourceViewModel viewModel;
    private final NavHostController navigator;
    private final MutableState showDialog;

    BackPressAction(ThemeResourceViewModel viewModel, NavHostController navigator, MutableState showDialog, int kind) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.showDialog = showDialog;
    }

    @Override
    public Object invoke() {
        // The decision is left to handleBackPress; this action only forwards the three captured
        // values.
        ProfileEditComposables.handleBackPress(viewModel, navigator, showDialog);
        return Unit.INSTANCE;
    }
}

/** The top bar's back: asks to discard unsaved edits (handleBackPress). */
final class CharacterEditLambda implements Function0 {
    private final ThemeResourceViewModel viewModel;
    private final NavHostController navigator;
    private final MutableState showDialog;

    CharacterEditLambda(ThemeResourceViewModel viewModel, NavHostController navigator, MutableState showDialog, int kind) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.showDialog = showDialog;
    }

    @Override
    public Object invoke() {
        // This is the same call with the same arguments as BackPressAction, so both classes behave
        // identically when invoked.
        ProfileEditComposables.handleBackPress(viewModel, navigator, showDialog);
        return Unit.INSTANCE;
    }
}

/** The nickname field's placeholder (while the field is empty). */
final class PlaceholderLambda implements Function2 {
    PlaceholderLambda(String text, int kind) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The flags passed are always 0, and nothing from the constructor reaches the call, so the
        // placeholder shows only what NicknamePlaceholder reads from its string resource.
        ProfileEditContentsKt.NicknamePlaceholder((Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** An uploaded-photo page of the pager (its module's resources); the first commit constructs it but has no body for it. */
final class ComposeLambda6 implements kotlin.jvm.functions.Function4 {
    /**
     * The full module list is kept, not a single module, because the page index only arrives when
     * the pager invokes this lambda.
     */
    private final List modules;
    private final State selectedId;
    private final ThemeResourceViewModel viewModel;

    ComposeLambda6(List modules, State selectedId, ThemeResourceViewModel viewModel, int kind) {
        this.modules = modules;
        this.selectedId = selectedId;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object pagerScope, Object page, Object composer, Object changed) {
        // The pager hands the page index in boxed, so it is unwrapped with intValue. PhotoPage
        // receives the whole module list, the selected-id state and the view model alongside it,
        // with changed flags of 0.
        PhotoResourceItemsKt.PhotoPage(modules, ((Number) page).intValue(), selectedId, viewModel, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
