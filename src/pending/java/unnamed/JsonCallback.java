/*
 * Callback that receives a JSONObject result on success or a RequestError on failure.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback {
   void onSuccess(JSONObject result);

   void onFailure(RequestError error);
}
