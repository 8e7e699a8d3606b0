/*
 * Declares the message table's DAO and its implementation. Each read builds a MessageQueryCallable
 * from a numeric kind and the two user ids, then runs it through performSuspending as read-only
 * and outside a transaction. Inserts and the path update run as writable transactions. The shared
 * insert adapter binds a MessageRecord's seven fields to an INSERT OR REPLACE, so a record whose
 * id already exists overwrites the stored row.
 */
package unnamed

import androidx.room.Dao
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * The chum messages in the resource database. The query bodies are MessageQueryCallable's kinds
 * (the SQL Room made for this DAO); MessageDao_Impl runs them.
 */
@Dao
abstract class MessageDao(val db: RoomDatabase) {
    /**
     * Bind positions 1 to 7 follow the column list in createQuery. The Int fields are widened to
     * Long because SQLite integers are bound as 64-bit values.
     */
    val insertAdapter = object : EntityInsertAdapter<MessageRecord>() {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `message_entity` (`message_id`,`from_user_id`,`to_user_id`,`message_type`,`content`,`send_time`,`image_local_path`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: MessageRecord) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.senderId.toLong())
            statement.bindLong(3, entity.toUserId.toLong())
            statement.bindLong(4, entity.messageType.toLong())
            statement.bindText(5, entity.content)
            statement.bindLong(6, entity.sendTime)
            val path = entity.localPath
            // A null local path is bound as SQL NULL, because bindText accepts only a non-null
            // string.
            if (path == null) statement.bindNull(7) else statement.bindText(7, path)
        }
    }

    /** Id of the newest message from one user to the other, or null. */
    abstract suspend fun getLatestMessageId(fromUserId: Int, toUserId: Int): Long?

    /** The three newest messages from one user to the other. */
    abstract suspend fun getMessages(fromUserId: Int, toUserId: Int): List<MessageRecord>

    /** The three newest messages from one user to the other (MessageQueryCallable kind 4). */
    abstract suspend fun getConversationMessages(fromUserId: Int, toUserId: Int): List<MessageRecord>

    abstract suspend fun insertAll(messages: List<MessageRecord>)

    abstract suspend fun insert(message: MessageRecord)

    abstract suspend fun setLocalPath(messageId: Long, localPath: String)
}

class MessageDao_Impl(db: RoomDatabase) : MessageDao(db) {

    /**
     * The callable's result is cast unchecked to the caller's R, so each kind number must match
     * the declared return type. For example, kind 3 is read as the Long? id, and kinds 2 and 4 are
     * read as message lists.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <R> read(kind: Int, from: Int, to: Int): R =
        performSuspending(db, true, false, MessageQueryCallable(from, to, kind) as (SQLiteConnection) -> Any?) as R

    override suspend fun getLatestMessageId(fromUserId: Int, toUserId: Int): Long? = read(3, fromUserId, toUserId)

    override suspend fun getMessages(fromUserId: Int, toUserId: Int): List<MessageRecord> = read(2, fromUserId, toUserId)

    override suspend fun getConversationMessages(fromUserId: Int, toUserId: Int): List<MessageRecord> =
        read(4, fromUserId, toUserId)

    /**
     * Because of REPLACE, a list holding two records with the same id stores only the one bound
     * last.
     */
    override suspend fun insertAll(messages: List<MessageRecord>) =
        performSuspending(db, false, true) { connection -> insertAdapter.insert(connection, messages) }

    override suspend fun insert(message: MessageRecord) =
        performSuspending(db, false, true) { connection -> insertAdapter.insert(connection, message) }

    /**
     * Only image_local_path of the row with that id changes. An id with no row updates nothing and
     * raises no error.
     */
    override suspend fun setLocalPath(messageId: Long, localPath: String) =
        performSuspending(db, false, true) { connection ->
            connection.prepare("UPDATE message_entity SET image_local_path = ? WHERE message_id = ?").use {
                it.bindText(1, localPath)
                it.bindLong(2, messageId)
                it.step()
            }
            // Ending with Unit makes the call return Unit instead of the Boolean that step returns
            // through use.
            Unit
        }
}
