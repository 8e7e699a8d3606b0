/*
 * Wraps a MediaSessionClient as a MediaSessionBase. Each overridden method passes its arguments to
 * the delegate in the same order and returns the delegate's result untouched. It holds no state
 * besides the delegate, so all behavior, including null handling and errors, comes from the
 * wrapped client.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class DelegatingMediaSession extends MediaSessionBase {
    /**
     * Not null-checked here; a null delegate makes the first forwarded call throw
     * NullPointerException.
     */
    public final MediaSessionClient delegate;

    public DelegatingMediaSession(MediaSessionClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void setMediaId(String value) {
        this.delegate.setMediaId(value);
    }

    @Override
    public final void setExtras(Bundle extras) {
        this.delegate.setExtras(extras);
    }

    @Override
    public final void sendCommand(String first, String second, Bundle extras) {
        this.delegate.sendCommand(first, second, extras);
    }

    @Override
    public final void removeItem(String value) {
        this.delegate.removeItem(value);
    }

    @Override
    public final String getPackageName() {
        return this.delegate.getPackageName();
    }

    @Override
    public final String getSessionTag() {
        return this.delegate.getSessionTag();
    }

    @Override
    public final long getPosition() {
        return this.delegate.getPosition();
    }

    @Override
    public final String getTitle() {
        return this.delegate.getTitle();
    }

    @Override
    public final String getCaller() {
        return this.delegate.getCaller();
    }

    @Override
    public final void sendEvent(String first, String second, Bundle extras) {
        this.delegate.sendEvent(first, second, extras);
    }

    /**
     * The list comes back as the delegate gave it, with no copy made here.
     */
    @Override
    public final List getChildren(String first, String second) {
        return this.delegate.getChildren(first, second);
    }

    @Override
    public final int getItemCount(String value) {
        return this.delegate.getItemCount(value);
    }

    /**
     * The map is likewise returned without copying, and the boolean flag is passed through
     * unchanged.
     */
    @Override
    public final Map getOptions(String first, String second, boolean flag) {
        return this.delegate.getOptions(first, second, flag);
    }
}
