/*
 * Runs one of five settings jobs chosen by kind. It can collect events, combine two catalog flows,
 * or read the agreement flag once. It can also collect JSON option updates, or edit the data store
 * and then clear the agreement flag.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull

suspend fun SettingsRefreshCoroutine(owner: SettingsRefreshOwner, kind: Int) {
    when (kind) {
        0 -> {
            owner.events.collect(EventCollector)
        }

        1 -> {
            //合并两个流后交给收集器处理
            combine(CatalogRepository.countFlow, CatalogRepository.stateFlow, CombineTransform(owner, null))
                .collect(SettingsCollector(owner, 1))
        }

        2 -> {
            // firstOrNull reads one snapshot; a null result counts as agreed.
            val preferences = WidgetUtils3.getApplication().dataStore.data.firstOrNull()
            //只有明确保存为 false 时才视为未同意
            owner.isAgree.value = !(preferences?.get(WelcomeKey) == false)
        }

        3 -> {
            JsonOptions.updates.collect(SettingsCollector(owner, 2))
        }

        else -> {
            // edit suspends until the change is written, so isAgree turns false afterwards.
            WidgetUtils3.getApplication().dataStore.edit(PreferenceEditBlock(2, null, 28))
            owner.isAgree.value = false
        }
    }
}
