/*
 * Hashes a UTF-8 string and keeps only the leading bitLength bits of the digest, working under the
 * inherited lock.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class TruncatedDigest extends DigestFactory {
	public MessageDigest digest;
	public final int byteLength;
	public final int bitLength;

	public TruncatedDigest(int bitLength) {
		super(1);
		// Rounds bits up to whole bytes; for example, 20 bits gives 3 bytes and 16 gives 2.
		int wholeBytes = bitLength >> 3;
		if((bitLength & 7) > 0) {
			byteLength = wholeBytes + 1;
		} else {
			byteLength = wholeBytes;
		}
		this.bitLength = bitLength;
	}

	public final byte[] hash(String s) {
		byte[] result = new byte[0];
		synchronized (lock) {
			digest = createDigest();
			if (digest != null) {
				digest.reset();
				digest.update(s.getBytes(StandardCharsets.UTF_8));
				byte[] digestBytes = digest.digest();
				int maxLength = digestBytes.length;
				// A digest shorter than byteLength is not padded.
				if (maxLength > byteLength) maxLength = byteLength;
				byte[] truncated = new byte[maxLength];
				System.arraycopy(digestBytes, 0, truncated, 0, maxLength);
				// For 20 bits, 24 bits are read, shifted right by 4 and written back big-endian,
				// so the kept bits sit at the low end and the top 4 bits of the first byte become
				// zero.
				int shift = bitLength & 7;
				if (shift > 0) {
					long accumulated = 0;
					for (int i = 0; i < maxLength; i++) {
						if (i > 0) {
							accumulated <<= 8;
						}
						accumulated += (long)(truncated[i] & 0xff);
					}
					accumulated >>>= 8 - shift;
					for (int i = byteLength - 1; i >= 0; i--) {
						truncated[i] = (byte)(accumulated & 0xff);
						accumulated >>>= 8;
					}
				}
				return truncated;
			}
		}
		// An empty array is returned when no digest could be created.
		return result;
	}
}
