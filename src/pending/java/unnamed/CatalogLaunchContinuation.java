/*
 * Continuation state for ThemeCatalogRepository.loadAllContents, holding the values that function
 * keeps across suspension. On resumption invokeSuspend records the result, sets the sign bit in
 * flags and calls loadAllContents again with this continuation, so the call picks up where it
 * suspended instead of starting over.
 */
package unnamed;

import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource;

import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CatalogLaunchContinuation extends ContinuationImpl {

    public final ThemeCatalogRepository owner;

    public Object result;

    public int flags;

    public CatalogLaunchResource resource;

    public int index;

    public Map resourceMap;

    public Iterator iterator;

    public CatalogLaunchContinuation(ThemeCatalogRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadAllContents(null, this);
    }
}
