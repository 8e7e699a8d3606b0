/*
 * Keeps restrictive event parameters parsed from the remote app settings and answers lookups on
 * them. loadRestrictiveParams fills restrictiveParams and processEventNames from the settings
 * JSON, and getRestrictiveParam then searches the loaded entries. Both methods do nothing while
 * CrashShieldHandler lists this object as crashing, and both pass non-Exception throwables to it.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArraySet

import org.json.JSONObject

/**
 * Holds the restrictive event parameters and process event names read from the app settings.
 */
object RestrictiveParamManager {
    private var initialized = false
    private val restrictiveParams: MutableList<RestrictiveParam> = ArrayList()
    private val processEventNames: MutableSet<String> = CopyOnWriteArraySet()
    fun getRestrictiveParam(eventName: String?, paramName: String?): String? {
        if (CrashShieldHandler.crashingObjects.contains(this)) {
            return null
        }
        return try {
            // Iterates a snapshot, so the scan walks a separate list rather than the live one that
            // loadRestrictiveParams clears and refills.
            val paramsCopy = ArrayList(restrictiveParams)
            for (restrictiveParam in paramsCopy) {
                // The first entry, in list order, whose event name and key both match wins; after
                // loading {"purchase":{"restrictive_param":{"card":"1"}}}, ("purchase","card")
                // returns "1" and ("purchase","name") returns null.
                if (restrictiveParam == null || eventName != restrictiveParam.eventName) {
                    continue
                }
                for (key in restrictiveParam.restrictiveParams.keys) {
                    if (paramName == key) {
                        return restrictiveParam.restrictiveParams[key]
                    }
                }
            }
            null
        } catch (e: Exception) {
            null
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(this, e)
            null
        }
    }

    fun loadRestrictiveParams() {
        if (CrashShieldHandler.crashingObjects.contains(this)) {
            return
        }
        try {
            val fetchedAppSettings: FetchedAppSettings? =
                RemoteConfigManager.getAppSettings(AppContextHolder.getAppId(), false)
            if (fetchedAppSettings == null) {
                return
            }
            val restrictiveParamJson = fetchedAppSettings.restrictiveDataJson
            if (restrictiveParamJson == null || restrictiveParamJson.isEmpty()) {
                return
            }
            val restrictiveParamsOrigin = JSONObject(restrictiveParamJson)
            // Clearing happens only after the JSON has parsed, so malformed settings throw above
            // and the previous data stays.
            restrictiveParams.clear()
            processEventNames.clear()

            // load filters
            val iterator: Iterator<*> = restrictiveParamsOrigin.keys()
            while (iterator.hasNext()) {
                val eventKey: String = iterator.next() as String
                // getJSONObject throws if an event's value is not an object; that Exception is
                // swallowed, so loading stops there and the entries added so far remain.
                val restrictiveObject = restrictiveParamsOrigin
                    .getJSONObject(eventKey)
                if (null != restrictiveObject) {
                    val restrictiveParamObject = restrictiveObject
                        .optJSONObject("restrictive_param")
                    val restrictiveParamMap: MutableMap<String, String> = HashMap<String, String>()
                    val restrictiveParam = RestrictiveParam(
                        eventKey,
                        restrictiveParamMap
                    )
                    // An event without a restrictive_param object is not stored, but it can still
                    // be recorded below as a process event.
                    if (restrictiveParamObject != null) {
                        restrictiveParam.restrictiveParams = CalendarRenderer.toStringMap(restrictiveParamObject)
                        restrictiveParams.add(restrictiveParam)
                    }

                    if (restrictiveObject.has("process_event_name")) {
                        processEventNames.add(eventKey)
                    }
                }
            }
        } catch (e: Exception) { /*no op*/
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(this, t)
        }
    }
}
