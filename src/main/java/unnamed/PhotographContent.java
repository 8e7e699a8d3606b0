package unnamed;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

// The photograph screen's composable lambdas (PhotographScreen.showPhotographScreen builds them; the first
// commit has no bodies for them): written from the screen's calls, each drawing its PhotographParts piece.

/** 0: the toast's text (toastState's second value) inside its AnimatedVisibility. */
final class ToastLambda implements Function3 {
    private final int id;
    private final State toastState;

    ToastLambda(int id, State toastState) {
        this.id = id;
        this.toastState = toastState;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        PhotographParts.Toast((String) ((Pair) toastState.getValue()).getSecond(), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** 0: one page over the picture: 0 the date, 1 the text (the caption, filterState), 2 the time. */
final class PagerPageLambda implements Function4 {
    private final ChumShareViewModel viewModel;
    private final Pair dateTime;
    private final MutableState caption;
    private final int id;
    /** The theme preview's page (ThemePreviewUiKt.ThemePreviewPager, id -1): aspect ratio, pager state, pictures. */
    private final float aspectRatio;
    private final androidx.compose.foundation.pager.PagerState pagerState;
    private final java.util.List modes;

    PagerPageLambda(ChumShareViewModel viewModel, Pair dateTime, MutableState caption, int id) {
        this.viewModel = viewModel;
        this.dateTime = dateTime;
        this.caption = caption;
        this.id = id;
        this.aspectRatio = 0.0F;
        this.pagerState = null;
        this.modes = null;
    }

    PagerPageLambda(float aspectRatio, androidx.compose.foundation.pager.PagerState pagerState, java.util.List modes) {
        this.viewModel = null;
        this.dateTime = null;
        this.caption = null;
        this.id = -1;
        this.aspectRatio = aspectRatio;
        this.pagerState = pagerState;
        this.modes = modes;
    }

    @Override
    public Object invoke(Object scope, Object page, Object composer, Object changed) {
        if (id == -1) {
            return ThemePreviewPages.page(aspectRatio, pagerState, modes, page, composer);
        }
        PhotographParts.Page(viewModel, (Integer) page, (String) dateTime.getFirst(), (String) dateTime.getSecond(), (String) caption.getValue(), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** 3: the top bar's actions: the message history of the selected friend (the history animation while sending). */
final class ShareContentLambda implements Function2 {
    private final State sending;
    private final State selectedFriend;
    private final ChumShareViewModel viewModel;
    private final NavHostController navController;
    private final State friendList;
    private final int id;

    ShareContentLambda(State sending, State selectedFriend, ChumShareViewModel viewModel, NavHostController navController, State friendList, int id) {
        this.sending = sending;
        this.selectedFriend = selectedFriend;
        this.viewModel = viewModel;
        this.navController = navController;
        this.friendList = friendList;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        PhotographParts.HistoryAction((Boolean) sending.getValue(), selectedFriend, viewModel, navController, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** 9: recomposes showPhotographScreen with its arguments. */
final class ScreenRecompose implements Function2 {
    private final NavHostController navController;
    private final PhotographRoute route;
    private final int changed;
    private final int id;

    ScreenRecompose(NavHostController navController, PhotographRoute route, int changed, int id) {
        this.navController = navController;
        this.route = route;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        PhotographScreen.showPhotographScreen(navController, route, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** 1 the date label, 2 the time label, recomposed with their text. */
final class LabelContentLambda implements Function2 {
    private final String labelText;
    private final int changed;
    private final int id;

    LabelContentLambda(String labelText, int changed, int id) {
        this.labelText = labelText;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (id == 1) {
            PhotographScreen.showPhotoAddDateLabel(labelText, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        } else {
            PhotographScreen.showPhotoAddTimeLabel(labelText, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}

/** The restart of the photograph text page's caption field (PhotographScreen.showPhotoActionButton). No first-commit body. */
final class ActionButtonRecompose implements Function2 {
    private final String labelText;
    private final Function1 onClick;
    private final int changed;

    ActionButtonRecompose(String labelText, Function1 onClick, int changed, int id) {
        this.labelText = labelText;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        PhotographScreen.showPhotoActionButton(labelText, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/**
 * foundation's BasicTextField (the String form) as the caption field calls it: the compiled call leaves
 * out one of the two leading booleans (enabled, readOnly; its default mask marks both as defaults), so
 * the one passed stands in the readOnly slot.
 */
final class FeedbackDialog {
    static void textField(String value, Function1 onValueChange, Modifier modifier, boolean readOnly, TextStyle textStyle,
                          KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
                          VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource,
                          Brush cursorBrush, Function3 decorationBox, Composer composer, int changed, int changed1, int defaults) {
        BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, true, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine,
                maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox, composer, changed, changed1, defaults);
    }
}

/** The end of a text field's decoration box: the inner field, then the end of the box node around it. */
final class TextFieldHelpers {
    static void finishField(int changed, Function2 innerField, Composer composer, boolean endNode) {
        innerField.invoke(composer, changed);
        if (endNode) {
            composer.endNode();
        }
    }
}
