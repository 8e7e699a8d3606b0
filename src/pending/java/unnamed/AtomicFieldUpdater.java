package unnamed;

/**
 * Performs compare-and-set on a Subject's listener, value and callback fields by locking the
 * subject itself rather than using atomic instructions. The node link and thread setters are plain
 * field writes with no locking.
 */
public final class AtomicFieldUpdater extends AdStringUtil {
    @Override
    public final void setNext(Node node, Node node2) {
        node.next = node2;
    }

    @Override
    public final void setThread(Node node, Thread thread) {
        node.thread = thread;
    }

    @Override
    public final boolean compareAndSetListener(Subject subject, Listener listener, Listener listener2) {
        // Every compare-and-set locks the same subject, so the three fields of one Subject update
        // one at a time with respect to each other. Comparison is by reference (!=), not equals,
        // so an equal but distinct object does not match.
        synchronized (subject) {
            if (subject.listener != listener) {
                return false;
            }
            subject.listener = listener2;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetValue(Subject subject, Object obj, Object obj2) {
        synchronized (subject) {
            if (subject.value != obj) {
                return false;
            }
            subject.value = obj2;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetCallback(Subject subject, Node node, Node node2) {
        synchronized (subject) {
            if (subject.callback != node) {
                return false;
            }
            subject.callback = node2;
            return true;
        }
    }
}
