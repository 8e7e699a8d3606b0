/*
 * Reads one JSON object from the stream and keeps it as root, then exposes its ad markup, base URL
 * and nested ad JSON. Each of those three fields is null when its entry is missing.
 */
package unnamed;

import android.util.JsonReader;

import org.json.JSONObject;

public final class AdResponse {
    final public String html;
    final public String baseUrl;
    final public JSONObject json;
    final public JSONObject root;

    public AdResponse(JsonReader data) {
        super();
        this.root = CryptoUtil.readJsonObject(data);
        this.html = this.root.optString("ad_html", (String) null);
        this.baseUrl = this.root.optString("ad_base_url", (String) null);
        this.json = this.root.optJSONObject("ad_json");
    }
}
