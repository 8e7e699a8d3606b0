package unnamed

import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import com.dalsaren.worldroid.utils.network.bean.chum.req.FriendsManageReq
import com.dalsaren.worldroid.utils.network.bean.chum.req.SendMessageReq
import com.dalsaren.worldroid.utils.network.bean.chum.resp.FriendsResp
import com.dalsaren.worldroid.utils.network.bean.chum.resp.SendMessageResp
import com.dalsaren.worldroid.utils.network.bean.cutout.UserReq
import com.dalsaren.worldroid.utils.network.bean.cutout.resp.CommonResp
import com.dalsaren.worldroid.utils.network.bean.widget.CharRecordResp
import com.dalsaren.worldroid.utils.network.bean.widget.PollMessageResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The chum server (share-group-api): users, friends and messages. The calling user is known by the
 * token header that NetworkHolder's client adds. The code names no paths for this server, so they
 * read as its others do.
 */
interface ShareGroupService {

    /** Makes a new user with the given nickname and answers its info, token and pairing code. */
    @POST("api/v1/user/create")
    suspend fun insertEquipment(@Body req: UserReq): CommonResp<UserInfo>

    /** Changes the calling user's nickname and avatar; answers the user as now stored. */
    @POST("api/v1/user/update")
    suspend fun update(@Body req: UserReq): CommonResp<UserInfo>

    @GET("api/v1/friends")
    suspend fun getFriendsInfo(): CommonResp<FriendsResp>

    /** type 0 adds the user of user_id as a friend, type 1 removes the friend. */
    @POST("api/v1/friends/manage")
    suspend fun manageFriends(@Body req: FriendsManageReq): CommonResp<Any?>

    /** Removes a friend: the same call as manageFriends with type 1. */
    @POST("api/v1/friends/manage")
    suspend fun unfriend(@Body req: FriendsManageReq): CommonResp<Any?>

    /** Pairs with the user whose pairing code (identity code) is given; answers that user. */
    @POST("api/v1/friends/pair")
    suspend fun addFriend(@Query("identity_code") identityCode: String): CommonResp<UserInfo>

    @POST("api/v1/message/send")
    suspend fun sendMessage(@Body req: SendMessageReq): CommonResp<SendMessageResp>

    /**
     * A page of the messages between the calling user and user_id, oldest first, after the message
     * id cursor (null: from the start).
     */
    @GET("api/v1/message/record")
    suspend fun getCharRecord(
        @Query("type") type: Int,
        @Query("cursor") cursor: Long?,
        @Query("size") size: Int,
        @Query("user_id") userId: Int,
        @Query("message_types") messageTypes: Int?,
    ): CommonResp<CharRecordResp>

    /** The conversations with messages the calling user has not fetched yet. */
    @GET("api/v1/message/poll")
    suspend fun pollMessages(): CommonResp<PollMessageResp>
}
