/*
 * Adapts a RemoteEndpoint to the ChannelConnection interface. The constructor builds the endpoint
 * through ChannelFactory from the parent of the given config node and attaches a ChannelListener
 * wrapping this channel and the handler. After that, send, connect and disconnect forward straight
 * to the endpoint.
 */
package unnamed;

import android.content.Context;

public final class RemoteChannel implements ChannelConnection {
    public final long timeoutMillis;
    public final RemoteEndpoint selectionListener;

    public RemoteChannel(long timeoutMillis, Context context, ChannelCallback selectionHandler, ConfigNode perm1, String protocol) {
        this.timeoutMillis = timeoutMillis;

        // Only the parent of the given node reaches the factory, so perm1 itself must be non-null.
        ConfigNode perm2 = perm1.parent;
        ChannelOptions options = new ChannelOptions();

        // The provider is cast to LazyProvider and its result to RemoteEndpoint; a different
        // provider type fails here with a ClassCastException.
        this.selectionListener = (RemoteEndpoint) ((LazyProvider) new ChannelFactory(perm2, context, protocol, options).provider).get();

        // The listener is registered during construction, so it is in place before connect opens
        // the endpoint.
        this.selectionListener.setListener(new ChannelListener(this, selectionHandler));
    }

    @Override
    public final void send(ChannelMessage message) {
        selectionListener.send(message);
    }

    @Override
    public final void connect() {
        // Opens with a request whose single argument is null.
        OpenRequest selectionEvent = new OpenRequest(null);
        selectionListener.open(selectionEvent);
    }

    @Override
    public final void disconnect() {
        selectionListener.close();
    }
}
