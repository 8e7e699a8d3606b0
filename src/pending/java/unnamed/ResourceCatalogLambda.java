/*
 * Three suspend lambdas share this class, chosen by kind, each finishing without suspending. Kind
 * 0 turns a catalog load state and a map of per-resource load states, keyed by resource id, into a
 * theme screen state of menus, launch items and themes. Kind 1 just pairs its two inputs. Kind 2
 * copies preferences from a ConfigSource into a PackageSource, writing only keys the package store
 * lacks and, when an allowed-key set exists, only keys in it, then returns the edited preferences.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogMenu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResourceCatalogLambda extends SuspendLambda implements ThreeArgFunction {
    /**
     * Set once per instance and checked by both apply and invokeSuspend, so the instance created
     * in apply runs the same branch.
     */
    public final int kind;
    public Object first;
    public Object second;

    public ResourceCatalogLambda(int arity, ContinuationImpl continuation2, int kind) {
        super(arity, continuation2);
        this.kind = kind;
    }

    @Override
    public final Object apply(Object a, Object b, Object c) {
        switch (kind) {
            case 0:
                CatalogLoadState p0 = (CatalogLoadState) a;
                Map p1 = (Map) b;
                ContinuationImpl continuation2 = (ContinuationImpl) c;
                ResourceCatalogLambda lambda = new ResourceCatalogLambda(3, continuation2, 0);
                lambda.first = p0;
                lambda.second = p1;
                return lambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                CatalogLoadState p02 = (CatalogLoadState) a;
                Map p12 = (Map) b;
                ContinuationImpl continuation22 = (ContinuationImpl) c;
                ResourceCatalogLambda lambda2 = new ResourceCatalogLambda(3, continuation22, 1);
                lambda2.first = p02;
                lambda2.second = p12;
                return lambda2.invokeSuspend(Unit.INSTANCE);
            default:
                ConfigSource configSource = (ConfigSource) a;
                PackageSource packageSource = (PackageSource) b;
                ContinuationImpl continuation23 = (ContinuationImpl) c;
                ResourceCatalogLambda lambda3 = new ResourceCatalogLambda(3, continuation23, 2);
                lambda3.first = configSource;
                lambda3.second = packageSource;
                return lambda3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0: {
                CatalogLoadState catalogLoadState = (CatalogLoadState) this.first;
                Map map = (Map) this.second;
                ResultKt.throwOnFailure(obj);
                CatalogDirectory data = (CatalogDirectory) catalogLoadState.data;
                // Missing directory data or a missing menu list is treated as no menus.
                List<CatalogMenu> menus = data != null ? data.getMenus() : null;
                Iterable menuList = (Iterable) (menus == null ? EmptyList.INSTANCE : menus);
                ArrayList menuItems = new ArrayList(CollectionSizeHelper.capacityOf(menuList));
                for (CatalogMenu catalogMenu : (Iterable<CatalogMenu>) menuList) {
                    long id = catalogMenu.getId();
                    String name = catalogMenu.getName();
                    String type = catalogMenu.getType();
                    Iterable<CatalogLaunchResource> resources = (Iterable) catalogMenu.getResources();
                    ArrayList launchItems = new ArrayList(CollectionSizeHelper.capacityOf(resources));
                    for (CatalogLaunchResource catalogLaunchResource : resources) {
                        // Looked up by a boxed Long id; with no entry the state is null, giving an
                        // item with no themes that is neither loading nor failed.
                        CatalogLoadState resourceState = (CatalogLoadState) map.get(new Long(catalogLaunchResource.getId()));
                        long id2 = catalogLaunchResource.getId();
                        String name2 = catalogLaunchResource.getName();
                        String type2 = catalogLaunchResource.getType();
                        // A resource without its own type inherits its menu's type.
                        if (type2 == null) {
                            type2 = catalogMenu.getType();
                        }
                        CatalogContent content;
                        List themes;
                        if (resourceState != null && (content = (CatalogContent) resourceState.data) != null) {
                            themes = content.getThemes();
                        } else {
                            themes = null;
                        }
                        if (themes == null) {
                            themes = EmptyList.INSTANCE;
                        }
                        Iterable themeList = (Iterable) themes;
                        ArrayList themeItems = new ArrayList(CollectionSizeHelper.capacityOf(themeList));
                        for (ThemeContent themeContent : (Iterable<ThemeContent>) themeList) {
                            themeItems.add(new ThemeItem(themeContent));
                        }
                        // hasContent reflects only whether the resource's data is non-null,
                        // whether or not that data had any themes.
                        boolean hasContent = (resourceState != null ? (CatalogContent) resourceState.data : null) != null;
                        boolean loading = resourceState != null && resourceState.loading;
                        boolean failed = resourceState != null && resourceState.failed;
                        launchItems.add(new CatalogLaunchItem(id2, name2, type2, themeItems, hasContent, loading, failed, 0));
                    }
                    menuItems.add(new CatalogMenuItem(id, name, type, launchItems));
                }
                // Non-empty menus win; otherwise failed gives ThemeFailed, then loading gives
                // ThemeIdle, and only a finished, unfailed load with no menus gives an empty
                // ThemeLoaded. For example, null data while loading yields ThemeIdle.
                return !menuItems.isEmpty() ? new ThemeLoaded(menuItems) : catalogLoadState.failed ? ThemeFailed.INSTANCE : catalogLoadState.loading ? ThemeIdle.INSTANCE : new ThemeLoaded(EmptyList.INSTANCE);
            }
            case 1: {
                CatalogLoadState catalogLoadState3 = (CatalogLoadState) this.first;
                Map map2 = (Map) this.second;
                ResultKt.throwOnFailure(obj);
                return new Pair(catalogLoadState3, map2);
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ConfigSource configSource = (ConfigSource) this.first;
                PackageSource packageSource = (PackageSource) this.second;
                // Names already present in the package store; preference keys matching them are
                // not copied again.
                Iterable existingKeys = (Iterable) packageSource.asMap().keySet();
                ArrayList existingNames = new ArrayList(CollectionSizeHelper.capacityOf(existingKeys));
                for (ConfigKey configKey : (Iterable<ConfigKey>) existingKeys) {
                    existingNames.add(configKey.name);
                }
                Map<String, ?> all = configSource.preferences.getAll();
                LinkedHashMap allowedEntries = new LinkedHashMap();
                for (Map.Entry entry : all.entrySet()) {
                    String key = (String) entry.getKey();
                    Set allowedKeys = configSource.allowedKeys;
                    // A null allowed-key set admits every preference.
                    if (allowedKeys != null ? allowedKeys.contains(key) : true) {
                        allowedEntries.put(entry.getKey(), entry.getValue());
                    }
                }
                LinkedHashMap copiedEntries = new LinkedHashMap(MapSizing.capacityFor(allowedEntries.size()));
                for (Map.Entry entry : (Set<Map.Entry>) allowedEntries.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    // Set values are replaced by the result of CollectionsKt.k0 on them before the
                    // filtering below.
                    if (value instanceof Set) {
                        value = CollectionsKt.k0((Iterable) value);
                    }
                    copiedEntries.put(key, value);
                }
                LinkedHashMap missingEntries = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) copiedEntries.entrySet()) {
                    // Membership is tested by name against the list built above, a linear scan per
                    // entry.
                    if (!existingNames.contains((String) entry.getKey())) {
                        missingEntries.put(entry.getKey(), entry.getValue());
                    }
                }
                ConfigEditor configEditor = packageSource.edit();
                for (Map.Entry entry : (Set<Map.Entry>) missingEntries.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    // Booleans, floats, ints, longs and sets are written under a ConfigKey of the
                    // key name and strings under ConfigKeys.stringKey; values of any other type
                    // are not written.
                    if (value instanceof Boolean) {
                        configEditor.set(new ConfigKey(key), value);
                        continue;
                    }
                    if (value instanceof Float) {
                        configEditor.set(new ConfigKey(key), value);
                        continue;
                    }
                    if (value instanceof Integer) {
                        configEditor.set(new ConfigKey(key), value);
                        continue;
                    }
                    if (value instanceof Long) {
                        configEditor.set(new ConfigKey(key), value);
                        continue;
                    }
                    if (value instanceof String) {
                        configEditor.set(ConfigKeys.stringKey(key), value);
                        continue;
                    }
                    if (value instanceof Set) {
                        configEditor.set(new ConfigKey(key), (Set) value);
                    }
                }
                // Returns what the editor builds after all the writes above.
                return configEditor.toPreferences();
            }
        }
    }
}
