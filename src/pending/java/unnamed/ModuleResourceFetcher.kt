/*
 * Loads a response on the IO dispatcher, picks the first BasicModule with a fixed id, stores its
 * resources as JSON in a data store, then prefetches background resources. A null response or a
 * missing module ends the function early. A failed save also skips the prefetch, while a failed
 * prefetch is ignored.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ModuleResourceFetcher() {
    val response = withContext(Dispatchers.IO, WidgetStartupTask(2, null, 21)) as GeniusResp? ?: return
    val configModule = response.asSequence().filterIsInstance<GeniusResp.GeniusRespItem.BasicModule>()
        .firstOrNull { it.id == 1995L }
    configModule ?: return

    try {
        val json = Gson().toJson(configModule.resources)
        StoreEditor.edit(DataStores.forContext(WidgetUtils3.appContext()), ResourceJsonWriter(json, null, 13))
    } catch (ex: Exception) {
        ex.toString()
        return
    }

    try {
        val resourceTypes = ListBuild.setOf(ResourceTypes.BACKGROUND)
        GeniusResourceRepo.loader.prefetch(resourceTypes)
    } catch (ex: Exception) {
        ex.toString()
    }
}
