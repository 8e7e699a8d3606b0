/*
 * Final BaseException subtype that carries only a message, passed unchanged to the superclass
 * constructor.
 */
package unnamed;

public final class ErrorException extends BaseException {
    
    private static final long serialVersionUID = 3283890091615336259L;
    
    public ErrorException(String str) {
        super(str);
    }
    
}
