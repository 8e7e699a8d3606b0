/*
 * Builds the widget editing tab and its helpers directly against the composer object. The
 * composable functions compute a dirty bit set from their arguments, then either run or skip their
 * body, and when the composer gives a scope they register a restart lambda holding the same
 * arguments. WidgetTabContent is the main entry. It turns the incoming StickerRequest into an
 * action, an entry type, a source string and a tab id, obtains a WidgetEditViewModel, collects the
 * model's flows into state, keys several effect blocks on them and hands everything to two content
 * lambdas. openSearchOrHome and launchWidgetLoad are plain helpers for leaving the screen and for
 * starting a load in the scope taken from the model, and extractTabId picks the tab id out of a
 * request.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModel;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.widget.entity.widget.BigWidget;
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class WidgetScreenKt {
    /**
     * Calling getClass on modifier and onClick makes a null argument fail with
     * NullPointerException before the composer is touched.
     */
    public static final void EditBottomBar(it5 modifier, int maskRes, int labelRes, Function0 onClick, g91 composer, int changed) {
        modifier.getClass();
        onClick.getClass();
        fp3 composerImpl = (fp3) composer;
        composerImpl.k0(1874954593);
        // Each checked argument adds one of two bits, chosen by the composer check on it: modifier
        // adds 4 or 2, labelRes adds 2048 or 1024, and onClick adds 16384 or 8192, while 0xb0 is
        // always set. For example, an onClick whose check returns true contributes 16384.
        int dirty = changed | (composerImpl.g(modifier) ? 4 : 2) | 0xb0 | (composerImpl.e(labelRes) ? 2048 : 1024)
                | (composerImpl.i(onClick) ? 16384 : 8192);
        // The mask 0x2493 keeps bits 0, 1, 4, 7, 10 and 13. The second argument is false only when
        // the masked value is exactly 9362 (0x2492), that is, when bit 0 is clear and the other
        // five bits are all set. When Y returns false the whole body is skipped and only b0 runs.
        if (composerImpl.Y(dirty & 1, (dirty & 0x2493) != 9362)) {
            composerImpl.d0();
            int dirtyWithoutMask;
            // The caller's maskRes is kept only when bit 0 of changed is set and E() returns
            // false. On every other pass it is overwritten with the default mask. In both branches
            // bits 7 to 9 (0x380) are cleared from the flags passed on.
            if ((changed & 1) != 0 && !composerImpl.E()) {
                composerImpl.b0();
                dirtyWithoutMask = dirty & ~0x380;
            } else {
                dirtyWithoutMask = dirty & ~0x380;
                // Default background mask
                maskRes = R.drawable.ic_edit_bottom_mask;
            }
            composerImpl.s();
            it5 boxModifier = nw7.e(nw7.c(modifier, 1.0F), 128.0F);
            qk5 measurePolicy = s90.c(jg5.w0, false);
            int hashCode = Long.hashCode(composerImpl.T);
            ni6 localMap = composerImpl.m();
            it5 materialized = fp4.N(composerImpl, boxModifier);
            y81.k.getClass();
            ea1 factory = x81.b;
            composerImpl.m0();
            // When S is set, a node is made through l with the factory x81.b; otherwise v0 runs.
            // Either way the rv calls that follow pair the measure policy, local map, hash and
            // materialized modifier with their x81 keys.
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.v0();
            }
            rv.b0(composerImpl, measurePolicy, x81.e);
            rv.b0(composerImpl, localMap, x81.d);
            rv.b0(composerImpl, hashCode, x81.f);
            rv.Z(composerImpl, x81.g);
            rv.b0(composerImpl, materialized, x81.c);
            // The image painter comes from d2a.U with maskRes, so it shows the default mask unless
            // the caller's value survived the branch above.
            cx1.h(d2a.U(maskRes, composerImpl, 0), "", nw7.c, null, af1.g, 0.0F, null, composerImpl, 25016, 104);
            cs2 localColors = o01.a;
            md0 buttonColors = new md0(((m01) composerImpl.k(localColors)).b, ((m01) composerImpl.k(localColors)).a,
                    ((m01) composerImpl.k(localColors)).g, ((m01) composerImpl.k(localColors)).a);
            // The button's flags take dirty >> 12 & 0xe. A true onClick check (16384) gives 4, a
            // false one (8192) gives 2, and the labelRes bits shift out to 0. That value is OR'd
            // with 0x30c00030.
            db6.d(onClick, nw7.c(eo.H(ft5.d, 35.0F, 0.0F, 2), 1.0F), false, null, buttonColors, null, eo.e(0.0F, 15.0F, 1),
                    pu9.W(2066424889, new ButtonLambda(labelRes, 4), composerImpl), composerImpl,
                    dirtyWithoutMask >> 12 & 0xe | 0x30c00030, 364);
            composerImpl.r(true);
        } else {
            composerImpl.b0();
        }
        // The restart lambda receives the original changed value rather than the computed dirty
        // bits, and maskRes as it stands after any default assignment.
        i07 scope = composerImpl.w();
        if (scope != null) {
            scope.d = new EditBottomBarLambda(modifier, maskRes, labelRes, onClick, changed);
        }
    }

    /**
     * The dialog is built through mo.i only while visible is true. When visible is false, only i0
     * with a different key and r(false) run, so no content is emitted.
     */
    public static final void ConfirmSheet(boolean visible, Function0 onDismiss, Function0 primaryAction, Function0 secondaryAction, g91 composer, int changed) {
        onDismiss.getClass();
        primaryAction.getClass();
        secondaryAction.getClass();
        fp3 composerImpl = (fp3) composer;
        composerImpl.k0(-1872892796);
        // The bits are: visible 4 or 2, onDismiss 32 or 16, primaryAction 256 or 128, and
        // secondaryAction 2048 or 1024. The check below compares the 0x493 mask with 1170 (0x492)
        // in the same way as the bottom bar does.
        int dirty = (composerImpl.h(visible) ? 4 : 2) | changed | (composerImpl.i(onDismiss) ? 32 : 16)
                | (composerImpl.i(primaryAction) ? 256 : 128) | (composerImpl.i(secondaryAction) ? 2048 : 1024);
        if (composerImpl.Y(dirty & 1, (dirty & 0x493) != 1170)) {
            if (visible) {
                composerImpl.i0(571126433);
                // The dismiss wrapper is cached in the composer slot. It is rebuilt only when the
                // onDismiss bits read 32 or the slot still holds the f91.a marker. For example, a
                // check that adds 16, with no bits from changed in that slot, reuses the cached
                // wrapper.
                boolean dismissChanged = (dirty & 0x70) == 32;
                Object dismissRequest = composerImpl.T();
                if (dismissChanged || dismissRequest == f91.a) {
                    dismissRequest = new ConfirmSheetLambda(19, onDismiss);
                    composerImpl.s0(dismissRequest);
                }
                mo.i((Function0) dismissRequest, new w92(3),
                        pu9.W(-1779203950, new ConfirmSheetContent(primaryAction, secondaryAction, 2), composerImpl),
                        composerImpl, 432);
                composerImpl.r(false);
            } else {
                composerImpl.i0(574936798);
                composerImpl.r(false);
            }
        } else {
            composerImpl.b0();
        }
        i07 scope = composerImpl.w();
        if (scope != null) {
            scope.d = new ConfirmSheetRestart(visible, onDismiss, primaryAction, secondaryAction, changed);
        }
    }

    /**
     * navController must be non-null. request may be null, in which case no action, entry type or
     * tab id is derived from it.
     */
    public static final void WidgetTabContent(c16 navController, StickerRequest request, boolean standalone, g91 composer, int changed) {
        navController.getClass();
        fp3 composerImpl = (fp3) composer;
        composerImpl.k0(670075727);
        int dirty = changed | (composerImpl.i(navController) ? 4 : 2) | (composerImpl.g(request) ? 32 : 16)
                | (composerImpl.h(standalone) ? 256 : 128);
        if (composerImpl.Y(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            // Unknown action names fall back to the home widgets tab
            EditAction action;
            // A null request or a null action name leaves action null. This differs from the
            // homeWidgets fallback, which applies only to names that fail to parse.
            if (request != null) {
                String actionName = request.action;
                if (actionName != null) {
                    try {
                        action = EditAction.valueOf(actionName);
                    } catch (Exception e) {
                        action = EditAction.homeWidgets;
                    }
                } else {
                    action = null;
                }
            } else {
                action = null;
            }
            int mapping;
            // mapping is -1 when there is no action; otherwise it is the switch-map entry for the
            // action's ordinal. Only 1 and 5 produce an entry type below, and every other value
            // leaves it null.
            if (action == null) {
                mapping = -1;
            } else {
                mapping = EditActionSwitchMap.$SwitchMap$unnamed$EditAction[action.ordinal()];
            }
            EntryType entryType;
            if (mapping != 1) {
                if (mapping != 5) {
                    entryType = null;
                } else {
                    entryType = EntryType.ENTER_SEARCH;
                }
            } else {
                entryType = EntryType.ENTER_HOME_WIDGET;
            }
            // resolve runs only for a non-null entry type, and fromSearch compares the unresolved
            // value.
            EntryType resolvedEntryType = entryType != null ? EntryTypeUtils.resolve(entryType) : null;
            boolean fromSearch = entryType == EntryType.ENTER_SEARCH;
            boolean homeOrSearch;
            // For a non-search entry the action name is parsed again in the same way. homeOrSearch
            // is therefore true for homeWidgets and for any unparseable name, which falls back to
            // homeWidgets. For example, the action "xyz" gives true, while a null request gives
            // false.
            if (!fromSearch) {
                EditAction currentAction;
                if (request != null) {
                    String actionName = request.action;
                    if (actionName != null) {
                        try {
                            currentAction = EditAction.valueOf(actionName);
                        } catch (Exception e) {
                            currentAction = EditAction.homeWidgets;
                        }
                    } else {
                        currentAction = null;
                    }
                } else {
                    currentAction = null;
                }
                homeOrSearch = currentAction == EditAction.homeWidgets;
            } else {
                homeOrSearch = true;
            }
            String source = fromSearch ? "search" : "widget_tab";
            Long tabId;
            // extractTabId requires a non-null request and a non-null action, which this guard
            // ensures.
            if (request != null && request.action != null) {
                tabId = extractTabId(request);
            } else {
                tabId = null;
            }
            // The coroutine scope is created only while the slot holds the f91.a marker, then
            // stored and reused on later passes.
            Object scopeValue = composerImpl.T();
            n89 empty = f91.a;
            if (scopeValue == empty) {
                scopeValue = my9.w(kotlin.coroutines.g.d, composerImpl);
                composerImpl.s0(scopeValue);
            }
            ho1 coroutineScope = (ho1) scopeValue;
            composerImpl.j0(1890788296);
            // Without a store owner, kx.m receives the message and the function returns before the
            // view model, the effects or the restart scope are set up.
            ee9 owner = ja5.a(composerImpl);
            if (owner == null) {
                kx.m("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            g04 factory = qzb.q(owner, composerImpl);
            composerImpl.j0(1729797275);
            // Extras are taken from the owner when it is a cz3; otherwise yo1.b is used.
            zo1 extras = owner instanceof cz3 ? ((cz3) owner).e() : yo1.b;
            ViewModel viewModel = bs9.X(WidgetEditViewModel.class, owner, factory, extras, composerImpl);
            composerImpl.r(false);
            composerImpl.r(false);
            WidgetEditViewModel model = (WidgetEditViewModel) viewModel;
            ey5 categoryState = jk7.q(model.categoryState, composerImpl, 0);
            ey5 loadState = jk7.q(model.loadState, composerImpl, 0);
            ey5 uiState = jk7.q(model.uiStateFlow, composerImpl, 0);
            ey5 loadedInfo = jk7.q(model.loadedInfo, composerImpl, 0);
            BigWidget value = (BigWidget) loadedInfo.getValue();
            WidgetModel widgetEntity;
            String id;
            // id stays null while no widget is loaded or while the loaded widget has no entity, so
            // the save effect is keyed on null until an entity arrives.
            if (value != null && (widgetEntity = value.getWidgetEntity()) != null) {
                id = widgetEntity.getId();
            } else {
                id = null;
            }
            boolean infoChanged = composerImpl.g(loadedInfo);
            // requestBits == 32 means request's check added 32 rather than 16. That term is reused
            // in the keys of the save, entry and request effects.
            int requestBits = dirty & 0x70;
            // Each effect block is rebuilt when any of its key checks is true or when its slot is
            // still empty, and is stored back into the slot. This block is then handed to my9.l
            // with the widget id as its key.
            boolean saveKeysChanged = infoChanged | requestBits == 32 | composerImpl.i(model) | composerImpl.g(tabId);
            Object saveEffect = composerImpl.T();
            if (saveKeysChanged || saveEffect == empty) {
                saveEffect = new WidgetSaveCoroutine(request, model, tabId, loadedInfo, null, 12);
                composerImpl.s0(saveEffect);
            }
            my9.l(composerImpl, id, (Function2) saveEffect);
            Unit unit = Unit.INSTANCE;
            boolean entryKeysChanged = composerImpl.h(homeOrSearch) | composerImpl.i(model) | requestBits == 32
                    | composerImpl.g(source) | composerImpl.g(tabId);
            Object entryEffect = composerImpl.T();
            if (entryKeysChanged || entryEffect == empty) {
                entryEffect = new AudioProfile(homeOrSearch, model, request, source, tabId, null);
                composerImpl.s0(entryEffect);
            }
            // The entry, navigation and request effects all use the constant Unit as their my9.l
            // key, so only their key checks decide when a new block object is built.
            my9.l(composerImpl, unit, (Function2) entryEffect);
            ey5 navigationState = jk7.q(model.navigationEvents, composerImpl, 0);
            ey5 dialogState = jk7.q(model.dialogState, composerImpl, 0);
            // EntryReporter.ReportEntry is called only when an entry type exists. It receives the
            // request's info label, or null when the request or its info is missing.
            if (entryType == null) {
                composerImpl.i0(-779600329);
                composerImpl.r(false);
            } else {
                composerImpl.i0(-779600328);
                RequestInfo info;
                String label;
                if (request != null && (info = request.info) != null) {
                    label = info.label;
                } else {
                    label = null;
                }
                EntryReporter.ReportEntry(false, entryType, label, composerImpl, 0);
                composerImpl.r(false);
            }
            boolean navigationKeysChanged = composerImpl.i(model) | composerImpl.i(navController) | composerImpl.g(navigationState);
            Object navigationEffect = composerImpl.T();
            if (navigationKeysChanged || navigationEffect == empty) {
                navigationEffect = new AppCoroutineBlock(model, navController, navigationState, null, 28);
                composerImpl.s0(navigationEffect);
            }
            my9.l(composerImpl, unit, (Function2) navigationEffect);
            boolean requestKeysChanged = composerImpl.i(model) | requestBits == 32;
            Object requestEffect = composerImpl.T();
            if (requestKeysChanged || requestEffect == empty) {
                requestEffect = new RequestEffectCoroutine(model, request, null, 6);
                composerImpl.s0(requestEffect);
            }
            my9.l(composerImpl, unit, (Function2) requestEffect);
            // lifecycle is null when the nav controller has no current entry. Both lifecycle and
            // the boxed hasWidget flag are passed to my9.n as keys.
            j06 backStackEntry = navController.g();
            bf7 lifecycle;
            if (backStackEntry != null) {
                lifecycle = backStackEntry.c();
            } else {
                lifecycle = null;
            }
            boolean hasWidget = (BigWidget) loadedInfo.getValue() != null;
            Boolean hasWidgetKey = hasWidget;
            boolean lifecycleKeysChanged = composerImpl.i(lifecycle) | composerImpl.h(hasWidget) | composerImpl.i(model);
            Object lifecycleEffect = composerImpl.T();
            if (lifecycleKeysChanged || lifecycleEffect == empty) {
                lifecycleEffect = new WidgetResultContinuation(lifecycle, hasWidget, model, null);
                composerImpl.s0(lifecycleEffect);
            }
            my9.n(lifecycle, hasWidgetKey, (Function2) lifecycleEffect, composerImpl);
            View view = (View) composerImpl.k(AndroidCompositionLocals_androidKt.f);
            uf3 focusManager = (uf3) composerImpl.k(ia1.i);
            e08 keyboardController = (e08) composerImpl.k(ia1.q);
            // flagState is created once as a state holding FALSE. It is shared by the view effect
            // and the second content lambda.
            Object flagValue = composerImpl.T();
            if (flagValue == empty) {
                flagValue = uu8.e0(Boolean.FALSE);
                composerImpl.s0(flagValue);
            }
            ey5 flagState = (ey5) flagValue;
            boolean viewKeysChanged = composerImpl.i(view) | composerImpl.g(keyboardController) | composerImpl.i(focusManager);
            Object viewEffect = composerImpl.T();
            if (viewKeysChanged || viewEffect == empty) {
                viewEffect = new WidgetDispatchBlock(view, flagState, keyboardController, focusManager, 14);
                composerImpl.s0(viewEffect);
            }
            // my9.h is keyed on the view and gets the block built from the view, flagState, the
            // keyboard controller and the focus manager.
            my9.h(view, (Function1) viewEffect, composerImpl);
            ey5 promptState = jk7.q(model.promptState, composerImpl, 0);
            // jk7.d receives two content lambdas. The first holds the category, load and widget
            // state plus the navigation inputs. The second also holds the ui, prompt, dialog and
            // navigation state, the context, the coroutine scope, the flag, homeOrSearch and
            // source.
            jk7.d(d2a.X(),
                    pu9.W(396018451, new WidgetTabBlock(categoryState, loadState, loadedInfo, request, model, tabId, standalone,
                            navController, resolvedEntryType, fromSearch), composerImpl),
                    null, null, null, 0, 0L, 0L, null,
                    pu9.W(440096286,
                    new WidgetTabBlock2(loadedInfo, request, model, tabId, standalone, navController, resolvedEntryType, fromSearch,
                            uiState, context, coroutineScope, flagState, homeOrSearch, source, promptState, dialogState,
                            navigationState), composerImpl), composerImpl,
                    805306416, 508);
        } else {
            composerImpl.b0();
        }
        i07 scope = composerImpl.w();
        if (scope != null) {
            scope.d = new WidgetTabContentLambda(navController, request, standalone, changed);
        }
    }

    /**
     * A standalone screen never shows the interstitial. It calls q() and navigates to "home" only
     * when q() returns false.
     */
    public static final void openSearchOrHome(boolean standalone, c16 navController, EntryType entryType, WidgetEditViewModel model, boolean fromSearch) {
        if (standalone) {
            if (!navController.q()) {
                c16.o(navController, "home", null, 6);
            }
            return;
        }
        // An interstitial is shown on leave unless the state is InSubscribe
        if (entryType != null && model.subscribeState != LoadState2.InSubscribe) {
            AdStyleManager adStyleManager = AdStyleManager.INSTANCE;
            // When shouldShowAd agrees, the placement is "search_cp" for a search entry and
            // "home_cp" otherwise, and show receives a ClickHandler built on navController. The
            // method then returns without calling q() itself.
            if (AdStyleManager.shouldShowAd(entryType)) {
                InterstitialAdManager adManager = InterstitialAdManager.INSTANCE;
                InterstitialAdManager.show(fromSearch ? "search_cp" : "home_cp", model.adScene, new ClickHandler(navController, 25));
                return;
            }
        }
        // This point is reached when there is no entry type, when the state is InSubscribe, or
        // when no ad is due. The result of q() is ignored here.
        navController.q();
    }

    /**
     * Builds a navigation callback and a load callback, then starts WidgetSaveCoroutine2 with
     * force in the scope from xd9.a(model) using b02.i. The method returns right away, and the
     * work runs in that coroutine.
     */
    public static final void launchWidgetLoad(WidgetEditViewModel model, c16 navController, ho1 coroutineScope, boolean force) {
        NavigationCallback onNavigate = new NavigationCallback(navController, 6);
        WidgetLoadLambda onLoaded = new WidgetLoadLambda(coroutineScope, navController, 0);
        my0 viewModelScope = xd9.a(model);
        g12 dispatchers = db2.a;
        cx1.K(viewModelScope, b02.i, null, new WidgetSaveCoroutine2(model, force, onNavigate, onLoaded, null), 2);
    }

    /**
     * Emits one node with the nw7.c modifier and no children. Since there is no other argument to
     * compare, Y's second argument is simply changed != 0.
     */
    public static final void EmptyPlaceholder(int changed, g91 composer) {
        fp3 composerImpl = (fp3) composer;
        composerImpl.k0(285464374);
        if (composerImpl.Y(changed & 1, changed != 0)) {
            ka3 fillModifier = nw7.c;
            qk5 measurePolicy = s90.c(jg5.w0, false);
            int hashCode = Long.hashCode(composerImpl.T);
            ni6 localMap = composerImpl.m();
            it5 materialized = fp4.N(composerImpl, fillModifier);
            y81.k.getClass();
            ea1 factory = x81.b;
            composerImpl.m0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.v0();
            }
            rv.b0(composerImpl, measurePolicy, x81.e);
            rv.b0(composerImpl, localMap, x81.d);
            rv.b0(composerImpl, hashCode, x81.f);
            rv.Z(composerImpl, x81.g);
            rv.b0(composerImpl, materialized, x81.c);
            composerImpl.r(true);
        } else {
            composerImpl.b0();
        }
        i07 scope = composerImpl.w();
        if (scope != null) {
            // The restart lambda keeps changed together with the constant 15.
            scope.d = new EmptyPlaceholderLambda(changed, 15);
        }
    }

    /**
     * request and its action must be non-null, because getClass on either throws
     * NullPointerException. Ordinals 0 and 3 return the info tab id, or null when info is missing.
     * Ordinals 1, 2 and 4 return null, and any other ordinal calls hq2.e() and then returns null.
     */
    public static final Long extractTabId(StickerRequest request) {
        Long l;
        request.getClass();
        String actionName = request.action;
        actionName.getClass();
        EditAction mv;
        try {
            mv = EditAction.valueOf(actionName);
        } catch (Exception e) {
            mv = EditAction.homeWidgets;
        }
        switch (mv.ordinal()) {
            case 1:
            case 2:
                l = null;
                break;
            case 3:
            case 0:
                RequestInfo info = request.info;
                if (info != null) {
                    l = info.tabId;
                    break;
                } else {
                    l = null;
                    break;
                }
            case 4:
                l = null;
                break;
            default:
                hq2.e();
                l = null;
                break;
        }
        return l;
    }
}
