/*
 * Handles the get_token auth request. tryAuthenticate binds a new token service connection, stores
 * it with a callback and shows progress. onTokenResult turns a result bundle into a success or
 * error AuthResult and completes the client with it. cleanUp stops the stored connection, detaches
 * its callback and drops it.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.util.ArrayList

class GetTokenHandler : AuthMethodHandler {
    @JvmField
    val requestType: String = "get_token"
    @JvmField
    var serviceConnection: TokenConnection? = null
    override fun cleanUp() {
        serviceConnection?.let {
            it.running = false
            it.callback = null
        }
        serviceConnection = null
    }

    override fun describeContents(): Int = 0

    override fun getRequestType(): String {
        return requestType
    }

    /**
     * Returns 1 when the service was bound and 0 otherwise; each call makes a new connection and
     * replaces the stored one.
     */
    override fun tryAuthenticate(request: AuthRequest): Int {
        val serviceConnection =
            TokenConnection(requireClient().currentContext() ?: AppContextHolder.applicationContext(), request).also { this.serviceConnection = it }
        // Binds only when not already running and the protocol version is available
        val bound = synchronized(serviceConnection) {
            if (serviceConnection.running) {
                false
            } else {
                // When ProtocolVersions is disabled in CrashGuard, or the lookup throws (reported
                // to CrashGuard), version falls back to 0, which still allows binding; only -1
                // stops it.
                val version = if (!CrashGuard.disabled.contains(ProtocolVersions::class.java)) {
                    try {
                        ProtocolVersions.findVersion(
                            ProtocolVersions.knownApps,
                            intArrayOf(serviceConnection.protocolVersion)
                        ).version
                    } catch (e: Throwable) {
                        CrashGuard.handle(ProtocolVersions::class.java, e)
                        0
                    }
                } else {
                    0
                }
                if (version == -1) {
                    false
                } else {
                    val intent = ProtocolVersions.serviceIntent(serviceConnection.context)
                    if (intent == null) {
                        false
                    } else {
                        serviceConnection.running = true
                        // Flag 1 is BIND_AUTO_CREATE, so the service is created if it is not
                        // running.
                        serviceConnection.context.bindService(intent, serviceConnection, 1)
                        true
                    }
                }
            }
        }
        if (!bound) {
            return 0
        }
        val fragmentHolder = requireClient().fragmentHolder
        // Visibility 0 is View.VISIBLE, so the progress bar shows while the token is fetched.
        if (fragmentHolder != null) {
            (fragmentHolder.fragment as AuthFragment).progressBar.setVisibility(0)
        }
        val callback = IndexedCallback(11, this, request)
        this.serviceConnection?.callback = callback
        return 1
    }

    fun onTokenResult(request: AuthRequest, result: Bundle) {
        val authResult: AuthResult = try {
            val accessToken = TokenParser.accessTokenFrom(request.permissions, result)
            val nonce = request.nonce
            val idToken = result.getString("com.facebook.platform.extra.ID_TOKEN")
            // A missing ID token or nonce gives a success result with no IdToken; an IdToken that
            // fails to build becomes an AuthException and so an error result.
            val token: IdToken? = if (idToken.isNullOrEmpty() || nonce.isNullOrEmpty()) {
                null
            } else {
                try {
                    IdToken(idToken, nonce)
                } catch (e: Exception) {
                    throw AuthException(e.message)
                }
            }
            AuthResult(request, 1, accessToken, token, null, null)
        } catch (e: AuthException) {
            // Errors use the client's pending request, not the request passed in, with code 3 and
            // the exception message, or empty text when it has none.
            val pendingRequest = requireClient().pendingRequest
            val message = e.message
            val parts = ArrayList<String>()
            if (message != null) {
                parts.add(message)
            }
            AuthResult(pendingRequest, 3, null, null, TextUtils.join(": ", parts), null)
        }
        requireClient().complete(authResult)
    }

    constructor(client: AuthClient?) {
        this.authClient = client
    }

    constructor(parcel: Parcel) : super(parcel)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetTokenHandler> = IndexedCreator(20)
    }
}
