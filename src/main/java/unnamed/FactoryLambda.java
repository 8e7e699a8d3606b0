package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebViewClient;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * An AndroidView factory (Context to View); id picks the view. Only case 21 is constructed (the web
 * page, WebPageContent): the app's WebView (GuardedWebView) with JavaScript, loading the params' url
 * (value) in itself; the view goes into viewRef, callbackRef is left as it is.
 */
public final class FactoryLambda implements Function1<Context, View> {
    public final Ref.ObjectRef viewRef;
    public final Ref.ObjectRef callbackRef;
    public final ParamPair params;
    public final int id;

    public FactoryLambda(Ref.ObjectRef viewRef, Ref.ObjectRef callbackRef, ParamPair params, int id) {
        this.viewRef = viewRef;
        this.callbackRef = callbackRef;
        this.params = params;
        this.id = id;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View invoke(Context context) {
        GuardedWebView view = new GuardedWebView(context);
        view.getSettings().setJavaScriptEnabled(true);
        view.setWebViewClient(new WebViewClient());
        if (this.params != null) {
            view.loadUrl(this.params.getValue());
        }
        this.viewRef.element = view;
        return view;
    }
}
