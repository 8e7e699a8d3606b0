/*
 * Exposes a list of items, a readiness flag and a Session.
 */
package unnamed;

import java.util.List;

public interface Playlist {

    List getItems();

    boolean isReady();

    Session getSession();
}
