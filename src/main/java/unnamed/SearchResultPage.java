/*
 * Holds an immutable pair of a ThemeKind tab and a SearchFilter, with value-style equality,
 * hashing and text form.
 */
package unnamed;

public final class SearchResultPage {
    public final ThemeKind tab;
    public final SearchFilter filter;

    public SearchResultPage(ThemeKind tab, SearchFilter filter) {
        this.tab = tab;
        this.filter = filter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResultPage)) {
            return false;
        }
        SearchResultPage searchResultPage = (SearchResultPage) obj;
        // Both fields are compared with ==, so two pages are equal only when they hold the
        // identical tab and filter instances.
        if (this.tab == searchResultPage.tab && this.filter == searchResultPage.filter) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the filter's hash plus 31 times the tab's hash, so both fields must be
        // non-null here.
        return this.filter.hashCode() + (this.tab.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SearchResultPage(tab=" + this.tab + ", filter=" + this.filter + ")";
    }
}
