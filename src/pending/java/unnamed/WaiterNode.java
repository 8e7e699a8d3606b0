/*
 * Node for a linked list of waiting threads; its fields are volatile so that changes made on one
 * thread are seen by others.
 */
package unnamed;

public final class WaiterNode {
    public static final WaiterNode SENTINEL = new WaiterNode(0);
    public volatile Thread waiter;
    public volatile WaiterNode next;
    
    public WaiterNode() {
        // The no-argument constructor records the calling thread through WaiterAccess.
        WaiterAccess.INSTANCE.setWaiter(this, Thread.currentThread());
    }

    /**
     * Leaves waiter null; SENTINEL is built with this constructor.
     */
    public WaiterNode(int x) {
        
    }
}
