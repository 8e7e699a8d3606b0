/*
 * One suspend-lambda class that serves six jobs, chosen by variant: setting audio-editor states
 * (0), launching two DIY coroutines (1), logging display analytics (2), starting a purchase with a
 * HomeScreenViewModel (3) or a SubscriptionViewModel (4), and handling a wallpaper result (5).
 * Five untyped slots carry each job's inputs, and each branch casts them back to the types its
 * constructor stored, so a slot's meaning depends on the variant. invoke rebuilds the lambda
 * through create and runs invokeSuspend at once. No branch suspends.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.dalsaren.worldroid.widget.entity.widget.EditDesktopAudio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WallpaperCoroutine extends SuspendLambda implements Function2 {
    public final int variant;
    /**
     * Not final because create, for variant 1, overwrites it with the CoroutineScope it is given.
     */
    public Object subject;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Variant 5 layout: subject holds the result, first the SnapshotFlow, second the MutableState,
     * third the view model and fourth the Context. The parameter order differs from the slot
     * order.
     */
    public WallpaperCoroutine(WallpaperResult wallpaperResult, SnapshotFlow snapshotFlow, WallpaperViewModel2 wallpaperViewModel2, Context context, MutableState mutableStateHolder, Continuation continuation) {
        super(2, continuation);
        this.variant = 5;
        this.subject = wallpaperResult;
        this.first = snapshotFlow;
        this.third = wallpaperViewModel2;
        this.fourth = context;
        this.second = mutableStateHolder;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        // Each case passes the slots back in the order its constructor expects, so every slot
        // keeps its content in the new instance. Changing a constructor's parameter order means
        // changing the matching case here.
        int i = this.variant;
        Object obj2 = this.second;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        Object obj5 = this.first;
        switch (i) {
            case 0:
                return new WallpaperCoroutine((EditDesktopAudio) this.subject, (SoundPlayerViewModel) obj5, (MutableState) obj2, (MutableState) obj4, (MutableState) obj3, continuation, 0);
            case 1:
                WallpaperCoroutine coroutine = new WallpaperCoroutine((DiyState) obj5, (DiyConfig) obj2, (ViewCallback) obj4, (ActionDispatcher) obj3, continuation);
                // Variant 1 alone keeps the scope argument, storing it in subject for
                // invokeSuspend to launch into.
                coroutine.subject = obj;
                return coroutine;
            case 2:
                return new WallpaperCoroutine((String) this.subject, (Analytics) obj5, (Long) obj2, (String) obj4, (String) obj3, continuation, 2);
            case 3:
                return new WallpaperCoroutine((ProductDetailsWrapper) this.subject, (Activity) obj5, (HomeScreenViewModel) obj2, (Function2) obj4, (Function0) obj3, continuation, 3);
            case 4:
                return new WallpaperCoroutine((ProductDetailsWrapper) this.subject, (Activity) obj5, (SubscriptionViewModel) obj2, (Function2) obj4, (Function0) obj3, continuation, 4);
            default:
                return new WallpaperCoroutine((WallpaperResult) this.subject, (SnapshotFlow) obj5, (WallpaperViewModel2) obj4, (Context) obj3, (MutableState) obj2, continuation);
        }
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        boolean z2 = true;
        boolean z3 = false;
        String str2 = null;
        Object obj2 = this.fourth;
        Object obj3 = this.third;
        Object obj4 = this.first;
        Object obj5 = this.second;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                MutableState mutableStateHolder = (MutableState) obj5;
                EditDesktopAudio editDesktopAudio = (EditDesktopAudio) this.subject;
                // With a null editDesktopAudio, the three states become false, true and an empty
                // string.
                if (editDesktopAudio != null && editDesktopAudio.getOpen()) {
                    z3 = true;
                }
                mutableStateHolder.setValue(Boolean.valueOf(z3));
                ((MutableState) obj3).setValue(Boolean.valueOf(editDesktopAudio != null ? editDesktopAudio.getNotificationOpen() : z2));
                MutableState mutableStateHolder2 = (MutableState) obj2;
                if (editDesktopAudio != null) {
                    str2 = editDesktopAudio.getNotificationText();
                }
                mutableStateHolder2.setValue(str2 == null ? "" : str2);
                ((SoundPlayerViewModel) obj4).releasePlayer();
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.subject;
                DiyState diyState = (DiyState) obj4;
                // Both launches use the scope stored in subject and share the DIY state. The
                // branch returns the second launch's result rather than Unit.
                WidgetUiUtils.launchCoroutineWithDefaults(coroutineScope2, null, null, new DiyStateCoroutine(diyState, (DiyConfig) obj5, (ViewCallback) obj3, null, 8), 3);
                return WidgetUiUtils.launchCoroutineWithDefaults(coroutineScope2, null, null, new WidgetWorkContinuation(diyState, (ActionDispatcher) obj2, null, 11), 3);
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                AnalyticsHolder analyticsHolder = AnalyticsEventLogger.holder;
                String str3 = (String) this.subject;
                Analytics analytics = (Analytics) obj4;
                long j = analytics.id;
                // All three events carry analytics.id. The Long in second is logged with the first
                // and third events.
                AnalyticsEventLogger.logEvent("f000_wall_show", null, str3, new Long(j), null, (Long) obj5, null, null, null, 466);
                AnalyticsEventLogger.logEvent("f000_diywallpaper_first_show", null, null, new Long(j), null, (String) obj3, null, null, null, 470);
                // isLive picks the category string for the third event.
                String str4 = analytics.isLive ? "diylive" : "diywall";
                String strA = AnalyticsEventLogger.formatKind(analytics.getKind());
                Long l = new Long(j);
                String str5 = (String) obj2;
                String str6 = analytics.label;
                // A null label, or one for which StringsKt.E returns true, is logged as null.
                if (str6 == null || StringsKt.E(str6)) {
                    str6 = null;
                }
                AnalyticsEventLogger.logEvent("f000_material_show", str4, strA, l, str5, str6, (Long) obj5, null, null, 384);
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                ProductDetailsWrapper productDetailsWrapper = (ProductDetailsWrapper) this.subject;
                String productId = productDetailsWrapper.productId;
                // The event is tracked before the purchase starts, so it is recorded even if
                // launchPurchase then throws.
                AnalyticsTracker.trackEvent(productId, "start_pop", null);
                // first is the Activity for the purchase. The view model, Function2 and Function0
                // are handed to a new PurchaseCallback.
                BillingDataSource.instance.launchPurchase((Activity) obj4, productDetailsWrapper, new PurchaseCallback((HomeScreenViewModel) obj5, productDetailsWrapper, (Function2) obj3, (Function0) obj2));
                return Unit.INSTANCE;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                ProductDetailsWrapper productDetailsWrapper2 = (ProductDetailsWrapper) this.subject;
                String productId2 = productDetailsWrapper2.productId;
                AnalyticsTracker.trackEvent(productId2, "first_start", null);
                // Same flow as variant 3, but with a different event label and a PurchaseListener
                // built on the SubscriptionViewModel.
                BillingDataSource.instance.launchPurchase((Activity) obj4, productDetailsWrapper2, new PurchaseListener((SubscriptionViewModel) obj5, productDetailsWrapper2, (Function2) obj3, (Function0) obj2));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                WallpaperResult wallpaperResult = (WallpaperResult) this.subject;
                // A null result clears the loading flag held in second and shows the failure
                // toast. A non-null result that is not WallpaperSuccess does nothing.
                if (wallpaperResult == null) {
                    MutableState mutableStateHolder3 = (MutableState) obj5;
                    WallpaperScreens.setLoading(mutableStateHolder3, false);
                    Animator2.showToast(com.dalsaren.worldroid.R.string.set_wallpaper_fail);
                } else if (wallpaperResult instanceof WallpaperSuccess) {
                    // Any exception from emit is caught here, so it does not leave this coroutine.
                    try {
                        ((SnapshotFlow) obj4).emit(((WallpaperSuccess) wallpaperResult).value, null);
                    } catch (Exception e) {
                        e.getMessage();
                        WallpaperViewModel2 wallpaperViewModel2 = (WallpaperViewModel2) obj3;
                        Context context = (Context) obj2;
                        // Dereferences context, so a null context throws NullPointerException here
                        // before any report is launched.
                        context.getClass();
                        String str7 = wallpaperViewModel2.wallpaperPath;
                        // A failure is reported only when the view model has a wallpaperPath. The
                        // report runs in the view model's own scope, not in this coroutine's.
                        if (str7 != null) {
                            WidgetUiUtils.launchCoroutineWithDefaults(ViewModelScopes.scopeOf(wallpaperViewModel2), null, null, new StartFailureReporter(context, str7, null, 1), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // Every branch does the same thing: it copies the lambda via create and runs it once with
        // Unit.
        int i = this.variant;
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0: return ((WallpaperCoroutine) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((WallpaperCoroutine) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((WallpaperCoroutine) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3: return ((WallpaperCoroutine) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4: return ((WallpaperCoroutine) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            default: return ((WallpaperCoroutine) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Variant 1 constructor. subject starts null and is filled in by create.
     */
    public WallpaperCoroutine(DiyState diyState, DiyConfig diyConfig, ViewCallback viewCallback, ActionDispatcher actionDispatcher, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.first = diyState;
        this.second = diyConfig;
        this.third = viewCallback;
        this.fourth = actionDispatcher;
    }

    /**
     * Constructor with an explicit variant, used by create for variants 0, 2, 3 and 4. Each
     * argument is stored in the slot of the same name.
     */
    public WallpaperCoroutine(Object subject, Object first, Object second, Object third, Object fourth, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.subject = subject;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
