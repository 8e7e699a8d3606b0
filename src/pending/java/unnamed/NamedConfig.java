/*
 * Immutable pair of a name and a ConfigValue, with no behaviour of its own.
 */
package unnamed;

public final class NamedConfig {
    public final String name;
    public final ConfigValue config;

    public NamedConfig(String str, ConfigValue configValue) {
        this.name = str;
        this.config = configValue;
    }
}
