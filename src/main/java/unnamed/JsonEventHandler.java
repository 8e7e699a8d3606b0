/*
 * Declares a handler taking a string and JSONObject, returning a boolean, with its own Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface JsonEventHandler {

	boolean handleEvent(String s, JSONObject jsonObject);

	Executor getExecutor();

}
