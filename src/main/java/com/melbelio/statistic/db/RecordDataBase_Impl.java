/*
 * Room database implementation backed by the single table local_record. It lazily builds one
 * shared RecordDaoImpl, empties the table on request, and creates its SQLite open helper through a
 * RoomOpenHelper that wraps a RecordOpenDelegate holding this instance. The static accessors let
 * that delegate reach the protected mCallbacks and mDatabase fields. The remaining overrides
 * report no auto-migrations and no required type converters.
 */
package com.melbelio.statistic.db;

import recorddata.RecordDao;
import recorddata.RecordDaoImpl;
import recorddata.RecordOpenDelegate;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RecordDataBase_Impl extends RecordDataBase {
    /**
     * Volatile so the lock-free first check in getRecordDao sees a fully constructed DAO published
     * by another thread.
     */
    private volatile RecordDao _recordDao;

    // Accessors used by the open-helper delegate, which lives outside this class.
    public static List callbacksForDrop(RecordDataBase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * All three callback accessors return the same mCallbacks list; only their names differ.
     */
    public static List callbacksForCreate(RecordDataBase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(RecordDataBase_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    public static List callbacksForOpen(RecordDataBase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override // com.melbelio.statistic.db.RecordDataBase
    public final RecordDao getRecordDao() {
        RecordDao recordDao;
        if (this._recordDao != null) {
            return this._recordDao;
        }
        // Double-checked locking: the null re-check under the lock means two racing callers still
        // share one RecordDaoImpl.
        synchronized (this) {
            if (this._recordDao == null) {
                this._recordDao = new RecordDaoImpl(this);
            }
            recordDao = this._recordDao;
        }
        return recordDao;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Room's guard fails fast when this runs on the main thread, before any connection is
        // opened.
        assertNotMainThread();
        SupportSQLiteDatabase supportSQLiteDatabaseWritableDatabase = getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction; if it throws, setTransactionSuccessful is skipped
            // and endTransaction rolls the delete back.
            beginTransaction();
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `local_record`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // After the transaction ends, a full WAL checkpoint copies the log into the main
            // database file; the returned cursor is closed at once.
            supportSQLiteDatabaseWritableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer
            // transaction is still open.
            if (!supportSQLiteDatabaseWritableDatabase.inTransaction()) {
                supportSQLiteDatabaseWritableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped; changes to local_record alone notify observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "local_record");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The factory from the configuration builds the helper, and the two strings are handed to
        // RoomOpenHelper unchanged.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RecordOpenDelegate(this), "2095dcf2a1faa40de8b990c7e334f62e", "1c5fe8f1bc144fccb27e5290fcc18cd6")).build());
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        // RecordDao maps to an empty list, so it needs no type converters.
        HashMap map = new HashMap();
        map.put(RecordDao.class, Collections.emptyList());
        return map;
    }
}
