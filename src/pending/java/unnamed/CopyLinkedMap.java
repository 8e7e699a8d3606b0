/*
 * CreationExtras whose map starts as a copy of the entries of other extras; the int constructor
 * starts from EmptyExtras.INSTANCE.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CopyLinkedMap extends CreationExtras {
    public CopyLinkedMap(CreationExtras initialExtras) {
        // Null check, so a null argument throws before any entries are copied.
        initialExtras.getClass();
        this.extras.putAll(initialExtras.extras);
    }

    public CopyLinkedMap(int flags) {
        this(EmptyExtras.INSTANCE);
    }
}
