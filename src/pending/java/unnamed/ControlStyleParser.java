package unnamed;

import com.dalsaren.worldroid.control.entity.ControlStateStyleEntity;
import com.dalsaren.worldroid.control.entity.ControlTextStyleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class ControlStyleParser implements ControlStyleSource {
    public static final ControlStyleParser INSTANCE = new ControlStyleParser();

    public static final Map resolveStateImages(JsonObject json, File file) {
        Map map = ControlStyleParser.parseStateImages(json);
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Pair pair = null;
            String str = (String) entry.getKey();
            String str2 = WidgetUtils8.resolveInsideDir(file, (String) entry.getValue());
            if (str2 != null) {
                pair = new Pair(str, str2);
            }
            if (pair == null) continue;
            arrayList.add(pair);
        }
        return BaseSpec.toMap(arrayList);
    }

    public static final Map resolveStateStyles(JsonObject json, File file) {
        JsonNode node = json.getMember("stateStyles");
        if (node != null) {
            if (!(node instanceof JsonObject)) {
                node = null;
            }
            if (node != null) {
                Set set = node.asObject().members.entrySet();
                ArrayList arrayList = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) set) {
                    String key = (String) entry.getKey();
                    JsonNode value = (JsonNode) entry.getValue();
                    if (!(value instanceof JsonObject)) {
                        value = null;
                    }
                    Pair pair = null;
                    if (value != null) {
                        JsonObject style = value.asObject();
                        String textColor;
                        ControlStateStyleEntity controlStateStyleEntity = new ControlStateStyleEntity(WidgetUtils8.resolveInsideDir(file, ControlStyleParser.getString(style, "background")), WidgetUtils8.resolveInsideDir(file, ControlStyleParser.getString(style, "icon")), (textColor = ControlStyleParser.getString(style, "textColor")) == null ? "" : textColor);
                        pair = new Pair(key, controlStateStyleEntity);
                    }
                    if (pair == null) continue;
                    arrayList.add(pair);
                }
                return BaseSpec.toMap(arrayList);
            }
        }
        return ComparatorHolder.EMPTY;
    }

    public static Double getNumber(JsonObject json, String key) {
        Object result;
        try {
            ResultBoxCompanion companion = ResultBox.COMPANION;
            JsonNode node = json.getMember(key);
            result = node != null ? node.asNumber() : null;
        }
        catch (Throwable throwable) {
            ResultBoxCompanion companion = ResultBox.COMPANION;
            result = new ResultFailure(throwable);
        }
        return (Double) (!(result instanceof ResultFailure) ? result : null);
    }

    public static final boolean hasNonBlankEntry(Map map) {
        if (map == null) {
            map = ComparatorHolder.EMPTY;
        }
        if (map.isEmpty()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (StringsKt.E(key) || StringsKt.E(value)) continue;
            return true;
        }
        return false;
    }

    // Only reads the result companion; has no other effect.
    public static void warmUp() {
        try {
            ResultBoxCompanion companion = ResultBox.COMPANION;
            return;
        }
        catch (Throwable throwable) {
            ResultBoxCompanion companion = ResultBox.COMPANION;
            return;
        }
    }

    public static final Map resolveFileMap(File file, Map map) {
        if (map == null) {
            map = ComparatorHolder.EMPTY;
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
        return BaseSpec.toMap(arrayList);
    }

    public static String getString(JsonObject json, String key) {
        JsonNode node = json.getMember(key);
        if (node != null) {
            if (!(node instanceof JsonPrimitiveNode)) {
                node = null;
            }
            if (node != null) {
                return node.asString();
            }
        }
        return null;
    }

    public static Map parseStateImages(JsonObject json) {
        JsonNode node = json.getMember("stateImages");
        if (node != null) {
            if (!(node instanceof JsonObject)) {
                node = null;
            }
            if (node != null) {
                Set set = node.asObject().members.entrySet();
                ArrayList arrayList = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) set) {
                    String key = (String) entry.getKey();
                    JsonNode value = (JsonNode) entry.getValue();
                    if (!(value instanceof JsonPrimitiveNode)) {
                        value = null;
                    }
                    String text;
                    Pair pair = null;
                    if (value != null && (text = value.asString()) != null) {
                        pair = new Pair(key, text);
                    }
                    if (pair == null) continue;
                    arrayList.add(pair);
                }
                return BaseSpec.toMap(arrayList);
            }
        }
        return ComparatorHolder.EMPTY;
    }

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
