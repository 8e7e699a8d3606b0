/*
 * Single-method contract for opening a Session from an Android context and options.
 */
package unnamed;

import android.content.ContextWrapper;

public interface SessionOpener {

    Session openSession(ContextWrapper context, Options options);

}
