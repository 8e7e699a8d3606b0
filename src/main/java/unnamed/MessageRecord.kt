package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One chum message as stored in message_entity (the columns the DAO's SQL names). The code reads
 * it under several names (sentTime, imagePath): they lead here.
 */
@Entity(tableName = "message_entity")
data class MessageRecord(
    @PrimaryKey @ColumnInfo(name = "message_id") val id: Long,
    @ColumnInfo(name = "from_user_id") val senderId: Int,
    @ColumnInfo(name = "to_user_id") val toUserId: Int,
    @ColumnInfo(name = "message_type") val messageType: Int,
    @ColumnInfo(name = "content") val content: String,
    @ColumnInfo(name = "send_time") val sendTime: Long,
    /** The downloaded picture, relative to the app's external files folder. */
    @ColumnInfo(name = "image_local_path") var localPath: String?,
) {
    val sentTime: Long get() = sendTime
    val imagePath: String? get() = localPath
}
