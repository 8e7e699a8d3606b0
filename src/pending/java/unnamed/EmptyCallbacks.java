/*
 * Gives the six Callbacks methods empty bodies, so every event passed to it, onEvent payloads
 * included, is ignored.
 */
package unnamed;

public final class EmptyCallbacks implements Callbacks {
    @Override
    public final void onBegin() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onEnd() {
    }

    @Override
    public final void onEvent(Payload payload, String str, String str2) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }
}
