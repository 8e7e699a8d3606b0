package unnamed

import com.dalsaren.worldroid.utils.network.bean.cutout.CutoutReq
import com.dalsaren.worldroid.utils.network.bean.cutout.resp.CommonResp
import com.dalsaren.worldroid.utils.network.bean.cutout.resp.CutoutResp

interface CutoutApi {
    /**
     * Suspending, so it must be called from a coroutine. The path has no leading slash.
     */
    @Endpoint("api/public/v1/graphics/foreground_detection")
    suspend fun detectForeground(@Payload cutoutReq: CutoutReq): CommonResp<CutoutResp>
}
