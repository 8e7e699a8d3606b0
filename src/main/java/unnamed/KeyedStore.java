/*
 * Declares accessors for a ThemeKind store, a SearchTab config and a string key.
 */
package unnamed;

public interface KeyedStore {
    ThemeKind getStore();

    SearchTab getConfig();

    String getKey();
}
