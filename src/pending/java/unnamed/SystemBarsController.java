/*
 * Applies bar appearance and visibility requests from the AbstractBarcodeWriter callbacks to an
 * Android Window, through window flags and bits of the decor view's system UI visibility. Each bit
 * change goes through addSystemUiFlags or clearSystemUiFlags, which merge with the current value
 * so unrelated bits are kept. Bit 8 in the setScale and setPadding masks goes to the controller's
 * target, which must be a SoftKeyboardController or the cast fails.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class SystemBarsController extends AbstractBarcodeWriter {
    public final BridgeAdapter controller;
    public final Window window;

    public SystemBarsController(Window window, BridgeAdapter bridgeAdapter) {
        this.window = window;
        this.controller = bridgeAdapter;
    }

    @Override // unnamed.AbstractBarcodeWriter
    public final void setInverted(boolean z) {
        Window window = this.window;
        // Enabling clears one window flag and adds the Integer.MIN_VALUE flag before setting bit
        // 16; disabling only clears bit 16 and leaves window flags as they are.
        if (z) {
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlags(16);
            return;
        }
        clearSystemUiFlags(16);
    }

    @Override // unnamed.AbstractBarcodeWriter
    public final void setMirrored(boolean z) {
        Window window = this.window;
        // Same pattern as setInverted, with a different cleared window flag and bit 8192.
        if (z) {
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlags(8192);
            return;
        }
        clearSystemUiFlags(8192);
    }

    @Override // unnamed.AbstractBarcodeWriter
    public final void setColorIndex(int i) {
        Window window = this.window;
        window.getDecorView().setTag(356039078, Integer.valueOf(i));
        // The index is also stored as a decor view tag. 0 clears both bits (6144 = 2048 + 4096), 1
        // keeps only 2048, 2 keeps only 4096, and any other value changes no bits.
        if (i == 0) {
            clearSystemUiFlags(6144);
        } else if (i != 1) {
            if (i != 2) {
                return;
            }
            clearSystemUiFlags(2048);
            addSystemUiFlags(4096);
        } else {
            clearSystemUiFlags(4096);
            addSystemUiFlags(2048);
        }
    }

    @Override // unnamed.AbstractBarcodeWriter
    public final void setScale(int i) {
        // Tests the ten bits 1 through 512 one at a time; only 1, 2 and 8 act. For example 9
        // clears bit 4 and window flag 1024, then shows the keyboard.
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            if ((i & i2) != 0) {
                if (i2 == 1) {
                    clearSystemUiFlags(4);
                    this.window.clearFlags(1024);
                } else if (i2 != 2) {
                    if (i2 == 8) {
                        ((SoftKeyboardController) this.controller.target).show();
                    }
                } else {
                    clearSystemUiFlags(2);
                }
            }
        }
    }

    public final void addSystemUiFlags(int flags) {
        Window window = this.window;
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(flags | decorView.getSystemUiVisibility());
    }

    public final void clearSystemUiFlags(int flags) {
        Window window = this.window;
        View decorView = window.getDecorView();
        // Example: with visibility 6160 (4096 + 2048 + 16), clearing 2048 leaves 4112.
        decorView.setSystemUiVisibility((~flags) & decorView.getSystemUiVisibility());
    }

    @Override // unnamed.AbstractBarcodeWriter
    public final void setPadding(int i) {
        // Counterpart of setScale that sets bits instead: bit 1 adds 4, bit 2 adds 2 and bit 8
        // hides the keyboard; window flags are untouched.
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            if ((i & i2) != 0) {
                if (i2 == 1) {
                    addSystemUiFlags(4);
                } else if (i2 != 2) {
                    if (i2 == 8) {
                        ((SoftKeyboardController) this.controller.target).hide();
                    }
                } else {
                    addSystemUiFlags(2);
                }
            }
        }
    }
}
