package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.dalsaren.worldroid.utils.network.BaseUrls
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** The local config DataStore (user info and settings) as the Kotlin code reads it. */
val Context.localConfigStore: DataStore<Preferences>
    get() = DataStores.localConfigStore(this)

/** Gson's fromJson with the class first, as the user store calls it. */
fun <T> fromJson(type: Class<T>, gson: Gson, json: String): T = gson.fromJson(json, type)

/** Downloads a picture (the user's avatar) and decodes it. */
object BitmapUrlLoader {
    private val client = OkHttpClient.Builder().addInterceptor(BaseUrls.interceptor).build()

    suspend fun downloadBitmapWithProgress(url: String, onProgress: (Float) -> Unit): Bitmap? =
        withContext(Dispatchers.IO) {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val bytes = response.body?.bytes()
                onProgress(1f)
                if (!response.isSuccessful || bytes == null) null else BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            }
        }
}

/** Writes the bitmap as a PNG file. */
fun Bitmap.saveToFile(path: String) {
    val file = File(path)
    file.parentFile?.mkdirs()
    file.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) }
}
