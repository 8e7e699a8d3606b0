/*
 * Fetches a list for a message from the service container of the owner's session, capped by a
 * limit. The session is looked up by the context key. Mode 0 calls fetchAll and passes its result
 * through CollectionsKt.h0. Any other mode calls fetchPage and returns its list as is. With no
 * session, or a null fetch result, the EmptyList singleton is returned, so invoke never returns
 * null.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class PageListTask implements Function0 {
    public final int mode;
    public final TaskOwner owner;
    public final MessageLite message;
    public final int limit;

    /**
     * The argument order differs from the field order: limit is the third argument and mode is the
     * last.
     */
    public PageListTask(TaskOwner taskOwner, MessageLite messageLite, int i, int i2) {
        this.mode = i2;
        this.owner = taskOwner;
        this.message = messageLite;
        this.limit = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        MessageLite messageLite = this.message;
        TaskOwner taskOwner = this.owner;
        int i2 = this.limit;
        List list = null;
        switch (i) {
            case 0:
                TaskContext taskContext = taskOwner.context;
                Session sessionFindSession = taskOwner.findSession((Key2) taskContext.key);
                if (sessionFindSession != null) {
                    ServiceContainer serviceContainer = (ServiceContainer) taskContext.container;
                    list = CollectionsKt.h0(serviceContainer.entry.fetchAll(sessionFindSession, messageLite, i2));
                }
                break;
            default:
                TaskContext taskContext2 = taskOwner.context;
                Session sessionFindSession2 = taskOwner.findSession((Key2) taskContext2.key);
                if (sessionFindSession2 != null) {
                    ServiceContainer serviceContainer2 = (ServiceContainer) taskContext2.container;
                    list = serviceContainer2.entry.fetchPage(sessionFindSession2, messageLite, i2);
                }
                break;
        }
        return list == null ? EmptyList.INSTANCE : list;
    }
}
