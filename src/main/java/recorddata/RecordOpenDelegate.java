/*
 * Creates, drops and checks the local_record table when RecordDataBase_Impl opens its SQLite file.
 * Each lifecycle step first does its own SQL work and then passes the event to the callbacks the
 * database hands back. The callbacks are null-checked, so a database with none skips them. On
 * open, the raw database is stored and the invalidation tracker is set up before any open callback
 * runs.
 */
package recorddata;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.driver.SupportSQLiteConnection;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melbelio.statistic.db.RecordDataBase_Impl;

import java.util.List;

/**
 * RecordDataBase's open-helper delegate (what Room generates inside the _Impl, here the class the
 * _Impl names): creates local_record, runs the database's callbacks through the _Impl's accessors,
 * and checks the table's columns on open.
 */
public final class RecordOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * AUTOINCREMENT keeps ids from being reused after rows are deleted, and params is the only
     * column allowed to be NULL.
     */
    private static final String CREATE = "CREATE TABLE IF NOT EXISTS `local_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event` TEXT NOT NULL, `params` TEXT, `time` INTEGER NOT NULL)";

    private final RecordDataBase_Impl database;

    public RecordOpenDelegate(RecordDataBase_Impl database) {
        // Schema version 1; the helper compares it with the version stored in the file.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(CREATE);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `local_record`");
        // After the drop, each callback hears of the destructive migration, so it can react to the
        // lost rows.
        List<RoomDatabase.Callback> callbacks = RecordDataBase_Impl.callbacksForDrop(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) callback.onDestructiveMigration(db);
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<RoomDatabase.Callback> callbacks = RecordDataBase_Impl.callbacksForCreate(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) callback.onCreate(db);
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The database and tracker must be ready first, so that open callbacks can already use
        // them.
        RecordDataBase_Impl.setDatabase(database, db);
        database.getInvalidationTracker().internalInit$room_runtime_release(new SupportSQLiteConnection(db));
        List<RoomDatabase.Callback> callbacks = RecordDataBase_Impl.callbacksForOpen(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) callback.onOpen(db);
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Only the column names are checked, against the live table's columns as read from the
        // file.
        TableInfo found = TableInfo.Companion.read(db, "local_record");
        for (String column : new String[]{"id", "event", "params", "time"}) {
            if (!found.columns.containsKey(column)) {
                // Fails at the first missing name, for example "local_record: expected column
                // params, found [id, event, time]".
                return new RoomOpenHelper.ValidationResult(false, "local_record: expected column " + column + ", found " + found.columns.keySet());
            }
        }
        // All four names were present, so the schema is accepted.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
