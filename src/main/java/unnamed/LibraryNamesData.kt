package unnamed

// Renamed library classes used by the data layer (databases, network beans, telemetry).

typealias DatabaseBase = androidx.room.RoomDatabase
typealias RoomDatabase = androidx.room.RoomDatabase
typealias OpenDelegate = androidx.room.RoomOpenDelegate
typealias DatabaseOpenDelegate = androidx.room.RoomOpenDelegate
typealias InvalidationTracker = androidx.room.InvalidationTracker
typealias TableInvalidationTracker = androidx.room.InvalidationTracker

typealias JsonName = com.google.gson.annotations.SerializedName

/** kotlin.Lazy as the code names it; LazyFactory.create is kotlin's lazy(). */
typealias LazyValue = Lazy<Any?>

object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}

typealias HttpClient = okhttp3.OkHttpClient
typealias HttpClientBuilder = okhttp3.OkHttpClient.Builder
typealias JsonCodec = com.google.gson.Gson

/** Retrofit's annotations under the names the service interfaces use. */
typealias Endpoint = retrofit2.http.POST
typealias Payload = retrofit2.http.Body

/** The store server's operation a RequestService call runs: Retrofit's POST of that path. */
typealias Identifier = retrofit2.http.POST
