/*
 * Value object around a product id, whose equality, hash and string form all depend on that id
 * alone.
 */
package unnamed;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProductData) {
            ProductData data = (ProductData) obj;
            return productId.equals(data.productId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR with a fixed constant keeps equal ids hashing alike; a null productId throws here
        // and in equals.
        return ((1000003) ^ productId.hashCode());
    }

    public String toString() {
        return "ProductData{productId=" + productId + "}";
    }
}
