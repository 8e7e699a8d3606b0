/*
 * A SourceNode that just keeps the ElementRef passed to its constructor.
 */
package unnamed;

public final class ForwardingSource implements SourceNode {
    public final ElementRef delegate;

    public ForwardingSource(ElementRef delegate) {
        this.delegate = delegate;
    }
}
