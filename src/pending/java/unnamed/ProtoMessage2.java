/*
 * A generated protobuf-style message with one repeated item field. A default instance is created
 * and registered at class load. dispatch answers the runtime's numbered requests with a schema
 * descriptor, a new message, a new builder, the default instance or a parser that is made only
 * when first needed. The item list starts as the shared empty list and is swapped for a mutable
 * copy the first time an item is added.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessageBase {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private ProtoList items;

    public ProtoMessage2() {
        items = GrowableObjectList.EMPTY_LIST;
    }

    static {
        ProtoMessage2 instance = new ProtoMessage2();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(ProtoMessage2.class, instance);
    }

    public static Builder newBuilder() {
        // Builders come from the default instance's newMutableInstance, and the cast assumes that
        // result is a Builder.
        return (Builder) DEFAULT_INSTANCE.newMutableInstance();
    }

    public final int getItemCount() {
        return items.size();
    }

    public final void addItem(Item item) {
        ProtoList list = this.items;
        if (!((MutableListBase) list).mutable) {
            int size = list.size();
            // A list that is not mutable, such as the shared empty one, is first copied with
            // double its size as capacity (3 gives 6, 0 gives 0), and the copy replaces the field
            // before the add.
            list = list.mutableCopyWithCapacity(size + size);
            this.items = list;
        }
        list.add(item);
    }

    public final void clearItems() {
        // Clearing goes back to the shared empty list, so the next add copies again.
        items = GrowableObjectList.EMPTY_LIST;
    }

    @Override
    public final Object dispatch(int op, GeneratedMessageBase base) {
        // The op maps to an index: 0 returns byte 1, 2 the schema info, 3 a new message, 4 a
        // builder, 5 the default instance and 6 the parser; any other index throws.
        int x = StringFormat.getMethodIndex(op);
        if (x != 0) {
            if (x != 2) {
                if (x != 3) {
                    if (x != 4) {
                        if (x != 5) {
                            if (x != 6) {
                                throw null;
                            }
                            ProtoParser parser = ProtoMessage2.PARSER;
                            if (parser == null) {
                                ProtoParser locked;
                                // The volatile PARSER is checked again under the class lock, so
                                // threads racing here publish only one LazyParser.
                                synchronized (ProtoMessage2.class) {
                                    locked = ProtoMessage2.PARSER;
                                    if (locked == null) {
                                        locked = new LazyParser(ProtoMessage2.DEFAULT_INSTANCE);
                                        ProtoMessage2.PARSER = locked;
                                    }
                                }
                                parser = locked;
                            }
                            return parser;
                        }
                        return ProtoMessage2.DEFAULT_INSTANCE;
                    }
                    return new Builder(ProtoMessage2.DEFAULT_INSTANCE);
                }
                return new ProtoMessage2();
            } else {
                Object[] objects = {"", Item.class};
                ProtoMessage2 defaultInstance = ProtoMessage2.DEFAULT_INSTANCE;
                return new ProtoInfoBuilder(defaultInstance, "", objects);
            }
        } else {
            return (byte) 1;
        }
    }

    private static volatile ProtoParser PARSER;
}
