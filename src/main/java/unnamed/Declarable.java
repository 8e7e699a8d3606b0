/*
 * Requires implementers to expose a reflective GenericDeclaration, such as a Class or Method.
 */
package unnamed;

import java.lang.reflect.GenericDeclaration;

public interface Declarable {
    GenericDeclaration getDeclaration();
}
