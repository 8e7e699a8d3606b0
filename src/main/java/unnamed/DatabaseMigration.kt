package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One version step of the resource database (ResourceDatabase's migration1To2 … migration12To13);
 * [step] names the step. Each step adds the tables of the current schema that the file lacks, so a
 * file of any older version ends with every table the DAOs use; existing rows stay.
 */
class DatabaseMigration(startVersion: Int, endVersion: Int, val step: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        for (statement in ResourceDatabaseOpenDelegate.SCHEMA) db.execSQL(statement)
    }
}
