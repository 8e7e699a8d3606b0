/*
 * Runs crypto operations as tasks on the supplied executor. prepare, encrypt and decrypt each wrap
 * their inputs in a task object, submit it, report the resulting future to telemetry under a
 * numeric code specific to that operation, and return the same future to the caller. Availability
 * is answered at once, without submitting any work.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * 加解密服务 Task 化实现。
 */
public final class CryptoServiceImpl implements CryptoService {
    public final CryptoEngine crypto;
    public final ExecutorService executor;
    public final TelemetryRecorder telemetry;

    public CryptoServiceImpl(CryptoEngine crypto, ExecutorService executor, TelemetryRecorder telemetry) {
        this.crypto = crypto;
        this.executor = executor;
        this.telemetry = telemetry;
    }

    @Override
    public final BooleanFuture isAvailable() {
        // Returns a task that is already completed with TRUE, so callers never wait and the engine
        // is not consulted.
        return Tasks.completed(Boolean.TRUE);
    }

    @Override
    public final ResultFuture prepareAsync() {
        PrepareTask task = new PrepareTask(this, 1);
        ResultFuture future = Tasks.submit(executor, task);
        // The future is recorded right after submission, so telemetry sees the operation while it
        // may still be pending.
        telemetry.record(15302, future);
        return future;
    }

    @Override
    public final Task encryptAsync(CryptoRequest request, byte[] a2, byte[] a3) {
        EncryptTask task = new EncryptTask(this, request, a2, a3, 7);
        ResultFuture result = Tasks.submit(executor, task);
        telemetry.record(15321, result);
        return result;
    }

    @Override
    public final Task decryptAsync(CryptoRequest request, byte[] a2) {
        DecryptTask task = new DecryptTask(10, this, request, a2);
        ResultFuture result = Tasks.submit(executor, task);
        telemetry.record(15305, result);
        return result;
    }
}
