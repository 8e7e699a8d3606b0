package unnamed

import com.dalsaren.worldroid.utils.network.BaseUrls
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The cut-out service: CutoutApi at https://graphics.app.example with a JSON converter (BackgroundTaskFunction's case 15). */
object CutoutClient {
    @JvmStatic
    val service: CutoutApi by lazy {
        Retrofit.Builder()
            .baseUrl(BaseUrls.of("https://graphics.app.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CutoutApi::class.java)
    }
}
