/*
 * Renders one of several screen bodies as a three-argument composable lambda taking padding, a
 * Composer and changed flags. Each constructor fixes kind and stores its seven captures in the
 * generic slots. invoke reads kind, recasts the slots, and either delegates to ChargingEditorPanel
 * for kind 0 or builds the body itself. Kind 2 emits a root node holding a lazy list and, while
 * the adding flag is true, an input dialog. The default branch hands image, selection and list
 * state to PagerScreen.content. Callbacks are kept with rememberedValue and rebuilt only when
 * their keyed inputs change or the slot is still empty.
 */
package unnamed;

import android.content.Context;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.pager.PagerState;
import androidx.navigation.NavHostController;

/**
 * One three-argument composable body shared by three screens (kind 1, the profile editor, moved out to
 * EditProfileCardContent; kind 0, the charging detail's editor panel, to ChargingEditorPanel). Each constructor fixes kind and
 * spreads its captures over the generic slots, and a slot's meaning depends on kind. For example,
 * seventh holds the nickname state for kind 1 but the pager state for kind 0, so the casts in
 * invoke must match the constructor that set kind.
 */
public final class ProfileCardContent implements ComposableFunction3 {
    /**
     * The constructors set this only to 0, 2 or 3. Kinds 0 and 2 have their own branches, and
     * every other value, 3 included, falls to the default branch.
     */
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    /**
     * Typed as ValueHolder because each constructor stores a state-like holder here (MutableState
     * or TrackedValue), and the branches recast it to the type their constructor used.
     */
    public final ValueHolder fifth;
    public final ValueHolder sixth;
    public final Object seventh;


    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        EmptyModifier empty = EmptyModifier.INSTANCE;
        MultiModeAdapter emptySlot = ComposeDefaults.EMPTY;
        Object seventh = this.seventh;
        Object second = this.second;
        ValueHolder sixth = this.sixth;
        ValueHolder fifth = this.fifth;
        Object third = this.third;
        Object fourth = this.fourth;
        Object first = this.first;
        // kind tells which of the four screen bodies this lambda renders
        switch (kind) {
            case 0:
                // Builds a new ChargingEditorPanel on every call and passes the slots in the order
                // it expects: first, third, fourth, fifth, sixth, second, seventh. The three
                // lambda arguments are forwarded unchanged.
                return new ChargingEditorPanel((ChargingViewModel) first, (NavHostController) third, (MutableState) fourth, (MutableState) fifth, (MutableState) sixth, (Context) second, (PagerState) seventh).invoke(obj, obj2, obj3);
            case 2: {
                Context context2 = (Context) second;
                List list = (List) first;
                JobScope coroutineScope = (JobScope) third;
                TrackedValue firstValue = (TrackedValue) fourth;
                TrackedValue secondValue = (TrackedValue) fifth;
                ValueHolder nameState = (MutableState) sixth;
                MutableState isAddingBox = (MutableState) seventh;
                Padding padding = (Padding) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                // Throws at once if padding is null, before any composer state is touched.
                padding.getClass();
                // When the caller has not said whether padding changed (both the 2 and 4 bits
                // clear), ask the composer and record 4 for changed or 2 for unchanged.
                if ((flags & 6) == 0) {
                    flags |= ((Composer) composer).changed(padding) ? 4 : 2;
                }
                // Example: flags 16 with unchanged padding becomes 18, and 18 & 0x13 is 18, so
                // dirty is false. Flags 0 becomes 2, which is not 18, so the body runs.
                boolean dirty = (flags & 0x13) != 18;
                int recomposeBit = flags & 1;
                Composer impl = (Composer) composer;
                // When shouldExecute declines, the else branch calls skipToGroupEnd so the
                // previous output is kept.
                if (impl.shouldExecute(recomposeBit, dirty)) {
                    Modifier fillSize = SizeModifiers.FILL_SIZE;
                    Modifier paddedModifier = Utils.paddingValues(fillSize, padding);
                    ColorsLocal colorsLocal = LocalColors.CURRENT;
                    // The root fills the available size, is inset by the scaffold padding and is
                    // painted with the theme's page color.
                    Modifier backgroundModifier = WidgetUtils5.background(paddedModifier, ((ColorPalette) impl.consume(colorsLocal)).pageColor, ImageKit.RECT_SHAPE);
                    LayoutPolicy rootPolicy = BoxLayout.measurePolicy(Alignments.BOX_ALIGN, false);
                    int rootKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                    LocalsMap rootLocals = impl.getCurrentCompositionLocalMap();
                    Modifier rootMaterialized = WidgetUtils4.materialize(impl, backgroundModifier);
                    ColorsHolder.COMPANION.getClass();
                    ComposeApplier factory = ComposeNodeFactory.NODE_FACTORY;
                    // The root node is reused or created depending on getInserting. The setters
                    // that follow must run before the children are emitted, and endNode must close
                    // it after both children.
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(impl, rootPolicy, ComposeNodeFactory.SET_MEASURE_POLICY);
                    NodeUpdater.set(impl, rootLocals, ComposeNodeFactory.SET_LOCAL_MAP);
                    Integer boxedKeyHash = Integer.valueOf(rootKeyHash);
                    NodeUpdater.set(impl, boxedKeyHash, ComposeNodeFactory.SET_KEY_HASH);
                    NodeUpdater.apply(impl, ComposeNodeFactory.APPLY_KEY_HASH);
                    NodeUpdater.set(impl, rootMaterialized, ComposeNodeFactory.SET_MODIFIER);
                    // The list sits on a card: 13 padding, the card color, corners rounded by 12,
                    // then fill size.
                    Modifier listModifier = WidgetUtils5.background(Utils.paddingAll(empty, 13.0f), ((ColorPalette) impl.consume(colorsLocal)).cardColor, RoundShapes.rounded(12.0f)).then(fillSize);
                    // The non-short-circuit | makes both changedInstance calls run on every pass,
                    // so each records its value in the same slot order.
                    boolean listChanged = impl.changedInstance(context2) | impl.changedInstance(list);
                    Object listContent = impl.rememberedValue();
                    // Rebuilds the list content when the context or the list changed, or on the
                    // first composition when the slot still holds the empty marker.
                    if (listChanged || listContent == emptySlot) {
                        List listCopy = list;
                        Context contextCopy = context2;
                        listContent = new AdapterBase(listCopy, contextCopy, firstValue, secondValue, nameState, isAddingBox, 6);
                        list = listCopy;
                        context2 = contextCopy;
                        impl.updateRememberedValue(listContent);
                    }
                    BoxMeasurePolicy.lazyList(listModifier, null, null, null, null, null, false, null, (Function1) listContent, impl, 0, 510);
                    // The dialog exists only while the adding flag is true. Each branch opens a
                    // replace group with its own key, so toggling the flag swaps whole groups
                    // instead of misaligning slots.
                    if (((Boolean) isAddingBox.getValue()).booleanValue()) {
                        impl.startReplaceGroup(-1408424882);
                        String dialogText = (String) nameState.getValue();
                        // The confirm action is rebuilt whenever the scope, the list or the
                        // context changes. It also captures the adding flag and secondValue, which
                        // are not keys.
                        boolean dialogChanged = impl.changedInstance(coroutineScope) | impl.changedInstance(list) | impl.changedInstance(context2);
                        Object onConfirm = impl.rememberedValue();
                        if (dialogChanged || onConfirm == emptySlot) {
                            ProfileEditBinding binding = new ProfileEditBinding(coroutineScope, isAddingBox, list, context2, secondValue);
                            impl.updateRememberedValue(binding);
                            onConfirm = binding;
                        }
                        Function0 function = (Function0) onConfirm;
                        Object onDismiss = impl.rememberedValue();
                        // The dismiss action is created once, when the slot is empty, and is never
                        // keyed on its captured flag.
                        if (onDismiss == emptySlot) {
                            onDismiss = new LambdaHolder(23, isAddingBox);
                            impl.updateRememberedValue(onDismiss);
                        }
                        // The dialog shows the current nameState text, so edits to that state
                        // change what is displayed.
                        DialogComposables.inputDialog(dialogText, function, (Function0) onDismiss, impl, 384);
                        impl.endReplaceGroup();
                    } else {
                        impl.startReplaceGroup(-1407815608);
                        impl.endReplaceGroup();
                    }
                    // Closes the root node opened by startReusableNode, after the list and the
                    // optional dialog have been emitted inside it.
                    impl.endNode();
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Kind 3, and any kind other than 0 or 2, lands here, reading the slots as the
                // kind-3 constructor stored them.
                PageState observedPosition = (PageState) first;
                JobScope coroutineScope2 = (JobScope) fourth;
                NavHostController navigator = (NavHostController) third;
                ValueHolder isEditMode = (MutableState) fifth;
                ValueHolder selectedIndex = (MutableState) sixth;
                ValueHolder imgListState = (MutableState) second;
                ColorTokens3 colorTokens = (ColorTokens3) seventh;
                Padding padding = (Padding) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                padding.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((Composer) composer).changed(padding) ? 4 : 2;
                }
                boolean dirty = (flags & 0x13) != 18;
                int recomposeBit = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(recomposeBit, dirty)) {
                    // Unlike kind 2, this only applies the padding; it adds no fill-size modifier
                    // and no background.
                    Modifier paddedModifier = Utils.paddingValues(empty, padding);
                    // These three values are read during composition, so a change to any of them
                    // makes this body compose again.
                    ScreenImage image = (ScreenImage) isEditMode.getValue();
                    PageSelection selection = (PageSelection) selectedIndex.getValue();
                    ImageListState imageList = (ImageListState) imgListState.getValue();
                    Object imageProvider = impl.rememberedValue();
                    // The image provider is created once and is not keyed on colorTokens, so a
                    // later change to the tokens does not rebuild it.
                    if (imageProvider == emptySlot) {
                        imageProvider = new TimedSeekMapHelper(colorTokens, 0);
                        impl.updateRememberedValue(imageProvider);
                    }
                    Function1 onImageProvider = (Function1) imageProvider;
                    // The navigate action is rebuilt only when the coroutine scope or the
                    // navigator instance changes.
                    boolean navigateChanged = impl.changedInstance(coroutineScope2) | impl.changedInstance(navigator);
                    Object onNavigate = impl.rememberedValue();
                    if (navigateChanged || onNavigate == emptySlot) {
                        onNavigate = new NavigateAction(coroutineScope2, navigator, 1);
                        impl.updateRememberedValue(onNavigate);
                    }
                    PagerScreen.content(paddedModifier, image, observedPosition, selection, imageList, onImageProvider, (Function1) onNavigate, impl, 196608);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 0 is the charging save screen: viewModel in first, context in second, navigator in
     * third, setting in fourth, the two lists in fifth and sixth, and pager state in seventh.
     */
    public ProfileCardContent(ChargingViewModel viewModel, NavHostController navigator, MutableState settingState, MutableState firstListState, MutableState secondListState, Context context, PagerState pagerState) {
        // Each slot written here is read back by case 0 at the same position.
        this.kind = 0;
        this.first = viewModel;
        this.third = navigator;
        this.fourth = settingState;
        this.fifth = firstListState;
        this.sixth = secondListState;
        this.second = context;
        this.seventh = pagerState;
    }

    public ProfileCardContent(PageState pageState, JobScope scope, NavHostController navigator, MutableState imageState, MutableState selectionState, MutableState listState, ColorTokens3 tokens) {
        // Kind 3 layout: page state in first, list state in second, navigator in third, scope in
        // fourth, image state in fifth, selection state in sixth, tokens in seventh.
        this.kind = 3;
        this.first = pageState;
        this.fourth = scope;
        this.third = navigator;
        this.fifth = imageState;
        this.sixth = selectionState;
        this.second = listState;
        this.seventh = tokens;
    }

    public ProfileCardContent(Context context, List list, JobScope scope, TrackedValue firstValue, TrackedValue secondValue, MutableState nameState, MutableState addingState) {
        // Kind 2 layout: list in first, context in second, scope in third, the two tracked values
        // in fourth and fifth, the name state in sixth, the adding flag in seventh.
        this.kind = 2;
        this.second = context;
        this.first = list;
        this.third = scope;
        this.fourth = firstValue;
        this.fifth = secondValue;
        this.sixth = nameState;
        this.seventh = addingState;
    }
}
