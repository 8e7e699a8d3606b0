/*
 * Plain holder pairing a long id with an int array of ids.
 */
package unnamed;

public final class KeyIdSet {
    public final long id;
    public final int[] ids;

    public KeyIdSet(long id, int[] ids) {
        this.id = id;
        this.ids = ids;
    }
}
