/*
 * Abstract base for a session bound to compositions: subclasses must supply adapter creation,
 * handler attach and replace, binding, task cancel, commit and lookup, and the state getters. The
 * pause, stop, save and restore hooks default to doing nothing, and getDefaultSpec gives a shared
 * default map unless overridden.
 */
package unnamed;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;

public abstract class AbstractSession {
    /**
     * This hook and the three after it are empty, so a subclass overrides only those it needs.
     */
    public void onPause() {
    }

    public void onStop() {
    }

    public void onSaveState(ComposerImpl composer) {
    }

    public void onRestore(ComposerImpl composer) {
    }

    /**
     * Returns the same shared SessionDefaults.defaultNode instance on every call; a subclass
     * overrides this to supply its own map.
     */
    public CompositionLocalMap getDefaultSpec() {
        return SessionDefaults.defaultNode;
    }

    public abstract SessionAdapter createAdapter(AdapterSource source);

    public abstract HandlerRegistration attachHandler(CompositionImpl composition, SessionHandler handler, Function2 callback);

    public abstract HandlerRegistration replaceHandler(CompositionImpl composition, SessionHandler handler, HandlerRegistration existingHandler);

    public abstract void bindSession(CompositionImpl composition);

    public abstract void cancelTask(SessionTask task);

    public abstract void closeSession(CompositionImpl composition);

    public abstract void commitResult(SessionTask task, TaskResult result, NodeApplier applier);

    public abstract CoroutineContext getCoroutineContext();

    public abstract boolean getInitializationProgress();

    public abstract SessionMode getMode();

    public abstract void setTags(Set tags);

    public abstract boolean getProcessingState();

    public abstract boolean getVisibility();

    public abstract boolean getRecordingState();

    public abstract TaskResult getResult(SessionTask task);

    public abstract long getThemeTimeout();

    public abstract void removeTask(SessionTask task);

    public abstract void setListener(ScopeUpdateRecord listener);

    public abstract void startSession(CompositionImpl composition, Function2 content);

    public abstract void unbindSession(CompositionImpl composition);
}
