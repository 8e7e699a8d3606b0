/*
 * Packs four different composable calls from the DIY and home screens into one Function2 class.
 * Each constructor stores its arguments into shared Object-typed slots and fixes a mode from 0 to
 * 3. invoke switches on that mode, casts the slots back to the types that constructor stored, and
 * calls the matching renderer with the composer taken from the first argument. Only mode 3 reads
 * the second argument.
 */
package unnamed;

import android.graphics.Bitmap;

import com.dalsaren.worldroid.ui.diy.entity.DiyViewState;
import com.dalsaren.worldroid.ui.diy.entity.XmlElement;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;

public final class DiyRenderLambda implements Function2 {
    // Selects which composable is invoked; fixed by the constructor used.
    public final int mode;
    /**
     * The slot fields change role per mode; value is a Bitmap in mode 0, a Long id in mode 1, a
     * FeatureToggle in mode 2 and a DiyState in mode 3, so invoke must cast using the same mapping
     * the constructor used.
     */
    public final Object subject;
    public final Object element;
    public final Object value;
    public final Object state;
    public final boolean enabled;
    public final Function1 callback;
    public final Object action;

    /**
     * Mode 0 stores the two bitmaps in subject and value and the image element in element,
     * matching the casts in the default branch of invoke.
     */
    public DiyRenderLambda(Bitmap subject, XmlElement.Image element, Bitmap value, DiyViewState state, boolean enabled, Function1 callback, Function0 action, int flags) {
        this.mode = 0;
        this.subject = subject;
        this.element = element;
        this.value = value;
        this.state = state;
        this.enabled = enabled;
        this.callback = callback;
        this.action = action;
    }

    /**
     * Mode 1 puts the second Function0 into state rather than action; invoke passes action before
     * state to ShowCutoutControls, which keeps the constructor's argument order.
     */
    public DiyRenderLambda(ElementLoader subject, Long value, List element, boolean enabled, Function1 callback, Function0 action, Function0 state, int flags) {
        this.mode = 1;
        this.subject = subject;
        this.value = value;
        this.element = element;
        this.enabled = enabled;
        this.callback = callback;
        this.action = action;
        this.state = state;
    }

    /**
     * Mode 2 stores a Function2 in state and the Function0 in action, so here state must be cast
     * to Function2, unlike mode 1 where it holds a Function0.
     */
    public DiyRenderLambda(String subject, Function1 callback, FeatureToggle value, List element, boolean enabled, Function2 state, Function0 action, int flags) {
        this.mode = 2;
        this.subject = subject;
        this.callback = callback;
        this.value = value;
        this.element = element;
        this.enabled = enabled;
        this.state = state;
        this.action = action;
    }

    /**
     * Mode 3 keeps a WidgetId in action; enabled and callback are not handed to ListItemRow
     * directly but captured into the ComposeLambda5 built in invoke.
     */
    public DiyRenderLambda(FilterTabsViewModel subject, DiyState value, NavHostController element, HomeScreenViewModel state, boolean enabled, WidgetId action, Function1 callback) {
        this.mode = 3;
        this.subject = subject;
        this.value = value;
        this.element = element;
        this.state = state;
        this.enabled = enabled;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.mode) {
            case 1:
                {
                    ElementLoader loader = (ElementLoader) subject;
                    Long id = (Long) value;
                    List list = (List) element;
                    Function0 function = (Function0) action;
                    Function0 function1 = (Function0) state;
                    g91 composer = (g91) o;
                    UiHelpers.ShowCutoutControls(loader, id, list, enabled, callback, function, function1, composer, WidgetRenderUtils.interleaveBits(1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String text = (String) subject;
                    FeatureToggle toggle = (FeatureToggle) value;
                    List list = (List) element;
                    Function2 function = (Function2) state;
                    Function0 function1 = (Function0) action;
                    g91 composer = (g91) o;
                    // Passes a fixed 385 to interleaveBits, where modes 0 and 1 pass 1.
                    AppUtils.SearchBar(text, callback, toggle, list, enabled, function, function1, composer, WidgetRenderUtils.interleaveBits(385));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    FilterTabsViewModel viewModel = (FilterTabsViewModel) subject;
                    DiyState diyState = (DiyState) value;
                    NavHostController navigator = (NavHostController) element;
                    HomeScreenViewModel homeViewModel = (HomeScreenViewModel) state;
                    WidgetId widgetId = (WidgetId) action;
                    g91 composer = (g91) o;
                    int intValue = (Integer) o1;
                    // The low two bits of the second argument decide changed: it is false only
                    // when they equal 2, so 2 or 6 give false while 0, 1 and 3 give true.
                    boolean changed = (intValue & 3) != 2;
                    fp3 composerImpl = (fp3) composer;
                    // The row and its nested lambda are built only when Y returns true for the
                    // lowest bit and changed; otherwise only b0 is called.
                    if (composerImpl.Y(1 & intValue, changed)) {
                        // The nested lambda captures the navigator, both view models, enabled, the
                        // widget id and callback, so ListItemRow reaches those only through it,
                        // while viewModel.lock and diyState are passed directly.
                        WidgetUtils.ListItemRow(null, viewModel.lock, diyState, ColorHolder.defaultColor,
                                Log2.composableLambda(1835150081, new ComposeLambda5(navigator, viewModel, homeViewModel, enabled, widgetId, callback), composerImpl),
                                composerImpl, 27648);
                    } else {
                        composerImpl.b0();
                    }
                    return Unit.INSTANCE;
                }
            // Mode 0 and any unrecognised mode end up here, though the constructors only ever set
            // 0 to 3.
            default:
                {
                    Bitmap bitmap = (Bitmap) subject;
                    XmlElement.Image image = (XmlElement.Image) element;
                    Bitmap bitmap1 = (Bitmap) value;
                    DiyViewState diyViewState = (DiyViewState) state;
                    Function0 function = (Function0) action;
                    g91 composer = (g91) o;
                    BitmapRenderer.renderBitmap(bitmap, image, bitmap1, diyViewState, enabled, callback, function, composer, WidgetRenderUtils.interleaveBits(1));
                    return Unit.INSTANCE;
                }
        }
    }

}
