/*
 * Maps a small integer id to a filter name and to the editable parameter specs for that filter. It
 * reads current values from the string map of a DiyFilterConfig, parsing them as floats and
 * falling back to a default when a key is missing or unparsable. The five shared instances cover
 * ids 0 to 4. In both getName and getParamSpecs, any id outside 0 to 3 behaves like VERTIGO.
 * readFloatParam adds an earlier layer on top of this, where a Float already present in an
 * override map wins over the config's stored string.
 */
package unnamed;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterConfig;
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterParamSpec;

import java.util.List;
import kotlin.collections.ArraysKt;
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * Type-safe enum of diy filter types.
 */
public final class DiyFilterType {
    public static final DiyFilterType GLITCH = new DiyFilterType(0);
    public static final DiyFilterType LOOKUP = new DiyFilterType(1);
    public static final DiyFilterType SHAKE = new DiyFilterType(2);
    public static final DiyFilterType SPIRAL = new DiyFilterType(3);
    public static final DiyFilterType VERTIGO = new DiyFilterType(4);
    public final int id;

    /**
     * The constructor is public, so other ids can be created, and any id other than 0 to 3 falls
     * into the default branches below.
     */
    public DiyFilterType(int idx) {
        this.id = idx;
    }

    public final String getName() {
        switch (id) {
            case 0:
                return "glitch";

            case 1:
                return "lookup";

            case 2:
                return "shake";

            case 3:
                return "spiral";

            default:
                return "vertigo";
        }
    }

    /**
     * Ids 0, 1, 2 and every other non-3 id return one "intensity" spec labelled with
     * R.string.stroke_opacity, while id 3 returns four specs. For example, params
     * {"intensity":"0.3"} gives 0.3, and {"intensity":"abc"} or a missing key gives 1.0.
     */
    public final List<DiyFilterParamSpec> getParamSpecs(DiyFilterConfig config) {
        int id = this.id;
        // Stays 1.0 unless the "intensity" string parses, and only the single-intensity branches
        // read it.
        float intensity = 1.0F;
        switch (id) {
            case 0: {
                String raw = config.getParams().get("intensity");
                if (raw != null) {
                    Float parsed = StringsKt.toFloatOrNull(raw);
                    if (parsed != null) {
                        intensity = parsed;
                    }
                }
                return ListUtils.listOf(new DiyFilterParamSpec("intensity", R.string.stroke_opacity, intensity, null, 8, null));
            }
            case 1: {
                String raw = config.getParams().get("intensity");
                if (raw != null) {
                    Float parsed = StringsKt.toFloatOrNull(raw);
                    if (parsed != null) {
                        intensity = parsed;
                    }
                }
                return ListUtils.listOf(new DiyFilterParamSpec("intensity", R.string.stroke_opacity, intensity, null, 8, null));
            }
            case 2: {
                String raw = config.getParams().get("intensity");
                if (raw != null) {
                    Float parsed = StringsKt.toFloatOrNull(raw);
                    if (parsed != null) {
                        intensity = parsed;
                    }
                }
                return ListUtils.listOf(new DiyFilterParamSpec("intensity", R.string.stroke_opacity, intensity, null, 8, null));
            }
            case 3: {
                // The spiral branch reads rings, lightness and contrast with a default of 0.5 and
                // opacity with a default of 1.0. The contrast value is shown under the
                // filter_param_thickness label.
                float rings = TutorialScreen.getFloatOrDefault(config.getParams(), "rings", 0.5F);
                List specs = ArraysKt.asList(new DiyFilterParamSpec[]{new DiyFilterParamSpec("rings", R.string.filter_param_rings, rings, null, 8, null), new DiyFilterParamSpec("lightness", R.string.filter_param_lightness, TutorialScreen.getFloatOrDefault(config.getParams(), "lightness", 0.5F), null, 8, null), new DiyFilterParamSpec("contrast", R.string.filter_param_thickness, TutorialScreen.getFloatOrDefault(config.getParams(), "contrast", 0.5F), null, 8, null), new DiyFilterParamSpec("opacity", R.string.stroke_opacity, TutorialScreen.getFloatOrDefault(config.getParams(), "opacity", 1.0F), null, 8, null)});
                return specs;
            }
            default: {
                String raw = config.getParams().get("intensity");
                if (raw != null) {
                    Float parsed = StringsKt.toFloatOrNull(raw);
                    if (parsed != null) {
                        intensity = parsed;
                    }
                }
                return ListUtils.listOf(new DiyFilterParamSpec("intensity", R.string.stroke_opacity, intensity, null, 8, null));
            }
        }
    }

    // Prefers an override from params, then the config's stored value, then defValue.
    public static float readFloatParam(DiyFilterConfig config, Map params, String key, float defValue) {
        // The cast means a non-Float value stored under the key throws ClassCastException. For
        // example, params {"rings":0.8f} returns 0.8 whatever the config holds, empty params with
        // config "0.2" return 0.2, and config "x" returns defValue.
        Float value = (Float) params.get(key);
        if (value != null) {
            return value;
        }
        String raw = config.getParams().get(key);
        if (raw != null) {
            Float parsed = StringsKt.toFloatOrNull(raw);
            if (parsed != null) {
                return parsed;
            }
        }
        return defValue;
    }

}
