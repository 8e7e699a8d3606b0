/*
 * A coroutine context element that links nested data store update scopes into a chain; each link
 * holds its data object and the link it was created inside. The context methods delegate to helper
 * functions, and the key comes from CacheFileHelper.typeEight. A context holds at most one element
 * per key. guardNestedUpdate walks up the chain and fails when a link already holds the caller's
 * data object, which catches an update started inside another update on the same store.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class DataStoreContextElement implements CoroutineContext.Element {
    public final ResultCollector2 data;
    public final DataStoreContextElement parent;

    public DataStoreContextElement(DataStoreContextElement dataStoreContextElement, ResultCollector2 resultCollector2) {
        this.parent = dataStoreContextElement;
        this.data = resultCollector2;
    }

    @Override // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return kotlin.coroutines.e.a(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    public final CoroutineContext.Key getKey() {
        return CacheFileHelper.typeEight;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return kotlin.coroutines.e.c(this, coroutineContext);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return kotlin.coroutines.e.b(this, key);
    }

    /**
     * Compares the data objects by identity, not by equals. Reaching the root without a match
     * returns normally, and the recursion depth equals the chain length.
     */
    public final void guardNestedUpdate(ResultCollector2 caller) {
        if (this.data != caller) {
            DataStoreContextElement dataStoreContextElement = this.parent;
            if (dataStoreContextElement != null) {
                dataStoreContextElement.guardNestedUpdate(caller);
                return;
            }
            return;
        }
        Logger2.failState("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
    }
}
