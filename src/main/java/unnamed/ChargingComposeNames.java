package unnamed;

import android.app.Activity;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.jvm.functions.Function0;

/*
 * Library calls under the names the compiled DIY charging screen (ChargingSaveScreen) uses for them.
 */

/** ComposeUiNode.Companion's node functions (constructor and setters). */
final class NodeOperations {
    static final NodeConstructor CONSTRUCTOR = ComposeUiNodeFunction.CONSTRUCTOR;
    static final NodeSetter SET_MEASURE_POLICY = ComposeUiNodeFunction.SET_MEASURE_POLICY;
    static final NodeSetter SET_LOCALS = ComposeUiNodeFunction.SET_LOCALS;
    static final NodeSetter SET_KEY_HASH = ComposeUiNodeFunction.SET_KEY_HASH;
    static final NodeCallback ON_ATTACH = ComposeUiNodeFunction.NO_OP;
    static final NodeSetter SET_MODIFIER = ComposeUiNodeFunction.SET_MODIFIER;
}

/** Modifier.verticalScroll(state) (mask 14: enabled, fling and reverse at their defaults). */
final class ScrollHelpers {
    static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled, int mask) {
        return ChargingSaveParts.verticalScroll(modifier, state);
    }
}

/** Modifier.clickable(onClick). */
final class ClickHelpers {
    static Modifier clickable(Modifier modifier, Function0 onClick, int mask) {
        return Clicks.clickable(modifier, onClick, mask);
    }
}

/** painterResource(id). */
final class Painters {
    static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}

/** The overlay-permission request of the DIY charging screen. */
final class ResourceHelpers {
    static void requestPermission(Activity activity, boolean requested, Function0 onDone, Object title, Object message,
                                  Composer composer, int changed, int mask) {
        ChargingSaveParts.requestOverlayPermission(activity, requested, onDone, title, message, composer, changed, mask);
    }
}

/** Closes nested layout nodes (true) or the replace group (false), in the given order. */
final class GroupHelpers {
    /** Opens the picture's replace group and wraps the bitmap (the editor clock line's picture). */
    static BitmapImage groupedBitmap(Composer composer, int key, android.graphics.Bitmap bitmap) {
        return BitmapHelpers.startBitmapGroup(composer, key, bitmap);
    }

    static void endNodes(Composer composer, boolean first, boolean second, boolean third) {
        ComposerEnds.endNodes(composer, first, second, third);
    }
}

/** Foundation's BoxScope (BoxScopeInstance) under the name the compiled code gives it. */
final class BoxScopeImpl implements BoxScope {
    static final BoxScopeImpl INSTANCE = new BoxScopeImpl();
    /** The same, under the name the editor's digital clock reads. */
    static final BoxScopeImpl instance = INSTANCE;

    @Override
    public Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public Modifier matchParentSize(Modifier modifier) {
        return BoxScopeInstance.INSTANCE.matchParentSize(modifier);
    }
}

/**
 * Part of the pending grab-bag WidgetUtils7 (src/pending/java/unnamed/WidgetUtils7.kt): only the members
 * the built screens call; merge it into that class when it joins.
 */
final class WidgetUtils7 {
    /** ui's clip and runtime's mutableStateOf, as the edit_person screen calls them. */
    static Modifier clip(Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return androidx.compose.ui.draw.ClipKt.clip(modifier, shape);
    }

    static androidx.compose.runtime.MutableState mutableStateOf(Object value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    static Modifier clipWithShape(Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return clip(modifier, shape);
    }

    static androidx.compose.runtime.MutableState stateOf(Object value) {
        return mutableStateOf(value);
    }

    /** mutableStateOf, as a state a Kotlin property can delegate to too (the home view model's selected catalog state). */
    static <T> StateDelegate<T> createMutableState(T value) {
        return DelegateFactory.stateOf(value);
    }
}

/** The loading overlay (CommonWidgets' LoadingOverlay) as the compiled code calls it. */
interface LoadingOverlay {
    static void show(boolean loading, Composer composer, int changed) {
        CommonWidgetsKt.LoadingOverlay(loading, composer, changed);
    }

    static void renderLoadingIndicator(boolean loading, Composer composer, int changed) {
        CommonWidgetsKt.LoadingOverlay(loading, composer, changed);
    }

    /** control_theme_install's set-wallpaper sheet: while visible, where to set the wallpaper (ControlThemeInstallViews.WallpaperTargetSheet). */
    static void Overlay(boolean visible, Modifier modifier, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function1 onResult, Composer composer, int changed, int defaults) {
        ControlThemeInstallViews.WallpaperTargetSheet(visible, modifier, onDismiss, onResult, composer, 0);
    }
}
