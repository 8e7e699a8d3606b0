/*
 * Immutable bundle of a config key, its extras map, a descriptor and settings, stored exactly as
 * passed to the constructor.
 */
package unnamed;

import java.util.Map;

public final class ConfigHolder2 {

    public final String key;

    public final Map extras;

    public final ConfigDescriptor descriptor;

    public final ConfigSettings settings;

    public ConfigHolder2(String key, Map extras, ConfigDescriptor descriptor, ConfigSettings settings) {
        this.key = key;
        this.extras = extras;
        this.descriptor = descriptor;
        this.settings = settings;
    }
}
