/*
 * Retrofit service whose suspend call posts a CutoutReq as the request body and yields a
 * CutoutResp wrapped in CommonResp.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.cutout.CutoutReq
import com.dalsaren.worldroid.utils.network.bean.cutout.resp.CommonResp
import com.dalsaren.worldroid.utils.network.bean.cutout.resp.CutoutResp
import retrofit2.http.Body
import retrofit2.http.POST

interface CutoutApi {
    @POST("api/public/v1/graphics/foreground_detection")
    suspend fun detectForeground(@Body cutoutReq: CutoutReq): CommonResp<CutoutResp>
}
