/*
 * Bridges LoadCallback events to a LoadCallbackTarget. Errors pass through
 * LoadCallbackTarget.toFailure to deliverFailure, while responses are cast to LoadResult and
 * delivered with the tag fixed at construction.
 */
package unnamed;

import java.util.Objects;

public final class ForwardingHandler extends LoadCallback {
    public final String tag;
    public final LoadCallbackTarget target;

    public ForwardingHandler(LoadCallbackTarget widget, String tag) {
        this.tag = tag;
        Objects.requireNonNull(widget);
        this.target = widget;
    }

    @Override
    public final void onRequest(LoadError error) {
        target.deliverFailure(LoadCallbackTarget.toFailure(error));
    }

    @Override
    public final void onResponse(Object response) {
        target.deliverResult((LoadResult) response, this.tag);
    }
}
