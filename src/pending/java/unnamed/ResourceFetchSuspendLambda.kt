/*
 * Delegates to downloadResource on the view model and returns its result unchanged.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

suspend fun ThemePreviewViewModel.fetchResource(
    resource: GeniusResp.GeniusRespItem.BasicModule.Resource
): Any = downloadResource(resource)
