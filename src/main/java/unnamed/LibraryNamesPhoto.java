package unnamed;

import android.net.Uri;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

// Library functions (Compose, lifecycle, activity, Lottie) under the names the photograph screen's compiled
// code (PhotographScreen.java) calls them; functions whose JVM names Java cannot spell go through
// PhotographCalls (LibraryNamesPhoto.kt).

/** lifecycle-viewmodel-compose's LocalViewModelStoreOwner.current. */
final class ComposeDefaults2 {
    static final androidx.compose.foundation.layout.PaddingValues CONTENT_PADDING = ButtonDefaultsHolder.contentPadding;

    static androidx.compose.material3.ButtonColors colors(long container, long content, long disabledContainer, long disabledContent,
            Composer composer, int changed) {
        return ButtonDefaultsHolder.colors(container, content, disabledContainer, disabledContent, composer, changed);
    }
}

/** The default view-model factory of an owner, and activity-compose's rememberLauncherForActivityResult. */
final class ViewModelFactories {
    static ViewModelProvider.Factory defaultFactory(ViewModelStoreOwner owner, Composer composer) {
        return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory() : new ViewModelProvider.NewInstanceFactory();
    }

    /** viewModel(modelClass, owner, factory, extras), as control_theme_install calls it. */
    static ViewModel viewModel(Class modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return ViewModelHelpers.viewModel(modelClass, owner, factory, extras, composer);
    }

    /** The same default factory under the name the theme preview calls (ThemePreviewUiKt). */
    static ViewModelProvider.Factory create(ViewModelStoreOwner owner, Composer composer) {
        return defaultFactory(owner, composer);
    }
}

/** lifecycle-viewmodel-compose's viewModel(modelClass, owner, factory, extras); the photograph screen's friend picker (the editor's FriendPickerDialog). */
final class ViewModelHelpers {
    static ViewModel viewModel(Class modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return new ViewModelProvider(owner.getViewModelStore(), factory, extras).get(modelClass);
    }

    static void friendPickerSheet(boolean visible, FriendInfo selected, Function1 onSelect, Function0 onDismiss, Composer composer, int changed) {
        FriendPicker.INSTANCE.FriendPickerDialog(visible, selected, onSelect, onDismiss, composer, 0);
    }
}

/** Compose runtime's LaunchedEffect and DisposableEffect. */
final class EffectHelpers {
    static void launchedEffect(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }
}

/** lifecycle-runtime-compose's LocalLifecycleOwner. */
final class LifecycleLocals {
    static final CompositionLocal LOCAL_OWNER = LocalLifecycleOwnerKt.getLocalLifecycleOwner();
}

/** StateFlow.collectAsState (its state is the MutableState produceState keeps) and foundation's clickable. */
final class StateCollectors {
    static MutableState collectAsState(StateFlow flow, Composer composer, int changed) {
        return (MutableState) SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    static Modifier clickable(Modifier modifier, Function0 onClick, int mask) {
        return PhotographCalls.clickable(modifier, onClick);
    }
}

/** The composer's compound key hash; lottie-compose's rememberLottieComposition of an asset. */
final class CompositionKeys {
    static long compositeKeyHashOf(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    static LottieCompositionResult rememberComposition(AssetSpec spec, Object imageAssetsFolder, Composer composer, int changed, int mask) {
        return RememberLottieCompositionKt.rememberLottieComposition(PhotographCalls.assetSpec(spec.assetName), null, null, null, null, null, composer, 0, 62);
    }
}

/** Updater.set of a layout node's composite key hash, and a remembered mutableIntStateOf. */
final class CompositionHelpers {
    /** remember { MutableInteractionSource() } (the caller reads the slot first). */
    static androidx.compose.foundation.interaction.MutableInteractionSource rememberInteractionSource(Composer composer) {
        androidx.compose.foundation.interaction.MutableInteractionSource source = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }

    static void setCompositeKeyHash(int keyHash, Composer composer, Object setKeyHash, Composer applier, Object nodeAssertion) {
        ComposeUtils.set(composer, keyHash, setKeyHash);
        ComposeUtils.applyAssertion(composer, nodeAssertion);
    }

    static MutableIntState rememberIntState(int value, Composer composer) {
        MutableIntState state = SnapshotIntStateKt.mutableIntStateOf(value);
        composer.updateRememberedValue(state);
        return state;
    }
}

/** kotlin's `to` and foundation's Spacer. */
final class LayoutUtils {
    /** foundation's padding(start, top) (mask 12: end and bottom 0), the editor colour place's offset. */
    static Modifier edgeValues(int mask, float start, float top) {
        return PreviewCalls.padding(start, top);
    }

    static Pair pairOf(Object first, Object second) {
        return new Pair(first, second);
    }

    static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}

/** foundation's Box measure policy and the empty Box. */
final class BoxHelpers {
    static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    static void box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}

/** foundation's background and lottie-compose's animateLottieCompositionAsState. */
final class BackgroundHelpers {
    static Modifier backgroundColor(long color, Modifier modifier) {
        return PhotographCalls.background(modifier, color, RectangleShapeKt.getRectangleShape());
    }

