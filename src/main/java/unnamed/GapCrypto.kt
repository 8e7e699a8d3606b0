package unnamed

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Source of the 12-byte IVs GapEventTracker puts before each AES-GCM message. */
val ivRandom = SecureRandom()

/**
 * Reverses GapEventTracker's request encryption for a response: [body] is URL-safe Base64 (no
 * padding) of AES-256-GCM ciphertext with its 128-bit tag, keyed by the UTF-8 bytes of [aesKey].
 */
fun decryptAes256Gcm(iv: ByteArray, body: String, aesKey: String): String {
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey.toByteArray(StandardCharsets.UTF_8), "AES"), GCMParameterSpec(128, iv))
    val bytes = cipher.doFinal(Base64.decode(body, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
    return String(bytes, StandardCharsets.UTF_8)
}
