package unnamed;

/** kotlin's list builder (buildList) as the grid's empty cells use it. */
public final class CellListBuilder {
    public final java.util.ArrayList items = new java.util.ArrayList();

    boolean add(Object element) {
        return items.add(element);
    }
}
