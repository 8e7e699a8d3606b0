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

// Action lambda classes of the edit_person screen (ProfileEditComposables) that the first commit constructs but has
// no body for; each does what its one caller needs.

/** The discard dialog's cancel: closes the dialog. */
final class DismissDialogAction implements Function0 {
    private final MutableState showDialog;

    DismissDialogAction(int kind, MutableState showDialog) {
        this.showDialog = showDialog;
    }

    @Override
    public Object invoke() {
        showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
/** The discard dialog's confirm: closes the dialog and leaves the screen without saving. */
final class ConfirmExitAction implements Function0 {
    private final MutableState showDialog;
    private final NavHostController navigator;

    ConfirmExitAction(int kind, MutableState showDialog, NavHostController navigator) {
        this.showDialog = showDialog;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        showDialog.setValue(Boolean.FALSE);
        navigator.popBackStack();
        return Unit.INSTANCE;
    }
}
/** The pager's page count: the uploaded-photo modules (none before they load). */
final class PageCountProvider implements Function0 {
    private final State modules;

    PageCountProvider(State modules, int kind) {
        this.modules = modules;
    }

    @Override
    public Object invoke() {
        List list = (List) modules.getValue();
        return list == null ? 0 : list.size();
    }
}
/** The nickname field's change: hands the text on. */
final class TextChangeCallback implements Function1 {
    private final Function1 onChange;

    TextChangeCallback(Function1 onChange, int kind) {
        this.onChange = onChange;
    }

    @Override
    public Object invoke(Object text) {
        onChange.invoke(text);
        return Unit.INSTANCE;
    }
}
/** The nickname field's Done key: closes the keyboard (clears focus). */
final class ClearFocusAction implements Function1 {
    private final FocusManager focusManager;

    ClearFocusAction(int kind, FocusManager focusManager) {
        this.focusManager = focusManager;
    }

    @Override
    public Object invoke(Object scope) {
        focusManager.clearFocus(false);
        return Unit.INSTANCE;
    }
}
/** The upload button's photo picker: the system document picker over images (launched with "image/*"). */
final class PickImageContract extends ActivityResultContracts.OpenDocument {
    PickImageContract(int kind) {
    }
}

/**
 * Picking on the emoji avatar page: kind 1 an appearance, kind 2 an expression, kind 3 a background colour
 * (its text); the other two parts of the emoji avatar stay.
 */
final class ViewModelSelectCallback implements Function1 {
    private final ThemeResourceViewModel viewModel;
    private final int kind;

    ViewModelSelectCallback(ThemeResourceViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        EmojiAvatarData current = viewModel.emojiAvatarFlow.getValue();
        GeniusResp.GeniusRespItem.BasicModule.Resource appearance = current == null ? null : current.getAppearance();
        GeniusResp.GeniusRespItem.BasicModule.Resource expression = current == null ? null : current.getExpression();
        String background = current == null ? null : current.getBackground();
        if (kind == 1) {
            appearance = (GeniusResp.GeniusRespItem.BasicModule.Resource) value;
        } else if (kind == 2) {
            expression = (GeniusResp.GeniusRespItem.BasicModule.Resource) value;
        } else {
            background = (String) value;
        }
        viewModel.emojiAvatarFlow.setValue(new EmojiAvatarData(appearance, expression, background));
        return Unit.INSTANCE;
    }
}

/** The card's nickname field: the typed nickname becomes the edited one. */
final class SettingsRowAction implements Function1 {
    private final ThemeResourceViewModel viewModel;

    SettingsRowAction(ThemeResourceViewModel viewModel, int kind) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object text) {
        viewModel.nicknameFlow.setValue(text);
        return Unit.INSTANCE;
    }
}

/** The card's photo (0) / emoji (1) switch: that page's avatar (ThemeResourceViewModel.updateResource). */
final class SettingsRowAction2 implements Function0 {
    private final ThemeResourceViewModel viewModel;
    private final int page;

    SettingsRowAction2(ThemeResourceViewModel viewModel, int page) {
        this.viewModel = viewModel;
        this.page = page;
    }

    @Override
    public Object invoke() {
        viewModel.updateResource(page);
        return Unit.INSTANCE;
    }
}

/** Picking a photo resource on the photo page: it becomes the selected photo and the avatar. */
final class ResourceSelectAction implements Function0 {
    private final ThemeResourceViewModel viewModel;
    private final GeniusResp.GeniusRespItem.BasicModule.Resource resource;

    ResourceSelectAction(ThemeResourceViewModel viewModel, GeniusResp.GeniusRespItem.BasicModule.Resource resource) {
        this.viewModel = viewModel;
        this.resource = resource;
    }

    @Override
    public Object invoke() {
        viewModel.selectedPhotoIdFlow.setValue(resource.getId());
        viewModel.avatarUriFlow.setValue(resource.getThumbnail());
        viewModel.selectedResource = resource;
        return Unit.INSTANCE;
    }
}
