/*
 * Defines a key that carries a binding node, with one shared SKIP_TRACE instance built at class
 * load from a fresh random UUID and the empty binding. resolveBindings combines this key's binding
 * with the one from getRootBinding by flattening both chains of parent nodes into one map, and it
 * rejects duplicate keys. Because getRootBinding here always returns BindingFactory.EMPTY, a
 * non-empty own binding is returned as is and an empty one yields EMPTY.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class SkipTraceKey extends BaseKey {
    /**
     * Shared instance whose reason is the literal <skip trace> and whose binding is EMPTY.
     */
    public static final SkipTraceKey SKIP_TRACE;
    public final BindingNode binding;

    // Merges this key's bindings with the root bindings.
    @Override
    public final BindingNode resolveBindings() {
        BindingNode result = getRootBinding();
        BindingNode thisBinding = binding;
        BindingNode emptyBinding = BindingFactory.EMPTY;
        // Compares by identity with the shared EMPTY node, so an empty own binding leaves the root
        // result unchanged.
        if (thisBinding != emptyBinding) {
            if (result == emptyBinding) {
                result = thisBinding;
            } else {
                Set nodes = SetView.of(new Object[] {thisBinding, result}, 2);
                if (nodes.isEmpty()) {
                    result = emptyBinding;
                } else if (nodes.size() == 1) {
                    result = (BindingNode) nodes.iterator().next();
                } else {
                    // The first pass sums sizes over every node and all its parents to presize the
                    // merged map. For example, a node of size 2 whose parent has size 3, plus a
                    // root of size 1, gives a total of 6.
                    int total = 0;
                    for (BindingNode node : (Set<BindingNode>) nodes) {
                        do {
                            total += node.bindings.size;
                            node = node.parent;
                        } while (node != null);
                    }
                    if (total == 0) {
                        result = BindingFactory.EMPTY;
                    } else {
                        BindingMap merged = new BindingMap(total);
                        for (BindingNode node : (Set<BindingNode>) nodes) {
                            do {
                                int index = 0;
                                while (true) {
                                    BindingMap bindings = node.bindings;
                                    if (index >= bindings.size) {
                                        break;
                                    }
                                    // Each key goes into merged once. If put returns a non-null
                                    // previous value, the key appeared twice, and the check fails
                                    // with Duplicate bindings naming that key.
                                    WidgetRenderer.checkArgumentObject(merged.put((BindingKey) bindings.keyAt(index), bindings.valueAt(index)) == null, "Duplicate bindings: %s", bindings.keyAt(index));
                                    index++;
                                }
                                // Following parent links until null brings in inherited entries,
                                // so each chain adds every ancestor's bindings.
                                node = node.parent;
                            } while (node != null);
                        }
                        // The flattened map becomes a fresh node through BindingFactory.build.
                        result = new BindingFactory(null, merged).build();
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final BindingNode getRootBinding() {
        return BindingFactory.EMPTY;
    }

    static {
        // The UUID is generated once per class load, so SKIP_TRACE's id differs between process
        // runs; its string form comes from BaseKey.uuidToString.
        UUID id = UUID.randomUUID();
        SKIP_TRACE = new SkipTraceKey("<skip trace>", id, BaseKey.uuidToString(id), BindingFactory.EMPTY, ScopeFactory.create());
    }

    public SkipTraceKey(String reason, UUID id, String stringID, BindingNode codes, Scope scope) {
        super(reason, id, stringID, scope);

        // The supplied node must report valid, and this is checked before the field is assigned.
        WidgetRenderer.checkStateNoMessage(codes.valid);
        binding = codes;
    }
}
