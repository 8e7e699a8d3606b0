/*
 * Creates view models from one of two kinds of source. Kind 0 builds a RetainedViewModel from an
 * app host's component graph and a panel state made from the extras. Any other kind does a Hilt
 * lookup. It builds a map from class names to providers, reads an optional creation callback from
 * the extras, and uses either the plain provider or the assisted factory with that callback. It
 * gives no model when those do not match. A model built this way gets a closeable registered that
 * closes a fresh ProviderState.
 */
package unnamed;

import java.io.Closeable;

import kotlin.jvm.functions.Function1;

public final class ViewModelFactory implements ModelFactory {
    /**
     * 0 takes the retained-model path with an AppHost source; every other value takes the lookup
     * path with a Module source.
     */
    public final int kind;
    public final Object source;

    public ViewModelFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final BaseViewModel create(Class modelClass, CopyLinkedMap extras) {
        switch (this.kind) {
            case 0: {
                PanelStateHolder panelState = new PanelStateHolder(extras);
                AppHost activity = (AppHost) this.source;
                // The AppComponent is unwrapped from the application found through the host's
                // application context, and only the graph's parent goes into the new component.
                ComponentGraph appGraph = (ComponentGraph) (AppComponent) WidgetUtils7.unwrapComponent(AppComponent.class, AppUtils2.findApplication(activity.getApplicationContext()));
                GraphHolder viewModelComponent = new GraphHolder(appGraph.parent);
                return new RetainedViewModel(viewModelComponent, panelState);
            }

            default: {
                // A fresh ProviderState is made for each call; its close is registered with the
                // returned model near the end.
                ProviderState state = new ProviderState();
                Module module = (Module) this.source;
                ArgumentsBundle args = ArgsFactory.create(extras);
                ComponentGraph graph = (ComponentGraph) module.graph;

                MapBuilder mapBuilder = new MapBuilder();
                // providerA wraps the arguments read from the extras and is used twice: wrapped
                // again as the builder's providerA, and paired with the graph's third dependency
                // in providerD.
                Provider providerA = new Provider(1, args);
                mapBuilder.providerA = new Provider(0, providerA);
                mapBuilder.providerB = new IndexedProvider(graph.firstDependency, 0);
                mapBuilder.providerC = new IndexedProvider(graph.secondDependency, 1);
                mapBuilder.providerD = new PairProvider(providerA, graph.thirdDependency);

                // Only the builder's four providers differ from call to call; every other value
                // put into the map is a shared static.
                MapBuilder builder = (MapBuilder) (MapFactory) WidgetUtils7.unwrapComponent(MapFactory.class, mapBuilder);
                builder.getClass();
                // 42 is checked to be non-negative before it is used as the map's expected size.
                Log2.checkNonNegative(42, "expectedSize");
                MapBuilderImpl map = new MapBuilderImpl(42, 5);
                map.put("", ScopeUtil.scopeKey);
                map.put("", builder.providerA);
                map.put("", CarouselTypeParser.keyParser);
                map.put("", WidgetUtils7.emptyHashSeed);
                map.put("", ControlCenterUtils.objectPool);
                map.put("", ColorPickerButton.DEFAULT_COLOR);
                map.put("", BitmapLoader2.cache);
                map.put("", WidgetUtils3.cacheFactory);
                map.put("", WidgetUtils6.bufferPool);
                map.put("", DelayPools.objectPool);
                map.put("", ResultPools.pool10);
                map.put("", BitmapUtils.sizeCache);
                map.put("", AbstractBarcodeWriter.twelveSlotPool);
                map.put("", WidgetUtils4.objectPool);
                map.put("", builder.providerB);
                map.put("", WidgetUtils2.objectPool);
                map.put("", PathUtils.sharedPool);
                map.put("", Log2.defaultTag);
                map.put("", WifiCardComposables.cardStyle);
                map.put("", ColorPickerButton.DEFAULT_SIZE);
                map.put("", ServiceHelper.connection);
                map.put("", builder.providerC);
                map.put("", WidgetRenderer.sharedCache);
                map.put("", WifiCardComposables.defaultParser);
                map.put("", AppUtils.frameCache);
                map.put("", LazyKeyHolder.key);
                map.put("", builder.providerD);
                map.put("", AdapterBase.viewType);
                map.put("", OffsetValues.zeroValue);
                map.put("", VolumeComposable.DEFAULT_STEP);
                map.put("", DelayPools.fallback);
                map.put("", BitmapUtils.pool);
                map.put("", Flows.defaultBuffer);
                map.put("", BitmapSlotBinder.defaultSlot);
                map.put("", ControlItemComposable.defaultItem);
                map.put("", AbstractBarcodeWriter.twoSlotPool);
                map.put("", WidgetUiUtils2.pool);
                map.put("", WidgetUtils2.pendingQueue);
                map.put("", CarouselTypeParser.valueParser);
                map.put("", ClickableModifierKt.defaultInteraction);
                map.put("", TutorialScreen.bufferPool);
                map.put("", Log2.verbose);

                // The built map is looked up by the model class's fully qualified name, and a
                // missing entry gives null.
                ProviderMap providerMap = (ProviderMap) map.build(true).get(modelClass.getName());
                ExtrasKey key = CallbackKeys.creationCallback;
                // The creation callback is optional, and a missing one reads as null.
                Function1 callback = (Function1) extras.map.get(key);

                ((MapFactory) WidgetUtils7.unwrapComponent(MapFactory.class, mapBuilder)).getClass();
                // The assisted lookup uses the Class object itself, not its name as the map lookup
                // above does.
                Object assisted = AssistedFactories.map.get(modelClass);
                BaseViewModel instance = null;
                String className;

                // Only two combinations build a model: a provider with no assisted factory and no
                // callback, or an assisted factory with a callback and no provider. Every other
                // mix logs or fails and returns null.
                if (assisted == null) {
                    if (callback != null) {
                        className = modelClass.getName();
                        Logger2.warn("Found creation callback but class ", className, " does not have an assisted factory specified in @HiltViewModel.");
                        return instance;
                    }
                    if (providerMap == null) {
                        className = modelClass.getName();
                        Logger2.warn("Expected the @HiltViewModel-annotated class ", className, " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                        return instance;
                    }
                    instance = (BaseViewModel) providerMap.get();
                } else {
                    if (providerMap != null) {
                        className = modelClass.getName();
                        ErrorHelper.fail("Found the @HiltViewModel-annotated class ", className, " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                        return instance;
                    }
                    if (callback == null) {
                        className = modelClass.getName();
                        Logger2.warn("Found @HiltViewModel-annotated class ", className, " using @AssistedInject but no creation callback was provided in CreationExtras.");
                        return instance;
                    }
                    // The callback gets the assisted factory and must return the model.
                    instance = (BaseViewModel) callback.invoke(assisted);
                }

                Closeable closeable = state::close;
                // getClass throws NullPointerException here if the provider or callback gave back
                // null.
                instance.getClass();
                CloseableRegistry registry = instance.registry;
                // If the model's registry is already closed, the closeable is closed at once;
                // otherwise it is added under the registry lock.
                if (registry.closed) {
                    CloseableRegistry.closeQuietly(closeable);
                } else {
                    synchronized (registry.lock) {
                        registry.closeables.add(closeable);
                    }
                }
                return instance;
            }
        }
    }
}
