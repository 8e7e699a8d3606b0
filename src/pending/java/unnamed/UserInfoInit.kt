/*
 * A UserInfoEvent carrying one UserInfo value, compared by that value.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo

data class UserInfoInit(
        val userInfo: UserInfo
) : UserInfoEvent()
