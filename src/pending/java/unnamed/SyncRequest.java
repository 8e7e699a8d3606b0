/*
 * A request holding a payload, passing its id and the fixed value 3 to the base.
 */
package unnamed;

public final class SyncRequest extends BaseRequest {
    public final ParsableBytes payload;

    public SyncRequest(int requestId, ParsableBytes payload) {
        super(requestId, 3);
        this.payload = payload;
    }
}
