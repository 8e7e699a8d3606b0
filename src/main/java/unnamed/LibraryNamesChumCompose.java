/*
 * Gives the friends-manage and related screens fixed static names for Compose layout, modifier,
 * resource, state and ViewModel calls. Each method passes its arguments on to one library function
 * or app helper and returns that result. Several layout, text and dialog wrappers keep only the
 * arguments their callee takes and pass 0 as its changed flags. No class holds mutable state: the
 * static fields are modifiers, shapes, content scales, an empty list and the colour local, each
 * built once when its class loads. ComposerEnds and the key-hash helpers must be called in step
 * with the groups and nodes the caller has opened.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.StateFlow;

/*
 * Compose library calls under the names the friends_manage screen's compiled code (FriendsManageScreen,
 * FriendsManageScreenKt) calls them by: each hands on to the real library function (collectAsState, clip,
 * background, Row/Box measure policies, stringResource, the ViewModel factory lookup) or to the app's plain
 * composables in FriendsManageParts.kt (text, remote image, text field, lazy column, dialogs, options sheet).
 */

final class SizeModifiers2 {
    /**
     * Both fields use fraction 1.0, so they fill all of the incoming maximum constraints. They
     * start from the empty Modifier, and every caller shares the same object.
     */
    static final Modifier fillMaxSize = SizeModifiers.fillMaxSize(Modifier.Companion, 1.0F);
    static final Modifier fillMaxWidthElement = ColorTokens3.fillMaxWidth(Modifier.Companion, 1.0F);

    static Modifier height(Modifier modifier, float height) {
        return ColorTokens3.height(modifier, height);
    }

    static Modifier size(Modifier modifier, float size) {
        return ColorTokens3.size(modifier, size);
    }

    static Modifier fixedSize(Modifier modifier, float width, float height) {
        return SizeModifiers.fixedSize(modifier, width, height);
    }
}

/** Arrangement.spacedBy (the compiled code's SpacedAligned with the default alignment). */
final class SpacedArrangement {
    static Arrangement.HorizontalOrVertical spacedBy(float space) {
        return ChumModifiers.spacedBy(space);
    }
}

/** Updater.set / init and the key-hash step of a node, as the compiled code names them. */
final class NodeHelpers {
    /**
     * setKeyHash and updateKeyHash call different NodeUpdates methods, so swapping the two names
     * changes which step runs. Each of the five arguments goes on unchanged and in the same order.
     */
    static void setKeyHash(int keyHash, Composer composer, Object setter, Composer composer2, Object block) {
        NodeUpdates.setKeyHash(keyHash, composer, setter, composer2, block);
    }

    static void updateKeyHash(int keyHash, Composer composer, Object setter, Composer composer2, Object block) {
        NodeUpdates.updateKeyHash(keyHash, composer, setter, composer2, block);
    }
}

final class ChecksumsKt {
    /**
     * set goes to NodeUpdates.set with composer, value and setter in the same order. init runs its
     * block through NodeUpdates.run.
     */
    static void set(Composer composer, Object value, Object setter) {
        NodeUpdates.set(composer, value, setter);
    }

    static void init(Composer composer, Object block) {
        NodeUpdates.run(composer, block);
    }
}

/**
 * Holds a size test, an int-state remember and three key-hash names. All three key-hash names make
 * the same single NodeUpdates.updateKeyHash call.
 */
final class CarouselIndexWrapper {
    /** A place's size not known yet (zero): the text renderer then takes its bitmap's. */
    static boolean matches(com.dalsaren.worldroid.widget.entity.widget.other.Size.Companion companion,
            com.dalsaren.worldroid.widget.entity.widget.other.Size size) {
        // && binds tighter than ||, so the test is "null, or both sides at most zero". A 0 by 40
        // size counts as known and gives false, while 0 by 0 or -1 by 0 gives true. The companion
        // argument is never read. It only fixes which overload callers reach.
        return size == null || size.getWidth() <= 0.0 && size.getHeight() <= 0.0;
    }

    /** A new int state stored in the composer's current slot (the charging detail page's image state). */
    static androidx.compose.runtime.MutableIntState remember(int value, Composer composer) {
        return ComposeCalls.rememberIntState(value, composer);
    }

    /**
     * The method makes one updateKeyHash call and has no separate init step, so its result is the
     * same as the two methods below.
     */
    static void setKeyHashAndInit(int keyHash, Composer composer, Object setter, Composer composer2, Object block) {
        NodeUpdates.updateKeyHash(keyHash, composer, setter, composer2, block);
    }

    /** The same key-hash update under the name the settings page calls. */
    static void applyKeyHash(int keyHash, Composer composer, Object setter, Composer composer2, Object block) {
        NodeUpdates.updateKeyHash(keyHash, composer, setter, composer2, block);
    }

