/*
 * A database callback whose behaviour depends on which constructor built it. The no-argument form
 * (version 1) starts a coroutine task with the database when it is created. The clock form
 * (version 0) prunes finished workspec rows each time the database opens. In every other case the
 * base callback runs.
 */
package unnamed;

public final class PruneWorkSpecMigration extends DatabaseCallback {

    public final int version;

    /**
     * version picks the branch taken in onCreate and onOpen.
     */
    public PruneWorkSpecMigration() {
        version = 1;
    }

    public PruneWorkSpecMigration(WorkClock clock) {
        version = 0;
    }

    @Override
    public void onCreate(SqlDatabase database) {
        switch (version) {
            case 1:
                WorkDispatcher dispatcher = DispatcherHolder.DEFAULT;
                // Starts a CoroutineTask that carries the database and the code 20 in the shared
                // context; the return skips super.onCreate.
                WidgetUiUtils.launchCoroutineWithDefaults(
                        WidgetUtils4.wrapContext(ContextProvider.SHARED), null, null,
                        new CoroutineTask(database, null, 20), 3);
                return;
            default:
                super.onCreate(database);
        }
    }

    @Override
    public void onOpen(SqlDatabase database) {
        switch (version) {
            case 0:
                // Delete all old workspecs that exceed their minimum retetntion duration
                // and do not have dependent un-finished children workspecs
                database.beginTransaction();

                try {
                    long currentTime = System.currentTimeMillis();
                    // The cutoff is now minus 86,400,000 ms (one day); for example, at now =
                    // 1,000,000,000 a row in state 2, 3 or 5 is removed once last_enqueue_time +
                    // minimum_retention_duration falls below 913,600,000 and no workspec outside
                    // those states lists it as a prerequisite.
                    String query = "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (last_enqueue_time + minimum_retention_duration) < "
                            + (currentTime - 86400000L)
                            + " AND " + "(SELECT COUNT(*)=0 FROM dependency "
                            + "WHERE     prerequisite_id=id AND "
                            + "    work_spec_id NOT IN "
                            + "        (SELECT id FROM workspec WHERE "
                            + "state IN (2, 3, 5)))";
                    database.execSQL(query);
                    // Marked successful only after execSQL returns; endTransaction runs in finally
                    // either way, so a thrown error does not leave the transaction open.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                break;
            default:
                super.onOpen(database);
        }
    }
}
