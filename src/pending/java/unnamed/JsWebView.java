/*
 * WebView that runs JavaScript calls by posting them to a handler, together with a callback and a
 * ready flag that starts false.
 */
package unnamed;

import android.os.Handler;
import android.webkit.WebView;

public final class JsWebView extends WebView {
    public static final int DEFAULT = 0;
    public boolean ready = false;
    public final Handler handler;
    public final JsCallback callback;
    
    public JsWebView(WebViewHostContext context, Handler handler, JsCallback callback) {
        super(context);
        this.handler = handler;
        this.callback = callback;
    }
    
    // Posts a call of the form "function(arg);" to the handler.
    public final void callJs(String function, String arg) {
        String js = CarouselIndexWrapper.join(function,"(", arg,");");

        // Posting defers the call to the handler's thread, so callJs returns before the script
        // runs.
        CallJsRunnable runnable = new CallJsRunnable(14, this, js);
        handler.post(runnable);
    }
}
