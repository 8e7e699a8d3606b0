/*
 * Composable lambda holding up to five captured values plus a flag, whose meaning depends on kind.
 * Kind 1 draws a control item by handing the flag and the captures to
 * ControlItemComposableKt.controlItem. Kind 2 draws ThemeListScreen unless the changed bits let it
 * skip the group, and supplies a remembered reference to
 * HomeScreenViewModel.openControlCenterThemes. The constructor fixes both the kind and the slot
 * layout that invoke casts back.
 */
package unnamed;

import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ComposeLambda5 implements Function2 {
    /**
     * Set to 1 or 2 by the constructors; invoke sends anything other than 1 to the ThemeListScreen
     * branch.
     */
    public final int kind;
    /**
     * Untyped slots whose contents depend on kind, as the two constructors assign them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean flag;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        EmptyValue empty = ComposerDefaults.EMPTY;
        switch (this.kind) {
            case 1: {
                PreviewImage image = (PreviewImage) this.first;
                ContentSource source = (ContentSource) this.second;
                CropBounds bounds = (CropBounds) this.third;
                Function0 function0 = (Function0) this.fourth;
                Function1 function1 = (Function1) this.fifth;
                Composer composer2 = (Composer) obj;
                // Kind 1 ignores obj2 and always passes ChangedFlags.update(1) instead of the
                // caller's changed bits.
                ControlItemComposableKt.controlItem(this.flag, image, source, bounds, function0, function1, composer2, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            default: {
                ScreenNavigator navigator = (ScreenNavigator) this.fourth;
                FilterTabsViewModel filterTabs = (FilterTabsViewModel) this.first;
                HomeScreenViewModel homeScreen = (HomeScreenViewModel) this.second;
                WidgetId widgetId = (WidgetId) this.third;
                Function1 function1 = (Function1) this.fifth;
                Composer composer3 = (Composer) obj;
                // obj2 must be an Integer holding the changed bits, or this cast fails.
                int changed = (Integer) obj2;
                DefaultComposer composerImpl = (DefaultComposer) composer3;
                // Decides from bit 0 and from whether the low two bits equal 2. For example,
                // changed = 2 passes false as the second argument, while changed = 3 or 0 passes
                // true.
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composerImpl.changed(homeScreen);
                    Object openThemes = composerImpl.rememberedValue();
                    // Rebuilds the method reference only when homeScreen changed or nothing is
                    // remembered yet, so the same callback object is reused while the view model
                    // stays the same.
                    if (invalid || openThemes == empty) {
                        MethodRefLambda ref = new MethodRefLambda(0, homeScreen, HomeScreenViewModel.class, "openControlCenterThemes", "openControlCenterThemes()V", 0, 10);
                        composerImpl.updateRememberedValue(ref);
                        openThemes = ref;
                    }
                    ThemeListScreen.render(navigator, filterTabs, (Function0) (CallableLambda) openThemes, this.flag, widgetId, function1, composerImpl, 0);
                } else {
                    // When not executing, the rest of the group is skipped and ThemeListScreen is
                    // not called.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeLambda5(ScreenNavigator navigator, FilterTabsViewModel filterTabsViewModel, HomeScreenViewModel homeScreenViewModel, boolean z, WidgetId widgetId, Function1 function1) {
        // Kind 2 layout: navigator goes to fourth, and the view models, widget id and callback go
        // to first, second, third and fifth.
        this.kind = 2;
        this.fourth = navigator;
        this.first = filterTabsViewModel;
        this.second = homeScreenViewModel;
        this.flag = z;
        this.third = widgetId;
        this.fifth = function1;
    }

    public ComposeLambda5(boolean z, PreviewImage image, ContentSource contentSource, CropBounds cropBounds, Function0 function0, Function1 function1, int i) {
        // Kind 1 layout: the flag plus five values, in the order controlItem takes them.
        this.kind = 1;
        this.flag = z;
        this.first = image;
        this.second = contentSource;
        this.third = cropBounds;
        this.fourth = function0;
        this.fifth = function1;
    }
}
