/*
 * Holds one static lookup map from chip identifier strings to readable processor names, built from
 * key–value pairs when the class loads.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

public abstract class SocNameTable {
    /**
     * A key such as "KIRIN990" maps to the name beside it. Several pairs repeat a key, so which
     * name survives depends on MapCopier.mapOf.
     */
    public static final Map SOC_NAME_MAP = MapCopier.mapOf(new Pair[]{new Pair("", "Snapdragon 7 Gen 1"), new Pair("SDMSHIMA", "Snapdragon 8 Gen 1"), new Pair("", "Snapdragon 8 Gen 1"), new Pair("", "Snapdragon 8 Gen 2"), new Pair("", "Snapdragon 8 Gen 3"), new Pair("", "Snapdragon 888"), new Pair("", "Snapdragon 865"), new Pair("", "Snapdragon 855"), new Pair("", "Snapdragon 835"), new Pair("", "Snapdragon 820/821"), new Pair("", "Snapdragon 835"), new Pair("", "Dimensity 1200"), new Pair("", "Dimensity 900"), new Pair("", "Helio G90T"), new Pair("", "Helio X20"), new Pair("EXYNOS2100", "Exynos 2100"), new Pair("EXYNOS2200", "Exynos 2200"), new Pair("EXYNOS8895", "Exynos 8895"), new Pair("", "Unisoc SC9863A"), new Pair("", "Unisoc Tiger T610"), new Pair("KIRIN9000", "Kirin 9000"), new Pair("KIRIN990", "Kirin 990")});
}
