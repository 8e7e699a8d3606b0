/*
 * Implements StatementBinder by forwarding each bind, clear and close call to one wrapped
 * SQLiteProgram.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import java.util.Objects;

public class SqliteStatementBinder implements StatementBinder {

    public final SQLiteProgram program;

    public SqliteStatementBinder(SQLiteProgram program) {
        this.program = Objects.requireNonNull(program);
    }

    @Override
    public final void bindDouble(double value, int index) {
        // This interface method takes the value first, so the arguments are swapped into
        // SQLiteProgram's index-first order.
        program.bindDouble(index, value);
    }

    @Override
    public final void close() {
        program.close();
    }

    @Override
    public final void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public final void bindBlob(int index, byte[] source) {
        // A null blob or string throws here; a SQL NULL has to go through bindNull.
        program.bindBlob(index, Objects.requireNonNull(source));
    }

    @Override
    public final void bindNull(int index) {
        program.bindNull(index);
    }

    @Override
    public final void clearBindings() {
        program.clearBindings();
    }

    @Override
    public final void bindString(int index, String value) {
        program.bindString(index, Objects.requireNonNull(value));
    }
}
