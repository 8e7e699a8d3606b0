/*
 * Builds one DAO implementation for a WorkDatabase_Impl, with the DAO chosen by an integer code
 * fixed at construction.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoProvider implements Function0 {
    public final int kind;
    public final WorkDatabase_Impl database;

    public DaoProvider(WorkDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    // Creates the DAO selected by kind for the given database.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        WorkDatabase_Impl database = this.database;
        // Codes 0 to 5 pick fixed DAOs, and any other code, negatives included, yields
        // PreferenceDaoImpl. Every call constructs a fresh instance.
        switch (kind) {
            case 0:
                return new WorkSpecDaoImpl(database);
            case 1:
                return new DependencyDaoImpl(database);
            case 2:
                return new WorkTagDaoImpl(database);
            case 3:
                return new SystemIdInfoDaoImpl(database);
            case 4:
                return new WorkNameDaoImpl(database);
            case 5:
                return new WorkProgressDaoImpl(database);
            default:
                return new PreferenceDaoImpl(database);
        }
    }
}
