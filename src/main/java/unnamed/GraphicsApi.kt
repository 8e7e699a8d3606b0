package unnamed

import com.dalsaren.worldroid.utils.network.bean.transaction.EmptyTransactionRequest
import com.dalsaren.worldroid.utils.network.bean.transaction.OfferCodeClaimData
import com.dalsaren.worldroid.utils.network.bean.transaction.TransactionLoginData
import com.dalsaren.worldroid.utils.network.bean.transaction.TransactionLoginRequest
import com.dalsaren.worldroid.utils.network.bean.transaction.TransactionResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The transactions server (https://graphics-transaction.example/): a visitor login that gives an
 * access token, and the claim of an offer code with that token (X-Auth-Token).
 */
interface GraphicsApi {
    @POST("api/public/v1/transaction/login")
    suspend fun login(@Body request: TransactionLoginRequest): TransactionResponse<TransactionLoginData>

    @POST("api/public/v1/transaction/offer_code/claim")
    suspend fun claimOffer(
        @Header("X-Auth-Token") token: String,
        @Body request: EmptyTransactionRequest,
    ): TransactionResponse<OfferCodeClaimData>
}
