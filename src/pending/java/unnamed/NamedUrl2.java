/*
 * Named value with an optional tag and a URL, giving equality, hashing and a string form.
 */
package unnamed;

import java.util.Objects;

public final class NamedUrl2 extends NamedValue {
    public final String tag;
    public final String url;

    public NamedUrl2(String name, String tag, String url) {
        super(name);
        this.tag = tag;
        this.url = url;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the exact NamedUrl2 class matches; name and url are compared with equals and must
        // be non-null, while tag may be null.
        if (o == null || NamedUrl2.class != o.getClass()) {
            return false;
        }
        NamedUrl2 namedUrl2 = (NamedUrl2) o;
        return this.name.equals(namedUrl2.name) && Objects.equals(this.tag, namedUrl2.tag) && this.url.equals(namedUrl2.url);
    }

    public final int hashCode() {
        // 527 is 17 * 31, and a null tag counts as 0, matching equals.
        int hash = this.name.hashCode() + 527;
        String str = this.tag;
        return (((hash * 31) + (str != null ? str.hashCode() : 0)) * 31) + this.url.hashCode();
    }

    public final String toString() {
        String str = this.name;
        String str2 = this.url;
        // The capacity adds 6 for ": url=" to the two strings' lengths.
        return StringHelper.appendToString(new StringBuilder(str2.length() + str.length() + 6), str, ": url=", str2);
    }
}
