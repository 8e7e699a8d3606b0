/*
 * Three search sources, each carrying the lowercase string stored in value.
 */
package unnamed;

public enum SearchType {
    HISTORY("history"),
    HOT_SEARCH("hot_search"),
    CUSTOM_TEXT("custom_text");
    public final String value;

    private SearchType(String value) {
        this.value = value;
    }
}
