/*
 * Zero-argument callback with two behaviours chosen by state. The constructor that takes the busy,
 * enabled and pending states first sets state 0, and the one that takes flag first sets state 1.
 * When invoked, both read the shared MutableState flags. They then either call
 * PurchaseScreen.runGuardedAction with the stored view, view model, transformer and states, or set
 * a state to true instead of running it. Variant 1 can also navigate up. Every call returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.dalsaren.worldroid.R;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

public final class GuardedActionTask implements Function0 {

    // selects which action invoke() runs
    public final /* synthetic */ int state;

    /**
     * Fields typed Object are cast back to their constructor types inside invoke, so each one must
     * hold the type its constructor parameter declares.
     */
    public final /* synthetic */ Object maskView;

    public final /* synthetic */ Object extra1;
    public final /* synthetic */ Object imageJob;
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ Object extra2;

    public final /* synthetic */ Object extra3;

    public final /* synthetic */ Object transformer;
    public final /* synthetic */ Object extra4;

    public final /* synthetic */ NavHostController navigator;

    public final /* synthetic */ MutableState busyFlow;
    public final /* synthetic */ MutableState enabledFlow;
    public final /* synthetic */ MutableState pendingFlow;

    /**
     * Variant 1 constructor. The slots are not used in parallel with variant 0: the default branch
     * passes busyFlow and enabledFlow where variant 0 passes extra1 and extra2, and reads extra1
     * and extra2 as a guard and a marker.
     */
    public GuardedActionTask(boolean flag, NavHostController navigator, MutableState busyFlow, MutableState enabledFlow, MutableState pendingFlow, MutableState extra1, MutableState extra2, MaskPaintView maskView, CutoutViewModel imageJob, MutableState extra3, ImageTransformer transformer, MutableState extra4) {

        this.state = 1;
        this.maskView = maskView;
        this.extra1 = extra1;
        this.imageJob = imageJob;
        this.flag = flag;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.transformer = transformer;
        this.extra4 = extra4;

        this.navigator = navigator;
        this.busyFlow = busyFlow;
        this.enabledFlow = enabledFlow;
        this.pendingFlow = pendingFlow;

    }

    /**
     * Variant 0 constructor; every field takes the parameter of the same name.
     */
    public GuardedActionTask(MutableState busyFlow, MutableState enabledFlow, MutableState pendingFlow, boolean flag, NavHostController navigator, MaskPaintView maskView, MutableState extra1,
                             CutoutViewModel imageJob, MutableState extra2, MutableState extra3,
                             ImageTransformer transformer, MutableState extra4) {

        this.state = 0;
        this.navigator = navigator;
        this.flag = flag;

        this.busyFlow = busyFlow;
        this.enabledFlow = enabledFlow;
        this.pendingFlow = pendingFlow;

        this.maskView = maskView;

        this.extra1 = extra1;
        this.extra2 = extra2;

        this.extra3 = extra3;
        this.extra4 = extra4;

        this.transformer = transformer;
        this.imageJob = imageJob;

    }

    @Override
    public final Object invoke() {

        // The constructors only ever set 0 or 1, so default handles variant 1.
        switch (this.state) {

            case 0: {
                MutableState extra4 = (MutableState) this.extra4;
                MutableState extra3 = (MutableState) this.extra3;
                MutableState extra2 = (MutableState) this.extra2;
                MutableState extra1 = (MutableState) this.extra1;
                MaskPaintView maskPaintView = (MaskPaintView) this.maskView;
                MutableState pending = this.pendingFlow;
                MutableState enabled = this.enabledFlow;
                MutableState busy = this.busyFlow;
                CutoutViewModel imageJob = (CutoutViewModel) this.imageJob;
                ImageTransformer imageTransformer = (ImageTransformer) this.transformer;
                NavHostController navigator = this.navigator;
                boolean flag = this.flag;
                // The action runs only when busy and enabled are both false; for example,
                // busy=false and enabled=true sets pending to true instead. The unboxing casts
                // need each state to hold a non-null Boolean.
                if (!(Boolean) busy.getValue() && !(Boolean) enabled.getValue()) {
                    PurchaseScreen.runGuardedAction(flag, navigator, maskPaintView, extra1, imageJob, extra2, extra3, imageTransformer, extra4, false);
                } else {
                    pending.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }

            default: {

                MutableState onSubscribe = (MutableState) this.extra1;
                MutableState onTransformedImageChange = (MutableState) this.extra2;
                MaskPaintView maskTool = (MaskPaintView) this.maskView;
                CutoutViewModel setIsLoading = (CutoutViewModel) this.imageJob;
                MutableState hasUnsavedChanges = (MutableState) this.extra3;
                ImageTransformer state = (ImageTransformer) this.transformer;
                MutableState onError = (MutableState) this.extra4;

                // While busyFlow is true nothing happens, not even navigation.
                if ((Boolean) this.busyFlow.getValue()) {return Unit.INSTANCE;}

                // When enabled, the action runs only if pendingFlow and extra1 are both false;
                // otherwise extra2 is set to true. When not enabled, navigator.navigateUp() is
                // called only if flag is false.
                if ((Boolean) this.enabledFlow.getValue()) {

                    if (!(Boolean) this.pendingFlow.getValue() && !(Boolean) onSubscribe.getValue()) {

                        // busyFlow and enabledFlow fill the argument slots that variant 0 fills
                        // with extra1 and extra2.
                        PurchaseScreen.runGuardedAction(this.flag, this.navigator, maskTool, this.busyFlow, setIsLoading,
                                this.enabledFlow, hasUnsavedChanges, state, onError, false);

                    } else {
                        onTransformedImageChange.setValue(true);
                    }

                } else if (!this.flag) {this.navigator.navigateUp();}

                return Unit.INSTANCE;
            }

        }

    }

}
