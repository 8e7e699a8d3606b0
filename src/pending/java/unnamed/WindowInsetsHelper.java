/*
 * Sets system bar appearance and behavior for a window. When a window is held it writes legacy
 * decor view visibility flags; otherwise it calls the platform WindowInsetsController. Bit 8 of
 * the show types never reaches the controller: it goes to the host's soft input target instead.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsHelper extends WindowInsetsControllerImpl {
    public final SoftInputHost behaviorHost;
    public final WindowInsetsController insetsController;
    public final Window window;

    /**
     * Clears only the given bits and keeps the rest; for example, flags 16 on a visibility of 8208
     * leave 8192.
     */
    public final void clearSystemUiFlags(int flags) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility((~flags) & decorView.getSystemUiVisibility());
    }

    @Override
    public final void hide(int types) {
        // Every type, bit 8 (the soft keyboard) included, goes to the controller.
        this.insetsController.hide(types);
    }

    @Override
    public void setLightNavigationBars(boolean z) {
        // With a window, bit 16 is set or cleared on the decor view; without one, the controller's
        // appearance bit 16 is set or cleared.
        Window window = this.window;
        if (window != null) {
            if (z) {
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 16);
                return;
            } else {
                clearSystemUiFlags(16);
                return;
            }
        }
        if (z) {
            this.insetsController.setSystemBarsAppearance(16, 16);
        } else {
            InsetsAppearance.clear(this.insetsController, 16);
        }
    }

    @Override
    public void setLightStatusBars(boolean z) {
        // Follows the same pattern as navigation bars, using bit 8192 on the decor view and
        // appearance bit 8 on the controller.
        Window window = this.window;
        if (window != null) {
            if (z) {
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 8192);
                return;
            } else {
                clearSystemUiFlags(8192);
                return;
            }
        }
        if (z) {
            this.insetsController.setSystemBarsAppearance(8, 8);
        } else {
            InsetsAppearance.clear(this.insetsController, 8);
        }
    }

    @Override
    public void setSystemBarsBehavior(int behavior) {
        Window window = this.window;
        if (window == null) {
            this.insetsController.setSystemBarsBehavior(behavior);
            return;
        }
        // The requested behavior is stored as a decor view tag under a fixed key before the flags
        // change.
        window.getDecorView().setTag(356039078, Integer.valueOf(behavior));
        // Behavior 0 clears both 2048 and 4096 (6144), 1 swaps 4096 for 2048, and 2 swaps 2048 for
        // 4096. Any other value only updates the tag.
        if (behavior != 0) {
            if (behavior != 1) {
                if (behavior == 2) {
                    clearSystemUiFlags(2048);
                    window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 4096);
                    return;
                }
                return;
            }
            clearSystemUiFlags(4096);
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 2048);
            return;
        }
        clearSystemUiFlags(6144);
    }

    @Override
    public final void show(int types) {
        // Bit 8 calls onShowRequested on the host's target instead of going to the controller.
        if ((types & 8) != 0) {
            ((SoftInputTarget) this.behaviorHost.target).onShowRequested();
        }
        this.insetsController.show(types & (~8));
    }

    /**
     * Reads the insets controller from the window, so the window must be non-null here.
     */
    public WindowInsetsHelper(Window window, SoftInputHost host) {
        this.insetsController = window.getInsetsController();
        this.behaviorHost = host;
        this.window = window;
    }
}