    /** The same key-hash update under the name the control theme editor's add sheet calls. */
    static void updateKeyHash(int keyHash, Composer composer, Object setter, Composer composer2, Object block) {
        NodeUpdates.updateKeyHash(keyHash, composer, setter, composer2, block);
    }
}

/** Closes nested layout nodes (true) or the replace group (false), in the given order. */
final class ComposerEnds {
    /**
     * Each flag is handled in turn from first to third. A true flag calls endNode and a false one
     * calls endReplaceGroup. The three flags must mirror, innermost first, the starts the caller
     * made, or the composer's group stack stops matching. For example, (true, true, false) ends
     * two nodes and then the replace group around them.
     */
    static void endNodes(Composer composer, boolean first, boolean second, boolean third) {
        for (boolean node : new boolean[]{first, second, third}) {
            if (node) {
                composer.endNode();
            } else {
                composer.endReplaceGroup();
            }
        }
    }
}

final class BoxLayouts {
    /**
     * boxMeasurePolicy and policy make the same call. propagateMinConstraints decides whether the
     * Box hands its minimum constraints on to its children.
     */
    static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxMeasurePolicy.create(alignment, propagateMinConstraints);
    }

    static MeasurePolicy policy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxMeasurePolicy.create(alignment, propagateMinConstraints);
    }

    /** An empty Box(modifier), as the charging detail page calls it. */
    static void emptyBox(Modifier modifier, Composer composer, int changed) {
        // The mask 14 keeps only bits 2, 4 and 8, the group Compose uses for the first parameter,
        // here the modifier. For example, 23 (0b10111) becomes 6 (0b0110) before Box reads it.
        androidx.compose.foundation.layout.BoxKt.Box(modifier, composer, changed & 14);
    }
}

final class RowLayouts {
    static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // Unlike the text and list wrappers, this one passes the caller's changed flags and
        // composer to the library unchanged.
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

/** BoxScope.align outside a Box lambda. */
final class ModifierChain {
    /**
     * A single shared instance. It lets code outside a Box lambda reach BoxScopeInstance's align
     * without a BoxScope receiver.
     */
    static final ModifierChain INSTANCE = new ModifierChain();

    Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    /**
     * Another name for align that gives the same modifier.
     */
    Modifier apply(Modifier modifier, Alignment alignment) {
        return align(modifier, alignment);
    }
}

final class ContentScales {
    /**
     * All three are read once from ContentScale's companion. FILL_BOUNDS and FIT refer to the same
     * objects as fillBounds and fit, so identity checks between each pair hold.
     */
    static final ContentScale crop = ContentScale.Companion.getCrop();
    static final ContentScale fillBounds = ContentScale.Companion.getFillBounds();
    static final ContentScale FILL_BOUNDS = fillBounds;
    static final ContentScale fit = ContentScale.Companion.getFit();
    static final ContentScale FIT = fit;
}

final class PainterResources {
    static Painter painterResource(int id, Composer composer, int changed) {
        return AdapterBase.painterResource(id, composer, changed);
    }
}

final class StringResources {
    static String stringResource(int id, Composer composer) {
        // The changed flags are fixed at 0, so callers supply only the resource id and the
        // composer.
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}

/** The remote avatar painters (coil), with the default portrait as placeholder and error. */
final class ImageLoaders {
    static Painter rememberImagePainter(String url, Painter placeholder, Painter error, Object fallback, Composer composer, int changed, int defaults) {
        // Only url, placeholder and error reach RemoteImagePainter. The fallback, changed and
        // defaults arguments stop here, and the callee gets 0 as its flags.
        return FriendsManagePartsKt.RemoteImagePainter(url, placeholder, error, composer, 0);
    }
}

final class RemoteImages {
    static Painter painter(String url, Painter placeholder, Painter error, Object fallback, Composer composer, int changed, int defaults) {
        // This is the same call as ImageLoaders.rememberImagePainter, so both names give the same
        // kind of painter for the same arguments.
        return FriendsManagePartsKt.RemoteImagePainter(url, placeholder, error, composer, 0);
    }
}

/** Compose's TextAlign (a value class) boxed as compiled Java builds it (3 is Center). */
final class TextAlignValue {
    /**
     * Holds the raw int exactly as given, and nothing checks its range.
     */
    final int value;

