/*
 * Holds three fixed colour lists of hex strings. An entry of several colours joined by '-' is a
 * gradient, and a single colour is a solid. All three lists end with the same 24 solid colours,
 * #FFFFFF through #AF2323.
 */
package unnamed;

import java.util.List;

public abstract class GradientPalettes {

    /**
     * Nine solids, eight gradients and seven more solids come before the shared tail.
     * "#FEE140-#FA709A" has two stops, and the longest entry has six.
     */
    public static final List colorPalette = ListUtils2.listOf(new String[]{"#E44D75", "#8172C8", "#50A89B", "#A0467D", "#4286B2", "#873E9E", "#184981", "#2F3C5B", "#58331D", "#FF5C5C-#7534FF", "#F5576C-#F093FB", "#8FD3F4-#84FAB0", "#66A6FF-#89F7FE", "#FEE140-#FA709A", "#CE73FF-#3153FF", "#79E7AD-#FFE68B-#FF8694-#FF99D0-#A967FF-#5D88FF", "#64FFAF-#7E4FFF", "#FF78B0", "#FD4998", "#FF2CA7", "#8667FF", "#DA67FF", "#FF6A6A", "#FF9659", "#FFFFFF", "#AFB2B5", "#000000", "#9F522B", "#7F65F4", "#3B9EFF", "#6FDFEA", "#78DD8F", "#FFC500", "#FE7F4F", "#FD6B6B", "#F23535", "#EEF3F5", "#7D7D7D", "#333333", "#785344", "#815A7B", "#646687", "#518685", "#005B26", "#D18503", "#D14B19", "#BA374E", "#AF2323"});

    /**
     * Nine three-stop gradients come before the shared tail.
     */
    public static final List gradientPalette = ListUtils2.listOf(new String[]{"#FFF9D8-#FFE5DD-#FFC3D5", "#FFDEE2-#F2DFFF-#D5CDFF", "#FFFBC0-#E9FFE9-#D0F8FF", "#DDFFE1-#FFEFF6-#FFD2F2", "#D7FFEE-#CCF6FF-#B5E1FF", "#F8D7FF-#E5E7FF-#CDEBFF", "#A5D1F6-#75A9DE-#4278B5", "#717C98-#929CB7-#BAC5DB", "#F4D0B0-#CEA182-#A87354", "#FFFFFF", "#AFB2B5", "#000000", "#9F522B", "#7F65F4", "#3B9EFF", "#6FDFEA", "#78DD8F", "#FFC500", "#FE7F4F", "#FD6B6B", "#F23535", "#EEF3F5", "#7D7D7D", "#333333", "#785344", "#815A7B", "#646687", "#518685", "#005B26", "#D18503", "#D14B19", "#BA374E", "#AF2323"});

    /**
     * Twelve gradients come before the shared tail, and the first eight of them also appear in
     * colorPalette.
     */
    public static final List accentGradientPalette = ListUtils2.listOf(new String[]{"#FEE140-#FA709A", "#F5576C-#F093FB", "#8FD3F4-#84FAB0", "#66A6FF-#89F7FE", "#FF5C5C-#7534FF", "#64FFAF-#7E4FFF", "#CE73FF-#3153FF", "#79E7AD-#FFE68B-#FF8694-#FF99D0-#A967FF-#5D88FF", "#FFB7FF-#C2D9FF", "#FFDFCB-#FFA3A3", "#E8B7FF-#A9FFFF", "#FFF993-#B9F5FF", "#FFFFFF", "#AFB2B5", "#000000", "#9F522B", "#7F65F4", "#3B9EFF", "#6FDFEA", "#78DD8F", "#FFC500", "#FE7F4F", "#FD6B6B", "#F23535", "#EEF3F5", "#7D7D7D", "#333333", "#785344", "#815A7B", "#646687", "#518685", "#005B26", "#D18503", "#D14B19", "#BA374E", "#AF2323"});
}
