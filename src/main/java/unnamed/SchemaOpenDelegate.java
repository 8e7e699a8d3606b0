package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What Room's generated open delegate does, for a database whose _Impl names its delegate as a
 * class of its own: creates and drops the tables from their CREATE statements, checks on open that
 * each table has the columns its statement names, and starts the database's invalidation tracker.
 * The identity hash is the MD5 of the statements, so it changes with the schema.
 */
public class SchemaOpenDelegate extends RoomOpenDelegate {
    private static final Pattern TABLE = Pattern.compile("CREATE TABLE IF NOT EXISTS `([^`]+)`");

    private final RoomDatabase database;
    private final String[] createStatements;

    public SchemaOpenDelegate(RoomDatabase database, int version, String... createStatements) {
        super(version, hash(createStatements), hash(createStatements));
        this.database = database;
        this.createStatements = createStatements;
    }

    private static String hash(String[] statements) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.join("\n", statements).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String tableOf(String statement) {
        Matcher m = TABLE.matcher(statement);
        return m.find() ? m.group(1) : null;
    }

    /** The column names of a CREATE TABLE statement: each top-level definition that starts with a quoted name. */
    private static List<String> columnsOf(String statement) {
        List<String> columns = new ArrayList<>();
        String body = statement.substring(statement.indexOf('(') + 1, statement.lastIndexOf(')'));
        int depth = 0;
        int start = 0;
        for (int i = 0; i <= body.length(); i++) {
            char c = i < body.length() ? body.charAt(i) : ',';
            if (c == '(') depth++;
            else if (c == ')') depth--;
            else if (c == ',' && depth == 0) {
                String part = body.substring(start, i).trim();
                if (part.startsWith("`")) columns.add(part.substring(1, part.indexOf('`', 1)));
                start = i + 1;
            }
        }
        return columns;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        for (String statement : createStatements) {
            SQLite.execSQL(connection, statement);
        }
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        for (String statement : createStatements) {
            String table = tableOf(statement);
            if (table != null) {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
            }
        }
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        database.getInvalidationTracker().internalInit$room_runtime_release(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public ValidationResult onValidateSchema(SQLiteConnection connection) {
        for (String statement : createStatements) {
            String table = tableOf(statement);
            if (table == null) continue;
            TableInfo found = TableInfo.Companion.read(connection, table);
            for (String column : columnsOf(statement)) {
                if (!found.columns.containsKey(column)) {
                    return new ValidationResult(false, table + ": expected column " + column + ", found " + found.columns.keySet());
                }
            }
        }
        return new ValidationResult(true, null);
    }
}
