/*
 * Completes an nbe future through set and, if collected while still pending, fails that future and
 * may notify a fallback.
 */
package unnamed;

public final class FutureCompleter {
    public Object tag;
    public nbe future;
    public uce fallback;
    public boolean setAttempted;

    public final void set(Object obj) {
        this.setAttempted = true;
        nbe future = this.future;
        if (future != null) {
            cae delegate = future.b;
            delegate.getClass();
            // A null result is replaced by k4e.g before it is offered to the delegate.
            Object value = obj == null ? k4e.g : obj;
            if (k4e.f.d0(delegate, null, value)) {
                // Clearing the fields after success makes any later set do nothing and keeps
                // finalize from touching the future.
                k4e.d(delegate);
                this.tag = null;
                this.future = null;
                this.fallback = null;
            }
        }
    }

    @Override
    public final void finalize() {
        nbe future = this.future;
        if (future != null && !future.b.isDone()) {
            future.c(new d1("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + String.valueOf(this.tag), 4));
        }
        // fallback.i(null) runs only when set was never called, even if set found no future to
        // complete.
        if (this.setAttempted) {
            return;
        }
        uce fallback = this.fallback;
        if (fallback != null) {
            fallback.i(null);
        }
    }
}
