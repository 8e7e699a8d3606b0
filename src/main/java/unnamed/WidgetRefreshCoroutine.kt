package unnamed

import com.dalsaren.worldroid.widget.entity.widget.AlbumConfig
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.json.ConfigJsonEntity
import com.dalsaren.worldroid.widget.entity.widget.other.ChumEntity
import com.dalsaren.worldroid.work.WidgetRefreshWorker
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlin.text.Charsets
import kotlinx.coroutines.flow.firstOrNull
import androidx.glance.GlanceId
import androidx.datastore.preferences.core.Preferences
import com.google.gson.reflect.TypeToken
import unnamed.JsonUtils
import androidx.datastore.preferences.core.stringPreferencesKey

// Copies the saved widget entity and its related data into the widget's preferences before a refresh.
suspend fun WidgetRefreshCoroutine(
        appState: GlanceId,
        worker: WidgetRefreshWorker,
        widgetKeyValue: String,
        resultValue: Preferences): Preferences {
  // Every path returns this mutable copy, so keys written before an early return are kept.
  val store = resultValue.toMutablePreferences()

  val context = worker.applicationContext

  // A registry instance is built from the context before appWidgetIdOf is called, and the instance
  // is not kept.
  ReceiverRegistry(context)
  val widgetId = ReceiverRegistry.appWidgetIdOf(appState)
  store.set(
      stringPreferencesKey("widget-update-last-time_$widgetId"),
      widgetKeyValue
  )

  val db: AppWidgetEntity? = AppWidgetRepository.db(widgetId)
  // With no row or no database id, only the last-time key has been written.
  val databaseId = db?.databaseId ?: return store
  store.set(
      stringPreferencesKey("widget-update-databaseId_$widgetId"),
      databaseId
  )

  var entity: SavedWidgetEntity? = SavedWidgetRepository.findById(databaseId)
  // Daily bubbles widgets are reset before being saved
  if (entity != null && entity.type == "bubbles" && entity.refreshCycle == "everyDay") {
    // A null result from the reset keeps the entity as loaded.
    val refreshed = BubblesService.modeOne.resetDailyBubbles(entity)
    if (refreshed != null) {
      entity = refreshed
    }
  }
  if (entity == null) {
    return store
  }
  // Unlike the two keys above, this key has no widget id suffix.
  val savedEntity = Gson().toJson(entity)
  store.set(
      stringPreferencesKey("savedWidgetEntity"),
      savedEntity
  )
  // The value is null when there is no customizeJson, which skips all three customize branches
  // below.
  val customize: WidgetCustomize? = entity.customizeJson?.let {
    JsonUtils.parse(WidgetCustomize::class.java, Gson(), it)
  }

  // Without a stored type, the type is read from the widget's config.json
  var typeName = entity.type
  if (typeName == null) {
    val configPath = entity.dirPath + File.separator + "config.json"
    // Opening the file is outside runCatching, so a missing file throws out of this function; only
    // a JSON parse failure is caught, leaving the type null.
    val reader = BufferedReader(InputStreamReader(FileInputStream(configPath), Charsets.UTF_8), 8192)
    val configText = reader.use { it.readText() }
    val config = runCatching {
      Gson().fromJson(configText, TypeToken.get(ConfigJsonEntity::class.java)) as ConfigJsonEntity
    }.getOrNull()
    typeName = config?.widgetType
  }
  val widgetType = typeName?.let {
    try {
      // A name that matches no constant becomes unknown, while a null name leaves widgetType null,
      // so no type branch below runs.
      WidgetType.valueOf(it)
    } catch (exception: Exception) {
      WidgetType.unknown
    }
  }

  if (customize != null) {
    if (widgetType == WidgetType.chatPicture) {
      val friendId = customize.friendId
      if (friendId != null) {
        val chum: ChumEntity? = WidgetRefreshWorker.loadChumEntity(friendId)
        if (chum != null) {
          store.set(
              stringPreferencesKey("chum"),
              Gson().toJson(chum)
          )
        }
      }
    }
    if (widgetType == WidgetType.todoList) {
      val todoCategoryId = customize.todoCategoryId
      if (todoCategoryId != null) {
        val serializedItems = worker.fetchSerializedItems(
            todoCategoryId
        )
        if (serializedItems != null) {
          store.set(
              stringPreferencesKey("todo"),
              serializedItems
          )
        }
      }
    }
    if (widgetType == WidgetType.carouselAlbum) {
      val newConfig = customize.albumConfig
      if (newConfig != null) {
        val key = stringPreferencesKey("album_config")
        // This reads the album config that came in with resultValue, if one exists.
        val stored = store.get(key) as String?
        var savedConfig: AlbumConfig? = stored?.let {
          runCatching {
            Gson().fromJson(it, TypeToken.get(AlbumConfig::class.java)) as AlbumConfig
          }.getOrNull()
        }

        // Keep the saved position while the album settings are unchanged
        val s = if (savedConfig != null
            && savedConfig.albumSubCategory == newConfig.albumSubCategory
            && savedConfig.clickEvent == newConfig.clickEvent
            && savedConfig.auto == newConfig.auto) {
          // Suppose the saved curIndex is 3 and the size is 5. If the new size is 5, the saved
          // config is reused; if it is 2, index 3 is out of range and curIndex becomes 0 with size
          // 2.
          if (savedConfig.size == newConfig.size) {
            savedConfig
          } else {
            val n = newConfig.size
            val curIndex = savedConfig.curIndex
            savedConfig.copy(curIndex = if (curIndex >= 0 && curIndex < n) savedConfig.curIndex else 0,
                size = newConfig.size)
          }
        } else {
          // A changed setting restarts the album at index 0, or at -1 when the album is empty.
          newConfig.copy(curIndex = if (newConfig.size > 0) 0 else -1)
        }
        savedConfig = s
        store.set(
            key,
            Gson().toJson(savedConfig)
        )
      }
    }
  }
  if (widgetType == WidgetType.holiday) {
    // Only the first emission is read, and the holiday branch runs even without customize data.
    val preferences = AppDataStore.dataStore(context).data.firstOrNull()
    val holiday = preferences?.get(AppDataStore.HOLIDAY) as String?
    if (holiday != null) {
      store.set(
          stringPreferencesKey("holiday"),
          holiday
      )
    }
  }
  return store
}
