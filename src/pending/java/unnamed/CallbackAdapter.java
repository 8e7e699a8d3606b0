/*
 * Adapts one listener callback to two reactions selected by kind. With kind 0 the target is a
 * Function0 that is invoked when the received value is 4. With any other kind the target is a
 * MutableState that is set to TRUE when the value is 3. Other values do nothing, and a target of
 * the wrong type fails its cast.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class CallbackAdapter implements PlayerListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        int code = this.kind;
        Object target = this.target;
        switch (code) {
            case 0: {
                if (audioSessionId == 4) {
                    ((Function0) target).invoke();
                }
                return;
            }
            default: {
                if (audioSessionId == 3) {
                    ((MutableState) target).setValue(Boolean.TRUE);
                }
                return;
            }
        }
    }

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
