/*
 * Pairs a Class with the KeyCreator that handles values of it.
 */
package unnamed;

public final class TypeHandlerEntry {
    public final KeyCreator handler;
    public final Class type;

    public TypeHandlerEntry(Class type, KeyCreator handler) {
        this.handler = handler;
        this.type = type;
    }

}
