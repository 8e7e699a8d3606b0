/*
 * Input connection wrapper that turns content committed by a keyboard, such as an inserted image,
 * into a ClipData payload and hands it to the target stored in callback.b through bn9.f. When the
 * keyboard asks for a read permission on the content URI, the permission is requested first and
 * the content info is added to the extras. If that request fails, the call falls back to the
 * wrapped connection. The payload is built with eb6 on API 31 and later, and with the field-based
 * gi1 on older releases.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final d8 callback;

    public ContentCommitConnection(InputConnection inputConnection, d8 callback) {
        // false marks the wrapped target as not mutable.
        super(inputConnection, false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        fi1 builder;
        xz3 contentInfo = null;
        if (inputContentInfo != null) {
            contentInfo = new xz3(new lk7(15, inputContentInfo));
        }
        kq target = (kq) this.callback.b;
        Bundle extras = bundle;
        // Bit 0 of flags is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION.
        if ((flags & 1) != 0) {
            boolean fence = false;
            try {
                ((InputContentInfo) ((lk7) contentInfo.a).b).requestPermission();
                fence = true;
            } catch (Exception ignored) {}
            if (fence) {
                InputContentInfo grantedInfo = (InputContentInfo) ((lk7) contentInfo.a).b;
                // The caller's bundle is copied, never modified, before the content info is added
                // to it.
                if (bundle == null) {
                    extras = new Bundle();
                } else {
                    extras = new Bundle(bundle);
                }
                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", grantedInfo);
            } else {
                return super.commitContent(inputContentInfo, flags, bundle);
            }
        }

        ClipData clipData = new ClipData(((InputContentInfo) ((lk7) contentInfo.a).b).getDescription(), new ClipData.Item(((InputContentInfo) ((lk7) contentInfo.a).b).getContentUri()));
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new eb6(clipData, 2);
        } else {
            gi1 legacyBuilder = new gi1();
            legacyBuilder.b = clipData;
            legacyBuilder.c = 2;
            builder = legacyBuilder;
        }

        builder.A(((InputContentInfo) ((lk7) contentInfo.a).b).getLinkUri());
        builder.setExtras(extras);
        // A null result from bn9.f counts as handled and returns true; any other result sends the
        // original arguments to the wrapped connection.
        return bn9.f(target, builder.build()) == null ? true
                : super.commitContent(inputContentInfo, flags, bundle);
    }
}
