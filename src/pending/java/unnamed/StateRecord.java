/*
 * Plain mutable holder of a value, its content function, owner, scope and state flags, with no
 * behaviour.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class StateRecord {

    public Object value;

    public Function2 content;

    public RecordOwner owner;

    public boolean active;

    public boolean pending;

    public RecordState state;

    public RecordScope scope;

    public boolean disposed;
}
