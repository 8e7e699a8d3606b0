package com.dalsaren.worldroid.utils.network.bean.cutout.resp

import androidx.annotation.Keep

/**
 * "data": {
 * 		"request_id": "125c9748",
 * 		"img_format": 0,
 * 		"result_url": "..."
 *    }
 */
@Keep
class CutoutResp(
    /**
     * request id, used for request inquiry
     * request id,用于请求查询
     */
    val request_id: String,

    /**
     * the parameter
     * img_format
     * when request
     * the result set to 1,
     * the output result will
     * be jpeg format, otherwise,
     * it will be png.
     *
     * img_format参数在发请求时设置为1，输出结果将为jpeg格式否则为png
     *
     * 1=jpg   0=png
     */
    val img_format: Int,

    /**
     * result picture file oss url
     *
     * result_url
     * 结果图片文件oss链接
     */
    val result_url: String?
)
