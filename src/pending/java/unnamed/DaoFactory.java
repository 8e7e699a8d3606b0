/*
 * A lazy factory that, when invoked, builds one data-access object over the stored resource
 * database, with the kind number fixed at construction choosing which class. Each call constructs
 * a new object, so a caller that wants one shared instance must keep the first result itself.
 * Kinds 0 to 13 map to the classes named in the cases, and every other value, negatives included,
 * falls to the default branch.
 */
package unnamed;

import com.dalsaren.worldroid.db.resource.ResourceDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0 {
    /**
     * Branch selector for invoke, never range-checked.
     */
    public final int kind;
    /**
     * Handed unchanged to every object built.
     */
    public final ResourceDatabase_Impl database;

    public DaoFactory(ResourceDatabase_Impl resourceDatabase_Impl, int i) {
        this.kind = i;
        this.database = resourceDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        ResourceDatabase_Impl resourceDatabase_Impl = this.database;
        switch (this.kind) {
            case 0:
                int i = ResourceDatabase_Impl.VERSION;
                return new ResourceItemDao(resourceDatabase_Impl);
            case 1:
                int i2 = ResourceDatabase_Impl.VERSION;
                return new ResourceGroupDao(resourceDatabase_Impl);
            case 2:
                int i3 = ResourceDatabase_Impl.VERSION;
                return new ResourceFileDao(resourceDatabase_Impl);
            case 3:
                int i4 = ResourceDatabase_Impl.VERSION;
                return new ResourceTagDao(resourceDatabase_Impl);
            case 4:
                int i5 = ResourceDatabase_Impl.VERSION;
                return new BufferHolder(resourceDatabase_Impl);
            case 5:
                int i6 = ResourceDatabase_Impl.VERSION;
                return new ResourceLinkDao(resourceDatabase_Impl);
            case 6:
                int i7 = ResourceDatabase_Impl.VERSION;
                return new ResourceStateDao(resourceDatabase_Impl);
            case 7:
                int i8 = ResourceDatabase_Impl.VERSION;
                return new ResourceCacheDao(resourceDatabase_Impl);
            case 8:
                int i9 = ResourceDatabase_Impl.VERSION;
                return new ResourceIndexDao(resourceDatabase_Impl);
            case 9:
                int i10 = ResourceDatabase_Impl.VERSION;
                return new ResourceMetaDao(resourceDatabase_Impl);
            case 10:
                int i11 = ResourceDatabase_Impl.VERSION;
                return new ResourceOwnerDao(resourceDatabase_Impl);
            case 11:
                int i12 = ResourceDatabase_Impl.VERSION;
                return new ResourceHistoryDao(resourceDatabase_Impl);
            case 12:
                int i13 = ResourceDatabase_Impl.VERSION;
                return new ResourceSyncDao(resourceDatabase_Impl);
            case 13:
                int i14 = ResourceDatabase_Impl.VERSION;
                return new ResourceUsageDao(resourceDatabase_Impl);
            // Reached for 14 and above or any negative kind; for example, 14 and -1 both yield a
            // WidgetDatabase.
            default:
                int i15 = ResourceDatabase_Impl.VERSION;
                return new WidgetDatabase(resourceDatabase_Impl);
        }
    }
}