    static Modifier background(Modifier modifier, long color, Shape shape) {
        return PhotographCalls.background(modifier, color, shape);
    }

    /** The widget's background colours as a gradient from start to end (the editor widget preview). */
    static Modifier gradientBackground(Modifier modifier, java.util.List colors, long start, long end) {
        return PreviewCalls.gradientBackground(modifier, colors, start, end);
    }

    /** The text place of the editor widget preview (WidgetPreview.renderPlace). */
    static void textPlace(com.dalsaren.worldroid.widget.entity.widget.place.TextPlaceEntity place, com.dalsaren.worldroid.widget.entity.widget.other.Size size, java.util.Date date, double scale, java.util.Map holidayMap, Composer composer, int changed) {
        EditorPlaceViews.textPlace(place, size, date, scale, holidayMap, composer, changed);
    }
}

/** animation-core's tween; coil's rememberAsyncImagePainter of a uri or a URL; the app's toast. */
final class Animator2 {
    static TweenSpec tween(int durationMillis, int mask, Easing easing) {
        return AnimationSpecKt.tween(durationMillis, 0, easing != null ? easing : EasingKt.getFastOutSlowInEasing());
    }

    static Painter rememberUriPainter(int changed, int mask, Composer composer, Uri uri) {
        return PhotographCalls.uriPainter(uri, composer, 0);
    }

    /** Coil's rememberAsyncImagePainter(model, placeholder, error, onSuccess), the other arguments defaulted (the bulletin banner). */
    static Painter rememberPainter(String model, Painter placeholder, Painter error, kotlin.jvm.functions.Function1 onSuccess, Composer composer, int changed, int defaults) {
        return ComposeCalls.asyncImagePainter(model, placeholder, error, onSuccess, composer, 0);
    }

    /** A short toast of a string resource (the widget-tab theme's failed download). */
    static void showToast(int resId) {
        ToastUtils.show(resId);
    }

    /** The same toast (the sticker reward ad's result, RewardResultAction). */
    static void showMessage(int resId) {
        ToastUtils.show(resId);
    }

    /** The to-do place in the editor preview (WidgetPreview.renderPlace): written, EditorPlaceViews.todoPlace. */
    static void todoPlace(double scale, int changed, Composer composer, com.dalsaren.worldroid.widget.entity.widget.other.Size size, com.dalsaren.worldroid.widget.entity.widget.place.TodoPlaceEntity place, java.util.Map imageDict) {
        EditorPlaceViews.todoPlace(place, size, imageDict, scale, composer, changed);
    }
}

/** foundation's rememberPagerState(initialPage, pageCount). */
final class PagerStates {

    static PagerState rememberPagerState(int initialPage, int changed, int mask, Composer composer, Function0 pageCount) {
        return PagerStateKt.rememberPagerState(initialPage, 0.0F, pageCount, composer, 0, 0);
    }
}

/** foundation's HorizontalPager(state, modifier, userScrollEnabled, pageContent). */
final class PagerHelpers {
    static void horizontalPager(float pageSpacing, int beyondViewportPageCount, int changed, int changed1, Object contentPadding, Object pageSize, ComposableLambda content, Composer composer,
            Object flingBehavior, Object key, Modifier modifier, Object nestedScroll, Object snapPosition, PagerState state, Object alignment, Object overscroll, boolean userScrollEnabled) {
        PhotographCalls.HorizontalPager(state, modifier, userScrollEnabled, (kotlin.jvm.functions.Function4) content, composer, 0);
    }
}

/** foundation-layout's row and column measure policies. */
final class RowPolicies {
    static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    static MeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

final class ColumnPolicies {
    static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    static MeasurePolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

/** animation's AnimatedVisibility, fadeIn/fadeOut and LinearEasing. */
final class VisibilityHelpers {
    static void animatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label, ComposableLambda content, Composer composer, int changed, int mask) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier != null ? modifier : Modifier.Companion, enter, exit, label != null ? label : "AnimatedVisibility", (kotlin.jvm.functions.Function3) content, composer, 196608, 0);
    }
}

final class Easings {
    static final Easing LINEAR = EasingKt.getLinearEasing();
}

/** activity-compose's BackHandler. */
final class BackHandlers {
    /** control_theme_install's back handler (ScreenObserver.observe): back runs onBack, then leaves; true while the screen stands. */
    static boolean observeScreen(androidx.navigation.NavHostController navigator, Object events, boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        return ScreenObserver.observe(navigator, events, enabled, onBack, composer, 0, defaults);
    }

    static void backHandler(boolean enabled, Function0 onBack, Composer composer, int changed, int mask) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, mask);
    }
}

/** ui's ContentScale values. */
final class ScaleModes {
    static final ContentScale CROP = ContentScale.Companion.getCrop();
}

/** ui's AndroidView(factory, modifier). */
final class PhotoViews {
    static void androidView(Function1 factory, Modifier modifier, Composer composer) {
        androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, modifier, null, composer, 0, 4);
    }
}
