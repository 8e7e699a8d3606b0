/*
 * A Room DAO for the friend_info table with a hand-written implementation. FriendDao declares the
 * queries and owns the insert adapter. FriendDao_Impl runs each query through performSuspending
 * and maps rows with one shared reader. Reads take a read-only connection without a transaction.
 * insert and replaceAll take a writable connection inside a transaction, so replaceAll's delete
 * and re-insert commit or fail together.
 */
package unnamed

import androidx.room.Dao
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/** The cached friends (friend_info) in the resource database; FriendDao_Impl runs the SQL. */
@Dao
abstract class FriendDao(val db: RoomDatabase) {
    val database: RoomDatabase get() = db

    /**
     * INSERT OR REPLACE means a friend that conflicts with a stored row on a unique key overwrites
     * that row instead of failing.
     */
    val insertAdapter = object : EntityInsertAdapter<FriendInfoResource>() {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `friend_info` (`userId`,`identity_code`,`nickname`,`avatar`,`friend_add_time`,`last_chat_time`,`avatar_local_path`) VALUES (?,?,?,?,?,?,?)"

        // Bind indices follow the column order in createQuery. identityCode is always bound as
        // text; the optional fields become SQL NULL through the helpers at the end of the file.
        override fun bind(statement: SQLiteStatement, entity: FriendInfoResource) {
            statement.bindLong(1, entity.userId.toLong())
            statement.bindText(2, entity.identityCode)
            statement.bindTextOrNull(3, entity.nickname)
            statement.bindTextOrNull(4, entity.avatar)
            statement.bindLongOrNull(5, entity.friendAddTime)
            statement.bindLongOrNull(6, entity.lastChatTime)
            statement.bindTextOrNull(7, entity.avatarLocalPath)
        }
    }

    /** Every friend, newest friend_add_time first. */
    abstract suspend fun getAll(): List<FriendInfoResource>

    abstract suspend fun getFriend(userId: Int): FriendInfoResource?

    abstract suspend fun insert(friend: FriendInfoResource)

    /** Replaces the cache with the given friends. */
    abstract suspend fun replaceAll(friends: List<FriendInfoResource>)
}

class FriendDao_Impl(db: RoomDatabase) : FriendDao(db) {

    /**
     * Column indices are looked up once by name, so the column order returned by SELECT * does not
     * matter. A missing column throws. userId is read as a long and narrowed to Int.
     */
    private fun SQLiteStatement.readFriends(): List<FriendInfoResource> {
        val userId = getColumnIndexOrThrow(this, "userId")
        val identityCode = getColumnIndexOrThrow(this, "identity_code")
        val nickname = getColumnIndexOrThrow(this, "nickname")
        val avatar = getColumnIndexOrThrow(this, "avatar")
        val friendAddTime = getColumnIndexOrThrow(this, "friend_add_time")
        val lastChatTime = getColumnIndexOrThrow(this, "last_chat_time")
        val avatarLocalPath = getColumnIndexOrThrow(this, "avatar_local_path")
        val friends = ArrayList<FriendInfoResource>()
        // step() advances one row at a time until the rows run out, so an empty table gives an
        // empty list.
        while (step()) {
            friends.add(
                FriendInfoResource(
                    getLong(userId).toInt(),
                    getText(identityCode),
                    if (isNull(nickname)) null else getText(nickname),
                    if (isNull(avatar)) null else getText(avatar),
                    if (isNull(friendAddTime)) null else getLong(friendAddTime),
                    if (isNull(lastChatTime)) null else getLong(lastChatTime),
                    if (isNull(avatarLocalPath)) null else getText(avatarLocalPath),
                ),
            )
        }
        return friends
    }

    override suspend fun getAll(): List<FriendInfoResource> =
        performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT * FROM friend_info ORDER BY friend_add_time DESC").use { it.readFriends() }
        }

    /**
     * Binds userId to the only parameter. LIMIT 1 with firstOrNull yields that row, or null when
     * none matches.
     */
    override suspend fun getFriend(userId: Int): FriendInfoResource? =
        performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT * FROM friend_info WHERE userId = ? LIMIT 1").use {
                it.bindLong(1, userId.toLong())
                it.readFriends().firstOrNull()
            }
        }

    override suspend fun insert(friend: FriendInfoResource) =
        performSuspending(db, false, true) { connection -> insertAdapter.insert(connection, friend) }

    /**
     * Empties the table and then batch-inserts the given list. Because both run in one
     * transaction, a failure leaves the old cache in place. An empty list leaves the table empty.
     */
    override suspend fun replaceAll(friends: List<FriendInfoResource>) =
        performSuspending(db, false, true) { connection ->
            connection.prepare("DELETE FROM friend_info").use { it.step() }
            insertAdapter.insert(connection, friends)
        }
}

/**
 * Writes SQL NULL for a null value instead of calling bindText, which takes a non-null String.
 */
private fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) =
    if (value == null) bindNull(index) else bindText(index, value)

private fun SQLiteStatement.bindLongOrNull(index: Int, value: Long?) =
    if (value == null) bindNull(index) else bindLong(index, value)
