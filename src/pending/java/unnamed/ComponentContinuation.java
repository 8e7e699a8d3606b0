/*
 * Saves the state of a suspended component load. Resuming stores the value, sets the sign bit of
 * state and re-enters receiver.loadComponent with this continuation. That call may throw the
 * reflection exceptions that invokeSuspend declares.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * 协程 continuation 子类。
 */
public final class ComponentContinuation extends ContinuationBase {
    public Object result;
    public int state;
    public final ComponentHolder receiver;
    public ComponentHolder target;
    public Class targetClass;

    public ComponentContinuation(ComponentHolder receiver, ContinuationBase receiver2) {
        super(receiver2);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object arg) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.result = arg;
        // The sign bit tells loadComponent that it is being resumed, so it reads target and
        // targetClass from this object instead of starting over.
        this.state |= Integer.MIN_VALUE;
        return this.receiver.loadComponent((Object) null, (ComponentContinuation) this);
    }
}