    TextAlignValue(int value) {
        this.value = value;
    }
}

final class TextComposables {
    static void text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight, long letterSpacing,
            Object decoration, Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // A null modifier becomes the empty Modifier, and a null style becomes TextStyle's
        // default. Of the remaining arguments, only overflow, maxLines, color, fontSize and align
        // reach ChumText. fontStyle, fontWeight, letterSpacing, decoration, lineHeight, softWrap,
        // minLines and all three flag words stop here, and the callee gets 0.
        FriendsManagePartsKt.ChumText(text, modifier == null ? Modifier.Companion : modifier, style == null ? TextStyle.Companion.getDefault() : style, overflow,
                maxLines, color, fontSize, align, composer, 0);
    }
}

final class TextFields {
    static void textField(String value, Function1 onValueChange, Modifier modifier, boolean readOnly, TextStyle style,
            androidx.compose.foundation.text.KeyboardOptions keyboardOptions, androidx.compose.foundation.text.KeyboardActions keyboardActions,
            boolean singleLine, int maxLines, int minLines, Object visualTransformation, Object onTextLayout, Object interactionSource,
            Object cursorBrush, Object placeholder, Composer composer, int changed, int changed1, int defaults) {
        // Unlike basicTextField, this passes every argument, the three flag words included, to
        // ProfileTextFields in the same order.
        ProfileTextFields.textField(value, onValueChange, modifier, readOnly, style, keyboardOptions, keyboardActions, singleLine, maxLines,
                minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, placeholder, composer, changed, changed1, defaults);
    }

    static void basicTextField(String value, Function1 onValueChange, Modifier modifier, boolean readOnly, TextStyle style, Object keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object visualTransformation, Object onTextLayout,
            Object interactionSource, Object cursorBrush, Object decorationBox, Composer composer, int changed, int changed1, int defaults) {
        // Only value, onValueChange, modifier, style, singleLine and decorationBox reach
        // ChumTextField. readOnly, the keyboard settings, the line limits and the flags are not
        // passed on.
        FriendsManagePartsKt.ChumTextField(value, onValueChange, modifier, style, singleLine, decorationBox, composer, 0);
    }
}

final class LazyLists {
    static void lazyColumn(Modifier modifier, Object state, PaddingValues contentPadding, Arrangement.Vertical arrangement, Object alignment,
            Object fling, boolean userScrollEnabled, Object overscroll, Function1 content, Composer composer, int changed, int defaults) {
        // ChumLazyColumn receives the modifier, content padding, arrangement and item builder. The
        // list state, horizontal alignment, fling, overscroll and userScrollEnabled are not
        // passed.
        FriendsManagePartsKt.ChumLazyColumn(modifier, contentPadding, arrangement, content, composer, 0);
    }
}

final class ScrollModifiers {
    static ScrollState rememberScrollState(Composer composer) {
        // The scroll starts at offset 0. The last argument, 1, is the defaults mask marking that
        // first parameter as left out.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean reverse, int defaults) {
        // reverse and defaults are not passed on, so ChargingSaveParts.verticalScroll gets only
        // the modifier and the scroll state.
        return ChargingSaveParts.verticalScroll(modifier, state);
    }
}

final class ClipModifiers {
    static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }
}

final class ClickModifiers {
    /** clickable(onClick) with its label and enabled flag at their defaults (the charging detail's editor backdrop). */
    static Modifier clickable(Modifier modifier, Object onClickLabel, boolean enabled, Function0 onClick, int defaults) {
        // Both overloads end in PhotographCalls.clickable with just the modifier and onClick. The
        // label, the enabled flag and the defaults mask are not passed on.
        return PhotographCalls.clickable(modifier, onClick);
    }

    static Modifier clickable(Modifier modifier, Function0 onClick, int defaults) {
        return PhotographCalls.clickable(modifier, onClick);
    }
}

final class BackgroundModifiers {
    /** An empty card content (the settings page's subscribe banner card holds nothing). */
    static final kotlin.jvm.functions.Function3 EMPTY_CONTENT = (scope, composer, changed) -> kotlin.Unit.INSTANCE;

    /**
     * background and backgroundColor make the same PhotographCalls call with the colour as a
     * packed long.
     */
    static Modifier background(Modifier modifier, long color, Shape shape) {
        return PhotographCalls.background(modifier, color, shape);
    }

    static Modifier backgroundColor(Modifier modifier, long color, Shape shape) {
        return PhotographCalls.background(modifier, color, shape);
    }

    static Modifier backgroundBrush(Modifier modifier, Brush brush, Shape shape, int defaults) {
        // The defaults mask is not passed on; only the modifier, brush and shape reach
        // ChumModifiers.
        return ChumModifiers.backgroundBrush(modifier, brush, shape);
    }
}

final class Brushes {
    static Brush horizontalGradient(List colors, float startX, int defaults) {
        // Only the colour list reaches ChumModifiers.horizontalGradient. startX and defaults stop
        // here.
        return ChumModifiers.horizontalGradient(colors);
    }

