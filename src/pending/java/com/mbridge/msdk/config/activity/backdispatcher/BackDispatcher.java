/*
 * Attaches a back-press listener to a window's back-invoked dispatcher on API 33 and later, and
 * keeps the created callback so that the same object can be removed later. register and unregister
 * share that field, so unregister needs an earlier register. Any error is swallowed, so older
 * platforms do nothing.
 */
package com.mbridge.msdk.config.activity.backdispatcher;

import android.os.Build;
import android.view.Window;
import android.window.OnBackInvokedCallback;

import unnamed.BackCallbackLambda;
import unnamed.BackInvokedHelper;

public class BackDispatcher {

    /**
     * Set by register; cleared only after unregister succeeds.
     */
    OnBackInvokedCallback callback;

    // Registers a back callback on the window's dispatcher (API 33+ only).
    public void register(Window window, BackPressListener backPressListener) {
        if (Build.VERSION.SDK_INT >= 33 && window != null && backPressListener != null) {
            try {
                callback = new BackCallbackLambda(3, backPressListener);
                BackInvokedHelper.registerCallback(window.getOnBackInvokedDispatcher(), callback);
            } catch (Throwable e) {
            }
        }
    }

    public void unregister(Window window) {
        if (Build.VERSION.SDK_INT >= 33 && window != null) {
            try {
                // Removes the exact object that register stored. The field is reset only if this
                // call did not throw.
                window.getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(callback);
                callback = null;
            } catch (Throwable e) {
            }
        }
    }
}
