/*
 * Packs several zero-argument callbacks into one Function0, where switchId picks the branch and
 * each branch acts on the receiver held by the function-reference base class. The branches dismiss
 * a redeem screen, log a click and launch a photo picker, build a default-argument array for a
 * reflected callable, run a database handle's close hook, enqueue catalog syncs, and start a
 * refresh for the selected theme, wallpaper or widget entry. Case 2 returns the argument array and
 * every other case returns Unit.
 */
package unnamed;

import com.dalsaren.worldroid.widget.entity.widget.BigWidget;
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionInvoker2 extends FunctionReferenceBase implements Function0 {
    /**
     * Values 0 to 9 have their own case, and any other value runs the default branch.
     */
    public final int switchId;

    /**
     * The receiver passed here is what invoke casts in each case. Its class must match what the
     * chosen switchId expects, or the cast throws ClassCastException.
     */
    public ActionInvoker2(int arity, Object receiver, Class owner, String name, String signature, int flags, int switchId) {
        super(arity, flags, owner, receiver, name, signature);
        this.switchId = switchId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                HomeScreenViewModel homeScreenViewModel = (HomeScreenViewModel) this.receiver;
                // Dismisses only while the Redeem screen is current and the timer state is not
                // active; otherwise nothing happens.
                if (homeScreenViewModel.currentScreen.getValue() == ScreenType.Redeem && !((UiState) homeScreenViewModel.timerState.getValue()).active) {
                    homeScreenViewModel.dismissScreen(false);
                }
                return Unit.INSTANCE;
            case 1:
                PhotoPickAction photoPickAction = (PhotoPickAction) this.receiver;
                // This call, and the same call in later cases, only forces a NullPointerException
                // when the receiver is null.
                photoPickAction.getClass();
                AnalyticsClient analyticsClient = AnalyticsEventLogger.client;
                String screenName = photoPickAction.screen.name;
                BigWidget bigWidget = (BigWidget) photoPickAction.widgetState.getValue();
                WidgetModel widgetEntity;
                WidgetSizeType sizeType;
                String sizeName;
                // The size name stays null when there is no widget, no widget entity or no size
                // type, because each test short-circuits the chain.
                if (bigWidget != null && (widgetEntity = bigWidget.getWidgetEntity()) != null
                        && (sizeType = widgetEntity.getSizeType()) != null) {
                    sizeName = sizeType.name();
                } else {
                    sizeName = null;
                }
                // The click is logged before the picker is launched, so it is recorded even when
                // the launch fails.
                AnalyticsEventLogger.logEvent("c000_widgetview_cli", "photo", sizeName, screenName, null, photoPickAction.source, null, null, null, 464);
                // A launch failure is printed and shown as a toast instead of propagating, so the
                // callback still returns Unit.
                try {
                    photoPickAction.launcher.launch(ComposeSurface.pickImageRequest(), null);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Animator2.showToast(com.dalsaren.worldroid.R.string.open_album_failed);
                }
                return Unit.INSTANCE;
            case 2: {
                // Builds an argument array for calling the reflected function with its defaults.
                // It has one slot per parameter, one more when the function is suspend, then one
                // int mask per 32 value or context parameters, and one final slot.
                ReflectCallable callable = (ReflectFunction) this.receiver;
                callable.getClass();
                List parameters = callable.getParameters();
                int size = parameters.size();
                // A suspend function gets one slot beyond its parameter count.
                int argumentCount = (callable.isSuspend() ? 1 : 0) + size;
                int valueCount;
                if (parameters.isEmpty()) {
                    valueCount = 0;
                } else {
                    Iterator it = parameters.iterator();
                    valueCount = 0;
                    while (it.hasNext()) {
                        ReflectParameter parameter = (ReflectParameter) it.next();
                        // Only VALUE and CONTEXT parameters count toward the masks. If the count
                        // wraps negative, the overflow helper throws.
                        if ((parameter.getKind() == ParameterKind.VALUE || parameter.getKind() == ParameterKind.CONTEXT) && ++valueCount < 0) {
                            ListUtils2.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // Adding 31 before dividing by 32 rounds up: 0 counted parameters give 0 masks, 1
                // to 32 give 1, and 33 give 2.
                valueCount += 31;
                int maskCount = valueCount / 32;
                // Example: a non-suspend function with 3 parameters, 2 of them value parameters,
                // gets 3 + 1 + 1 = 5 slots. Slot 4 is never written and stays null.
                Object[] objArr = new Object[argumentCount + maskCount + 1];
                for (ReflectParameter parameter : (List<ReflectParameter>) parameters) {
                    // An optional parameter whose type is not inline gets the default value of its
                    // Java type at its own index. Parameters handled by neither branch leave their
                    // slot null.
                    if (parameter.isOptional() && !TypeDefaults.isInlineType(parameter.getType())) {
                        int index = parameter.getIndex();
                        ReflectType type = parameter.getType();
                        type.getClass();
                        Type javaType;
                        // The Java type comes from the type's own provider when it has one that
                        // returns non-null; otherwise it is computed from the Kotlin type.
                        if (type instanceof AbstractReflectType) {
                            TypeProvider provider = ((AbstractReflectType) type).javaTypeProvider;
                            if (provider != null) {
                                javaType = (Type) provider.invoke();
                            } else {
                                javaType = null;
                            }
                            if (javaType == null) {
                                javaType = WidgetCompiler.toJavaType(type, false);
                            }
                        } else {
                            javaType = WidgetCompiler.toJavaType(type, false);
                        }
                        objArr[index] = TypeDefaults.defaultValueOf(javaType);
                        continue;
                    }
                    // Reached only by parameters the branch above skipped. A vararg gets an empty
                    // array of its erased class's component type, and an erasure that is not an
                    // array throws ReflectionError.
                    if (parameter.isVararg()) {
                        int index = parameter.getIndex();
                        Class arrayClass = WidgetUtils6.toJavaClass(Visitor.erasure(parameter.getType()));
                        if (!arrayClass.isArray()) {
                            throw new ReflectionError("Cannot instantiate the default empty array of type " + arrayClass.getSimpleName() + ", because it is not an array type");
                        }
                        Object emptyArray = Array.newInstance(arrayClass.getComponentType(), 0);
                        emptyArray.getClass();
                        objArr[index] = emptyArray;
                    }
                }
                // Each mask slot starts at boxed 0, with no bits set.
                for (int i = 0; i < maskCount; i++) {
                    objArr[argumentCount + i] = 0;
                }
                return objArr;
            }
            case 3:
                RoomDatabaseHandle._access$onClosed((RoomDatabaseHandle) this.receiver);
                return Unit.INSTANCE;
            case 4:
                ((WallpaperPackViewModel) this.receiver).getClass();
                CatalogSyncer themeSyncer = CatalogSyncer.INSTANCE;
                // Cases 4, 6 and 8 only enqueue a sync of the theme, wallpaper or widget cache.
                // Their receiver is checked for null and not otherwise used.
                CatalogSyncer.enqueue(CacheType.THEME);
                return Unit.INSTANCE;
            case 5:
                WallpaperPackViewModel wallpaperPackViewModel = (WallpaperPackViewModel) this.receiver;
                MutableStateFlow mutableStateFlow = wallpaperPackViewModel.selectedItemState;
                // A refresh starts only while no selection is recorded. The state is set from null
                // to the theme id, then a PageRefreshTask for that id is launched in the view
                // model's scope.
                if (mutableStateFlow.getValue() == null) {
                    Object value = wallpaperPackViewModel.uiState.getValue();
                    LoadedUiState loadedUiState = null;
                    // Only a LoadedUiState carries groups, so any other UI state skips the
                    // refresh.
                    LoadedUiState loadedUiState2 = value instanceof LoadedUiState ? (LoadedUiState) value : null;
                    if (loadedUiState2 != null) {
                        loadedUiState = loadedUiState2;
                    }
                    if (loadedUiState != null) {
                        // A null group or a null item ends the case without a refresh.
                        ThemeMenuInfo themeMenuInfo = (ThemeMenuInfo) CollectionsKt.I(((Number) wallpaperPackViewModel.groupIndex.getValue()).intValue(), (List) loadedUiState.groups);
                        if (themeMenuInfo != null) {
                            ThemeInfoWithAds themeInfoWithAds = (ThemeInfoWithAds) CollectionsKt.I(((Number) wallpaperPackViewModel.itemIndex.getValue()).intValue(), themeMenuInfo.tabs);
                            if (themeInfoWithAds != null) {
                                long themeId = themeInfoWithAds.id;
                                mutableStateFlow.compareAndSet(null, themeId);
                                WidgetUiUtils.launch(ViewModelScopes.scopeOf(wallpaperPackViewModel), null, null, new PageRefreshTask(themeId, wallpaperPackViewModel, null, 8), 3);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 6:
                ((CatalogViewModel) this.receiver).getClass();
                CatalogSyncer wallpaperSyncer = CatalogSyncer.INSTANCE;
                CatalogSyncer.enqueue(CacheType.WALLPAPER);
                return Unit.INSTANCE;
            case 7:
                CatalogViewModel catalogViewModel = (CatalogViewModel) this.receiver;
                MutableStateFlow mutableStateFlow2 = catalogViewModel.menuState;
                // Follows the same claim-then-launch steps as case 5, using menuState as the
                // claimed slot and the selected index into the item list.
                if (mutableStateFlow2.getValue() == null) {
                    CatalogItem catalogItem = (CatalogItem) CollectionsKt.I(((Number) catalogViewModel.selectedIndexState.getValue()).intValue(), (List) catalogViewModel.itemsState.getValue());
                    if (catalogItem != null) {
                        long wallpaperId = catalogItem.id;
                        mutableStateFlow2.compareAndSet(null, wallpaperId);
                        WidgetUiUtils.launch(ViewModelScopes.scopeOf(catalogViewModel), null, null, new PageRefreshTask(wallpaperId, catalogViewModel, null, 9), 3);
                    }
                }
                return Unit.INSTANCE;
            case 8:
                ((FilterTabsViewModel) this.receiver).getClass();
                CatalogSyncer widgetSyncer = CatalogSyncer.INSTANCE;
                CatalogSyncer.enqueue(CacheType.WIDGET);
                return Unit.INSTANCE;
            case 9:
                FilterTabsViewModel filterTabsViewModel = (FilterTabsViewModel) this.receiver;
                MutableStateFlow mutableStateFlow3 = filterTabsViewModel.pendingDelete;
                // Follows the same steps for widget tabs, where pendingDelete receives the
                // selected widget id before the task is launched.
                if (mutableStateFlow3.getValue() == null) {
                    WidgetModule widgetModule = (WidgetModule) CollectionsKt.I(((Number) filterTabsViewModel.selectedIndex.getValue()).intValue(), (List) filterTabsViewModel.tabsState.getValue());
                    if (widgetModule != null) {
                        long widgetId = widgetModule.id;
                        mutableStateFlow3.compareAndSet(null, widgetId);
                        WidgetUiUtils.launch(ViewModelScopes.scopeOf(filterTabsViewModel), null, null, new PageRefreshTask(widgetId, filterTabsViewModel, null, 10), 3);
                    }
                }
                return Unit.INSTANCE;
            // Any switchId below 0 or above 9 lands here.
            default:
                ((HomeScreenViewModel) this.receiver).getClass();
                HomeScreenViewModel.selectControlThemeMenu();
                return Unit.INSTANCE;
        }
    }
}
