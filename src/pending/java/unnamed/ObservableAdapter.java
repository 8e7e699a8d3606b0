/*
 * Adapts any Source to ObservableAdapter, returning it unchanged when it already is one.
 */
package unnamed;

public abstract class ObservableAdapter extends BaseSource {
    public static ObservableAdapter wrap(Source source) {
        if (source instanceof ObservableAdapter) {
            return (ObservableAdapter) source;
        }
        return new ObservableWrapper(source);
    }
}
