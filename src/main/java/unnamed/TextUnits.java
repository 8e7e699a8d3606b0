package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** Compose UI's Int.sp (a TextUnit, packed in a long) under the name the compiled code calls. */
public final class TextUnits {
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    private TextUnits() {
    }
}
