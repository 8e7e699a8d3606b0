package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.navigation.NavHostController;

import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/*
 * The friends_manage screen's lambda classes, constructed by its compiled code (FriendsManageScreen,
 * FriendsManageScreenKt) and missing from the first commit: restart blocks, the top bar, the friend rows,
 * the pairing-code copy/share/add actions, the code field and the unfriend dialog's buttons.
 */

/** 2: FriendListItem's restart block; 3: the top bar (its more button opens the options sheet). */
final class FriendsContent implements Function2 {
    final int id;
    final FriendInfo info;
    final Function0 onUnfriend;
    final int changed;
    final NavHostController navigator;
    final MutableState sheetVisible;

    FriendsContent(FriendInfo info, Function0 onUnfriend, int changed, int id) {
        this.id = id;
        this.info = info;
        this.onUnfriend = onUnfriend;
        this.changed = changed;
        this.navigator = null;
        this.sheetVisible = null;
    }

    FriendsContent(int id, NavHostController navigator, MutableState sheetVisible) {
        this.id = id;
        this.info = null;
        this.onUnfriend = null;
        this.changed = 0;
        this.navigator = navigator;
        this.sheetVisible = sheetVisible;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        if (id == 2) {
            FriendsManageScreenKt.FriendListItem(info, onUnfriend, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        } else {
            Composer c = (Composer) composer;
            if (c.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                FriendsManagePartsKt.FriendsTopBar(navigator, new DismissAction(11, sheetVisible), c, 0);
            } else {
                c.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

/** FriendsManageScreen's restart block. */
final class ThemeCloseLambda2 implements Function2 {
    final NavHostController navigator;
    final int changed;
    final int id;

    ThemeCloseLambda2(NavHostController navigator, int changed, int id) {
        this.navigator = navigator;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        FriendsManageScreenKt.FriendsManageScreen(navigator, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** FriendsEmptyState's restart block. */
final class EmptyStateRestart implements Function2 {
    final Modifier modifier;
    final Function0 onRefresh;
    final int changed;

    EmptyStateRestart(Modifier modifier, Function0 onRefresh, int changed) {
        this.modifier = modifier;
        this.onRefresh = onRefresh;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        FriendsManageScreenKt.FriendsEmptyState(ComposeUtils.updateChangedFlags(changed | 1), (Composer) composer, modifier, onRefresh);
        return Unit.INSTANCE;
    }
}

/**
 * 29: the friends screen's effect on its view (the keyboard is hidden when the screen leaves);
 * 7, 8, 11 (control_theme_install): a dialog's, the tutorial's or the wallpaper sheet's dismiss (its flag false).
 */
final class ClickLambda implements Function1, kotlin.jvm.functions.Function0 {
    final int id;
    final View view;
    final androidx.compose.runtime.MutableState state;

    ClickLambda(int id, View view) {
        this.id = id;
        this.view = view;
        this.state = null;
    }

    ClickLambda(int id, androidx.compose.runtime.MutableState state) {
        this.id = id;
        this.view = null;
        this.state = state;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope) {
        return FriendsManagePartsKt.hideKeyboardOnDispose((DisposableEffectScope) scope, view);
    }
}

/** 26: a row's unfriend click; 27: the load-failed refresh click. Both call the given action. */
final class InvokeAction implements Function0 {
    final int id;
    final Function0 action;

    InvokeAction(int id, Function0 action) {
        this.id = id;
        this.action = action;
    }

    @Override
    public Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}

/** The pairing-code actions: 7 copies the code, 8 shares it, 9 adds the friend whose code was typed. */
final class ActionRunner implements Function0 {
    final int id;
    final Object first;
    final Object second;

    ActionRunner(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 7:
                PairingCodeActions.copy((State) first, (ClipboardManager) second);
                break;
            case 8:
                PairingCodeActions.share((State) first, (Context) second);
                break;
            default:
                FriendActions.addByCode((AddFriendViewModel) first, (String) ((State) second).getValue());
                break;
        }
        return Unit.INSTANCE;
    }
}

/** 28: the code field's text goes to the view model. */
final class ValueChangeAction implements Function1 {
    final int id;
    final AddFriendViewModel viewModel;

    ValueChangeAction(int id, AddFriendViewModel viewModel) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object text) {
        viewModel.onCodeChange((String) text);
        return Unit.INSTANCE;
    }
}

/** 3: the code field's decoration: the hint while empty, then the field. */
final class SearchPlaceholder implements Function3 {
    final State query;
    final int id;

    SearchPlaceholder(State query, int id) {
        this.query = query;
        this.id = id;
    }

    @Override
    public Object invoke(Object inner, Object composer, Object changed) {
        FriendsManagePartsKt.CodeFieldDecoration((String) query.getValue(), (Function2) inner, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** 0: reloads the friends from the server; 1: loads the signed-in user again (not-ready retry). */
final class ViewModelAction implements Function0 {
    final AddFriendViewModel viewModel;
    final int id;

    final ChargingSettingsViewModel chargingViewModel;
    ChargingViewModel detailViewModel;

    /** The charging animation detail page's actions (ChargingDetailActions.run). */
    ViewModelAction(ChargingViewModel detailViewModel, int id) {
        this.viewModel = null;
        this.chargingViewModel = null;
        this.detailViewModel = detailViewModel;
        this.id = id;
    }

    ViewModelAction(AddFriendViewModel viewModel, int id) {
        this.viewModel = viewModel;
        this.chargingViewModel = null;
        this.id = id;
    }

    /** The DIY charging screen's actions: the first commit's ChargingRewardCallback (0 ad unlock, 1 dialog closed, 2 permission asked, 3 turn the preview). */
    ViewModelAction(ChargingSettingsViewModel chargingViewModel, int id) {
        this.viewModel = null;
        this.chargingViewModel = chargingViewModel;
        this.id = id;
    }

    /**
     * The theme preview's reward-ad unlock (ThemePreviewPageContent, its view model's loadRewardAd):
     * reward ads come from the ads part's stand-in, which has none to show, so the theme stays locked.
     */
    ViewModelAction(ThemePreviewViewModel themeViewModel, int id) {
        this.viewModel = null;
        this.chargingViewModel = null;
        this.id = -1;
    }

    @Override
    public Object invoke() {
        if (id == -1) {
            return Unit.INSTANCE;
        }
        if (detailViewModel != null) {
            ChargingDetailActions.run(detailViewModel, id);
            return Unit.INSTANCE;
        }
        if (chargingViewModel != null) {
            new ChargingRewardCallback(chargingViewModel, id).invoke();
            return Unit.INSTANCE;
        }
        if (id == 0) {
            viewModel.launchFriendRefresh();
        } else {
            FriendActions.retry(viewModel);
        }
        return Unit.INSTANCE;
    }
}

/** 10: closes the options sheet; 11: opens it. */
final class DismissAction implements Function0 {
    final int id;
    final MutableState state;

    DismissAction(int id, MutableState state) {
        this.id = id;
        this.state = state;
    }

    @Override
    public Object invoke() {
        state.setValue(id == 11);
        return Unit.INSTANCE;
    }
}

/** The unfriend dialog's buttons: 0 confirms (removes the picked friend), 1 cancels; both close it. */
final class UnfriendAction implements Function0 {
    final AddFriendViewModel viewModel;
    final MutableState dialog;
    final int id;

    UnfriendAction(AddFriendViewModel viewModel, MutableState dialog, int id) {
        this.viewModel = viewModel;
        this.dialog = dialog;
        this.id = id;
    }

    @Override
    public Object invoke() {
        dialog.setValue(false);
        if (id == 0) {
            FriendActions.unfriend(viewModel);
        } else {
            viewModel.setPendingFriend(null);
        }
        return Unit.INSTANCE;
    }
}

/** The friend list: one FriendListItem per friend; its unfriend click picks the friend and opens the dialog. */
final class FriendRowsContent implements Function1 {
    final State friends;
    final AddFriendViewModel viewModel;
    final MutableState unfriendDialog;
    final int id;

    FriendRowsContent(State friends, AddFriendViewModel viewModel, MutableState unfriendDialog, int id) {
        this.friends = friends;
        this.viewModel = viewModel;
        this.unfriendDialog = unfriendDialog;
        this.id = id;
    }

    @Override
    public Object invoke(Object scope) {
        List list = (List) friends.getValue();
        LazyDslKt.items((LazyListScope) scope, list, null, (Function1) item -> null, (Function4) (itemScope, item, composer, changed) -> {
            FriendInfo friend = (FriendInfo) item;
            FriendsManageScreenKt.FriendListItem(friend, () -> {
                viewModel.setPendingFriend(friend);
                unfriendDialog.setValue(true);
                return Unit.INSTANCE;
            }, (Composer) composer, 0);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
