/*
 * Store contract that adds access to a DaoHandle on top of BaseStore.
 */
package unnamed;

public interface MessageStore extends BaseStore {
    DaoHandle getDao();
}
