/*
 * Creates a ConverterHolder from key format data and signals failure with
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyCreator {

    ConverterHolder create(KeyFormatData keyFormat) throws GeneralSecurityException;

}
