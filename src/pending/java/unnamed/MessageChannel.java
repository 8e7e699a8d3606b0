/*
 * Declares a receiving channel with poll, callback-based and suspending receive, an iterator
 * accessor and cancellation, plus a shared FACTORY constant.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public interface MessageChannel extends EventSink {
    ChannelFactory FACTORY = ChannelFactory.INSTANCE;

    Object poll();

    Object onReceive(ReceiveCallback callback);

    Object receive(Continuation continuation);

    CoroutineScope iterator();

    void cancel(CancellationException cancellationException);
}
