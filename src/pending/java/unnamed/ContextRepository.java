/*
 * Pairs a repository with the application-level Context taken from the given Application.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class ContextRepository {
    public final Context appContext;
    public final Repository repository;

    public ContextRepository(Application app, Repository repository) {
        this.repository = repository;
        // Keeping the application context ties this reference to the process lifetime rather than
        // to any Activity.
        this.appContext = app.getApplicationContext();
    }
}
