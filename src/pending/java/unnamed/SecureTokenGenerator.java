/*
 * Hashes byte arrays and turns a payload into 256-byte encoded chunks. initialize must succeed
 * first, since it sets the SecureRandom used for padding and the MD5 digest used by hashBytes.
 * buildRequest hashes the whole payload and splits it into 255-byte pieces. It then runs each
 * piece through encryptBlock, which length-prefixes, pads and transforms the block and, when a key
 * is given, XORs it with a keystream.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;

public final class SecureTokenGenerator {

  public final TracerFactory logger;
  public final Object lock;

  public boolean initialized;

  public SecureRandom random;

  public MessageDigest digest;

  public SecureTokenGenerator(TracerFactory logger) {
    this.lock = new Object();
    this.initialized = false;
    this.logger = logger;
  }

   public final byte[] hashBytes(byte[] msg) {
      // The digest carries state across reset, update and digest, so all three calls run under one
      // lock.
      synchronized (this.lock) {
         digest.reset();
         digest.update(msg);
         return digest.digest();
      }
   }

  public final void initialize() {
    synchronized (this) {
      if (initialized) {
        return;
      }
    }
    SecureRandom newRandom = new SecureRandom();
    synchronized (this) {
      Tracer trace = logger.create(202);
      try {
        trace.begin();
        this.random = newRandom;
        digest = MessageDigest.getInstance("MD5");
        initialized = true;
      } catch (NoSuchAlgorithmException e) {
        trace.recordError(e);
      } catch (Throwable t) {
        trace.recordError(t);
        throw t;
      } finally {
        trace.end();
      }
    }
  }

  public final byte[] encryptBlock(byte[] plain, String key, boolean requireValidation) {
    int len = plain.length;
    // Validation reserves 16 bytes for the digest, so the buffer is always 256 bytes: 1 length
    // byte plus 255 data bytes, or 16 hash bytes plus 1 plus 239.
    int allowedBlockSize = 255 - (true == requireValidation ? 16 : 0);
    Conditions.checkArgument(len <= allowedBlockSize);
    ByteBuffer payload = ByteBuffer.allocate(allowedBlockSize + 1).put((byte) len);
    if (len < allowedBlockSize) {
      byte[] filler = new byte[allowedBlockSize - len];
      this.random.nextBytes(filler);
      // Pads with random bytes up to the block size, e.g. 10 input bytes become 10 data bytes plus
      // 245 random ones.
      plain = Arrays.copyOf(plain, len + filler.length);
      System.arraycopy(filler, 0, plain, len, filler.length);
    }

    byte[] buffer = payload.put(plain).array();
    if (requireValidation) {
      byte[] hash = this.hashBytes(buffer);
      buffer = ByteBuffer.allocate(256).put(hash).put(buffer).array();
    }

    byte[] output = new byte[256];
    BlockStep[] steps = (BlockStep[]) new StepTable(1).steps;
    for (int n = 0; n < 12; n++) {
      steps[n].apply(buffer, output);
    }

    if (!TextChecks.isNullOrEmpty(key)) {
      // The key is cut to 32 characters before UTF-8 encoding, so a non-ASCII key can still yield
      // more than 32 bytes.
      byte[] keyBytes =
          key.length() > 32
              ? key.substring(0, 32).getBytes(StandardCharsets.UTF_8)
              : key.getBytes(StandardCharsets.UTF_8);
      Rc4State rc4 = new Rc4State(keyBytes);
      int j = 0;
      int k = 0;
      int i = 0;
      while (i < 256) {
        byte[] state = (byte[]) rc4.state;
        // RC4-style keystream: each step advances j, adds state[j] into k, swaps the two entries
        // and XORs the entry at their sum into the output; & 255 keeps the indices in range
        // despite signed bytes.
        j = j + 1 & 255;
        byte tmp = state[j];
        k = k + tmp & 255;
        state[j] = state[k];
        state[k] = tmp;
        output[i] ^= state[state[j] + tmp & 255];
        i++;
      }
    }

    return output;
  }

  public final SignalBuilder buildRequest(String key, byte[] payload) {
    SignalBuilder builder = SignalMessage.newBuilder();
    byte[] hashed = this.hashBytes(payload);
    LiteralBlob hashBlob = Blob.copyFrom(hashed, 0, hashed.length);
    builder.prepareWrite();
    ((SignalMessage) builder.message).setHash(hashBlob);
    ArrayList parts = new ArrayList<byte[]>();
    int offset = 0;
    // Chunk count is the length divided by 255, rounded up: 600 bytes give chunks of 255, 255 and
    // 90. An empty payload still gives one empty chunk, which encryptBlock fills with random
    // padding.
    while (offset < (payload.length - 1) / 255 + 1) {
      int start = offset * 255;
      int end = start + 255;
      if (payload.length <= end) {
        end = payload.length;
      }
      parts.add(Arrays.copyOfRange(payload, start, end));
      offset++;
    }
    for (Object part : parts) {
      byte[] encoded = this.encryptBlock((byte[]) part, key, false);
      LiteralBlob chunk = Blob.copyFrom(encoded, 0, 256);
      builder.prepareWrite();
      ((SignalMessage) builder.message).addChunk(chunk);
    }

    return builder;
  }
}
