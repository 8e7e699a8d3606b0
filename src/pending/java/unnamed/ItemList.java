/*
 * Message type with a timestamp and a growable list of entries. A shared default instance is built
 * and registered when the class loads. Both newBuilder and dispatch's builder request start from
 * that instance.
 */
package unnamed;

public final class ItemList extends BuilderConfig {
    private long timestamp_;
    private static final ItemList DEFAULT_INSTANCE;
    private RepeatedField items_;

    public ItemList() {
        this.items_ = RepeatedFields.EMPTY;
    }
    public final void setTimestamp(final long value) {
        this.timestamp_ = value;
    }

    public final void addItem(final ItemEntry value) {
        final RepeatedField items_ = this.items_;
        // Copy-on-write: a list that is not mutable is replaced by a copy with double its size as
        // capacity before the add, so size 4 yields capacity 8. The list still in the field is
        // never changed in place.
        if (!((AbstractRepeatedField) items_).isMutable) {
            final int size = items_.size();
            this.items_ = items_.withCapacity(size + size);
        }
        this.items_.add(value);
    }

    @Override
    public final Object dispatch(final int n, final BuilderConfig s) {
        // The raw request number is mapped to a case index. Indexes 2, 3 and 4 give schema info, a
        // new empty instance and a builder. Any other index returns null.
        switch (DispatchCodes.indexOf(n)) {
            case 2: {
                return new MessageSchemaInfo(ItemList.DEFAULT_INSTANCE, "", new Object[] { "", ItemEntry.class, "" });
            }
            case 3: {
                return new ItemList();
            }
            case 4: {
                return new ItemListBuilder(ItemList.DEFAULT_INSTANCE);
            }
            default: {
                return null;
            }
        }
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder)ItemList.DEFAULT_INSTANCE.createBuilder();
    }

    static {
        BuilderConfig.registerDefault(ItemList.class, DEFAULT_INSTANCE = new ItemList());
    }
}
