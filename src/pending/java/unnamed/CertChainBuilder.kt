/*
 * Orders a presented certificate list into a chain that runs from its first certificate up to a
 * trusted anchor. Each round first asks the anchor index for a certificate with the last one's
 * issuer as its subject and whose key verifies it. Failing that, it takes the first remaining
 * presented certificate that issued the last one. isIssuedBy checks the issuer name, the CA path
 * length and the signature.
 */
package unnamed

import java.security.GeneralSecurityException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException

class CertChainBuilder(
  val anchorStore: TrustAnchorIndex,
) : WidgetUtils() {
  override fun resolveNames(
    s: String,
    list: List<X509Certificate>,
  ): List<X509Certificate> {
    val queue: ArrayDeque<X509Certificate> = ArrayDeque<X509Certificate>(list)
    val result = ArrayList<X509Certificate>()
    // The first certificate is the starting leaf. An empty list makes removeFirst throw
    // NoSuchElementException.
    result.add(queue.removeFirst())
    var foundKeySignedCertificate = false

    // Nine rounds at most. A chain that needs more ends in the "too long" exception.
    outer@ for (c in 0..8) {
      val target = result.get(result.size - 1)

      // Try to find a trusted certificate that signed the last certificate
      val trustedSelfSigned =
        anchorStore.certsBySubject[target.issuerX500Principal]?.firstOrNull { c ->
          try {
            target.verify(c.publicKey)
            true
          } catch (_: Exception) {
            false
          }
        }
      if (trustedSelfSigned != null) {
        // When a lone leaf is itself the trusted certificate, it is not added twice.
        if (result.size > 1 || target != trustedSelfSigned) {
          result.add(trustedSelfSigned)
        }

        // A self-signed trusted certificate completes the chain.
        if (isIssuedBy(trustedSelfSigned, trustedSelfSigned, result.size - 2)) {
          return result
        }

        // Otherwise keep looking for a certificate that signed the trusted one.
        foundKeySignedCertificate = true
        continue
      }

      // Find in the rest of the certificates.
      val iterator = queue.iterator()
      while (iterator.hasNext()) {
        val signingCaCert = iterator.next()
        // subCaLength equals the number of certificates above the leaf. For example, with only the
        // leaf in result it is 0, so any CA passes, while a non-CA, whose basicConstraints is -1,
        // fails.
        if (isIssuedBy(target, signingCaCert, result.size - 1)) {
          iterator.remove()
          result.add(signingCaCert)
          continue@outer
        }
      }

      // Reaching a dead end after an anchor was found returns the chain built so far. Without an
      // anchor it throws.
      if (!foundKeySignedCertificate) {
        throw SSLPeerUnverifiedException("Failed to find a trusted cert that signed $target")
      }
      return result
    }

    throw SSLPeerUnverifiedException("Certificate chain too long: $result")
  }

  /**
   * Equality and hashing depend only on the anchor index.
   */
  override fun equals(other: Any?): Boolean = other is CertChainBuilder && other.anchorStore == anchorStore

  override fun hashCode(): Int = anchorStore.hashCode()

  companion object {
    @JvmStatic
    fun isIssuedBy(
      a: X509Certificate,
      b: X509Certificate,
      subCaLength: Int,
    ): Boolean =
      a.issuerDN == b.subjectDN &&
        b.basicConstraints >= subCaLength &&
        try {
          a.verify(b.publicKey)
          true
        } catch (e: GeneralSecurityException) {
          false
        }
  }
}
