package unnamed;

/**
 * Exposes a store, its config and the key identifying them.
 */
public interface KeyedStore {
    ThemeKind getStore();

    ThemeKind2 getConfig();

    String getKey();
}
