/*
 * Shows one floating overlay view at the top of the screen, with optional text and icon, and
 * removes it after a delay or on demand. All state is static and shared. showing marks an active
 * overlay, viewRef and managerRef hold weak references to the added view and its WindowManager,
 * and dismissTask is the pending delayed removal on the main-thread handler. show first dismisses
 * any overlay already shown, so at most one is tracked at a time.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsaren.worldroid.R;

import java.lang.ref.WeakReference;

public abstract class FloatingToast {
    public static boolean showing;
    public static WeakReference viewRef;
    public static WeakReference managerRef;
    public static Runnable dismissTask;
    public static final Handler mainHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Works when nothing is shown, because each null reference or cleared referent is skipped.
     */
    public static final void dismiss() {
        try {
            Runnable task = dismissTask;
            if (task != null) {
                // Removing the pending task first keeps an earlier scheduled dismissal from
                // running later against a new overlay.
                mainHandler.removeCallbacks(task);
            }
            dismissTask = null;
            WeakReference viewReference = viewRef;
            if (viewReference != null) {
                View view = (View) viewReference.get();
                if (view != null) {
                    WeakReference managerReference = managerRef;
                    if (managerReference != null) {
                        WindowManager windowManager = (WindowManager) managerReference.get();
                        if (windowManager != null) {
                            windowManager.removeView(view);
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            WeakReference weakReference = viewRef;
            if (weakReference != null) {
                weakReference.clear();
            }
            viewRef = null;
            weakReference = managerRef;
            if (weakReference != null) {
                weakReference.clear();
            }
            managerRef = null;
            showing = false;
        }
    }

    public static final void show(Context context, String icon, String content, long delayMs) {
        if (showing) {
            dismiss();
        }
        try {
            // showing is set before inflation so the catch can reset it if any later step throws.
            showing = true;
            View view = LayoutInflater.from(context).inflate(R.layout.window_desktop_voice_floating, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_content);
            // Null or empty text keeps the layout's own text. A null or empty icon leaves the
            // image unset.
            if (content != null && content.length() != 0) {
                textView.setText(content);
            }
            ImageView imageView = (ImageView) view.findViewById(R.id.iv);
            if (icon != null && icon.length() != 0) {
                imageView.setImageBitmap(BitmapLoader.loadBitmap(icon, 0, 6));
            }
            DragState start = new DragState();
            DragState last = new DragState();
            // The drag threshold is 20 dp converted to pixels: at density 3 it is 60 px.
            float threshold = 20.0f * view.getContext().getResources().getDisplayMetrics().density;
            view.setOnTouchListener(new FloatingTouchListener(start, last, threshold, view));
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -2, 2038, 40, -3);
            params.gravity = 48;
            params.y = 0;
            params.windowAnimations = R.style.anim_window;
            windowManager.addView(view, params);
            // The references are stored only after addView succeeds, so a failed add leaves them
            // as dismiss last set them.
            viewRef = new WeakReference<>(view);
            managerRef = new WeakReference<>(windowManager);
            Runnable task = FloatingToast::dismiss;
            dismissTask = task;
            // The dismissal runs on the main looper after delayMs milliseconds.
            mainHandler.postDelayed(task, delayMs);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            showing = false;
        }
    }
}
