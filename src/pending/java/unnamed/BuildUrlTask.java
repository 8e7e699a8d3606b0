/*
 * Builds a URL off the main thread from the owner's request state and then loads it into the
 * owner's WebView. The query, pubId and mappver values come first, followed by every extra in the
 * TreeMap's sorted key order. Only the encoded query is kept, and it is attached after '#' to the
 * owner's base URL.
 */
package unnamed;

import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;

import java.util.TreeMap;

public final class BuildUrlTask extends AsyncTask<Void, Void, String> {
    public final AdRequestOwner owner;

    public BuildUrlTask(AdRequestOwner adRequestOwner) {
        this.owner = adRequestOwner;
    }

    @Override
    public final void onPostExecute(String str) {
        WebView webView;
        String str2 = str;
        AdRequestOwner adRequestOwner = this.owner;
        // Skips loading when the WebView is gone or no URL was built.
        if (adRequestOwner.webView == null || str2 == null) {
            return;
        }
        webView = adRequestOwner.webView;
        webView.loadUrl(str2);
    }

    @Override
    public final String doInBackground(Void[] voidArr) {
        String join;
        AdRequestOwner adRequestOwner = this.owner;
        CaptureSessionState captureSessionState = adRequestOwner.requestState;
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https://").appendEncodedPath((String) UrlConstants.BASE_PATH.get());
        builder.appendQueryParameter("query", (String) captureSessionState.query);
        builder.appendQueryParameter("pubId", (String) captureSessionState.pubId);
        builder.appendQueryParameter("mappver", (String) captureSessionState.mappVersion);
        TreeMap treeMap = (TreeMap) captureSessionState.extras;
        for (String str : (java.util.Set<String>) treeMap.keySet()) {
            builder.appendQueryParameter(str, (String) treeMap.get(str));
        }
        Uri build = builder.build();
        // Example: base "B", query "q", pubId "p", mappver "v" and extras {a=1} give
        // "B#query=q&pubId=p&mappver=v&a=1". The Uri's scheme and path are not part of the result.
        String baseUrl = adRequestOwner.getBaseUrl();
        String encodedQuery = build.getEncodedQuery();
        int length = baseUrl.length();
        int length2 = String.valueOf(encodedQuery).length();
        StringBuilder sb = new StringBuilder(length + 1 + length2);
        sb.append(baseUrl);
        sb.append("#");
        sb.append(encodedQuery);
        join = sb.toString();
        return join;
    }
}
