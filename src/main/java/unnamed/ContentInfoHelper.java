/*
 * Static one-line wrappers forwarding to Android platform calls on WindowInsets,
 * ViewTranslationResponse and ContentInfo.Builder, plus an empty noOp; none adds checks, so each
 * throws whatever the wrapped call throws.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public abstract class ContentInfoHelper {
    public static void noOp() {
    }

    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        // 0 is the top-left rounded-corner position; the call returns null when the display
        // reports no rounded corner there.
        return windowInsets.getRoundedCorner(0);
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        // 1 is the top-right rounded-corner position, with the same null result when there is
        // none.
        return windowInsets.getRoundedCorner(1);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse viewTranslationResponse) {
        // "android:text" is the key under which a view's translated text is stored in the
        // response.
        return viewTranslationResponse.getValue("android:text");
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }
}
