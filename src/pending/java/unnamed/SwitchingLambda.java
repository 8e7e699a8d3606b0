/*
 * One callable class that carries many zero-argument actions, chosen by lambdaIndex and applied to
 * the bound receiver. The actions fall into a few groups: analytics plus album launch, reflective
 * argument-array building, small state updates, directory reloads, selection of the current item,
 * and retry handling for three catalog types. The retry actions create further instances of this
 * class with other indices, so the cases point at one another; for example, case 5 builds an
 * instance for case 8. Every action except case 1 returns Unit.
 */
package unnamed;

import com.dalsaren.worldroid.widget.entity.widget.BigWidget;
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.text.modifiers.SelectionController;

public final class SwitchingLambda extends BoundCallable implements Function0 {
    /**
     * Selects the action run by invoke. Any index without its own case, including 19, runs the
     * default branch.
     */
    public final int lambdaIndex;

    public SwitchingLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int index) {
        super(arity, flags, owner, receiver, name, signature);
        this.lambdaIndex = index;
    }

    @Override
    public final Object invoke() {
        // Wherever a case makes a bare getClass() call, a null receiver throws
        // NullPointerException before any work is done.
        switch (lambdaIndex) {
            case 0: {
                // Logs a tracking event that carries the widget's size type name before opening
                // the album picker. The name stays null when no widget or widget entity is loaded.
                WidgetViewModel deleteHandler = (WidgetViewModel) this.receiver;
                deleteHandler.getClass();
                AnalyticsHolder analyticsHolder = AnalyticsTracker.holder;
                String screenName = deleteHandler.page.screenName;

                WidgetModel widgetInfo;

                SizeType sizeType;
                String value = null;
                BigWidget bigWidget = (BigWidget) deleteHandler.widgetState.getValue();
                if (bigWidget != null && (widgetInfo = bigWidget.getWidgetEntity()) != null) {
                    sizeType = widgetInfo.getSizeType();
                } else {
                    sizeType = null;
                }
                if (sizeType != null) {
                    value = sizeType.name();
                }
                AnalyticsTracker.track("c000_widgetview_cli", "photo", value, screenName, null, deleteHandler.trackingExtra, null, null, null, 464);

                // A launch failure is caught, printed and shown to the user as a toast instead of
                // propagating.
                try {
                    deleteHandler.albumLauncher.launch(ForwardingBase.albumPickInput(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(com.dalsaren.worldroid.R.string.open_album_failed);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Builds an argument array with one slot per parameter, an extra slot when the
                // callable is suspending, the mask slots, and one trailing slot left null.
                ReflectCallable baseType = (ReflectCallableImpl) this.receiver;
                baseType.getClass();
                List fields = baseType.parameters();
                int size = fields.size();
                // mask counts every parameter slot plus one for a suspending callable, and it is
                // also the index of the first mask slot.
                int mask = (baseType.isSuspend() ? 1 : 0) + size;
                Iterable nullableFields = (Iterable) fields;
                int nullableCount;
                // An empty collection skips the loop and counts zero.
                if (nullableFields instanceof Collection && ((Collection) nullableFields).isEmpty()) {
                    nullableCount = 0;
                } else {
                    nullableCount = 0;
                    for (ReflectParameter field : (Iterable<ReflectParameter>) nullableFields) {
                        // Only VALUE and CONTEXT parameters are counted. The overflow check throws
                        // rather than let the count wrap negative.
                        if ((field.kind() == ParameterKind.VALUE || field.kind() == ParameterKind.CONTEXT) && ++nullableCount < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
                // one mask slot per 32 value parameters
                nullableCount += 31;
                int aux = nullableCount / 32;
                // Example: three value parameters and no suspend give mask 3, aux (3+31)/32 = 1
                // and an array of length 5. Index 3 holds the zero mask and index 4 stays null.
                Object[] objects = new Object[mask + aux + 1];
                for (ReflectParameter field : (Iterable<ReflectParameter>) nullableFields) {
                    // Optional parameters of non-inline type get the default value of their Java
                    // type at their own index. The provider's type is preferred, and conversion is
                    // used when the provider is absent or yields null.
                    if (field.isOptional() && !TypeDefaults.isInlineType(field.type())) {
                        int specialField = field.index();
                        ReflectType fieldType = field.type();
                        fieldType.getClass();
                        Type type;
                        if (fieldType instanceof TypeWithProvider) {
                            LazyValue provider = ((TypeWithProvider) fieldType).typeProvider;
                            if (provider != null) {
                                type = (Type) provider.invoke();
                            } else {
                                type = null;
                            }
                            if (type == null) {
                                type = JavaTypes.toJavaType(fieldType, false);
                            }
                        } else {
                            type = JavaTypes.toJavaType(fieldType, false);
                        }
                        objects[specialField] = TypeDefaults.defaultValue(type);
                        continue;
                    }
                    // Vararg parameters not handled above get an empty array of their component
                    // type. A non-array class raises ReflectionError.
                    if (field.isVararg()) {
                        int specialField = field.index();
                        Class arrayClass = ClassMapper.javaClassOf(Classifiers.classOf(field.type()));
                        if (!arrayClass.isArray()) {
                            throw new ReflectionError("Cannot instantiate the default empty array of type " + arrayClass.getSimpleName()
                                    + ", because it is not an array type");
                        }
                        // A zero-length array, so the vararg slot is non-null but carries no
                        // elements.
                        Object emptyArray = Array.newInstance(arrayClass.getComponentType(), 0);
                        emptyArray.getClass();
                        objects[specialField] = emptyArray;
                    }
                }
                // Every mask slot starts at zero. Parameter slots not filled above keep null.
                for (int index = 0; index < aux; index++) {
                    objects[mask + index] = 0;
                }
                return objects;
            }
            case 2: {
                // Forwards the close notification for the receiver.
                CloseableHost scope = (CloseableHost) this.receiver;
                CloseableHost._access$onClosed(scope);
                return Unit.INSTANCE;
            }
            case 3: {
                SaveResultViewModel viewModel = (SaveResultViewModel) this.receiver;
                MutableFlowState visibleFlow = viewModel.visibleFlow;
                // Sets the visible flow to false.
                Boolean hidden = Boolean.FALSE;
                visibleFlow.getClass();
                visibleFlow.updateState(null, hidden);
                return Unit.INSTANCE;
            }
            case 4: {
                ThemeCatalogViewModel containerViewModel = (ThemeCatalogViewModel) this.receiver;
                ResultBox resultBox = (ResultBox) containerViewModel.stateFlow.flow.getValue();
                // Theme-catalog retry. It does nothing while the current result is still loading.
                if (!resultBox.loading) {
                    LaunchState launchState = containerViewModel.resolveLaunchState();
                    RetryConfig retryConfig = LoadRetryHelper.config;
                    Long localAnimationSpec = launchState != null ? Long.valueOf(launchState.id) : null;

                    // When shouldRetry agrees, a fetch starts only for a launch state that is
                    // neither in progress nor completed. Otherwise a non-null launch state always
                    // gets the variant-0 fetch.
                    if (LoadRetryHelper.shouldRetry(CatalogType.THEME, resultBox, localAnimationSpec)) {
                        if (launchState != null) {
                            long originFlow = launchState.id;
                            if (!launchState.inProgress && !launchState.completed) {
                                if (launchState.hasData) {
                                    ThemeRepository repository = ThemeRepository.INSTANCE;
                                    // Variant 1 is used when the launch state already has data,
                                    // and variant 0 otherwise. Both run in the repository's own
                                    // scope, not the view model's.
                                    CoroutineBuilders.launch(ThemeRepository.scope, null, null, new FetchTask(originFlow, null, 1), 3);
                                } else {
                                    ThemeRepository repository = ThemeRepository.INSTANCE;
                                    CoroutineBuilders.launch(ThemeRepository.scope, null, null, new FetchTask(originFlow, null, 0), 3);
                                }
                            }
                        }

                    } else if (launchState != null) {
                        long originFlow = launchState.id;
                        ThemeRepository repository = ThemeRepository.INSTANCE;
                        CoroutineBuilders.launch(ThemeRepository.scope, null, null, new FetchTask(originFlow, null, 0), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ThemeCatalogViewModel containerViewModel = (ThemeCatalogViewModel) this.receiver;
                containerViewModel.getClass();

                RetryConfig retryConfig = LoadRetryHelper.config;

                ResultBox resultBox = (ResultBox) containerViewModel.stateFlow.flow.getValue();
                LaunchState launchState = containerViewModel.resolveLaunchState();
                // Callbacks handed to LoadRetryHelper: this class at index 8 reloads the theme
                // directory, and the argument-taking sibling gets index 10.
                SwitchingLambda job = new SwitchingLambda(0, containerViewModel, ThemeCatalogViewModel.class, "retryDirectory", "retryDirectory()V", 0, 8);
                SwitchingArgLambda tabRetryJob = new SwitchingArgLambda(1, containerViewModel, ThemeCatalogViewModel.class, "retryTab", "retryTab(J)V", 0, 10);

                LoadRetryHelper.retry(CatalogType.THEME, resultBox, launchState, job, tabRetryJob);
                return Unit.INSTANCE;
            }
            case 6: {
                ((ThemeCatalogViewModel) this.receiver).getClass();
                // Reloads the theme directory, as case 8 also does.
                DirectoryLoader.INSTANCE.reload(CatalogType.THEME);
                return Unit.INSTANCE;
            }
            case 7: {
                ThemeCatalogViewModel viewModel = (ThemeCatalogViewModel) this.receiver;
                // Selection runs only while nothing is selected. Missing theme data, or a missing
                // menu or item at the current indexes, leaves everything unchanged.
                if (viewModel.selectedIdFlow.getValue() == null) {
                    Object state = viewModel.themeFlow.getValue();
                    ThemeLoaded loaded = state instanceof ThemeLoaded ? (ThemeLoaded) state : null;
                    if (loaded != null) {
                        List menus = loaded.menus;
                        int index = ((Number) viewModel.menuIndexFlow.getValue()).intValue();
                        // The menu index picks the menu and the resource index picks the item
                        // within it. A null lookup result at either step stops here.
                        CatalogMenuItem menu = (CatalogMenuItem) CollectionsKt.I(index, menus);
                        if (menu != null) {
                            int resourceIndex = ((Number) viewModel.resourceIndexFlow.getValue()).intValue();
                            CatalogLaunchItem launch = (CatalogLaunchItem) CollectionsKt.I(resourceIndex, menu.items);
                            if (launch != null) {
                                long resourceId = launch.id;
                                // The selected id is stored before the select task launches, so a
                                // second call while the task runs fails the null check and does
                                // nothing.
                                viewModel.selectedIdFlow.updateState(null, resourceId);
                                // Runs in the view model's scope with SelectTask variant 9; cases
                                // 10 and 17 use variants 10 and 11.
                                CoroutineBuilders.launch(ScopeProvider.scopeOf(viewModel), null, null, new SelectTask(resourceId, viewModel, null, 9), 3);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ((ThemeCatalogViewModel) this.receiver).getClass();
                DirectoryLoader.INSTANCE.reload(CatalogType.THEME);
                return Unit.INSTANCE;
            }
            case 9: {
                ((SelectionController) this.receiver).getClass();
                // Reloads the wallpaper directory, as case 13 also does.
                DirectoryLoader.INSTANCE.reload(CatalogType.WALLPAPER);
                return Unit.INSTANCE;
            }
            case 10: {
                SelectionController viewModel = (SelectionController) this.receiver;
                // Same guarded selection as case 7, but over a flat resource list with a single
                // index.
                if (viewModel.selectedIdFlow.getValue() == null) {
                    List resources = (List) viewModel.resourcesFlow.getValue();
                    int index = ((Number) viewModel.indexFlow.getValue()).intValue();
                    ResourceItem resource = (ResourceItem) CollectionsKt.I(index, resources);
                    if (resource != null) {
                        long resourceId = resource.id;
                        viewModel.selectedIdFlow.updateState(null, resourceId);
                        CoroutineBuilders.launch(ScopeProvider.scopeOf(viewModel), null, null, new SelectTask(resourceId, viewModel, null, 10), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                SelectionController viewModel = (SelectionController) this.receiver;
                ResultBox resultBox = (ResultBox) viewModel.stateFlow.flow.getValue();
                // Wallpaper counterpart of case 4, using CatalogRepository with task variant 3
                // when data exists and 2 otherwise.
                if (!resultBox.loading) {
                    LaunchState launchState = viewModel.buildLaunchState();
                    RetryConfig retryConfig = LoadRetryHelper.config;
                    Long localAnimationSpec = launchState != null ? Long.valueOf(launchState.id) : null;

                    if (LoadRetryHelper.shouldRetry(CatalogType.WALLPAPER, resultBox, localAnimationSpec)) {
                        if (launchState != null) {
                            long originFlow = launchState.id;
                            if (!launchState.inProgress && !launchState.completed) {
                                if (launchState.hasData) {
                                    CatalogRepository repository = CatalogRepository.INSTANCE;
                                    CoroutineBuilders.launch(CatalogRepository.scope, null, null, new FetchTask(originFlow, null, 3), 3);
                                } else {
                                    CatalogRepository repository = CatalogRepository.INSTANCE;
                                    CoroutineBuilders.launch(CatalogRepository.scope, null, null, new FetchTask(originFlow, null, 2), 3);
                                }
                            }
                        }

                    } else if (launchState != null) {
                        long originFlow = launchState.id;
                        CatalogRepository repository = CatalogRepository.INSTANCE;
                        CoroutineBuilders.launch(CatalogRepository.scope, null, null, new FetchTask(originFlow, null, 2), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                SelectionController viewModel = (SelectionController) this.receiver;
                viewModel.getClass();

                RetryConfig retryConfig = LoadRetryHelper.config;

                ResultBox resultBox = (ResultBox) viewModel.stateFlow.flow.getValue();
                LaunchState launchState = viewModel.buildLaunchState();
                // Wallpaper counterpart of case 5: index 13 reloads the wallpaper directory, and
                // the argument-taking sibling gets index 11.
                SwitchingLambda job = new SwitchingLambda(0, viewModel, SelectionController.class, "retryDirectory", "retryDirectory()V", 0, 13);
                SwitchingArgLambda tabRetryJob = new SwitchingArgLambda(1, viewModel, SelectionController.class, "retryTab", "retryTab(J)V", 0, 11);

                LoadRetryHelper.retry(CatalogType.WALLPAPER, resultBox, launchState, job, tabRetryJob);
                return Unit.INSTANCE;
            }
            case 13: {
                ((SelectionController) this.receiver).getClass();
                DirectoryLoader.INSTANCE.reload(CatalogType.WALLPAPER);
                return Unit.INSTANCE;
            }
            case 14: {
                ((ThemeEditor) this.receiver).getClass();
                // Reloads the widget directory; the default branch does the same.
                DirectoryLoader.INSTANCE.reload(CatalogType.WIDGET);
                return Unit.INSTANCE;
            }
            case 15: {
                ThemeEditor viewModel = (ThemeEditor) this.receiver;
                ResultBox resultBox = (ResultBox) viewModel.defaultCatalog.flow.getValue();
                // Widget-catalog counterpart of case 4, reading defaultCatalog and using
                // CatalogCache with task variants 5 and 4.
                if (!resultBox.loading) {
                    LaunchState launchState = viewModel.buildMenuState();
                    RetryConfig retryConfig = LoadRetryHelper.config;
                    Long localAnimationSpec = launchState != null ? Long.valueOf(launchState.id) : null;
                    if (LoadRetryHelper.shouldRetry(CatalogType.WIDGET, resultBox, localAnimationSpec)) {
                        if (launchState != null) {
                            long originFlow = launchState.id;
                            if (!launchState.inProgress && !launchState.completed) {
                                if (launchState.hasData) {
                                    CatalogCache cache = CatalogCache.INSTANCE;
                                    CoroutineBuilders.launch(CatalogCache.scope, null, null, new FetchTask(originFlow, null, 5), 3);
                                } else {
                                    CatalogCache cache = CatalogCache.INSTANCE;
                                    CoroutineBuilders.launch(CatalogCache.scope, null, null, new FetchTask(originFlow, null, 4), 3);
                                }
                            }
                        }

                    } else if (launchState != null) {
                        long originFlow = launchState.id;
                        CatalogCache cache = CatalogCache.INSTANCE;
                        CoroutineBuilders.launch(CatalogCache.scope, null, null, new FetchTask(originFlow, null, 4), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ThemeEditor viewModel = (ThemeEditor) this.receiver;
                viewModel.getClass();

                RetryConfig retryConfig = LoadRetryHelper.config;

                ResultBox resultBox = (ResultBox) viewModel.defaultCatalog.flow.getValue();
                LaunchState launchState = viewModel.buildMenuState();
                // Index 19 has no case of its own, so this callback lands in the default branch
                // and reloads the widget directory.
                SwitchingLambda job = new SwitchingLambda(0, viewModel, ThemeEditor.class, "retryDirectory", "retryDirectory()V", 0, 19);
                SwitchingArgLambda menuRetryJob = new SwitchingArgLambda(1, viewModel, ThemeEditor.class, "retryMenu", "retryMenu(J)V", 0, 12);

                LoadRetryHelper.retry(CatalogType.WIDGET, resultBox, launchState, job, menuRetryJob);
                return Unit.INSTANCE;
            }
            case 17: {
                ThemeEditor viewModel = (ThemeEditor) this.receiver;
                // Same guarded selection as case 10, with errorState used as the selection marker.
                // Setting it before launching blocks repeat launches.
                if (viewModel.errorState.getValue() == null) {
                    List sections = (List) viewModel.sectionsState.getValue();
                    int index = ((Number) viewModel.selectedIndexState.getValue()).intValue();
                    CatalogSection section = (CatalogSection) CollectionsKt.I(index, sections);
                    if (section != null) {
                        long errorId = section.id;
                        viewModel.errorState.updateState(null, errorId);
                        CoroutineBuilders.launch(ScopeProvider.scopeOf(viewModel), null, null, new SelectTask(errorId, viewModel, null, 11), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ((HomeScreenViewModel) this.receiver).getClass();
                // Calls the static selectControlTheme; the receiver is not otherwise used.
                HomeScreenViewModel.selectControlTheme();
                return Unit.INSTANCE;
            }
            default: {
                ((ThemeEditor) this.receiver).getClass();
                DirectoryLoader.INSTANCE.reload(CatalogType.WIDGET);
                return Unit.INSTANCE;
            }
        }
    }
}
