/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 treats the target as a gradient brush
 * and returns the shader it creates for the stored number. Any other kind treats the target as a
 * launched catalog resource. It logs an analytics event and reads the current menu lists of three
 * catalog repositories. It then picks one list by the resource's catalog type, finds the menu that
 * holds the resource, and publishes a state object built from that menu's id to
 * StateHolder.current. Each repository's state value is cast and read without a null check, so
 * each must hold a value when the task runs.
 */
package unnamed;

import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogMenu;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CatalogLaunchTask implements Function0 {

    /**
     * Selects the action: 0 for the brush shader, every other value for the catalog launch.
     */
    public final int kind;
    public final Object target;
    /**
     * For kind 0, the shader argument. For other kinds, the id of the launched resource: it is
     * matched against menu contents and passed into the built state object.
     */
    public final long resourceId;

    public CatalogLaunchTask(Object target, long resourceId, int kind) {
        this.kind = kind;
        this.target = target;
        this.resourceId = resourceId;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        long resourceId = this.resourceId;
        Object target = this.target;
        switch (kind) {
            case 0:
                GradientBrush brush = (GradientBrush) ((Brush) target);
                return brush.createShader(resourceId);
            default: {
                CatalogLaunchResource resource = (CatalogLaunchResource) target;
                AnalyticsHolder analytics = AnalyticsTracker.holder;
                // The launched resource's id is sent both as a string and as the numeric
                // resourceId; the other arguments are fixed for the widget tab.
                AnalyticsTracker.logEvent("", "more", String.valueOf(resource.getId()), resourceId, "widget_tab", null, null, null, null, 480);
                CurrentValue stateHolder = StateHolder.current;
                String resourceType = resource.getType();
                // All three repositories are read before the catalog type is known; a null
                // directory only leaves that menu list null.
                CatalogCacheValue primaryValue = (CatalogCacheValue) PrimaryCatalogRepository.instance.state.getValue();
                CatalogDirectory primaryDirectory = (CatalogDirectory) primaryValue.data;
                List primaryMenus = primaryDirectory != null ? primaryDirectory.getMenus() : null;
                CatalogCacheValue secondaryValue = (CatalogCacheValue) SecondaryCatalogRepository.instance.state.getValue();
                CatalogDirectory secondaryDirectory = (CatalogDirectory) secondaryValue.data;
                List secondaryMenus = secondaryDirectory != null ? secondaryDirectory.getMenus() : null;
                CatalogCacheValue tertiaryValue = (CatalogCacheValue) TertiaryCatalogRepository.instance.state.getValue();
                CatalogDirectory tertiaryDirectory = (CatalogDirectory) tertiaryValue.data;
                List tertiaryMenus = tertiaryDirectory != null ? tertiaryDirectory.getMenus() : null;
                WidgetCatalogType.Companion.getClass();
                // A type string that maps to no catalog type gives null, which skips all lookup
                // and leaves the state untouched.
                WidgetCatalogType catalogType = WidgetCatalogTypes.fromType(resourceType);
                Object returnObject = null;
                List menus = null;
                if (catalogType != null) {
                    // Ordinal 0 uses the primary menus, 1 and 2 the secondary, 3 to 7 the
                    // tertiary; any other ordinal raises through Unreachable.
                    switch (catalogType.ordinal()) {
                        case 0:
                            menus = primaryMenus;
                            break;
                        case 1:
                        case 2:
                            menus = secondaryMenus;
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            menus = tertiaryMenus;
                            break;
                        default: {
                            Unreachable.raise();
                            return null;
                        }
                    }
                    // A null or empty menu list builds no state object, so nothing is published.
                    if (menus != null && !menus.isEmpty()) {
                        // find the menu that contains the launched resource
                        Iterator iterator = menus.iterator();
                        Object candidate;
                        // Linear search: the first menu whose resource list contains an id equal
                        // to resourceId wins. Menus with null or empty resource lists are skipped.
                        // When the iterator runs out, candidate becomes null.
                        while (true) {
                            if (iterator.hasNext()) {
                                candidate = iterator.next();
                                CatalogMenu element = (CatalogMenu) candidate;
                                List catalogResources = element.getResources();
                                if (catalogResources != null && catalogResources.isEmpty() != true) {
                                    Iterator catalogResourcesNonNullIterator = catalogResources.iterator();
                                    boolean found = false;
                                    while (true) {
                                        if (catalogResourcesNonNullIterator.hasNext()) {
                                            if (((CatalogLaunchResource) catalogResourcesNonNullIterator.next()).getId() ==
                                                    resourceId) {
                                                found = true;
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                    if (found) {
                                        break;
                                    }
                                }
                            } else {
                                candidate = null;
                                break;
                            }
                        }

                        // A missing menu still produces a state object, with a null menu id.
                        // Example: ordinal 3 and resourceId 42, found in a menu with id 7, gives
                        // ClientEvent(null, 7, 42, 3).
                        CatalogMenu menu = (CatalogMenu) candidate;
                        Long menuId;
                        if (menu != null) {
                            menuId = menu.getId();
                        } else {
                            menuId = null;
                        }

                        // Same ordinal grouping as the menu choice, so the object type always
                        // matches the list that was searched.
                        switch (catalogType.ordinal()) {
                            case 0:
                                returnObject = new ClientStatus(menuId, resourceId, 1);
                                break;
                            case 1:
                            case 2:
                                returnObject = new ClientSession(menuId, resourceId, 3);
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                returnObject = new ClientEvent(null, menuId, resourceId, 3);
                                break;
                            default:
                                Unreachable.raise();
                                return null;
                        }
                    }
                } else {
                    returnObject = null;
                }

                // Only a built object is pushed; the update passes null as its first argument.
                if (returnObject != null) {
                    CurrentValue stateHolder2 = StateHolder.current;
                    stateHolder2.getClass();
                    stateHolder2.update(null, returnObject);
                }
                // The catalog branch always returns Unit, whether or not state changed.
                return Unit.INSTANCE;
            }
        }
    }
}
