/*
 * Runs one of several fixed read queries over message_entity against the FriendDatabase passed to
 * invoke, choosing the query by queryKind and binding fromUserId and toUserId into it. Most kinds
 * turn every returned row into a MessageRecord and return an ArrayList in the statement's order,
 * while kind 3 returns only the newest message id as a Long or null. Each branch prepares its own
 * statement, binds its parameters, reads rows with step until none remain, and closes the cursor
 * in a finally block. Any Throwable raised on the way is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;

/**
 * The argument to invoke must be a FriendDatabase. All fields are final and invoke keeps no state
 * between calls, so one instance can run its query any number of times.
 */
public final class MessageQueryCallable implements Function1 {
    public final int fromUserId;
    /**
     * Picks the switch branch in invoke: 0 to 7 each have their own branch, and every other value
     * falls to the default branch.
     */
    public final int queryKind;
    public final int toUserId;

    /**
     * The constructor takes the ids first and the kind last, which is a different order from the
     * field declarations, so callers must pass (from, to, kind).
     */
    public MessageQueryCallable(int fromUserId, int toUserId, int queryKind) {
        this.queryKind = queryKind;
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Catches every Throwable, including a ClassCastException when obj is not a FriendDatabase
        // and any failure while preparing, binding or stepping.
        try {
            switch (this.queryKind) {
                case 0: {
                    // Kind 0 returns every message of type 0 sent from fromUserId to toUserId,
                    // newest first, with no row limit.
                    String query = "SELECT * FROM message_entity WHERE from_user_id = ? AND to_user_id = ? AND message_type = ? ORDER BY send_time DESC";
                    int from = this.fromUserId;
                    int to = this.toUserId;
                    SQLiteConnection database = (SQLiteConnection) obj;
                    // getClass acts as a null check: a null obj throws NullPointerException here,
                    // before any statement is prepared.
                    database.getClass();
                    SQLiteStatement cursor = database.prepare(query);
                    try {
                        // Bind indexes are 1-based and follow the order of the ? marks: 1 is
                        // from_user_id, 2 is to_user_id and 3 is message_type, fixed at 0.
                        cursor.bindLong(1, from);
                        cursor.bindLong(2, to);
                        cursor.bindLong(3, 0L);
                        // SELECT * does not fix the column order, so each index is looked up by
                        // name. The lookup is done once, before the row loop.
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "message_id");
                        int fromColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "from_user_id");
                        int toColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "to_user_id");
                        int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "message_type");
                        int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "content");
                        int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "send_time");
                        int imageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "image_local_path");
                        ArrayList messages = new ArrayList();
                        // step returns false once no rows remain. With no matching rows the loop
                        // never runs and an empty list is returned, never null.
                        while (cursor.step()) {
                            // The user ids and the type are read as long and narrowed with an int
                            // cast, so a stored value outside int range would wrap. A NULL image
                            // path stays null instead of being read as text.
                            messages.add(new MessageRecord(cursor.getLong(idColumn), (int) cursor.getLong(fromColumn), (int) cursor.getLong(toColumn), (int) cursor.getLong(typeColumn), cursor.getText(contentColumn), cursor.getLong(timeColumn), cursor.isNull(imageColumn) ? null : cursor.getText(imageColumn)));
                        }
                        return messages;
                    } finally {
                        // Closing in finally releases the statement both after the return and when
                        // reading throws.
                        cursor.close();
                    }
                }
                case 1: {
                    // Kind 1 returns the conversation in both directions, oldest first, capped at
                    // 500 rows. For example, from 7 and to 9 matches rows sent 7 to 9 and rows
                    // sent 9 to 7.
                    String query = "SELECT * FROM message_entity WHERE (from_user_id = ? AND to_user_id = ?) OR (from_user_id = ? AND to_user_id = ?) ORDER BY send_time ASC LIMIT 500";
                    int from = this.fromUserId;
                    int to = this.toUserId;
                    SQLiteConnection database = (SQLiteConnection) obj;
                    database.getClass();
                    SQLiteStatement cursor = database.prepare(query);
                    try {
                        cursor.bindLong(1, from);
                        cursor.bindLong(2, to);
                        // Parameters 3 and 4 take the ids in swapped order, which is what makes
                        // the second parenthesised pair match the reverse direction.
                        cursor.bindLong(3, to);
                        cursor.bindLong(4, from);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "message_id");
                        int fromColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "from_user_id");
                        int toColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "to_user_id");
                        int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "message_type");
                        int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "content");
                        int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "send_time");
                        int imageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "image_local_path");
                        ArrayList messages = new ArrayList();
                        while (cursor.step()) {
                            messages.add(new MessageRecord(cursor.getLong(idColumn), (int) cursor.getLong(fromColumn), (int) cursor.getLong(toColumn), (int) cursor.getLong(typeColumn), cursor.getText(contentColumn), cursor.getLong(timeColumn), cursor.isNull(imageColumn) ? null : cursor.getText(imageColumn)));
                        }
                        return messages;
                    } finally {
                        cursor.close();
                    }
                }
                case 2: {
                    // Kind 2 returns at most the three newest type 0 messages sent from fromUserId
                    // to toUserId.
                    String query = "SELECT * FROM message_entity WHERE from_user_id = ? AND to_user_id = ? AND message_type = ? ORDER BY send_time DESC LIMIT ?";
                    int from = this.fromUserId;
                    int to = this.toUserId;
                    SQLiteConnection database = (SQLiteConnection) obj;
                    database.getClass();
                    SQLiteStatement cursor = database.prepare(query);
                    try {
                        cursor.bindLong(1, from);
                        cursor.bindLong(2, to);
                        cursor.bindLong(3, 0L);
                        // The row limit is itself a bound parameter, the fourth one, set to 3.
                        cursor.bindLong(4, 3L);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "message_id");
                        int fromColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "from_user_id");
                        int toColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "to_user_id");
                        int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "message_type");
                        int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "content");
                        int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "send_time");
                        int imageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "image_local_path");
                        ArrayList messages = new ArrayList();
                        while (cursor.step()) {
                            messages.add(new MessageRecord(cursor.getLong(idColumn), (int) cursor.getLong(fromColumn), (int) cursor.getLong(toColumn), (int) cursor.getLong(typeColumn), cursor.getText(contentColumn), cursor.getLong(timeColumn), cursor.isNull(imageColumn) ? null : cursor.getText(imageColumn)));
                        }
                        return messages;
                    } finally {
                        cursor.close();
                    }
                }
                case 3: {
                    // Kind 3 selects only message_id, from the newest message of any type sent
                    // from fromUserId to toUserId.
                    String query = "SELECT message_id FROM message_entity WHERE from_user_id = ? AND to_user_id = ? ORDER BY send_time DESC LIMIT 1";
                    int from = this.fromUserId;
                    int to = this.toUserId;
                    SQLiteConnection database = (SQLiteConnection) obj;
                    database.getClass();
                    SQLiteStatement cursor = database.prepare(query);
                    try {
                        cursor.bindLong(1, from);
                        cursor.bindLong(2, to);
                        // When no message matches, the result is null rather than an empty list.
                        if (!cursor.step()) {
                            return null;
                        }
                        // Column 0 is message_id because it is the only selected column. A NULL id
                        // also yields null.
                        if (cursor.isNull(0)) {
                            return null;
                        }
                        // The id is returned boxed, so callers receive either a Long or null.
                        return Long.valueOf(cursor.getLong(0));
                    } finally {
                        cursor.close();
                    }
                }
                case 4: {
                    // Kind 4 runs the same statement with the same bindings as kind 2.
                    String query = "SELECT * FROM message_entity WHERE from_user_id = ? AND to_user_id = ? AND message_type = ? ORDER BY send_time DESC LIMIT ?";
                    int from = this.fromUserId;
                    int to = this.toUserId;
                    SQLiteConnection database = (SQLiteConnection) obj;
                    database.getClass();
                    SQLiteStatement cursor = database.prepare(query);
                    try {
                        cursor.bindLong(1, from);
                        cursor.bindLong(2, to);
                        cursor.bindLong(3, 0L);
                        cursor.bindLong(4, 3L);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "message_id");
                        int fromColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "from_user_id");
                        int toColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "to_user_id");
                        int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "message_type");
                        int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "content");
                        int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "send_time");
                        int imageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "image_local_path");
                        ArrayList messages = new ArrayList();
                        while (cursor.step()) {
                            messages.add(new MessageRecord(cursor.getLong(idColumn), (int) cursor.getLong(fromColumn), (int) cursor.getLong(toColumn), (int) cursor.getLong(typeColumn), cursor.getText(contentColumn), cursor.getLong(timeColumn), cursor.isNull(imageColumn) ? null : cursor.getText(imageColumn)));
                        }
                        return messages;
                    } finally {
                        cursor.close();
                    }
                }
                case 5: {
                    // Kind 5 runs the same statement with the same bindings as kind 0.
                    String query = "SELECT * FROM message_entity WHERE from_user_id = ? AND to_user_id = ? AND message_type = ? ORDER BY send_time DESC";
                    int from = this.fromUserId;
                    int to = this.toUserId;
                    SQLiteConnection database = (SQLiteConnection) obj;
                    database.getClass();
                    SQLiteStatement cursor = database.prepare(query);
                    try {
                        cursor.bindLong(1, from);
                        cursor.bindLong(2, to);
                        cursor.bindLong(3, 0L);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "message_id");
                        int fromColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "from_user_id");
                        int toColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "to_user_id");
                        int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "message_type");
                        int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "content");
                        int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "send_time");
                        int imageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "image_local_path");
                        ArrayList messages = new ArrayList();
                        while (cursor.step()) {
                            messages.add(new MessageRecord(cursor.getLong(idColumn), (int) cursor.getLong(fromColumn), (int) cursor.getLong(toColumn), (int) cursor.getLong(typeColumn), cursor.getText(contentColumn), cursor.getLong(timeColumn), cursor.isNull(imageColumn) ? null : cursor.getText(imageColumn)));
                        }
                        return messages;
                    } finally {
                        cursor.close();
                    }
                }
                case 6: {
                    // Kind 6 returns the newest type 0 message sent from fromUserId to toUserId
                    // that has a non-null image path.
                    String query = "SELECT * FROM message_entity WHERE from_user_id = ? AND to_user_id = ? AND message_type = ? AND image_local_path IS NOT NULL ORDER BY send_time DESC LIMIT ?";
                    int from = this.fromUserId;
                    int to = this.toUserId;
                    SQLiteConnection database = (SQLiteConnection) obj;
                    database.getClass();
                    SQLiteStatement cursor = database.prepare(query);
                    try {
                        cursor.bindLong(1, from);
                        cursor.bindLong(2, to);
                        cursor.bindLong(3, 0L);
                        // Even with LIMIT 1 the branch returns a list, holding zero or one
                        // records, not a single record.
                        cursor.bindLong(4, 1L);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "message_id");
                        int fromColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "from_user_id");
                        int toColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "to_user_id");
                        int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "message_type");
                        int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "content");
                        int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "send_time");
                        int imageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "image_local_path");
                        ArrayList messages = new ArrayList();
                        while (cursor.step()) {
                            messages.add(new MessageRecord(cursor.getLong(idColumn), (int) cursor.getLong(fromColumn), (int) cursor.getLong(toColumn), (int) cursor.getLong(typeColumn), cursor.getText(contentColumn), cursor.getLong(timeColumn), cursor.isNull(imageColumn) ? null : cursor.getText(imageColumn)));
                        }
                        return messages;
                    } finally {
                        cursor.close();
                    }
                }
                case 7: {
                    // Kind 7 covers both directions, restricted to type 0 rows with an image path,
                    // newest first. The outer parentheses make the type and image conditions apply
                    // to both direction pairs rather than only the second.
                    String query = "SELECT * FROM message_entity WHERE ((from_user_id = ? AND to_user_id = ?) OR (from_user_id = ? AND to_user_id = ?)) AND message_type = ? AND image_local_path IS NOT NULL ORDER BY send_time DESC LIMIT ?";
                    int from = this.fromUserId;
                    int to = this.toUserId;
                    SQLiteConnection database = (SQLiteConnection) obj;
                    database.getClass();
                    SQLiteStatement cursor = database.prepare(query);
                    try {
                        cursor.bindLong(1, from);
                        cursor.bindLong(2, to);
                        cursor.bindLong(3, to);
                        cursor.bindLong(4, from);
                        cursor.bindLong(5, 0L);
                        // Parameter 5 fixes message_type at 0 and parameter 6 caps the result at
                        // three rows.
                        cursor.bindLong(6, 3L);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "message_id");
                        int fromColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "from_user_id");
                        int toColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "to_user_id");
                        int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "message_type");
                        int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "content");
                        int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "send_time");
                        int imageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "image_local_path");
                        ArrayList messages = new ArrayList();
                        while (cursor.step()) {
                            messages.add(new MessageRecord(cursor.getLong(idColumn), (int) cursor.getLong(fromColumn), (int) cursor.getLong(toColumn), (int) cursor.getLong(typeColumn), cursor.getText(contentColumn), cursor.getLong(timeColumn), cursor.isNull(imageColumn) ? null : cursor.getText(imageColumn)));
                        }
                        return messages;
                    } finally {
                        cursor.close();
                    }
                }
                default: {
                    // Any queryKind outside 0 to 7 runs kind 6's query with kind 6's bindings.
                    String query = "SELECT * FROM message_entity WHERE from_user_id = ? AND to_user_id = ? AND message_type = ? AND image_local_path IS NOT NULL ORDER BY send_time DESC LIMIT ?";
                    int from = this.fromUserId;
                    int to = this.toUserId;
                    SQLiteConnection database = (SQLiteConnection) obj;
                    database.getClass();
                    SQLiteStatement cursor = database.prepare(query);
                    try {
                        cursor.bindLong(1, from);
                        cursor.bindLong(2, to);
                        cursor.bindLong(3, 0L);
                        cursor.bindLong(4, 1L);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "message_id");
                        int fromColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "from_user_id");
                        int toColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "to_user_id");
                        int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "message_type");
                        int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "content");
                        int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "send_time");
                        int imageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "image_local_path");
                        ArrayList messages = new ArrayList();
                        while (cursor.step()) {
                            messages.add(new MessageRecord(cursor.getLong(idColumn), (int) cursor.getLong(fromColumn), (int) cursor.getLong(toColumn), (int) cursor.getLong(typeColumn), cursor.getText(contentColumn), cursor.getLong(timeColumn), cursor.isNull(imageColumn) ? null : cursor.getText(imageColumn)));
                        }
                        return messages;
                    } finally {
                        cursor.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws and never returns. Writing throw in front of the call
            // tells the compiler this path does not complete normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions raised by the statement without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates with its own
        // type and stack trace.
        throw (T) thrown;
    }
}
