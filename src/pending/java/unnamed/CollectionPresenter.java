/*
 * Turns add and remove events into insert and delete calls on the presenter's model, checking
 * initialization first each time.
 */
package unnamed;

public final class CollectionPresenter extends BasePresenter {
    public CollectionPresenter(PresenterHost presenterHost) {
        super(presenterHost);
    }

    public final void addItem(ItemAddEvent event) {
        ensureInitialized();
        CollectionModel.insert((CollectionModel) this.model, (ItemData) event.getItem());
    }

    public final void removeItem(ItemRemoveEvent event) {
        ensureInitialized();
        CollectionModel.delete((CollectionModel) this.model, (ItemId) event.getItemId());
    }
}
