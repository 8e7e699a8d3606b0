/*
 * A keyed store entry for one theme inside a search category. Its key is fixed when it is built,
 * and its identity for equality and hashing comes from the theme and the category.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;

public final class ThemeItem implements KeyedStore {
    public final String key;
    public final ThemeContent theme;
    public final SearchTab category;

    public ThemeItem(ThemeContent theme, SearchTab category) {
        this.theme = theme;
        this.category = category;
        // Built once here, so later changes to the theme's id do not change the key.
        this.key = "theme:" + theme.getId();
        ThemeKindCompanion companion = ThemeKind.Companion;
    }

    @Override
    public final ThemeKind getStore() {
        return ThemeKind.THEME;
    }

    @Override
    public final SearchTab getConfig() {
        return this.category;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ThemeItem) {
                ThemeItem theme = (ThemeItem) other;
                // The theme is compared with equals, but the category is compared by reference.
                if (this.theme.equals(theme.theme) && this.category == theme.category) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        // For example, a theme hash of 2 and a category hash of 5 give 2 * 31 + 5 = 67; large
        // values wrap in int arithmetic.
        return this.category.hashCode() + this.theme.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Theme(theme=" + this.theme + ", category=" + this.category + ")";
    }
}
