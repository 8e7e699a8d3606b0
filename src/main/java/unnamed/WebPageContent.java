package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

/**
 * web/{data}'s page (a Scaffold's content lambda: PaddingValues, Composer, Integer): the params'
 * page in a WebView on the screen background, inside the Scaffold's padding. Its body is the
 * ComposableLambda grab-bag's case 3, moved here unchanged (the web route's screen function itself
 * is not in the first commit: WebScreens.web hosts this).
 */
public final class WebPageContent implements Function3 {
    public final Object params;

    public WebPageContent(ParamPair params) {
        this.params = params;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        Object empty = ComposeDefaults.EMPTY;
        int notChangedFlag = 2;
        Modifier emptyModifier = Modifier.Companion;
        Object data = this.params;
                ParamPair bj = (ParamPair) data;
                PaddingValues paddingValues = (PaddingValues) arg0;
                Composer composer3 = (Composer) arg1;
                int changed3 = (Integer) arg2;
                paddingValues.getClass();
                // When bits 1 and 2 of changed are both clear, the state of paddingValues is
                // unknown, so the composer is asked: 4 means changed, 2 unchanged. Example: 16
                // with equal padding gives 18, which may skip; with new padding it gives 20, which
                // runs.
                int flags3 = (changed3 & 6) == 0 ? changed3 | (composer3.changed(paddingValues) ? 4 : notChangedFlag) : changed3;
                // Same rule as the other cases, but skipping also needs bit 1, the
                // unchanged-padding mark.
                boolean execute3 = (flags3 & 19) != 18;
                Composer impl3 = composer3;
                if (impl3.shouldExecute(execute3, flags3 & 1)) {
                    Ref.ObjectRef viewRef = new Ref.ObjectRef();
                    Ref.ObjectRef callbackRef = new Ref.ObjectRef();
                    Modifier screenModifier = WidgetUtils3.padValues(Backgrounds.background(emptyModifier, impl3.consume(LocalColors.KEY).screenBackground, ImageComposables.RECT_SHAPE).then(SizeModifiers.FILL_MAX_SIZE), paddingValues);
                    boolean invalid3 = impl3.changedInstance(viewRef) | impl3.changedInstance(callbackRef) | impl3.changed(bj);
                    // The factory is rebuilt when either reference instance or bj has changed, and
                    // created on first composition while the slot is still empty.
                    Object factory = impl3.rememberedValue();
                    if (invalid3 || factory == empty) {
                        factory = new FactoryLambda(viewRef, callbackRef, bj, 21);
                        impl3.updateRememberedValue(factory);
                    }
                    BitmapUtils.androidView((Function1) factory, screenModifier, null, impl3, 0, 4);
                } else {
                    impl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
    }
}
