/*
 * Lookup of crypto primitive constructors and wrappers. Both maps are copied from a
 * RegistryBuilder at construction, so later additions to the builder's maps don't show up here.
 * getPrimitive finds a constructor by the pair of a key's runtime class and the requested
 * primitive class, while wrap finds a wrapper by primitive class alone. A missing entry throws
 * GeneralSecurityException instead of returning null.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class PrimitiveRegistry {
    public final HashMap primitiveConstructors;
    public final HashMap wrapperMap;

    public PrimitiveRegistry(RegistryBuilder builder) {
        this.primitiveConstructors = new HashMap((HashMap) builder.constructors);
        this.wrapperMap = new HashMap((HashMap) builder.wrappers);
    }

    public final Object getPrimitive(CryptoKey key, Class cls) throws GeneralSecurityException {
        Class keyClass = key.getClass();
        // Uses the key's concrete runtime class, not a declared type, as half of the lookup pair.
        ConstructorKey constructorKey = new ConstructorKey(keyClass, cls);
        HashMap hashMap = this.primitiveConstructors;
        if (!hashMap.containsKey(constructorKey)) {
            String description = constructorKey.toString();
            // Only a sizing hint for the builder; the message text is the same whatever this value
            // is.
            int capacity = description.length() + 102;
            String message = StringBuilders.build(new StringBuilder(capacity), "No PrimitiveConstructor for ", description,
                    " available, see https://developers.google.com/tink/faq/registration_errors");
            throw new GeneralSecurityException(message);
        }
        // Reached only after containsKey succeeded, so the entry is present; a present key mapped
        // to null would still throw NullPointerException here.
        return ((ConstructorEntry) hashMap.get(constructorKey)).constructor.create(key);
    }

    public final Object wrap(KeysetView keysetView, AnnotationSet annotations, Class cls) throws GeneralSecurityException {
        HashMap hashMap = this.wrapperMap;
        if (!hashMap.containsKey(cls)) {
            throw new GeneralSecurityException("No wrapper found for ".concat(cls.toString()));
        }
        WrapperEntry wrapperEntry = (WrapperEntry) hashMap.get(cls);
        // The registry itself and the found entry are handed to the wrapper through the
        // IndexedLambda.
        return wrapperEntry.wrap(keysetView, annotations, new IndexedLambda(12, this, wrapperEntry, false));
    }
}
