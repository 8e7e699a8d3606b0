/*
 * Builds two fixed status-bar presets, one with white drawables and white text and one with black
 * drawables and black text. A static block turns each signal, wifi and battery drawable array into
 * a map from level string to resource id with toIndexedMap, then pairs the three maps with a text
 * style. Both presets are built when the class loads and are exposed as shared static fields.
 */
package unnamed;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.control.entity.ControlTextStyleEntity;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class StatusBarIcons {
    public static final ControlStatusBarPresetSpec whiteIcons;
    public static final ControlStatusBarPresetSpec blackIcons;

    static {
        // Array order is the level order: the drawable at position n becomes the entry for key
        // "n", so signal and wifi get keys 0 to 3 and battery gets keys 0 to 4.
        int[] signalIds = {R.drawable.control_status_bar_white_signal_0, R.drawable.control_status_bar_white_signal_1, R.drawable.control_status_bar_white_signal_2, R.drawable.control_status_bar_white_signal_3};
        int[] wifiIds = {R.drawable.control_status_bar_white_wifi_0, R.drawable.control_status_bar_white_wifi_1, R.drawable.control_status_bar_white_wifi_2, R.drawable.control_status_bar_white_wifi_3};
        int[] batteryIds = {R.drawable.control_status_bar_white_battery_0, R.drawable.control_status_bar_white_battery_1, R.drawable.control_status_bar_white_battery_2, R.drawable.control_status_bar_white_battery_3, R.drawable.control_status_bar_white_battery_4};
        // Both presets use the same font name and size and differ only in drawables and text
        // colour.
        whiteIcons = new ControlStatusBarPresetSpec(toIndexedMap(signalIds), toIndexedMap(wifiIds), toIndexedMap(batteryIds), new ControlTextStyleEntity("#FFFFFF", "defians_black", 14.0));
        int[] blackSignalIds = {R.drawable.control_status_bar_black_signal_0, R.drawable.control_status_bar_black_signal_1, R.drawable.control_status_bar_black_signal_2, R.drawable.control_status_bar_black_signal_3};
        int[] blackWifiIds = {R.drawable.control_status_bar_black_wifi_0, R.drawable.control_status_bar_black_wifi_1, R.drawable.control_status_bar_black_wifi_2, R.drawable.control_status_bar_black_wifi_3};
        int[] blackBatteryIds = {R.drawable.control_status_bar_black_battery_0, R.drawable.control_status_bar_black_battery_1, R.drawable.control_status_bar_black_battery_2, R.drawable.control_status_bar_black_battery_3, R.drawable.control_status_bar_black_battery_4};
        blackIcons = new ControlStatusBarPresetSpec(toIndexedMap(blackSignalIds), toIndexedMap(blackWifiIds), toIndexedMap(blackBatteryIds), new ControlTextStyleEntity("#000000", "defians_black", 14.0));
    }

    // Maps each drawable to its position in the array, keyed by the index as a string.
    public static final Map toIndexedMap(int[] drawableResources) {
        ArrayList arrayList = new ArrayList(drawableResources.length);
        int index = 0;
        for (int newValue : drawableResources) {
            // Example: {a, b, c} yields the pairs ("0", a), ("1", b), ("2", c); an empty array
            // yields an empty map.
            String string = String.valueOf(index);
            Integer num = newValue;
            arrayList.add(new Pair(string, num));
            index++;
        }
        // Keys come from a running index, so they never repeat and no pair is overwritten when the
        // list becomes a map.
        return MapsKt.toMap(arrayList);
    }
}
