/*
 * Claims an offer code from a remote service through an OkHttp client built once when the object
 * is first used. That client has two interceptors, the first holding a case-insensitive header set
 * that includes "X-Auth-Token", and 30-second connect, read and write timeouts. claimOfferCode
 * logs in with the device's ANDROID_ID as the account and keeps the non-blank access token. It
 * then calls claimOffer with that token, and finishClaim maps the response to a LoadState. A
 * nonzero error code, a missing or blank token, or a caught exception all yield LoadStateSuccess.
 */
package unnamed

import android.provider.Settings
import com.dalsaren.worldroid.utils.network.bean.transaction.EmptyTransactionRequest
import com.dalsaren.worldroid.utils.network.bean.transaction.OfferCodeClaimData
import com.dalsaren.worldroid.utils.network.bean.transaction.TransactionLoginRequest
import com.dalsaren.worldroid.utils.network.bean.transaction.TransactionResponse
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object OfferCodeClaimer {

    /**
     * Created lazily, so the service client is only built when claimOfferCode first reads value.
     */
    val apiServiceLazy: Lazy<InstantServiceClient> = ResultUtils.lazy { InstantServiceClient() }

    val client: OkHttpClient

    init {
        val b = OkHttpClient.Builder()

        val headerConfig = HeaderConfig().apply {
            // Redact the auth token header, matching header names case-insensitively
            val redacted = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
            // Existing entries are copied into the case-insensitive set first, so adding the token
            // name keeps them, and "x-auth-token" matches too.
            redacted += headers
            redacted.add("X-Auth-Token")
            headers = redacted
            mode = HeaderMode.HEADERS
        }
        b.interceptors().add(headerConfig)

        val credInterceptor = RequestInterceptor(9)
        b.interceptors().add(credInterceptor)

        b.connectTimeout(30L, TimeUnit.SECONDS)

        b.readTimeout(30L, TimeUnit.SECONDS)
        b.writeTimeout(30L, TimeUnit.SECONDS)

        client = b.build()
    }

    suspend fun claimOfferCode(): LoadState? {
        try {
            val api = apiServiceLazy.value
            val loginRequest = TransactionLoginRequest(
                auth_account = Settings.Secure.getString(
                    AppContextHolder.application.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            )
            val loginResponse = api.login(loginRequest)
            if (loginResponse.error_code != 0) return LoadStateSuccess
            // A null anywhere in the chain or a blank token ends the claim early without calling
            // claimOffer.
            val token = loginResponse.data?.token?.access_token?.takeIf { it.isNotBlank() }
                ?: return LoadStateSuccess
            val purchaseResponse = api.claimOffer(token, EmptyTransactionRequest())
            return finishClaim(purchaseResponse)
        } catch (e: Exception) {
            return LoadStateSuccess
        }
    }

    private fun finishClaim(response: TransactionResponse<OfferCodeClaimData>): LoadState? {
        try {
            val code = response.data?.offer_code
            return if (response.error_code != 0) {
                LoadStateSuccess
            } else {
                // The code is trimmed before use, so " AB12 " yields OfferCodeSuccess("AB12"),
                // while a null or all-space code yields LoadStateInitial.
                if (!code.isNullOrBlank() && code.trim().isNotEmpty()) {
                    OfferCodeSuccess(code.trim())
                } else {
                    LoadStateInitial
                }
            }
        } catch (t: Exception) {
            return LoadStateSuccess
        }
    }
}
