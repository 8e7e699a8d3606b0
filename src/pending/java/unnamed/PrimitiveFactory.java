/*
 * Creates a MediaUtils primitive from a KeyProto, or throws GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {

  MediaUtils createPrimitive(KeyProto proto) throws GeneralSecurityException;
}
