/*
 * A LoadState that carries an offer code; equality and hash depend only on that code, and toString
 * gives "Success(offerCode=…)".
 */
package unnamed;

public final class OfferCodeSuccess extends LoadState {
    public final String offerCode;

    public OfferCodeSuccess(String str) {
        this.offerCode = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfferCodeSuccess)) {
            return false;
        }
        // offerCode must not be null, because equals and hashCode call methods on it directly.
        return this.offerCode.equals(((OfferCodeSuccess) obj).offerCode);
    }

    @Override
    public final int hashCode() {
        return this.offerCode.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(offerCode=" + this.offerCode + ')';
    }
}
