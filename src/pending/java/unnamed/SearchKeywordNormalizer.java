/*
 * Function object that sends a string to ClickableModifierKt.normalizeSearchKeyword. A single
 * shared NORMALIZER instance carries the reference's owner, name and signature.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SearchKeywordNormalizer extends FunctionReferenceBase implements Function1 {
    public static final SearchKeywordNormalizer NORMALIZER = new SearchKeywordNormalizer(
            1, ClickableModifierKt.class, "normalizeSearchKeyword",
            "normalizeSearchKeyword(Ljava/lang/String;)Ljava/lang/String;", 1);

    @Override
    public final Object invoke(Object value) {
        String keyword = (String) value;
        // A null keyword throws NullPointerException here, and a non-string fails the cast above.
        keyword.getClass();
        return ClickableModifierKt.normalizeSearchKeyword(keyword);
    }

    public SearchKeywordNormalizer(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
