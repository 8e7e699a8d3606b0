/*
 * Creates database helpers from an open configuration: a missing or empty name is rejected,
 * otherwise the context, name and callback go to DatabaseParams with both flags set to true.
 */
package unnamed;

import android.content.Context;

public final class NoBackupDatabaseFactory implements OpenHelperFactory {
    public final Context context;

    @Override
    public OpenHelper createHelper(OpenConfiguration configuration) {
        String name = (String) configuration.name;
        DbOpenCallback handler = (DbOpenCallback) configuration.callback;
        handler.getClass();
        // An empty name counts the same as null; if reportIllegalArgument returns, the caller gets
        // null.
        if (name == null || name.length() == 0) {
            Logger2.reportIllegalArgument("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        }
        return new DatabaseParams(this.context, name, handler, true, true);
    }

    public NoBackupDatabaseFactory(Context context) {
        this.context = context;
    }
}
