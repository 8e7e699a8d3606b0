/*
 * Applies pending fixups to a separate slot store, then moves a node's slots from that store into
 * the current slots. The writer on that store is closed as failed if any fixup throws. Otherwise
 * it is closed as successful before the move.
 */
package unnamed;

public final class NodeInsertOperation extends SlotOperation {
    public static final NodeInsertOperation DEFAULT_INSTANCE;

    static {
        NodeInsertOperation instance = new NodeInsertOperation(0, 3, 1);
        DEFAULT_INSTANCE = instance;
    }

    @Override
    public final void applyOperation(OperationArgs operationData, NodeApplier applier, SlotEditor slots, LifecycleOps lifecycleOperations, RememberTracker rememberManager) {
        SlotStore anchor = (SlotStore) operationData.getArg(1);
        SlotMarker node = (SlotMarker) operationData.getArg(0);
        PendingFixups fixupList = (PendingFixups) operationData.getArg(2);
        SlotEditor writer = anchor.openWriter();
        try {
            // Fixups get a remember callback only when a remember manager is given.
            ListUpdateTask2 callback = rememberManager != null ? new ListUpdateTask2(19, rememberManager, slots) : null;
            if (!fixupList.pendingOperations.isEmpty()) {
                // Pending fixups are reported, yet the recorded operations still run.
                RuntimeChecks.reportError("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            fixupList.operations.executeAndClear(applier, writer, lifecycleOperations, callback);
        } catch (Throwable e) {
            writer.close(false);
            throw e;
        }
        writer.close(true);
        slots.beginInsert();
        // Throws NullPointerException here if node is null, before indexOf uses it.
        node.getClass();
        slots.moveFrom(anchor, anchor.indexOf(node));
        slots.endInsert();
    }

    public NodeInsertOperation(int opCode, int flags, int argCount) {
        super(opCode, flags, argCount);
    }
}
