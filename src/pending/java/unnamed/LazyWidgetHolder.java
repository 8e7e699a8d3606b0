/*
 * Creates a LazyInstance wrapping a WidgetComponent on the first get and returns that same
 * instance afterwards, building it from the context holder's application.
 */
package unnamed;

import com.dalsaren.worldroid.WidgetApplication;

public final class LazyWidgetHolder implements LazyProvider {
    public final Object lock;
    public final ContextHolder context;
    /**
     * This is volatile so a thread that sees a non-null value without taking the lock also sees it
     * fully built.
     */
    public volatile LazyInstance value;

    // Double-checked lazy creation of the component holder.
    @Override
    public final Object get() {
        LazyInstance instance = value;
        if (instance == null) {
            synchronized (lock) {
                instance = value;
                if (instance == null) {
                    ContextHolder contextHolder = this.context;
                    // The application must be a WidgetApplication, or the cast throws
                    // ClassCastException.
                    WidgetComponent widgetComponent = new WidgetComponent(((WidgetApplication) contextHolder.application));
                    instance = new LazyInstance(widgetComponent);
                    this.value = instance;
                }
            }
        }
        return instance;
    }

    public LazyWidgetHolder(ContextHolder context) {
        this.lock = new Object();
        this.context = context;
    }
}