    /** Brush.linearGradient(colors) (top start to bottom end). */
    static Brush linear(List colors) {
        return CutoutCompose.linear(colors);
    }
}

final class CollectionsHelper {
    static List listOf(long[] colors) {
        // Turns packed colour longs into the list form that horizontalGradient and linear take.
        return ChumModifiers.colorList(colors);
    }
}

final class Shapes {
    /**
     * Built once when the class loads and shared by every caller.
     */
    static final Shape circle = RoundedShapes.percent(50);

    static Shape rounded(float radius) {
        return RoundedShapes.rounded(radius);
    }

    static Shape roundedTop(float topStart, float topEnd, int defaults) {
        // All three arguments, the defaults mask included, go on to RoundedShapes.roundedTop
        // unchanged.
        return RoundedShapes.roundedTop(topStart, topEnd, defaults);
    }
}

/** Scaffold, clickable and collectAsState under the compiled code's name. */
final class JoinedModifiers {
    static Modifier clickable(Modifier modifier, Function0 onClick, int defaults) {
        // This is the same PhotographCalls.clickable call as ClickModifiers, and defaults is not
        // passed on.
        return PhotographCalls.clickable(modifier, onClick);
    }

    static MutableState collectState(StateFlow flow, Composer composer, int changed) {
        // The null context with mask 1 marks that parameter as left out, so the library picks its
        // own context. The flow's current value is the first state returned.
        return (MutableState) SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    static void scaffold(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object fab, int fabPosition, long containerColor,
            long contentColor, Object insets, Object content, Composer composer, int changed, int defaults) {
        // Every argument goes on in order except insets, which is replaced by null. changed and
        // defaults pass through as given.
        ClickableModifierKt.Scaffold(modifier, topBar, bottomBar, snackbarHost, fab, fabPosition, containerColor, contentColor, null, content,
                composer, changed, defaults);
    }
}

final class ComposeHolder {
    static ViewModelProvider.Factory currentScope(ViewModelStoreOwner owner, Composer composer) {
        // Prefers the owner's own default factory. Any other owner falls back to
        // NewInstanceFactory, which builds the model through a public no-argument constructor. The
        // composer is not read.
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()
                : ViewModelProvider.NewInstanceFactory.Companion.getInstance();
    }
}

final class TutorialScope {
    static ViewModel resolveViewModel(Class modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras,
            Composer composer) {
        // Builds a new provider over the owner's store. get returns the model already stored for
        // that class's default key, or creates one with the factory and extras and stores it. This
        // means the same owner yields the same instance across recompositions.
        return new ViewModelProvider(owner.getViewModelStore(), factory, extras).get(modelClass);
    }
}

/** The app's confirm dialog, loading dialog and options sheet (FriendsManageParts.kt). */
final class ConfirmDialogs {
    /** ui's rememberGraphicsLayer (the edit_person card draws its emoji avatar into it). */
    static androidx.compose.ui.graphics.layer.GraphicsLayer rememberRunner(Composer composer) {
        return ProfileEditParts.rememberRunner(composer, 0);
    }

    static void confirmDialog(boolean visible, int hintRes, int confirmRes, Function0 onCancel, Function0 onConfirm, Composer composer, int changed,
            int defaults) {
        // Only visible, the two resource ids and the two callbacks reach ChumConfirmDialog.
        // changed and defaults are replaced by 0.
        FriendsManagePartsKt.ChumConfirmDialog(visible, hintRes, confirmRes, onCancel, onConfirm, composer, 0);
    }
}

final class LoadingDialogs {
    static void loadingDialog(boolean visible, Composer composer, int changed) {
        // Only the visible flag reaches ChumLoadingDialog, and the caller's flags become 0.
        FriendsManagePartsKt.ChumLoadingDialog(visible, composer, 0);
    }
}

final class OptionsSheet {
    /** The friends screen's options (the first commit's list is not in it: none). */
    static final List options = java.util.Collections.emptyList();

    static void show(boolean visible, List options, Function0 onDismiss, Composer composer, int changed) {
        // Passes null as ChumOptionsSheet's fourth argument and 0 as its flags, so the caller's
        // changed value is not used.
        FriendsManagePartsKt.ChumOptionsSheet(visible, options, onDismiss, null, composer, 0);
    }
}

/** compose-ui's Int.sp (a packed TextUnit), as the caption field's placeholder calls it. */
/** The app's colour palette local (ColorPalette), as the caption field's placeholder reads it. */
final class ColorLocals {
    /**
     * Read once when the class loads, and the same local object serves every caller.
     */
    static final androidx.compose.runtime.ProvidableCompositionLocal colors = LocalColors.local;
}
