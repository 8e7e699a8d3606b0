package unnamed;

import androidx.compose.runtime.Composer;
import com.dalsaren.worldroid.ui.subject.install.icon.ThemeIconItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Hands the icon list item's row call, with its composer, on to the composable ThemeIconRow.render. */
final class ThemeIconRows {
    private ThemeIconRows() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void render(ThemeIconItem item, Function1 onSelect, Function0 onClick, Composer composer, int changed) {
        ThemeIconRow.render(item, onSelect, onClick, composer, changed);
    }
}
