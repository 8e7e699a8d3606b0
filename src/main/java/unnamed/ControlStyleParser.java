/*
 * Reads control styling from a Gson JSON object: state images, per-state styles and text style
 * fields. Relative paths become files under a given directory through
 * WidgetUtils8.resolveInsideDir. parseStateImages and resolveStateStyles read the "stateImages"
 * and "stateStyles" objects, and resolveStateImages and resolveFileMap drop any entry whose path
 * resolves to null. getString and getNumber are lenient readers that return null for a missing or
 * wrong-typed field. joinKey builds camel-cased keys such as "titleFont" for buildTextStyle. No
 * state is kept between calls.
 */
package unnamed;

import com.dalsaren.worldroid.control.entity.ControlStateStyleEntity;
import com.dalsaren.worldroid.control.entity.ControlTextStyleEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class ControlStyleParser {
    public static final ControlStyleParser INSTANCE = new ControlStyleParser();

    /**
     * Parses "stateImages", then keeps a state only if its path resolves under file; e.g.
     * {"pressed":"a.png"} maps pressed to the resolved path, or leaves pressed out if
     * resolveInsideDir returns null.
     */
    public static final Map<String, String> resolveStateImages(JsonObject json, File file) {
        Map map = ControlStyleParser.parseStateImages(json);
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Pair pair = null;
            String stateName = (String) entry.getKey();
            String imagePath = WidgetUtils8.resolveInsideDir(file, (String) entry.getValue());
            if (imagePath != null) {
                pair = new Pair(stateName, imagePath);
            }
            // Entries with unresolved paths are skipped, so the result can be smaller than the
            // JSON object.
            if (pair == null) continue;
            arrayList.add(pair);
        }
        return MapsKt.toMap(arrayList);
    }

    public static final Map<String, ControlStateStyleEntity> resolveStateStyles(JsonObject json, File file) {
        // A missing or non-object "stateStyles" gives an empty map instead of an error.
        JsonElement node = json.get("stateStyles");
        if (node != null) {
            if (!(node instanceof JsonObject)) {
                node = null;
            }
            if (node != null) {
                Set set = node.getAsJsonObject().entrySet();
                ArrayList arrayList = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) set) {
                    String key = (String) entry.getKey();
                    JsonElement value = (JsonElement) entry.getValue();
                    // A state whose value is not an object is skipped rather than failing the
                    // whole parse.
                    if (!(value instanceof JsonObject)) {
                        value = null;
                    }
                    Pair pair = null;
                    if (value != null) {
                        JsonObject style = value.getAsJsonObject();
                        String textColor;
                        // background and icon stay null when missing or unresolved, while a
                        // missing textColor becomes an empty string.
                        ControlStateStyleEntity controlStateStyleEntity = new ControlStateStyleEntity(WidgetUtils8.resolveInsideDir(file, ControlStyleParser.getString(style, "background")), WidgetUtils8.resolveInsideDir(file, ControlStyleParser.getString(style, "icon")), (textColor = ControlStyleParser.getString(style, "textColor")) == null ? "" : textColor);
                        pair = new Pair(key, controlStateStyleEntity);
                    }
                    if (pair == null) continue;
                    arrayList.add(pair);
                }
                return MapsKt.toMap(arrayList);
            }
        }
        return MapsKt.emptyMap();
    }

    /**
     * Returns null both when the key is absent and when getAsDouble throws, for example on a
     * string like "abc" or a nested object, so callers cannot tell these cases apart.
     */
    public static Double getNumber(JsonObject json, String key) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            JsonElement node = json.get(key);
            result = node != null ? node.getAsDouble() : null;
        }
        catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = new Result.Failure(throwable);
        }
        return (Double) (!(result instanceof Result.Failure) ? result : null);
    }

    /**
     * True only if at least one entry has both a non-blank key and a non-blank value; a null or
     * empty map, or {"a":" "}, gives false.
     */
    public static final boolean hasNonBlankEntry(Map map) {
        if (map == null) {
            map = MapsKt.emptyMap();
        }
        if (map.isEmpty()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (StringsKt.isBlank(key) || StringsKt.isBlank(value)) continue;
            return true;
        }
        return false;
    }

    // Only reads the result companion; has no other effect.
    public static void warmUp() {
        try {
            Result.Companion companion = Result.Companion;
            return;
        }
        catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            return;
        }
    }

    /**
     * Same resolve-and-drop step as resolveStateImages, but for a map the caller supplies; a null
     * map is treated as empty.
     */
    public static final Map<String, String> resolveFileMap(File file, Map map) {
        if (map == null) {
            map = MapsKt.emptyMap();
        }
        ArrayList<Pair> arrayList = new ArrayList<Pair>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Pair pair = null;
            String key = (String) entry.getKey();
            String resolved = WidgetUtils8.resolveInsideDir(file, (String) entry.getValue());
            if (resolved != null) {
                pair = new Pair(key, resolved);
            }
            if (pair == null) continue;
            arrayList.add(pair);
        }
        return MapsKt.toMap((Iterable) arrayList);
    }

    /**
     * Only primitives are read: objects, arrays and JSON null (which is not a JsonPrimitive) all
     * give null.
     */
    public static String getString(JsonObject json, String key) {
        JsonElement node = json.get(key);
        if (node != null) {
            if (!(node instanceof JsonPrimitive)) {
                node = null;
            }
            if (node != null) {
                return node.getAsString();
            }
        }
        return null;
    }

    public static Map<String, String> parseStateImages(JsonObject json) {
        JsonElement node = json.get("stateImages");
        if (node != null) {
            if (!(node instanceof JsonObject)) {
                node = null;
            }
            if (node != null) {
                Set set = node.getAsJsonObject().entrySet();
                ArrayList arrayList = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) set) {
                    String key = (String) entry.getKey();
                    JsonElement value = (JsonElement) entry.getValue();
                    if (!(value instanceof JsonPrimitive)) {
                        value = null;
                    }
                    String text;
                    Pair pair = null;
                    // getAsString also accepts numbers and booleans, so a value like 3 is kept as
                    // the text "3".
                    if (value != null && (text = value.getAsString()) != null) {
                        pair = new Pair(key, text);
                    }
                    if (pair == null) continue;
                    arrayList.add(pair);
                }
                return MapsKt.toMap(arrayList);
            }
        }
        return MapsKt.emptyMap();
    }

    /**
     * Bit 2 of mask drops the prefix and bit 4 enables reading textColor, which otherwise stays
     * "". With prefix "title" and mask 4 the keys are "titleTextColor", "titleFont" and
     * "titleFontSize"; missing ones default to "defians_black" and 14.0.
     */
    public static ControlTextStyleEntity buildTextStyle(JsonObject json, String prefix, int mask) {
        if ((mask & 2) != 0) {
            prefix = "";
        }
        String textColor = "";
        if ((mask & 4) != 0) {
            String value = ControlStyleParser.getString(json, ControlStyleParser.joinKey(prefix, "textColor"));
            if (value != null) {
                textColor = value;
            }
        }
        String fontValue = ControlStyleParser.getString(json, ControlStyleParser.joinKey(prefix, "font"));
        String font = fontValue == null ? "defians_black" : fontValue;
        Double size = ControlStyleParser.getNumber(json, ControlStyleParser.joinKey(prefix, "fontSize"));
        double d = size != null ? size.doubleValue() : 14.0;
        return new ControlTextStyleEntity(textColor, font, d);
    }

    /**
     * Capitalises the first letter of name and appends it to prefix, e.g. ("title","font") gives
     * "titleFont"; an empty prefix returns name unchanged. Locale.ROOT keeps the upper-casing
     * independent of the device locale.
     */
    public static final String joinKey(String prefix, String name) {
        if (prefix.length() == 0) {
            return name;
        }
        if (name.length() > 0) {
            String first = String.valueOf(name.charAt(0));
            String upper = first.toUpperCase(Locale.ROOT);
            name = upper + name.substring(1);
        }
        return prefix.concat(name);
    }
}
