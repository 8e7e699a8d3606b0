/*
 * Packs twenty-nine different two-argument callbacks into one Function2 class. Each instance holds
 * a case number and two captured objects, and invoke casts the captures and both arguments to the
 * types that case expects before running its body. Most cases take a pu3 and an int flags value,
 * test the flags through Y, and then either build content or call b0 to skip. Many others only
 * forward their captures to a screen-level function, passing tpc.Y(1) in place of the incoming
 * int. Case 3 builds a case-4 instance around its content, so those two cases always work as a
 * pair, while cases 9 and 13 draw nothing.
 */
package unnamed;

import android.content.Context;

import com.dalsaren.worldroid.ui.ctm.edit.ControlThemeEditLayoutScreenParams;
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallPreviewScreenParams;
import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams;
import com.dalsaren.worldroid.ui.diy.entity.XmlElement;
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Shared two-argument lambda; {@code caseId} selects which body runs with the two captured values.
 */
public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * Selects the body that invoke runs. Values 0 through 28 have their own cases, and every other
     * value, negative ones included, runs the default case.
     */
    public final int caseId;
    /**
     * The expected type depends on caseId. A mismatched pair is accepted at construction and fails
     * with ClassCastException only when invoke runs.
     */
    public final Object firstCapture;
    public final Object secondCapture;

    /**
     * The third int argument is never stored or read. Apart from argument order, this builds the
     * same instance as the other constructor.
     */
    public ComposeLambdaDispatcher(final Object firstCapture, final Object secondCapture, final int ignored, final int caseId) {
        this.caseId = caseId;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    /**
     * Case 3 uses this form to build the case-4 wrapper around its content.
     */
    public ComposeLambdaDispatcher(final int caseId, final Object firstCapture, final Object secondCapture) {
        this.caseId = caseId;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The remembered value read through T is compared with this sentinel. A match means
        // nothing has been stored yet, so a new callback is created and handed to s0.
        final s21 empty = oc1.a;
        switch (this.caseId) {
            case 0: {
                final String firstCapture = (String) this.firstCapture;
                final a66 state = (a66) this.secondCapture;
                final pu3 searchSession = (pu3) o;
                final int flags = (Integer) o2;

                // Y receives the low flag bit and whether the low two bits differ from 2. For
                // example, flags 2 gives Y(0, false), flags 3 gives Y(1, true) and flags 0 gives
                // Y(0, true). When Y returns false, b0 runs instead of the body.
                if (searchSession.Y(flags & 1, (flags & 3) != 2)) {
                    // Placeholder and error load the same drawable, so a failed load shows the
                    // same image as the loading state.
                    final xm6 placeholder = zbd.t(com.dalsaren.worldroid.R.drawable.ic_bulletin_placeholder, searchSession, 0);
                    final xm6 error = zbd.t(com.dalsaren.worldroid.R.drawable.ic_bulletin_placeholder, searchSession, 0);
                    // No key is checked here. The StateSetter is therefore built only the first
                    // time T returns the sentinel, and it is reused on every later pass.
                    Object rememberedValue = searchSession.T();
                    if (rememberedValue == empty) {
                        rememberedValue = new StateSetter(4, state);
                        searchSession.s0(rememberedValue);
                    }
                    // o67.Y receives the string, both painters and the remembered setter, and its
                    // result is what oca.g gets together with f68.c and qi1.g.
                    oca.g(o67.Y(firstCapture, placeholder, error, (Function1) rememberedValue, searchSession, 197184, 984), null, f68.c, null, qi1.g, 0.0f, null, searchSession, 25008, 104);
                }
                else {
                    searchSession.b0();
                }

                return Unit.INSTANCE;
            }

            case 1: {
                final Context context = (Context) this.firstCapture;
                final ge8 stateHolder = (ge8) this.secondCapture;
                final pu3 searchSession = (pu3) o;
                final int flags = (Integer) o2;

                if (searchSession.Y(flags & 1, (flags & 3) != 2)) {
                    // savePath is read on every pass, so the enabled state and color follow the
                    // current editor state. A null path disables the click and selects q31.J
                    // below.
                    final String path = ((EditorState) stateHolder.getValue()).savePath;
                    final xe3 baseModifier = f68.c;
                    final boolean enabled = path != null;
                    final boolean contextChanged = searchSession.i(context);
                    final boolean pathChanged = searchSession.g(path);
                    Object onClick = searchSession.T();

                    // The non-short-circuit | makes i(context) and g(path) both run on every pass,
                    // even when the first already reports a change. The DispatchTask is rebuilt
                    // when either one reports a change or nothing is stored yet.
                    if (contextChanged | pathChanged || onClick == empty) {
                        onClick = new DispatchTask(22, context, path);
                        searchSession.s0(onClick);
                    }

                    // fc7.p gets enabled set to path != null. With a null path the click is
                    // therefore disabled while the remembered DispatchTask still stays stored.
                    final c16 clickable = fc7.p(baseModifier, null, enabled, (Function0) onClick, 14);
                    final js5 policy = xc0.c(zm5.j, false);
                    // The hash comes from the long field T, not from the T() call used for
                    // remembered values.
                    final int hash = Long.hashCode(searchSession.T);
                    final pq6 locals = searchSession.m();
                    final c16 modifier = d60.G(searchSession, clickable);
                    hc1.c9.getClass();
                    final nd1 factory = gc1.b;
                    // The calls run in a fixed order: m0, then l with the gc1.b factory when S is
                    // true or v0 otherwise, then the mr calls, the text and finally r(true). Case
                    // 2 repeats the same sequence.
                    searchSession.m0();
                    if (searchSession.S) {
                        searchSession.l(factory);
                    }
                    else {
                        searchSession.v0();
                    }
                    mr.P(searchSession, policy, gc1.f);
                    mr.P(searchSession, locals, gc1.e);
                    mr.P(searchSession, hash, gc1.g);
                    mr.O(searchSession, gc1.h);
                    mr.P(searchSession, modifier, gc1.d);
                    long color;
                    // Each branch passes its own constant to i0 and then calls r(false). In the
                    // enabled branch, the y31.a lookup through k runs between those two calls,
                    // while the disabled branch uses the constant q31.J after them.
                    if (path == null) {
                        searchSession.i0(1860843849);
                        searchSession.r(false);
                        color = q31.J;
                    }
                    else {
                        searchSession.i0(1860925906);
                        color = ((w31) searchSession.k(y31.a)).b;
                        searchSession.r(false);
                    }
                    final qu8 textStyle = ((vd9) searchSession.k(xd9.a)).n;
                    // The label is the literal "Save" rather than a string resource, and it uses
                    // the n style from the xd9.a local.
                    qt8.b("Save", null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, searchSession, 6, 0, 131066);
                    searchSession.r(true);
                }
                else {
                    searchSession.b0();
                }
                return Unit.INSTANCE;
            }

            case 2: {
                final Target target = (Target) this.firstCapture;
                final a66 state = (a66) this.secondCapture;
                final pu3 searchSession = (pu3) o;
                final int flags = (Integer) o2;

                if (searchSession.Y(flags & 1, (flags & 3) != 2)) {
                    final c16 padded = pn4.O(f68.r(f68.b, 3), 15.0f, 0.0f, 2);
                    final boolean targetChanged = searchSession.i(target);
                    Object onClick = searchSession.T();

                    // The TargetAction captures both target and state, but it is rebuilt only when
                    // i(target) reports a change or nothing is stored yet.
                    if (targetChanged || onClick == empty) {
                        onClick = new TargetAction(3, target, state);
                        searchSession.s0(onClick);
                    }

                    final c16 clickable = pn4.w(padded, (Function0) onClick, 6);
                    final js5 policy = xc0.c(zm5.j, false);
                    final int hash = Long.hashCode(searchSession.T);
                    final pq6 locals = searchSession.m();
                    final c16 modifier = d60.G(searchSession, clickable);
                    hc1.c9.getClass();
                    final nd1 factory = gc1.b;
                    searchSession.m0();
                    if (searchSession.S) {
                        searchSession.l(factory);
                    }
                    else {
                        searchSession.v0();
                    }
                    mr.P(searchSession, policy, gc1.f);
                    mr.P(searchSession, locals, gc1.e);
                    mr.P(searchSession, hash, gc1.g);
                    mr.O(searchSession, gc1.h);
                    mr.P(searchSession, modifier, gc1.d);
                    // The label comes from the category string resource through vy.z. It is drawn
                    // in q31.a0 with a copy of the l style in which qu8.a fills two positions with
                    // dae.u(12) and dae.u(15).
                    final String text = vy.z(com.dalsaren.worldroid.R.string.category, searchSession);
                    final long color = q31.a0;
                    final qu8 style = qu8.a(((vd9) searchSession.k(xd9.a)).l, 0L, dae.u(12), null, null, null, 0L, null, dae.u(15), null, null, 16646141);
                    // eq8(3) and 0x180 are passed where case 1 passes null and 6, so the two
                    // labels differ in these arguments as well as in style.
                    qt8.b(text, null, color, 0L, null, null, 0L, null, new eq8(3), 0L, 0, false, 0, 0, style, searchSession, 0x180, 0, 130042);
                    searchSession.r(true);
                }
                else {
                    searchSession.b0();
                }

                return Unit.INSTANCE;
            }

            case 3: {
                // This case runs with a wh8 scope and a ch1 constraint object rather than a pu3.
                // It wraps the scope and constraints.a in an md0 and hands that to a case-4
                // instance. It then returns measurePolicy.d applied to the scope, the result of
                // scope.n and the same constraints.a.
                final js5 measurePolicy = (js5) this.firstCapture;
                final x71 content = (x71) this.secondCapture;
                final wh8 scope = (wh8) o;
                final ch1 constraints = (ch1) o2;
                final md0 boxScope = new md0(scope, constraints.a);
                final Unit unit = Unit.INSTANCE;
                // The argument order must match the casts in case 4, which read content from the
                // first capture and the md0 from the second. Swapping them would fail there with
                // ClassCastException.
                final ComposeLambdaDispatcher inner = new ComposeLambdaDispatcher(4, content, boxScope);
                return measurePolicy.d(scope, scope.n(unit, new x71(-431986394, inner, true)), constraints.a);
            }

            case 4: {
                final x71 composableLambda = (x71) this.firstCapture;
                final md0 contentWrapper = (md0) this.secondCapture;
                final pu3 searchSession = (pu3) o;
                final int flags = (Integer) o2;

                if (searchSession.Y(flags & 1, (flags & 3) != 2)) {
                    // content receives the md0 built in case 3 as its first argument, with 0 as
                    // the final int.
                    composableLambda.b(contentWrapper, searchSession, 0);
                }
                else {
                    searchSession.b0();
                }
                return Unit.INSTANCE;
            }

            case 5: {
                final WallPaperResp.Content.Detail detail = (WallPaperResp.Content.Detail) this.firstCapture;
                final Function0 callback = (Function0) this.secondCapture;
                ((Integer) o2).getClass();
                // The incoming int is only unboxed through getClass, so a null value throws
                // NullPointerException. The call receives tpc.Y(1) instead of that int, and the
                // same pattern repeats in the other forwarding cases below.
                WallpaperDetailView.detailContent(detail, callback, (pc1) o, tpc.Y(1));
                return Unit.INSTANCE;
            }

            case 6: {
                final y86 screenContext = (y86) this.firstCapture;
                final ge8 stateHolder = (ge8) this.secondCapture;
                final pu3 searchSession = (pu3) o;
                final int flags = (Integer) o2;

                if (searchSession.Y(flags & 1, (flags & 3) != 2)) {
                    final UserInfo userInfo = (UserInfo) stateHolder.getValue();
                    String nickname;
                    // A null user and a null nickname both fall back to the empty string, so
                    // titleBar always receives a non-null title.
                    if (userInfo == null || (nickname = userInfo.getNickname()) == null) {
                        nickname = "";
                    }
                    final boolean contextChanged = searchSession.i(screenContext);
                    Object rememberedValue = searchSession.T();
                    // The NavigationAction is rebuilt only when i(screenContext) reports a change
                    // or T returns the sentinel.
                    if (contextChanged || rememberedValue == empty) {
                        rememberedValue = new NavigationAction(screenContext, 4);
                        searchSession.s0(rememberedValue);
                    }
                    CustomizeCopier.titleBar(nickname, 0L, (Function0) rememberedValue, null, searchSession, 0, 10);
                }
                else {
                    searchSession.b0();
                }
                return Unit.INSTANCE;
            }

            case 7: {
                final y86 screenContext = (y86) this.firstCapture;
                final ScreenSizeHolder screenSizeHolder = (ScreenSizeHolder) this.secondCapture;
                ((Integer) o2).getClass();
                // This case forwards straight to ScreenSize.screen. Unlike the pu3 cases, no Y
                // check or b0 call runs here.
                ScreenSize.screen(screenContext, screenSizeHolder, (pc1) o, tpc.Y(1));
                return Unit.INSTANCE;
            }

            case 8: {
                final y86 screenContext = (y86) this.firstCapture;
                final ImageUploadParams params = (ImageUploadParams) this.secondCapture;
                ((Integer) o2).getClass();
                ImageUploadViewModelHelper.screen(screenContext, params, (pc1) o, tpc.Y(1));
                return Unit.INSTANCE;
            }

            case 9: {
                // Copies each context element into the next array slot.
                final CoroutineContext[] array = (CoroutineContext[]) this.firstCapture;
                // The counter's field a is the running write position: it is read, used as the
                // index and then incremented. Starting from 0, successive calls fill slots 0, 1, 2
                // and so on. The array must be at least as long as the number of elements, or the
                // store throws ArrayIndexOutOfBoundsException.
                final wa7 byteCounter = (wa7) this.secondCapture;
                final Unit unit = (Unit) o;
                final CoroutineContext.Element element = (CoroutineContext.Element) o2;
                // Both arguments are only null-checked. The Unit argument carries no data, and all
                // progress lives in the counter.
                unit.getClass();
                element.getClass();
                array[byteCounter.a++] = element;
                return Unit.INSTANCE;
            }

            case 10: {
                final ImageSourceHolder holder = (ImageSourceHolder) this.firstCapture;
                final ImageSourceHolder2 source = (ImageSourceHolder2) this.secondCapture;
                ((Integer) o2).getClass();
                // Unlike the other forwarding cases, this one calls a method on the first capture
                // and passes the second capture as its argument.
                holder.render(source, (pc1) o, tpc.Y(1));
                return Unit.INSTANCE;
            }

            case 11: {
                final y86 screenContext = (y86) this.firstCapture;
                final ControlThemeEditLayoutScreenParams controlThemeEditLayoutScreenParams = (ControlThemeEditLayoutScreenParams) this.secondCapture;
                ((Integer) o2).getClass();
                ControlThemeEditLayoutScreenKt.screen(screenContext, controlThemeEditLayoutScreenParams, (pc1) o, tpc.Y(1));
                return Unit.INSTANCE;
            }

            case 12: {
                final y86 screenContext = (y86) this.firstCapture;
                final ControlThemeInstallPreviewScreenParams controlThemeInstallPreviewScreenParams = (ControlThemeInstallPreviewScreenParams) this.secondCapture;
                ((Integer) o2).getClass();
                CoroutineLauncherHelper.screen(screenContext, controlThemeInstallPreviewScreenParams, (pc1) o, tpc.Y(1));
                return Unit.INSTANCE;
            }

            case 13: {
                final SettingsHandle settingsHandle = (SettingsHandle) this.firstCapture;
                final Context context = (Context) this.secondCapture;
                final Function1 valueCallback = (Function1) o;
                final Function0 doneCallback = (Function0) o2;
                valueCallback.getClass();
                doneCallback.getClass();
                // context is null-checked before the input is read, so a null context throws even
                // when the input is blank.
                context.getClass();
                final String s = (String) settingsHandle.inputState.getValue();
                // Null, empty and whitespace-only input such as "  " skips the save and calls
                // doneCallback at once. Any other text launches a SettingsSaveTask on the scope
                // from yn9.a with z32.c, and that task receives both callbacks.
                if (s != null && !StringsKt.isBlank(s)) {
                    final w11 scope = yn9.a(settingsHandle);
                    final e52 dispatchers = xe2.a;
                    pc0.K(scope, z32.c, null, new SettingsSaveTask(settingsHandle, context, s, doneCallback, valueCallback, null, 4), 2);
                }
                else {
                    doneCallback.invoke();
                }
                return Unit.INSTANCE;
            }

            case 14: {
                final y86 screenContext = (y86) this.firstCapture;
                final ControlThemePreviewScreenParams controlThemePreviewScreenParams = (ControlThemePreviewScreenParams) this.secondCapture;
                ((Integer) o2).getClass();
                // This case has the same forwarding shape as cases 11 and 12, with the preview
                // params as the second capture.
                ControlThemePreviewScreenKt.screen(screenContext, controlThemePreviewScreenParams, (pc1) o, tpc.Y(1));
                return Unit.INSTANCE;
            }

            case 15: {
                final y86 screenContext = (y86) this.firstCapture;
                final ScreenSizeHolder2 screenSizeHolder = (ScreenSizeHolder2) this.secondCapture;
                ((Integer) o2).getClass();
                AdStringUtil.screen(screenContext, screenSizeHolder, (pc1) o, tpc.Y(1));
                return Unit.INSTANCE;
            }

            case 16: {
                final y86 screenContext = (y86) this.firstCapture;
                final ResourceHolder resourceHolder = (ResourceHolder) this.secondCapture;
                ((Integer) o2).getClass();
                SearchSession2.screen(screenContext, resourceHolder, (pc1) o, tpc.Y(1));
                return Unit.INSTANCE;
            }

            case 17: {
                final x71 composableLambda = (x71) this.firstCapture;
                final ArrayList list = (ArrayList) this.secondCapture;
                final pu3 searchSession = (pu3) o;
                final int flags = (Integer) o2;

                if (searchSession.Y(flags & 1, (flags & 3) != 2)) {
                    // The captured ArrayList object itself is passed as content's first argument
                    // on every pass that Y allows.
                    composableLambda.b(list, searchSession, 0);
                }
                else {
                    searchSession.b0();
                }
                return Unit.INSTANCE;
            }

            case 18: {
                final y86 screenContext = (y86) this.firstCapture;
                final FontSelection fontSelection = (FontSelection) this.secondCapture;
                ((Integer) o2).getClass();
                ToastUtils.fontSelectionScreen(screenContext, fontSelection, (pc1) o, tpc.Y(1));
                return Unit.INSTANCE;
            }

            case 19: {
                final y86 screenContext = (y86) this.firstCapture;
                final StrokeStyleHolder strokeStyleHolder = (StrokeStyleHolder) this.secondCapture;
                ((Integer) o2).getClass();
                BrushEngine.strokeScreen(screenContext, strokeStyleHolder, (pc1) o, tpc.Y(1));
                return Unit.INSTANCE;
            }

            case 20: {
                final zq8 contextMenuData = (zq8) this.firstCapture;
                final kr8 adResourceReleaser = (kr8) this.secondCapture;
                final pu3 searchSession = (pu3) o;
                final int flags = (Integer) o2;

                if (searchSession.Y(flags & 1, (flags & 3) != 2)) {
                    // The ge8 from i98.b wraps a reference to contextMenuData's data method. It is
                    // rebuilt only when g(contextMenuData) reports a change, while getValue is
                    // read on every pass.
                    final boolean dataChanged = searchSession.g(contextMenuData);
                    Object rememberedValue = searchSession.T();

                    if (dataChanged || rememberedValue == empty) {
                        rememberedValue = i98.b(new NoArgFunctionReference(0, contextMenuData, zq8.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 15));
                        searchSession.s0(rememberedValue);
                    }

                    // Case 21 calls the same v52.a with an already captured yq8. Here the yq8 is
                    // obtained through the remembered holder instead.
                    v52.a(adResourceReleaser, (yq8) ((ge8) rememberedValue).getValue(), searchSession, 0);
                }
                else {
                    searchSession.b0();
                }
                return Unit.INSTANCE;
            }

            case 21: {
                final kr8 adResourceReleaser = (kr8) this.firstCapture;
                final yq8 contextMenuState = (yq8) this.secondCapture;
                ((Integer) o2).getClass();
                v52.a(adResourceReleaser, contextMenuState, (pc1) o, tpc.Y(1));
                return Unit.INSTANCE;
            }

            case 22: {
                final ImageData imageData = (ImageData) this.firstCapture;
                final XmlElement.Picture picture = (XmlElement.Picture) this.secondCapture;
                ((Integer) o2).getClass();
                PictureElementView.picture(imageData, picture, (pc1) o, tpc.Y(1));
                return Unit.INSTANCE;
            }

            case 23: {
                final ImageSource imageSource = (ImageSource) this.firstCapture;
                // The capture is cast to a66 but held as ge8. Only getValue is used, and it is
                // read twice for the two ViewState fields.
                final ge8 intStateHolder = (a66) this.secondCapture;
                final pu3 searchSession = (pu3) o;
                final int flags = (Integer) o2;

                if (searchSession.Y(flags & 1, (flags & 3) != 2)) {
                    final StrokeStyle strokeStyle = ((ViewState) intStateHolder.getValue()).strokeStyle;
                    final StrokeParams strokeParams = ((ViewState) intStateHolder.getValue()).strokeParams;
                    // All seven callbacks follow one rule: each is rebuilt as a reference bound to
                    // imageSource when i reports a change or T returns the sentinel, and otherwise
                    // the stored one is reused. The checks run in a fixed order: width, padding,
                    // opacity, position, offset, color, finish. The width branch only inverts the
                    // test and reaches the same outcome.
                    final boolean widthStale = searchSession.i(imageSource);
                    final Object rememberedWidth = searchSession.T();
                    Object widthSetter;
                    Object receiver;
                    if (!widthStale && rememberedWidth != empty) {
                        receiver = imageSource;
                        widthSetter = rememberedWidth;
                    }
                    else {
                        receiver = imageSource;
                        widthSetter = new FunctionReferenceAdapter(1, receiver, ImageSource.class, "updateWidth", "updateWidth(F)V", 0, 12);
                        searchSession.s0(widthSetter);
                    }
                    final Function1 onWidth = (Function1) (nv4) widthSetter;
                    final boolean paddingStale = searchSession.i(receiver);
                    final Object rememberedPadding = searchSession.T();
                    Object paddingSetter;
                    if (paddingStale || rememberedPadding == empty) {
                        paddingSetter = new FunctionReferenceAdapter(1, receiver, ImageSource.class, "updatePadding", "updatePadding(F)V", 0, 13);
                        searchSession.s0(paddingSetter);
                    }
                    else {
                        paddingSetter = rememberedPadding;
                    }
                    final Function1 onPadding = (Function1) (nv4) paddingSetter;
                    final boolean opacityStale = searchSession.i(receiver);
                    final Object rememberedOpacity = searchSession.T();
                    Object opacitySetter;
                    if (opacityStale || rememberedOpacity == empty) {
                        opacitySetter = new FunctionReferenceAdapter(1, receiver, ImageSource.class, "updateOpacity", "updateOpacity(F)V", 0, 14);
                        searchSession.s0(opacitySetter);
                    }
                    else {
                        opacitySetter = rememberedOpacity;
                    }
                    final Function1 onOpacity = (Function1) (nv4) opacitySetter;
                    final boolean positionStale = searchSession.i(receiver);
                    final Object rememberedPosition = searchSession.T();
                    Object positionSetter;
                    if (positionStale || rememberedPosition == empty) {
                        positionSetter = new FunctionReferenceAdapter(1, receiver, ImageSource.class, "updatePosition", "updatePosition(F)V", 0, 15);
                        searchSession.s0(positionSetter);
                    }
                    else {
                        positionSetter = rememberedPosition;
                    }
                    final Function1 onPosition = (Function1) (nv4) positionSetter;
                    final boolean offsetStale = searchSession.i(receiver);
                    final Object rememberedOffset = searchSession.T();
                    Object offsetSetter;
                    if (offsetStale || rememberedOffset == empty) {
                        offsetSetter = new FunctionReferenceAdapter(1, receiver, ImageSource.class, "updateOffset", "updateOffset(F)V", 0, 16);
                        searchSession.s0(offsetSetter);
                    }
                    else {
                        offsetSetter = rememberedOffset;
                    }
                    final Function1 onOffset = (Function1) (nv4) offsetSetter;
                    final boolean colorStale = searchSession.i(receiver);
                    final Object rememberedColor = searchSession.T();
                    Object colorSetter;
                    if (colorStale || rememberedColor == empty) {
                        // The descriptor shows this setter takes a long (J), whereas the other
                        // five setters take a float (F).
                        colorSetter = new FunctionReferenceAdapter(1, receiver, ImageSource.class, "updateColor", "updateColor-8_81llA(J)V", 0, 17);
                        searchSession.s0(colorSetter);
                    }
                    else {
                        colorSetter = rememberedColor;
                    }
                    final Function1 onColor = (Function1) (nv4) colorSetter;
                    boolean finishStale = searchSession.i(receiver);
                    Object rememberedFinish = searchSession.T();
                    Object finishCallback;
                    if (finishStale || rememberedFinish == empty) {
                        // Unlike the six setters, the finish callback takes no argument. It is
                        // written back into rememberedFinish so the call below receives the newly
                        // created reference.
                        finishCallback = new NoArgFunctionReference(0, receiver, ImageSource.class, "onStrokeParamChangeFinished", "onStrokeParamChangeFinished()V", 0, 16);
                        searchSession.s0(finishCallback);
                        rememberedFinish = finishCallback;
                    }
                    // The two ViewState fields and all seven callbacks go in this order. Swapping
                    // two Function1 arguments would still compile but would send changes to the
                    // wrong update method.
                    BrushEngine.strokeSettings(strokeStyle, strokeParams, onWidth, onPadding, onOpacity, onPosition, onOffset, onColor, (Function0) (nv4) rememberedFinish, searchSession, 0);
                }
                else {
                    searchSession.b0();
                }
                return Unit.INSTANCE;
            }

            case 24: {
                final y86 screenContext = (y86) this.firstCapture;
                final ClickEvent clickEvent = (ClickEvent) this.secondCapture;
                ((Integer) o2).getClass();
                ListCopier.screen(screenContext, clickEvent, (pc1) o, tpc.Y(1));
                return Unit.INSTANCE;
            }

            case 25: {
                final Long value = (Long) this.firstCapture;
                final ColorPaletteHolder colorPaletteHolder = (ColorPaletteHolder) this.secondCapture;
                ((Integer) o2).getClass();
                // Cases 25 and 26 both go to ColorPalette but with different pairs: a Long with a
                // ColorPaletteHolder here, and an Integer with a Function1 in case 26.
                ColorPalette.longItem(value, colorPaletteHolder, (pc1) o, tpc.Y(1));
                return Unit.INSTANCE;
            }

            case 26: {
                final Integer value = (Integer) this.firstCapture;
                final Function1 callback = (Function1) this.secondCapture;
                ((Integer) o2).getClass();
                ColorPalette.intItem(value, callback, (pc1) o, tpc.Y(1));
                return Unit.INSTANCE;
            }

            case 27: {
                final y86 screenContext = (y86) this.firstCapture;
                final DiyScreenRequest diyScreenRequest = (DiyScreenRequest) this.secondCapture;
                ((Integer) o2).getClass();
                DiyPageUtils.screen(screenContext, diyScreenRequest, (pc1) o, tpc.Y(1));
                return Unit.INSTANCE;
            }

            case 28: {
                final ImageUploadViewModel imageUploadViewModel = (ImageUploadViewModel) this.firstCapture;
                final y86 screenContext = (y86) this.secondCapture;
                ((Integer) o2).getClass();
                // The capture order is reversed here, with the view model first and the screen
                // context second.
                CustomizeCopierHelper.uploadScreen(imageUploadViewModel, screenContext, (pc1) o, tpc.Y(1));
                return Unit.INSTANCE;
            }
            // This case is reached for any caseId outside 0 to 28, so such an instance must carry
            // a ToastRequest and a Function0.
            default: {
                final ToastRequest toastRequest = (ToastRequest) this.firstCapture;
                final Function0 callback = (Function0) this.secondCapture;
                ((Integer) o2).getClass();
                ToastUtils.requestContent(toastRequest, callback, (pc1) o, tpc.Y(1));
                return Unit.INSTANCE;
            }

        }
    }
}
