/*
 * Future that completes from a Source delegate when run, and can drop that delegate or describe it
 * in text.
 */
package unnamed;

public final class DelegatingTask extends BaseFuture implements Runnable {

    public Source delegate;

    @Override
    public final void clearDelegate() {
        this.delegate = null;
    }

    @Override
    public final String describeDelegate() {
        Source source = this.delegate;
        if (source != null) {
            // For a delegate whose string form is "X" this yields "delegate=[X]"; once cleared,
            // the method returns null instead.
            return "delegate=" + ("[" + source + "]");
        }
        return null;
    }

    @Override
    public final void run() {
        // The delegate is copied to a local first, so a clearDelegate call between the null check
        // and setFrom cannot cause a NullPointerException.
        Source source = this.delegate;
        if (source != null) {
            setFrom(source);
        }
    }
}
