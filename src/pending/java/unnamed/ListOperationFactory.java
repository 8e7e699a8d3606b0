/*
 * Factory that turns an integer type into one of three list operation classes and a mode, with
 * each class working on the inherited data list.
 */
package unnamed;

import java.util.List;

public final class ListOperationFactory extends ViewListenerBase {
    public final int type;

    public ListOperationFactory(int type, List list) {
        super(3, list);
        this.type = type;

    }

    @Override
    public final ListOperation create() {
        // Types 0 and 2 give modes 0 and 1 of ModeListOperation, types 1, 3 and 4 give
        // IndexedListOperation modes 0 to 2, and type 5 gives PlainListOperation.
        switch (this.type) {
            case 0: {
                return new ModeListOperation(0, (List) this.data);
            }
            case 1: {
                return new IndexedListOperation(0, (List) this.data);
            }
            case 2: {
                return new ModeListOperation(1, (List) this.data);
            }
            case 3: {
                return new IndexedListOperation(1, (List) this.data);
            }
            case 4: {
                return new IndexedListOperation(2, (List) this.data);
            }
            case 5: {
                return new PlainListOperation((List) this.data);
            }
        }
        // Any other type, such as 7 or -1, falls through to ModeListOperation mode 2.
        return new ModeListOperation(2, (List) this.data);
    }
}
