/*
 * Lists the five content kinds a value can carry, ending with Unknown.
 */
package unnamed;

public enum ContentType {
    Picture,
    Image,
    Text,
    Sticker,
    Unknown;

    ContentType() {
    }
}
