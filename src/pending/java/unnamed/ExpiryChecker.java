package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class ExpiryChecker {
    public static final Pattern EMPTY_PATTERN = Pattern.compile("");
    public static ExpiryChecker instance;

    public ExpiryChecker(MultiModeAdapter adapter) {
    }

    // True when the token is missing or expires within the next hour.
    public final boolean needsRefresh(CachedToken token) {
        return TextUtils.isEmpty(token.value) || token.createdAt + token.lifetime < (System.currentTimeMillis() / 1000) + 3600;
    }
}
