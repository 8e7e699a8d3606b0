/*
 * Maps loosely formatted type labels from theme and wallpaper responses to SearchTab values or
 * detail items. trimLower normalizes text, and resolveThemeType and createDetail both pass their
 * labels through it before matching, while wallpaperTypeOf matches its argument exactly as given.
 * Labels that match no case make each of the three lookups return null, so callers must handle a
 * null result.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeMoreInfo;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;

import java.util.Locale;

import kotlin.Result;
import kotlin.text.StringsKt;

public abstract class ThemeTypeParser {
    /**
     * Trims, then lowercases in Locale.ROOT so the result does not depend on the device language;
     * null input becomes the empty string.
     */
    public static final String trimLower(String str) {
        String lowerCase;
        if (str != null && (lowerCase = StringsKt.trim((CharSequence) str).toString().toLowerCase(Locale.ROOT)) != null) {
            return lowerCase;
        }
        return "";
    }

    public static final SearchTab resolveThemeType(ThemeContent content) {
        Object themeMoreInfoRecoveringNull;
        // Any throw from getThemeMoreInfo, including the NullPointerException a null content
        // causes, is caught and treated like missing info, so the method returns null instead of
        // propagating.
        try {
            Result.Companion companion = Result.Companion;
            themeMoreInfoRecoveringNull = content.getThemeMoreInfo();
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            themeMoreInfoRecoveringNull = new ResultFailure(th);
        }
        if (themeMoreInfoRecoveringNull instanceof ResultFailure) {
            themeMoreInfoRecoveringNull = null;
        }
        ThemeMoreInfo themeMoreInfo = (ThemeMoreInfo) themeMoreInfoRecoveringNull;
        if (themeMoreInfo == null) {
            return null;
        }
        // An empty theme_type falls back to type; if both are null or blank, the empty string
        // reaches the switch.
        String strTrimLower = trimLower(themeMoreInfo.getTheme_type());
        if (strTrimLower.length() == 0) {
            strTrimLower = trimLower(themeMoreInfo.getType());
        }
        // The hash picks a case and equals confirms the exact text, since different strings can
        // share a hash. The empty string counts as a plain theme. Example: theme_type "
        // Control_Theme " becomes "control_theme" and yields CTRL_THEME.
        switch (strTrimLower.hashCode()) {
            case -478159115:
                if (strTrimLower.equals("ctrl_theme")) {
                    return SearchTab.CTRL_THEME;
                }
                return null;
            case 0:
                if (strTrimLower.equals("")) {
                    return SearchTab.THEME;
                }
                return null;
            case 110327241:
                if (strTrimLower.equals("theme")) {
                    return SearchTab.THEME;
                }
                return null;
            case 951543133:
                if (strTrimLower.equals("control")) {
                    return SearchTab.CTRL_THEME;
                }
                return null;
            case 1227555943:
                if (strTrimLower.equals("control_theme")) {
                    return SearchTab.CTRL_THEME;
                }
                return null;
            default:
                return null;
        }
    }

    public static final SearchTab wallpaperTypeOf(String str) {
        // Matching is exact and case-sensitive with no trimLower step; a null str throws
        // NullPointerException from the string switch.
        switch (str) {
            case "normalwall":
            case "wallpaper":
                return SearchTab.WALLPAPER;
            case "template":
            case "diywall":
                return SearchTab.DIY;
            case "livetemplate":
            case "diylive":
                return SearchTab.DIY_LIVE;
            case "charging":
                return SearchTab.CHARGING;
        }
        return null;
    }

    public static final KeyedStore createDetail(WallPaperResp.Content.Detail detail) {
        // After normalizing, "phone" builds a WallpaperThemeItem and "charging" a
        // ChargingDetailItem; any other label gives null.
        String strTrimLower = trimLower(detail.getLabel());
        if (strTrimLower.equals("phone")) {
            return new WallpaperThemeItem(detail);
        }
        if (strTrimLower.equals("charging")) {
            return new ChargingDetailItem(detail);
        }
        return null;
    }
}
