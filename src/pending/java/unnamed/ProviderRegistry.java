/*
 * Collects DirectProvider objects under string keys in insertion order and hands the whole map to
 * a ProviderSnapshot.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ProviderRegistry {
  /**
   * LinkedHashMap keeps the order of first insertion; putting an existing key again replaces its
   * provider without moving it.
   */
  public final LinkedHashMap providers;

  public ProviderRegistry() {
    this.providers = new LinkedHashMap();
  }

  /**
   * For example buildKey("a", 3, 7) yields "3-7-a".
   */
  public static String buildKey(String tag, int originId, int targetId) {
    return originId + "-" + targetId + "-" + tag;
  }

  public final void putProvider(String key, DirectProvider provider) {
    if (provider != null) {
      this.providers.put(key, provider);
      return;
    }
    // A null provider is never stored; that case goes to NullChecks with the parameter name.
    NullChecks.throwParameterIsNull("provider");
  }

  public final void addProvider(String key, DirectProvider provider) {
    this.putProvider(key, provider);
  }

  public final ProviderSnapshot snapshot() {
    return new ProviderSnapshot(this.providers);
  }

  public ProviderRegistry(int expectedSize) {
    this.providers = MapFactory.newLinkedHashMap(expectedSize);
  }
}
