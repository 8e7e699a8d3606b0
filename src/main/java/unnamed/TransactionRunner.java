/*
 * Runs a block in a read-only or read-write transaction as a suspending call, and can be closed.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public interface TransactionRunner extends AutoCloseable {
    Object runInTransaction(boolean readOnly, Function2 block, Continuation continuation);
}
